/*
 * Implements AppComponent by chaining DataModule's three providers and giving every screen's
 * members injector the same repository provider. Construction goes through Builder, which insists
 * on a DataModule. Then initialize builds the context provider, the database provider on top of
 * it, and the repository provider on top of both, in that order, because each factory captures the
 * provider built before it. Each provider is wrapped so its object is made on the first get and
 * reused afterwards, so nothing is opened while the component is built. Every inject method
 * forwards the screen to its stored injector, so all injected screens share one repository
 * instance.
 */
package workout.fitness.weightlossapp.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import workout.fitness.weightlossapp.db.AppDatabase;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.article.ArticleFragment;
import workout.fitness.weightlossapp.screen.article.ArticleFragment_MembersInjector;
import workout.fitness.weightlossapp.screen.birthday.BirthdayDialog;
import workout.fitness.weightlossapp.screen.birthday.BirthdayDialog_MembersInjector;
import workout.fitness.weightlossapp.screen.break_time.BreakTimeDialog;
import workout.fitness.weightlossapp.screen.break_time.BreakTimeDialog_MembersInjector;
import workout.fitness.weightlossapp.screen.calendar.CalendarActivity;
import workout.fitness.weightlossapp.screen.calendar.CalendarActivity_MembersInjector;
import workout.fitness.weightlossapp.screen.course.CourseActivity;
import workout.fitness.weightlossapp.screen.course.CourseActivity_MembersInjector;
import workout.fitness.weightlossapp.screen.detail.DetailActivity;
import workout.fitness.weightlossapp.screen.detail.DetailActivity_MembersInjector;
import workout.fitness.weightlossapp.screen.diet.DietActivity;
import workout.fitness.weightlossapp.screen.diet.DietActivity_MembersInjector;
import workout.fitness.weightlossapp.screen.eat.EatFragment;
import workout.fitness.weightlossapp.screen.eat.EatFragment_MembersInjector;
import workout.fitness.weightlossapp.screen.exercises.ExercisesActivity;
import workout.fitness.weightlossapp.screen.exercises.ExercisesActivity_MembersInjector;
import workout.fitness.weightlossapp.screen.finish.FinishActivity;
import workout.fitness.weightlossapp.screen.finish.FinishActivity_MembersInjector;
import workout.fitness.weightlossapp.screen.main.MainActivity;
import workout.fitness.weightlossapp.screen.main.MainActivity_MembersInjector;
import workout.fitness.weightlossapp.screen.main.MainFragment;
import workout.fitness.weightlossapp.screen.main.MainFragment_MembersInjector;
import workout.fitness.weightlossapp.screen.parameter.ParameterDialog;
import workout.fitness.weightlossapp.screen.parameter.ParameterDialog_MembersInjector;
import workout.fitness.weightlossapp.screen.profile.ProfileActivity;
import workout.fitness.weightlossapp.screen.profile.ProfileActivity_MembersInjector;
import workout.fitness.weightlossapp.screen.rest.RestDialog;
import workout.fitness.weightlossapp.screen.rest.RestDialog_MembersInjector;
import workout.fitness.weightlossapp.screen.settings.SettingsActivity;
import workout.fitness.weightlossapp.screen.settings.SettingsActivity_MembersInjector;
import workout.fitness.weightlossapp.screen.splash.SplashActivity;
import workout.fitness.weightlossapp.screen.splash.SplashActivity_MembersInjector;
import workout.fitness.weightlossapp.screen.statistics.StatisticsFragment;
import workout.fitness.weightlossapp.screen.statistics.StatisticsFragment_MembersInjector;
import workout.fitness.weightlossapp.screen.subscribe.SubscribeActivity;
import workout.fitness.weightlossapp.screen.subscribe.SubscribeActivity_MembersInjector;
import workout.fitness.weightlossapp.screen.video.VideoActivity;
import workout.fitness.weightlossapp.screen.video.VideoActivity_MembersInjector;
import workout.fitness.weightlossapp.screen.walkthrough.WalkthroughActivity;
import workout.fitness.weightlossapp.screen.walkthrough.WalkthroughActivity_MembersInjector;
import workout.fitness.weightlossapp.screen.warm_up.WarmUpFragment;
import workout.fitness.weightlossapp.screen.warm_up.WarmUpFragment_MembersInjector;
import workout.fitness.weightlossapp.screen.watch_video.WatchVideoDialog;
import workout.fitness.weightlossapp.screen.watch_video.WatchVideoDialog_MembersInjector;
import workout.fitness.weightlossapp.screen.workout.WorkoutActivity;
import workout.fitness.weightlossapp.screen.workout.WorkoutActivity_MembersInjector;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached source of the context passed into DataModule; both the database factory and the
   * repository factory read from it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached database provider: its first get runs DataModule.provideAppDatabase, including the
   * copier step, and later gets return that same instance.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  /**
   * Cached repository provider shared by every members injector below, which is what makes the
   * repository a single instance across all screens.
   */
  private Provider<DataRepository> provideDataRepositoryProvider;

  /**
   * One injector per screen type, each holding the repository provider. They are all assigned in
   * initialize and never reassigned, so inject calls need no setup of their own.
   */
  private MembersInjector<CourseActivity> courseActivityMembersInjector;

  private MembersInjector<DietActivity> dietActivityMembersInjector;

  private MembersInjector<EatFragment> eatFragmentMembersInjector;

  private MembersInjector<FinishActivity> finishActivityMembersInjector;

  private MembersInjector<ParameterDialog> parameterDialogMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<WalkthroughActivity> walkthroughActivityMembersInjector;

  private MembersInjector<WarmUpFragment> warmUpFragmentMembersInjector;

  private MembersInjector<MainFragment> mainFragmentMembersInjector;

  private MembersInjector<WorkoutActivity> workoutActivityMembersInjector;

  private MembersInjector<CalendarActivity> calendarActivityMembersInjector;

  private MembersInjector<StatisticsFragment> statisticsFragmentMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<ArticleFragment> articleFragmentMembersInjector;

  private MembersInjector<DetailActivity> detailActivityMembersInjector;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private MembersInjector<BirthdayDialog> birthdayDialogMembersInjector;

  private MembersInjector<BreakTimeDialog> breakTimeDialogMembersInjector;

  private MembersInjector<RestDialog> restDialogMembersInjector;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private MembersInjector<SubscribeActivity> subscribeActivityMembersInjector;

  private MembersInjector<WatchVideoDialog> watchVideoDialogMembersInjector;

  private MembersInjector<ExercisesActivity> exercisesActivityMembersInjector;

  private MembersInjector<VideoActivity> videoActivityMembersInjector;

  /**
   * Private, so instances only come from Builder.build, which has already checked that a
   * DataModule is present before initialize reads it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component; callers must call dataModule before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. The order of the first three assignments matters: the
   * database factory is handed provideContextProvider, and the repository factory is handed both
   * earlier providers. Reordering them would store null providers in the factories and fail with a
   * NullPointerException on the first get.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider wraps the factory so that its get runs at most once per component and
    // the result is cached, with locking so concurrent first calls still see one object. Here it
    // caches the context held by the module.
    this.provideContextProvider = DoubleCheck.provider(
        DataModule_ProvideContextFactory.create(builder.dataModule));

    // Only wraps the factory; no database is built here. The first get resolves the context and
    // then calls provideAppDatabase, so the copier and the Room builder run lazily on whichever
    // thread asks first.
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(
            DataModule_ProvideAppDatabaseFactory.create(
                builder.dataModule, provideContextProvider));

    // On its one uncached get, the repository factory reads the database provider before the
    // context provider. The first repository request therefore also creates the database if that
    // has not happened yet.
    this.provideDataRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideDataRepositoryFactory.create(
                builder.dataModule, provideAppDatabaseProvider, provideContextProvider));

    // From here on every injector receives the same cached repository provider. A screen added to
    // AppComponent needs a matching field, an assignment here and an inject override below.
    this.courseActivityMembersInjector =
        CourseActivity_MembersInjector.create(provideDataRepositoryProvider);

    this.dietActivityMembersInjector =
        DietActivity_MembersInjector.create(provideDataRepositoryProvider);

    this.eatFragmentMembersInjector =
        EatFragment_MembersInjector.create(provideDataRepositoryProvider);

    this.finishActivityMembersInjector =
        FinishActivity_MembersInjector.create(provideDataRepositoryProvider);

    this.parameterDialogMembersInjector =
        ParameterDialog_MembersInjector.create(provideDataRepositoryProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(provideDataRepositoryProvider);

    this.walkthroughActivityMembersInjector =
        WalkthroughActivity_MembersInjector.create(provideDataRepositoryProvider);

    this.warmUpFragmentMembersInjector =
        WarmUpFragment_MembersInjector.create(provideDataRepositoryProvider);

    this.mainFragmentMembersInjector =
        MainFragment_MembersInjector.create(provideDataRepositoryProvider);

    this.workoutActivityMembersInjector =
        WorkoutActivity_MembersInjector.create(provideDataRepositoryProvider);

    this.calendarActivityMembersInjector =
        CalendarActivity_MembersInjector.create(provideDataRepositoryProvider);

    this.statisticsFragmentMembersInjector =
        StatisticsFragment_MembersInjector.create(provideDataRepositoryProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideDataRepositoryProvider);

    this.articleFragmentMembersInjector =
        ArticleFragment_MembersInjector.create(provideDataRepositoryProvider);

    this.detailActivityMembersInjector =
        DetailActivity_MembersInjector.create(provideDataRepositoryProvider);

    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(provideDataRepositoryProvider);

    this.birthdayDialogMembersInjector =
        BirthdayDialog_MembersInjector.create(provideDataRepositoryProvider);

    this.breakTimeDialogMembersInjector =
        BreakTimeDialog_MembersInjector.create(provideDataRepositoryProvider);

    this.restDialogMembersInjector =
        RestDialog_MembersInjector.create(provideDataRepositoryProvider);

    this.profileActivityMembersInjector =
        ProfileActivity_MembersInjector.create(provideDataRepositoryProvider);

    this.subscribeActivityMembersInjector =
        SubscribeActivity_MembersInjector.create(provideDataRepositoryProvider);

    this.watchVideoDialogMembersInjector =
        WatchVideoDialog_MembersInjector.create(provideDataRepositoryProvider);

    this.exercisesActivityMembersInjector =
        ExercisesActivity_MembersInjector.create(provideDataRepositoryProvider);

    this.videoActivityMembersInjector =
        VideoActivity_MembersInjector.create(provideDataRepositoryProvider);
  }

  /**
   * Forwards to the stored injector, relying on initialize having already run, which the private
   * constructor guarantees.
   */
  @Override
  public void inject(CourseActivity courseActivity) {
    courseActivityMembersInjector.injectMembers(courseActivity);
  }

  @Override
  public void inject(DietActivity dietActivity) {
    dietActivityMembersInjector.injectMembers(dietActivity);
  }

  @Override
  public void inject(EatFragment eatFragment) {
    eatFragmentMembersInjector.injectMembers(eatFragment);
  }

  @Override
  public void inject(FinishActivity finishActivity) {
    finishActivityMembersInjector.injectMembers(finishActivity);
  }

  @Override
  public void inject(ParameterDialog parameterDialog) {
    parameterDialogMembersInjector.injectMembers(parameterDialog);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(WalkthroughActivity walkthroughActivity) {
    walkthroughActivityMembersInjector.injectMembers(walkthroughActivity);
  }

  @Override
  public void inject(WarmUpFragment warmUpFragment) {
    warmUpFragmentMembersInjector.injectMembers(warmUpFragment);
  }

  @Override
  public void inject(MainFragment mainFragment) {
    mainFragmentMembersInjector.injectMembers(mainFragment);
  }

  @Override
  public void inject(WorkoutActivity workoutActivity) {
    workoutActivityMembersInjector.injectMembers(workoutActivity);
  }

  @Override
  public void inject(CalendarActivity calendarActivity) {
    calendarActivityMembersInjector.injectMembers(calendarActivity);
  }

  @Override
  public void inject(StatisticsFragment statisticsFragment) {
    statisticsFragmentMembersInjector.injectMembers(statisticsFragment);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(ArticleFragment articleFragment) {
    articleFragmentMembersInjector.injectMembers(articleFragment);
  }

  @Override
  public void inject(DetailActivity detailActivity) {
    detailActivityMembersInjector.injectMembers(detailActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsActivityMembersInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(BirthdayDialog birthdayDialog) {
    birthdayDialogMembersInjector.injectMembers(birthdayDialog);
  }

  @Override
  public void inject(BreakTimeDialog breakTimeDialog) {
    breakTimeDialogMembersInjector.injectMembers(breakTimeDialog);
  }

  @Override
  public void inject(RestDialog restDialog) {
    restDialogMembersInjector.injectMembers(restDialog);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  @Override
  public void inject(SubscribeActivity subscribeActivity) {
    subscribeActivityMembersInjector.injectMembers(subscribeActivity);
  }

  @Override
  public void inject(WatchVideoDialog watchVideoDialog) {
    watchVideoDialogMembersInjector.injectMembers(watchVideoDialog);
  }

  @Override
  public void inject(ExercisesActivity exercisesActivity) {
    exercisesActivityMembersInjector.injectMembers(exercisesActivity);
  }

  @Override
  public void inject(VideoActivity videoActivity) {
    // Last overload; the inject methods here pair one to one with the 24 declared in AppComponent.
    videoActivityMembersInjector.injectMembers(videoActivity);
  }

  /**
   * Collects the single module this component needs. It can only be obtained through
   * DaggerAppComponent.builder, because its constructor is private.
   */
  public static final class Builder {
    /**
     * Stays null until dataModule is called, which is how build detects a missing module.
     */
    private DataModule dataModule;

    private Builder() {}

    public AppComponent build() {
      // Fails fast when no module was supplied, naming the module class in the message, instead of
      // letting initialize pass a null module into the factories.
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself so that initialize can read dataModule directly.
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null through Preconditions, which throws NullPointerException, and returns the same
     * builder so calls can be chained. Calling it twice keeps the last module.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}

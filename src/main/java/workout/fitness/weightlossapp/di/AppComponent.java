/*
 * Declares the dependency graph that screens use to receive their dependencies: a singleton-scoped
 * component built from DataModule, with one inject method for each screen, dialog or fragment
 * class. A screen hands itself to the matching inject overload, and the implementing class fills
 * that screen's injectable fields from the objects DataModule supplies. Overloads are chosen by
 * the static type of the argument. A new screen class therefore needs its own inject method here
 * before it can be injected.
 */
package workout.fitness.weightlossapp.di;

import dagger.Component;

import javax.inject.Singleton;

import workout.fitness.weightlossapp.screen.article.ArticleFragment;
import workout.fitness.weightlossapp.screen.birthday.BirthdayDialog;
import workout.fitness.weightlossapp.screen.break_time.BreakTimeDialog;
import workout.fitness.weightlossapp.screen.calendar.CalendarActivity;
import workout.fitness.weightlossapp.screen.course.CourseActivity;
import workout.fitness.weightlossapp.screen.detail.DetailActivity;
import workout.fitness.weightlossapp.screen.diet.DietActivity;
import workout.fitness.weightlossapp.screen.eat.EatFragment;
import workout.fitness.weightlossapp.screen.exercises.ExercisesActivity;
import workout.fitness.weightlossapp.screen.finish.FinishActivity;
import workout.fitness.weightlossapp.screen.main.MainActivity;
import workout.fitness.weightlossapp.screen.main.MainFragment;
import workout.fitness.weightlossapp.screen.parameter.ParameterDialog;
import workout.fitness.weightlossapp.screen.profile.ProfileActivity;
import workout.fitness.weightlossapp.screen.rest.RestDialog;
import workout.fitness.weightlossapp.screen.settings.SettingsActivity;
import workout.fitness.weightlossapp.screen.splash.SplashActivity;
import workout.fitness.weightlossapp.screen.statistics.StatisticsFragment;
import workout.fitness.weightlossapp.screen.subscribe.SubscribeActivity;
import workout.fitness.weightlossapp.screen.video.VideoActivity;
import workout.fitness.weightlossapp.screen.walkthrough.WalkthroughActivity;
import workout.fitness.weightlossapp.screen.warm_up.WarmUpFragment;
import workout.fitness.weightlossapp.screen.watch_video.WatchVideoDialog;
import workout.fitness.weightlossapp.screen.workout.WorkoutActivity;

@Singleton
@Component(modules = { DataModule.class })
public interface AppComponent {

    // The screen is already constructed when it is passed in; the component only fills its fields
    // and never creates the screen itself.
    void inject(CourseActivity courseActivity);

    void inject(DietActivity dietActivity);

    void inject(EatFragment eatFragment);

    void inject(FinishActivity finishActivity);

    void inject(ParameterDialog parameterDialog);

    void inject(SplashActivity splashActivity);

    void inject(WalkthroughActivity walkthroughActivity);

    void inject(WarmUpFragment warmUpFragment);

    void inject(MainFragment mainFragment);

    void inject(WorkoutActivity workoutActivity);

    void inject(CalendarActivity calendarActivity);

    void inject(StatisticsFragment statisticsFragment);

    void inject(MainActivity mainActivity);

    void inject(ArticleFragment articleFragment);

    void inject(DetailActivity detailActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(BirthdayDialog birthdayDialog);

    void inject(BreakTimeDialog breakTimeDialog);

    void inject(RestDialog restDialog);

    void inject(ProfileActivity profileActivity);

    void inject(SubscribeActivity subscribeActivity);

    void inject(WatchVideoDialog watchVideoDialog);

    void inject(VideoActivity videoActivity);

    void inject(ExercisesActivity exercisesActivity);
}

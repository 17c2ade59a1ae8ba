/*
 * Implements the repository over three stores. Hawk holds the subscription flag, its save time and
 * the premium-workout flag. Default SharedPreferences hold settings, profile strings and each
 * course's last day. The Room database behind dataDao holds history, articles, exercise sets and
 * diets. Every Single method except getDay uses subscribeOn io and observeOn the main thread.
 * Several methods write the stored last day into the shared Course constants, so getLastDay
 * reflects the most recent load.
 */
package workout.fitness.weightlossapp.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.orhanobut.hawk.Hawk;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.db.AppDatabase;
import workout.fitness.weightlossapp.model.Article;
import workout.fitness.weightlossapp.model.Course;
import workout.fitness.weightlossapp.model.CourseWithLastDay;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.model.DayMonth;
import workout.fitness.weightlossapp.model.Exercise;
import workout.fitness.weightlossapp.model.History;
import workout.fitness.weightlossapp.model.SetEx;
import workout.fitness.weightlossapp.model.Statistics;
import workout.fitness.weightlossapp.model.WarmUp;
import workout.fitness.weightlossapp.model.diet.Diet;

public class DefaultDataRepository implements DataRepository {
    /**
     * Preference keys. The last-day key gets the course id appended, e.g. "last_day3" for course
     * 3.
     */
    private static final String EXTRA_LAST_DAY = "last_day";
    private static final String EXTRA_IS_FIRST_LAUNCH = "is_first_launch";
    private static final String EXTRA_WEIGHT = "weight";
    private static final String EXTRA_HEIGHT = "height";
    private static final String EXTRA_MUSIC = "music";
    private static final String EXTRA_VOICE = "voice";
    private static final String EXTRA_INSTALL_TIME = "install_time";
    private static final String EXTRA_TARGET_WEIGHT = "target_weight";
    private static final String EXTRA_BIRTHDAY = "birthday";
    private static final String EXTRA_BREAK = "break";
    private static final String EXTRA_RATE = "rate";
    public static int COUNT_ACTION = -1;
    public static final int AD_DELTA = 4;
    private static final String EXTRA_PREMIUM_UPDATE = "premium_update";
    private static final String EXTRA_PREMIUM_WORKOUT = "premium_workout";
    private AppDatabase mAppDatabase;
    private SharedPreferences mPreferences;
    private Context mContext;
    /**
     * Diet table name, read from a string resource at construction, so it follows the app's
     * resource configuration. getDiet chooses its query by this name.
     */
    private String mDietTable;

    public DefaultDataRepository(AppDatabase appDatabase, Context context) {
        mAppDatabase = appDatabase;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mContext = context;
        mDietTable = context.getString(R.string.diet_table);
    }

    @Override
    public boolean isHasPremiumWorkout() {
        return Hawk.get(EXTRA_PREMIUM_WORKOUT, false);
    }

    @Override
    public void setPremiumWorkout(boolean premiumWorkout) {
        Hawk.put(EXTRA_PREMIUM_WORKOUT, premiumWorkout);
    }

    @Override
    public boolean isSubscribe() {
        return Hawk.get(IS_SUBSCRIBE, false);
    }

    @Override
    public void saveSubscribe(boolean subscribe) {
        // The save time is recorded along with the flag, so isNeedUpdateSubscribe counts its 24
        // hours from the latest save.
        Hawk.put(EXTRA_PREMIUM_UPDATE, System.currentTimeMillis());
        Hawk.put(IS_SUBSCRIBE, subscribe);
    }

    @Override
    public boolean isNeedUpdateSubscribe() {
        // True when strictly more than 86,400,000 ms have passed since the last save. When no save
        // time is stored, the default of 1 ms makes the difference huge, so the result is true.
        return System.currentTimeMillis() - Hawk.get(EXTRA_PREMIUM_UPDATE, 1L) > 1000L * 60 * 60 * 24;
    }

    @Override
    public int getBreak() {
        return mPreferences.getInt(EXTRA_BREAK, 30);
    }

    @Override
    public void setBreak(int time) {
        mPreferences.edit().putInt(EXTRA_BREAK, time).apply();
    }

    @Override
    public void reset() {
        // Writes 1 under every course's key, with one apply per course. The lastDay fields on the
        // enum constants keep their old values until the next getCategories or getCategory reload.
        for (Course course : Course.values()) {
            mPreferences.edit().putInt(EXTRA_LAST_DAY + course.getId(), 1).apply();
        }
    }

    @Override
    public Single<Statistics> getStatistics() {
        final Calendar calendar = Calendar.getInstance();
        // The week runs Monday to Sunday in every locale, so a Sunday stays in its own week.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Hour 0 with AM_PM set to AM gives midnight. Milliseconds are left in place but vanish in
        // the division to seconds below.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        // Moves to Monday of the current week. This must happen before startWeek is read.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        // Seconds since the epoch, the unit of history timestamps. endWeek is inclusive: a
        // startWeek of 1,000,000 gives an endWeek of 1,604,799.
        int startWeek = (int) (calendar.getTimeInMillis() / 1000);
        int endWeek = startWeek + 60 * 60 * 24 * 7 - 1;

        final DayMonth[] days = new DayMonth[7];

        // Builds the Monday-to-Sunday cells by stepping the calendar one day at a time. The
        // calendar is not used after this loop.
        for (int i = 0; i < days.length; i++) {
            DayMonth day = new DayMonth();
            day.setNumber(calendar.get(Calendar.DAY_OF_MONTH));
            day.setDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
            days[i] = day;
            calendar.add(Calendar.DAY_OF_MONTH, +1);
        }

        // Any database error becomes zero totals with the day cells built above.
        return mAppDatabase.dataDao().getHistoryList(startWeek, endWeek).flatMap(historyList -> {
            // An empty week yields zero totals with no day marked.
            if (historyList.size() > 0) {

                for (int i = 0; i <= days.length; i++) {
                    // Day i spans from startWeek plus i times 86,400 up to, but not including,
                    // 86,400 seconds later. The first history timestamp inside that window marks
                    // the cell and ends the scan for that day.
                    int startDay = startWeek + i * 24 * 60 * 60;
                    int endDay = startDay + 24 * 60 * 60;
                    for (int j = 0; j < historyList.size(); j++) {
                        if (historyList.get(j).getTimestamp() >= startDay && historyList.get(j).getTimestamp() < endDay) {
                            days[i].setTraining(true);
                            break;
                        }
                    }
                }

                int exercises = 0;
                int calories = 0;
                int minutes = 0;
                for (int i = 0; i < historyList.size(); i++) {
                    History history = historyList.get(i);
                    exercises += history.getExercises();
                    calories += history.getCalories();
                    minutes += history.getMinutes();
                }
                return Single.just(new Statistics(exercises, calories, minutes, days));
            } else {
                return Single.just(new Statistics(0, 0, 0, days));
            }
        }).onErrorResumeNext(throwable -> Single.just(new Statistics(0, 0, 0, days)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void saveBirthday(String year) {
        mPreferences.edit().putString(EXTRA_BIRTHDAY, year).apply();
    }

    @Override
    public String getBirthday() {
        return mPreferences.getString(EXTRA_BIRTHDAY, "1-1-1991");
    }

    @Override
    public Single<List<History>> getHistoryList() {
        final Course[] categories = Course.values();
        final WarmUp[] warmUp = WarmUp.values();
        return mAppDatabase.dataDao().getHistoryList().flatMap(list -> {
            if (list.size() > 0) {
                for (History history : list) {
                    // type 1 is a course workout, anything else a warm-up
                    if (history.getType() == 1) {
                        // Titles are looked up by position: a courseId of 3 picks values()[2],
                        // which is THIRD. An id outside the enum throws inside flatMap, and
                        // onErrorResumeNext then turns the whole result into an empty list.
                        history.setCourseTitle(categories[history.getCourseId() - 1].getTitleResId());
                    } else {
                        history.setCourseTitle(warmUp[history.getCourseId() - 1].getTitleStringId());
                    }
                }
            }
            return Single.just(list);
        }).onErrorResumeNext(throwable -> Single.just(new ArrayList<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Day getWarmUpDay(WarmUp warmUp) {
        // Each routine takes a half-open slice of warm_up_array. BEFORE_RUNNING takes entries 0 to
        // 12, DREAM takes 23 to 34 and WAIST takes 34 to 47, so the slice order differs from the
        // enum order. A null warmUp throws NullPointerException at the switch.
        switch (warmUp) {
            case BEFORE_RUNNING:
                return getWarmUpDay(0, 12);
            case AFTER_RUNNING:
                return getWarmUpDay(12, 23);
            case DREAM:
                return getWarmUpDay(23, 34);
            case WAIST:
                return getWarmUpDay(34, 47);
            case MORNING:
                return getWarmUpDay(47, 57);
        }

        return null;
    }

    @Override
    public Single<CourseWithLastDay[]> getCourseWithLastDayArray() {
        return Single.just(Arrays.asList(Course.values())).toFlowable()
                .flatMapIterable(units -> units)
                .flatMap(course -> {
                    // Stores the loaded last day on the shared enum constant before loading that
                    // day's exercises.
                    int lastDay = mPreferences.getInt(EXTRA_LAST_DAY + course.getId(), 1);
                    course.setLastDay(lastDay);
                    // flatMap merges the inner streams, so the array follows course order only
                    // while each getDay Single emits before the next course is mapped. Any getDay
                    // that fails makes the whole result fail.
                    return getDay(course.getId(), lastDay).map(day -> new CourseWithLastDay(course, day)).toFlowable();
                })
                .toList()
                .map(list -> {
                    CourseWithLastDay[] array = new CourseWithLastDay[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        array[i] = list.get(i);
                    }
                    return array;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Article> getArticle(int articleId) {
        return mAppDatabase.dataDao().getArticle(articleId).flatMap(article -> {
            // The image path comes from the id, e.g. article 7 becomes "article/7.jpg". Errors
            // reach the subscriber unchanged.
            article.setImage(String.format("article/%d.jpg", article.getId()));
            return Single.just(article);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Single<List<Article>> getArticleList() {
        // Only articles for the language string resource are queried, and each gets the same
        // id-based image path as in getArticle.
        return mAppDatabase.dataDao().getArticleList(mContext.getString(R.string.language)).flatMap(list -> {
            for (Article article : list) {
                article.setImage(String.format("article/%d.jpg", article.getId()));

            }
            return Single.just(list);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public WarmUp[] getWarmUp() {
        return WarmUp.values();
    }

    @Override
    public Course[] getCategories() {
        // Refreshes every constant's lastDay from preferences, with a default of 1, and then
        // returns those same shared instances.
        for (Course category : Course.values()) {
            category.setLastDay(mPreferences.getInt(EXTRA_LAST_DAY + category.getId(), 1));
        }
        return Course.values();
    }

    @Override
    public void insertHistory(History history) {
        // Fire-and-forget insert on a new thread. The call returns at once, so a history read
        // started right after it may not include this row.
        new Thread(() -> mAppDatabase.dataDao().insertHistory(history)).start();
    }

    @Override
    public boolean isNeedRateShow() {
        return mPreferences.getBoolean(EXTRA_RATE, true);
    }

    @Override
    public void setNoNeedShowRate() {
        mPreferences.edit().putBoolean(EXTRA_RATE, false).apply();
    }

    @Override
    public Single<Diet> getDiet(int id) {
        Single<Diet> diet;

        // Any diet_table value other than "diet_ru" reads the default table.
        if (mDietTable.equals("diet_ru")) {
            diet = mAppDatabase.dataDao().getDietRu(id);
        } else {
            diet = mAppDatabase.dataDao().getDiet(id);
        }
        return diet.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public int[] getDayArray() {
        int[] array = new int[37];
        for (int i = 0; i < array.length; i++) {
            array[i] = i + 1;
        }
        return array;
    }

    @Override
    public Course getCategory(int id) {
        // Searches by id, not by position. It returns null when no course has the id and refreshes
        // lastDay on the course it finds.
        for (Course course : Course.values()) {
            if (course.getId() == id) {
                course.setLastDay(mPreferences.getInt(EXTRA_LAST_DAY + course.getId(), 1));
                return course;
            }
        }
        return null;
    }

    @Override
    public boolean isMusicEnabled() {
        // Music and voice both default to enabled.
        return mPreferences.getBoolean(EXTRA_MUSIC, true);
    }

    @Override
    public void setMusicEnabled(boolean isEnabled) {
        mPreferences.edit().putBoolean(EXTRA_MUSIC, isEnabled).apply();
    }

    @Override
    public boolean isVoiceEnabled() {
        return mPreferences.getBoolean(EXTRA_VOICE, true);
    }

    @Override
    public void setVoiceEnabled(boolean isEnabled) {
        mPreferences.edit().putBoolean(EXTRA_VOICE, isEnabled).apply();
    }

    @Override
    public long getInstallTime() {
        // A value of 0 means no install time has been stored yet. setInstallTime overwrites it
        // with the current time on every call.
        return mPreferences.getLong(EXTRA_INSTALL_TIME, 0);
    }

    @Override
    public void setInstallTime() {
        mPreferences.edit().putLong(EXTRA_INSTALL_TIME, System.currentTimeMillis()).apply();
    }

    @Override
    public Single<Day> getDay(int categoryId, int day) {
        // The DAO takes the day before the course id. Each set row counts as one minute and 7
        // calories, so 8 rows give 8 minutes and 56 calories.
        return mAppDatabase.dataDao().getSet(day, categoryId).flatMap(setEx -> {
            int minutes = setEx.size();
            int calories = minutes * 7;
            List<Integer> exerciseIds = new ArrayList<>();

            for (SetEx setEx1 : setEx) {
                exerciseIds.add(setEx1.getExerciseId());
            }

            // Synchronous query inside flatMap, so it runs on whatever thread subscribes. getDay
            // sets no schedulers of its own.
            List<Exercise> list = mAppDatabase.dataDao().getExercises(exerciseIds);
            Exercise[] exercises = new Exercise[list.size()];
            // Reps are copied by position, so the exercises returned must line up one to one with
            // the set rows.
            for (int i = 0; i < list.size(); i++) {
                exercises[i] = list.get(i);
                exercises[i].setReps(setEx.get(i).getReps());
            }

            return Single.just(new Day(day, minutes, calories, exercises));
        });
    }

    private Day getWarmUpDay(int start, int end) {
        String[] strings = mContext.getResources().getStringArray(R.array.warm_up_array);
        Exercise[] exercises = new Exercise[end - start];

        for (int i = start, index = 0; i < end; i++, index++) {
            // Each exercise takes its name from the array and its 1-based array position, i + 1.
            // The other arguments are the same for every entry.
            exercises[index] = new Exercise(strings[i], 10, i + 1, 2, "RZqZ4Xml-0o");
        }

        // The day number is 0. BEFORE_RUNNING's 12 exercises give 12 minutes and 84 calories.
        return new Day(0, exercises.length, exercises.length * 7, exercises);
    }

    @Override
    public void saveLastDay(int categoryId, int day) {
        int lastDay = mPreferences.getInt(EXTRA_LAST_DAY + categoryId, 1);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // The stored value only moves forward, and only for days below 29. With 5 stored, day 6 is
        // saved, while day 4 or day 29 leaves 5 in place.
        if (day > lastDay && day < 29) {
            mPreferences.edit().putInt(EXTRA_LAST_DAY + categoryId, day).apply();
        }
    }

    @Override
    public String getWeight() {
        // Profile values are stored as number-plus-unit strings. The defaults are "60 Kg" for
        // weight, "50 Kg" for target weight and "165 sm" for height.
        return mPreferences.getString(EXTRA_WEIGHT, 60 + " Kg");
    }

    @Override
    public void saveWeight(String weight) {
        mPreferences.edit().putString(EXTRA_WEIGHT, weight).apply();
    }

    @Override
    public String getTargetWeight() {
        return mPreferences.getString(EXTRA_TARGET_WEIGHT, 50 + " Kg");
    }

    @Override
    public void saveTargetWeight(String targetWeight) {
        mPreferences.edit().putString(EXTRA_TARGET_WEIGHT, targetWeight).apply();
    }

    @Override
    public String getHeight() {
        return mPreferences.getString(EXTRA_HEIGHT, 165 + " sm");
    }

    @Override
    public void saveHeight(String height) {
        mPreferences.edit().putString(EXTRA_HEIGHT, height).apply();
    }

    @Override
    public void setLaunchNotFirst() {
        mPreferences.edit().putBoolean(EXTRA_IS_FIRST_LAUNCH, false).apply();
    }

    @Override
    public boolean isFirstLaunch() {
        return mPreferences.getBoolean(EXTRA_IS_FIRST_LAUNCH, true);
    }
}

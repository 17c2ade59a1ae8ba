/*
 * Declares the app's data contract: subscription and premium state, articles, courses and
 * warm-ups, workout history and weekly statistics, profile values, diets and playback settings.
 * Methods that return Single deliver their results asynchronously. The other methods answer or
 * store at once. Profile measurements travel as strings that combine a number with a unit.
 */
package workout.fitness.weightlossapp.repository;

import io.reactivex.Single;

import java.util.List;

import workout.fitness.weightlossapp.model.Article;
import workout.fitness.weightlossapp.model.Course;
import workout.fitness.weightlossapp.model.CourseWithLastDay;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.model.History;
import workout.fitness.weightlossapp.model.Statistics;
import workout.fitness.weightlossapp.model.WarmUp;
import workout.fitness.weightlossapp.model.diet.Diet;

public interface DataRepository {
    /**
     * Key under which the subscription flag is stored. KG and SM match the suffixes of the default
     * weight and height strings.
     */
    String IS_SUBSCRIBE = "is_subscribe";
    String KG = "Kg";
    String lb = "lb";
    String SM = "sm";
    String ft = "ft";

    boolean isSubscribe();

    void saveSubscribe(boolean subscribe);

    boolean isNeedUpdateSubscribe();

    Single<List<Article>> getArticleList();

    Single<Article> getArticle(int articleId);

    Course getCategory(int id);

    Day getWarmUpDay(WarmUp warmUp);

    void saveLastDay(int categoryId, int lastDay);

    Course[] getCategories();

    WarmUp[] getWarmUp();

    boolean isNeedRateShow();

    void insertHistory(History history);

    Single<List<History>> getHistoryList();

    void setNoNeedShowRate();

    void saveWeight(String weight);

    String getWeight();

    void saveTargetWeight(String target);

    String getTargetWeight();

    void saveHeight(String height);

    String getHeight();

    void setLaunchNotFirst();

    boolean isFirstLaunch();

    Single<Diet> getDiet(int id);

    boolean isMusicEnabled();

    void setMusicEnabled(boolean isEnabled);

    boolean isVoiceEnabled();

    void setVoiceEnabled(boolean isEnabled);

    long getInstallTime();

    void setInstallTime();

    Single<Statistics> getStatistics();

    void saveBirthday(String year);

    String getBirthday();

    int getBreak();

    void setBreak(int time);

    /**
     * Sets the stored last day of every course back to 1.
     */
    void reset();

    Single<CourseWithLastDay[]> getCourseWithLastDayArray();

    boolean isHasPremiumWorkout();

    void setPremiumWorkout(boolean premium);

    /**
     * Loads one day of a course, given the course id and the day number.
     */
    Single<Day> getDay(int courseId, int day);

    int[] getDayArray();
}

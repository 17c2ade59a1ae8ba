/*
 * Holds fixed string labels as public constants; nothing in this class reads them, and changing a
 * value changes the text every user of that constant gets, so values should stay stable wherever
 * they are stored or compared.
 */
package workout.fitness.weightlossapp.screen.utils;

public class Helper {
    public static final String MAIN_SCREEN = "MainScreen";
    public static final String WORKOUT_SCREEN = "WorkoutScreen";
    public static final String EXERCISE_SCREEN = "ExerciseScreen";
    public static final String REST_SCREEN = "RestScreen";
    public static final String ARTICLES_SCREEN = "ArticlesScreen";
    public static final String DIET_DAY_SCREEN = "DietDayScreen";
    public static final String STATISTICS_SCREEN = "StatisticsScreen";
    public static final String AFTER_SPLASH = "After_splash";
    public static final String AFTER_ONBORDING = "After_onboarding";
    public static final String AFTER_EXERCISE = "After_exercise";
    public static final String REWARD = "Reward";
    public static final String REOPEN = "Reopen";
}

/*
 * Summary for the current week: total exercises, calories and minutes summed from that week's
 * history rows, plus the day cells starting on Monday. getDays returns the stored array as it is.
 */
package workout.fitness.weightlossapp.model;

public class Statistics {
    private int exercises;
    private int calories;
    private int minutes;
    private DayMonth[] days;

    public Statistics(int exercises, int calories, int minutes, DayMonth[] days) {
        this.exercises = exercises;
        this.calories = calories;
        this.minutes = minutes;
        this.days = days;
    }

    public int getExercises() {
        return exercises;
    }

    public int getCalories() {
        return calories;
    }

    public int getMinutes() {
        return minutes;
    }

    public DayMonth[] getDays() {
        return days;
    }
}

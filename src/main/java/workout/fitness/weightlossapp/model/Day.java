/*
 * Holds one workout day: its number, its minutes, a calories value and its exercises. The
 * repository counts one minute and seven calories per exercise entry. getExercises hands out the
 * stored array itself.
 */
package workout.fitness.weightlossapp.model;

import androidx.annotation.StringRes;

import java.io.Serializable;

public class Day implements Serializable {
    private int number;
    private int minutes;
    private @StringRes int calories;
    private Exercise[] exercises;

    public Day(int number, int minutes, @StringRes int calories, Exercise[] exercises) {
        this.number = number;
        this.minutes = minutes;
        this.calories = calories;
        this.exercises = exercises;
    }

    public int getNumber() {
        return number;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getCalories() {
        return calories;
    }

    public Exercise[] getExercises() {
        return exercises;
    }
}

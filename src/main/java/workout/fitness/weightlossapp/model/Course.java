/*
 * Enumerates the fixed workout courses, each with a numeric id, a title string resource, a
 * drawable resource and a premium flag. The constructor does not set the last day, so it stays 0
 * until setLastDay is called. Enum constants are single shared instances, so a value one caller
 * sets is seen by every other caller.
 */
package workout.fitness.weightlossapp.model;

import java.io.Serializable;

import workout.fitness.weightlossapp.R;

public enum Course implements Serializable {
    /**
     * Ids run 1 to 11 in declaration order, and the repository looks titles up as values()[id -
     * 1]. Any inserted or reordered constant must keep its id equal to its position plus one.
     */
    FIRST(1, R.string.workout_all_body, R.drawable.all_body, false),
    SECOND(2, R.string.workout_press_beginner, R.drawable.press_beginner, true),
    THIRD(3, R.string.workout_press_middle, R.drawable.press_middle, false),
    FOURTH(4, R.string.workout_press_pro, R.drawable.press_pro, true),
    FIFTH(5, R.string.workout_buttocks_beginner, R.drawable.buttocks_beginner, false),
    SIXTH(6, R.string.workout_buttocks_middle, R.drawable.buttocks_middle, true),
    SEVENTH(7, R.string.workout_buttocks_pro, R.drawable.buttocks_pro, false),
    EIGHTH(8, R.string.workout_arms_middle, R.drawable.arms_middle, true),
    NINTH(9, R.string.workout_hips_beginner, R.drawable.hips_beginner, false),
    TENTH(10, R.string.workout_hips_middle, R.drawable.hips_middle, true),
    ELEVENTH(11, R.string.workout_hips_pro, R.drawable.hips_pro, false);

    private int id;
    private int titleResId;
    private int drawableResId;
    private int  lastDay;
    private boolean isPremium;

    Course(int id, int titleResId, int drawableResId, boolean isPremium) {
        this.id = id;
        this.titleResId = titleResId;
        this.drawableResId = drawableResId;
        this.isPremium = isPremium;
    }

    public int getId() {
        return id;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public int getLastDay() {
        return lastDay;
    }

    public void setLastDay(int lastDay) {
        this.lastDay = lastDay;
    }

    public boolean isPremium() {
        return isPremium;
    }
}

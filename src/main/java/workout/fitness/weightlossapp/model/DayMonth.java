/*
 * Mutable cell of the weekly calendar strip: the day of month, the Calendar day-of-week constant,
 * and whether any workout history falls on that day. getStatistics fills one cell per weekday.
 */
package workout.fitness.weightlossapp.model;

public class DayMonth {
    private int number;
    private int dayOfWeek;
    private boolean isTraining;

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTraining(boolean training) {
        isTraining = training;
    }

    public int getNumber() {
        return number;
    }

    public boolean isTraining() {
        return isTraining;
    }
}

/*
 * Pairs a course with the Day loaded for its stored last day, as built by
 * getCourseWithLastDayArray.
 */
package workout.fitness.weightlossapp.model;

public class CourseWithLastDay {
    private Course mCourse;
    private Day mDay;

    public CourseWithLastDay(Course mCourse, Day mDay) {
        this.mCourse = mCourse;
        this.mDay = mDay;
    }

    public Course getCourse() {
        return mCourse;
    }

    public Day getDay() {
        return mDay;
    }
}

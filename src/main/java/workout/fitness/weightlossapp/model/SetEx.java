/*
 * No setters exist, so each object keeps the column values passed to its one constructor, which
 * Room also uses to build rows read from set_ex.
 */
package workout.fitness.weightlossapp.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the "set_ex" table: one exercise with its reps on one day of one course.
 */
@Entity(tableName = "set_ex")
public class SetEx {
    @PrimaryKey
    @ColumnInfo(name = "_id")
    private int id;
    @ColumnInfo(name = "exercise_id")
    private int exerciseId;
    private int reps;
    private int day;
    /**
     * Stored as course_id, the column the DAO filters on together with day.
     */
    @ColumnInfo(name = "course_id")
    private int courseId;

    public SetEx(int id, int exerciseId, int reps, int day, int courseId) {
        this.id = id;
        this.exerciseId = exerciseId;
        this.reps = reps;
        this.day = day;
        this.courseId = courseId;
    }

    public int getId() {
        return id;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public int getReps() {
        return reps;
    }

    public int getDay() {
        return day;
    }

    public int getCourseId() {
        return courseId;
    }
}

package workout.fitness.weightlossapp.model;

import androidx.annotation.StringRes;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Room entity for the "history" table: one finished workout. Type 1 is a course day and 2 a
 * warm-up; the timestamp is in Unix seconds. The course title is not a column: the repository
 * sets it from the course or warm-up id.
 */
@Entity(tableName = "history")
public class History {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;
    private int exercises;
    private int calories;
    private int minutes;
    private int timestamp;
    private int courseId;
    private int day;
    private int type;
    @Ignore
    private @StringRes int courseTitle;

    public History(int exercises, int calories, int minutes, int timestamp, int courseId, int day,
                   int type) {
        this.exercises = exercises;
        this.calories = calories;
        this.minutes = minutes;
        this.timestamp = timestamp;
        this.courseId = courseId;
        this.day = day;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getTimestamp() {
        return timestamp;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getDay() {
        return day;
    }

    public int getType() {
        return type;
    }

    public int getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(@StringRes int courseTitle) {
        this.courseTitle = courseTitle;
    }
}

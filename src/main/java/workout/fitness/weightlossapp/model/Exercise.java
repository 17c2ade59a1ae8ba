package workout.fitness.weightlossapp.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room entity for the "exercises" table. Reps and type are not columns: the repository sets reps
 * from the day's set rows, and type 2 marks a warm-up exercise built from warm_up_array.
 */
@Entity(tableName = "exercises")
public class Exercise implements Serializable {
    private String name;
    @PrimaryKey
    @ColumnInfo(name = "_id")
    private int id;
    private String video;
    @Ignore
    private int reps;
    @Ignore
    private int type;

    public Exercise(String name, int id, String video) {
        this.name = name;
        this.id = id;
        this.video = video;
    }

    @Ignore
    public Exercise(String name, int reps, int id, int type, String video) {
        this(name, id, video);
        this.reps = reps;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getVideo() {
        return video;
    }

    public int getReps() {
        return reps;
    }

    public void setReps(int reps) {
        this.reps = reps;
    }

    public int getType() {
        return type;
    }
}

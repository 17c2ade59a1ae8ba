package workout.fitness.weightlossapp.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Room entity for the "article" table. The image is not a column: the repository sets its path
 * under the assets images folder from the id.
 */
@Entity(tableName = "article")
public class Article {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;
    private String title;
    private String text;
    private String language;
    @Ignore
    private String image;

    public Article(int id, String title, String text, String language) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.language = language;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getLanguage() {
        return language;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

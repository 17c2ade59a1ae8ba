package workout.fitness.weightlossapp.model.diet;

import androidx.room.PrimaryKey;

/**
 * The meals of one diet day. The entities DietEn and DietRu inherit these columns for the tables
 * "diet" and "diet_ru".
 */
public class Diet {
    @PrimaryKey(autoGenerate = true)
    private int day;
    private String breakfast;
    private String snack;
    private String lunch;
    private String dinner;

    public Diet(String breakfast, String snack, String lunch, String dinner) {
        this.breakfast = breakfast;
        this.snack = snack;
        this.lunch = lunch;
        this.dinner = dinner;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public String getSnack() {
        return snack;
    }

    public String getLunch() {
        return lunch;
    }

    public String getDinner() {
        return dinner;
    }
}

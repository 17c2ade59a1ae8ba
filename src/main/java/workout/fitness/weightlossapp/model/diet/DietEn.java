/*
 * Room entity keeping Diet's four meals in the "diet" table, the default diet source.
 */
package workout.fitness.weightlossapp.model.diet;

import androidx.room.Entity;

@Entity(tableName = "diet")
public class DietEn extends Diet {

    public DietEn(String breakfast, String snack, String lunch, String dinner) {
        super(breakfast, snack, lunch, dinner);
    }
}

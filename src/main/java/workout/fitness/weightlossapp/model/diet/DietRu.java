/*
 * Room entity keeping Diet's four meals in the "diet_ru" table, read when diet_table names it.
 */
package workout.fitness.weightlossapp.model.diet;

import androidx.room.Entity;

@Entity(tableName = "diet_ru")
public class DietRu extends Diet {

    public DietRu(String breakfast, String snack, String lunch, String dinner) {
        super(breakfast, snack, lunch, dinner);
    }
}

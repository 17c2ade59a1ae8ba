/*
 * Goes from the diet tab of MainActivity to DietActivity for one day and reads its four meal
 * fields, in English and with the ru locale. openDay builds the day row through the adapter
 * directly, checks its label, clicks it, and then sets up the started activity from the captured
 * intent. The meals load asynchronously, so it waits for the dinner text before reading all four.
 */
package workout.fitness.weightlossapp.screen.eat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import workout.fitness.weightlossapp.Host;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.screen.diet.DietActivity;
import workout.fitness.weightlossapp.screen.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DietTest {

    /** Opens the diet tab, taps a day and shows the day's screen; returns its four meals. */
    @SuppressWarnings("unchecked")
    private static String[] openDay(int day) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_diet);
        // Idling finishes the tab switch, so that the container holds the diet fragment.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView days = ((EatFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.container)).mRvDietDay;
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = days.getAdapter();
        // 37 days are listed. One holder of view type 0 is bound to position day - 1 because
        // positions start at zero, so day 19 is position 18.
        assertEquals(37, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(days, 0);
        adapter.bindViewHolder(holder, day - 1);
        assertEquals(String.valueOf(day),
                ((TextView) holder.itemView.findViewById(R.id.tvDay)).getText().toString());
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DietActivity.class.getName(), intent.getComponent().getClassName());
        DietActivity diet = Robolectric.buildActivity(DietActivity.class, intent).setup().get();
        // The title joins the day number, a space and the diet_day string.
        assertEquals(day + " " + diet.getString(R.string.diet_day), text(diet, R.id.tvTitle));
        // Dinner is waited on as the sign that the meals have loaded; the other three fields are
        // read right after, so they are expected to be filled by the same load.
        Host.waitFor(() -> !text(diet, R.id.tvDinner).isEmpty());
        return new String[] {text(diet, R.id.tvBreakfast), text(diet, R.id.tvSnake),
                text(diet, R.id.tvLunch), text(diet, R.id.tvDinner)};
    }

    private static String text(DietActivity diet, int id) {
        return ((TextView) diet.findViewById(id)).getText().toString();
    }

    @Test
    public void aDayOfThirtySevenOpensItsMealsFromTheDietTable() {
        assertEquals("Buckwheat porridge|Carrot sticks|Chicken breast with rice|Boiled eggs and cucumber",
                String.join("|", openDay(19)));
    }

    @Test
    @Config(qualifiers = "ru")
    public void inRussianTheMealsComeFromDietRu() {
        // Day 37, the last in the list, with its meals taken from the Russian table under the ru
        // qualifier.
        assertEquals("Два варёных яйца и тост|Горсть миндаля|Куриная грудка с рисом|Творог",
                String.join("|", openDay(37)));
    }
}

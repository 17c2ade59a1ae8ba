/*
 * Drives the articles tab of MainActivity through its real adapter, then follows a tap on the
 * first row into DetailActivity. firstRow stores the main activity in mMain so that the test can
 * read the intent it starts. Rows are built by calling the adapter directly, without waiting for a
 * layout pass. The list, the images and the full text all load asynchronously, so each check polls
 * with Host.waitFor.
 */
package workout.fitness.weightlossapp.screen.article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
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
import workout.fitness.weightlossapp.screen.detail.DetailActivity;
import workout.fitness.weightlossapp.screen.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * Set by firstRow; a test must call firstRow before it reads the started intents.
     */
    private MainActivity mMain;

    /** Opens the articles tab and returns its first row once the list of the language is in. */
    @SuppressWarnings("unchecked")
    private View firstRow() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) mMain.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_article);
        // Idling lets the tab switch finish, so that the fragment in R.id.container is the
        // articles one when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((ArticleFragment) mMain.getSupportFragmentManager()
                .findFragmentById(R.id.container)).mRvArticle;
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        Host.waitFor(() -> adapter.getItemCount() == 3);
        // Three articles are expected for each language. The holder for position 0 is created with
        // view type 0 and bound by hand.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertImageShown(View view) {
        ImageView image = view.findViewById(R.id.ivImage);
        // The drawable appears only once the image has loaded, so this waits for it rather than
        // checking right away.
        Host.waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void listsTheArticlesOfTheLanguageAndOneOpensInFull() {
        View row = firstRow();
        assertEquals("Why warm up before training", text(row, R.id.tvTitle));
        assertImageShown(row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        Host.waitFor(() -> !text(screen, R.id.tvText).isEmpty());
        assertEquals(detail.getString(R.string.detail_article), text(screen, R.id.tvTitle));
        assertEquals("Why warm up before training", text(screen, R.id.tvTitleArticle));
        String full = text(screen, R.id.tvText);
        // The row's preview is expected to be the first 130 characters of the detail's full text,
        // followed by "... " and the read-more string, so the list row and the detail screen must
        // show the same article.
        assertEquals(full.substring(0, 130) + "... " + detail.getString(R.string.article_read),
                text(row, R.id.tvDesc));
        assertImageShown(screen);
    }

    @Test
    @Config(qualifiers = "ru")
    public void inRussianTheListHoldsTheRussianArticles() {
        assertEquals("Зачем нужна разминка", text(firstRow(), R.id.tvTitle));
    }
}

/*
 * Robolectric tests for the profile screen and its edit dialogs. setUp injects an uncreated
 * activity, seeds weight, target weight, height and birthday through its repository, then runs the
 * lifecycle so the screen reads those values. Each row opens a ParameterDialog or BirthdayDialog,
 * found by tag, and every tap idles the main looper so the click's work runs before the next step.
 * The tests check displayed values and the back button, unit-aware saving with number formatting,
 * birthday arrows that wrap and clamp the day to the month, a held arrow that repeats, and month
 * lengths taken from the chosen month.
 */
package workout.fitness.weightlossapp.screen.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.screen.birthday.BirthdayDialog;
import workout.fitness.weightlossapp.screen.parameter.ParameterDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private ProfileActivity mActivity;

    @Before
    public void setUp() {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class);
        // Injection comes before setup so the seeded values are stored before the screen first
        // reads them.
        App.getAppComponent().inject(controller.get());
        controller.get().mRepository.saveWeight("80 Kg");
        controller.get().mRepository.saveTargetWeight("70 lb");
        controller.get().mRepository.saveHeight("6 ft");
        controller.get().mRepository.saveBirthday("31-1-1950");
        mActivity = controller.setup().get();
    }

    private String shown(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    /** Taps a view; the debounced ButterKnife listeners take the next tap after the looper moves on. */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the Dialog behind the fragment with the given tag; a row that opens nothing leaves
     * the lookup null and fails the cast chain.
     */
    private Dialog open(int row, String tag) {
        tap(mActivity.findViewById(row));
        return ((DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Replaces the field's text, then taps save on the same dialog.
     */
    private static void save(Dialog dialog, String value) {
        EditText field = dialog.findViewById(R.id.etParameter);
        field.setText(value);
        tap(dialog.findViewById(R.id.btnSave));
    }

    @Test
    public void showsTheStoredValuesAndBackCloses() {
        assertEquals("80 Kg", shown(R.id.tvWeight));
        assertEquals("70 lb", shown(R.id.tvTargetWeight));
        assertEquals("6 ft", shown(R.id.tvHeight));
        assertEquals("31-1-1950", shown(R.id.tvBirthday));
        tap(mActivity.findViewById(R.id.ivBack));
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void eachParameterDialogSavesItsValueWithTheChosenUnitAndTheScreenShowsIt() {
        Dialog weight = open(R.id.llWeight, ParameterDialog.TAG);
        assertEquals("80", ((EditText) weight.findViewById(R.id.etParameter)).getText().toString());
        // A lone point is no number: nothing is saved and the dialog stays open.
        save(weight, ".");
        assertTrue(weight.isShowing());
        assertEquals("80 Kg", mActivity.mRepository.getWeight());
        assertEquals(mActivity.getString(R.string.parameter_kg),
                ((TextView) weight.findViewById(R.id.tvFirst)).getText().toString());
        // Choosing the second unit (lb) makes "72.5" save as "72.5 lb" on screen and in storage.
        tap(weight.findViewById(R.id.tvSecond));
        save(weight, "72.5");
        assertEquals("72.5 lb", shown(R.id.tvWeight));
        assertEquals("72.5 lb", mActivity.mRepository.getWeight());

        // The stored unit (lb) stays chosen; an empty field is saved as 0.
        Dialog target = open(R.id.llTargetWeight, ParameterDialog.TAG);
        assertEquals(mActivity.getString(R.string.parameter_target_weight),
                ((TextView) target.findViewById(R.id.tvTitle)).getText().toString());
        save(target, "");
        // Saved values are written as decimals, so an empty field gives "0.0" while "72.5" keeps
        // its form.
        assertEquals("0.0 lb", shown(R.id.tvTargetWeight));

        Dialog height = open(R.id.llHeight, ParameterDialog.TAG);
        // "6 ft" opens with 6 in the field and sm as the first unit.
        assertEquals("6", ((EditText) height.findViewById(R.id.etParameter)).getText().toString());
        assertEquals(mActivity.getString(R.string.parameter_sm),
                ((TextView) height.findViewById(R.id.tvFirst)).getText().toString());
        // Selecting the first unit saves "180" as "180.0 sm".
        tap(height.findViewById(R.id.tvFirst));
        save(height, "180");
        assertEquals("180.0 sm", shown(R.id.tvHeight));
        assertEquals("180.0 sm", mActivity.mRepository.getHeight());
    }

    @Test
    public void birthdayArrowsWrapAndKeepTheDayInsideTheMonth() {
        Dialog dialog = open(R.id.llBirthday, BirthdayDialog.TAG);
        TextView day = dialog.findViewById(R.id.tvDay);
        TextView year = dialog.findViewById(R.id.tvYear);
        // Down from 1950 wraps to the current year, and up from there wraps back, so the years run
        // from 1950 to today's year.
        tap(dialog.findViewById(R.id.ivYearDown));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), year.getText().toString());
        tap(dialog.findViewById(R.id.ivYearUp));
        assertEquals("1950", year.getText().toString());
        // Down from January wraps to 12.
        tap(dialog.findViewById(R.id.ivMonthDown));
        assertEquals("12", ((TextView) dialog.findViewById(R.id.tvMonth)).getText().toString());
        // Two steps up go 12 to 1 to 2, so the month becomes February.
        tap(dialog.findViewById(R.id.ivMonthUp));
        tap(dialog.findViewById(R.id.ivMonthUp));
        // February 1950 has 28 days, so day 31 becomes 28; day arrows wrap at 1 and 28.
        assertEquals("28", day.getText().toString());
        tap(dialog.findViewById(R.id.ivDayUp));
        assertEquals("1", day.getText().toString());
        tap(dialog.findViewById(R.id.ivDayDown));
        assertEquals("28", day.getText().toString());
        // Saved as day-month-year with no zero padding.
        tap(dialog.findViewById(R.id.btnSave));
        assertEquals("28-2-1950", shown(R.id.tvBirthday));
        assertEquals("28-2-1950", mActivity.mRepository.getBirthday());
    }

    @Test
    public void aHeldArrowRepeatsUntilItsTouchIsCancelled() {
        Dialog dialog = open(R.id.llBirthday, BirthdayDialog.TAG);
        View up = dialog.findViewById(R.id.ivDayUp);
        TextView day = dialog.findViewById(R.id.tvDay);
        // The long click starts the repeat, which ticks on looper time rather than on further
        // clicks.
        up.performLongClick();
        // Repeats at 0, 100 and 200 ms: day 31 wraps to 1, then 2 and 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals("3", day.getText().toString());
        // A cancelled touch stops the repeat: a further second of looper time leaves the day at 3.
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3", day.getText().toString());
    }

    @Test
    public void birthdayMonthLengthIsTheChosenMonthsOnTheThirtyFirst() {
        Dialog dialog = open(R.id.llBirthday, BirthdayDialog.TAG);
        // Today as a 31st: the dialog's calendar keeps today's day of the month.
        ReflectionHelpers.setField(mActivity.getSupportFragmentManager().findFragmentByTag(BirthdayDialog.TAG),
                "mCalendar", new GregorianCalendar(2026, Calendar.DECEMBER, 31));
        // Four steps down from January go 12, 11, 10, 9, ending on September.
        for (int month = 0; month < 4; month++) {
            tap(dialog.findViewById(R.id.ivMonthDown));
        }
        assertEquals("9", ((TextView) dialog.findViewById(R.id.tvMonth)).getText().toString());
        // September has 30 days, so the stored day 31 is clamped to 30.
        assertEquals("30", ((TextView) dialog.findViewById(R.id.tvDay)).getText().toString());
        tap(dialog.findViewById(R.id.btnSave));
        assertEquals("30-9-1950", mActivity.mRepository.getBirthday());
    }
}

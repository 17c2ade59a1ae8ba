/*
 * Robolectric tests for the settings screen. Each test starts from a freshly set-up
 * SettingsActivity, and tap() clicks a view in its window, idles the main looper and pops the next
 * started intent, or null. One test follows every outbound row: subscription, profile, privacy
 * page, store rating and support email, including a device with no email app. The others cover the
 * break-time dialog's wrapping arrows with save versus cancel, and the reset confirmation.
 * Repository state is checked through the activity's own repository, and a second instance is
 * created to see the rows hidden for subscribers.
 */
package workout.fitness.weightlossapp.screen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.screen.break_time.BreakTimeDialog;
import workout.fitness.weightlossapp.screen.main.MainActivity;
import workout.fitness.weightlossapp.screen.privacy.PrivacyActivity;
import workout.fitness.weightlossapp.screen.profile.ProfileActivity;
import workout.fitness.weightlossapp.screen.subscribe.SubscribeActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity mSettings;

    @Before
    public void start() {
        mSettings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Idles after the click so dialog changes and started activities are in place before the
     * caller reads them.
     */
    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the whole window, so any settings row id can be tapped.
     */
    private Intent tap(int id) {
        click(mSettings.getWindow().getDecorView(), id);
        return shadowOf(mSettings).getNextStartedActivity();
    }

    /**
     * Fails with a null dereference if the break dialog is not showing.
     */
    private String seconds() {
        return ((TextView) breakDialog().getView().findViewById(R.id.tvSec)).getText().toString();
    }

    private DialogFragment breakDialog() {
        return (DialogFragment) mSettings.getSupportFragmentManager().findFragmentByTag(BreakTimeDialog.TAG);
    }

    @Test
    public void opensPremiumProfilePrivacyRateAndEmail() {
        Intent premium = tap(R.id.tvPremium);
        assertEquals(SubscribeActivity.class.getName(), premium.getComponent().getClassName());
        // The default of true makes a missing "main" extra fail the check.
        assertFalse(premium.getBooleanExtra("main", true));
        assertEquals(ProfileActivity.class.getName(), tap(R.id.tvProfile).getComponent().getClassName());

        Intent privacy = tap(R.id.tvPrivacy);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // Starts the privacy page from the intent settings produced and checks its body text.
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.tvText)).getText().toString()
                .contains("only on your device"));

        Intent store = tap(R.id.tvRate);
        assertEquals("market://details?id=workout.fitness.weightlossapp", store.getDataString());
        // Rating from settings also turns off the rate prompt flag.
        assertFalse(mSettings.mRepository.isNeedRateShow());

        Intent email = tap(R.id.tvEmail);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The address and subject are percent-encoded in the mailto URI.
        assertEquals("mailto:support%40example.com?subject=Fitness%20Workouts", email.getDataString());
        // With activity checking on, Robolectric throws when no activity matches the intent, so
        // the second email tap starts nothing and shows the not-found toast instead.
        shadowOf(mSettings.getApplication()).checkActivities(true);
        assertNull(tap(R.id.tvEmail));
        assertEquals(mSettings.getString(R.string.settings_email_app_not_found),
                ShadowToast.getTextOfLatestToast());

        // The subscribed state is read when a screen is created, so a new instance is needed to
        // see mTvPremium and mViewSett hidden.
        mSettings.mRepository.saveSubscribe(true);
        SettingsActivity subscribed = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, subscribed.mTvPremium.getVisibility());
        assertEquals(View.GONE, subscribed.mViewSett.getVisibility());
    }

    @Test
    public void breakTimeStepsFromTenToThirtyWithWrapAndOnlySaveKeepsIt() {
        tap(R.id.tvTime);
        View dialog = breakDialog().getView();
        assertEquals("30", seconds());
        click(dialog, R.id.ivSecUp);
        assertEquals("10", seconds());
        click(dialog, R.id.ivSecDown);
        assertEquals("30", seconds());
        click(dialog, R.id.ivSecDown);
        click(dialog, R.id.btnSave);
        // Save closes the dialog, removing its fragment.
        assertNull(breakDialog());
        assertEquals(29, mSettings.mRepository.getBreak());

        // Reopening shows the stored 29; a change followed by cancel leaves storage at 29.
        tap(R.id.tvTime);
        assertEquals("29", seconds());
        click(breakDialog().getView(), R.id.ivSecUp);
        click(breakDialog().getView(), R.id.btnCancel);
        assertEquals(29, mSettings.mRepository.getBreak());
    }

    @Test
    public void resetAsksFirstAndOnlyOkClearsProgress() {
        mSettings.mRepository.saveLastDay(1, 5);
        tap(R.id.tvReset);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves progress at 5 and starts nothing.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, mSettings.mRepository.getCategory(1).getLastDay());
        assertNull(shadowOf(mSettings).getNextStartedActivity());

        tap(R.id.tvReset);
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button resets course 1 to its first day and returns to the main screen.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mSettings.mRepository.getCategory(1).getLastDay());
        Intent main = shadowOf(mSettings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default of 0 makes a missing course extra fail the check.
        assertEquals(1, main.getIntExtra(MainActivity.EXTRA_COURSE, 0));
        // The flags must be exactly these two, so the existing main screen is reused rather than
        // stacked.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
    }
}

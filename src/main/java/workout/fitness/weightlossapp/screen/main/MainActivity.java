/*
 * Hosts the app's five bottom-navigation tabs and swaps one fragment at a time into the container.
 * A tab selection sets mCurrentFragTag, and updateFragment then reuses the fragment with that tag
 * or builds a new one. The tag is saved across recreation, so after a restore the icon and result
 * forwarding still point at the right tab. The activity also handles a two-press back-to-exit with
 * a one-time rating prompt. It opens external Instagram and store pages for the two dialogs it
 * listens to.
 */
package workout.fitness.weightlossapp.screen.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.article.ArticleFragment;
import workout.fitness.weightlossapp.screen.base.BaseActivity;
import workout.fitness.weightlossapp.screen.eat.EatFragment;
import workout.fitness.weightlossapp.screen.inst.InstDialog;
import workout.fitness.weightlossapp.screen.rate.RateDialog;
import workout.fitness.weightlossapp.screen.statistics.StatisticsFragment;
import workout.fitness.weightlossapp.screen.warm_up.WarmUpFragment;

public class MainActivity extends BaseActivity implements InstDialog.OnDialogListener, RateDialog.OnDialogListener {

    /**
     * Set by makeIntent and read in onCreate with a default of true, so an intent without this
     * extra counts as opened after the splash screen.
     */
    public static final String EXTRA_AFTER_SPLASH = "after_splash";

    public static final String EXTRA_COURSE = "course";

    private static final String TAG = "MainActivity";

    /**
     * Bundle key under which onSaveInstanceState stores mCurrentFragTag and onCreate reads it
     * back.
     */
    public static final String EXTRA_CURRENT_TAG = "current_tag";

    /**
     * These values serve as both fragment-manager tags and back-stack names in updateFragment.
     * FRAG_DIET has no case there and reaches the default branch, which builds EatFragment.
     */
    public static final String FRAG_WORKOUT = "workout_fragment";
    public static final String FRAG_WARM_UP = "warm_up_fragment";
    public static final String FRAG_ARTICLE = "article";
    public static final String FRAG_DIET = "diet_fragment";
    public static final String FRAG_STATISTICS = "statistics";

    /**
     * Example with the toast shown at event time 10000: a press at 11500 gives 1500 < 2000 and
     * finishes, while a press at 12500 gives 2500 and shows the toast again.
     */
    private final static int PERIOD = 2000;// two second

    @BindView(R.id.navigation)
    BottomNavigationView mBottomNavigationView;

    @BindView(R.id.cvTraining)
    CardView mCvTraining;

    @BindView(R.id.ivTraining)
    ImageView mIvTraining;

    @Inject
    DataRepository mRepository;

    /**
     * Event time of the last exit toast. It stays zero until the first toast is shown.
     */
    private long mLastPressedTime;
    /**
     * Read from the repository in onCreate and set to false once the dialog is shown, so each
     * activity instance shows it at most once.
     */
    private boolean mIsNeedShowRateDialog = true;
    // Currently selected tag
    private String mCurrentFragTag = FRAG_WORKOUT;


    /**
     * Every selection first resets the icon to blue, and only the workout case switches it to
     * crimson. Returning true lets the navigation view mark the item selected. An unknown id
     * returns false and leaves the selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        mIvTraining.setImageResource(R.drawable.train_blue);
        switch (item.getItemId()) {
            case R.id.nav_workout:
                mCurrentFragTag = FRAG_WORKOUT;
                mIvTraining.setImageResource(R.drawable.train_crimson);
                updateFragment();
                return true;
            case R.id.nav_warm_up:
                mCurrentFragTag = FRAG_WARM_UP;
                updateFragment();
                return true;
            case R.id.nav_diet:
                mCurrentFragTag = FRAG_DIET;
                updateFragment();
                return true;
            case R.id.nav_stat:
                mCurrentFragTag = FRAG_STATISTICS;
                updateFragment();
                return true;
            case R.id.nav_article:
                mCurrentFragTag = FRAG_ARTICLE;
                updateFragment();
                return true;
        }
        return false;
    };

    public static Intent makeIntent(AppCompatActivity activity, boolean show) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(EXTRA_AFTER_SPLASH, show);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen before the repository read on the next line, or mRepository is
        // still null.
        App.getAppComponent().inject(this);

        mIsNeedShowRateDialog = mRepository.isNeedRateShow();


        setContentView(R.layout.activity_main);

        boolean showedAfterSplash = getIntent().getBooleanExtra(EXTRA_AFTER_SPLASH, true);
        boolean taskRoot = isTaskRoot();

        // Finish activity if it was not opened after the splash screen and is not the task root
        if (!showedAfterSplash && !taskRoot) {
            finish();
        }

        if (savedInstanceState != null) {
            // Restore current fragment tag
            mCurrentFragTag = savedInstanceState.getString(EXTRA_CURRENT_TAG);
        }

        // Binding needs the layout set above. It also fills mIvTraining and mBottomNavigationView,
        // which both the listener and the code below use.
        ButterKnife.bind(this);

        // The listener is attached before setSelectedItemId, so the first-launch selection below
        // runs it and adds the workout fragment through updateFragment.
        mBottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // On restore the fragment manager re-adds the fragments itself and the listener is not
        // triggered, which is why the icon is set by hand below.
        if (savedInstanceState == null) {
            mBottomNavigationView.setSelectedItemId(R.id.nav_workout);
        }

        // Check current fragment to select correct training icon.
        if (mCurrentFragTag.equals(FRAG_WORKOUT)) {
            mIvTraining.setImageResource(R.drawable.train_crimson);
        } else {
            mIvTraining.setImageResource(R.drawable.train_blue);
        }

        // Tapping the card goes through the navigation selection, so it acts exactly like picking
        // the workout item, icon change included.
        mCvTraining.setOnClickListener(view -> mBottomNavigationView.setSelectedItemId(R.id.nav_workout));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // mIsSubscribe is an inherited field. It is re-read on every resume, so a subscription
        // taken on another screen stops ads from being initialised when the user returns here.
        mIsSubscribe = mRepository.isSubscribe();

        if (!mIsSubscribe) {
            ((App) getApplication()).initAds();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save current fragment tag.
        outState.putString(EXTRA_CURRENT_TAG, mCurrentFragTag);

    }

    /**
     * Every call replaces the container and pushes a back-stack entry named by the tag, even when
     * the same tab is chosen again. An existing fragment found by tag is reused rather than
     * rebuilt.
     */
    private void updateFragment() {
        Fragment fragment =
                getSupportFragmentManager().findFragmentByTag(mCurrentFragTag);
            if (fragment == null) {
                Log.d(TAG, mCurrentFragTag + " not found, creating a new one.");
                switch (mCurrentFragTag) {
                    case FRAG_WORKOUT:
                        fragment = new MainFragment();
                        break;
                    case FRAG_WARM_UP:
                        fragment = new WarmUpFragment();
                        break;
                    case FRAG_STATISTICS:
                        fragment = new StatisticsFragment();
                        break;
                    case FRAG_ARTICLE:
                        fragment = new ArticleFragment();
                        break;
                    default:
                        fragment = new EatFragment();
                }

            } else {
                Log.d(TAG, mCurrentFragTag + " found.");
            }

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, mCurrentFragTag)
                    .addToBackStack(mCurrentFragTag)
                    .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are passed on only when the workout fragment is the current one, so the other
        // tabs never receive them.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(mCurrentFragTag);
        if (fragment instanceof MainFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key's down event is consumed, by returning true. Every other key returns
        // false.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

            if (event.getDownTime() - mLastPressedTime < PERIOD) {
                finish();
            } else {
                // While a rating is due, the first press shows the dialog and records no time.
                // Exiting then takes two more presses: one for the toast and one within PERIOD.
                if (mIsNeedShowRateDialog) {
                    RateDialog dialog = new RateDialog();
                    dialog.show(getSupportFragmentManager(), RateDialog.TAG);
                    mIsNeedShowRateDialog = false;
                } else {
                    Toast.makeText(getApplicationContext(), R.string.main_exit_message,
                            Toast.LENGTH_SHORT).show();
                    mLastPressedTime = event.getEventTime();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent replaces the old one, so later getIntent calls see its extras.
        setIntent(intent);

        // Refresh the course list when opened with a course extra.
        if (intent.getIntExtra(EXTRA_COURSE, 0) != 0) {
            // The refresh happens only if the workout fragment is current. Otherwise this intent
            // changes nothing on screen.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(mCurrentFragTag);
            if (fragment instanceof MainFragment) {
                ((MainFragment) fragment).update();
            }

        }
    }

    @Override
    public void onOpenInstagramClick() {
        // The intent is aimed at the Instagram app through setPackage. If that app is missing,
        // startActivity throws ActivityNotFoundException and the same page opens in any viewer
        // instead.
        Uri uri = Uri.parse("https://www.instagram.com/sample_profile/");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        likeIng.setPackage("com.instagram.android");
        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/sample_profile/")));
        }
    }

    @Override
    public void onRateClick() {
        // The flag is cleared before launching, so the prompt is not offered again even if neither
        // the store nor the browser opens.
        mRepository.setNoNeedShowRate();
        String packageName = getPackageName();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

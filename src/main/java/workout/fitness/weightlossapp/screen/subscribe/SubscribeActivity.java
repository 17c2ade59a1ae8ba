/*
 * Shows a subscription offer backed by in-app billing. onCreate starts the IabHelper
 * asynchronously; once setup succeeds it registers a purchase-update receiver and queries
 * inventory for the yearly and monthly SKUs. The inventory listener fills in prices, works out
 * whether either subscription is owned, stores that flag through the repository, and then either
 * moves on or shows the offer, depending on the "main" extra. Subscribe clicks launch a purchase
 * flow whose result returns through onActivityResult to the helper and then to
 * PurchaseFinishListener. onDestroy sets mHelper to null, and the setup, inventory and purchase
 * callbacks check for that before touching the screen.
 */
package workout.fitness.weightlossapp.screen.subscribe;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.base.BaseActivity;
import workout.fitness.weightlossapp.screen.main.MainActivity;
import workout.fitness.weightlossapp.screen.privacy.PrivacyActivity;
import workout.fitness.weightlossapp.screen.subscribe.purchase.IabBroadcastReceiver;
import workout.fitness.weightlossapp.screen.subscribe.purchase.IabHelper;
import workout.fitness.weightlossapp.screen.subscribe.purchase.IabResult;
import workout.fitness.weightlossapp.screen.subscribe.purchase.Inventory;
import workout.fitness.weightlossapp.screen.subscribe.purchase.Purchase;
import workout.fitness.weightlossapp.screen.subscribe.purchase.SkuDetails;

/**
 * Implementing the broadcast listener lets the receiver built in startHelperSetup call
 * receivedBroadcast, which re-runs the inventory query.
 */
public class SubscribeActivity extends BaseActivity implements IabBroadcastReceiver.IabBroadcastListener {

    // The helper object
    private IabHelper mHelper;
    /**
     * Stays null unless billing setup succeeds, so onDestroy unregisters it only when it exists.
     */
    private IabBroadcastReceiver mBroadcastReceiver;

    /**
     * Request code for the purchase flow; onActivityResult hands a result to the helper only when
     * it carries this code.
     */
    public static final int RC_PURCHASE = 10001;
    /**
     * When true, every exit (close, back, setup failure, finished query or purchase) starts
     * MainActivity before finishing. When false, the screen only finishes, with RESULT_OK once
     * subscribed.
     */
    private boolean mIsNeedLaunchMain = true;
    private boolean mIsAdinit = false;


    /**
     * These views are null until ButterKnife.bind runs in onCreate, and setWaitScreen uses three
     * of them.
     */
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.llMain)
    LinearLayout mScreenMain;
    @BindView(R.id.tvMonth)
    TextView mTvMonth;
    @BindView(R.id.tvYear)
    TextView mTvYear;
    @BindView(R.id.tvText)
    TextView mTvText;
    @BindView(R.id.ivClose)
    ImageView mIvClose;

    /**
     * Set by the inject call in onCreate before any callback can reach save().
     */
    @Inject
    DataRepository mDataRepository;

    private static final String EXTRA_MAIN = "main";
    private static final String TEST_DEVICE = "D3F958FCC123D08DB4A4B3B125F314A5";

    /**
     * The flag becomes mIsNeedLaunchMain in onCreate and picks the exit path for every outcome.
     */
    public static Intent makeIntent(AppCompatActivity activity, boolean main) {
        final Intent intent = new Intent(activity, SubscribeActivity.class);
        intent.putExtra(EXTRA_MAIN, main);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        App.getAppComponent().inject(this);

        // A missing extra defaults to true, so a plain Intent behaves like the entry that leads to
        // MainActivity.
        mIsNeedLaunchMain = getIntent().getBooleanExtra(EXTRA_MAIN, true);

        // Must run before startHelperSetup, whose first step calls setWaitScreen on the bound
        // views.
        ButterKnife.bind(this);

        // Base64-encoded public license key of the app
        mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");

        // enable debug logging (for a production application, you should set this to false).
        mHelper.enableDebugLogging(false);

        // Initialize the SDK before executing any other operations,
        startHelperSetup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires on every resume, including returns from the purchase flow and the privacy screen.
        YandexMetrica.reportEvent("Subscribe Screen");
    }

    private void startHelperSetup() {
        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Log.d(TAG, "Starting setup.");
        // Shows the progress bar and hides both the offer and the close icon until the inventory
        // result decides what to show.
        setWaitScreen(true);
        mHelper.startSetup(result -> {
            Log.d(TAG, "Setup finished.");

            if (!result.isSuccess()) {
                // A setup failure leaves the screen right away; complain only writes to the log.
                launchActivity();

                // Oh noes, there was a problem.
                complain("Problem setting up in-app billing: " + result);
                return;
            }

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) {
                launchActivity();
                return;
            }

            // Dynamically register for broadcast messages about updated purchases.
            // The receiver is registered after IabHelper is set up, but before the inventory query.
            mBroadcastReceiver = new IabBroadcastReceiver(this);
            // The receiver is given this activity as its listener, so each matching broadcast ends
            // in receivedBroadcast.
            IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            registerReceiver(mBroadcastReceiver, broadcastFilter);

            // IAB is fully set up. Now, let's get an inventory of stuff we own.
            ArrayList<String> additionalSkuList = new ArrayList<>();
            // Both SKUs are listed so the inventory carries their SkuDetails, which the listener
            // reads for prices.
            additionalSkuList.add(SKU_YEAR);
            additionalSkuList.add(SKU_MONTH);

            Log.d(TAG, "Setup successful. Querying inventory.");
            try {
                // The wait screen stays up until mGotInventoryListener runs.
                mHelper.queryInventoryAsync(true, null, additionalSkuList, mGotInventoryListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                launchActivity();
                setWaitScreen(false);
                complain("Error querying inventory. Another async operation in progress.");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called; back goes through launchActivity so the main-flow entry still
        // reaches MainActivity.
        launchActivity();
    }

    @OnClick(R.id.tvPrivacy)
    public void onPrivacyClick() {
        startActivity(new Intent(this, PrivacyActivity.class));
    }

    @OnClick(R.id.ivClose)
    public void onClose(View view) {
        launchActivity();
    }

    /**
     * Both branches finish without setting a result, so a caller waiting for one gets Activity's
     * default RESULT_CANCELED.
     */
    private void launchActivity() {
        if (mIsNeedLaunchMain) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        Log.d(TAG, "Destroying helper.");
        if (mHelper != null) {
            // Nulling the field is what tells pending setup, inventory and purchase callbacks that
            // the screen is gone.
            mHelper.disposeWhenFinished();
            mHelper = null;
        }
    }

    //listeners
    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) {
                // After disposal, the main-flow entry still moves on to MainActivity; otherwise
                // nothing is done.
                if (mIsNeedLaunchMain) {
                    startActivity(new Intent(SubscribeActivity.this, MainActivity.class));
                    finish();
                }
                return;
            }

            // Is it a failure?
            if (result.isFailure()) {
                // On failure the stored flag is left as it was. The main flow moves on; otherwise
                // the offer is shown with whatever price text the views already hold.
                complain("Failed to query inventory: " + result);
                if (mIsNeedLaunchMain) {
                    startActivity(new Intent(SubscribeActivity.this, MainActivity.class));
                    finish();
                } else {
                    setWaitScreen(false);
                }
                return;
            }

            SkuDetails subsYear = inventory.getSkuDetails(SKU_YEAR);
            SkuDetails subsMonth = inventory.getSkuDetails(SKU_MONTH);

            // A missing SkuDetails leaves the view's existing text in place.
            if (subsYear != null) {
                // If getPrice returns "4.99" and R.string.subscribe_year is "year", the text
                // becomes "4.99/year".
                mTvYear.setText(String.format("%s/%s", subsYear.getPrice(), getString(R.string.subscribe_year)));
            }
            if (subsMonth != null) {
                mTvMonth.setText(String.format("%s/%s", subsMonth.getPrice(), getString(R.string.subscribe_month)));
            }

            Purchase yourPurchaseYear = inventory.getPurchase(SKU_YEAR);
            Purchase yourPurchaseMonth = inventory.getPurchase(SKU_MONTH);

            // The prices are read back from the views, so the summary uses the formatted
            // "price/period" strings, or the layout's defaults. subscribe_text takes the month
            // value first and the year value second.
            CharSequence priceMonth = mTvMonth.getText();
            CharSequence priceYear = mTvYear.getText();
            String text = String.format(getString(R.string.subscribe_text), priceMonth, priceYear);
            mTvText.setText(text);

            // Owning either SKU counts as subscribed; owning neither stores false, which can clear
            // an earlier true.
            mIsSubscribe = (yourPurchaseYear != null && verifyDeveloperPayload(yourPurchaseYear)) ||
                    (yourPurchaseMonth != null && verifyDeveloperPayload(yourPurchaseMonth));
            // Runs on every successful query, including refreshes started by receivedBroadcast.
            save();

            mIsAdinit = true;

            // The main flow leaves whatever the subscription state. Otherwise a subscribed user is
            // returned with RESULT_OK, and anyone else sees the offer.
            if (mIsNeedLaunchMain) {
                startActivity(new Intent(SubscribeActivity.this, MainActivity.class));
                finish();
            } else {
                if (mIsSubscribe) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    setWaitScreen(false);
                }
            }

            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
        }
    };

    @Override
    public void receivedBroadcast() {
        // Received a broadcast notification that the inventory of items has changed
        Log.d(TAG, "Received broadcast notification. Querying inventory.");
        try {
            // This uses the same listener, so a refresh can also save the flag, redirect or finish
            // the screen.
            mHelper.queryInventoryAsync(mGotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain("Error querying inventory. Another async operation in progress.");
        }
    }

    @OnClick({R.id.btnSubscribeYear, R.id.btnSubscribeYear2, R.id.btnSubscribeMonth})
    public void onSubscribeClicked(View view) {
        Log.d(TAG, "subscribe button clicked.");
        // The wait screen stays until PurchaseFinishListener either hides it on failure or
        // finishes the activity.
        setWaitScreen(true);
        String payload = "";
        Log.d(TAG, "Launching no ads purchasing.");

        // Both yearly buttons map to SKU_YEAR; only btnSubscribeMonth selects SKU_MONTH.
        String sku = view.getId() == R.id.btnSubscribeMonth ? SKU_MONTH : SKU_YEAR;
        try {
            mHelper.launchSubscriptionPurchaseFlow(this, sku, RC_PURCHASE, new PurchaseFinishListener(), payload);
        } catch (Exception e) {
            complain("Error launching purchase flow. Another async operation in progress.");
            setWaitScreen(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (requestCode == RC_PURCHASE && mHelper != null) {
            // The helper decides whether the result belongs to its pending purchase; if it does,
            // it reports to PurchaseFinishListener.
            if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Log.d(TAG, "onActivityResult handled by IABUtil.");
            }
        }
    }

    /**
     * true shows only the progress bar; false shows the content and close icon and hides the
     * progress bar.
     */
    private void setWaitScreen(boolean set) {
        mScreenMain.setVisibility(set ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(set ? View.VISIBLE : View.GONE);
        mIvClose.setVisibility(!set ? View.VISIBLE : View.GONE);
    }

    /**
     * Only logs; the user sees nothing from these messages.
     */
    void complain(String message) {
        Log.e(TAG, "****Error: " + message);
    }

    /**
     * These ids choose the purchase SKU, look up prices and purchases, and pick the analytics
     * event.
     */
    static final String SKU_YEAR = "sub_year";
    static final String SKU_MONTH = "sub_month";

    static final String TAG = "SubscriptionActivity";
    public static final String EXTRA_TYPE = "type";
    public static final int FINISH = 0;
    public static final int MAIN = 1;
    public static final int COURSE = 2;

    void save() {
        // Persists whatever mIsSubscribe holds at that moment, including false.
        mDataRepository.saveSubscribe(mIsSubscribe);
    }

    /**
     * The developer payload is not checked; every purchase is accepted.
     */
    private boolean verifyDeveloperPayload(Purchase p) {
        return true;
    }

    // Callback for when a purchase is finished
    private class PurchaseFinishListener implements IabHelper.OnIabPurchaseFinishedListener {

        /**
         * Only a successful purchase of one of the two SKUs stores the flag and leaves the screen;
         * success for any other SKU changes nothing.
         */
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) {
                // The activity is already destroyed, so the screen is not touched.
                return;
            }

            // Failure restores the offer so the user can try again or close.
            if (result.isFailure()) {
                YandexMetrica.reportEvent("Subscribe failed");
                complain("Error purchasing: " + result);
                setWaitScreen(false);
                return;
            }

            Log.d(TAG, "Purchase successful.");

            if (purchase.getSku().equals(SKU_YEAR) || purchase.getSku().equals(SKU_MONTH)) {
                if (!verifyDeveloperPayload(purchase)) {
                    complain("Error purchasing. Authenticity verification failed.");
                    setWaitScreen(false);
                    return;
                }
                // Set before save so that save persists true.
                mIsSubscribe = true;
                save();
                if (purchase.getSku().equals(SKU_YEAR)) {
                    YandexMetrica.reportEvent("Subscribe Year");
                } else {
                    YandexMetrica.reportEvent("Subscribe Month");
                }
                // Unlike the inventory path, the non-main flow always returns RESULT_OK here after
                // a purchase.
                if (mIsNeedLaunchMain) {
                    startActivity(new Intent(SubscribeActivity.this, MainActivity.class));
                    finish();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }
}

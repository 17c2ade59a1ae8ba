/*
 * The app's client of the store's in-app billing service (API version 3) for subscriptions. It
 * binds the service, checks that subscriptions are supported, reads the owned subscriptions and
 * the asked products' details on a worker thread (answering on the main thread), opens the store's
 * purchase screen and reads its result. Each purchase's signature is checked against the app's
 * public key, and a purchase that fails the check is refused. One asynchronous operation runs at
 * a time; they are started and ended on the main thread.
 */
package workout.fitness.weightlossapp.screen.subscribe.purchase;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls must follow this order: startSetup has to succeed before a query or a purchase, otherwise
 * checkSetupDone throws IllegalStateException. After that, mRunning allows one operation at a
 * time. A launched purchase counts as running until handleActivityResult receives its request
 * code, so the hosting activity must pass its activity results here. If it does not, every later
 * query or purchase throws IabAsyncInProgressException.
 */
public class IabHelper {

    // Response codes of the billing service
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    // The helper's own failures
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;

    /**
     * The same API version is sent with every service call, starting with the subscription support
     * check at setup.
     */
    private static final int API_VERSION = 3;
    private static final String ITEM_TYPE_SUBS = "subs";

    // Keys of the service's bundles and of the purchase screen's result
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final String ITEM_ID_LIST = "ITEM_ID_LIST";
    private static final String DETAILS_LIST = "DETAILS_LIST";
    private static final String BUY_INTENT = "BUY_INTENT";
    private static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    private static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
    private static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    private static final String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    private static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";

    private static final String TAG = "IabHelper";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    private final Context mContext;
    private final String mPackageName;
    private final String mSignatureBase64;
    /**
     * Worker results are posted to the main looper, so endAsync and the query listener run on the
     * main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * This flag gates only logDebug. Errors and warnings are logged either way.
     */
    private boolean mDebugLog;

    /**
     * Set on connect and cleared on disconnect or dispose. queryInventoryAsync copies it before
     * starting its thread, so the worker keeps its own reference.
     */
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    /**
     * True only when the subscription support check returned 0. checkSetupDone gates the query and
     * the purchase on it.
     */
    private boolean mSetupDone;
    /**
     * Once set, startSetup throws and a late connection callback does nothing, so a disposed
     * helper cannot be set up again.
     */
    private boolean mDisposed;

    // The asynchronous operation in progress, or null
    private String mRunning;
    /**
     * Set by disposeWhenFinished while an operation runs. endAsync then disposes the helper when
     * that operation ends.
     */
    private boolean mDisposeWhenDone;

    /**
     * handleActivityResult takes a result only when its request code equals this value and a
     * purchase listener is waiting.
     */
    private int mPurchaseRequestCode;
    private OnIabPurchaseFinishedListener mPurchaseListener;

    public IabHelper(Context context, String base64PublicKey) {
        // The application context is kept, so the service binding does not hold on to the activity
        // that created the helper.
        mContext = context.getApplicationContext();
        mPackageName = context.getPackageName();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        // Setup can be started only while it has not succeeded, and never after dispose.
        if (mSetupDone || mDisposed) {
            throw new IllegalStateException("Billing is already set up or disposed.");
        }
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // A connection that arrives after dispose is ignored, and the setup listener is
                // not called.
                if (mDisposed) {
                    return;
                }
                mService = IInAppBillingService.Stub.asInterface(binder);
                int response;
                try {
                    // A null interface counts as billing unavailable (3), the same code a failed
                    // bind reports.
                    response = mService == null ? BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE
                            : mService.isBillingSupported(API_VERSION, mPackageName, ITEM_TYPE_SUBS);
                } catch (RemoteException e) {
                    response = IABHELPER_REMOTE_EXCEPTION;
                }
                // Any code other than 0, including -1001 from a remote exception, leaves setup
                // undone, so a later query or purchase throws IllegalStateException.
                mSetupDone = response == BILLING_RESPONSE_RESULT_OK;
                logDebug("Setup finished, response " + response);
                listener.onIabSetupFinished(new IabResult(response,
                        mSetupDone ? "Setup successful." : "Billing service or subscriptions unavailable."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
        };
        // The intent names the store's package, so the bind can only reach the store's billing
        // service.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // When bindService returns false, no connection will follow. The listener is told at once,
        // on the calling thread, with code 3. mServiceConn is cleared so dispose does not unbind a
        // connection that never existed.
        if (!mContext.bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE)) {
            mServiceConn = null;
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        // This short form asks only for owned subscriptions, without product details.
        queryInventoryAsync(false, null, null, listener);
    }

    /**
     * Reads the owned subscriptions and, when querySkuDetails is set, the details of
     * moreSubsSkus. The app sells no one-time items, so moreItemSkus is not asked for.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, List<String> moreItemSkus,
                                    final List<String> moreSubsSkus,
                                    final QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        // Setup is checked before the operation is marked as running, so a call before setup
        // throws without blocking later calls.
        checkSetupDone("query inventory");
        startAsync("query inventory");
        final IInAppBillingService service = mService;
        // Each call starts a new thread, keeping the blocking service calls off the caller's
        // thread.
        new Thread(() -> {
            // The listener receives this inventory even when the query fails. It may be partly
            // filled with purchases read before the failing step.
            final Inventory inventory = new Inventory();
            IabResult result;
            try {
                int response = queryPurchases(service, inventory);
                // Product details are asked for only after the purchases query returned 0. The
                // response therefore reports the step that failed: for example, 6 from
                // getPurchases skips the details call and is reported as 6.
                if (response == BILLING_RESPONSE_RESULT_OK && querySkuDetails) {
                    response = querySkuDetails(service, inventory, moreSubsSkus);
                }
                result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
                        ? "Inventory refreshed." : "Inventory query failed.");
            } catch (RemoteException e) {
                result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Billing service failed: " + e);
            } catch (JSONException e) {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Bad answer of billing service: " + e);
            }
            final IabResult finalResult = result;
            // endAsync runs just before the listener, so the listener may start another operation.
            // If disposeWhenFinished was called meanwhile, the helper is disposed before the
            // listener runs.
            mMainHandler.post(() -> {
                endAsync();
                listener.onQueryInventoryFinished(finalResult, inventory);
            });
        }).start();
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener,
                                               String extraData)
            throws IabAsyncInProgressException {
        checkSetupDone("launch purchase flow");
        startAsync("launch purchase flow");
        // The request code and listener are stored before the service call, so
        // handleActivityResult can match the screen's result.
        mPurchaseRequestCode = requestCode;
        mPurchaseListener = listener;
        IabResult failure;
        try {
            Bundle buy = mService.getBuyIntent(API_VERSION, mPackageName, sku, ITEM_TYPE_SUBS, extraData);
            int response = getResponseCode(buy);
            // A null bundle makes getResponseCode return -1002, and buyIntent stays null.
            PendingIntent buyIntent = buy == null ? null : buy.getParcelable(BUY_INTENT);
            if (response == BILLING_RESPONSE_RESULT_OK && buyIntent != null) {
                logDebug("Opening purchase screen for " + sku);
                // Opening the screen ends this call but not the operation. mRunning stays set
                // until handleActivityResult receives this request code.
                act.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
            // Code 0 without a PendingIntent becomes -1002, so a failure never reads as success.
            // Any other code passes through; for example, 7 is reported as 7.
            failure = new IabResult(response == BILLING_RESPONSE_RESULT_OK ? IABHELPER_BAD_RESPONSE : response,
                    "Unable to buy " + sku + ".");
        } catch (RemoteException e) {
            failure = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Billing service failed: " + e);
        } catch (IntentSender.SendIntentException e) {
            failure = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Could not open purchase screen: " + e);
        }
        // The listener is cleared before endAsync, so a later result with this request code is not
        // taken for this failed purchase.
        mPurchaseListener = null;
        endAsync();
        listener.onIabPurchaseFinished(failure, null);
    }

    /**
     * Takes the purchase screen's result; returns false when it is not the awaited purchase.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Another request code, or no purchase waiting, is left for the caller to handle, and
        // mRunning is not touched.
        if (requestCode != mPurchaseRequestCode || mPurchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        // The operation ends before the listener runs, so the listener can start another one. Any
        // pending disposal happens here first.
        endAsync();
        Purchase purchase = null;
        IabResult result;
        // The result code is checked first, so a closed screen reports 1 whatever response code
        // came back. For example, RESULT_CANCELED with response 7 gives 1. Null data only matters
        // when the result is OK, and then yields -1002.
        int response = data == null ? IABHELPER_BAD_RESPONSE : getResponseCode(data.getExtras());
        if (resultCode != Activity.RESULT_OK) {
            result = new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase screen closed without a purchase.");
        } else if (response != BILLING_RESPONSE_RESULT_OK) {
            result = new IabResult(response, "Purchase failed.");
        } else {
            // json may be null. verifySignature returns false for null, so the purchase is refused
            // with -1003.
            String json = data.getStringExtra(INAPP_PURCHASE_DATA);
            try {
                if (verifySignature(json, data.getStringExtra(INAPP_DATA_SIGNATURE))) {
                    purchase = new Purchase(json);
                }
            } catch (JSONException e) {
                Log.e(TAG, "Bad purchase data: " + e);
            }
            result = purchase != null ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Purchase successful.")
                    : new IabResult(IABHELPER_VERIFICATION_FAILED, "Purchase refused: its signature check failed.");
        }
        listener.onIabPurchaseFinished(result, purchase);
        return true;
    }

    /**
     * Unbinds the service now, or once the asynchronous operation in progress ends.
     */
    public void disposeWhenFinished() {
        // While an operation runs, including a purchase screen that is still open, disposal waits
        // for endAsync.
        if (mRunning != null) {
            mDisposeWhenDone = true;
        } else {
            dispose();
        }
    }

    private void dispose() {
        // Unbinding happens only when a bind succeeded. A failed bind has already cleared the
        // connection.
        if (mServiceConn != null) {
            mContext.unbindService(mServiceConn);
        }
        mServiceConn = null;
        mService = null;
        mSetupDone = false;
        // Disposal is permanent: startSetup throws from now on.
        mDisposed = true;
        mPurchaseListener = null;
    }

    private int queryPurchases(IInAppBillingService service, Inventory inventory)
            throws RemoteException, JSONException {
        String token = null;
        // The first request sends a null token. Each reply may carry a continuation token for the
        // next page, and the loop stops when it is null or empty. For example, a page with token
        // "t" followed by a page without one takes two calls.
        do {
            Bundle owned = service.getPurchases(API_VERSION, mPackageName, ITEM_TYPE_SUBS, token);
            int response = getResponseCode(owned);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return response;
            }
            ArrayList<String> data = owned.getStringArrayList(INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatures = owned.getStringArrayList(INAPP_DATA_SIGNATURE_LIST);
            // Missing or unequal lists give -1002. Purchases added from earlier pages stay in the
            // inventory.
            if (data == null || signatures == null || data.size() != signatures.size()) {
                return IABHELPER_BAD_RESPONSE;
            }
            for (int i = 0; i < data.size(); i++) {
                // Each purchase is checked on its own. A bad signature drops only that purchase,
                // and the query still succeeds.
                if (verifySignature(data.get(i), signatures.get(i))) {
                    inventory.addPurchase(new Purchase(data.get(i)));
                } else {
                    Log.w(TAG, "Refused an owned purchase whose signature check failed: " + data.get(i));
                }
            }
            token = owned.getString(INAPP_CONTINUATION_TOKEN);
        } while (!TextUtils.isEmpty(token));
        return BILLING_RESPONSE_RESULT_OK;
    }

    private int querySkuDetails(IInAppBillingService service, Inventory inventory, List<String> skus)
            throws RemoteException, JSONException {
        // With no SKUs to ask about, the result is success and the service is not called.
        if (skus == null || skus.isEmpty()) {
            return BILLING_RESPONSE_RESULT_OK;
        }
        Bundle query = new Bundle();
        // The SKUs are copied into a new ArrayList, since putStringArrayList takes an ArrayList.
        query.putStringArrayList(ITEM_ID_LIST, new ArrayList<>(skus));
        Bundle details = service.getSkuDetails(API_VERSION, mPackageName, ITEM_TYPE_SUBS, query);
        int response = getResponseCode(details);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            return response;
        }
        ArrayList<String> list = details.getStringArrayList(DETAILS_LIST);
        if (list == null) {
            return IABHELPER_BAD_RESPONSE;
        }
        for (String json : list) {
            // Bad JSON in any item throws JSONException. The worker reports it as -1002, and
            // details added before that item stay in the inventory.
            inventory.addSkuDetails(new SkuDetails(json));
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    // The service leaves RESPONSE_CODE out on success, and sends it as an int or a long.
    private static int getResponseCode(Bundle bundle) {
        // A null bundle counts as a bad response (-1002).
        if (bundle == null) {
            return IABHELPER_BAD_RESPONSE;
        }
        Object code = bundle.get(RESPONSE_CODE);
        if (code == null) {
            return BILLING_RESPONSE_RESULT_OK;
        }
        // For example, a Long 7 becomes 7, while a non-numeric value such as a String becomes
        // -1002.
        return code instanceof Number ? ((Number) code).intValue() : IABHELPER_BAD_RESPONSE;
    }

    // Checks the service's SHA1withRSA signature of the purchase JSON against the app's public key.
    private boolean verifySignature(String data, String signature) {
        // A missing purchase JSON or signature fails the check.
        if (data == null || signature == null) {
            return false;
        }
        try {
            // The key is decoded and parsed on every call. Text that is not valid Base64 throws
            // IllegalArgumentException, which is caught below as a failed check.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(keySpec));
            // The signature covers the UTF-8 bytes of the JSON exactly as received, so the string
            // must not be re-serialized before this check.
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e(TAG, "Signature check failed: " + e);
            return false;
        }
    }

    private void checkSetupDone(String operation) {
        if (!mSetupDone) {
            throw new IllegalStateException("Billing is not set up; can't " + operation + ".");
        }
    }

    private void startAsync(String operation) throws IabAsyncInProgressException {
        // A second operation started before endAsync throws and leaves the running one's name
        // unchanged.
        if (mRunning != null) {
            throw new IabAsyncInProgressException("Can't " + operation + " while " + mRunning + " is in progress.");
        }
        mRunning = operation;
    }

    private void endAsync() {
        mRunning = null;
        // A disposal deferred by disposeWhenFinished happens here, as soon as the operation ends.
        if (mDisposeWhenDone) {
            dispose();
        }
    }

    private void logDebug(String message) {
        if (mDebugLog) {
            Log.d(TAG, message);
        }
    }
}

/*
 * Tests the subscription screen and its billing helper. bindStandIn resolves the billing bind
 * intent to an in-process BillingService, whose static OWNED lists say which purchases it reports.
 * own adds a purchase signed with an RSA key, and setKey gives the screen's helper the public key
 * that verification uses. A purchase counts only when the two key pairs match. open only creates
 * the activity, so the key and repository can be changed before show runs the rest of the
 * lifecycle. clearOwned empties the static lists after each test so purchases do not leak into the
 * next.
 */
package workout.fitness.weightlossapp.screen.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.BillingService;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import workout.fitness.weightlossapp.Host;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.main.MainActivity;
import workout.fitness.weightlossapp.screen.subscribe.purchase.IabHelper;
import workout.fitness.weightlossapp.screen.subscribe.purchase.IabResult;

@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearOwned() {
        BillingService.OWNED_PURCHASES.clear();
        BillingService.OWNED_SIGNATURES.clear();
    }

    /** The host's part: the billing intent resolves to the stand-in service. */
    private void bindStandIn() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        // Robolectric answers bindService for this intent with the given component and the binder
        // returned by the service's onBind.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.android.vending", BillingService.class.getName()),
                Robolectric.setupService(BillingService.class).onBind(intent));
    }

    /**
     * Only create runs here; changes to mHelper or the repository must happen before show calls
     * start.
     */
    private ActivityController<SubscribeActivity> open(boolean main) {
        return Robolectric.buildActivity(SubscribeActivity.class,
                new Intent(app, SubscribeActivity.class).putExtra("main", main)).create();
    }

    private static SubscribeActivity show(ActivityController<SubscribeActivity> controller) {
        // postCreate(null) follows start, as in a real launch with no saved state.
        return controller.start().postCreate(null).resume().visible().get();
    }

    private static DataRepository repository(SubscribeActivity activity) {
        // Read by reflection because the field is not reachable from the test.
        return ReflectionHelpers.getField(activity, "mDataRepository");
    }

    private static KeyPair keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // Each call makes a new 1024-bit pair, so two calls give keys that cannot verify each
        // other's signatures.
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    /** Test code makes the stand-in answer paid: a subscription owned, signed by the seller. */
    private static void own(KeyPair seller, String sku) throws Exception {
        String json = "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token\"}";
        // The signature covers the UTF-8 bytes of exactly this JSON string; a purchase whose text
        // differed from what was signed would not verify.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(seller.getPrivate());
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        // The two lists are kept in step: signature i belongs to purchase i, so both adds must
        // happen together and in this order.
        BillingService.OWNED_PURCHASES.add(json);
        BillingService.OWNED_SIGNATURES.add(Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
    }

    /** Replaces the app's placeholder key on the screen's billing helper. */
    private static void setKey(SubscribeActivity activity, KeyPair keys) {
        // The public key is stored as its X.509 encoding in Base64 without line breaks.
        ReflectionHelpers.setField(ReflectionHelpers.getField(activity, "mHelper"), "mSignatureBase64",
                Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutBillingServiceGoesOnToMainFromSplashOrFinishesFromSettings() {
        // With no billing service bound, setup fails. When opened from the splash (main true) the
        // screen starts MainActivity; when opened from settings it only finishes.
        SubscribeActivity fromSplash = show(open(true));
        Host.waitFor(fromSplash::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(fromSplash).getNextStartedActivity().getComponent().getClassName());

        SubscribeActivity fromSettings = show(open(false));
        Host.waitFor(fromSettings::isFinishing);
        assertNull(shadowOf(fromSettings).getNextStartedActivity());
    }

    @Test
    public void standInShowsPricesRefusesAForeignSignatureAndAPurchaseEndsUnpaid() throws Exception {
        bindStandIn();
        // The purchase is signed with one pair while the helper gets a different one at the next
        // step, so its signature must be refused.
        own(keys(), "sub_year");
        ActivityController<SubscribeActivity> controller = open(false);
        setKey(controller.get(), keys());
        // A saved subscription is set beforehand so that the check at the end shows it is cleared
        // when no verified purchase is found.
        repository(controller.get()).saveSubscribe(true);
        SubscribeActivity activity = show(controller);
        View main = activity.findViewById(R.id.llMain);
        Host.waitFor(() -> main.getVisibility() == View.VISIBLE);

        // Both prices are the ones the bound service reports for the yearly and monthly items.
        assertEquals("$1.99/year", text(activity, R.id.tvYear));
        assertEquals("$1.99/month", text(activity, R.id.tvMonth));
        assertTrue(text(activity, R.id.tvText).contains("for $1.99/month or $1.99/year."));
        assertFalse(repository(activity).isSubscribe());

        // The purchase flow started here ends without a payment, so the screen stays open and the
        // close button stays visible.
        activity.findViewById(R.id.btnSubscribeMonth).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivClose).getVisibility());
        assertFalse(repository(activity).isSubscribe());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidSubscriptionIsSavedAndTheScreenFinishes() throws Exception {
        bindStandIn();
        KeyPair seller = keys();
        // The same pair signs the purchase and supplies the helper's key, so verification passes,
        // the subscription is saved and the screen finishes with RESULT_OK.
        own(seller, "sub_month");
        ActivityController<SubscribeActivity> controller = open(false);
        setKey(controller.get(), seller);
        SubscribeActivity activity = show(controller);
        Host.waitFor(activity::isFinishing);
        assertTrue(repository(activity).isSubscribe());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void helperRunsOneAsyncOperationAtATime() throws Exception {
        bindStandIn();
        // The key is never used here, since these calls verify no purchase.
        IabHelper helper = new IabHelper(app, "key");
        IabResult[] results = new IabResult[2];
        helper.startSetup(result -> results[0] = result);
        Host.waitFor(() -> results[0] != null);
        assertTrue(results[0].isSuccess());

        helper.queryInventoryAsync((result, inventory) -> results[1] = result);
        // A second query while the first is still running is refused with
        // IabAsyncInProgressException.
        assertThrows(IabHelper.IabAsyncInProgressException.class,
                () -> helper.queryInventoryAsync((result, inventory) -> { }));
        Host.waitFor(() -> results[1] != null);
        assertTrue(results[1].isSuccess());
        // The result is cleared and a third query is started; it completes, which shows the
        // in-progress mark is released once the first query ends.
        results[1] = null;
        helper.queryInventoryAsync((result, inventory) -> results[1] = result);
        Host.waitFor(() -> results[1] != null);
    }
}

/*
 * What an inventory query found: product details and owned purchases, each by SKU.
 */
package workout.fitness.weightlossapp.screen.subscribe.purchase;

import java.util.HashMap;
import java.util.Map;

/**
 * Both maps are keyed by the SKU read from each item's JSON, so a second entry for the same SKU
 * replaces the first. The getters return null for an unknown SKU.
 */
public class Inventory {

    private final Map<String, SkuDetails> mSkuDetails = new HashMap<>();
    private final Map<String, Purchase> mPurchases = new HashMap<>();

    public SkuDetails getSkuDetails(String sku) {
        return mSkuDetails.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return mPurchases.get(sku);
    }

    /**
     * The adders are package-private, so only code in this package, such as IabHelper's queries,
     * fills an inventory.
     */
    void addSkuDetails(SkuDetails details) {
        mSkuDetails.put(details.getSku(), details);
    }

    void addPurchase(Purchase purchase) {
        mPurchases.put(purchase.getSku(), purchase);
    }
}

/*
 * The store's description of one product, read from the JSON that the billing service returns in
 * its DETAILS_LIST.
 */
package workout.fitness.weightlossapp.screen.subscribe.purchase;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final String mSku;
    private final String mPrice;

    public SkuDetails(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        mSku = o.getString("productId");
        mPrice = o.optString("price");
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }
}

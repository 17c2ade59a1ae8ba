/*
 * One purchase the user owns, read from the purchase JSON that the billing service signed.
 */
package workout.fitness.weightlossapp.screen.subscribe.purchase;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    private final String mSku;
    private final String mOriginalJson;

    public Purchase(String json) throws JSONException {
        mOriginalJson = json;
        mSku = new JSONObject(json).getString("productId");
    }

    public String getSku() {
        return mSku;
    }

    @Override
    public String toString() {
        return "Purchase: " + mOriginalJson;
    }
}

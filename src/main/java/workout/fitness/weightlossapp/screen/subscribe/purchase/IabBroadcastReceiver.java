/*
 * Receives the store's "com.android.vending.billing.PURCHASES_UPDATED" broadcast (sent when the
 * user's purchases change outside the app) and tells its listener.
 */
package workout.fitness.weightlossapp.screen.subscribe.purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    private final IabBroadcastListener mListener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mListener.receivedBroadcast();
    }
}

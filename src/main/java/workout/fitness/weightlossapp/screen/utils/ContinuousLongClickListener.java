/*
 * Turns a held press into repeated callbacks: when the platform reports a long press, a runnable
 * gives haptic feedback, runs the given listener and reschedules itself every delay milliseconds
 * (100). Lifting the finger, or a cancelled touch, removes the pending repeat.
 */
package workout.fitness.weightlossapp.screen.utils;

import android.os.Handler;
import android.os.Message;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public class ContinuousLongClickListener implements View.OnTouchListener, View.OnLongClickListener {
    public static final int WHAT = 264776257;
    private final Handler handler;
    private final View.OnLongClickListener onLongClickListener;
    private int delay;

    public ContinuousLongClickListener(@NonNull View view, @NonNull View.OnLongClickListener clickListener) {
        onLongClickListener = clickListener;
        delay = 100;
        handler = new Handler();
        view.setOnLongClickListener(this);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onLongClick(View view) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                onLongClickListener.onLongClick(view);
                // The repeat goes out as a message tagged WHAT so onTouch can cancel it by that
                // tag.
                Message msg = Message.obtain(handler, this);
                msg.what = WHAT;
                handler.sendMessageDelayed(msg, delay);
            }
        });
        // True consumes the long press, so the view does not also get a click on release.
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            handler.removeMessages(WHAT);
        }
        return false;
    }
}

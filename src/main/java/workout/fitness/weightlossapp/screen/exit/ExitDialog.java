/*
 * Shows a non-cancelable exit confirmation dialog whose two buttons report back to the hosting
 * context through OnDialogListener. onAttach requires the host to implement the listener and
 * stores it, onCreateView inflates the layout and binds the click handler via ButterKnife, and
 * onDetach clears the reference, so clicks reach the listener while the fragment is attached. Each
 * resume logs a screen event to AppMetrica.
 */
package workout.fitness.weightlossapp.screen.exit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import workout.fitness.weightlossapp.R;

public class ExitDialog extends DialogFragment {

    public static final String TAG = ExitDialog.class.getSimpleName();

    private OnDialogListener mListener;

    private Context mContext;

    public interface OnDialogListener {
        void continueClick();
        void exitClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the ImageDialog theme here in onCreate, because the style must be set before the
        // dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.ImageDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_exit, container, false);
        ButterKnife.bind(this, root);
        // Back presses and outside touches cannot close the dialog, so the user has to pick one of
        // the two buttons.
        setCancelable(false);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        YandexMetrica.reportEvent("Exit Screen");
    }

    @OnClick({R.id.btnContinue, R.id.btnExit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                // Continue dismisses the dialog before notifying the listener, while exit only
                // notifies and leaves closing to the host.
                dismiss();
                mListener.continueClick();
                break;
            case R.id.btnExit:
                mListener.exitClick();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDialogListener) {
            mContext = context;
            mListener = (OnDialogListener) context;
        } else {
            // A host that does not implement the listener fails at attach time rather than on the
            // first click.
            throw new RuntimeException(context.toString() + " must implement OnDialogListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        mListener = null;
    }
}

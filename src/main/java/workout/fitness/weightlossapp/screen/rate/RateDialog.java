/*
 * Shows a title-less rating prompt with Rate and Cancel buttons. Each time it comes to the
 * foreground it reports a "Rate Screen" analytics event. The hosting activity must implement
 * OnDialogListener: onAttach stores it, onClick forwards Rate presses to it, and onDetach drops
 * it.
 */
package workout.fitness.weightlossapp.screen.rate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import workout.fitness.weightlossapp.R;

public class RateDialog extends DialogFragment {

    public static final String TAG = "RateDialog";

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the dialog is attached
     * to its host.
     */
    private OnDialogListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate, null);
        // Wires both buttons to onClick through the matching binding class.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.btnCancel, R.id.btnRate})
    public void onClick(View view) {
        switch (view.getId()) {
            // Rate only notifies the host and leaves the dialog open, so closing it after a rate
            // action is up to the host.
            case R.id.btnRate:
                mListener.onRateClick();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        YandexMetrica.reportEvent("Rate Screen");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDialogListener) {
            mListener = (OnDialogListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnDialogListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnDialogListener {
        void onRateClick();
    }
}

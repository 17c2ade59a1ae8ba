/*
 * Shows a title-less dialog built from the dialog_inst layout and reports an analytics event each
 * time it resumes. It sends its two clickable views to onClick: the close view dismisses the
 * dialog and the subscribe view calls back into the hosting context. The host must implement
 * OnDialogListener, which onAttach checks and stores and onDetach clears, so clicks are forwarded
 * only while the dialog is attached.
 */
package workout.fitness.weightlossapp.screen.inst;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import workout.fitness.weightlossapp.R;

public class InstDialog extends DialogFragment {

    public static final String TAG = "InstDialog";

    private OnDialogListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_inst, null);
        // Binding is what routes taps on ivClose and rlSubscribe to onClick below.
        ButterKnife.bind(this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the dialog reports the event again.
        YandexMetrica.reportEvent("Instagramm Screen");
    }

    @OnClick({R.id.ivClose, R.id.rlSubscribe})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;

            case R.id.rlSubscribe:
                // mListener is the host stored in onAttach.
                mListener.onOpenInstagramClick();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDialogListener) {
            mListener = (OnDialogListener) context;
        } else {
            // Fails at attach time rather than on the first subscribe tap.
            throw new RuntimeException(context.toString()
                    + " must implement OnDialogListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnDialogListener {
        void onOpenInstagramClick();
    }
}

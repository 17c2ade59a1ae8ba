/*
 * Edits one stored body measurement (current weight, target weight or height) as a number plus a
 * unit. The factory stores the measurement kind in the arguments. onCreateDialog reads the saved
 * "value unit" string from the repository and splits it into the edit field and a two-way unit
 * toggle. onClick joins the two back together and saves them. mActiveMeasure is the toggle state
 * shared by switchActive and the save path. The host activity must implement OnDialogListener,
 * which is notified after each successful save.
 */
package workout.fitness.weightlossapp.screen.parameter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;

public class ParameterDialog extends DialogFragment {

    public interface OnDialogListener {
        void onSaveValue();
    }

    public static final String TAG = ParameterDialog.class.getSimpleName();

    /**
     * Argument key for the measurement kind; its value is expected to be WEIGHT, TARGET_WEIGHT or
     * HEIGHT.
     */
    public static final String EXTRA_TYPE = "type";

    @BindView(R.id.tvFirst)
    TextView mTvFirst;

    @BindView(R.id.tvSecond)
    TextView mTvSecond;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.etParameter)
    EditText mEtParameter;

    /**
     * Selected unit: 1 means the first toggle (Kg or sm), and any other value means the second (lb
     * or ft). It is set from the stored text and by toggle taps.
     */
    private int mActiveMeasure = 1;

    public static final int WEIGHT = 1;
    public static final int TARGET_WEIGHT = 2;
    public static final int HEIGHT = 3;

    private int mType = WEIGHT;

    @Inject
    DataRepository mRepository;
    private Context mContext;
    private OnDialogListener mListener;

    /**
     * Passes the kind through the fragment arguments, which the framework keeps when it re-creates
     * the fragment, rather than through a field.
     */
    public static ParameterDialog newInstance(int type) {

        ParameterDialog f = new ParameterDialog();

        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        f.setArguments(args);

        return f;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog. Injecting in the
        // same step makes mRepository ready when onCreateDialog reads it.
        setStyle(STYLE_NO_FRAME, R.style.MyDialog);
        App.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_parameter, null);
        ButterKnife.bind(this, view);

        // A kind other than the three constants matches no case below, which leaves the title,
        // field and toggles unset.
        mType = getArguments().getInt(EXTRA_TYPE);

        String v;

        switch (mType) {
            case WEIGHT:
            case TARGET_WEIGHT:
                if (mType == WEIGHT) {
                    v = mRepository.getWeight();
                    mTvTitle.setText(R.string.parameter_current_weight);
                } else {
                    v = mRepository.getTargetWeight();
                    mTvTitle.setText(R.string.parameter_target_weight);
                }
                // Stored text is "number unit". For "72.5 Kg" the field gets "72.5" and the unit
                // part selects toggle 1; any unit other than Kg selects toggle 2.
                mEtParameter.setText(v.split(" ")[0]);
                if (v.split(" ")[1].equals("Kg")){
                    mActiveMeasure = 1;
                } else {
                    mActiveMeasure = 2;
                }

                switchActive();

                mTvFirst.setText(R.string.parameter_kg);
                mTvSecond.setText(R.string.parameter_lb);
                break;
            case HEIGHT:
                v = mRepository.getHeight();

                mTvTitle.setText(R.string.parameter_height);

                mEtParameter.setText(v.split(" ")[0]);

                // Same split as for weight: "170.0 sm" selects toggle 1, and any other unit
                // selects toggle 2.
                if (v.split(" ")[1].equals("sm")){
                    mActiveMeasure = 1;
                } else {
                    mActiveMeasure = 2;
                }

                switchActive();

                mTvFirst.setText(R.string.parameter_sm);
                mTvSecond.setText(R.string.parameter_ft);
                break;
        }

        // Posted to the view's queue so it runs after the dialog is built, which moves the caret
        // past the prefilled number.
        mEtParameter.post(() -> mEtParameter.setSelection(mEtParameter.getText().toString().length()));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }

    /**
     * Tapping a unit only changes the selection and the highlight; the number in the field is not
     * converted.
     */
    @OnClick({R.id.tvFirst, R.id.tvSecond})
    public void onActiveClick(View v) {
        switch (v.getId()){
            case R.id.tvFirst:
                mActiveMeasure = 1;
                break;
            case R.id.tvSecond:
                mActiveMeasure = 2;
                break;
        }
        switchActive();
    }

    /**
     * The selected toggle gets the crimson background and the other gets the light blue one.
     */
    private void switchActive() {
        if (mActiveMeasure == 1) {
            mTvFirst.setBackgroundResource(R.drawable.bg_crimson_with_radius);
            mTvSecond.setBackgroundResource(R.drawable.bg_blue_light_with_radius);
        } else {
            mTvSecond.setBackgroundResource(R.drawable.bg_crimson_with_radius);
            mTvFirst.setBackgroundResource(R.drawable.bg_blue_light_with_radius);
        }
    }

    @OnClick({R.id.btnCancel, R.id.btnSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnSave:
                double value;
                String s;
                switch (mType) {
                    case WEIGHT:
                    case TARGET_WEIGHT:
                        s = mEtParameter.getText().toString();
                        // Empty input saves 0; text that is not a number, such as a lone
                        // point, saves nothing and leaves the dialog open.
                        try {
                            value = TextUtils.isEmpty(s) ? 0 : Double.valueOf(s);
                        } catch (NumberFormatException e) {
                            return;
                        }

                        // The double is joined with the unit. Typing "80" with lb selected saves
                        // "80.0 lb", and an empty field with Kg selected saves "0.0 Kg".
                        s = value + " " + (mActiveMeasure == 1 ? "Kg" : "lb");

                        if (mType == WEIGHT){
                            mRepository.saveWeight(s);
                        } else {
                            mRepository.saveTargetWeight(s);
                        }
                        break;
                    case HEIGHT:
                        // Parsed the same way as weight: empty input gives 0, and unparsable text
                        // returns early without saving or closing.
                        s = mEtParameter.getText().toString();
                        try {
                            value = TextUtils.isEmpty(s) ? 0 : Double.valueOf(s);
                        } catch (NumberFormatException e) {
                            return;
                        }

                        s = value + " " + (mActiveMeasure == 1 ? "sm" : "ft");
                        mRepository.saveHeight(s);
                        break;
                }

                // Reached only after a save. A parse failure has already returned, so the host is
                // not notified in that case.
                mListener.onSaveValue();
                dismiss();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time if the host activity lacks the callback, rather than at the first
        // save.
        if (!(context instanceof OnDialogListener)) {
            throw new RuntimeException(context.toString() + " must implement OnDialogListener");
        }

        mContext = context;
        mListener = (OnDialogListener) mContext;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drops the host references so the dialog holds no activity once it is detached.
        mContext = null;
        mListener = null;
    }
}

/*
 * Shows a walkthrough page whose three labels open a ParameterDialog of the matching kind.
 * ButterKnife attaches the tap handling in onCreateView. onClick then maps the tapped view's id to
 * a dialog type and shows the dialog under this fragment's child fragment manager.
 */
package workout.fitness.weightlossapp.screen.profile_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.screen.parameter.ParameterDialog;

/**
 * Third walkthrough page: weight, target weight and height labels, each opening ParameterDialog.
 * The dialog saves the value itself and reports to the hosting activity, which must implement
 * ParameterDialog.OnDialogListener.
 */
public class ProfileDetailsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_details, container, false);
        // Binding has to run on the inflated view before it is returned, because the click
        // listeners are attached here.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tvWeight, R.id.tvTargetWeight, R.id.tvHeight})
    public void onClick(View view) {
        int type;
        switch (view.getId()) {
            case R.id.tvTargetWeight:
                type = ParameterDialog.TARGET_WEIGHT;
                break;
            case R.id.tvHeight:
                type = ParameterDialog.HEIGHT;
                break;
            // Any id other than the two above, including tvWeight, falls to the weight dialog. An
            // id added to @OnClick without its own case here would also open the weight dialog.
            default:
                type = ParameterDialog.WEIGHT;
                break;
        }
        // All three dialog types are shown under the same tag.
        ParameterDialog.newInstance(type).show(getChildFragmentManager(), ParameterDialog.TAG);
    }
}

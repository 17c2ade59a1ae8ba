/*
 * Inflates fragment_problem as the fragment's whole view and keeps no state.
 */
package workout.fitness.weightlossapp.screen.problem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import workout.fitness.weightlossapp.R;

/**
 * First walkthrough page: a static introduction with no controls of its own.
 */
public class ProblemFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would make it a child of the container too early.
        return inflater.inflate(R.layout.fragment_problem, container, false);
    }
}

/*
 * Supplies the four onboarding fragments by position: ProblemFragment, ActiveFragment,
 * ProfileDetailsFragment and TimeFragment. getItem builds a new instance on each call.
 * FragmentPagerAdapter keeps the fragments it has added in the FragmentManager and calls getItem
 * only for positions it has not created yet.
 */
package workout.fitness.weightlossapp.screen.walkthrough;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import workout.fitness.weightlossapp.screen.active.ActiveFragment;
import workout.fitness.weightlossapp.screen.problem.ProblemFragment;
import workout.fitness.weightlossapp.screen.profile_details.ProfileDetailsFragment;
import workout.fitness.weightlossapp.screen.time.TimeFragment;

public class WalkthroughPagerAdapter extends FragmentPagerAdapter {

    WalkthroughPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment;
        switch (i) {
            case 1:
                fragment = new ActiveFragment();
                break;
            case 2:
                fragment = new ProfileDetailsFragment();
                break;
            case 3:
                fragment = new TimeFragment();
                break;
            // Covers position 0 and any index outside 1 to 3.
            default:
                fragment = new ProblemFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Four pages, matching the indicator count and the Next bound of 3 in WalkthroughActivity.
        return 4;
    }
}

/*
 * Enumerates the warm-up routines, each with an id, a background drawable, a title string
 * resource, a premium flag and two counts that are 5 and 10 for every constant. The repository's
 * getWarmUpDay switch maps each constant to a fixed slice of the warm_up_array resource.
 */
package workout.fitness.weightlossapp.model;

import java.io.Serializable;

import workout.fitness.weightlossapp.R;

public enum WarmUp implements Serializable {
    /**
     * Ids 1 to 5 follow declaration order, and history titles are looked up as values()[courseId -
     * 1], so the order must stay matched to the ids.
     */
    BEFORE_RUNNING(1, R.drawable.bg_before_running, R.string.warm_up_before, false, 5, 10),
    AFTER_RUNNING(2, R.drawable.bg_after_running, R.string.warm_up_after, false, 5, 10),
    WAIST(3, R.drawable.bg_waist, R.string.warm_up_waist, true, 5, 10),
    DREAM(4, R.drawable.bg_dream, R.string.warm_up_dream, true, 5, 10),
    MORNING(5, R.drawable.bg_morning, R.string.warm_up_morning, true, 5, 10);

    private final int mId;
    private final int mBgResId;
    private int mTitleStringId;
    private final boolean mIsPremium;
    private final int mMin;
    private final int mCount;

    WarmUp(int id, int bgResId, int titleStringId, boolean isPremium, int min, int count) {
        mId = id;
        mBgResId = bgResId;
        mTitleStringId = titleStringId;
        mIsPremium = isPremium;
        mMin = min;
        mCount = count;
    }

    public int getId() {
        return mId;
    }

    public int getBgResId() {
        return mBgResId;
    }

    public int getTitleStringId() {
        return mTitleStringId;
    }

    public boolean isPremium() {
        return mIsPremium;
    }

    public int getMin() {
        return mMin;
    }

    public int getCount() {
        return mCount;
    }
}

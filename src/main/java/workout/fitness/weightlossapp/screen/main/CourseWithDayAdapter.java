/*
 * Feeds a RecyclerView with a statistics header at position 0, followed by one course card per
 * CourseWithLastDay, where adapter position p shows array element p-1. The two dataSetChanched
 * overloads replace either the course array or the statistics and redraw every row. Card taps all
 * pass through one shared listener that reads the item back from the view's tag. Header taps call
 * onCalendarClick. The header row is present even before any data arrives.
 */
package workout.fitness.weightlossapp.screen.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Course;
import workout.fitness.weightlossapp.model.CourseWithLastDay;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.model.DayMonth;
import workout.fitness.weightlossapp.model.Statistics;
import workout.fitness.weightlossapp.screen.utils.Images;

class CourseWithDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int HEADER = 1;

    private final OnItemClick mOnItemClick;
    /**
     * One listener instance serves every card; it relies on onBindViewHolder setting the tag
     * before it attaches this listener.
     */
    private final View.OnClickListener mInternalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CourseWithLastDay item = (CourseWithLastDay) v.getTag();
            mOnItemClick.onItemClick(item);
        }
    };
    private CourseWithLastDay[] mCourseWithLastDays = null;
    private Statistics mStatistics = null;

    CourseWithDayAdapter(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;

        // An empty array makes getItemCount return 1 (the header only) until courses arrive.
        mCourseWithLastDays = new CourseWithLastDay[0];
    }

    /**
     * The array must not be null, because getItemCount reads its length.
     */
    void dataSetChanched(CourseWithLastDay[] courseWithLastDays) {
        mCourseWithLastDays = courseWithLastDays;
        // A full refresh also rebinds the header row.
        notifyDataSetChanged();
    }

    void dataSetChanched(Statistics statistics) {
        mStatistics = statistics;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so position 0 always gets the statistics layout.
        if (viewType == ITEM) {
            return new CourseWithDayHolder(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_course, parent, false)
            );
        } else {
            return new StatisticsHolder(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_statistics, parent, false)
            );
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == HEADER) {
            ((StatisticsHolder) holder).bind(mStatistics);
        } else {
            CourseWithDayHolder holders = (CourseWithDayHolder) holder;
            // The header takes position 0, so position 3 reads element 2.
            CourseWithLastDay item = mCourseWithLastDays[position - 1];
            holders.bind(item);
            // The tag is what mInternalListener casts back to the clicked item.
            holders.itemView.setTag(item);
            holders.itemView.setOnClickListener(mInternalListener);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header: 4 courses give 5 rows.
        return mCourseWithLastDays.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return HEADER;
        return ITEM;
    }

    interface OnItemClick {
        void onItemClick(CourseWithLastDay courseWithLastDay);

        void onCalendarClick();
    }

    class StatisticsHolder extends RecyclerView.ViewHolder {

        /**
         * Indexes 0 to 6 hold the day views tvDay1 to tvDay7.
         */
        private TextView[] mTextViewDays;

        @BindView(R.id.tvExercises)
        TextView mTvExercises;

        @BindView(R.id.tvCalories)
        TextView mTvCalories;

        @BindView(R.id.tvMinutes)
        TextView mTvMinutes;

        @BindView(R.id.tvDay1)
        TextView mTvDay1;

        @BindView(R.id.tvDay2)
        TextView mTvDay2;

        @BindView(R.id.tvDay3)
        TextView mTvDay3;

        @BindView(R.id.tvDay4)
        TextView mTvDay4;

        @BindView(R.id.tvDay5)
        TextView mTvDay5;

        @BindView(R.id.tvDay6)
        TextView mTvDay6;

        @BindView(R.id.tvDay7)
        TextView mTvDay7;

        StatisticsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTextViewDays = new TextView[7];
            mTextViewDays[0] = mTvDay1;
            mTextViewDays[1] = mTvDay2;
            mTextViewDays[2] = mTvDay3;
            mTextViewDays[3] = mTvDay4;
            mTextViewDays[4] = mTvDay5;
            mTextViewDays[5] = mTvDay6;
            mTextViewDays[6] = mTvDay7;
        }

        @SuppressLint("DefaultLocale")
        void bind(Statistics statistics) {
            // Until statistics are set, the header's views are left as they are and no click
            // listener is set here.
            if (statistics == null) return;
            itemView.setOnClickListener(view -> mOnItemClick.onCalendarClick());

            Context context = itemView.getContext();
            mTvExercises.setText(String.valueOf(statistics.getExercises()));
            mTvCalories.setText(String.valueOf(statistics.getCalories()));
            mTvMinutes.setText(String.valueOf(statistics.getMinutes()));

            // Reads the first seven entries of getDays(); fewer than seven would throw
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < mTextViewDays.length; i++) {
                DayMonth dayMonth = statistics.getDays()[i];
                mTextViewDays[i].setText(String.valueOf(dayMonth.getNumber()));
                // Training days get white text on a blue circle, other days pinkBlue text in an
                // outlined circle. Both branches set both properties because views are reused.
                if (dayMonth.isTraining()) {
                    mTextViewDays[i].setTextColor(ContextCompat.getColor(context, R.color.white));
                    mTextViewDays[i].setBackgroundResource(R.drawable.blue_circle);
                } else {
                    mTextViewDays[i].setTextColor(ContextCompat.getColor(context, R.color.pinkBlue));
                    mTextViewDays[i].setBackgroundResource(R.drawable.circle_with_border);
                }
            }
        }

    }

    class CourseWithDayHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivBG)
        ImageView mIvBG;

        @BindView(R.id.tvMin)
        TextView mTvMin;

        @BindView(R.id.tvExercises)
        TextView mTvExercises;

        @BindView(R.id.tvCalories)
        TextView mTvCalories;

        @BindView(R.id.ivPremium)
        ImageView mIvPremium;

        @BindView(R.id.tvProgress)
        TextView mTvProgress;

        @BindView(R.id.progress)
        ProgressBar mProgressBar;

        @BindView(R.id.tvTitle)
        TextView mtvTitle;

        CourseWithDayHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("DefaultLocale")
        void bind(@NonNull CourseWithLastDay courseWithDay) {
            Context context = itemView.getContext();
            Course course = courseWithDay.getCourse();
            Day day = courseWithDay.getDay();

            Images.loadImageFromDrawable(mIvBG, course.getDrawableResId());

            mtvTitle.setText(course.getTitleResId());
            // Uses the default locale for the number; for example, 20 minutes becomes "20 "
            // followed by the main_min string.
            mTvMin.setText(String.format("%d %s", day.getMinutes(), context.getString(R.string.main_min)));
            mTvCalories.setText(String.format("%d %s", day.getCalories(), context.getString(R.string.main_calories)));
            mTvExercises.setText(String.format("%d %s", day.getExercises().length, context.getString(R.string.main_exercises)));

            // Visibility is set in both branches because a recycled card may keep an earlier
            // premium state.
            if (course.isPremium()) {
                mIvPremium.setVisibility(View.VISIBLE);
            } else {
                mIvPremium.setVisibility(View.GONE);
            }

            // Progress is lastDay minus one against a fixed 28. For example, lastDay 5 shows
            // "4/28" and fills the bar to 4 of 28.
            mTvProgress.setText(String.format("%d/%d %s", course.getLastDay() - 1, 28, context.getString(R.string.main_days)));
            mProgressBar.setMax(28);
            mProgressBar.setProgress(course.getLastDay() - 1);
        }

    }

}

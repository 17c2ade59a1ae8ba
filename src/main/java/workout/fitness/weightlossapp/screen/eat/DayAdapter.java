/*
 * Lists diet days as cells showing their numbers and reports which day was tapped. Each cell's
 * view carries its day number as a tag. One shared click listener reads that tag and passes it to
 * the OnItemClick callback given at construction.
 */
package workout.fitness.weightlossapp.screen.eat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import workout.fitness.weightlossapp.R;

class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnItemClick mOnItemClick;

    /**
     * Values shown in display order, one per cell; getItemCount returns its length.
     */
    private int[] mDayArray;

    DayAdapter(OnItemClick mClickListener, int[] mDayArray) {
        this.mOnItemClick = mClickListener;
        this.mDayArray = mDayArray;
    }

    /**
     * One listener serves every row. It finds the day from the view tag rather than the adapter
     * position, so it depends on onBindViewHolder setting the tag first.
     */
    private final View.OnClickListener mInternalListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int tag = (int) view.getTag();
            mOnItemClick.onItemClick(tag);
        }
    };

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_diet_day, parent, false);
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DayHolder dayHolder = ((DayHolder) holder);
        dayHolder.bind(mDayArray[position]);
        // The tag and listener are set again on every bind, because a recycled view still holds
        // the values of the day it last showed.
        dayHolder.itemView.setTag(mDayArray[position]);
        dayHolder.itemView.setOnClickListener(mInternalListener);
    }

    @Override
    public int getItemCount() {
        return mDayArray.length;
    }

    class DayHolder extends RecyclerView.ViewHolder {

        DayHolder(@NonNull View itemView) {
            super(itemView);
            mTvDay = itemView.findViewById(R.id.tvDay);
        }

        void bind(@NonNull int day) {
            mTvDay.setText(String.valueOf(day));
        }

        private TextView mTvDay;
    }

    interface OnItemClick {
        void onItemClick(int item);
    }
}

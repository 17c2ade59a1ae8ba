/*
 * Shows an array of WarmUp entries as a list of rows, each with a background image, a title and a
 * premium badge, and reports taps to an OnItemClick callback. onBindViewHolder fills the holder
 * and stores the entry as the row view's tag. One shared click listener reads that tag back, so
 * the callback gets the entry currently shown in the tapped row. The array is used as given, and
 * its length sets the item count.
 */
package workout.fitness.weightlossapp.screen.warm_up;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.WarmUp;

class WarmUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private WarmUp[] mWarmUpArray;
    private final OnItemClick mOnItemClick;

    interface OnItemClick {
        void onItemClick(WarmUp warmUp);
    }

    WarmUpAdapter(OnItemClick onItemClick, WarmUp[] warmUpArray) {
        mOnItemClick = onItemClick;
        mWarmUpArray = warmUpArray;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WarmUpHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_warm_up, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((WarmUpHolder) holder).bind(mWarmUpArray[position]);
        // The tag is reset on every bind because recycled rows are rebound to other positions, and
        // the shared listener depends on it to know which entry was tapped.
        holder.itemView.setTag(mWarmUpArray[position]);
        holder.itemView.setOnClickListener(mInternalListener);
    }

    @Override
    public int getItemCount() {
        return mWarmUpArray.length;
    }

    /**
     * One listener instance serves every row, so binding never creates a new listener per row.
     */
    private final View.OnClickListener mInternalListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            WarmUp warmUp = (WarmUp) view.getTag();
            mOnItemClick.onItemClick(warmUp);
        }
    };

    class WarmUpHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivBG)
        ImageView mIvBG;
        @BindView(R.id.tvTitle)
        TextView mtvTitle;
        @BindView(R.id.ivPremium)
        ImageView mIvPremium;

        WarmUpHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; bind relies on them being set.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("DefaultLocale")
        void bind(@NonNull WarmUp warmUp) {
            mIvBG.setImageResource(warmUp.getBgResId());
            mtvTitle.setText(warmUp.getTitleStringId());
            // GONE rather than INVISIBLE, so rows without premium leave no empty space where the
            // badge would be.
            if (warmUp.isPremium()) {
                mIvPremium.setVisibility(View.VISIBLE);
            } else {
                mIvPremium.setVisibility(View.GONE);
            }
        }
    }
}

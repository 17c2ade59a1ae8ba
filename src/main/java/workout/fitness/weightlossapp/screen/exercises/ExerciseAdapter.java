/*
 * Turns an array of exercises into RecyclerView rows, each showing an animated GIF from the app
 * assets, the exercise name and its rep count. The constructor copies the array into an internal
 * list. Binding reads an entry by position and stores it as the row's tag. One shared click
 * listener reads that tag back and passes the exercise to the caller's callback. Every position
 * uses the same single row type.
 */
package workout.fitness.weightlossapp.screen.exercises;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Exercise;

class ExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;

    /**
     * One listener serves all rows and depends on onBindViewHolder having stored the row's
     * Exercise as its tag.
     */
    private final View.OnClickListener mInternalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Exercise exercise = (Exercise) v.getTag();
            mOnItemClick.onItemClick(exercise);
        }
    };

    private final OnItemClick mOnItemClick;
    private List<Object> mObjectList = new ArrayList<>();
    private Context mContext;

    ExerciseAdapter(Context context, OnItemClick listener, Exercise[] arrays) {
        this.mContext = context;
        this.mOnItemClick = listener;
        // Arrays.asList throws NullPointerException for a null array; otherwise the element
        // references are copied, so later changes to the array do not reach the list.
        mObjectList.addAll(Arrays.asList(arrays));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new ExerciseHolder(inflater.inflate(R.layout.item_exercise, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM:
                Exercise exercise = (Exercise) mObjectList.get(position);
                ((ExerciseHolder) holder).bind(exercise);
                // The tag is set on every bind because holders are reused across positions, and a
                // stale tag would report an earlier exercise on click.
                holder.itemView.setTag(exercise);
                holder.itemView.setOnClickListener(mInternalListener);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mObjectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, so onBindViewHolder always takes the ITEM branch.
        return ITEM;
    }

    class ExerciseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.giv)
        GifImageView mGiv;

        @BindView(R.id.tvTitle)
        TextView mTvTitle;

        @BindView(R.id.tvReps)
        TextView mTvReps;


        ExerciseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(@NonNull Exercise exercise) {
            GifDrawable gifDrawable = null;
            try {
                String fileName;

                // type 2 marks a warm-up exercise
                if(exercise.getType() == 2){
                    // For example, a warm-up with id 5 loads "gifs/warm_up/5.gif", and any other
                    // type with id 5 loads "gifs/workout/5.gif".
                    fileName = "gifs/warm_up/" + exercise.getId() + ".gif";
                } else {
                    fileName = "gifs/workout/" + exercise.getId() + ".gif";
                }

                gifDrawable = new GifDrawable(itemView.getContext().getAssets(), fileName);
                mGiv.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                // A missing or unreadable asset is only logged: the GIF view is left as it was,
                // and the title and reps below are still set.
                e.printStackTrace();
            }

            mTvTitle.setText(exercise.getName());
            // Zero reps shows "-"; for example, 12 reps shows "x12".
            if (exercise.getReps() == 0) {
                mTvReps.setText("-");
            } else {
                mTvReps.setText("x" + exercise.getReps());
            }
        }


    }

    /**
     * Implemented by the host to receive the Exercise of the tapped row.
     */
    interface OnItemClick {
        void onItemClick(Exercise exercise);
    }
}

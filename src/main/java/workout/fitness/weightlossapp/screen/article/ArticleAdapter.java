/*
 * Feeds a list of Article objects into a RecyclerView, one row per article with a title, shortened
 * text and an image. The fragment pushes new data through dataSetChanged, and each row is filled
 * by ArticleHolder.bind. Each row's tag holds its article id, so one shared click listener can
 * tell the OnItemClick callback given at construction which article was tapped.
 */
package workout.fitness.weightlossapp.screen.article;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Article;
import workout.fitness.weightlossapp.screen.utils.Images;

class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: callers' lists are copied in, never kept.
     */
    private List<Article> mArticleList;
    private final OnItemClick mOnItemClick;

    ArticleAdapter(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
        mArticleList = new ArrayList<>();
    }

    void dataSetChanged(List<Article> list) {
        // Clearing before adding replaces the whole contents, and notifyDataSetChanged redraws
        // every row. An empty list leaves the view with no rows.
        mArticleList.clear();
        mArticleList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ArticleHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_article, viewGroup, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ArticleHolder articleHolder = (ArticleHolder) holder;
        articleHolder.bind(mArticleList.get(i));
        // The id goes on the row view because the shared listener receives only the view. Rows are
        // recycled, so the tag is rewritten on every bind.
        articleHolder.itemView.setTag(mArticleList.get(i).getId());
        articleHolder.itemView.setOnClickListener(mInternalListener);
    }

    /**
     * One listener serves every row. It unboxes the Integer tag set in onBindViewHolder.
     */
    private final View.OnClickListener mInternalListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = (Integer) view.getTag();
            mOnItemClick.onItemClick(id);
        }
    };


    @Override
    public int getItemCount() {
        return mArticleList.size();
    }

    class ArticleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView mIvTitle;
        @BindView(R.id.tvDesc)
        TextView mTvDesc;
        @BindView(R.id.ivImage)
        ImageView mIvImage;

        ArticleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("DefaultLocale")
        void bind(@NonNull Article article) {
            Context context = itemView.getContext();
            mIvTitle.setText(article.getTitle());
            String fullText = article.getText();
            // Keeps at most the first 130 characters: a 200-character text becomes 130 characters,
            // while a 50-character text stays whole.
            String txt = fullText.substring(0, Math.min(130, fullText.length()));
            // This is where the coloured span starts. It ends at this length plus the label length
            // plus 4 for "... ", which is the end of the string; a 130-character text with a
            // 9-character label gives the span 130 to 143 out of 143 characters.
            int lenBeforeVariable = txt.length();
            String s = context.getString(R.string.article_read);
            // The ellipsis and label are added whether or not the text was shortened.
            String stringForFormat = txt + "... " + s;
            Spannable spannable = new SpannableString(stringForFormat);
            // colour the "... " separator and the read-more label
            spannable.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#0084FF"))
                    ,
                    lenBeforeVariable,
                    lenBeforeVariable + s.length() + 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            mTvDesc.setText(spannable);
            // The image is loaded by the article's image value through the Images assets helper.
            Images.loadImageFromAssets(mIvImage, article.getImage());
        }
    }

    /**
     * Callback that receives the tapped article's id.
     */
    interface OnItemClick {
        void onItemClick(int id);
    }
}

/*
 * Shows the article list screen: a title, a RecyclerView of articles and a settings button.
 * onCreate injects the repository, onCreateView builds the adapter, and onActivityCreated
 * subscribes to the repository's article list, pushing each emitted list into that adapter. A
 * CompositeDisposable holds the subscription and is cleared in onDestroy. Tapping a row opens
 * DetailActivity for that article id; tapping settings opens SettingsActivity.
 */
package workout.fitness.weightlossapp.screen.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.detail.DetailActivity;
import workout.fitness.weightlossapp.screen.settings.SettingsActivity;

public class ArticleFragment extends Fragment implements ArticleAdapter.OnItemClick {
    @Inject
    DataRepository mRepository;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.rvArticle)
    RecyclerView mRvArticle;
    private ArticleAdapter mAdapter;
    /**
     * The host context is set in onAttach and cleared in onDetach. The layout manager and both
     * navigation paths read it, so they work only while the fragment is attached.
     */
    private Context mContext;
    private CompositeDisposable mCompositeDisposable;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onActivityCreated, which reads mRepository.
        App.getAppComponent().inject(this);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article, container, false);
        ButterKnife.bind(this, view);
        mTvTitle.setText(R.string.article);
        // The fragment itself is the row-click callback and receives article ids.
        mAdapter = new ArticleAdapter(this);
        mRvArticle.setAdapter(mAdapter);
        mRvArticle.setLayoutManager(new LinearLayoutManager(mContext));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen event to AppMetrica on every resume, not only the first.
        YandexMetrica.reportEvent("Articles Screen");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on mAdapter from onCreateView, which the fragment lifecycle runs before
        // onActivityCreated. Each emitted list replaces the adapter's contents.
        Disposable disposable = mRepository.getArticleList().subscribe(list -> {
            mAdapter.dataSetChanged(list);
        });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        mContext = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the subscription so later emissions no longer reach the adapter.
        mCompositeDisposable.clear();
    }

    @Override
    public void onItemClick(int id) {
        // The cast assumes the host is an AppCompatActivity; any other host type throws
        // ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) mContext;
        Intent intent = DetailActivity.makeIntent(activity, id);
        startActivity(intent);
    }

    @OnClick({R.id.ivSettings})
    public void onClick(View view) {
        if (view.getId() == R.id.ivSettings) {
            startActivity(new Intent(mContext, SettingsActivity.class));
        }
    }
}

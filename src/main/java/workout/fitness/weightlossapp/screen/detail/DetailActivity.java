/*
 * Shows one article chosen by an integer id from the intent. It binds the views, sets a fixed
 * screen title, asks DataRepository for the article, and fills the title, text and image when the
 * article arrives. The subscription is kept in a CompositeDisposable and cleared in onDestroy.
 * Each resume refreshes the subscription flag and reports a screen event.
 */
package workout.fitness.weightlossapp.screen.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Article;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.base.BaseActivity;
import workout.fitness.weightlossapp.screen.utils.Images;

public class DetailActivity extends BaseActivity {
    public static final String EXTRA_ID = "id";

    @Inject
    DataRepository mRepository;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.tvText)
    TextView mTvText;

    @BindView(R.id.ivImage)
    ImageView mIvImage;

    @BindView(R.id.tvTitleArticle)
    TextView mTvTitleArticle;

    private CompositeDisposable mCompositeDisposable;

    public static Intent makeIntent(AppCompatActivity appCompatActivity, int id) {
        Intent intent = new Intent(appCompatActivity, DetailActivity.class);
        intent.putExtra(EXTRA_ID, id);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);


        App.getAppComponent().inject(this);

        // If the extra is missing, the id falls back to 1.
        int id = getIntent().getIntExtra(EXTRA_ID, 1);

        mCompositeDisposable = new CompositeDisposable();

        // Views must be bound before the title is set and before the article callback can run
        // initUI.
        ButterKnife.bind(this);

        mTvTitle.setText(R.string.detail_article);

        // Keeping the disposable lets onDestroy drop the callback if the article has not arrived
        // yet.
        Disposable disposable = mRepository.getArticle(id).subscribe(article -> initUI(article));

        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Проверяем - есть  платная подписка или нет
        mIsSubscribe = mRepository.isSubscribe();

        //Отправка метрки
        YandexMetrica.reportEvent("ArticleDetail Screen");
    }

    private void initUI(Article article) {
        //Заполняем данные
        mTvTitleArticle.setText(article.getTitle());
        mTvText.setText(article.getText());
        Images.loadImageFromAssets(mIvImage, article.getImage());
    }

    @OnClick(R.id.ivBack)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing any pending load here stops initUI from writing into the views of a destroyed
        // screen.
        mCompositeDisposable.clear();
    }
}

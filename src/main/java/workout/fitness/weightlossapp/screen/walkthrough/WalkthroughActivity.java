/*
 * Runs a four-page onboarding pager with Next and Back buttons and a page indicator. mStep holds
 * the current page index and is kept in step by both the button handler and the page change
 * listener. switchUI hides Back on the first page. Pressing Next on the last page calls
 * launchMain, which updates the repository, opens MainActivity and finishes. For non-subscribers
 * it then shows an interstitial ad if one has finished loading.
 */
package workout.fitness.weightlossapp.screen.walkthrough;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.InterstitialAd;
import com.rd.PageIndicatorView;
import com.yandex.metrica.YandexMetrica;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.base.BaseActivity;
import workout.fitness.weightlossapp.screen.main.MainActivity;
import workout.fitness.weightlossapp.screen.parameter.ParameterDialog;

public class WalkthroughActivity extends BaseActivity implements ParameterDialog.OnDialogListener {

    @Inject
    DataRepository mRepository;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView mPageIndicatorView;

    @BindView(R.id.ibBack)
    ImageButton mIbBack;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Created and loaded in onCreate; only launchMain shows it.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Index of the current page; Next treats values above 3 as the end of the walkthrough.
     */
    private int mStep = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);

        setContentView(R.layout.activity_walkthrough);
        ButterKnife.bind(this);

        initAds();

        WalkthroughPagerAdapter walkthroughPagerAdapter = new WalkthroughPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(walkthroughPagerAdapter);
        // With four pages, a limit of 3 keeps every other page within range, so all four fragments
        // stay alive while paging.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes land here as well as button clicks, so mStep follows the pager however
                // the page changed.
                mPageIndicatorView.setSelection(position);
                mStep = position;
                switchUI();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // mStep is still 0 here, so the pager opens on the first page.
        mViewPager.setCurrentItem(mStep);
        // Must match the adapter's getCount of 4.
        mPageIndicatorView.setCount(4);
        mPageIndicatorView.setSelection(0);
        switchUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsSubscribe = mRepository.isSubscribe();
        YandexMetrica.reportEvent("Welcome Screen");
    }

    private void initAds() {
        initAdRequest();
        mInterstitialAd = new InterstitialAd(this);
        // mAdRequest is the inherited field that initAdRequest fills just before.
        mInterstitialAd.setAdUnitId(getString(R.string.ad_inter_onboard));
        mInterstitialAd.loadAd(mAdRequest);
    }

    private void switchUI() {
        if (mStep != 0) {
            mIbBack.setVisibility(View.VISIBLE);
        } else {
            mIbBack.setVisibility(View.GONE);
        }
    }

    private void launchMain() {
        mRepository.setLaunchNotFirst();
        startActivity(MainActivity.makeIntent(this, true));
        finish();

        // If the ad has not finished loading, nothing waits for it and no ad is shown.
        if (!mIsSubscribe && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @OnClick({R.id.btnNext, R.id.ibBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Example: on page 3, mStep becomes 4, which fails the bound check, so launchMain
                // runs instead of moving the pager.
                mStep++;
                if (mStep <= 3) {
                    mViewPager.setCurrentItem(mStep);
                } else {
                    launchMain();
                }
                break;
            case R.id.ibBack:
                // Back is hidden on page 0, so from page 2 this moves to page 1; onPageSelected
                // then syncs mStep and the button again.
                mStep--;
                mViewPager.setCurrentItem(mStep);
                break;
        }
    }

    @Override
    public void onSaveValue() {

    }
}

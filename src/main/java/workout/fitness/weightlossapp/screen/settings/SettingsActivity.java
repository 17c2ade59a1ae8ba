/*
 * Settings screen that opens the subscription, profile, privacy and break-time screens, launches
 * the store page or a mail app, and can wipe the repository after confirmation. All taps go
 * through one onClick that dispatches on the view id. The subscription state is reread from the
 * repository on every resume, which hides the premium entries for subscribers, and a "Settings
 * Screen" analytics event is reported each time.
 */
package workout.fitness.weightlossapp.screen.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.base.BaseActivity;
import workout.fitness.weightlossapp.screen.break_time.BreakTimeDialog;
import workout.fitness.weightlossapp.screen.main.MainActivity;
import workout.fitness.weightlossapp.screen.privacy.PrivacyActivity;
import workout.fitness.weightlossapp.screen.profile.ProfileActivity;
import workout.fitness.weightlossapp.screen.subscribe.SubscribeActivity;

public class SettingsActivity extends BaseActivity {

    @Inject
    DataRepository mRepository;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvPremium)
    TextView mTvPremium;
    @BindView(R.id.viewSett)
    View mViewSett;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Injection runs before any click can reach a handler that uses mRepository.
        App.getAppComponent().inject(this);

        ButterKnife.bind(this);
        mTvTitle.setText(R.string.settings_);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mIsSubscribe is inherited from BaseActivity and refreshed here, so a purchase made on
        // another screen shows up on return.
        mIsSubscribe = mRepository.isSubscribe();
        // Only the subscribed case changes visibility; otherwise the layout's own visibility
        // stands.
        if (mIsSubscribe) {
            mTvPremium.setVisibility(View.GONE);
            mViewSett.setVisibility(View.GONE);
        }
        YandexMetrica.reportEvent("Settings Screen");
    }

    public void rate() {
        // Calls setNoNeedShowRate before either link opens, so it runs even if the user backs out
        // of the store.
        mRepository.setNoNeedShowRate();
        final String packageName = getPackageName();
        // The market: link opens the store app; if nothing handles it, the same package id is
        // opened as a web page.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public void sendEmail() {
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // Recipient and subject are URI-encoded, so an app name such as "Fit App" becomes
        // subject=Fit%20App. ACTION_SENDTO with a mailto: URI limits the choice to mail apps.
        String uriText = "mailto:" + Uri.encode(getString(R.string.settings_email_send_to)) +
                "?subject=" + Uri.encode(getString(R.string.app_name));
        emailIntent.setData(Uri.parse(uriText));
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.settings_email_app_not_found), Toast.LENGTH_LONG).show();
        }
    }

    private void reset() {
        new AlertDialog.Builder(this).setTitle(R.string.settings_reset)
                .setPositiveButton(R.string.settings_ok, (dialog, id) -> {
                    mRepository.reset();
                    dialog.cancel();
                    launchMainActivity();
                })
                .setNegativeButton(R.string.settings_cancel, (dialog, id) -> dialog.cancel())
                .show();
    }

    private void launchMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("course", 1);
        // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity in the task and closes the
        // screens above it. The intent is delivered through onNewIntent instead of recreating the
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick({R.id.tvPremium, R.id.ivBack, R.id.tvProfile, R.id.tvTime, R.id.tvRate,
            R.id.tvEmail, R.id.tvPrivacy, R.id.tvReset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvPremium:
                startActivity(SubscribeActivity.makeIntent(SettingsActivity.this, false));
                break;
            case R.id.tvProfile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.tvTime:
                new BreakTimeDialog().show(getSupportFragmentManager(), BreakTimeDialog.TAG);
                break;
            case R.id.tvRate:
                rate();
                break;
            case R.id.tvEmail:
                sendEmail();
                break;
            case R.id.tvPrivacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.tvReset:
                reset();
                break;
        }
    }
}

/*
 * Shows the privacy policy bundled as an HTML asset, with tappable links, and reports an event
 * each time the screen becomes visible. onCreate binds the views, reads the whole asset into
 * memory, parses it into styled text and puts it in the text view. The back icon leaves the screen
 * through normal back handling.
 */
package workout.fitness.weightlossapp.screen.privacy;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import java.io.IOException;
import java.io.InputStream;

import workout.fitness.weightlossapp.R;

public class PrivacyActivity extends AppCompatActivity {

    private static final String TAG = PrivacyActivity.class.getSimpleName();

    @BindView(R.id.tvText)
    TextView mTvText;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);

        mTvTitle.setText(R.string.privacy_title);

        InputStream is = null;

        try {
            is = getAssets().open("privacy.htm");
            // The buffer is sized from available() and filled by a single read. The bytes are then
            // decoded with the platform default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String assetText = new String(buffer);

            Spannable s;
            // From API 24 the overload with flags is used; older versions offer only the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                s = (Spannable) Html.fromHtml(assetText, Html.FROM_HTML_MODE_LEGACY);
            } else {
                s = (Spannable) Html.fromHtml(assetText);
            }

            mTvText.setText(s);
            // Without this, links in the parsed HTML do not respond to taps.
            mTvText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (IOException e) {
            // On a read failure the text stays empty and the screen still opens.
            Log.e(TAG, "error load assets");
        }finally {
            // Closed in finally so the stream is released whether reading and parsing succeeded or
            // not.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e(TAG, "error close InputStream");
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen reports the event again.
        YandexMetrica.reportEvent("Privacy Screen");
    }

    @OnClick({R.id.ivBack})
    public void onClick(View v) {
        onBackPressed();
    }

}

// Stand-in for android-gif-drawable's GifDrawable (the real one needs a native library that cannot
// load here): reads the GIF asset, decodes it into a still picture and keeps the playing state
// that start(), stop() and isPlaying() report. It plays from the start, as an animation would.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {
    private boolean mIsPlaying = true;

    /** Throws IOException when the asset is missing or is not a picture. */
    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        super(null, decode(assets, assetName));
    }

    private static Bitmap decode(AssetManager assets, String assetName) throws IOException {
        try (InputStream in = assets.open(assetName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + assetName);
            }
            return bitmap;
        }
    }

    public void start() {
        mIsPlaying = true;
    }

    public void stop() {
        mIsPlaying = false;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }
}

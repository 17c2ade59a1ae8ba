/*
 * Loads an image into an ImageView with Picasso, either from a path under the app's assets images
 * folder or from a drawable resource; Picasso loads asynchronously, so the view updates after the
 * call returns.
 */
package workout.fitness.weightlossapp.screen.utils;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;

public final class Images {

    private Images(){}

    public static void loadImageFromAssets(@NonNull final ImageView imageView, @NonNull final String path){
        Picasso.with(imageView.getContext())
                .load("file:///android_asset/images/"  + path)
                .into(imageView);
    }

    public static void loadImageFromDrawable(@NonNull final ImageView imageView, @DrawableRes final int drawable){
        Picasso.with(imageView.getContext())
                .load(drawable)
                .into(imageView);
    }
}

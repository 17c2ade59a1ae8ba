/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur: the pixels are copied into
 * one allocation, blurred there repeatedly, then copied back, and the same bitmap object is
 * returned. The caller supplies the RenderScript context; each call creates and destroys its own
 * allocation and script.
 */
package workout.fitness.weightlossapp.screen.utils;

import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RSBlurProcessor {
    private static final int MAX_RADIUS = 25;

    /**
     * Below API 17, blur returns null, so callers must handle a null result.
     */
    private static final boolean IS_BLUR_SUPPORTED =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

    private RenderScript rs;

    public RSBlurProcessor(RenderScript renderScript) {
        this.rs = renderScript;
    }

    @Nullable
    public Bitmap blur(@NonNull Bitmap bitmap, float radius, int blurCount) {
        if (!IS_BLUR_SUPPORTED) {
            return null;
        }

        // Clamps to 25, the largest radius the intrinsic accepts; e.g. 40 becomes 25.
        if (radius > MAX_RADIUS) {
            radius = MAX_RADIUS;
        }

        int width = bitmap.getWidth(); // получаем ширину из битмапа
        int height = bitmap.getHeight(); // получаем высоту из битмапа
        // создаем аллокацию, уставновливаем размеры, указываем параметры для бьюта
        Type.Builder builder = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height);
        Type type = builder.setMipmaps(false).create();
        Allocation allocation = Allocation.createTyped(rs, type);

        ScriptIntrinsicBlur rsBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        rsBlur.setRadius(radius); // устанавливаем переданный радиус

        // забираем данные с битмапа в аллоцатион
        allocation.copyFrom(bitmap);

        //устанавливаем входные данные в скрипт  и обрабатываем
        rsBlur.setInput(allocation);
        // Input and output are the same allocation, so each pass blurs the previous result; with
        // the loop the bitmap gets blurCount plus one passes, e.g. 2 gives 3.
        rsBlur.forEach(allocation);

        for (int i = 0; i < blurCount; i++) {
            rsBlur.forEach(allocation);
        }

        // копируем данные в битмап (в сам битмап)
        allocation.copyTo(bitmap);
        allocation.destroy();
        rsBlur.destroy();
        // возвращаем данный битмап
        return bitmap;
    }
}

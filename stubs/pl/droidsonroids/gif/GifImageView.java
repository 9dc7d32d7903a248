/*
 * Stand-in for android-gif-drawable's GifImageView: the real one needs a native library that
 * loads only on Android's own libc, not on a JVM. This one is a plain ImageView, so a row's dot
 * is shown as a still image.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

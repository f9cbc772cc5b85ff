package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.didi.sdk.tools.imageloader.ImageLoader;

/** An ImageView that loads an address, showing a placeholder uri meanwhile and on failure. */
public class BarrageNetImageView extends ImageView {
    public BarrageNetImageView(Context context) {
        super(context);
    }

    public BarrageNetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url, String placeholder) {
        if (placeholder != null) setImageURI(Uri.parse(placeholder));
        if (url == null || url.isEmpty()) return;
        ImageLoader.load(null, this, url, 0, 0, new ImageLoader.DisplayCallback() {
            @Override
            public boolean onLoadFail() {
                return placeholder != null;
            }

            @Override
            public boolean onLoadSucceed(android.graphics.drawable.Drawable drawable) {
                return false;
            }
        });
    }
}

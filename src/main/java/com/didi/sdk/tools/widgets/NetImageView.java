package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import com.didi.sdk.tools.imageloader.ImageLoader;

/** An ImageView that loads its picture from an address, optionally cropped to a circle. */
public class NetImageView extends ImageView {
    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url, int placeholder, int error, boolean circle, ImageLoader.DisplayCallback callback) {
        if (circle) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            setClipToOutline(true);
        }
        ImageLoader.load(null, this, url, placeholder, error, callback);
    }

    public void loadImage(String url, ImageLoader.DisplayCallback callback) {
        load(url, 0, 0, false, callback);
    }
}

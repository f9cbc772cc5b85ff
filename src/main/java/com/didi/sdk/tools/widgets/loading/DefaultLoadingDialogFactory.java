package com.didi.sdk.tools.widgets.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner over the message on a dark rounded card. */
public class DefaultLoadingDialogFactory implements KfLoadingDialogFactory {
    @Override
    public View createContentView(Context context, String message) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        card.setBackground(bg);
        card.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(message);
        card.addView(text);
        return card;
    }

    @Override
    public void setMessage(View contentView, String message) {
        LinearLayout card = (LinearLayout) contentView;
        ((TextView) card.getChildAt(1)).setText(message);
    }
}

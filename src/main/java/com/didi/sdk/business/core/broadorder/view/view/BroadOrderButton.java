package com.didi.sdk.business.core.broadorder.view.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A broad-order card's button: its label and a sub message under it; state 2 is the highlighted (main) button. */
public class BroadOrderButton extends LinearLayout {
    public static final int STATE_HIGHLIGHT = 2;
    private final TextView label;
    private final TextView subMsg;
    private int state;

    public BroadOrderButton(Context context) { this(context, null); }

    public BroadOrderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        label = new TextView(context);
        label.setTextSize(18);
        subMsg = new TextView(context);
        subMsg.setTextSize(12);
        subMsg.setVisibility(GONE);
        addView(label);
        addView(subMsg);
        setState(0);
    }

    public CharSequence getText() { return label.getText(); }

    public void setText(CharSequence text) { label.setText(text); }

    public int getState() { return state; }

    public void setState(int state) {
        this.state = state;
        boolean highlight = state == STATE_HIGHLIGHT;
        setBackgroundColor(highlight ? Color.rgb(0xFF, 0x7A, 0x1A) : Color.rgb(0xEE, 0xEE, 0xEE));
        label.setTextColor(highlight ? Color.WHITE : Color.rgb(0x33, 0x33, 0x33));
        subMsg.setTextColor(label.getCurrentTextColor());
    }

    public void setSubMsgVisible(int visibility) { subMsg.setVisibility(visibility); }
}

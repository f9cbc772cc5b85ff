/*
 * Subclasses BusinessAgent and answers both overridden hooks with constants, keeping no state of
 * its own.
 */
package com.didi.payment.base.view.webview.fusion;

import android.content.Context;

import com.didi.onehybrid.BusinessAgent;

public class FusionBusinessAgent extends BusinessAgent {

    public FusionBusinessAgent(Context context) {
        super(context);
    }

    @Override
    public boolean fourzmyuyx(Context context, String url) {
        return true;
    }

    @Override
    public String fourfcwgpkh() {
        return null;
    }

}

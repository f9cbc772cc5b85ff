/*
 * Static entry points that hand a KFSignParms straight to the launch method of either the sign
 * list or the half-layer activity.
 */
package com.didi.payment.sign;

import android.content.Context;

import com.didi.payment.sign.constant.KFSignParms;
import com.didi.payment.sign.view.activity.SignHalfLayerActivity;
import com.didi.payment.sign.view.activity.SignListActivity;

public class SignPageNavigator {
    public static void openSignList(Context context, KFSignParms parms) {
        SignListActivity.launch(context, parms);
    }
    public static void openHalfLayer(Context context, KFSignParms parms) {
        SignHalfLayerActivity.launch(context, parms);
    }
}

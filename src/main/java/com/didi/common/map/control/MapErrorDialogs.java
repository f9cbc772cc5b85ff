/*
 * Reports an int error code for a Context and builds a Dialog for such a code in an Activity,
 * optionally with a cancel listener.
 */
package com.didi.common.map.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public interface MapErrorDialogs {

    /**
     * Twenty constants, each equal to the number in its name, covering 0 to 20 except 12.
     */
    int ERROR_CODE_9 = 9;
    int ERROR_CODE_8 = 8;
    int ERROR_CODE_19 = 19;
    int ERROR_CODE_5 = 5;
    int ERROR_CODE_10 = 10;
    int ERROR_CODE_3 = 3;
    int ERROR_CODE_15 = 15;
    int ERROR_CODE_4 = 4;
    int ERROR_CODE_11 = 11;
    int ERROR_CODE_1 = 1;
    int ERROR_CODE_17 = 17;
    int ERROR_CODE_14 = 14;
    int ERROR_CODE_16 = 16;
    int ERROR_CODE_13 = 13;
    int ERROR_CODE_6 = 6;
    int ERROR_CODE_18 = 18;
    int ERROR_CODE_2 = 2;
    int ERROR_CODE_20 = 20;
    int ERROR_CODE_0 = 0;
    int ERROR_CODE_7 = 7;


    int getErrorCode(Context context);

    Dialog createErrorDialog(Activity activity, int errorCode, int requestCode);

    /**
     * Same inputs as createErrorDialog, plus a DialogInterface.OnCancelListener.
     */
    Dialog createErrorDialogWithCancel(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener);
}

package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class ErrorDialog extends CommonDialog {

    /**
     * Shows only one button: cancel wins over confirm, and with neither a default confirm label
     * just closes. Call before show, because the views read these values when created.
     */
    public void showError(ErrorMessage message) {
        setDetail(message.message);
        if (message.cancelBtn != null) {
            setButton(message.cancelBtn.text, message.cancelBtn.listener);
        } else if (message.confirmBtn != null) {
            setButton(message.confirmBtn.text, message.confirmBtn.listener);
        } else {
            // no text: the dialog puts the default confirm label on the button when its views are made
            setButton(null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}

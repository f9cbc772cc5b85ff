package com.kf.universal.pay.biz.model;

import android.view.View;

/** An error the cashier shows: its message and the buttons offered with it. */
public class ErrorMessage {
    public String message;
    public Button cancelBtn;
    public Button confirmBtn;

    public static class Button {
        public String text;
        public View.OnClickListener listener;

        public Button() {
        }

        public Button(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }
}

/*
 * Shows a permission prompt as a DialogFragment built from a DialogParams object that newInstance
 * stores in a plain field. The framework then calls onCreate, which sets the style, and
 * onCreateDialog, which applies canceledOnTouchOutside. onCreateView inflates the layout, fills in
 * any non-empty texts and wires the button listeners. onStart sizes and dims the window, and
 * onDismiss forwards the dismiss event. The button callbacks receive the fragment itself, so
 * closing the dialog after a tap is up to the listener.
 */
package com.didi.map.lib.permission;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.didi.map.lib.R;

public class PermissionDialogFragment extends DialogFragment {

    private DialogParams params;
    private View rootView;
    private TextView titleView;
    private TextView contentView;
    private TextView descView;
    private TextView cancelView;
    private TextView confirmView;

    /**
     * params is set only here and is never placed in the fragment arguments, so it must be passed
     * on this path. onCreateView and onDismiss read it without a null check.
     */
    public static PermissionDialogFragment newInstance(DialogParams params) {
        PermissionDialogFragment dialog = new PermissionDialogFragment();
        dialog.params = params;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MapPublicLibAlertDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is 71.2% of the screen width, truncated to an int. For example, 1080 px gives
        // 768.96, which becomes 768. The height wraps the content.
        window.setLayout((int) (dm.widthPixels * 0.712), WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        // Dimming takes effect only because FLAG_DIM_BEHIND is added on the next line. The amount
        // darkens the activity behind by 40%.
        params.dimAmount = 0.4f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.map_publib_permission_dialog_view, container, false);
        titleView = rootView.findViewById(R.id.title);
        titleView.getPaint().setFakeBoldText(true);
        contentView = rootView.findViewById(R.id.content);
        descView = rootView.findViewById(R.id.desc);
        cancelView = rootView.findViewById(R.id.cancel);
        confirmView = rootView.findViewById(R.id.confirm);

        // A null or empty text leaves whatever the layout already shows, so callers can override
        // only the fields they need.
        if (!TextUtils.isEmpty(params.titleText)) {
            titleView.setText(params.titleText);
        }
        if (!TextUtils.isEmpty(params.contentText)) {
            contentView.setText(params.contentText);
        }
        if (!TextUtils.isEmpty(params.descText)) {
            descView.setText(params.descText);
        }
        if (!TextUtils.isEmpty(params.cancelText)) {
            cancelView.setText(params.cancelText);
        }
        if (!TextUtils.isEmpty(params.confirmText)) {
            confirmView.setText(params.confirmText);
        }
        // A button without a listener gets no click handler, so tapping it neither calls back nor
        // closes the dialog.
        if (params.cancelListener != null) {
            cancelView.setOnClickListener(this::onCancelClicked);
        }
        if (params.confirmListener != null) {
            confirmView.setOnClickListener(this::onConfirmClicked);
        }
        return rootView;
    }

    /**
     * Reached only when cancelListener was non-null at view creation. The fragment is passed so
     * the listener can dismiss it.
     */
    private void onCancelClicked(View view) {
        params.cancelListener.onClick(this, view);
    }

    private void onConfirmClicked(View view) {
        params.confirmListener.onClick(this, view);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The super call runs first, then the optional dismissListener receives the same
        // DialogInterface.
        super.onDismiss(dialog);
        if (params.dismissListener != null) {
            params.dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With no params, the dialog keeps its default touch-outside behaviour. Otherwise the flag
        // defaults to true in DialogParams.
        if (params != null) {
            dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        }
        return dialog;
    }

    public interface ButtonClickListener {
        void onClick(DialogFragment dialog, View view);
    }

    public static class DialogParams {
        public String titleText;
        public String contentText;
        public String descText;
        public boolean canceledOnTouchOutside = true;
        public String cancelText;
        public ButtonClickListener cancelListener;
        public String confirmText;
        public ButtonClickListener confirmListener;
        public DialogInterface.OnDismissListener dismissListener;
    }
}

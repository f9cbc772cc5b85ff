/*
 * Shows a full-width dialog pinned to the bottom of the screen, with an optional title, a detail
 * text, a close control and one confirm button. Callers set the texts and the button through the
 * setters, then show the dialog. onCreateView styles the window and inflates the layout,
 * onViewCreated binds the views and copies the stored values into them once, and onStart sizes the
 * window. Show and dismiss go through SafeDialogFragment, so both are posted to the main thread.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

public class CommonDialog extends SafeDialogFragment {
    public interface ResultCallback {
        void onResult(DialogFragment dialog, int result);
    }

    private View closeButton;

    private TextView titleView;

    private TextView detailView;

    private TextView confirmButton;

    /**
     * title, detail, buttonText and buttonListener are read only in populateViews, once the view
     * exists, so the setters must be called before the view is created; calls made after that
     * leave the shown views unchanged.
     */
    private String title;

    private String detail;

    private String buttonText;

    private View.OnClickListener buttonListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        View view;
        if (dialog != null) {
            // The title feature has to be removed before the dialog's content is set, which is why
            // it is done here, before the view is returned.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A color of 0 is fully transparent, so only the inflated layout's own background
            // shows around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        }
        // attachToRoot is false because the DialogFragment places the returned view into the
        // dialog itself.
        view = inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews has to run first, because populateViews writes into the fields that bindViews
        // fills.
        bindViews(view);
        populateViews();
    }

    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.universal_common_dialog_close);
        titleView = (TextView) view.findViewById(R.id.universal_common_dialog_title);
        detailView = (TextView) view.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = (TextView) view.findViewById(R.id.universal_common_dialog_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The confirm button always dismisses after running the listener, so listeners need not
     * dismiss themselves; a null listener just closes the dialog. A button with no text reads
     * universal_confirm.
     */
    private void populateViews() {
        confirmButton.setText(buttonText != null ? buttonText : getString(R.string.universal_confirm));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onClick(v);
                }
                dismiss();
            }
        });

        detailView.setText(detail);
        // A null or empty title hides the title view with GONE, so it takes no space, while the
        // detail text is set whatever its value.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setButton(String buttonText, View.OnClickListener listener) {
        this.buttonText = buttonText;
        this.buttonListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has already shown the dialog at this point, so the settings below apply to
        // the live window: it spans the display width in pixels (1080 on a screen 1080 pixels
        // wide), wraps its height and sits at the bottom.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}

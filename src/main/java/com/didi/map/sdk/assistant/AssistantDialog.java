package com.didi.map.sdk.assistant;

import android.app.Dialog;
import android.content.Context;

/** The voice assistant's dialog: shows the content view it is given. */
public class AssistantDialog extends Dialog {
    public AssistantDialog(Context context) {
        super(context);
    }
}

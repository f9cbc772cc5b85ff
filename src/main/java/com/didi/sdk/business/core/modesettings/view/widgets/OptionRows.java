package com.didi.sdk.business.core.modesettings.view.widgets;

import android.view.View;

import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;

import java.util.List;

/** Single choice among a setting's options: a tap selects its option and clears the others. */
public final class OptionRows {
    private OptionRows() {
    }

    public static void bind(View row, ListenModeResponse.Option option, List<ListenModeResponse.Option> options, List<View> rows) {
        row.setSelected(option.selected);
        row.setOnClickListener(v -> {
            for (int i = 0; i < options.size(); i++) {
                options.get(i).selected = options.get(i) == option;
                rows.get(i).setSelected(options.get(i).selected);
            }
        });
    }
}

package com.didi.sdk.business.core.modesettings.view.widgets.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.didi.sdk.business.core.modesettings.databinding.FreePickerHeaderBinding;
import com.didi.sdk.business.core.modesettings.databinding.GoodOrderDistanceItemBinding;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.business.core.modesettings.view.base.BasePresenter;
import com.didi.sdk.business.core.modesettings.view.base.IPresenter;
import com.didi.sdk.business.core.modesettings.view.base.ModeSettingBaseView;
import com.didi.sdk.business.core.modesettings.view.widgets.OptionRows;

import java.util.ArrayList;
import java.util.List;

/**
 * The other sections of the listen-mode page: the free-picker switch (a tap turns it on or off)
 * and the good-order distance, one of whose rows is chosen.
 */
public class OtherView extends LinearLayout implements ModeSettingBaseView {

    public OtherView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @Override
    public IPresenter createPresenter(Context context) {
        return new OtherPresenter(context, this);
    }

    static class OtherPresenter extends BasePresenter<OtherView> {
        OtherPresenter(Context context, OtherView view) {
            super(context, view);
        }

        @Override
        public void showResponse(ListenModeResponse response) {
            view.removeAllViews();
            if (response == null || response.data == null) return;
            LayoutInflater inflater = LayoutInflater.from(context);
            final ListenModeResponse.FilterOrder filter = response.data.fiterOrder;
            if (filter != null) {
                final FreePickerHeaderBinding header = FreePickerHeaderBinding.inflate(inflater, view, true);
                header.titleView.setText(filter.title);
                header.getRoot().setSelected(filter.freePicker);
                header.getRoot().setOnClickListener(v -> {
                    filter.freePicker = !filter.freePicker;
                    v.setSelected(filter.freePicker);
                });
            }
            ListenModeResponse.GoodOrder good = response.data.goodOrder;
            if (good != null && good.distance != null) {
                List<View> rows = new ArrayList<>();
                for (ListenModeResponse.Option option : good.distance) {
                    GoodOrderDistanceItemBinding binding = GoodOrderDistanceItemBinding.inflate(inflater, view, true);
                    binding.titleView.setText(option.title);
                    binding.descView.setText(option.desc);
                    rows.add(binding.getRoot());
                }
                for (int i = 0; i < rows.size(); i++) OptionRows.bind(rows.get(i), good.distance.get(i), good.distance, rows);
            }
        }
    }
}

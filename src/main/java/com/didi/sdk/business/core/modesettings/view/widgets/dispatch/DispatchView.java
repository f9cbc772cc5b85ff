package com.didi.sdk.business.core.modesettings.view.widgets.dispatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.didi.sdk.business.core.modesettings.databinding.DestLevelItemBinding;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.business.core.modesettings.view.base.BasePresenter;
import com.didi.sdk.business.core.modesettings.view.base.IPresenter;
import com.didi.sdk.business.core.modesettings.view.base.ModeSettingBaseView;
import com.didi.sdk.business.core.modesettings.view.widgets.OptionRows;

import java.util.ArrayList;
import java.util.List;

/** The dispatch section of the listen-mode page: one row per destination level, one of them chosen. */
public class DispatchView extends LinearLayout implements ModeSettingBaseView {

    public DispatchView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @Override
    public IPresenter createPresenter(Context context) {
        return new DispatchPresenter(context, this);
    }

    static class DispatchPresenter extends BasePresenter<DispatchView> {
        DispatchPresenter(Context context, DispatchView view) {
            super(context, view);
        }

        @Override
        public void showResponse(ListenModeResponse response) {
            view.removeAllViews();
            if (response == null || response.data == null || response.data.dispatchOrder == null
                    || response.data.dispatchOrder.destLevel == null) return;
            List<ListenModeResponse.Option> options = response.data.dispatchOrder.destLevel;
            List<View> rows = new ArrayList<>();
            for (ListenModeResponse.Option option : options) {
                DestLevelItemBinding binding = DestLevelItemBinding.inflate(LayoutInflater.from(context), view, true);
                binding.titleView.setText(option.title);
                binding.descView.setText(option.desc);
                rows.add(binding.getRoot());
            }
            for (int i = 0; i < options.size(); i++) OptionRows.bind(rows.get(i), options.get(i), options, rows);
        }
    }
}

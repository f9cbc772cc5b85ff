package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.didi.sdk.business.core.sfc.R;

/** The views of layout around_city_item: one city name row. */
public final class AroundCityItemBinding {
    private final View root;
    public final TextView cityName;

    private AroundCityItemBinding(View root) {
        this.root = root;
        this.cityName = root.findViewById(R.id.city_name);
    }

    public static AroundCityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AroundCityItemBinding(inflater.inflate(R.layout.around_city_item, parent, attachToParent));
    }

    public View getRoot() { return root; }
}

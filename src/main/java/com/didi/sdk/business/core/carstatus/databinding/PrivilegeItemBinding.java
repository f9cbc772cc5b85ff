package com.didi.sdk.business.core.carstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.didi.sdk.business.core.carstatus.R;
import com.didi.sdk.tools.widgets.tag.TagFlowLayout;

/** View binding of privilege_item. */
public final class PrivilegeItemBinding {
    private final View root;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TagFlowLayout tagFlowLayout;

    private PrivilegeItemBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        tagFlowLayout = root.findViewById(R.id.tag_flow_layout);
    }

    public View getRoot() { return root; }

    public static PrivilegeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PrivilegeItemBinding(inflater.inflate(R.layout.privilege_item, parent, attachToParent));
    }
}

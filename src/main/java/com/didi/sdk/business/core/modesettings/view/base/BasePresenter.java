package com.didi.sdk.business.core.modesettings.view.base;

import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;

import java.util.ArrayList;
import java.util.List;

/** A presenter with child presenters: attaching shows the response on it and on each child. */
public abstract class BasePresenter<V> implements IPresenter {
    protected final Context context;
    protected V view;
    private final List<IPresenter> children = new ArrayList<>();

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    public void addChildPresenter(IPresenter child) {
        children.add(child);
    }

    public void attach(V view, ListenModeResponse response) {
        this.view = view;
        showResponse(response);
        for (IPresenter child : children) child.showResponse(response);
    }

    public void detach() {
        view = null;
    }

    public boolean isViewDetached() {
        return view == null;
    }

    @Override
    public void showResponse(ListenModeResponse listenModeResponse) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IPresenter child : children) child.onActivityResult(requestCode, resultCode, data);
    }
}

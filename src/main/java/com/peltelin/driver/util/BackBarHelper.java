/*
 * Shows a clickable back bar over each resumed activity's content after the app is opened through
 * a URI whose host is "rebound", and removes it once reset has turned the helper off. parseIntent
 * records the back URL, label, target package and style from the query and switches the helper on.
 * init hooks each activity's onResume into onActivityShown, which adds or removes the bar in the
 * content view; onViewShown does the same for a container the caller passes in. The bar's layout
 * and its label view come from the ViewResolver given to init. Tapping the bar opens the back URL
 * as a VIEW intent limited to the recorded package.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.sdk.business.api.ApiLogger;
import com.peltelin.driver.R;

import java.util.HashMap;

/**
 * 导航栏管理工具
 */
public final class BackBarHelper {

    /**
     * Only a data URI with exactly this host is read by parseIntent; any other host leaves every
     * field unchanged.
     */
    private static final String REBOUND_HOST = "rebound";
    public static final int STYLE_OVERLAY = 1;

    /**
     * Turns the style into a layout resource and finds the label inside an inflated bar; while it
     * is null, resolveInt gives -1 and no bar is inflated.
     */
    private ViewResolver viewResolver;

    /**
     * Set by parseIntent only when both backUrl and backText are non-empty, cleared only by reset;
     * it decides whether a bar is wanted or must go.
     */
    private boolean active = false;
    /**
     * Becomes true the first time a bar is added to a FrameLayout or RelativeLayout and is never
     * set back, not even by reset. Until then needsBackBar answers true without looking and
     * needsBackBarRemoval answers false.
     */
    private boolean attached = false;

    /**
     * -1 until parseIntent sees style=1; it is the key handed to the ViewResolver, and
     * findTextView returns null while it is -1.
     */
    private int style = -1;

    private String backText = "";
    private String backUrl = "";
    private String packageName = "";

    /**
     * One listener instance is shared by every bar this helper adds.
     */
    private BackClickListener clickListener = new BackClickListener();
    /**
     * Keyed by simple class name, or by the tag given to onViewShown; only the key's presence
     * counts, the Boolean value is never read.
     */
    private HashMap<String, Boolean> ignoredActivities = new HashMap<>();

    /**
     * Singleton
     */
    private static volatile BackBarHelper instance;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static BackBarHelper getInstance() {
        if (instance == null) {
            synchronized (BackBarHelper.class) {
                if (instance == null) {
                    instance = new BackBarHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Private constructor
     */
    private BackBarHelper() {
        // The match is on simple class name, so a class named StartActivity in any package gets no
        // bar.
        ignoredActivities.put("StartActivity", true);
    }

    /**
     * Init helper
     */
    public void init(Application application, ViewResolver viewResolver) {
        // Without an Application neither the lifecycle hook nor the resolver is stored.
        if (application == null) return;

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only resume is used: each time an activity comes to the foreground the bar is
                // added or removed to match the current state.
                getInstance().onActivityShown(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Calling init again registers a second set of callbacks and replaces the resolver;
        // hasBackBar keeps the extra call from adding a second bar.
        this.viewResolver = viewResolver;
    }

    /**
     * Reset to default values
     */
    public void reset() {
        // Does not take down a bar already shown and leaves attached set, so the bar disappears on
        // the next onActivityShown through needsBackBarRemoval.
        active = false;
        backText = "";
        style = -1;
        backUrl = "";
        packageName = "";
    }

    /**
     * Parse params from intent uri
     */
    public void parseIntent(Intent intent) {
        if (intent == null) return;

        Uri uri = intent.getData();
        if (uri == null) return;

        String host = uri.getHost();

        if (TextUtils.isEmpty(host)) return;

        // A missing query parameter yields null, which TextUtils.isEmpty treats as empty. Example:
        // with backUrl, backText, packageName and style=1 all present, every field is set and
        // active becomes true; without backText the other fields still change but active keeps its
        // old value.
        if (host.equals(REBOUND_HOST)) {
            backUrl = uri.getQueryParameter("backUrl");
            backText = uri.getQueryParameter("backText");
            packageName = uri.getQueryParameter("packageName");

            String styleText = uri.getQueryParameter("style");

            // Any other style value, or none, keeps the previous style.
            if (TextUtils.equals("1", styleText)) {
                style = 1;
            }

            if (!TextUtils.isEmpty(backUrl) && !TextUtils.isEmpty(backText)) {
                active = true;
            }
        }
    }

    // 已经激活，但还没有展示导航栏
    private boolean needsBackBar(Activity activity, ViewGroup view) {
        // With a view given only that container is checked, otherwise the activity's content view;
        // showBackBar repeats the hasBackBar check, so the early true before any attach cannot add
        // a second bar.
        if(!active || activity == null) return false;

        // 没有 attach 过
        if(!attached) return true;

        // view 中没有添加过导航栏
        if(view != null){
            return !hasBackBar(view);
        }

        // 导航栏没有添加
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        if(parent == null) return false;
        return !hasBackBar(parent);
    }

    // 没有激活，但是展示了导航栏
    private boolean needsBackBarRemoval(Activity activity, ViewGroup view){
        // A bar can only need removal when the helper is off and a bar was attached at some point.
        if(active || activity == null) return false;
        if(!attached) return false;
        if(view != null) return hasBackBar(view);

        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        if(parent == null) return false;
        return hasBackBar(parent);
    }

    /**
     * Called on activity onResume
     */
    public void onActivityShown(Activity activity) {
        if (activity == null) return;
        if (activity.getClass() == null) return;

        String name = activity.getClass().getSimpleName();
        if (TextUtils.isEmpty(name)) return;

        // The same ignored list applies whether a bar would be added or removed.
        if (isIgnoredActivity(name)) return;

        ViewGroup parent = (ViewGroup)activity.findViewById(android.R.id.content);
        if (parent == null) return;

        // Both checks get null so they inspect the content view, which is also the parent passed
        // to show or remove.
        if(needsBackBar(activity, null)) {
            showBackBar(activity, parent);
        }
        else if(needsBackBarRemoval(activity, null)) {
            removeBackBarIfPresent(parent);
        }
    }

    /**
     * Is activity in ignored list
     */
    private boolean isIgnoredActivity(String name) {
        return ignoredActivities.containsKey(name);
    }

    /**
     * Called when we know a view was added to activity
     */
    public void onViewShown(String tag, View view, Activity activity) {

        if (view == null || activity == null || TextUtils.isEmpty(tag)) return;
        if (!(view instanceof ViewGroup)) return;
        // Here the caller's tag, not a class name, is looked up in ignoredActivities.
        if (isIgnoredActivity(tag)) return;

        ViewGroup viewGroup = (ViewGroup) view;

        if(needsBackBar(activity, viewGroup)) {
            showBackBar(activity, viewGroup);
        }
        else if(needsBackBarRemoval(activity, viewGroup)) {
            removeBackBarIfPresent(viewGroup);
        }
    }

    /**
     * Show backbar layout (if not yet attached)
     */
    private void showBackBar(Activity activity, ViewGroup parent) {
        // The bar is added before setBackTextOn so the label search from parent can reach the
        // label inside it; a parent that is neither FrameLayout nor RelativeLayout gets no bar.
        if (hasBackBar(parent)) return;

        // The resolver turns the style into a layout resource; -1 means none and nothing is shown.
        View layout = inflateBackBar(resolveInt(style), activity);
        if (layout == null) return;

        addBackBarView(parent, layout);
        setBackTextOn(parent);
        bindClickListener(layout);
    }

    /**
     * Remove backbar layout (if attached)
     */
    private void removeBackBarIfPresent(ViewGroup parent) {
        if (hasBackBar(parent)) {
            removeViewById(parent, R.id.nav_back_layout);
        }
    }

    /**
     * Returns the integer resource for key, or -1 when the activity has no Resources;
     * Resources.getInteger throws for an unknown id.
     */
    private long getResourceInteger(Activity activity, int key) {
        Resources resources = activity.getResources();
        if(resources != null) {
            return resources.getInteger(key);
        }

        return -1;
    }

    /**
     * Brings the backbar to the front of the activity content
     */
    public void bringBackBarToFront(Activity activity) {
        if (activity == null) return;
        // Only the content view is searched, so a bar added by onViewShown to a container outside
        // it is not raised.
        if(!active) return;

        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        if(parent == null) return;

        View backBar = parent.findViewById(R.id.nav_back_layout);
        if(backBar != null) {
            try {
                // Moves the bar to the last drawing position within its own parent so siblings
                // added later do not cover it.
                backBar.bringToFront();
                parent.invalidate();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private View inflateBackBar(int style, Activity activity) {
        // style here is already the resolved layout resource id.
        if (style == -1 || activity == null) return null;

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        if(layoutInflater == null) return null;

        // Inflated without a parent, so the root's XML layout params are dropped; addBackBarView
        // supplies new ones.
        return layoutInflater.inflate(style, null);
    }

    // View resolved

    private int resolveInt(int style) {
        return viewResolver != null ? viewResolver.resolveInt(style) : -1;
    }

    private TextView findTextView(int style, View view) {
        if (view == null || style == -1 || viewResolver == null) return null;
        return viewResolver.findTextView(style, view);
    }

    /**
     * Removes the view with the given id from its parent
     */
    private void removeViewById(ViewGroup parent, int id) {
        if (parent == null) return;
        View backBar = parent.findViewById(id);

        if (backBar != null) {
            try {
                // Removed from its actual parent, which may sit deeper than the group that was
                // searched.
                ViewGroup bParent = (ViewGroup) backBar.getParent();
                if (bParent != null) {
                    bParent.removeView(backBar);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Add backbar to view
     */
    private void addBackBarView(ViewGroup parent, View nBar) {
        // 根据容器类型选择相应的方法进行处理
        if (parent instanceof FrameLayout) {
            // attached is set even when addView fails, because the add helpers catch the exception
            // themselves.
            addToFrameLayout(parent, nBar);
            attached = true;
        }
        else if (parent instanceof RelativeLayout) {
            addToRelativeLayout(parent, nBar);
            attached = true;
        }
    }

    private void addToRelativeLayout(ViewGroup parent, View nBar) {
        // Wrap-content bar pinned to the left edge and centred vertically.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        try {
            // This fixed id is what hasBackBar, removeViewById and bringBackBarToFront look for.
            nBar.setId(R.id.nav_back_layout);
            parent.addView(nBar, params);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addToFrameLayout(ViewGroup parent, View nBar) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same placement as the RelativeLayout case: left edge, vertically centred.
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        try {
            nBar.setId(R.id.nav_back_layout);
            parent.addView(nBar, params);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If view is already attached
     */
    private boolean hasBackBar(ViewGroup parent) {
        // findViewById searches the whole subtree, so a bar anywhere under parent counts.
        return parent.findViewById(R.id.nav_back_layout) != null;
    }

    /**
     * Binds a click event on layout
     */
    private void bindClickListener(View layout) {
        layout.setOnClickListener(clickListener);
    }

    // ===============
    // Update textViews text
    // ===============

    /**
     * Updates text on TextViews
     */
    private void setBackTextOn(View parent) {
        // If the resolver finds no label for the current style, the bar keeps its inflated text.
        TextView text = findTextView(style, parent);
        if (text != null) {
            text.setText(backText);
        }
    }

    /**
     * Click listener impl (opens the back url)
     */
    private class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The bar is inflated with the activity's own inflater, so its context is that
            // activity.
            openBackUrl((Activity)view.getContext());
        }
    }

    // ===============
    // Handle click events
    // ===============

    /**
     * Opens the back url in the given package.
     */
    private void openBackUrl(Activity activity) {
        // A missing URL or package does nothing; setPackage limits the intent to that one app.
        if (activity == null || TextUtils.isEmpty(backUrl) || TextUtils.isEmpty(packageName)) return;

        try {
            Uri anchor = Uri.parse(backUrl);

            Intent intent = new Intent(Intent.ACTION_VIEW, anchor);
            intent.setPackage(packageName);
            activity.startActivity(intent);
        }
        catch (Exception e) {
            // Failures, such as no activity in that package handling the URL, are logged instead
            // of thrown.
            ApiLogger.getInstance().log("NavUtils", "dealclick error " + e.getMessage());
        }
    }

    public void onNavEvent(Activity activity,int viewId){

    }

    /**
     * Supplied to init; it keeps layout and label lookup out of this helper.
     */
    public interface ViewResolver {

        /**
         * Returns the layout resource for the style key; -1 means no layout.
         */
        int resolveInt(int key);

        /**
         * Returns the label TextView inside view for the given style, or null.
         */
        TextView findTextView(int style, View view);
    }
}

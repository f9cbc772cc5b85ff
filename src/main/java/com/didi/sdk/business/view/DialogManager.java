package com.didi.sdk.business.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import java.util.List;

/** Shows one dialog at a time: others wait and show by priority (higher first) when it closes. */
public final class DialogManager {
    public static final DialogManager instance = new DialogManager();
    private final List<Pending> queue = new ArrayList<>();
    private DialogFragment current;

    private DialogManager() {
    }

    public static DialogManager instance() { return instance; }

    public static DialogManager getInstance() { return instance; }

    public DialogFragment getCurrent() { return current; }

    public void show(FragmentManager fm, DialogFragment dialog, int priority) {
        if (fm == null || dialog == null) return;
        if (current != null) {
            int i = 0;
            while (i < queue.size() && queue.get(i).priority >= priority) i++;
            queue.add(i, new Pending(fm, dialog, priority));
            return;
        }
        showNow(fm, dialog);
    }

    private void showNow(FragmentManager fm, DialogFragment dialog) {
        if (fm.isDestroyed() || fm.isStateSaved()) {
            current = null;
            return;
        }
        current = dialog;
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager manager, @NonNull Fragment f) {
                if (f != dialog) return;
                manager.unregisterFragmentLifecycleCallbacks(this);
                if (current == dialog) current = null;
                if (!queue.isEmpty()) {
                    Pending next = queue.remove(0);
                    showNow(next.fm, next.dialog);
                }
            }
        }, false);
        dialog.show(fm, "DialogManager" + dialog.hashCode());
    }

    private static final class Pending {
        final FragmentManager fm;
        final DialogFragment dialog;
        final int priority;

        Pending(FragmentManager fm, DialogFragment dialog, int priority) {
            this.fm = fm;
            this.dialog = dialog;
            this.priority = priority;
        }
    }
}

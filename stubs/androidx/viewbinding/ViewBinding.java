// Stand-in for the androidx viewbinding artifact (androidx.viewbinding:viewbinding), which isn't served
// here: the one method the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

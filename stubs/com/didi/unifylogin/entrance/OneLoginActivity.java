// Stand-in for the sign-in SDK's sign-in page: a plain page with a title; there is no passport
// server here, so the driver is signed in only when a test calls LoginFacade.getSession().signIn.
package com.didi.unifylogin.entrance;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OneLoginActivity extends Activity {
    private static volatile OneLoginActivity current;

    public static OneLoginActivity getCurrent() { return current; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Sign in");
        setContentView(title);
        current = this;
    }

    @Override
    protected void onDestroy() {
        if (current == this) current = null;
        super.onDestroy();
    }
}

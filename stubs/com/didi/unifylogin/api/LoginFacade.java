// Stand-in for the sign-in SDK's facade (com.didi.unifylogin): its actions open the stand-in
// sign-in page; its session tells the app's listeners when a test signs the driver in and when the
// driver signs out.
package com.didi.unifylogin.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoginFacade {
    private static final Action action = new Action();
    private static final Config config = new Config();
    private static final Session session = new Session();

    private LoginFacade() {
    }

    public static LoginStore getStore() { return LoginStore.getInstance(); }

    public static Action getAction() { return action; }

    public static Config getConfig() { return config; }

    public static Session getSession() { return session; }

    public static final class Action {
        public void startLogin(Context context) { openLoginPage(context); }

        public void startLoginForResult(Context context, int requestCode) {
            if (context instanceof Activity) ((Activity) context).startActivityForResult(new Intent(context, OneLoginActivity.class), requestCode);
            else openLoginPage(context);
        }

        public void openLoginPage(Context context) {
            Intent intent = new Intent(context, OneLoginActivity.class);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public void startModeLogin(Context context, int mode) {
            LoginStore.getInstance().setLoginMode(mode);
            openLoginPage(context);
        }

        /** No account page here: the change is cancelled. */
        public void updatePhone(Context context, LoginListeners.UpdatePhoneListener listener) { listener.onCancel(); }

        public void updatePassword(Context context, LoginListeners.UpdatePasswordListener listener) { listener.onCancel(); }
    }

    public static final class Config {
        public void setPhone(String phone) { LoginStore.getInstance().setPhone(phone); }
    }

    public static final class Session {
        private final List<LoginListeners.LoginListener> listeners = new CopyOnWriteArrayList<>();

        public void addLoginListener(LoginListeners.LoginListener listener) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }

        /** A test's sign-in on the page: the SDK keeps the account and hands its ticket to the app. */
        public void signIn(long userId, String ticket) {
            LoginStore.getInstance().setUserId(userId);
            LoginStore.getInstance().setToken(ticket);
            for (LoginListeners.LoginListener l : listeners) l.onSuccess(OneLoginActivity.getCurrent(), ticket);
        }

        public void logout(Context context) {
            LoginStore.getInstance().reset();
            for (LoginListeners.LoginListener l : listeners) l.onLogout();
        }
    }
}

/*
 * Static entry point that forwards driver login operations to the unified login library. Actions
 * such as starting login, opening the login page and updating phone or password go through
 * LoginFacade.getAction(). Reads go through LoginFacade.getStore(). Direct writes of token, key,
 * user id and mode go to the LoginStore singleton. Several action methods pass the caller's
 * context through resolveContext, which swaps a null context for the PassportHost context. The
 * phone and password updates wrap the caller's OnSuccessCallback in the library listener and
 * forward only the success event.
 */
package com.didi.sdk.foundation.passport.sdk.action;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.foundation.passport.PassportHost;
import com.didi.unifylogin.api.LoginFacade;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;
import com.didi.unifylogin.utils.LoginCacheUtils;

/**
 * 司机端登录Sdk入口
 */
public class LoginSdk {


    /**
     * Receives the Activity that the login library reports on success; updatePhoneNumber and
     * updatePassword pass it on, and cancellation never reaches it.
     */
    public interface OnSuccessCallback {

        void onSuccess(Activity context);
    }


    /**
     * 普通登录
     */
    public static void startLogin(Context context) {

        // A SecurityException raised while starting the login screen is logged and swallowed, so
        // the caller gets no signal that login did not start.
        try {
            LoginFacade.getAction().startLogin(resolveContext(context));
        } catch (SecurityException e) {
            PassportHost.Companion.getLogger().error("java.lang.SecurityException: "
                    + "Not allowed to start new login activity!");
        }
    }

    /**
     * 普通登录
     *
     * @param requestCode 启动登录的请求码
     */
    public static void startLoginForResult(Context context, int requestCode) {
        try {
            // Guarded the same way as startLogin; requestCode is handed to the library unchanged.
            LoginFacade.getAction().startLoginForResult(resolveContext(context), requestCode);
        } catch (SecurityException e) {
            PassportHost.Companion.getLogger().error("java.lang.SecurityException: "
                    + "Not allowed to start new login activity!");
        }


    }

    /**
     * 打开登录页
     */
    public static void openLoginPage(Context context) {
        // Unlike startLogin, this call has no SecurityException guard, so such a failure reaches
        // the caller.
        LoginFacade.getAction().openLoginPage(resolveContext(context));
    }

    /**
     * 重置登录状态
     */
    public static void resetUnifyLogin() {
        // Resets through the LoginStore singleton directly rather than through
        // LoginFacade.getStore().
        LoginStore.getInstance().reset();
    }

    /**
     * 获取登录方式
     *
     * @return int 代表登录类型
     */
    public static int getLoginType() {
        return LoginFacade.getStore().getLoginType();
    }

    /**
     * 是否有verify权限
     *
     * @return boolean
     */
    public static boolean isVerified() {
        return LoginFacade.getStore().isVerified();
    }

    /**
     * 设置手机号
     *
     * @param phone 手机号
     */
    public static void setPhone(String phone) {
        try {
            // Any exception from the store is caught and logged at info level with the phone
            // value, and the phone is then left unset.
            LoginFacade.getStore().setPhone(phone);
        } catch (Exception e) {
            PassportHost.Companion.getLogger().info("handleRegisterFromPassenger set phone fail,"
                    + " phone:" + phone);
        }

    }

    /**
     * 设置默认登录方式
     *
     * @param mode 登录方式
     */
    public static void setLoginMode(int mode) {
        // This setter and the three below write straight to the LoginStore singleton, with no
        // validation of the value.
        LoginStore.getInstance().setLoginMode(mode);
    }

    /**
     * 设置userToken
     *
     * @param userToken 登录token
     */
    public static void setUserToken(String userToken) {
        LoginStore.getInstance().setToken(userToken);
    }

    /**
     * 设置登录key
     *
     * @param logKey 登录key
     */
    public static void setLoginKey(String logKey) {
        LoginStore.getInstance().setLoginKey(logKey);
    }

    /**
     * 设置用户id
     *
     * @param userId 用户id
     */
    public static void setUserId(long userId) {
        LoginStore.getInstance().setUserId(userId);
    }

    public static void clearCache() {
        LoginCacheUtils.clearCache();
    }

    public static String getLoginActivityName() {

        // Only yields the fully qualified name of OneLoginActivity; nothing is started.
        return OneLoginActivity.class.getName();
    }

    /**
     * 仅在onSuccess 操作完成后 其他操作加入回调中执行
     * update user phone number
     *
     * @param successCallback success callback
     */
    public static void updatePhoneNumber(final Context context, final OnSuccessCallback successCallback) {

        PassportHost.Companion.getLogger().info("start update phone number!");
        // A null context is replaced by the host context; onCancel is empty, so the caller hears
        // back only on success.
        LoginFacade.getAction().updatePhone(resolveContext(context), new LoginListeners.UpdatePhoneListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(Activity context) {

                PassportHost.Companion.getLogger().info("driver login sdk update phone number success!");
                // A null callback is allowed; success is then only logged.
                if (successCallback != null) {

                    successCallback.onSuccess(context);
                }
            }
        });
    }

    /**
     * 仅在onSuccess 操作完成后 其他操作加入回调中执行
     * updater user password
     *
     * @param successCallback success callback
     */
    public static void updatePassword(final Context context, final OnSuccessCallback successCallback) {


        PassportHost.Companion.getLogger().info("start update password!");
        // Same flow as updatePhoneNumber: resolved context, empty onCancel, success forwarded to
        // the callback if present.
        LoginFacade.getAction().updatePassword(resolveContext(context), new LoginListeners.UpdatePasswordListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(Activity fragmentActivity) {

                PassportHost.Companion.getLogger().info("driver login sdk update password success!");
                if (successCallback != null) {

                    successCallback.onSuccess(fragmentActivity);
                }
            }
        });
    }


    public static void setPhoneIfValid(String phone) {

        // TextUtils.isEmpty treats null and "" alike, so setPhoneIfValid("") leaves the earlier
        // config phone in place; this writes to getConfig(), whereas setPhone writes to
        // getStore().
        if (!TextUtils.isEmpty(phone)) {

            LoginFacade.getConfig().setPhone(phone);
        }
    }

    public static void logout(Context context) {

        // The context is passed as given; a null is not replaced by the host context here.
        LoginFacade.getSession().logout(context);
    }


    public static boolean isRoleMatch(int role) {

        return LoginFacade.getStore().isRoleMatch(role);
    }


    public static void addLoginListener(LoginListeners.LoginListener loginListener) {
        LoginFacade.getSession().addLoginListener(loginListener);
    }


    /**
     * 按指定登录方式启动登录
     *
     * @param context 要启动登录页的 context
     * @param mode    登录方式
     */
    public static void startModeLogin(Context context, int mode) {
        // Unlike startLogin, the context skips resolveContext, so a null is passed to the library
        // as is.
        LoginFacade.getAction().startModeLogin(context, mode);
    }

    private static Context resolveContext(Context context) {
        // Fallback used by the start, open and update methods so callers may pass null.
        return context != null ? context : PassportHost.Companion.getInstance().getContext();
    }

}

// Stand-in for the sign-in SDK's account store: what the stand-in sign-in page left.
package com.didi.unifylogin.store;

public final class LoginStore {
    private static final LoginStore instance = new LoginStore();
    private volatile String token;
    private volatile String phone;
    private volatile long userId;
    private volatile int loginMode;

    private LoginStore() {
    }

    public static LoginStore getInstance() { return instance; }

    public String getUserId() { return userId == 0 ? null : String.valueOf(userId); }

    public long getUid() { return userId; }

    public String getPhone() { return phone; }

    public int getLoginType() { return loginMode; }

    public boolean isVerified() { return token != null; }

    public boolean isRoleMatch(int role) { return token != null; }

    public void setPhone(String phone) { this.phone = phone; }

    public void setLoginMode(int mode) { loginMode = mode; }

    public void setToken(String token) { this.token = token; }

    public void setLoginKey(String loginKey) { }

    public void setUserId(long userId) { this.userId = userId; }

    public void reset() {
        token = null;
        phone = null;
        userId = 0;
        loginMode = 0;
    }
}

package com.didi.sdk.business.api;

/** The signed-in driver's details, as sign-in left them. */
public final class UserInfoStore {
    private static final UserInfoStore instance = new UserInfoStore();

    private UserInfoStore() {
    }

    public static UserInfoStore getInstance() { return instance; }

    public String getPhone() { return UserSession.getInstance().getDriverPhoneNum(); }
}

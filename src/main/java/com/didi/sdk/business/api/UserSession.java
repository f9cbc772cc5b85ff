package com.didi.sdk.business.api;

/** The driver's login session; signed out until sign-in (or a test) fills it. */
public final class UserSession {
    private static final UserSession instance = new UserSession();
    private String uid;
    private String token;
    private String driverId;
    private String driverPhoneNum;
    private String ticket;

    private UserSession() {
    }

    public static UserSession getInstance() { return instance; }

    /** Signs the driver in, and tells the login listeners. */
    public void login(String uid, String token, String driverId, String phone, String ticket) {
        this.uid = uid;
        this.token = token;
        this.driverId = driverId;
        this.driverPhoneNum = phone;
        this.ticket = ticket;
        DriverInfoService.getInstance().notifyLoginStateChanged(true);
    }

    /** Signs the driver out, and tells the login listeners. */
    public void logout() {
        uid = token = driverId = driverPhoneNum = ticket = null;
        DriverInfoService.getInstance().notifyLoginStateChanged(false);
    }

    public boolean isLogin() { return token != null; }

    public String getUid() { return uid; }

    public String getToken() { return token; }

    public String getDriverId() { return driverId; }

    public String getDriverPhoneNum() { return driverPhoneNum; }

    public String getTicket() { return ticket; }
}

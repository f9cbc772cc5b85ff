package com.didi.sdk.business.api;

/** The signed-in driver's token. */
public final class TokenService {
    private static final TokenService instance = new TokenService();

    private TokenService() {
    }

    public static TokenService getInstance() { return instance; }

    public String getToken() {
        String token = UserSession.getInstance().getToken();
        return token == null ? "" : token;
    }
}

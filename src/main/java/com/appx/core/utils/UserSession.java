/*
 * Keeps one user id and one token in an eagerly created singleton. Both start null and are
 * replaced through plain setters, so every caller of getInstance sees the last values set.
 */
package com.appx.core.utils;

public final class UserSession {
    private static final UserSession INSTANCE = new UserSession();
    private String userId;
    private String token;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Maps the token reply directly, with no envelope; access_token, token_type and refresh_token use
 * the OAuth 2.0 token response names, which is why they are snake_case.
 */
package com.mineria.driver.bean;

/**
 * OAuth token reply (no envelope).
 */
public class TokenBean {

    private String access_token;
    private String token_type;
    private String refresh_token;
    private String tenant_id;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getTenant_id() {
        return tenant_id;
    }
}

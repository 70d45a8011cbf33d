package it.pelrorex.cdr.core.ui.backend.rest.superset;

/**
 * Superset's answer to a login: the access token that the guest-token call sends as Bearer.
 */
public class TokenLogin {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}

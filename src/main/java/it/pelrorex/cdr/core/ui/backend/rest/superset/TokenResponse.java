package it.pelrorex.cdr.core.ui.backend.rest.superset;

/**
 * Superset's answer to a guest-token request.
 */
public class TokenResponse {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Immutable login body whose four values are set once in the constructor and exposed through
 * getters, with isRefresh giving the boolean property refresh.
 */
package it.pelrorex.cdr.core.ui.backend.rest.superset;

/**
 * The body of Superset's login call.
 */
public class LoginTokenRequest {
    private final String username;
    private final String password;
    /**
     * The provider is passed through unchanged; nothing here restricts it.
     */
    private final String provider;
    private final boolean refresh;

    public LoginTokenRequest(String username, String password, String provider, boolean refresh) {
        this.username = username;
        this.password = password;
        this.provider = provider;
        this.refresh = refresh;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getProvider() {
        return provider;
    }

    public boolean isRefresh() {
        return refresh;
    }
}

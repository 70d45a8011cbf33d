package it.pelrorex.cdr.core.ui.backend.rest.superset;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

/** Runs against the Superset stand-in of stubs/, which must be running. */
class RestSupersetApiTest {
    private final RestSupersetApi api = new RestSupersetApi("http://localhost:8090");

    @Test
    void guestTokenOnlyForTheRightCredentials() {
        String token = api.getGuestToken("dashboard-42", "admin", "admin", "Admin");
        // The stand-in's token is the request it was made from.
        String request = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
        assertTrue(request.contains("\"id\":\"dashboard-42\""), request);
        assertFalse(request.contains("\"first_name\":\"admin\""), request);

        assertNull(api.getGuestToken("dashboard-42", "admin", "wrong", "Admin"));
    }
}

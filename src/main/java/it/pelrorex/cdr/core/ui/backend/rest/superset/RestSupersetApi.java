/*
 * Obtains Superset embedding tokens over REST in two steps: a login POST that returns an access
 * token, then a guest-token POST that sends that access token as a Bearer header. Each call builds
 * its own JAX-RS client, posts a JSON body, and accepts only status 200 before deserializing the
 * reply. On any other status or exception it returns null, and it closes the client on every path.
 * The four-argument getGuestToken chains the two calls for one dashboard, so the guest request can
 * only carry a token if the login succeeded first. The only shared state is the base URL given at
 * construction.
 */
package it.pelrorex.cdr.core.ui.backend.rest.superset;

import it.pelrorex.cdr.core.ui.backend.rest.fhir.Util;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RestSupersetApi {
    private static final Logger log = LoggerFactory.getLogger(RestSupersetApi.class );

    private String SOURCE_SERVER_BASE_URL ;


    public RestSupersetApi(String SOURCE_SERVER_BASE_URL) {
        this.SOURCE_SERVER_BASE_URL = SOURCE_SERVER_BASE_URL;
    }

    public TokenLogin getLoginToken(LoginTokenRequest loginTokenRequest) {
        String methodName = "TokenLogin getLoginToken(LoginTokenRequest loginTokenRequest)";
        log.info("Begin " + methodName);
        log.info("loginTokenRequest received");

        Client client = ClientBuilder.newClient();
        try {
            WebTarget webTarget = client.target(SOURCE_SERVER_BASE_URL + "/api/v1/security/login");
            Invocation.Builder invocationBuilder = webTarget
                    .request(MediaType.APPLICATION_JSON);
            // The request is turned into a JSON string by Util.toJson before posting, while the
            // guest call hands its object straight to Entity.json.
            Response response = invocationBuilder.post(Entity.json(Util.toJson(loginTokenRequest)));
            // Only an exact 200 counts as success; any other status, even another 2xx, is logged
            // and falls through to return null.
            if (response.getStatus() == 200) {
                String result = response.readEntity(String.class);
                log.info("result received");
                return Util.deserializeJson(result, TokenLogin.class);
            } else {
                log.info("error: " + response.getStatus());
            }
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
        } finally {
            // Runs on every path, including the return inside the try, so each client is closed
            // before the method ends.
            client.close();
            log.info("End " + methodName);
        }

        return null;
    }

    public TokenResponse getGuestToken(TokenLogin tokenLogin, GuestTokenRequest guestTokenRequest) {
        String methodName = "TokenResponse getGuestToken(TokenLogin tokenLogin," +
                "GuestTokenRequest guestTokenRequest)";
        log.info("Begin " + methodName);
        log.info("tokenLogin received");
        Client client = ClientBuilder.newClient();
        try {
            WebTarget webTarget = client.target(SOURCE_SERVER_BASE_URL + "/api/v1/security/guest_token/");
            Invocation.Builder invocationBuilder = webTarget
                    .request(MediaType.APPLICATION_JSON);
            invocationBuilder.header("Content-Type", "application/json");
            // A null tokenLogin throws here, inside the try, so the failure is logged and the
            // method returns null instead of propagating.
            invocationBuilder.header("Authorization", "Bearer " + tokenLogin.getAccess_token());
            Response response = invocationBuilder.post(Entity.json(guestTokenRequest));
            if (response.getStatus() == 200) {
                String result = response.readEntity(String.class);
                log.info("result received");
                return Util.deserializeJson(result, TokenResponse.class);
            } else {
                log.info("error: " + response.getStatus());
            }
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
        } finally {
            client.close();
            log.info("End " + methodName);
        }
        return null;
    }

    public String getGuestToken(String dashboard,
                                String userName,
                                String password,
                                String lastName) {
        String methodName = "String getGuestToken(String dashboard,\n" +
                                "                                String userName,\n" +
                                "                                String password,\n" +
                                "                                String lastName)";
        try {
            log.info("Begin " + methodName);
            // Only the user name and password come from the caller; the "db" and true arguments
            // are the same for every login.
            LoginTokenRequest loginRequest = new LoginTokenRequest(userName,
                    password, "db", true);
            // If login fails this is null, the guest call below then returns null, and getToken
            // throws; the outer catch logs that and the method returns null.
            TokenLogin tokenLogin = getLoginToken(loginRequest);

            // The second argument is left empty, while the caller's user name and last name fill
            // the first and third.
            GuestTokenRequest.User user = new GuestTokenRequest.User(userName,
                    "",
                    lastName);
            GuestTokenRequest.Resource resource = new GuestTokenRequest.Resource("dashboard",
                    dashboard);
            List<GuestTokenRequest.Resource> resources = new ArrayList<GuestTokenRequest.Resource>();
            resources.add(resource);

            // No Rls entries are added here, so the guest request carries an empty list, unlike
            // main, which adds one.
            List<GuestTokenRequest.Rls> rlsList = new ArrayList<GuestTokenRequest.Rls>();
            GuestTokenRequest guestTokenRequest = new GuestTokenRequest(user, resources, rlsList);

            TokenResponse tokenResponse = getGuestToken(tokenLogin, guestTokenRequest);
            return tokenResponse.getToken();
        }
        catch (Exception ex) {
            // Only the message is logged here, without the stack trace that the two request
            // methods record.
            log.error(ex.getMessage());
        }
        finally {
            log.info("end "+ methodName);
        }
        return null;
    }

    /**
     * Manual run of both calls, printing each result as JSON. The system property superset.url
     * points it at another server than the default.
     */
    public static void main(String[] args) {
        RestSupersetApi restSupersetApi = new RestSupersetApi(
                System.getProperty("superset.url", "http://203.0.113.10:8088"));
        LoginTokenRequest loginRequest = new LoginTokenRequest("admin",
                "admin", "db",true);
        TokenLogin tokenLogin = restSupersetApi.getLoginToken(loginRequest);
        System.out.println(Util.toJson(tokenLogin));

        GuestTokenRequest.User user = new GuestTokenRequest.User("admin",
                "Superset",
                "Admin");
        GuestTokenRequest.Resource resource = new GuestTokenRequest.Resource("dashboard",
                "b6d2339a-261e-4e20-bcf2-a7be516fb408");

        GuestTokenRequest.Rls rls = new GuestTokenRequest.Rls("customer_id=4");
        List<GuestTokenRequest.Resource> resources = new ArrayList<GuestTokenRequest.Resource>();
        resources.add(resource);

        List<GuestTokenRequest.Rls> rlsList = new ArrayList<GuestTokenRequest.Rls>();
        rlsList.add(rls);
        GuestTokenRequest guestTokenRequest = new GuestTokenRequest(user, resources, rlsList);
        // If login failed, tokenLogin is null, so this call logs the failure and returns null, and
        // that null is what gets printed.
        TokenResponse tokenResponse = restSupersetApi.getGuestToken(tokenLogin, guestTokenRequest);
        System.out.println(Util.toJson(tokenResponse));
    }
}

package stubs;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for Superset's security API: logs in the configured user and issues guest tokens only
 * to the bearers of the access tokens it gave.
 */
@RestController
public class SupersetStub {
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();

    @Value("${stub.superset.username}")
    private String username;
    @Value("${stub.superset.password}")
    private String password;

    @PostMapping("/api/v1/security/login")
    public ResponseEntity<Map<String, String>> login(@RequestBody Map<String, Object> request) {
        if (!username.equals(request.get("username")) || !password.equals(request.get("password"))) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).build();
        }
        String token = UUID.randomUUID().toString();
        accessTokens.add(token);
        return ResponseEntity.ok(Map.of("access_token", token, "refresh_token", UUID.randomUUID().toString()));
    }

    @PostMapping("/api/v1/security/guest_token/")
    public ResponseEntity<Map<String, String>> guestToken(
            @RequestHeader(value = "Authorization", required = false) String authorization,
            @RequestBody String request) {
        if (authorization == null || !accessTokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).build();
        }
        // Unlike Superset, which returns a signed JWT, this stub's guest token is just the raw
        // request body in unpadded URL-safe Base64, so a test can decode it and read the request.
        String token = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(request.getBytes(StandardCharsets.UTF_8));
        return ResponseEntity.ok(Map.of("token", token));
    }
}

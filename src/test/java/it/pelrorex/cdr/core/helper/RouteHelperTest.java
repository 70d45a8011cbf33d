/*
 * Checks getFlatUri on a plain http URL without auditing and on an https URL that has a query and
 * auditing.
 */
package it.pelrorex.cdr.core.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RouteHelperTest {

    @Test
    void flatUriDropsTheSchemeAndAddsAuditAndSecurity() {
        assertEquals("localhost:8090/services/registry?audit=false",
                RouteHelper.make("http://localhost:8090/services/registry", false).getFlatUri());
        // The existing query makes the audit parameter join with & instead of ?.
        assertEquals("registry.test/xds?tenant=a&audit=true&auditContext=#auditContext&secure=true",
                RouteHelper.make("https://registry.test/xds?tenant=a", true).getFlatUri());
    }
}

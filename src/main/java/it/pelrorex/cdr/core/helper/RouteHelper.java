package it.pelrorex.cdr.core.helper;

import java.net.URI;

/**
 * Turns a registry or repository URL into the address that IPF's "xds-itiNN://" endpoints take.
 */
public class RouteHelper {
    /** The AuditContext bean that audited endpoints name. */
    public static final String AUDIT_CONTEXT = "auditContext";

    private final URI uri;
    private final boolean audit;

    private RouteHelper(URI uri, boolean audit) {
        this.uri = uri;
        this.audit = audit;
    }

    public static RouteHelper make(String url, boolean audit) {
        return new RouteHelper(URI.create(url), audit);
    }

    /**
     * The URL without its scheme, with the audit parameter, the audit context when auditing, and
     * secure=true for https.
     */
    public String getFlatUri() {
        String flat = uri.getRawSchemeSpecificPart().substring(2);
        flat += (uri.getRawQuery() == null ? "?" : "&") + "audit=" + audit;
        if (audit) {
            flat += "&auditContext=#" + AUDIT_CONTEXT;
        }
        if ("https".equalsIgnoreCase(uri.getScheme())) {
            flat += "&secure=true";
        }
        return flat;
    }
}

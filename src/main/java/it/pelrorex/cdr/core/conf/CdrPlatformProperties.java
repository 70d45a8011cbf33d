package it.pelrorex.cdr.core.conf;

/**
 * Platform settings shared by the XDS reactors, bound from the "cdr" properties as the bean
 * "commonConf".
 */
public class CdrPlatformProperties {
    /** Whether IPF audits each XDS transaction (ATNA); off by default. */
    private boolean audit;

    public boolean isAudit() {
        return audit;
    }

    public void setAudit(boolean audit) {
        this.audit = audit;
    }
}

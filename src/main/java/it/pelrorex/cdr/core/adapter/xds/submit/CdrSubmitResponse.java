/*
 * Keeps only the status of an ITI-41 registry response.
 */
package it.pelrorex.cdr.core.adapter.xds.submit;

import org.openehealth.ipf.commons.ihe.xds.core.ebxml.ebxml30.EbXMLRegistryResponse30;
import org.openehealth.ipf.commons.ihe.xds.core.responses.Status;
import org.openehealth.ipf.commons.ihe.xds.core.stub.ebrs30.rs.RegistryResponseType;

/**
 * The repository's answer to an ITI-41 submission.
 */
public class CdrSubmitResponse {
    private final Status status;

    public CdrSubmitResponse(RegistryResponseType response) {
        // EbXMLRegistryResponse30 wraps the ebRS stub only long enough to read its status into
        // IPF's Status; the rest of the response is dropped.
        this.status = new EbXMLRegistryResponse30(response).getStatus();
    }

    public Status getStatus() {
        return status;
    }
}

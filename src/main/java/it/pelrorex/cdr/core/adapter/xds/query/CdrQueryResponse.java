/*
 * Converts a raw ebRS 3.0 AdhocQueryResponse into IPF's QueryResponse model once, at construction,
 * and exposes its status and document entries from that converted object.
 */
package it.pelrorex.cdr.core.adapter.xds.query;

import java.util.List;

import org.openehealth.ipf.commons.ihe.xds.core.ebxml.ebxml30.EbXMLFactory30;
import org.openehealth.ipf.commons.ihe.xds.core.ebxml.ebxml30.EbXMLQueryResponse30;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.DocumentEntry;
import org.openehealth.ipf.commons.ihe.xds.core.responses.QueryResponse;
import org.openehealth.ipf.commons.ihe.xds.core.responses.Status;
import org.openehealth.ipf.commons.ihe.xds.core.stub.ebrs30.query.AdhocQueryResponse;
import org.openehealth.ipf.commons.ihe.xds.core.transform.responses.QueryResponseTransformer;

/**
 * The registry's answer to an ITI-18 or ITI-51 query: its status and the document entries found.
 */
public class CdrQueryResponse {
    private final QueryResponse response;

    public CdrQueryResponse(AdhocQueryResponse response) {
        // EbXMLQueryResponse30 wraps the stub object and QueryResponseTransformer maps it onto the
        // simplified model, so the getters read no XML later.
        this.response = new QueryResponseTransformer(new EbXMLFactory30())
                .fromEbXML(new EbXMLQueryResponse30(response));
    }

    public Status getStatus() {
        return response.getStatus();
    }

    public List<DocumentEntry> getDocumentEntries() {
        return response.getDocumentEntries();
    }
}

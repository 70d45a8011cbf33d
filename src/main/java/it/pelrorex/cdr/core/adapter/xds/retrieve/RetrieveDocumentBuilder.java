/*
 * Maps a CdrRetrieveRequest onto an IPF RetrieveDocumentSet, pairing the one repository id with
 * each requested document id.
 */
package it.pelrorex.cdr.core.adapter.xds.retrieve;

import org.openehealth.ipf.commons.ihe.xds.core.requests.DocumentReference;
import org.openehealth.ipf.commons.ihe.xds.core.requests.RetrieveDocumentSet;

/**
 * Builds the ITI-43 request: one document reference for each document unique id.
 */
public class RetrieveDocumentBuilder {

    public RetrieveDocumentSet build(CdrRetrieveRequest request) {
        RetrieveDocumentSet set = new RetrieveDocumentSet();
        for (String documentUniqueId : request.getDocumentUniqueIds()) {
            // Every reference shares the request's repository id and leaves the third argument
            // null; an empty id list yields an empty set.
            set.getDocuments().add(
                    new DocumentReference(request.getRepositoryUniqueId(), documentUniqueId, null));
        }
        return set;
    }
}

/*
 * Holds one repository unique id and the unique ids of the documents to fetch from it.
 */
package it.pelrorex.cdr.core.adapter.xds.retrieve;

import java.util.List;

/**
 * The documents to retrieve by ITI-43 from one repository.
 */
public class CdrRetrieveRequest {
    private final String repositoryUniqueId;
    private final List<String> documentUniqueIds;

    public CdrRetrieveRequest(String repositoryUniqueId, String... documentUniqueIds) {
        this.repositoryUniqueId = repositoryUniqueId;
        // List.of copies the varargs into an unmodifiable list and rejects null ids with a
        // NullPointerException.
        this.documentUniqueIds = List.of(documentUniqueIds);
    }

    public String getRepositoryUniqueId() {
        return repositoryUniqueId;
    }

    public List<String> getDocumentUniqueIds() {
        return documentUniqueIds;
    }
}

/*
 * Reads every retrieved document's content into memory at construction and keeps it, with the
 * response status, keyed by each document's unique id.
 */
package it.pelrorex.cdr.core.adapter.xds.retrieve;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.openehealth.ipf.commons.ihe.xds.core.responses.RetrievedDocument;
import org.openehealth.ipf.commons.ihe.xds.core.responses.RetrievedDocumentSet;
import org.openehealth.ipf.commons.ihe.xds.core.responses.Status;

/**
 * The repository's answer to an ITI-43 retrieve: its status and each document's bytes, by
 * document unique id.
 */
public class CdrRetrieveResponse {
    private final Status status;
    /**
     * LinkedHashMap keeps the order in which the repository returned the documents; a repeated
     * unique id keeps the later bytes.
     */
    private final Map<String, byte[]> documents = new LinkedHashMap<>();

    public CdrRetrieveResponse(RetrievedDocumentSet response) throws IOException {
        this.status = response.getStatus();
        for (RetrievedDocument document : response.getDocuments()) {
            // Try-with-resources closes each document's stream after its bytes are read; a read
            // failure ends the constructor with the IOException.
            try (InputStream in = document.getDataHandler().getInputStream()) {
                documents.put(document.getRequestData().getDocumentUniqueId(), in.readAllBytes());
            }
        }
    }

    public Status getStatus() {
        return status;
    }

    public Map<String, byte[]> getDocuments() {
        return documents;
    }
}

/*
 * Runs the submit, single-patient query, multi-patient query and retrieve reactors against the XDS
 * stub server on port 8090, in that order, because each later step reads what the submit stored.
 * Random UUID patient ids keep this run apart from documents left by earlier runs in the stub's
 * memory. Each document's title and content are its patient id, so results can be matched to
 * patients with no extra bookkeeping.
 */
package it.pelrorex.cdr.core.ui.backend.service.cdr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import it.pelrorex.cdr.core.adapter.xds.query.CdrQueryRequest;
import it.pelrorex.cdr.core.adapter.xds.retrieve.CdrRetrieveRequest;
import it.pelrorex.cdr.core.adapter.xds.retrieve.CdrRetrieveResponse;
import it.pelrorex.cdr.core.adapter.xds.submit.CdrSubmitRequest;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.DocumentEntry;
import org.openehealth.ipf.commons.ihe.xds.core.responses.Status;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Runs the four reactors against the XDS stand-in of stubs/, which must be running. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "cdr.users.folder=target/test-users")
class CdrReactorsTest {
    private static final String SERVICES = "http://localhost:8090/services/";

    @Autowired
    private CdrSubmitReactor submit;
    @Autowired
    private CdrQueryReactor query;
    @Autowired
    private CdrMpqReactor mpq;
    @Autowired
    private CdrRetrieveReactor retrieve;

    @Test
    void submittedDocumentsAreFoundAndRetrieved() throws Exception {
        String alice = UUID.randomUUID() + "^^^&1.2.3.4&ISO";
        String bob = UUID.randomUUID() + "^^^&1.2.3.4&ISO";
        for (String patient : List.of(alice, bob)) {
            CdrSubmitRequest request = new CdrSubmitRequest();
            request.setPatientId(patient);
            request.setSourceId("1.2.3.4.99");
            // System.nanoTime makes each document unique id differ between loop turns and runs;
            // the stub keys documents by this id, so a repeated id would overwrite the earlier
            // document.
            request.setDocumentUniqueId("1.2.3.4.100." + System.nanoTime());
            request.setTitle(patient);
            request.setMimeType("text/plain");
            request.setDocument(patient.getBytes());
            assertEquals(Status.SUCCESS, submit.query(request, SERVICES + "repository").getStatus());
        }

        List<DocumentEntry> alices = query.query(new CdrQueryRequest(alice), SERVICES + "registry").getDocumentEntries();
        // Comparing sets of titles ignores result order, and this set must hold Alice alone, so
        // Bob's document must not match her query.
        assertEquals(Set.of(alice), titles(alices));
        // The multi-patient query must find the documents of both patients.
        assertEquals(Set.of(alice, bob), titles(mpq.query(new CdrQueryRequest(alice, bob), SERVICES + "mpq").getDocumentEntries()));

        // Alice's single entry carries the repository and document unique ids that the retrieve
        // request needs.
        DocumentEntry entry = alices.get(0);
        CdrRetrieveResponse retrieved = retrieve.query(
                new CdrRetrieveRequest(entry.getRepositoryUniqueId(), entry.getUniqueId()), SERVICES + "retrieve");
        assertEquals(Status.SUCCESS, retrieved.getStatus());
        assertArrayEquals(alice.getBytes(), retrieved.getDocuments().get(entry.getUniqueId()));

        // A document id that was never submitted must make the retrieve answer with failure
        // status.
        CdrRetrieveRequest unknown = new CdrRetrieveRequest(entry.getRepositoryUniqueId(), "9.9.9");
        assertEquals(Status.FAILURE, retrieve.query(unknown, SERVICES + "retrieve").getStatus());
    }

    /**
     * Titles are the patient ids set on submit, so this set names the patients whose documents
     * came back.
     */
    private static Set<String> titles(List<DocumentEntry> entries) {
        return entries.stream().map(entry -> entry.getTitle().getValue()).collect(Collectors.toSet());
    }
}

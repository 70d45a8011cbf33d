package stubs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.activation.DataHandler;

import org.apache.camel.builder.RouteBuilder;
import org.apache.cxf.attachment.ByteDataSource;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.*;
import org.openehealth.ipf.commons.ihe.xds.core.requests.*;
import org.openehealth.ipf.commons.ihe.xds.core.requests.query.*;
import org.openehealth.ipf.commons.ihe.xds.core.responses.*;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Stand-in for an XDS registry and repository, kept in memory: ITI-41 at /services/repository,
 * ITI-18 at /services/registry, ITI-51 at /services/mpq, ITI-43 at /services/retrieve.
 */
@Component
public class XdsStub extends RouteBuilder {
    private final Map<String, DocumentEntry> entries = new ConcurrentHashMap<>();
    private final Map<String, byte[]> contents = new ConcurrentHashMap<>();

    @Value("${stub.xds.repository-unique-id}")
    private String repositoryUniqueId;

    @Override
    public void configure() {
        from("xds-iti41:repository").process(exchange -> {
            ProvideAndRegisterDocumentSet set = exchange.getIn().getBody(ProvideAndRegisterDocumentSet.class);
            for (Document document : set.getDocuments()) {
                DocumentEntry entry = document.getDocumentEntry();
                // Unlike a real XDS repository and registry, this stub validates none of the
                // submitted metadata, approves every entry and overwrites any entry with the same
                // unique id.
                entry.setRepositoryUniqueId(repositoryUniqueId);
                entry.setAvailabilityStatus(AvailabilityStatus.APPROVED);
                contents.put(entry.getUniqueId(), document.getDataHandler().getInputStream().readAllBytes());
                entries.put(entry.getUniqueId(), entry);
            }
            exchange.getMessage().setBody(new Response(Status.SUCCESS));
        });

        from("xds-iti18:registry").process(exchange -> {
            FindDocumentsQuery query = (FindDocumentsQuery) exchange.getIn().getBody(QueryRegistry.class).getQuery();
            exchange.getMessage().setBody(found(patient -> patient.equals(query.getPatientId())));
        });

        from("xds-iti51:mpq").process(exchange -> {
            FindDocumentsForMultiplePatientsQuery query =
                    (FindDocumentsForMultiplePatientsQuery) exchange.getIn().getBody(QueryRegistry.class).getQuery();
            exchange.getMessage().setBody(found(patient -> query.getPatientIds().contains(patient)));
        });

        from("xds-iti43:retrieve").process(exchange -> {
            RetrievedDocumentSet response = new RetrievedDocumentSet(Status.SUCCESS);
            for (DocumentReference reference : exchange.getIn().getBody(RetrieveDocumentSet.class).getDocuments()) {
                String id = reference.getDocumentUniqueId();
                if (!contents.containsKey(id)) {
                    response.setStatus(Status.FAILURE);
                    response.getErrors().add(new ErrorInfo(ErrorCode.MISSING_DOCUMENT, id, Severity.ERROR, id, null));
                } else {
                    String mimeType = entries.get(id).getMimeType();
                    response.getDocuments().add(new RetrievedDocument(
                            new DataHandler(new ByteDataSource(contents.get(id), mimeType)), reference, null, null, mimeType));
                }
            }
            exchange.getMessage().setBody(response);
        });
    }

    /**
     * Both stored queries match on patient id alone, unlike a real registry, which also applies
     * the query's other parameters such as availability status and return type.
     */
    private QueryResponse found(Predicate<Identifiable> patient) {
        QueryResponse response = new QueryResponse(Status.SUCCESS);
        response.setDocumentEntries(entries.values().stream()
                .filter(entry -> patient.test(entry.getPatientId()))
                .collect(Collectors.toList()));
        return response;
    }
}

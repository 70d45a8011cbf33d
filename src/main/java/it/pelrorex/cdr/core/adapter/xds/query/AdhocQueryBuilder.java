/*
 * Turns the patient ids of a CdrQueryRequest into an IPF stored query wrapped in a QueryRegistry.
 * Each id is parsed from HL7 CX form, and the number of ids then picks the single-patient or the
 * multi-patient query, both limited to approved entries.
 */
package it.pelrorex.cdr.core.adapter.xds.query;

import java.util.List;
import java.util.stream.Collectors;

import org.openehealth.ipf.commons.ihe.xds.core.metadata.AvailabilityStatus;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.Hl7v2Based;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.Identifiable;
import org.openehealth.ipf.commons.ihe.xds.core.requests.QueryRegistry;
import org.openehealth.ipf.commons.ihe.xds.core.requests.query.FindDocumentsForMultiplePatientsQuery;
import org.openehealth.ipf.commons.ihe.xds.core.requests.query.FindDocumentsQuery;
import org.openehealth.ipf.commons.ihe.xds.core.requests.query.QueryReturnType;

/**
 * Builds the stored query for a CdrQueryRequest: FindDocuments for one patient,
 * FindDocumentsForMultiplePatients for several; approved documents, returned whole.
 */
public class AdhocQueryBuilder {

    public QueryRegistry build(CdrQueryRequest request) {
        // Hl7v2Based.parse reads each CX string into an Identifiable, keeping the order in which
        // the ids were given.
        List<Identifiable> patients = request.getPatientIds().stream()
                .map(id -> Hl7v2Based.parse(id, Identifiable.class))
                .collect(Collectors.toList());
        List<AvailabilityStatus> approved = List.of(AvailabilityStatus.APPROVED);
        // Only exactly one id takes the FindDocuments branch; zero or several ids fall through to
        // FindDocumentsForMultiplePatients, and zero ids give it an empty patient list.
        if (patients.size() == 1) {
            FindDocumentsQuery query = new FindDocumentsQuery();
            query.setPatientId(patients.get(0));
            query.setStatus(approved);
            return new QueryRegistry(query, QueryReturnType.LEAF_CLASS);
        }
        FindDocumentsForMultiplePatientsQuery query = new FindDocumentsForMultiplePatientsQuery();
        query.setPatientIds(patients);
        query.setStatus(approved);
        return new QueryRegistry(query, QueryReturnType.LEAF_CLASS);
    }
}

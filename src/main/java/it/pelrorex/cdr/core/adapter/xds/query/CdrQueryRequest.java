package it.pelrorex.cdr.core.adapter.xds.query;

import java.util.List;

/**
 * The patients whose documents an XDS query looks for, each id in HL7 CX form
 * ({@code 123^^^&1.2.3&ISO}): one for ITI-18, one or more for ITI-51.
 */
public class CdrQueryRequest {
    private final List<String> patientIds;

    public CdrQueryRequest(String... patientIds) {
        this.patientIds = List.of(patientIds);
    }

    public List<String> getPatientIds() {
        return patientIds;
    }
}

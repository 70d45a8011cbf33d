/*
 * Builds an IPF ProvideAndRegisterDocumentSet from one CdrSubmitRequest. It fills a submission set
 * and a document entry that share the parsed patient and one timestamp, links them with a
 * HasMember association and attaches the bytes. The entry UUIDs and the submission set's unique id
 * are generated fresh on each call.
 */
package it.pelrorex.cdr.core.adapter.xds.submit;

import java.math.BigInteger;
import java.time.ZonedDateTime;
import java.util.UUID;
import java.util.function.Function;

import javax.activation.DataHandler;

import org.apache.cxf.attachment.ByteDataSource;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.Association;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.AssociationLabel;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.AssociationType;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.Document;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.DocumentEntry;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.Hl7v2Based;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.Identifiable;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.LocalizedString;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.PatientInfo;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.SubmissionSet;
import org.openehealth.ipf.commons.ihe.xds.core.metadata.Timestamp;
import org.openehealth.ipf.commons.ihe.xds.core.requests.ProvideAndRegisterDocumentSet;

/**
 * Builds the ITI-41 submission for one document: the submission set, the document entry, the
 * association between them and the document itself.
 */
public class ProvideAndRegisterBuilder {

    /**
     * @param sourcePatientInfo gives the entry's source patient info for its patient; null leaves
     *                          it out
     */
    public ProvideAndRegisterDocumentSet build(CdrSubmitRequest request,
                                               Function<Identifiable, PatientInfo> sourcePatientInfo) {
        Identifiable patient = Hl7v2Based.parse(request.getPatientId(), Identifiable.class);
        // One second-precision timestamp serves as both the submission time and the entry's
        // creation time.
        Timestamp now = new Timestamp(ZonedDateTime.now(), Timestamp.Precision.SECOND);

        SubmissionSet submissionSet = new SubmissionSet();
        // Entry UUIDs must be set before the association is made, since the association reads them
        // from the submission set and the entry.
        submissionSet.setEntryUuid(newUuid());
        submissionSet.setUniqueId(newOid());
        submissionSet.setSourceId(request.getSourceId());
        submissionSet.setPatientId(patient);
        submissionSet.setSubmissionTime(now);

        DocumentEntry entry = new DocumentEntry();
        entry.setEntryUuid(newUuid());
        entry.setUniqueId(request.getDocumentUniqueId());
        entry.setPatientId(patient);
        // The parsed patient id serves as both the registry patient id and the source patient id.
        entry.setSourcePatientId(patient);
        // The lookup is called with the parsed patient, and whatever it returns is set as the
        // source patient info.
        entry.setSourcePatientInfo(sourcePatientInfo.apply(patient));
        entry.setTitle(new LocalizedString(request.getTitle()));
        entry.setMimeType(request.getMimeType());
        entry.setCreationTime(now);

        // The submission set is the source and the entry is the target, so the association states
        // that the set holds the document as a member.
        Association association = new Association(AssociationType.HAS_MEMBER, newUuid(),
                submissionSet.getEntryUuid(), entry.getEntryUuid());
        association.setLabel(AssociationLabel.ORIGINAL);

        ProvideAndRegisterDocumentSet set = new ProvideAndRegisterDocumentSet();
        set.setSubmissionSet(submissionSet);
        // The entry is paired with a DataHandler over the request bytes, typed with the same MIME
        // type as the entry.
        set.getDocuments().add(new Document(entry,
                new DataHandler(new ByteDataSource(request.getDocument(), request.getMimeType()))));
        set.getAssociations().add(association);
        return set;
    }

    private static String newUuid() {
        // Prefixes a random UUID with urn:uuid:, the form in which the entry UUIDs are written.
        return "urn:uuid:" + UUID.randomUUID();
    }

    /** A unique OID under 2.25, made from a random UUID. */
    private static String newOid() {
        // Strips the dashes and reads the 32 hex digits as one non-negative number written in
        // decimal, as hex 1f would read as 31, so up to 39 decimal digits follow 2.25.
        return "2.25." + new BigInteger(UUID.randomUUID().toString().replace("-", ""), 16);
    }
}

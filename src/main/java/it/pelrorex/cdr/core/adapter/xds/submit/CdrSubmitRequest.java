/*
 * Mutable holder of one document's content and metadata, which ProvideAndRegisterBuilder reads
 * field by field; nothing here checks that the fields are set.
 */
package it.pelrorex.cdr.core.adapter.xds.submit;

/**
 * One document to submit by ITI-41, with what its entry needs. The patient id is in HL7 CX form.
 */
public class CdrSubmitRequest {
    private String patientId;
    /**
     * Becomes the submission set's source id.
     */
    private String sourceId;
    /**
     * Becomes the document entry's unique id; the builder does not generate one.
     */
    private String documentUniqueId;
    private String title;
    /**
     * Used both as the entry's MIME type and as the content type of the attached bytes.
     */
    private String mimeType;
    private byte[] document;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getDocumentUniqueId() {
        return documentUniqueId;
    }

    public void setDocumentUniqueId(String documentUniqueId) {
        this.documentUniqueId = documentUniqueId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public byte[] getDocument() {
        return document;
    }

    public void setDocument(byte[] document) {
        // Stores the array reference itself, so changes the caller makes to the array before
        // building show in the submitted content.
        this.document = document;
    }
}

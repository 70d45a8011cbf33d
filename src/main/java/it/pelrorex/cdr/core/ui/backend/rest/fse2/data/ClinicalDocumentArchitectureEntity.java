package it.pelrorex.cdr.core.ui.backend.rest.fse2.data;

/**
 * An FSE2 record about a CDA document; its document content is in ClinicalDocumentFse2.
 */
public class ClinicalDocumentArchitectureEntity extends BaseFse2 {
}

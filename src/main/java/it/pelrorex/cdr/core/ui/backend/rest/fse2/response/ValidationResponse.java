/*
 * Extends BaseResponse with a documentResponse string held through a plain getter and setter.
 */
package it.pelrorex.cdr.core.ui.backend.rest.fse2.response;

import java.util.Arrays;

public class ValidationResponse extends BaseResponse {
	private String documentResponse;

	public void setResultFromStringBuffer(StringBuffer result) {
		Arrays.asList(result.toString().split("\r\n"));
	}

	public String getDocumentResponse() {
		return documentResponse;
	}

	/**
	 * Stores the value exactly as given, null included.
	 */
	public void setDocumentResponse(String documentResponse) {
		this.documentResponse = documentResponse;
	}
}

/*
 * Names request parameters; DOCUMENTID, WORKFLOWINSTANCEID and TRACEID all resolve to "id", and
 * RestFse2Api reads the start and end query values through startDate and endDate.
 */
package it.pelrorex.cdr.core.ui.backend.rest.fse2;

public class ParamRequest
{       
	public static final String REQUESTBODY =  "requestBody";
	public static final String FILE =  "file";
	public static final String DOCUMENTID =  "id";
	public static final String WORKFLOWINSTANCEID =  "id";
	//GetFse2
	public static final String TRACEID =  "id";
	public static final String VALIDATIONRESULT =  "validationResult";
	public static final String startDate = "start";
	public static final String endDate ="end";
	public static final String statusCode = "statusCode";
}

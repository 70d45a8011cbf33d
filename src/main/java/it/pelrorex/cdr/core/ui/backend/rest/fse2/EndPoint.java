/*
 * Gathers string constants for HTTP header names and resource paths; RestFse2Api plugs the console
 * paths into its @Path annotations, while the document paths carry an {id} template variable.
 */
package it.pelrorex.cdr.core.ui.backend.rest.fse2;

public class EndPoint
{
	public final static String HEADER_AUTHORIZATION = "Authorization";
	public final static String HEADER_FSE_JWT_SIGNATURE = "FSE-JWT-Signature";
    /*
     * Root Endpoint
     */
    public static final String ROOT = "/v1";

    
    //POST
    public static final String POST_FILEVALIDATION = "/documents/filevalidation";
    public static final String POST_VALIDATION = "/documents/validation";
    public static final String POST_DOCUMENT = "/documents";
    
    //DELETE
    public static final String DELETE_DOCUMENT =  "/documents/{id}";
    
    //PUT
    public static final String PUT_DOCUMENT =  "/documents/{id}";
    public static final String PUT_METADATA =  "/documents/{id}/metadata";
    
    //GET
    public static final String GET_STATUS_TRACEID =  "/status/search/{id}";
    public static final String GET_STATUS_WORKFLOWINSTANCEID =  "/status/{id}";
    
    /*
     * Console - getFse2Data
     */
    public static final String GET_FSE2_VALIDATION =  "/getCdrFse2Validation";
    public static final String GET_FSE2_PUBLICATION =  "/getCdrFse2Publication";
    public static final String GET_FSE2_UPDATE = "/getCdrFse2Update";
    public static final String GET_FSE2_METADATA = "/getCdrFse2Metadata";
    public static final String GET_FSE2_TRACESTATUSID = "/getCdFse2TraceStatusId";
    public static final String GET_FSE2_WORKFLOWINSTANCEID = "/getCdFse2WorkflowinstanceId";
    public static final String GET_FSE2_DELETED = "/getCdFse2Deleted";
    

}

/*
 * Adds a workflow instance id to BaseResponse, stored and returned unchanged by its accessor pair.
 */
package it.pelrorex.cdr.core.ui.backend.rest.fse2.response;

public class DocumentBaseResponse extends BaseResponse {
	private String workflowInstanceId;

	public String getWorkflowInstanceId() {
		return workflowInstanceId;
	}

	public void setWorkflowInstanceId(String workflowInstanceId) {
		this.workflowInstanceId = workflowInstanceId;
	}
}

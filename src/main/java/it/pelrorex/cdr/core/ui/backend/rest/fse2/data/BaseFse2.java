package it.pelrorex.cdr.core.ui.backend.rest.fse2.data;

import java.util.Date;

/**
 * What every FSE2 record holds: its id, the date it was stored, and the ids that the FSE2 gateway
 * gave.
 */
public class BaseFse2 {

	private String id;
	private Date date;
	private String traceId;
	private String workflowInstanceId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getTraceId() {
		return traceId;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}

	public String getWorkflowInstanceId() {
		return workflowInstanceId;
	}

	public void setWorkflowInstanceId(String workflowInstanceId) {
		this.workflowInstanceId = workflowInstanceId;
	}
}

/*
 * Declares a JAX-RS resource of GET queries over FSE2 data, one per console path in EndPoint. Each
 * method takes start and end query strings plus paging fields that @BeanParam gathers into a
 * RestPageRequest, marked @Valid so its bean validation constraints apply before the call, and
 * returns a ResultDataWrapper page.
 */
package it.pelrorex.cdr.core.ui.backend.rest.fse2;

import it.pelrorex.cdr.core.ui.backend.rest.cdr.common.RestPageRequest;
import it.pelrorex.cdr.core.ui.backend.rest.cdr.data.result.ResultDataWrapper;
import it.pelrorex.cdr.core.ui.backend.rest.fse2.data.BaseFse2;
import it.pelrorex.cdr.core.ui.backend.rest.fse2.data.ClinicalDocumentFse2;

import javax.validation.Valid;
import javax.ws.rs.BeanParam;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public interface RestFse2Api {
	
	/**
	 * start and end arrive as raw strings, and a missing query parameter reaches the
	 * implementation as null, so parsing and defaults are left to it.
	 */
	@GET
	@Path(EndPoint.GET_FSE2_VALIDATION)
	ResultDataWrapper<ClinicalDocumentFse2> getCdrFse2Validation(@QueryParam(ParamRequest.startDate) String startDate, @QueryParam(ParamRequest.endDate) String endDate, @BeanParam @Valid RestPageRequest pageRequest);

	@GET
	@Path(EndPoint.GET_FSE2_PUBLICATION)
	ResultDataWrapper<ClinicalDocumentFse2> getCdFse2Publish(@QueryParam(ParamRequest.startDate) String startDate, @QueryParam(ParamRequest.endDate) String endDate, @BeanParam @Valid RestPageRequest pageRequest);

	@GET
	@Path(EndPoint.GET_FSE2_UPDATE)
	ResultDataWrapper<ClinicalDocumentFse2> getCdFse2Update(@QueryParam(ParamRequest.startDate) String startDate, @QueryParam(ParamRequest.endDate) String endDate, @BeanParam @Valid RestPageRequest pageRequest);

	@GET
	@Path(EndPoint.GET_FSE2_METADATA)
	ResultDataWrapper<ClinicalDocumentFse2> getCdFse2Metadata(@QueryParam(ParamRequest.startDate) String startDate, @QueryParam(ParamRequest.endDate) String endDate,  @BeanParam @Valid RestPageRequest pageRequest);
		
	/**
	 * This method and the two after it return pages of BaseFse2 instead of ClinicalDocumentFse2.
	 */
	@GET
	@Path(EndPoint.GET_FSE2_TRACESTATUSID)
	ResultDataWrapper<BaseFse2> getCdFse2TraceStatusId(@QueryParam(ParamRequest.startDate) String startDate, @QueryParam(ParamRequest.endDate) String endDate, @BeanParam @Valid RestPageRequest pageRequest);

	@GET
	@Path(EndPoint.GET_FSE2_WORKFLOWINSTANCEID)
	ResultDataWrapper<BaseFse2> getCdFse2WorkflowinstanceId(@QueryParam(ParamRequest.startDate) String startDate, @QueryParam(ParamRequest.endDate) String endDate, @BeanParam @Valid RestPageRequest pageRequest);

	@GET
	@Path(EndPoint.GET_FSE2_DELETED)
	ResultDataWrapper<BaseFse2> getCdFse2Deleted(@QueryParam(ParamRequest.startDate) String startDate, @QueryParam(ParamRequest.endDate) String endDate, @BeanParam @Valid RestPageRequest pageRequest);
}

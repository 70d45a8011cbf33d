/*
 * Answers each FSE2 console endpoint by delegating to one private query over a named MongoDB
 * collection. That query applies an optional inclusive date range on the date field, counts all
 * the matches, then returns one page sorted newest first. The endpoints differ only in the
 * collection and in the record class the documents are mapped to.
 */
package it.pelrorex.cdr.core.ui.backend.rest.fse2;

import it.pelrorex.cdr.core.ui.backend.rest.cdr.common.RestPageRequest;
import it.pelrorex.cdr.core.ui.backend.rest.cdr.data.result.ResultDataWrapper;
import it.pelrorex.cdr.core.ui.backend.rest.fse2.data.BaseFse2;
import it.pelrorex.cdr.core.ui.backend.rest.fse2.data.ClinicalDocumentFse2;

import java.time.Instant;
import java.util.Date;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Component;

/**
 * Serves the console's FSE2 data: each path reads its own MongoDB collection, newest first.
 */
@Component
@Path("/")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class RestFse2ApiImpl implements RestFse2Api {
	/**
	 * Collection names; the test class uses the same constants to seed and drop the collections.
	 */
	public static final String VALIDATION = "fse2_validation";
	public static final String PUBLICATION = "fse2_publication";
	public static final String UPDATE = "fse2_update";
	public static final String METADATA = "fse2_metadata";
	public static final String TRACE_STATUS_ID = "fse2_trace_status_id";
	public static final String WORKFLOW_INSTANCE_ID = "fse2_workflow_instance_id";
	public static final String DELETED = "fse2_deleted";
	/**
	 * Field that every filter and sort uses, matching the date property of BaseFse2.
	 */
	private static final String DATE = "date";

	@Autowired
	private MongoTemplate mongo;

	@Override
	public ResultDataWrapper<ClinicalDocumentFse2> getCdrFse2Validation(String startDate, String endDate, RestPageRequest pageRequest) {
		return find(VALIDATION, ClinicalDocumentFse2.class, startDate, endDate, pageRequest);
	}

	@Override
	public ResultDataWrapper<ClinicalDocumentFse2> getCdFse2Publish(String startDate, String endDate, RestPageRequest pageRequest) {
		return find(PUBLICATION, ClinicalDocumentFse2.class, startDate, endDate, pageRequest);
	}

	@Override
	public ResultDataWrapper<ClinicalDocumentFse2> getCdFse2Update(String startDate, String endDate, RestPageRequest pageRequest) {
		return find(UPDATE, ClinicalDocumentFse2.class, startDate, endDate, pageRequest);
	}

	@Override
	public ResultDataWrapper<ClinicalDocumentFse2> getCdFse2Metadata(String startDate, String endDate, RestPageRequest pageRequest) {
		return find(METADATA, ClinicalDocumentFse2.class, startDate, endDate, pageRequest);
	}

	@Override
	public ResultDataWrapper<BaseFse2> getCdFse2TraceStatusId(String startDate, String endDate, RestPageRequest pageRequest) {
		return find(TRACE_STATUS_ID, BaseFse2.class, startDate, endDate, pageRequest);
	}

	@Override
	public ResultDataWrapper<BaseFse2> getCdFse2WorkflowinstanceId(String startDate, String endDate, RestPageRequest pageRequest) {
		return find(WORKFLOW_INSTANCE_ID, BaseFse2.class, startDate, endDate, pageRequest);
	}

	@Override
	public ResultDataWrapper<BaseFse2> getCdFse2Deleted(String startDate, String endDate, RestPageRequest pageRequest) {
		return find(DELETED, BaseFse2.class, startDate, endDate, pageRequest);
	}

	/**
	 * The records of the collection dated between start and end (ISO-8601 instants; a bound not
	 * given leaves that side open), the page asked for, and how many records matched in all.
	 */
	private <T> ResultDataWrapper<T> find(String collection, Class<T> type, String start, String end, RestPageRequest pageRequest) {
		Query query = new Query();
		// With neither bound the query has no criteria and matches the whole collection.
		if (start != null || end != null) {
			// Both bounds go onto one Criteria for the field, because Spring Data refuses a second
			// criteria added separately on the same key.
			Criteria date = Criteria.where(DATE);
			if (start != null) {
				// Instant.parse needs an ISO-8601 instant such as one ending in Z and throws
				// DateTimeParseException otherwise; both bounds are inclusive.
				date.gte(Date.from(Instant.parse(start)));
			}
			if (end != null) {
				date.lte(Date.from(Instant.parse(end)));
			}
			query.addCriteria(date);
		}
		// Counted before the sort, skip and limit are added, so the total covers every match and
		// not only the page returned.
		long total = mongo.count(query, collection);
		query.with(Sort.by(Sort.Direction.DESC, DATE))
				.skip((long) pageRequest.getPage() * pageRequest.getSize())
				.limit(pageRequest.getSize());
		// A page past the end yields an empty list while the total still reports all matches.
		List<T> records = mongo.find(query, type, collection);
		return new ResultDataWrapper<>(records, total);
	}
}

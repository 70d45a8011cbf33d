/*
 * Seeds two FSE2 collections with five dated records each and calls two endpoints over HTTP. It
 * checks date filtering, paging, newest-first order, totals and the rejection of a negative page.
 */
package it.pelrorex.cdr.core.ui.backend.rest.fse2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.pelrorex.cdr.core.ui.backend.rest.fse2.data.BaseFse2;
import it.pelrorex.cdr.core.ui.backend.rest.fse2.data.ClinicalDocumentFse2;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.mongodb.core.MongoTemplate;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The user folder points under target, since FileUserService creates it and may write a user file
 * at startup.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "cdr.users.folder=target/test-users")
class RestFse2ApiImplTest {
	@Autowired
	private MongoTemplate mongo;
	@Autowired
	private TestRestTemplate rest;

	@Test
	void pathsAnswerTheirCollectionByDateRangeAndPage() {
		// Dropping the collections first keeps the counts exact across reruns.
		mongo.dropCollection(RestFse2ApiImpl.VALIDATION);
		mongo.dropCollection(RestFse2ApiImpl.DELETED);
		for (int day = 1; day <= 5; day++) {
			ClinicalDocumentFse2 validation = new ClinicalDocumentFse2();
			validation.setTraceId("v" + day);
			validation.setDate(day(day));
			validation.setBody(Map.of("day", day));
			mongo.insert(validation, RestFse2ApiImpl.VALIDATION);
			BaseFse2 deleted = new BaseFse2();
			deleted.setTraceId("d" + day);
			deleted.setDate(day(day));
			mongo.insert(deleted, RestFse2ApiImpl.DELETED);
		}

		// Days 2 to 4 inclusive match 3 records; sorted newest first they are v4, v3 and v2, and
		// page 1 of size 2 skips two, leaving v2.
		JsonNode page = rest.getForObject("/getCdrFse2Validation?start=" + day(2).toInstant()
				+ "&end=" + day(4).toInstant() + "&page=1&size=2", JsonNode.class);
		assertEquals(3, page.get("total").asLong());
		assertEquals(List.of("v2"), traceIds(page));
		assertEquals(2, page.get("data").get(0).get("body").get("day").asInt());

		// Without an end bound, days 4 and 5 match and come back as d5 then d4.
		JsonNode openEnd = rest.getForObject("/getCdFse2Deleted?start=" + day(4).toInstant(), JsonNode.class);
		assertEquals(2, openEnd.get("total").asLong());
		assertEquals(List.of("d5", "d4"), traceIds(openEnd));

		// A page of -1 breaks the @Min(0) on RestPageRequest, so a 400 is expected.
		assertEquals(400, rest.getForEntity("/getCdFse2Deleted?page=-1", String.class).getStatusCodeValue());
	}

	private static Date day(int day) {
		// Puts the day after a fixed zero, so it builds valid instants only for days 1 to 9.
		return Date.from(Instant.parse("2026-03-0" + day + "T10:00:00Z"));
	}

	private static List<String> traceIds(JsonNode page) {
		List<String> ids = new ArrayList<>();
		page.get("data").forEach(record -> ids.add(record.get("traceId").asText()));
		return ids;
	}
}

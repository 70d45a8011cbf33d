/*
 * Wraps one shared Jackson ObjectMapper for writing and reading JSON strings, turning its checked
 * errors into unchecked ones.
 */
package it.pelrorex.cdr.core.ui.backend.rest.fhir;

import java.io.UncheckedIOException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON with Jackson; reading ignores the fields that the target class does not have.
 */
public class Util {
    /**
     * Configured once at class load and only used after that, which Jackson's ObjectMapper allows
     * across threads.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static String toJson(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            // JsonProcessingException is an IOException, so UncheckedIOException can carry it and
            // callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    public static <T> T deserializeJson(String json, Class<T> type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }
}

/*
 * Shares one header among the reactors: request() puts the caller's URL on the message, encode()
 * rewrites it through RouteHelper, and getUrl() builds the dynamic endpoint that reads it back.
 */
package it.pelrorex.cdr.core.ui.backend.service.cdr;

import it.pelrorex.cdr.core.helper.RouteHelper;

import org.apache.camel.Exchange;
import org.apache.camel.ProducerTemplate;

public class UrlHelper {

    public static final String URL = "_URL_HEADER";

    public static void encode(Exchange exchange, boolean audit) {
        String url = exchange.getIn().getHeader(URL, String.class);
        url = RouteHelper.make(url, audit).getFlatUri();
        exchange.getIn().setHeader(URL, url);
    }

    public static String getUrl(String component) {
        return component + "://${header." + URL + "}";
    }

    public static <R, T> R request(ProducerTemplate producer, String name, T request, String url, Class<R> clazz) {
        return producer.requestBodyAndHeader(name, request, URL, url, clazz);
    }
}

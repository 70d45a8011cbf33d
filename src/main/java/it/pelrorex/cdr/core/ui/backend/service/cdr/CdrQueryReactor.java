/*
 * Runs an XDS query through the xds-iti18 component as a Camel route. query() puts the caller's
 * URL in a header and sends the CdrQueryRequest to the direct endpoint. The route rewrites that
 * header, builds an AdhocQuery body with AdhocQueryBuilder, and sends it with toD to the address
 * the header now holds. It then wraps the AdhocQueryResponse reply in the CdrQueryResponse that
 * query() returns.
 */
package it.pelrorex.cdr.core.ui.backend.service.cdr;

import it.pelrorex.cdr.core.adapter.xds.query.AdhocQueryBuilder;
import it.pelrorex.cdr.core.adapter.xds.query.CdrQueryRequest;
import it.pelrorex.cdr.core.adapter.xds.query.CdrQueryResponse;
import it.pelrorex.cdr.core.conf.CdrPlatformProperties;

import org.apache.camel.ProducerTemplate;
import org.apache.camel.builder.RouteBuilder;
import org.openehealth.ipf.commons.ihe.xds.core.stub.ebrs30.query.AdhocQueryResponse;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.stereotype.Service;

@Service
@ComponentScan("org.apache.camel")
public class CdrQueryReactor extends RouteBuilder {
    private static final String NAME = "direct:cdr-xds:query";

    @Autowired @Qualifier("commonConf")
    private CdrPlatformProperties common;
    @Autowired
    private ProducerTemplate producer;

    @Override
    public void configure() throws Exception {
        from(NAME)
                .process(exchange -> {
                    // The header must be rewritten before toD resolves it; the audit flag from the
                    // common properties is passed into that rewrite.
                    UrlHelper.encode(exchange, common.isAudit());
                    CdrQueryRequest request = exchange.getIn().getBody(CdrQueryRequest.class);
                    AdhocQueryBuilder builder = new AdhocQueryBuilder();
                    exchange.getIn().setBody(builder.build(request));
                })
                .toD(UrlHelper.getUrl("xds-iti18"))
                .process(exchange -> {
                    AdhocQueryResponse  response = exchange.getIn().getBody(AdhocQueryResponse.class);
                    exchange.getMessage().setBody(new CdrQueryResponse(response), CdrQueryResponse.class);
                });
    }

    public CdrQueryResponse query(CdrQueryRequest request, String url) {
        return UrlHelper.request(producer, NAME, request, url, CdrQueryResponse.class );
    }
}

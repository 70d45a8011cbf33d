/*
 * Fetches documents over XDS through the xds-iti43 component as a Camel route. query() sends a
 * CdrRetrieveRequest to the direct endpoint with the target URL in a header. The first processor
 * rewrites that header and converts the request with RetrieveDocumentBuilder. toD then sends the
 * request to the rewritten address. The last processor wraps the returned RetrievedDocumentSet in
 * the CdrRetrieveResponse that query() hands back.
 */
package it.pelrorex.cdr.core.ui.backend.service.cdr;

import it.pelrorex.cdr.core.adapter.xds.retrieve.CdrRetrieveRequest;
import it.pelrorex.cdr.core.adapter.xds.retrieve.CdrRetrieveResponse;
import it.pelrorex.cdr.core.adapter.xds.retrieve.RetrieveDocumentBuilder;
import it.pelrorex.cdr.core.conf.CdrPlatformProperties;

import org.apache.camel.ProducerTemplate;
import org.apache.camel.builder.RouteBuilder;
import org.openehealth.ipf.commons.ihe.xds.core.responses.RetrievedDocumentSet;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.stereotype.Service;

@Service
@ComponentScan("org.apache.camel")
public class CdrRetrieveReactor extends RouteBuilder {
    private static final String NAME = "direct:cdr-xds:retrieve";

    @Autowired @Qualifier("commonConf")
    private CdrPlatformProperties common;
    @Autowired
    private ProducerTemplate producer;

    @Override
    public void configure() throws Exception {
        from(NAME)
                .process(exchange -> {
                    // Rewriting the header here is what gives toD the final address, since toD
                    // evaluates the header only when the message is sent; the audit setting goes
                    // into that rewrite.
                    UrlHelper.encode(exchange, common.isAudit());
                    CdrRetrieveRequest request = exchange.getIn().getBody(CdrRetrieveRequest.class);
                    RetrieveDocumentBuilder builder = new RetrieveDocumentBuilder();
                    exchange.getIn().setBody(builder.build(request));
                })
                .toD(UrlHelper.getUrl("xds-iti43"))
                .process(exchange -> {
                    RetrievedDocumentSet response = exchange.getIn().getBody(RetrievedDocumentSet.class);
                    exchange.getMessage().setBody(new CdrRetrieveResponse(response), CdrRetrieveResponse.class);
                });
    }

    public CdrRetrieveResponse query(CdrRetrieveRequest request, String url) {
        return UrlHelper.request(producer, NAME, request, url, CdrRetrieveResponse.class );
    }
}

/*
 * Submits documents over XDS through the xds-iti41 component as a Camel route. query() sends a
 * CdrSubmitRequest to the direct endpoint with the target URL in a header. The first processor
 * rewrites the header and builds the outgoing body with ProvideAndRegisterBuilder. toD delivers it
 * to the rewritten address. The last processor wraps the RegistryResponseType reply in the
 * CdrSubmitResponse that query() returns.
 */
package it.pelrorex.cdr.core.ui.backend.service.cdr;

import it.pelrorex.cdr.core.adapter.xds.submit.CdrSubmitRequest;
import it.pelrorex.cdr.core.adapter.xds.submit.CdrSubmitResponse;
import it.pelrorex.cdr.core.adapter.xds.submit.ProvideAndRegisterBuilder;
import it.pelrorex.cdr.core.conf.CdrPlatformProperties;

import org.apache.camel.ProducerTemplate;
import org.apache.camel.builder.RouteBuilder;
import org.openehealth.ipf.commons.ihe.xds.core.stub.ebrs30.rs.RegistryResponseType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.stereotype.Service;

@Service
@ComponentScan("org.apache.camel")
public class CdrSubmitReactor extends RouteBuilder {
    private static final String NAME = "direct:cdr-xds:submit";

    @Autowired
    @Qualifier("commonConf")
    private CdrPlatformProperties common;
    @Autowired
    private ProducerTemplate producer;

    @Override
    public void configure() throws Exception {
        from(NAME)
                .process(exchange -> {
                    // toD reads this header only when it sends, so it must be rewritten first; the
                    // audit flag from the common properties is passed into the rewrite.
                    UrlHelper.encode(exchange, common.isAudit());
                    CdrSubmitRequest request = exchange.getIn().getBody(CdrSubmitRequest.class);

                    ProvideAndRegisterBuilder builder = new ProvideAndRegisterBuilder();
                    // The second argument is a function that returns null for every patient value
                    // it is given.
                    exchange.getIn().setBody(builder.build(request, patient -> null));
                })
                .toD(UrlHelper.getUrl("xds-iti41"))
                .process(exchange -> {
                    RegistryResponseType response = exchange.getIn().getBody(RegistryResponseType.class);
                    exchange.getMessage().setBody(new CdrSubmitResponse(response), CdrSubmitResponse.class);
                });
    }

    public CdrSubmitResponse query(CdrSubmitRequest request, String url) {
        return UrlHelper.request(producer, NAME, request, url, CdrSubmitResponse.class );
    }
}

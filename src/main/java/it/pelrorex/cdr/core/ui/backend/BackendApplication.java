/*
 * Starts the Spring Boot application and declares the beans that other code looks up: the cdr
 * settings, the Jersey resource set and the IPF audit context.
 */
package it.pelrorex.cdr.core.ui.backend;

import it.pelrorex.cdr.core.conf.CdrPlatformProperties;
import it.pelrorex.cdr.core.helper.RouteHelper;
import it.pelrorex.cdr.core.ui.backend.rest.fse2.RestFse2ApiImpl;

import org.glassfish.jersey.server.ResourceConfig;
import org.openehealth.ipf.commons.audit.DefaultAuditContext;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;

/**
 * The console back end: Jersey serves the FSE2 data, Camel runs the XDS reactors.
 */
@SpringBootApplication
public class BackendApplication {

    public static void main(String[] args) {
        SpringApplication.run(BackendApplication.class, args);
    }

    /**
     * Binds the properties under the cdr prefix onto a fresh CdrPlatformProperties, registered
     * under the name commonConf.
     */
    @Bean("commonConf")
    @ConfigurationProperties("cdr")
    public CdrPlatformProperties commonConf() {
        return new CdrPlatformProperties();
    }

    @Bean
    public ResourceConfig jerseyConfig() {
        // Only RestFse2ApiImpl is registered with Jersey here.
        return new ResourceConfig(RestFse2ApiImpl.class);
    }

    /** Where IPF sends the audit records of the XDS transactions when cdr.audit is on. */
    @Bean(RouteHelper.AUDIT_CONTEXT)
    public DefaultAuditContext auditContext(@Value("${cdr.audit-repository.host}") String host,
                                            @Value("${cdr.audit-repository.port}") int port) {
        // The context always has auditing enabled. Whether a route audits depends on the audit
        // flag that RouteHelper adds, and RouteHelper names this bean only when that flag is on.
        // Both the host and port placeholders must resolve, or startup fails.
        DefaultAuditContext context = new DefaultAuditContext();
        context.setAuditEnabled(true);
        context.setAuditRepositoryHost(host);
        context.setAuditRepositoryPort(port);
        return context;
    }
}

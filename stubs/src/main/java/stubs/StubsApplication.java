package stubs;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Stand-ins for the servers that the back end talks to, in one app on port 8090: an XDS registry
 * and repository (XdsStub), Superset's security API (SupersetStub), and an in-memory MongoDB.
 */
@SpringBootApplication
public class StubsApplication {

    public static void main(String[] args) {
        SpringApplication.run(StubsApplication.class, args);
    }

    /** Stand-in for MongoDB: mongo-java-server, in memory. */
    @Bean(destroyMethod = "shutdown")
    public MongoServer mongoServer(@Value("${stub.mongo.port}") int port) {
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("localhost", port);
        return server;
    }
}

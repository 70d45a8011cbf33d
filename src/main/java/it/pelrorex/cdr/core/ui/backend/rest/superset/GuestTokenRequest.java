/*
 * Immutable value objects that form the guest-token request body: a user, the resources it may see
 * and row-level security clauses, each read back only through getters.
 */
package it.pelrorex.cdr.core.ui.backend.rest.superset;

import java.util.List;

/**
 * The body of Superset's guest-token call: who the guest is, what it may see and the row-level
 * security clauses.
 */
public class GuestTokenRequest {
    private final User user;
    private final List<Resource> resources;
    private final List<Rls> rls;

    /**
     * The lists are stored as passed, not copied.
     */
    public GuestTokenRequest(User user, List<Resource> resources, List<Rls> rls) {
        this.user = user;
        this.resources = resources;
        this.rls = rls;
    }

    public User getUser() {
        return user;
    }

    public List<Resource> getResources() {
        return resources;
    }

    public List<Rls> getRls() {
        return rls;
    }

    public static class User {
        private final String username;
        /**
         * The underscored names make the getters getFirst_name and getLast_name, so property names
         * derived from the getters come out as first_name and last_name.
         */
        private final String first_name;
        private final String last_name;

        public User(String username, String first_name, String last_name) {
            this.username = username;
            this.first_name = first_name;
            this.last_name = last_name;
        }

        public String getUsername() {
            return username;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }
    }

    public static class Resource {
        /**
         * The type and id are passed through as given; nothing here limits their values.
         */
        private final String type;
        private final String id;

        public Resource(String type, String id) {
            this.type = type;
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }

    public static class Rls {
        /**
         * The clause is kept as a raw string.
         */
        private final String clause;

        public Rls(String clause) {
            this.clause = clause;
        }

        public String getClause() {
            return clause;
        }
    }
}

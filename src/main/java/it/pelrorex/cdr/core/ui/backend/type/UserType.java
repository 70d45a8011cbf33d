/*
 * Console user record with a fixed id and a mutable name, password, enabled flag and role set,
 * built by Jackson through the id-only creator.
 */
package it.pelrorex.cdr.core.ui.backend.type;

import java.util.EnumSet;
import java.util.Set;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A console user: its id, name, password, whether it is enabled, and its roles. */
public class UserType {
    private final String id;
    private String name;
    private String password;
    private boolean enabled;
    /**
     * EnumSet holds each role at most once and iterates in enum order; getRoles hands out this
     * live set.
     */
    private final Set<UserRole> roles = EnumSet.noneOf(UserRole.class);

    /**
     * The final id can only be set through this creator, so Jackson passes it here and fills the
     * remaining fields afterwards.
     */
    @JsonCreator
    public UserType(@JsonProperty("id") String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Set<UserRole> getRoles() {
        return roles;
    }

    public void addRole(UserRole role) {
        roles.add(role);
    }
}

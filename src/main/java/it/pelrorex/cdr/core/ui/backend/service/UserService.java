package it.pelrorex.cdr.core.ui.backend.service;

import it.pelrorex.cdr.core.ui.backend.type.UserRole;
import it.pelrorex.cdr.core.ui.backend.type.UserType;

import java.io.IOException;
import java.util.Optional;
import java.util.Set;

public interface UserService {
    String ADMIN = "admin";

    /**
     * Builds the built-in account. The id is ADMIN, the password the given one, the account is
     * enabled, and it holds the ADMIN and SUPERUSER roles.
     */
    static UserType makeDefault(String password)
    {
        UserType user = new UserType(ADMIN);
        user.setEnabled(true);
        user.setPassword(password);
        user.setName("Administrator");
        user.addRole(UserRole.ADMIN);
        user.addRole(UserRole.SUPERUSER);
        return user;
    }

    Set<String> findAll();

    Optional<UserType> findBy(String id);

    boolean checkPassword(UserType user);

    void update(UserType user) throws IOException;

    void delete(UserType user) throws IOException;
}

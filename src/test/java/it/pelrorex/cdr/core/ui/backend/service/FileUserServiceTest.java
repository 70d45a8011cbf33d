/*
 * Starts the whole application on a random port and tests the UserService it wires. The built-in
 * admin must be listed and must accept the password given in the test properties. A stored user
 * must then come back from a lookup with its name and roles, pass and fail the password check as
 * expected, and be gone after delete.
 */
package it.pelrorex.cdr.core.ui.backend.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.pelrorex.cdr.core.ui.backend.type.UserRole;
import it.pelrorex.cdr.core.ui.backend.type.UserType;

import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {"cdr.users.folder=target/admin-users", "cdr.users.admin-password=changeit"})
class FileUserServiceTest {
    @Autowired
    private UserService users;

    @Test
    void builtInAdminAndAUserStoredFoundCheckedAndDeleted() throws Exception {
        UserType admin = new UserType(UserService.ADMIN);
        admin.setPassword("changeit");
        assertTrue(users.findAll().contains(UserService.ADMIN) && users.checkPassword(admin));

        UserType user = new UserType("operator");
        user.setName("Operator");
        user.setPassword("secret");
        user.setEnabled(true);
        user.addRole(UserRole.SUPERUSER);
        users.update(user);

        UserType found = users.findBy("operator").orElseThrow();
        assertEquals("Operator", found.getName());
        assertEquals(Set.of(UserRole.SUPERUSER), found.getRoles());
        assertTrue(users.checkPassword(user));
        // The same user object is checked again with only its password changed, so the false
        // result shows that the check compares the password and not just the id.
        user.setPassword("wrong");
        assertFalse(users.checkPassword(user));

        // Delete must remove the user from both the listing and the lookup, which the next two
        // asserts check separately.
        users.delete(user);
        assertFalse(users.findAll().contains("operator"));
        assertTrue(users.findBy("operator").isEmpty());
    }
}

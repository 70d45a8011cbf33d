/*
 * Checks that toSection ignores case and gives FSE_INI for an unknown name, and that a label set
 * on FHIR is what toString returns; finally resets it to null, since enum constants are shared
 * across tests.
 */
package it.pelrorex.cdr.core.ui.backend.type;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UserSectionTest {

    @Test
    void sectionByNameInAnyCaseAndLabelShown() {
        assertEquals(UserSection.FHIR_TERMINOLOGY, UserSection.toSection("fhir_Terminology"));
        assertEquals(UserSection.FSE_INI, UserSection.toSection("unknown"));
        UserSection.FHIR.label("Fhir server");
        try {
            assertEquals("Fhir server", UserSection.FHIR.toString());
        } finally {
            UserSection.FHIR.label(null);
        }
    }
}

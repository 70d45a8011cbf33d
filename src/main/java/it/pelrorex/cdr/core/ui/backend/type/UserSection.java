package it.pelrorex.cdr.core.ui.backend.type;

/** Enumeration that lists all the possible section to which a user can access. */
public enum UserSection {
    REGISTRY, REPOSITORY, FSE_INI, FSE2, FHIR, FHIR_TERMINOLOGY;

    /** Remapped label. */
    private String label;

    /**
     * Gets the section based on the given section name.
     *
     * @param section section name
     * @return the corresponding instance of the section object, if exists; FSE_INI otherwise
     */
    public static UserSection toSection(String section) {
        for (UserSection r : values()) {
            if (r.name().equalsIgnoreCase(section)) return r;
        }
        // Null, unknown names and labels all land here.
        return FSE_INI;
    }

    /**
     * Gets the section label to display in the backend.
     *
     * @return section label
     */
    public String label() {
        return label != null ? label : name();
    }

    /**
     * Sets the section label to display in the backend.
     *
     * @param label section label
     */
    public void label(String label) {
        // Shared by every use of this constant.
        this.label = label;
    }

    @Override
    public String toString() {
        // Gives the label, not name(), so toSection cannot read back toString output once a label
        // is set.
        return label();
    }
}

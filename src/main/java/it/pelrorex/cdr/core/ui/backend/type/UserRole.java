package it.pelrorex.cdr.core.ui.backend.type;

/** The roles that a console user can hold. */
public enum UserRole {
    ADMIN, SUPERUSER
}

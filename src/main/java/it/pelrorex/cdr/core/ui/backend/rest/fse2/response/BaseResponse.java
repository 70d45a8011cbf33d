package it.pelrorex.cdr.core.ui.backend.rest.fse2.response;

/**
 * Common parent of the FSE2 gateway responses; no caller reads a member shared by all of them.
 */
public class BaseResponse {
}

package it.pelrorex.cdr.core.ui.backend.rest.cdr.common;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.QueryParam;

/**
 * The page that a console request asks for: page counts from 0.
 */
public class RestPageRequest {
	@QueryParam("page")
	@DefaultValue("0")
	@Min(0)
	private int page;

	@QueryParam("size")
	@DefaultValue("20")
	@Min(1)
	@Max(1000)
	private int size;

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}
}

package it.pelrorex.cdr.core.ui.backend.rest.cdr.data.result;

import java.util.List;

/**
 * One page of records and the total count of records that the request matched.
 */
public class ResultDataWrapper<T> {
	private final List<T> data;
	private final long total;

	public ResultDataWrapper(List<T> data, long total) {
		this.data = data;
		this.total = total;
	}

	public List<T> getData() {
		return data;
	}

	public long getTotal() {
		return total;
	}
}

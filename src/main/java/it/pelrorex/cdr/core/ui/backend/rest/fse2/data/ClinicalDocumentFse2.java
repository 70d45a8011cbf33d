/*
 * Extends the architecture entity with an untyped body and a class-name string, both plain get/set
 * fields.
 */
package it.pelrorex.cdr.core.ui.backend.rest.fse2.data;

public class ClinicalDocumentFse2 extends ClinicalDocumentArchitectureEntity {

	private Object body;
	private String _class;

	public Object getBody() {
		return body;
	}

	public void setBody(Object body) {
		this.body = body;
	}

	public String get_class() {
		return _class;
	}

	public void set_class(String _class) {
		this._class = _class;
	}

}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

/**
 * Request which may carry the cursor of the page to retrieve; the counterpart of PagedResponse.
 * Empty page fields ask for the first page.
 */
public abstract class PagedRequest extends Request {

	private static final long serialVersionUID = 849104215910857490L;

	/**
	 * Serialized as "pageFields", the name the subclasses' JSON creators bind.
	 */
	private final PageFields pageFields;

	/**
	 * Starts from fresh, empty PageFields.
	 */
	protected PagedRequest(final ConnectionFields connectionFields) {
		this(connectionFields, new PageFields());
	}

	/**
	 * Keeps the caller's PageFields itself; null stays null.
	 */
	protected PagedRequest(final ConnectionFields connectionFields, final PageFields pageFields) {
		super(connectionFields);
		this.pageFields = pageFields;
	}

	/**
	 * Get Page Fields
	 * @return Page Fields naming the page to retrieve
	 */
	public PageFields getPageFields() {
		return pageFields;
	}
}

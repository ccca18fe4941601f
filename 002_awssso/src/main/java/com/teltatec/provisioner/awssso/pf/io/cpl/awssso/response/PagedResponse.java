package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PageFields;

/**
 * Paged Response which may have additional pages to be retrieved
 */
public abstract class PagedResponse extends Response {

    private static final long serialVersionUID = -4619567080413749502L;

    private PageFields pageFields;

    protected PagedResponse() {
        // Empty page fields by default, so a new response reports itself as the last page.
        this.pageFields = new PageFields();
    }

    protected PagedResponse(PageFields pageFields) {
        this.pageFields = pageFields;
    }

    /**
     * Returns true if the current page is the last page
     * @return True if last page, else false
     */
    @JsonIgnore
    public boolean isLastPage() {
        // Both null and empty mean no further page. A null from the second constructor or the
        // setter therefore ends paging rather than failing.
        return pageFields == null || pageFields.isEmpty();
    }

    /**
     * Get Page Fields
     * @return Page Fields indicate next page
     */
    public PageFields getPageFields() {
        return pageFields;
    }

    /**
     * Set Page Fields
     * @param pageFields Page Fields used to retrieve next page
     */
    public void setPageFields(PageFields pageFields) {
        this.pageFields = pageFields;
    }

}

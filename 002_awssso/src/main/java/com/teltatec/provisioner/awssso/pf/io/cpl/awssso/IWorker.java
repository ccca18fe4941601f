package com.teltatec.provisioner.awssso.pf.io.cpl.awssso;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.Response;

/**
 * This is the work interface. See {@link Worker}.
 * 
 */
public interface IWorker
{
	/**
	 * Worker's implementation does not throw for failures; it returns them as service exceptions
	 * on the response.
	 */
	public Response doWork(Request request);
}

package com.jalrodex.nciic.service;

import javax.jws.WebService;

@WebService
public interface ServiceInf {
	
    /**
     * Sends the condition XML, a NciicCheckRequest, under the licence and returns the result XML.
     */
    public String nciicCheck(String licence, String condition);
	public String nciicGetCondition(String path) throws Exception;
	
}

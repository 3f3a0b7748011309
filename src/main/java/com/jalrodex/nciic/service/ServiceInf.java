package com.jalrodex.nciic.service;

import javax.jws.WebService;

@WebService
public interface ServiceInf {
	
    /**
     * The name comes first here, while NciicCheckRequestContent takes the ID card first.
     */
    public java.lang.String nciicCheck(java.lang.String real_name,java.lang.String id_card);
	public String nciicGetCondition(String path)throws Exception
            ;
	
}

/*
 * Error response that JAXB writes as a RESPONSE root, with one ROW per ExceptionResponseBody
 * inside a ROWS wrapper.
 */
package com.jalrodex.nciic.bean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="RESPONSE")
public class ExceptionResponse {

	private List<ExceptionResponseBody> bodys;

	public ExceptionResponse() {
		bodys = new ArrayList<ExceptionResponseBody>() ;
	}

	@XmlElementWrapper(name="ROWS")
	@XmlElement(name="ROW")
	public List<ExceptionResponseBody> getBodys() {
		return bodys;
	}

	public void setBodys(List<ExceptionResponseBody> bodys) {
		this.bodys = bodys;
	}
	
	/**
	 * Appends to whatever list is current, so it needs the constructor's list or a non-null list
	 * passed to setBodys.
	 */
	public void addBody(ExceptionResponseBody body){
		bodys.add(body);
	}
}

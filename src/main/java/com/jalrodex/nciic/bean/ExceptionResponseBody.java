/*
 * One error row for ExceptionResponse, written as ErrorCode and ErrorMsg elements.
 */
package com.jalrodex.nciic.bean;

import javax.xml.bind.annotation.XmlElement;

public class ExceptionResponseBody {

	/**
	 * The defaults are label texts for the error code and error description columns. The
	 * no-argument constructor keeps them.
	 */
	private String errorCode="错误代码";
	private String errorMsg="错误描述";

	public ExceptionResponseBody() {
	}

	public ExceptionResponseBody(String errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	@XmlElement(name="ErrorCode")
	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	@XmlElement(name="ErrorMsg")
	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

}

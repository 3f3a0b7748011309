/*
 * Holds the four codes of one ID-number check as strings, compared as text such as "0". When the
 * service cannot be reached, the tests expect returnStatus "-1" with an error text in compResult
 * instead of a code.
 */
package com.jalrodex.idnovalidate.model;

import java.io.Serializable;

/**
 * 身份证号码校验结果
 */
public class IdNoResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private String returnStatus;//接口状态，0表示正常

	private String status;//查询状态，0表示公安网返回

	private String compStatus;//比对状态，0表示成功返回

	private String compResult;//比对结果，1一致，2不一致，3查无此人

	public String getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(String returnStatus) {
		this.returnStatus = returnStatus;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCompStatus() {
		return compStatus;
	}

	public void setCompStatus(String compStatus) {
		this.compStatus = compStatus;
	}

	public String getCompResult() {
		return compResult;
	}

	public void setCompResult(String compResult) {
		this.compResult = compResult;
	}
}

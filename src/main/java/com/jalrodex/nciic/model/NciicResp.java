/*
 * Holds the outcome of one identity check as five strings that
 * MasClientServiceServlet.nciicProcess fills in. A failure sets only returnCode and errormessage.
 * A successful check sets returnCode "0", the two result flags and xp. Only the default
 * constructor exists, so every field stays null until its setter runs. equals, hashCode and
 * toString each cover all five fields.
 */
package com.jalrodex.nciic.model;

import java.io.Serializable;

public class NciicResp implements Serializable,Cloneable {
	private static final long serialVersionUID = 3945787801854158359L;
	/**
	 * nciicProcess sets this to "0" on success, "1" when the first output item carries an error
	 * message, "-1" on an exception, or to the error code from an ExceptionResponse.
	 */
	private String returnCode;
    /**
     * result_gmsfhm and result_xm each hold "0" when the service answered with the literal 一致 and
     * "1" for anything else; both stay null unless returnCode is "0".
     */
    private String result_gmsfhm;
    private String result_xm;
    private String xp;
    /**
     * On the item-error path this is the first item's message and the second item's message joined
     * with no separator.
     */
    private String errormessage;
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NciicResp other = (NciicResp) obj;
		if (errormessage == null) {
			if (other.errormessage != null)
				return false;
		} else if (!errormessage.equals(other.errormessage))
			return false;
		if (result_gmsfhm == null) {
			if (other.result_gmsfhm != null)
				return false;
		} else if (!result_gmsfhm.equals(other.result_gmsfhm))
			return false;
		if (result_xm == null) {
			if (other.result_xm != null)
				return false;
		} else if (!result_xm.equals(other.result_xm))
			return false;
		if (returnCode == null) {
			if (other.returnCode != null)
				return false;
		} else if (!returnCode.equals(other.returnCode))
			return false;
		if (xp == null) {
			if (other.xp != null)
				return false;
		} else if (!xp.equals(other.xp))
			return false;
		return true;
	}
	
	public String getErrormessage() {
		return errormessage;
	}
    
	public String getResult_gmsfhm() {
		return result_gmsfhm;
	}
    
	public String getResult_xm() {
		return result_xm;
	}
    
	public String getReturnCode() {
		return returnCode;
	}
    
	public String getXp() {
		return xp;
	}
    
	@Override
	public int hashCode() {
		// Combines the same five fields equals compares, in the order errormessage, result_gmsfhm,
		// result_xm, returnCode, xp; with all five null each step adds 0, giving 31^5 = 28629151.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((errormessage == null) ? 0 : errormessage.hashCode());
		result = prime
				* result
				+ ((result_gmsfhm == null) ? 0 : result_gmsfhm.hashCode());
		result = prime * result
				+ ((result_xm == null) ? 0 : result_xm.hashCode());
		result = prime * result
				+ ((returnCode == null) ? 0 : returnCode.hashCode());
		result = prime * result + ((xp == null) ? 0 : xp.hashCode());
		return result;
	}
    
	public void setErrormessage(String errormessage) {
		this.errormessage = errormessage;
	}
    
	public void setResult_gmsfhm(String result_gmsfhm) {
		this.result_gmsfhm = result_gmsfhm;
	}
    
	public void setResult_xm(String result_xm) {
		this.result_xm = result_xm;
	}
    
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}
    
	public void setXp(String xp) {
		this.xp = xp;
	}
    
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("NciicResp [returnCode=");
		builder.append(returnCode);
		builder.append(", result_gmsfhm=");
		builder.append(result_gmsfhm);
		builder.append(", result_xm=");
		builder.append(result_xm);
		builder.append(", xp=");
		builder.append(xp);
		builder.append(", errormessage=");
		builder.append(errormessage);
		builder.append("]");
		return builder.toString();
	}

}

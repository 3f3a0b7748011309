/*
 * Carries the single SBM value that NciicCheckRequest writes as its INFO element.
 */
package com.jalrodex.nciic.bean;

import javax.xml.bind.annotation.XmlElement;

public class NciicCheckRequestInfo {

	private String SBM;

	public NciicCheckRequestInfo() {
	}

	public NciicCheckRequestInfo(String sBM) {
		SBM = sBM;
	}

	@XmlElement(name = "SBM")
	public String getSBM() {
		return SBM;
	}

	public void setSBM(String sBM) {
		SBM = sBM;
	}

}

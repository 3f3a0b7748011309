/*
 * One ITEM of a response row's OUTPUT, mapped through its getters to lowercase elements. The
 * result_gmsfhm and result_xm elements map to camel-case properties, while the other three keep
 * their element names. Each field is null when its element is absent.
 */
package com.jalrodex.nciic.bean;

import javax.xml.bind.annotation.XmlElement;

public class NciicCheckResponseInfoOutputItem {

	private String resultGmsfhm;
	private String resultXm;
	private String xp;
	private String errormesage;
	private String errormesagecol;

	/**
	 * JAXB pairs each annotated getter with the matching setter below to fill the field during
	 * unmarshalling.
	 */
	@XmlElement(name = "result_gmsfhm")
	public String getResultGmsfhm() {
		return resultGmsfhm;
	}

	@XmlElement(name = "result_xm")
	public String getResultXm() {
		return resultXm;
	}

	@XmlElement(name = "xp")
	public String getXp() {
		return xp;
	}

	@XmlElement(name = "errormesage")
	public String getErrormesage() {
		return errormesage;
	}

	@XmlElement(name = "errormesagecol")
	public String getErrormesagecol() {
		return errormesagecol;
	}

	public void setResultGmsfhm(String resultGmsfhm) {
		this.resultGmsfhm = resultGmsfhm;
	}

	public void setResultXm(String resultXm) {
		this.resultXm = resultXm;
	}

	public void setXp(String xp) {
		this.xp = xp;
	}

	public void setErrormesage(String errormesage) {
		this.errormesage = errormesage;
	}

	public void setErrormesagecol(String errormesagecol) {
		this.errormesagecol = errormesagecol;
	}

}

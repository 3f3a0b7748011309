/*
 * One request row: GMSFHM and XM are written as child elements, and FSD and YWLX as attributes.
 * Both attributes start as "XXXX" unless set, and a null attribute is left out when marshalled.
 */
package com.jalrodex.nciic.bean;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class NciicCheckRequestContent {

	private String GMSFHM;
	private String XM;
	private String FSD = "XXXX";
	private String YWLX = "XXXX";
	public NciicCheckRequestContent() {
	}
	/**
	 * The first argument goes to GMSFHM and the second to XM, while both attributes keep their
	 * defaults.
	 */
	public NciicCheckRequestContent(String gMSFHM, String xM) {
		GMSFHM = gMSFHM;
		XM = xM;
	}

	@XmlElement(name = "GMSFHM")
	public String getGMSFHM() {
		return GMSFHM;
	}

	public void setGMSFHM(String gMSFHM) {
		GMSFHM = gMSFHM;
	}

	@XmlElement(name = "XM")
	public String getXM() {
		return XM;
	}

	public void setXM(String xM) {
		XM = xM;
	}

	@XmlAttribute(name = "FSD")
	public String getFSD() {
		return FSD;
	}

	public void setFSD(String fSD) {
		FSD = fSD;
	}

	@XmlAttribute(name = "YWLX")
	public String getYWLX() {
		return YWLX;
	}

	public void setYWLX(String yWLX) {
		YWLX = yWLX;
	}

}

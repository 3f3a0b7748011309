/*
 * Request document with a ROWS root that carries an INFO element, a header row built by the
 * constructor and the caller's content rows. The header row gets two label texts, the first to
 * GMSFHM and the second to XM. Both of its attributes are set to null so that JAXB leaves them
 * out. Rows added through addNciicCheckRequestContent keep their own attributes.
 */
package com.jalrodex.nciic.bean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ROWS")
public class NciicCheckRequest {

	private NciicCheckRequestInfo info;
	private NciicCheckRequestContent contentTitle;
	private List<NciicCheckRequestContent> contents;

	public NciicCheckRequest() {
		contentTitle = new NciicCheckRequestContent("公民身份号码", "姓名");
		contentTitle.setFSD(null);
		contentTitle.setYWLX(null);
		contents = new ArrayList<NciicCheckRequestContent>();
	}

	/**
	 * Rows are kept in insertion order, and duplicates are not checked.
	 */
	public void addNciicCheckRequestContent(NciicCheckRequestContent nciicCheckRequestContent) {
		contents.add(nciicCheckRequestContent);
	}

	@XmlElement(name = "INFO")
	public NciicCheckRequestInfo getInfo() {
		return info;
	}

	public void setInfo(NciicCheckRequestInfo info) {
		this.info = info;
	}

	@XmlElement(name = "ROW")
	public NciicCheckRequestContent getContentTitle() {
		return contentTitle;
	}

	public void setContentTitle(NciicCheckRequestContent contentTitle) {
		this.contentTitle = contentTitle;
	}

	@XmlElement(name = "ROW")
	public List<NciicCheckRequestContent> getContents() {
		return contents;
	}

	public void setContents(List<NciicCheckRequestContent> contents) {
		this.contents = contents;
	}

}

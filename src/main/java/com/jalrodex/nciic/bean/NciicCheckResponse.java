/*
 * Response document with a ROWS root whose ROW elements each become one NciicCheckResponseInfo.
 * The list starts empty, so a response without rows gives an empty list, not null.
 */
package com.jalrodex.nciic.bean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ROWS")
public class NciicCheckResponse {

	private List<NciicCheckResponseInfo> infos;

	public NciicCheckResponse() {
		infos = new ArrayList<NciicCheckResponseInfo>();
	}

	@XmlElement(name = "ROW")
	public List<NciicCheckResponseInfo> getInfos() {
		return infos;
	}

	public void setInfos(List<NciicCheckResponseInfo> infos) {
		this.infos = infos;
	}

}

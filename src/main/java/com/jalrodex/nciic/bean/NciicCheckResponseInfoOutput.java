/*
 * The OUTPUT part of a response row, held as a list of ITEM elements. The list is created empty,
 * so it is null only if setItem is given null.
 */
package com.jalrodex.nciic.bean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class NciicCheckResponseInfoOutput {
	
	private List<NciicCheckResponseInfoOutputItem> item;
	
	public NciicCheckResponseInfoOutput(){
		item = new ArrayList<NciicCheckResponseInfoOutputItem>();
	}

	@XmlElement(name="ITEM")
	public List<NciicCheckResponseInfoOutputItem> getItem() {
		return item;
	}

	public void setItem(List<NciicCheckResponseInfoOutputItem> item) {
		this.item = item;
	}

}

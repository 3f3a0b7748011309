/*
 * One response row that pairs its INPUT and OUTPUT children. Either field stays null when its
 * element is absent.
 */
package com.jalrodex.nciic.bean;

import javax.xml.bind.annotation.XmlElement;

public class NciicCheckResponseInfo {

	private NciicCheckResponseInfoInput input;
	private NciicCheckResponseInfoOutput output;
	
	@XmlElement(name="INPUT")
	public NciicCheckResponseInfoInput getInput() {
		return input;
	}
	public void setInput(NciicCheckResponseInfoInput input) {
		this.input = input;
	}
	@XmlElement(name="OUTPUT")
	public NciicCheckResponseInfoOutput getOutput() {
		return output;
	}
	public void setOutput(NciicCheckResponseInfoOutput output) {
		this.output = output;
	}

}

/*
 * Carries one outgoing SMS: its fixed content, its recipient numbers and a requested send time,
 * plus the result, message id and send time that are filled in once sending is tried. Cloning
 * gives a copy with its own empty sequence-number list, which the sender uses to turn one message
 * into one copy per number.
 */
package com.jalrodex.sms.msg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * mt短信实体类。
 *
 */
public class SmsMsgMt implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private String[] mobiles;

	private final String content;

	private String msgId;

	private int result;

	private String send_time;

	private int subMsgCount;

	private Object[] subMsgs;

	/**
	 * Raw list; addSeqNum boxes each int into an Integer.
	 */
	private List seqNums = new ArrayList();

	public SmsMsgMt(String content, String[] mobiles, String send_time) {
		super();
		this.content = content;
		this.mobiles = mobiles;
		this.send_time = send_time;
	}

	public void addSeqNum(int seq) {
		seqNums.add(seq);
	}

	public SmsMsgMt clone() throws CloneNotSupportedException {
		// Object.clone copies fields shallowly, so the copy shares the mobiles array until
		// setMobiles replaces it.
		SmsMsgMt rtn = (SmsMsgMt) super.clone();
		// Without this line the copy would add to the original's list.
		rtn.seqNums = new ArrayList();
		return rtn;
	}

	public String getContent() {
		return content;
	}

	public String[] getMobiles() {
		return mobiles;
	}

	public String getMsgId() {
		return msgId;
	}

	public int getResult() {
		return result;
	}

	public String getSend_time() {
		return send_time;
	}

	public List getSeqNums() {
		return seqNums;
	}

	public int getSubMsgCount() {
		return subMsgCount;
	}

	public Object[] getSubMsgs() {
		return subMsgs;
	}

	public void setMobiles(String[] mobiles) {
		this.mobiles = mobiles;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}

	public void setSubMsgCount(int subMsgCount) {
		this.subMsgCount = subMsgCount;
	}

	public String toString() {
		return new ToStringBuilder(this).append("mobiles", mobiles).append(
				"content", content).append("send_time", send_time).toString();
	}
}

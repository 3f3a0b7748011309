/*
 * Serializable holder for a downlink message's recipient numbers, text and scheduled send time;
 * toString renders all three fields through ToStringBuilder for log output.
 */
package com.jalrodex.sms.model;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 下行短信的封装类
 * 
 */
public class SMSMsgMt implements Serializable,Cloneable {

	/**
	 * A fixed value lets instances serialized earlier still be read back after field changes that
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 短信接收者 */
	private String[] mobiles;		
	/** 短信内容 */
	private String content;
	/**定时发送*/
	private String send_time;

	/**
	 * 构造器，内容、所有提交目的地址
	 * @param content	短信内容
	 * @param mobiles	手机号
	 */
	public SMSMsgMt(String content,String[] mobiles,String send_time) {
		this.content = content;
		// The array reference is kept, not copied, so later changes to the caller's array show up
		// in this object.
		this.mobiles = mobiles;
		this.send_time = send_time;
	}

	public String getContent() {
		return content;
	}
	
	public String[] getMobiles() {
		// The same array is handed out, so a caller that edits it changes this message's
		// recipients.
		return mobiles;
	}

	/**
	 * @return the send_time
	 */
	public String getSend_time() {
		return send_time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMobiles(String[] mobiles) {
		this.mobiles = mobiles;
	}
	
	/**
	 * @param send_time the send_time to set
	 */
	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return new ToStringBuilder(this).append("mobiles", mobiles).append(
				"content", content).append("send_time", send_time)
				.toString();
	}

}

/*
 * Tracks one email from the send queue to the store queue. Recipients, subject and body are final,
 * while msgId, result and send_time start empty and are set by EmailSendThread after the send
 * attempt. toString shows recipients, subject and send time but not the body, id or result.
 */
package com.jalrodex.email.msg;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * email实体类。
 *
 */
public class EmailMsg implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String[] to;

	private final String subject;

	private final String content;

	private String msgId;

	/**
	 * Stays 0 until set; EmailSendThread writes 1 after a successful send and -1 after a failure.
	 */
	private int result;

	private String send_time;

	public EmailMsg(String[] to, String subject, String content) {
		this.to = to;
		this.subject = subject;
		this.content = content;
	}

	public String[] getTo() {
		return to;
	}

	public String getSubject() {
		return subject;
	}

	public String getContent() {
		return content;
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

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}

	public String toString() {
		return new ToStringBuilder(this).append("to", to).append("subject", subject).append("send_time", send_time)
				.toString();
	}
}

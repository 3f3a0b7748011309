/*
 * Carries a caller's email request across Java serialization: the recipient array, subject and
 * body are set only by the constructor, and getTo hands back that same array.
 */
package com.jalrodex.email.model;

import java.io.Serializable;

/**
 * 远程调用方提交的邮件
 */
public class EMAILMsg implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 收件人 */
	private String[] to;
	/** 主题 */
	private String subject;
	/** 正文 */
	private String content;

	public EMAILMsg(String[] to, String subject, String content) {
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
}

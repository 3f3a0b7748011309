/*
 * Runs an endless loop that takes each EmailMsg from EmailProxy.emailCache, sends it by SMTP,
 * stamps outcome, id and time on it and puts it on EmailProxy.emailStoreCache. The queues and
 * token control are statics shared by every instance of this thread. A message without recipients
 * is logged and dropped, taking no token and never stored.
 */
package com.jalrodex.email.service.impl;

import com.jalrodex.common.Function;
import com.jalrodex.email.EmailProxy;
import com.jalrodex.email.msg.EmailMsg;
import com.jalrodex.util.Constants;

import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;

/**
 * 通过SMTP发送邮件的发送器
 */
public class EmailSendThread extends Thread {

	/** 待发送邮件的缓冲区 */
	private final BlockingQueue emailCache = EmailProxy.emailCache;

	/** 待入库邮件的缓冲区 */
	private final BlockingQueue emailStoreCache = EmailProxy.emailStoreCache;

	private final Logger log = Logger.getLogger(this.getClass());

	public void run() {
		log.info("EmailSendThread线程已启动");
		while (true) {
			EmailMsg em = null;
			try {
				// The timed poll, with interrupts swallowed, lets an empty queue or an interrupt
				// just start the loop again, so run never returns.
				em = (EmailMsg) emailCache.poll(3, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			if (em == null) {
				continue;
			}
			if (em.getTo() == null || em.getTo().length == 0) {
				log.error("email没有收件人，不发送：" + em);
				continue;
			}
			EmailProxy.tokenCtrl.getToken();
			try {
				sendEmail(em);
				log.info("email发送成功：" + em);
				em.setResult(1);
			} catch (Exception e) {
				log.error("email发送失败：" + em, e);
				em.setResult(-1);
			}
			em.setMsgId(Function.getId() + EmailProxy.nextSeqNum());
			em.setSend_time(Function.getFormatDate("yyyy-MM-dd HH:mm:ss"));
			try {
				emailStoreCache.put(em);
			} catch (InterruptedException e) {
				log.error("将email放入emailStoreCache失败:" + em);
			}
		}
	}

	/**
	 * 一封邮件发给所有收件人
	 */
	private void sendEmail(EmailMsg em) throws MessagingException {
		// Session and message are built anew from Constants for every send, so a change to
		// mail_host or mail_port applies from the next message on.
		Properties props = new Properties();
		props.setProperty("mail.smtp.host", Constants.mail_host);
		props.setProperty("mail.smtp.port", Constants.mail_port);
		MimeMessage message = new MimeMessage(Session.getInstance(props));
		message.setFrom(new InternetAddress(Constants.mail_from));
		// All recipients share one message, so one send reaches them all and one entry is stored;
		// an address InternetAddress rejects fails the whole message.
		for (String to : em.getTo()) {
			message.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
		}
		message.setSubject(em.getSubject(), "UTF-8");
		message.setText(em.getContent(), "UTF-8");
		Transport.send(message);
	}
}

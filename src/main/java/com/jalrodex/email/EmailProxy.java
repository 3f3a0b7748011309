/*
 * Static hub of the email module. init reads /config.properties, creates two bounded queues, and
 * starts the storer, the rate controller and, for version 1, the sender thread. submitEmail puts
 * messages on emailCache, so init must run first because the queues start out null.
 */
package com.jalrodex.email;

import com.jalrodex.common.Function;
import com.jalrodex.email.dba.EmailStorer;
import com.jalrodex.email.msg.EmailMsg;
import com.jalrodex.email.service.impl.EmailSendThread;
import com.jalrodex.util.TokenCtrl;

import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Logger;

public class EmailProxy {
	private static int version = 1;
	/**
	 * Counter behind nextSeqNum, read and updated only under the class lock.
	 */
	private static int seqNum = 1;
	/** emailCache内部为EmailMsg类 **/
	public static BlockingQueue emailCache;
	public static BlockingQueue emailStoreCache;
	public static TokenCtrl tokenCtrl;
	private static Logger log = Logger.getLogger(EmailProxy.class);

	public static void init() {
		Properties prop = Function.getEnvironmentConfig();
		// Missing keys fall back to the defaults shown; a value that is not an integer makes
		// parseInt throw and aborts init.
		int emailCacheSize = prop.getProperty("emailCacheSize") != null ? Integer.parseInt(prop.getProperty("emailCacheSize")) : 1000;
		int emailStoreCacheSize = prop.getProperty("emailStoreCacheSize") != null ? Integer.parseInt(prop.getProperty("emailStoreCacheSize")) : 1000;
		int speed = prop.getProperty("speed") != null ? Integer.parseInt(prop.getProperty("speed")) : 30;
		version = prop.getProperty("version") != null ? Integer.parseInt(prop.getProperty("version")) : 1;

		emailCache = new LinkedBlockingQueue(emailCacheSize);
		emailStoreCache = new LinkedBlockingQueue(emailStoreCacheSize);

		// Created only after the queues exist, because EmailStorer copies emailStoreCache into a
		// field when it is constructed.
		EmailStorer emailStorer = new EmailStorer();
		emailStorer.start();
		tokenCtrl = new TokenCtrl();
		tokenCtrl.setSpeed(speed);
		tokenCtrl.start();
		Thread sender = null;
		if (version == 1) {
			sender = new EmailSendThread();
			sender.start();
			log.info("email模块已启动");
		} else {
			log.error("EmailClinet:参数version版本不匹配 ");
		}
	}

	public static synchronized int nextSeqNum() {
		// Reset happens before the increment, so values run from 1 to Integer.MAX_VALUE - 1: at
		// MAX_VALUE the counter becomes 1, 1 is returned and 2 is stored.
		if (seqNum == Integer.MAX_VALUE) {
			seqNum = 1;
		}
		return seqNum++;
	}

	public static void submitEmail(EmailMsg em) {
		// A full queue makes the caller block until space frees. An interrupt ends the wait
		// without queuing em; the loss is logged and the interrupt kept.
		if (!emailCache.offer(em)) {
			if (emailCache.remainingCapacity() == 0) {
				log.info("将email放入email_Cache失败,缓存已满,开始进入阻塞" + em);
				try {
					emailCache.put(em);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					log.error("将email放入email_Cache失败:" + em);
				}
			} else {
				log.error("将email放入email_Cache失败:" + em);
			}
		}
	}

}

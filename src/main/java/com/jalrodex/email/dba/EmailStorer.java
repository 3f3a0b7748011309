/*
 * Persistence side of the email module: started by EmailProxy.init, it writes queued messages to
 * the database one at a time.
 */
package com.jalrodex.email.dba;

import com.jalrodex.email.EmailProxy;
import com.jalrodex.email.msg.EmailMsg;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;

import org.apache.log4j.Logger;

/**
 * Consumer of EmailProxy.emailStoreCache. It saves each message through EmailDAOJdbc and loops while
 * active is true.
 */
public class EmailStorer extends Thread {

	/**
	 * Set true when run starts; the loop ends only once it becomes false.
	 */
	private boolean active;
	/**
	 * Captured at construction, so EmailProxy.init must create the queue first.
	 */
	private final BlockingQueue emailStoreCache = EmailProxy.emailStoreCache;
	private final Logger log = Logger.getLogger(this.getClass());

	@Override
	public void run() {
		this.active = true;
		this.log.info("EmailStorer线程已启动");

		while (this.active) {

			Object obj = null;
			EmailMsg em = null;

			try {
				obj = this.emailStoreCache.take();
			} catch (InterruptedException e) {
			}
			if ((obj == null) || !(obj instanceof EmailMsg)) {
				continue;
			}
			try {
				em = (EmailMsg) obj;
				new EmailDAOJdbc().saveEmail(em);
				this.log.info("email已保存：" + em.getTo()[0] + "," + em.getSubject());
			} catch (Exception e) {
				this.log.error("保存email出错：" + Arrays.toString(em.getTo()) + "," + em.getSubject(), e);
			}
		}

	}
}

/*
 * Background thread that takes messages from SmsProxy.storeCache one at a time, sets each one's
 * part count with SmsProxy.subMsgs and saves it through SmsMtDAOJdbc.
 */
package com.jalrodex.sms.dba;

import com.jalrodex.sms.SmsProxy;
import com.jalrodex.sms.msg.SmsMsgMt;

import java.util.concurrent.BlockingQueue;

import org.apache.log4j.Logger;

/**
 * 保存下行短信内容
 * 
 */
public class SmsMtStorer extends Thread {

	/** 状态机 */
	private boolean active;

	/** 短信内容的保存私有化的私有缓冲区 */
	private final BlockingQueue storeCache = SmsProxy.storeCache;

	/** 日志输出 */
	private final Logger log = Logger.getLogger(this.getClass());

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		active = true;
		log.info("SmsMtStorer线程已启动");
		while (active) {
			Object obj = null;
			SmsMsgMt smm = null;
			try {
				// An interrupt is swallowed and leaves obj null, so the loop just waits again.
				obj = storeCache.take();
			} catch (InterruptedException e) {

			}
			if (obj != null) {
				SmsMtDAO mtDao = new SmsMtDAOJdbc();

				if (obj instanceof SmsMsgMt) {
					try {
						smm = (SmsMsgMt) obj;
						SmsProxy.subMsgs(smm);
						mtDao.saveMt(smm);
						log.info("下行短信已保存："
								+ smm.getMobiles()[0]+smm.getContent());
					} catch (Exception e) {
						// A failed count or insert is logged and the message is dropped; nothing
						// retries it.
						log.error("保存下行短信出错：" + smm.getMobiles()[0]+smm.getContent(), e);
					}

				}

			}
		}
	}
	
}

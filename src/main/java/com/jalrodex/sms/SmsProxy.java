/*
 * Sets up and holds the static state that the SMS threads share: a bounded queue of messages to
 * send, a bounded queue of sent messages to store, and a TokenCtrl that the sender asks for a
 * token before each send. init must run first; it starts the storer thread, the token controller
 * and one sender chosen by version, and these threads read the static fields. Callers then pass
 * messages to submitSms. The sender moves each message from mtCache into storeCache, and the
 * storer calls subMsgs before saving it.
 */
package com.jalrodex.sms;

import com.jalrodex.sms.dba.SmsMtStorer;
import com.jalrodex.sms.diexin.SmsSenderDX;
import com.jalrodex.sms.msg.SmsMsgMt;
import com.jalrodex.sms.sdk.SmsSenderSDK;
import com.jalrodex.util.Constants;
import com.jalrodex.util.TokenCtrl;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Logger;

/**
 * 短信发送代理
 * 
 */
public class SmsProxy {
	/**协议版本号*/
	private static int version = 1;
	
	/** 递增的序列号 */
	private static int seqNum = 1;
	/** 待发送发送短信缓冲区 */
	public static BlockingQueue mtCache;
	/** 待入库短信缓冲区 */
	public static BlockingQueue storeCache;
	/** 令牌 */
	public static TokenCtrl tokenCtrl;
	/** 日志输出 */
	private static Logger log = Logger.getLogger(SmsProxy.class);


	/**
	 * 初始化待发送和待保存的消息缓冲区
	 */
	public static void init() {
	
		// Each setting falls back to a default when unset; a non-numeric value makes parseInt
		// throw, and init stops before any queue exists.
		int mtCacheSize = Constants.mtCacheSize != null ? Integer
				.parseInt(Constants.mtCacheSize) : 1000;
		int storeCacheSize = Constants.storeCacheSize != null ? Integer
				.parseInt(Constants.storeCacheSize) : 1000;
		int speed = Constants.speed != null ? Integer.parseInt(Constants.speed)
				: 30;
		version = Constants.version != null ? Integer.parseInt(Constants.version)
				: 1;

		// The queues must exist before the storer and the DIEXIN sender are constructed, because
		// those threads copy storeCache and mtCache into final fields when they are created.
		mtCache = new LinkedBlockingQueue(mtCacheSize);
		storeCache = new LinkedBlockingQueue(storeCacheSize);
		SmsMtStorer mtStorer = new SmsMtStorer();
		mtStorer.start();

		tokenCtrl = new TokenCtrl();
		tokenCtrl.setSpeed(speed);
		tokenCtrl.start();

		Thread sender = null;
		if (version == 1) {
			sender = new SmsSenderDX();
			sender.start();
			log.info("短信模块DIEXIN已启动");
		} else if (version == 2) {
			sender = new SmsSenderSDK();
			sender.start();
			log.info("短信模块SDK已启动");
		} else {
			// With any other version no sender starts, so nothing drains mtCache and submitSms
			// eventually blocks on a full queue.
			log.error("SmsClinet:参数version版本不匹配 ");
		}
		
	}

	/**
	 * 返回序列号
	 * 
	 * @return 序列号
	 */
	public synchronized static int nextSeqNum() {
		// The counter resets before it would pass Integer.MAX_VALUE, so results run from 1 to
		// MAX_VALUE - 1 and then start again at 1.
		if (seqNum == Integer.MAX_VALUE) {
			seqNum = 1;
		}
		return seqNum++;
	}

	
	/**
	 * 提交短信
	 * 
	 * @param sms
	 */
	public static void submitSms(SmsMsgMt sms) {
		// offer returns at once; only when the queue is really full does the call fall back to a
		// blocking put. If that put is interrupted, the flag is restored and the message is
		// dropped.
		if (!mtCache.offer(sms)) {
			if (mtCache.remainingCapacity() == 0) {
				// 缓存已满，进入BLOCKING状态
				log.info("将下行短信消息消息放入mt_Cache失败,缓存已满,开始进入阻塞" + sms);
				try {
					mtCache.put(sms);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					log.error("将下行短信放入mt_Cache失败:" + sms);
				}
			} else {
				log.error("将下行短信放入mt_Cache失败:" + sms);
			}
		}
	}
	
	/**
	 * 计算短信子包条数
	 * @param sms
	 * @throws UnsupportedEncodingException
	 */
	public static void subMsgs(SmsMsgMt sms)
			throws UnsupportedEncodingException {
		String content = sms.getContent();
		// 短信内容总字节
		int contentLength = content.getBytes("GBK").length;
		// Each part holds 140 GBK bytes: 300 bytes gives n=2 and m=20, so 3 parts; 280 bytes gives
		// exactly 2; empty content gives 1.
		int n = contentLength / 140; // 短信内容子包的条数
		int m = contentLength % 140; // 尾包
		if (n == 0) { // 正文只有一包情况
			sms.setSubMsgCount(1);
		} else {
			if (m == 0) {
				sms.setSubMsgCount(n);
			} else {
				sms.setSubMsgCount(n + 1);
			}
		}
	}
}

/*
 * Sender thread that takes messages from SmsProxy.mtCache and splits each into one copy per mobile
 * number. It sends every copy to the configured gateway with an HTTP GET and queues the copy, with
 * its result, in SmsProxy.storeCache for SmsMtStorer to save. It takes a token from
 * SmsProxy.tokenCtrl before each HTTP call, and the loop never exits.
 */
package com.jalrodex.sms.diexin;

import com.jalrodex.common.Function;
import com.jalrodex.sms.SmsProxy;
import com.jalrodex.sms.msg.SmsMsgMt;
import com.jalrodex.util.Constants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * 通过HTTP短信接口发送短信的短信发送器
 * 
 * 
 */
public class SmsSenderDX extends Thread {

	/** 待发送短信的缓冲区 */
	private final BlockingQueue mtCache = SmsProxy.mtCache;

	/** 日志输出 */
	private final Logger log = Logger.getLogger(this.getClass());

	/** 短信内容的保存 */
	private final BlockingQueue storeCache = SmsProxy.storeCache;

	public void run() {
		log.info("SmsSenderDX线程已启动");
		// 进入发送短信状态机
		while (true) {
			SmsMsgMt mt = null;
			try {
				// The 3-second timeout returns null when the queue is empty, and the loop then
				// polls again.
				mt = (SmsMsgMt) mtCache.poll(3, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			} 
			if (mt == null) {
				continue;
			} 
			SmsMsgMt[] mts = null;
			try {
				mts = splitMultiMobileSms(mt);
			} catch (CloneNotSupportedException e) {				
				e.printStackTrace();
			}
			if(mts==null){
				continue;
			}
			for (int i = 0; i < mts.length; i++) {
				mt = mts[i];
				// Tokens are taken per recipient, so a message to five numbers uses five tokens.
				SmsProxy.tokenCtrl.getToken();	
				String result = "";
				try {
					// A malformed URL or an unknown charset leaves result empty, and the status
					// check turns that into -2.
					result = sendSMS(mt.getMobiles()[0], mt.getContent(), "");
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The first two characters of the gateway reply are the status, and "03" counts as
				// success. A network failure returns "-2", which is stored as result -2, and so is a
				// missing reply or one without a two-digit status.
				String state = result != null && result.matches("[-\\d]\\d.*") ? result.substring(0, 2) : "-2";
				if ("03".equals(state)) {
					log.info("短信发送成功：" + mt);
				} else {
					log.error("提交消息失败：state=" + result + "," + mt);
				}

				mt.setResult(Integer.parseInt(state));
				// The id and time are set after the call, so each per-number copy gets its own
				// sequence number.
				mt.setMsgId(Function.getId() + SmsProxy.nextSeqNum());
				mt.setSend_time(Function.getFormatDate("yyyy-MM-dd HH:mm:ss"));

				if (!storeCache.offer(mt)) {
					if (storeCache.remainingCapacity() == 0) {
						// 缓存已满，进入BLOCKING状态
						log.info("mt入库缓存已满，开始进入阻塞");
						try {
							storeCache.put(mt);
						} catch (InterruptedException e) {
						}
					} else {
						// Here offer failed while space was still free, so the record is only
						// logged and never reaches the store queue.
						log.error("将mt消息放入storeCache失败:" + mt);
					}
				}
			}
		}
	}


	/**
	 * 调用短信网关的HTTP接口
	 * 
	 * @param mobile
	 *            手机号
	 * @param content
	 *            内容
	 * @param send_time
	 *            发送时间
	 * @return 发送结果
	 * @throws MalformedURLException
	 * @throws UnsupportedEncodingException
	 */
	private String sendSMS(String mobile, String content, String send_time)
			throws MalformedURLException, UnsupportedEncodingException {

		String srcUrl = Constants.sms_diexin_url;
		String corpId = Constants.corpId;
		String pwd = Constants.corppwd;
		String content_code = Constants.content_code;
		if(content.contains("【示例公司】")){
			content = content.replaceAll("【示例公司】", "");
		}
		// Line breaks written as <br/> become spaces, and the text is then URL-encoded twice in
		// content_code, so a space reaches the gateway as %2B.
		String send_content = URLEncoder.encode(URLEncoder.encode(content.replaceAll("<br/>", " "),
				content_code), content_code);
		URL url = new URL(srcUrl + "?UserName=" + corpId + "&UserPass=" + pwd
				+ "&Mobile=" + mobile + "&Content=" + send_content + "&Subid=");
		String inputLine = "";
		
		log.info("开始发送短信手机号码为 ："+ mobile );
		// Only the first line of the reply is read; any failure to connect or read gives "-2".
		try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
			inputLine = in.readLine();
		} catch (Exception e) {
			log.error("网络异常,发送短信失败！");
			inputLine = "-2";
		}
		log.info("结束发送短信返回值：  " + inputLine);
		return inputLine;
	}

	/**
	 * 返回多手机号短信
	 * @param mt
	 * @return
	 * @throws CloneNotSupportedException 
	 */
	private SmsMsgMt[] splitMultiMobileSms(SmsMsgMt mt) throws CloneNotSupportedException {
		String[] mobiles = mt.getMobiles();
		// Returning null makes run skip the message, so it is neither sent nor stored.
		if(mobiles==null||mobiles.length==0){
			return null;
		}
		SmsMsgMt[] mts = new SmsMsgMt[mt.getMobiles().length];
		for(int i=0;i<mobiles.length;i++){
			// Each copy gets a one-element mobiles array, which the single-number send and the
			// getMobiles()[0] reads further down the pipeline expect.
			SmsMsgMt tmp = mt.clone();
			tmp.setMobiles(new String[]{mobiles[i]});
			mts[i] = tmp;
		}
		return mts;
	}
}

/*
 * Runs as a worker thread that takes submitted messages from the shared mtCache and splits each
 * into one message per number. It sends each one as an HTTP GET to the configured SDK endpoint and
 * hands the stamped result to storeCache for storage. Before each send it takes a token from
 * SmsProxy.tokenCtrl, which paces the requests. The result, message id and actual send time are
 * written onto the split copies, not onto the queued original.
 */
package com.jalrodex.sms.sdk;

import com.jalrodex.common.Function;
import com.jalrodex.idnovalidate.util.ReadXmlJdom;
import com.jalrodex.sms.SmsProxy;
import com.jalrodex.sms.msg.SmsMsgMt;
import com.jalrodex.util.Constants;
import com.jalrodex.util.MD5;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**<p>
 * 描述: SDK 短信启动线程<br>
 * </p>
 */
public class SmsSenderSDK extends Thread {
	private final Logger log = Logger.getLogger(this.getClass());
	private final BlockingQueue mtCache;
	private final BlockingQueue storeCache;
	
	public SmsSenderSDK() {
		mtCache = SmsProxy.mtCache;
		storeCache = SmsProxy.storeCache;
	}
	
	public void run() {
		log.info("SmsSenderSDK线程已启动");
		while (true) {
			SmsMsgMt mt = null;
			try {
				// Waits at most 3 seconds; a timeout or an interrupt gives null, and the loop
				// polls again.
				mt = (SmsMsgMt) mtCache.poll(3, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				//ignore
			}
			if (mt == null) {
				continue;
			}
			SmsMsgMt[] mts = null;
			try {
				// A message with null or empty mobiles gives null here and is dropped.
				mts = splitMultiMobileSms(mt);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			if (mts == null) {
				continue;
			}
			for (int i = 0; i < mts.length; i++) {
				mt = mts[i];
				SmsProxy.tokenCtrl.getToken();
				// A URL or charset error in sendSMS leaves -1, the code of a failed send.
				String result = "-1";
				try {
					result = sendSMS(mt.getMobiles()[0],mt.getContent(),"");
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				
				int res = 0;
				// A reply of 0 or more counts as success and is stored as 1, while a negative
				// reply is stored as its own code, so "-1" gives result -1.
				if (Long.parseLong(result) >= 0){
					log.info("短信发送成功：" + mt);
					res = 1;

				} else {
					log.error("提交消息失败：state=" + result + "," + mt);
					res =  Integer.parseInt(result);
				}
				mt.setResult(res);
				mt.setMsgId(Function.getId() + SmsProxy.nextSeqNum());
				mt.setSend_time(Function.getFormatDate("yyyy-MM-dd HH:mm:ss"));
				// offer does not block; when it fails because the queue is full, put waits for
				// space, and otherwise the message is only logged.
				if (!storeCache.offer(mt)) {
					// 如果mt的存库缓冲池满了，就阻塞等待
					if (storeCache.remainingCapacity() == 0) {
						log.info("mt入库缓存已满，开始进入阻塞");
						try {
							// 在入库缓存队列中阻塞，直到有空位
							storeCache.put(mt);
						} catch (InterruptedException e) {
							// ignore
						}
					} else {
						log.error("将mt消息放入storeCache失败:" + mt);
					}
				}
				
			}
		}
	}
	
	/**
     * 发送短信
     */
    private String sendSMS (String mobile,String content,String send_time)  throws MalformedURLException , UnsupportedEncodingException
    {
	    String srcUrl = Constants.sms_sdk_url;                                       //接口地址
	    String sn = Constants.sdk_sn;                                        //序列号
	    String pwd = Constants.sdk_pwd;                                      //原始密码
	    // The endpoint receives the MD5 of serial number plus password, not the password itself.
	    String md5 = MD5.toMD5(sn+pwd);                                  //接口密码MD5加密后内容	  
	    String content_code = Constants.sdk_content_code;
	    
	    
	    if(content.contains("【示例平台】")){
	    	content =content.replaceAll("【示例平台】", "");
	    }
	    
	    // Line breaks written as <br/> become spaces before the content is encoded with the
	    // configured charset; mobile and send_time go into the URL unencoded, and run passes an
	    // empty send time.
	    String send_content = URLEncoder.encode(content.replaceAll("<br/>", " "), content_code);
	    URL url = new URL(srcUrl+
	    	"?sn="      + sn +
	        "&pwd="      + md5 +
	        "&mobile="  + mobile +
	        "&content=" + send_content +
	        "&ext="       +
	        "&stime="    + send_time +
	        "&rrid="      +
	        "&msgfmt=");

        String inputLine = "";	   
        String message = "";
       
        	log.info("开始发送短信手机号码为 ："+mobile);
        	// 读取返回值
        	try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream())))
        	{
				String msg = "";
				while ((msg = in.readLine()) != null) {
					// Lines are joined without separators before the reply is parsed.
					inputLine += msg;
				}
				message = ReadXmlJdom.readStringSDK(inputLine);
			} catch (Exception e) {
				log.error("网络异常,发送短信失败！");
				// Any failure opening or reading the reply reports -1, which run treats as a
				// failed send.
				message = "-1";
			}
					
		
		log.info("结束发送短信返回值：  "+message);
        return message;
    }
    
	private SmsMsgMt[] splitMultiMobileSms(SmsMsgMt mt)
			throws CloneNotSupportedException {
		String[] mobiles = mt.getMobiles();
		if(mobiles != null && mobiles.length != 0) {
			// Makes one clone per number, each with a one-element mobiles array; for ["a","b"] the
			// result is two messages.
			SmsMsgMt[] mts = new SmsMsgMt[mt.getMobiles().length];
			for (int i = 0; i < mobiles.length; i++) {
				SmsMsgMt tmp = mt.clone();
				tmp.setMobiles(new String[] { mobiles[i] });
				mts[i] = tmp;
			}
			return mts;
		}
		return null;
	}
}

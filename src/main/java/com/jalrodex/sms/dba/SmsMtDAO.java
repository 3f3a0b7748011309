package com.jalrodex.sms.dba;

import com.jalrodex.sms.msg.SmsMsgMt;

/**
 * 
 * 短信发送业务逻辑接口
 * 
 */
public interface SmsMtDAO {


	/**
	 * 保存下行短信
	 * 
	 * @param mt
	 *            下行短信息
	 */
	public void saveMt(SmsMsgMt mt);

}

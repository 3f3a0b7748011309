/*
 * Parses XML result strings with JDOM, turning off external entities and external DTD loading on
 * each parser. readStringIdNo follows a fixed element path into an IdNoResp and fills deeper
 * fields only when each status level is "0". readStringSDK returns the root element's text. Both
 * methods catch parse and lookup failures, print the stack trace and return whatever they have
 * gathered so far.
 */
package com.jalrodex.idnovalidate.util;

import com.jalrodex.idnovalidate.model.IdNoResp;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * 读取XML的方法
 * 
 *
 */
public class ReadXmlJdom {
	
	/**
	 * 旷世资讯 读取xml主方法
	 * 注意：在调用此方法之前，请获取到result字符串结果，然后参考此方法调用
	 * @param xml 即结果字符串
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static IdNoResp readStringIdNo(String xml) throws UnsupportedEncodingException{  
		// A null xml throws a NullPointerException here, before the try, so it reaches the caller
		// instead of being caught.
		InputStream in = new ByteArrayInputStream (xml.getBytes("utf-8"));  
		Document doc = null;  
		IdNoResp idNoResp = new IdNoResp();
		try {  // 创建解析器   
			SAXBuilder sb = new SAXBuilder ();
			// 禁止加载外部实体
			sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			//使用解析器读取文件  
			doc = sb.build (in );  
			//获取根节点
			Element rootElt = doc.getRootElement();
			//获取message根节点
			Element message = rootElt.getChild("message");
			//读取状态值status，返回0表示接口正常
			String returnStatus = message.getChild("status").getText();
			// The return status is stored before it is checked. It is therefore kept even when the
			// deeper fields stay null.
			idNoResp.setReturnStatus(returnStatus);
			//判断如果接口返回值正常，则获取其它返回值，否则不处理
			if("0".equalsIgnoreCase(returnStatus)){
				//返回查询结果的项
				Element policeCheckInfo = rootElt.getChild("policeCheckInfos").getChild("policeCheckInfo");
				//返回查询结果状态，[0:公安网返回 1:渠道调用前错误]
				String status = policeCheckInfo.getChild("message").getChild("status").getText();
				// If an element on this path is missing, getChild returns null and the next call
				// throws. The catch then returns the response with the remaining fields unset.
				idNoResp.setStatus(status);
				if("0".equalsIgnoreCase(status)){
					//旷世比对的结果状态【0：成功返回，1：失败返回】
					String compStatus = policeCheckInfo.getChild("compStatus").getText();
					//旷世比对的结果【1：一致，2：不一致，3：查无此人，4：待核查，9：无此项服务；】
					String compResult = policeCheckInfo.getChild("compResult").getText();
					idNoResp.setCompStatus(compStatus);
					idNoResp.setCompResult(compResult);
					
				}
			}
			
		} catch (Exception e) {  
			e.printStackTrace ();  
		}  
		return idNoResp; 
	}  
	
	/**
	 * SDK读取程序
	 * 注意：在调用此方法之前，请获取到result字符串结果，然后参考此方法调用
	 * @param xml 即结果字符串
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String readStringSDK(String xml) throws UnsupportedEncodingException{  
		InputStream in = new ByteArrayInputStream (xml.getBytes("utf-8"));  
		Document doc = null;  
		String message = "";
		try {  // 创建解析器   
			SAXBuilder sb = new SAXBuilder ();
			// 禁止加载外部实体
			sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			//使用解析器读取文件  
			doc = sb.build (in );  
			//获取根节点
			Element rootElt = doc.getRootElement();
			// getText returns only text held directly by the root, not the text of its child
			// elements. On any failure the empty string set above is returned.
			message = rootElt.getText();
		} catch (Exception e) {  
			e.printStackTrace ();  
		}  
		return message; 
	}
	
}

/*
 * Serves four request handlers: email, ID-number validation, the nciic identity check and SMS.
 * Each creates its client or sender anew per call and keeps no state besides the logger. Failures
 * inside their try blocks are logged and returned as false or an error-coded response.
 * nciicProcess marshals the request to XML, sends it through NciicClient and maps the reply onto a
 * NciicResp.
 */
package com.jalrodex.servlet;

import com.jalrodex.common.Function;
import com.jalrodex.email.model.EMAILMsg;
import com.jalrodex.email.msg.EmailMsg;
import com.jalrodex.email.service.EmailSender;
import com.jalrodex.email.service.impl.EmailSenderImpl;
import com.jalrodex.idnovalidate.model.IdNoReq;
import com.jalrodex.idnovalidate.model.IdNoResp;
import com.jalrodex.idnovalidate.service.IdNoValidatorClient;
import com.jalrodex.nciic.bean.ExceptionResponse;
import com.jalrodex.nciic.bean.ExceptionResponseBody;
import com.jalrodex.nciic.bean.NciicCheckRequest;
import com.jalrodex.nciic.bean.NciicCheckRequestContent;
import com.jalrodex.nciic.bean.NciicCheckRequestInfo;
import com.jalrodex.nciic.bean.NciicCheckResponse;
import com.jalrodex.nciic.bean.NciicCheckResponseInfo;
import com.jalrodex.nciic.bean.NciicCheckResponseInfoOutputItem;
import com.jalrodex.nciic.model.NciicReq;
import com.jalrodex.nciic.model.NciicResp;
import com.jalrodex.nciic.service.NciicClient;
import com.jalrodex.sms.model.SMSMsgMt;
import com.jalrodex.sms.msg.SmsMsgMt;
import com.jalrodex.sms.service.SmsSender;
import com.jalrodex.sms.service.impl.SmsSenderImpl;
import com.jalrodex.util.JaxbBinder;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;

public class MasClientServiceServlet extends RemoteServlet {

	private static final Logger logger = Logger.getLogger(MasClientServiceServlet.class);

	/**
	 * Returns false for a null message or any exception from the send; a null subject or content
	 * goes out as an empty string, while getTo() is passed unchanged.
	 */
	public Boolean emailProcess(EMAILMsg emm) {

		if (emm == null) {
			logger.warn("emm is null");
			return false;
		}
		try {
			String content = "";
			if (emm.getContent() != null) {
				content = emm.getContent();
			}
			String subject = "";
			if (emm.getSubject() != null) {
				subject = emm.getSubject();
			}
			EmailMsg em = new EmailMsg(emm.getTo(), subject, content);
			EmailSender emailSender = new EmailSenderImpl();
			emailSender.sendEmail(em);
			return true;
		} catch (Exception e) {
			logger.error("EmailClientServiceServlet process error", e);
			return false;
		}
	}

	/**
	 * On an exception from the client, the IdNoResp created up front gets returnStatus "-1" and a
	 * fixed message, so the caller still receives a response object.
	 */
	public Object idnoProcess(IdNoReq idreq) {
		IdNoResp inr = new IdNoResp();
		IdNoValidatorClient invc=new IdNoValidatorClient();
		String real_name = "";
		if (idreq.getReal_name() != null) {
			real_name = idreq.getReal_name();
		}
		String id_card = "";
		if (idreq.getId_card() != null) {
			id_card = idreq.getId_card();
		}
		try {
			
			inr = invc.executeClient(real_name, id_card);
			logger.info(real_name+","+id_card+":returnStatus = " + inr.getReturnStatus()
					+ ",status = " + inr.getStatus()+",CompStatus = " + inr.getCompStatus()
					+ ",CompResult = " + inr.getCompResult());
			return inr;
		} catch (Exception e) {
			logger.error("IdNoValidatorClientServiceServlet process error", e);
			inr.setReturnStatus("-1");
			inr.setCompResult("系统异常");
			return inr;
		}
	}

	public Object nciicProcess(NciicReq nreq) {

		NciicResp response = new NciicResp();
		try {
			String real_name = "";
			if (nreq.getReal_name() != null) {
				real_name = nreq.getReal_name();
			}
			String id_card = "";
			if (nreq.getId_card() != null) {
				id_card = nreq.getId_card();
			}
			NciicCheckRequest request = new NciicCheckRequest();
			request.setInfo(new NciicCheckRequestInfo("xxxxxxxxxxx"));
			request.addNciicCheckRequestContent(new NciicCheckRequestContent(
					id_card, real_name));
			JaxbBinder jaxbBinder = new JaxbBinder(NciicCheckRequest.class);
			// The UTF-8 XML is the condition argument; NciicClient strips line breaks, spaces
			// around tags and comments from the reply before it is parsed here.
			String xml = jaxbBinder.toXml(request, "UTF-8");
			NciicClient nc = new NciicClient();
			String returnXml = nc.executeClient(xml);
			//接口返回出错结果，如下获取错误码及错误信息
			Document doc = DocumentHelper.parseText(returnXml);
			JaxbBinder responseBinder = null;
			// dom4j is used only to read the root name: a RESPONSE root is bound as an
			// ExceptionResponse whose first body gives code and message, and any other root is
			// bound as a NciicCheckResponse.
			if ("RESPONSE".equals(doc.getRootElement().getName())) {
				responseBinder = new JaxbBinder(ExceptionResponse.class);
				ExceptionResponse er = (ExceptionResponse) responseBinder
						.fromXml(returnXml);
				response.setReturnCode(er.getBodys().get(0).getErrorCode());
				response.setErrormessage(er.getBodys().get(0).getErrorMsg());
			} else {
				responseBinder = new JaxbBinder(NciicCheckResponse.class);
				NciicCheckResponse ncr = (NciicCheckResponse) responseBinder
						.fromXml(returnXml);
				// 解析返回xml
				if (ncr.getInfos().get(0).getOutput().getItem().get(0)
						.getErrormesage() != null) {
					// A non-null errormesage on the first output item marks a failed check.
					response.setReturnCode("1");
					response.setErrormessage(ncr.getInfos().get(0).getOutput()
							.getItem().get(0).getErrormesage()
							+ ncr.getInfos().get(0).getOutput().getItem()
									.get(1).getErrormesagecol());
				} else {
					// Items are read by position: 0 gives the ID-card result, 1 the name result, 2
					// the xp value; a null or any text other than 一致 (compared ignoring case) maps
					// to "1".
					response.setReturnCode("0");
					String result_gmsfhm = ncr.getInfos().get(0).getOutput()
							.getItem().get(0).getResultGmsfhm();
					if ("一致".equalsIgnoreCase(result_gmsfhm)) {
						result_gmsfhm = "0";
					} else {
						result_gmsfhm = "1";
					}
					response.setResult_gmsfhm(result_gmsfhm);
					String result_xm = ncr.getInfos().get(0).getOutput()
							.getItem().get(1).getResultXm();
					if ("一致".equalsIgnoreCase(result_xm)) {
						result_xm = "0";
					} else {
						result_xm = "1";
					}
					response.setResult_xm(result_xm);
					response.setXp(ncr.getInfos().get(0).getOutput().getItem()
							.get(2).getXp());
				}
			}
			return response;
		} catch (Exception e) {
			// Any exception here, such as a parse or binding failure or a null nreq, yields
			// returnCode "-1" and a fixed message.
			logger.error("NciicClientServiceServlet process error", e);
			response.setReturnCode("-1");
			response.setErrormessage("系统异常");
			return response;
		}
	}

	/**
	 * A null message or a send exception returns false; content passes through
	 * Function.emptyNullToString, a null send_time becomes empty, and mobiles pass unchanged.
	 */
	public Boolean smsProcess(SMSMsgMt smst) {

		if (smst == null) {
			logger.warn("smst is null");
			return false;
		}
		try {
			String send_time = "";
			if (smst.getSend_time() != null) {
				send_time = smst.getSend_time();
			}
			SmsMsgMt smt = new SmsMsgMt(
					Function.emptyNullToString(smst.getContent()),
					smst.getMobiles(), send_time);
			SmsSender smsSender = new SmsSenderImpl();
			smsSender.sendSms(smt);
			return true;
		} catch (Exception e) {
			logger.error("SmsClientServiceServlet process error", e);
			return false;
		}
	}
}

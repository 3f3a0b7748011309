package com.jalrodex.nciic.service;

import com.jalrodex.util.Constants;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

public class NciicClient {

	private static final QName SERVICE = new QName("http://service.nciic.jalrodex.com/", "ServiceInfService");

	public String executeClient(String condition) throws MalformedURLException {
		ServiceInf service = Service.create(new URL(Constants.nciic_url + "?wsdl"), SERVICE).getPort(ServiceInf.class);
		String retMessage = service.nciicCheck(Constants.nciic_licence, condition);
		
        // Line breaks, and spaces before and after each tag, are removed before the caller parses
        // this string as XML. Spaces inside a tag or inside element text stay.
        return retMessage.replaceAll("\r", "")
        		.replaceAll("\n", "")
        		.replaceAll(" *(<[^>]*>) *", "$1")
        		.replaceAll("<!--.*?-->", "");
	}

}

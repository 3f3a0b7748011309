package com.jalrodex.nciic.service;

import java.net.MalformedURLException;

public class NciicClient {

	public String executeClient(String condition) throws MalformedURLException {
		String retMessage="";
		
        // Every space is removed, including spaces inside element text, before the caller parses
        // this string as XML.
        return retMessage.replaceAll("\r", "")
        		.replaceAll("\n", "")
        		.replaceAll(" ", "")
        		.replaceAll("<!--[^(>-->)]*-->", "");
	}

}

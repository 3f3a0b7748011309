/*
 * Builds the client for the ID-number check: each new instance reads Constants.idno_url at
 * construction and fetches its WSDL, and getQueryValidatorServices returns a proxy for the
 * QueryValidatorServices port.
 */
package com.jalrodex.idnovalidate.client;

import com.jalrodex.util.Constants;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;

/**
 * 身份证号码校验服务，WSDL取自config.properties的idno_url加?wsdl
 */
public class QueryValidatorServicesService extends Service {

	public static final String NAMESPACE = "http://app.service.validator.businesses.gboss.id5.cn";

	public QueryValidatorServicesService() {
		super(wsdlLocation(), new QName(NAMESPACE, "QueryValidatorServicesService"));
	}

	public QueryValidatorServices getQueryValidatorServices() {
		return getPort(new QName(NAMESPACE, "QueryValidatorServices"), QueryValidatorServices.class);
	}

	private static URL wsdlLocation() {
		try {
			return new URL(Constants.idno_url + "?wsdl");
		} catch (MalformedURLException e) {
			// A malformed idno_url, e.g. null giving "null?wsdl", leaves the constructor as an
			// unchecked WebServiceException.
			throw new WebServiceException(e);
		}
	}
}

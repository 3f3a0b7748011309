/*
 * Declares the one SOAP operation that QueryValidatorServicesService turns into a client proxy.
 * JAX-WS wraps the four string arguments and the result in the classes named by className in the
 * wrapper annotations, so those names must follow any rename or move of the classes, and the
 * compiler cannot catch a mismatch because they are strings. Every element and the result live in
 * QueryValidatorServicesService.NAMESPACE.
 */
package com.jalrodex.idnovalidate.client;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * 身份证号码校验服务接口，参数与结果均为DES加密后的字符串
 */
@WebService(name = "QueryValidatorServices", targetNamespace = QueryValidatorServicesService.NAMESPACE)
public interface QueryValidatorServices {

	@WebMethod
	@WebResult(name = "querySingleReturn", targetNamespace = QueryValidatorServicesService.NAMESPACE)
	@RequestWrapper(localName = "querySingle", targetNamespace = QueryValidatorServicesService.NAMESPACE, className = "com.jalrodex.idnovalidate.client.QuerySingle")
	@ResponseWrapper(localName = "querySingleResponse", targetNamespace = QueryValidatorServicesService.NAMESPACE, className = "com.jalrodex.idnovalidate.client.QuerySingleResponse")
	String querySingle(@WebParam(name = "userName", targetNamespace = QueryValidatorServicesService.NAMESPACE) String userName,
			@WebParam(name = "password", targetNamespace = QueryValidatorServicesService.NAMESPACE) String password,
			@WebParam(name = "datasource", targetNamespace = QueryValidatorServicesService.NAMESPACE) String datasource,
			@WebParam(name = "param", targetNamespace = QueryValidatorServicesService.NAMESPACE) String param);
}

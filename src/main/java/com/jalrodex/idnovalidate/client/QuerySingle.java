/*
 * JAXB wrapper of the querySingle request: the four required elements are written in the order
 * userName, password, datasource, param, matching the interface's parameters, and are read
 * straight from the fields since there are no accessors.
 */
package com.jalrodex.idnovalidate.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * querySingle的请求：四个DES加密后的字符串
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userName",
    "password",
    "datasource",
    "param"
})
@XmlRootElement(name = "querySingle")
public class QuerySingle {

    @XmlElement(required = true)
    protected String userName;
    @XmlElement(required = true)
    protected String password;
    @XmlElement(required = true)
    protected String datasource;
    @XmlElement(required = true)
    protected String param;

}

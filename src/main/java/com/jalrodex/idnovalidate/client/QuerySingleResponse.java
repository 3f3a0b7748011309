package com.jalrodex.idnovalidate.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="querySingleReturn" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "querySingleReturn"
})
@XmlRootElement(name = "querySingleResponse")
public class QuerySingleResponse {

    @XmlElement(required = true)
    protected String querySingleReturn;

    /**
     * Gets the value of the querySingleReturn property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuerySingleReturn() {
        return querySingleReturn;
    }

    /**
     * Sets the value of the querySingleReturn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuerySingleReturn(String value) {
        this.querySingleReturn = value;
    }

}

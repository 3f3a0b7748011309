/**
 * Puts every element of this package's XML types in one service namespace, with qualified names.
 */
@XmlSchema(namespace = "http://app.service.validator.businesses.gboss.id5.cn", elementFormDefault = XmlNsForm.QUALIFIED)
package com.jalrodex.idnovalidate.client;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

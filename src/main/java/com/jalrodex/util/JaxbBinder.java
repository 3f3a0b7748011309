/*
 * Builds one JAXBContext for the given root classes and makes a new Marshaller or Unmarshaller on
 * each call, because the context may be shared across threads but those may not. Every
 * JAXBException is rethrown as a RuntimeException.
 */
package com.jalrodex.util;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * JAXB绑定：对象与XML互相转换
 */
public class JaxbBinder {

	private final JAXBContext jaxbContext;

	public JaxbBinder(Class<?>... types) {
		try {
			jaxbContext = JAXBContext.newInstance(types);
		} catch (JAXBException e) {
			throw new RuntimeException(e);
		}
	}

	public String toXml(Object root, String encoding) {
		try {
			StringWriter writer = new StringWriter();
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_ENCODING, encoding);
			marshaller.marshal(root, writer);
			return writer.toString();
		} catch (JAXBException e) {
			throw new RuntimeException(e);
		}
	}

	public Object fromXml(String xml) {
		try {
			// Returns Object, so callers cast to the root type they expect.
			return jaxbContext.createUnmarshaller().unmarshal(new StringReader(xml));
		} catch (JAXBException e) {
			throw new RuntimeException(e);
		}
	}
}

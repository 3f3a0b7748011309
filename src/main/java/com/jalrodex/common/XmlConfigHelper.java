/*
 * Reads a classpath XML resource into memory and turns its ds elements into BaseDataSource
 * objects. load decodes the resource as UTF-8 into a StringReader. parse reads that with dom4j,
 * serializes each ds element back to XML, and pulls the id and each named property out with a
 * separate XPath query over that fragment. Only entries whose id starts with MySql are kept.
 */
package com.jalrodex.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.util.StreamUtils;
import org.xml.sax.InputSource;

public class XmlConfigHelper {

	private static Logger logger = Logger.getLogger(XmlConfigHelper.class);

	/**
	 * Runs a parse of /DataSource.xml on its own; the resulting list is not used.
	 */
	public static void main(String[] args) {
		StringReader sr = XmlConfigHelper.load("/DataSource.xml");
		XmlConfigHelper.parse(sr);
	}

	/**
	 * Public entry point: xml is a classpath resource path such as /DataSource.xml, not XML text.
	 */
	public static Collection<BaseDataSource> parse(String xml) {
		return parse(XmlConfigHelper.load(xml));
	}

	/**
	 * 通过路径取得XML文档指定内容
	 * 
	 * @param content
	 *            XML文档内容
	 * @param xpath
	 *            表达式
	 * @return 匹配的值
	 */
	private static String getValueByXpath(String content, String xpath) {
		// Each query parses content again. By XPath string rules an absent attribute yields ""
		// rather than null; null comes back only when compiling or evaluating the expression
		// throws.
		StringReader sr = new StringReader(content);
		InputSource is = new InputSource(sr);
		XPathFactory factory = XPathFactory.newInstance();
		XPath xPath = factory.newXPath();
		String value = null;
		try {
			XPathExpression xPathExpression = xPath.compile(xpath);
			value = xPathExpression.evaluate(is);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return value;
	}

	private static StringReader load(String xmlFile) {
		StringReader sr = null;
		try (InputStream is = XmlConfigHelper.class.getResourceAsStream(xmlFile)) {
			// The whole resource is read, then decoded as UTF-8. An IOException leaves the result
			// null.
			byte[] buffer = StreamUtils.copyToByteArray(is);
			String str = new String(buffer, "UTF-8");
			sr = new StringReader(str);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sr;
	}

	private static Collection<BaseDataSource> parse(StringReader sr) {

		// Entries are added in document order, and this list is returned even when parsing stops
		// partway.
		Collection<BaseDataSource> collec = new ArrayList<>();
		InputSource is = new InputSource(sr);
		SAXReader reader = new SAXReader();
		try {
			// 禁止解析外部实体
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document = reader.read(is);
			Element rootNode = document.getRootElement();
			// Only direct ds children of the root are read; deeper ds elements are ignored.
			List<Element> list = rootNode.selectNodes("ds");
			for (Element e : list) {
				BaseDataSource ds = null;
				// The element is serialized on its own so getValueByXpath can query it as a
				// standalone document rooted at ds.
				String content = e.asXML();
				String id = XmlConfigHelper.getValueByXpath(content, "/ds/@id");

				String driverClassName = XmlConfigHelper.getValueByXpath(content, "/ds/property[@name = 'driverClassName']/@value");
				String url = XmlConfigHelper.getValueByXpath(content, "/ds/property[@name = 'url']/@value");
				String username = XmlConfigHelper.getValueByXpath(content, "/ds/property[@name = 'username']/@value");
				String password = XmlConfigHelper.getValueByXpath(content, "/ds/property[@name = 'password']/@value");
				String maxIdle = XmlConfigHelper.getValueByXpath(content, "/ds/property[@name = 'maxIdle']/@value");
				String maxWait = XmlConfigHelper.getValueByXpath(content, "/ds/property[@name = 'maxWait']/@value");
				String maxActive = XmlConfigHelper.getValueByXpath(content, "/ds/property[@name = 'maxActive']/@value");
				String removeAbandoned = XmlConfigHelper.getValueByXpath(content, "/ds/property[@name = 'removeAbandoned']/@value");
				String removeAbandonedTimeout = XmlConfigHelper.getValueByXpath(content, "/ds/property[@name = 'removeAbandonedTimeout']/@value");

				logger.debug(username);
				// A missing id arrives as "" and is therefore skipped here as unsupported.
				if (id.startsWith("MySql")) {
					ds = new MysqlDataSource();
				} else {
					logger.info("在DataSource.xml文件中发现暂时不支持的数据库类型");
					continue;
				}
				ds.setId(id);
				ds.setDriverClassName(driverClassName);
				ds.setUrl(url);
				ds.setUsername(username);
				ds.setPassword(password);

				ds.setMaxIdle(maxIdle);
				ds.setMaxWait(maxWait);
				ds.setMaxActive(maxActive);

				ds.setRemoveAbandoned(removeAbandoned);
				ds.setRemoveAbandonedTimeout(removeAbandonedTimeout);
				collec.add(ds);

			}
		} catch (Exception e) {
			// Any failure, such as a malformed document, ends the loop; entries built before it
			// stay in the list.
			logger.error(e.getMessage(), e);
		}
		return collec;
	}

}

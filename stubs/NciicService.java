/*
 * Stand-in for the outside identity-check web service (nciicCheck over SOAP). It checks the licence,
 * reads the first data row of the condition XML and answers from the people in stubs.properties,
 * with an XML declaration before a check's result.
 */
package stubs;

import com.jalrodex.nciic.service.ServiceInf;

import java.io.StringReader;

import javax.jws.WebService;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

@WebService(endpointInterface = "com.jalrodex.nciic.service.ServiceInf", targetNamespace = "http://service.nciic.jalrodex.com/", serviceName = "ServiceInfService", portName = "ServiceInfPort")
public class NciicService implements ServiceInf {

	private static final String DECLARATION = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

	@Override
	public String nciicCheck(String licence, String condition) {
		Stubs.received("identity check: " + condition);
		if (!Stubs.data("nciic.licence").equals(licence)) {
			return "<RESPONSE><ROWS><ROW><ErrorCode>-20</ErrorCode><ErrorMsg>授权码错误</ErrorMsg></ROW></ROWS></RESPONSE>";
		}
		String id = null;
		String name = null;
		try {
			NodeList rows = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(condition))).getElementsByTagName("ROW");
			for (int i = 0; i < rows.getLength() && id == null; i++) {
				Element row = (Element) rows.item(i);
				if (row.hasAttribute("FSD")) {
					id = row.getElementsByTagName("GMSFHM").item(0).getTextContent();
					name = row.getElementsByTagName("XM").item(0).getTextContent();
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		String person = Stubs.data("person." + id);
		if (person == null) {
			return DECLARATION + "<ROWS><ROW><OUTPUT><ITEM><errormesage>库中无此号</errormesage></ITEM><ITEM><errormesagecol>公民身份号码</errormesagecol></ITEM></OUTPUT></ROW></ROWS>";
		}
		String[] nameAndPhoto = person.split(",");
		return DECLARATION + "<ROWS><ROW><OUTPUT><ITEM><result_gmsfhm>一致</result_gmsfhm></ITEM><ITEM><result_xm>" + (nameAndPhoto[0].equals(name) ? "一致" : "不一致")
				+ "</result_xm></ITEM><ITEM><xp>" + nameAndPhoto[1] + "</xp></ITEM></OUTPUT></ROW></ROWS>";
	}

	@Override
	public String nciicGetCondition(String path) {
		throw new UnsupportedOperationException("not served by this stand-in");
	}
}

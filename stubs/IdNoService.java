/*
 * Stand-in for the outside ID-validation web service (querySingle over SOAP). It DES-decodes the
 * four arguments with the shared key, checks the account and datasource, compares the name and ID
 * number with the people in stubs.properties and answers DES-encoded XML.
 */
package stubs;

import com.jalrodex.idnovalidate.client.QueryValidatorServices;
import com.jalrodex.idnovalidate.client.QueryValidatorServicesService;
import com.jalrodex.idnovalidate.util.DESUtil;

import javax.jws.WebService;

@WebService(endpointInterface = "com.jalrodex.idnovalidate.client.QueryValidatorServices", targetNamespace = QueryValidatorServicesService.NAMESPACE, serviceName = "QueryValidatorServicesService", portName = "QueryValidatorServices")
public class IdNoService implements QueryValidatorServices {

	@Override
	public String querySingle(String userName, String password, String datasource, String param) {
		String key = Stubs.data("idno.key");
		try {
			String user = DESUtil.decode(key, userName);
			String[] query = DESUtil.decode(key, param).split(",", -1);
			Stubs.received("ID validation: " + user + " " + query[0] + "," + query[1]);
			if (!Stubs.data("idno.user").equals(user) || !Stubs.data("idno.pass").equals(DESUtil.decode(key, password))
					|| !Stubs.data("idno.datasource").equals(DESUtil.decode(key, datasource))) {
				return DESUtil.encode(key, "<data><message><status>1</status><value>账号错误</value></message></data>");
			}
			String check;
			if (query[0].isEmpty() || query[1].isEmpty()) {
				check = "<message><status>1</status><value>姓名或号码为空</value></message>";
			} else {
				String person = Stubs.data("person." + query[1]);
				String compResult = person == null ? "3" : person.split(",")[0].equals(query[0]) ? "1" : "2";
				check = "<message><status>0</status></message><compStatus>0</compStatus><compResult>" + compResult + "</compResult>";
			}
			return DESUtil.encode(key, "<data><message><status>0</status></message><policeCheckInfos><policeCheckInfo>" + check
					+ "</policeCheckInfo></policeCheckInfos></data>");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}

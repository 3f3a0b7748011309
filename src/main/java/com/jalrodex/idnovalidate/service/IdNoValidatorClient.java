/*
 * Checks a name and ID card number against a remote query service. It DES-encodes the joined
 * request and the configured credentials under one key, then calls querySingle. It decodes the
 * reply and parses it into an IdNoResp.
 */
package com.jalrodex.idnovalidate.service;

import com.jalrodex.idnovalidate.client.QueryValidatorServices;
import com.jalrodex.idnovalidate.client.QueryValidatorServicesService;
import com.jalrodex.idnovalidate.model.IdNoResp;
import com.jalrodex.idnovalidate.util.DESUtil;
import com.jalrodex.idnovalidate.util.ReadXmlJdom;
import com.jalrodex.util.Constants;

public class IdNoValidatorClient {

	public IdNoResp executeClient(String real_name,String id_card) throws Exception{
        // The service takes both values as one comma-joined string, so "A" and "B" become "A,B".
        String reqString = real_name + "," + id_card;
        QueryValidatorServicesService proxy = new QueryValidatorServicesService();
        QueryValidatorServices service = proxy.getQueryValidatorServices();
        String userName = DESUtil.encode(Constants.idno_key, Constants.idno_username);
        String password = DESUtil.encode(Constants.idno_key, Constants.idno_password);
        String datasource = DESUtil.encode(Constants.idno_key, Constants.idno_datasource);
        String param = DESUtil.encode(Constants.idno_key, reqString);
        
        String resultXML = service.querySingle(userName,password, datasource, param);
        // The reply is decoded with the same key before parsing, because the parser expects plain
        // XML. Exceptions from the call, the encoding or the decoding propagate to the caller.
        String result = DESUtil.decode(Constants.idno_key, resultXML);
        return ReadXmlJdom.readStringIdNo(result);
    }

}

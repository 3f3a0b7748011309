/*
 * Storage contract for one EmailMsg; EmailDAOJdbc implements it over JDBC.
 */
package com.jalrodex.email.dba;

import com.jalrodex.email.msg.EmailMsg;

public interface EmailDAO {

	public void saveEmail(EmailMsg em);
}

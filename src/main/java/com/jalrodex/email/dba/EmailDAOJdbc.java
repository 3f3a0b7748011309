/*
 * Writes one EmailMsg as a row of t_mail_log, using a new JdbcTemplate over the shared
 * MySqlData5Source pool.
 */
package com.jalrodex.email.dba;

import com.jalrodex.common.DataSourceFactory;
import com.jalrodex.email.msg.EmailMsg;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.JdbcTemplate;

public class EmailDAOJdbc implements EmailDAO {

	private final Logger log = Logger.getLogger(this.getClass());

	@Override
	public void saveEmail(EmailMsg em) {
		// A new template is built on each call; the pool itself is reused through
		// DataSourceFactory's cache.
		JdbcTemplate jdbcTemplate = new JdbcTemplate();
		jdbcTemplate.setDataSource(DataSourceFactory.getDataSource("MySqlData5Source"));
		// The table name includes its schema, so the insert does not depend on the URL's default
		// database.
		String sql = "insert into test_dev_bjp2p.t_mail_log(msg_id,to_email,subject,content,send_time,submit_state) " + "values(?,?,?,?,?,?)";
		Connection conn = null;
		try {
			// Only the first recipient is stored. String.valueOf writes a null field as the text
			// "null". Insert failures are logged and rethrown.
			jdbcTemplate.update(sql, String.valueOf(em.getMsgId()), String.valueOf(em.getTo()[0]), String.valueOf(em.getSubject()),
					String.valueOf(em.getContent()), String.valueOf(em.getSend_time()), String.valueOf(em.getResult()));
		} catch (Exception e) {
			log.error("email记录插入失败");
			throw new RuntimeException(e);
		}

		// After the insert, a pooled connection is borrowed and returned in finally; failing to
		// get or close it surfaces as RuntimeException.
		try {
			conn = jdbcTemplate.getDataSource().getConnection();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					log.info("连接未关闭" + e.getMessage(), e);
					throw new RuntimeException(e);
				}
			}
		}
	}

}

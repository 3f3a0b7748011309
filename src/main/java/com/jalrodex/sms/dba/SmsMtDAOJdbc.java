/*
 * Saves one sent message as a row of t_sms_log through a JdbcTemplate that is built on every call
 * over the data source named MySqlData5Source; SmsMtStorer calls it once for each message it takes
 * from the store queue.
 */
package com.jalrodex.sms.dba;

import com.jalrodex.common.DataSourceFactory;
import com.jalrodex.sms.msg.SmsMsgMt;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * SmsMtDAO的Jdbc版
 * 
 * 
 */
public class SmsMtDAOJdbc implements SmsMtDAO {

	private final Logger log = Logger.getLogger(this.getClass());

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.jalrodex.sms.dba.SmsMtDAO#saveMt(com.jalrodex.sms.msg.SmsMsgMt)
	 */
	public void saveMt(SmsMsgMt mt) {

		JdbcTemplate jdbcTemplate = new JdbcTemplate();
		jdbcTemplate.setDataSource(DataSourceFactory
				.getDataSource("MySqlData5Source"));

		// Placeholders are bound in argument order, so submit_state receives getResult, the
		// numeric gateway state set by the sender.
		String sql = "insert into t_sms_log(msg_id,mobile,content,submsg_count,send_time,submit_state) values(?,?,?,?,?,?)";
		Connection conn = null;
		try{
			// Only the first mobile number is stored; the sender hands over single-number copies.
			// Insert errors are logged here and rethrown to the caller.
			jdbcTemplate.update(sql, mt.getMsgId(), mt.getMobiles()[0],
					mt.getContent(), mt.getSubMsgCount(), mt.getSend_time(),
					mt.getResult());
		}catch(Exception e){
			log.error("mt记录插入失败");
			// Wrapping the error in a RuntimeException lets SmsMtStorer's catch log the message
			// and move on to the next one.
			throw new RuntimeException(e);
		}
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

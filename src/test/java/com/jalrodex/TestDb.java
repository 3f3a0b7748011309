package com.jalrodex;

import com.jalrodex.common.DataSourceFactory;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;

/** Reads the rows that the storer threads write, waiting up to ten seconds for them. */
public class TestDb {

	public static List<Map<String, Object>> waitForRows(int count, String sql, Object... args) throws InterruptedException {
		JdbcTemplate jdbc = new JdbcTemplate(DataSourceFactory.getDataSource("MySqlData5Source"));
		List<Map<String, Object>> rows = jdbc.queryForList(sql, args);
		for (int i = 0; i < 100 && rows.size() < count; i++) {
			Thread.sleep(100);
			rows = jdbc.queryForList(sql, args);
		}
		return rows;
	}
}

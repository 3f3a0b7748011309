/*
 * Builds DBCP connection pools from the data-source entries that XmlConfigHelper parses out of
 * /DataSource.xml. getDataSource finds the entry with the matching id, copies its fields into
 * Properties and passes them to BasicDataSourceFactory. The parsed entry list and the
 * MySqlData5Source pool are kept in static fields after first use.
 */
package com.jalrodex.common;

import java.util.Collection;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSourceFactory;
import org.apache.log4j.Logger;

public class DataSourceFactory {

	private static Logger logger = Logger.getLogger(DataSourceFactory.class);
	/**
	 * Parsed entries, filled by the first getDataSourceConfig call and reused by every later one.
	 */
	private static Collection<BaseDataSource> collec = null;
	private static DataSource mySqlData5Source;

	public static DataSource getDataSource(String id) throws RuntimeException {
		// 单例模式
		if ("MySqlData5Source".equals(id) && mySqlData5Source != null) {
			return mySqlData5Source;
		}
		Collection<BaseDataSource> list = getDataSourceConfig();
		for (BaseDataSource config : list) {
			if (id.equals(config.getId())) {
				Properties prop = new Properties();
				try {
					prop.setProperty("driverClassName", config.getDriverClassName());
					prop.setProperty("username", config.getUsername());
					prop.setProperty("password", config.getPassword());
					prop.setProperty("url", config.getUrl());
					
					prop.setProperty("maxActive", config.getMaxActive());
					prop.setProperty("maxIdle", config.getMaxIdle());
					prop.setProperty("maxWait", config.getMaxWait());

					prop.setProperty("removeAbandoned", config.getRemoveAbandoned());
					prop.setProperty("removeAbandonedTimeout", config.getRemoveAbandonedTimeout());

					// Only this id is cached; any other id builds a new pool on every call.
					if ("MySqlData5Source".equals(id)) {
						mySqlData5Source = BasicDataSourceFactory.createDataSource(prop);
						return mySqlData5Source;
					}
					return BasicDataSourceFactory.createDataSource(prop);
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
					throw new RuntimeException(e);
				}
			}
		}
		// Reached when no parsed entry has this id, including when parsing produced none.
		return null;
	}

	private static Collection<BaseDataSource> getDataSourceConfig() {
		if (collec != null) {
			return collec;
		}
		collec = XmlConfigHelper.parse("/DataSource.xml");
		return collec;
	}
}

/*
 * Holds one connection pool's settings as plain strings: an id, the JDBC driver class, URL and
 * credentials, and pool limits for active, idle and wait, plus removal of abandoned connections
 * and its timeout. Every field starts null and each setter takes any text, so nothing here parses
 * or checks a value; numbers are converted, and bad ones come to light, only where the getters are
 * read.
 */
package com.jalrodex.common;

/**
 * One <ds> entry of DataSource.xml, filled by XmlConfigHelper and read by DataSourceFactory.
 */
public class BaseDataSource {

	private String id;
	private String driverClassName;
	private String url;
	private String username;
	private String password;
	/**
	 * These pool limits are stored as text like the rest, e.g. setMaxWait("10000") gives back the
	 * string "10000", not a number.
	 */
	private String maxActive;
	private String maxIdle;
	private String maxWait;
	private String removeAbandoned;
	private String removeAbandonedTimeout;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDriverClassName() {
		return driverClassName;
	}

	public void setDriverClassName(String driverClassName) {
		this.driverClassName = driverClassName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMaxActive() {
		return maxActive;
	}

	public void setMaxActive(String maxActive) {
		this.maxActive = maxActive;
	}

	public String getMaxIdle() {
		return maxIdle;
	}

	public void setMaxIdle(String maxIdle) {
		this.maxIdle = maxIdle;
	}

	public String getMaxWait() {
		return maxWait;
	}

	public void setMaxWait(String maxWait) {
		this.maxWait = maxWait;
	}

	public String getRemoveAbandoned() {
		return removeAbandoned;
	}

	public void setRemoveAbandoned(String removeAbandoned) {
		this.removeAbandoned = removeAbandoned;
	}

	public String getRemoveAbandonedTimeout() {
		return removeAbandonedTimeout;
	}

	public void setRemoveAbandonedTimeout(String removeAbandonedTimeout) {
		this.removeAbandonedTimeout = removeAbandonedTimeout;
	}
}

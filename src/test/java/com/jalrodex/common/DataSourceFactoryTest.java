/*
 * Checks, against the test DataSource.xml, that parsing yields one entry with the H2 driver, that
 * an id not loaded gives null, and that two lookups of the same id return the same pool object.
 */
package com.jalrodex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Collection;

import org.junit.Test;

public class DataSourceFactoryTest {

	@Test
	public void onlyMySqlEntriesAreReadAndTheirPoolIsKept() {
		XmlConfigHelper.main(new String[0]);
		Collection<BaseDataSource> entries = XmlConfigHelper.parse("/DataSource.xml");
		assertEquals(1, entries.size());
		assertEquals("org.h2.Driver", entries.iterator().next().getDriverClassName());
		assertNull(DataSourceFactory.getDataSource("OracleSource"));
		assertSame(DataSourceFactory.getDataSource("MySqlData5Source"), DataSourceFactory.getDataSource("MySqlData5Source"));
	}
}

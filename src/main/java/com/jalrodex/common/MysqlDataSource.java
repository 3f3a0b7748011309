/*
 * Concrete BaseDataSource type that XmlConfigHelper creates for ids starting with MySql.
 */
package com.jalrodex.common;

public class MysqlDataSource extends BaseDataSource {

}

/*
 * Reads each setting through Function.getEnvironment once, when the class is first initialised,
 * into a public static String that is not final. Nothing is parsed, so values such as speed,
 * mtCacheSize or mail_port reach their users as text. EmailSendThread and
 * QueryValidatorServicesService read these fields each time they build a message or client, so the
 * tests can assign new values at run time, such as a wrong password or a port that refuses
 * connections, and restore the old ones in finally blocks.
 */
package com.jalrodex.util;

import com.jalrodex.common.Function;

/**
 * 系统参数，均取自config.properties
 */
public class Constants {

	/** 短信缓冲区大小、发送速度、协议版本号 */
	public static String mtCacheSize = Function.getEnvironment("mtCacheSize");
	public static String storeCacheSize = Function.getEnvironment("storeCacheSize");
	public static String speed = Function.getEnvironment("speed");
	public static String version = Function.getEnvironment("version");

	/** HTTP短信接口 (version=1) */
	public static String sms_diexin_url = Function.getEnvironment("sms_diexin_url");
	public static String corpId = Function.getEnvironment("corpId");
	public static String corppwd = Function.getEnvironment("corppwd");
	public static String content_code = Function.getEnvironment("content_code");

	/** SDK短信接口 (version=2) */
	public static String sms_sdk_url = Function.getEnvironment("sms_sdk_url");
	public static String sdk_sn = Function.getEnvironment("sdk_sn");
	public static String sdk_pwd = Function.getEnvironment("sdk_pwd");
	public static String sdk_content_code = Function.getEnvironment("sdk_content_code");

	/** 身份证号码校验接口 */
	public static String idno_url = Function.getEnvironment("idno_url");
	public static String idno_key = Function.getEnvironment("idno_key");
	public static String idno_username = Function.getEnvironment("idno_username");
	public static String idno_password = Function.getEnvironment("idno_password");
	public static String idno_datasource = Function.getEnvironment("idno_datasource");

	/** 身份核查接口 */
	public static String nciic_url = Function.getEnvironment("nciic_url");
	public static String nciic_licence = Function.getEnvironment("nciic_licence");

	/** 邮件服务器 */
	public static String mail_host = Function.getEnvironment("mail_host");
	public static String mail_port = Function.getEnvironment("mail_port");
	public static String mail_from = Function.getEnvironment("mail_from");
}

/*
 * Static helpers: trimming and full-width-to-half-width string cleanup, timestamp and date
 * formatting, and lazy loading of /config.properties into one Properties object that both config
 * getters share.
 */
package com.jalrodex.common;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.apache.log4j.Logger;

public class Function {

	private static final Logger logger = Logger.getLogger(Function.class);

	private Function() {

	}

	/**
	 * 空或者NULL转换为空字符
	 * 
	 * @param p_string
	 *            需转换的字符串
	 * @return 空字符串
	 */
	public static String emptyNullToString(String p_string) {
		return emptyNullToString(p_string, true);
	}

	/**
	 * 空或者NULL转换为空字符
	 * 
	 * @param p_string
	 *            需转换的字符串
	 * @param semiangle
	 *            是否转换成半角
	 * @return 空字符串
	 */
	public static String emptyNullToString(String p_string, boolean semiangle) {
		// Null gives ""; otherwise the text is trimmed first and then optionally passed through
		// toSemiangle.
		return (p_string == null) ? "" : (semiangle ? toSemiangle(p_string.trim()) : p_string.trim());
	}

	/**
	 * @return 返回long型的系统时间数字
	 */
	public static String getDate() {
		return String.valueOf(System.currentTimeMillis());
	}

	/**
	 * Loaded once by whichever of getEnvironment or getEnvironmentConfig runs first; later calls
	 * reuse it.
	 */
	private static Properties prop;

	/**
	 * 获取配置文件参数
	 * 
	 * @param name
	 *            配置属性
	 * @return 属性值
	 */
	public static String getEnvironment(String name) {
		// 单例模式,首次调用时加载配置
		if (prop == null) {
			try (InputStream in = Function.class.getResourceAsStream("/config.properties")) {
				prop = new Properties();
				prop.load(in);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
		return prop.getProperty(name);
	}

	public static Properties getEnvironmentConfig() {
		if (prop == null) {
			try (InputStream in = Function.class.getResourceAsStream("/config.properties")) {
				prop = new Properties();
				prop.load(in);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
		return prop;
	}

	/**
	 * 格式化日期
	 */
	public static String getFormatDate(Date date, String format) {
		// A new formatter is made on each call, so no SimpleDateFormat state is shared between
		// callers.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	/**
	 * 系统日期转换
	 * 
	 * @param format
	 *            格式化日期
	 * @return 日期字符串
	 */
	public static String getFormatDate(String format) {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	/**
	 * 获取系统当前时间生成的一个唯一的id
	 */
	public static String getId() {
		// Minute-precision date text with the JVM's nanoTime counter appended, the two joined
		// without a separator.
		return getFormatDate("yyyyMMddHHmm") + System.nanoTime();
	}

	/**
	 * 判断是否有指定字符串
	 */
	public static boolean isHave(String[] strs, String p_string) {
		// True when any element contains p_string as a substring; an empty array gives false and a
		// null element throws NullPointerException.
		for (String temp : strs) {
			if (temp.indexOf(p_string) != -1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 全角字符变半角字符
	 */
	public static String toSemiangle(String src) {
		char[] c = src.toCharArray();
		for (int index = 0; index < c.length; index++) {
			// U+3000, the ideographic space, becomes an ASCII space.
			if (c[index] == 12288) {// 空格
				c[index] = (char) 32;
			} else if (c[index] > 65280 && c[index] < 65375) {
				c[index] = (char) (c[index] - 65248);
			}
		}
		return String.valueOf(c);
	}

}

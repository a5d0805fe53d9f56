/*
 * Declares a two-way conversion: a Value list to a string, and a stream back to a list.
 */
package com.lc.minigo.util;

import java.io.InputStream;
import java.util.List;

/**
 * 接口:值解析器
 *
 */
public interface ValueParser {
	String serialize(List<Value> valueList) throws Exception;
	List<Value> parse(InputStream is) throws Exception;
}

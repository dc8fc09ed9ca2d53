/*
 * Common contract for turning a response string into a result object, with failures raised as
 * ParseException.
 */
package com.normevio.parser;

import android.content.Context;

public interface IParser {

	public abstract Object parse(String xmlData, Context context) throws ParseException;
	
}

/*
 * Turns response text into a result object; DataRequestTask loads implementations by class name.
 */
package com.normevio.http;

import android.app.Application;

import com.normevio.exception.MyException;
import com.normevio.exception.ServerCustomException;

import org.json.JSONException;

public interface IParser {
	public abstract Object parse(Application context, String xml) throws JSONException, ServerCustomException,MyException;
}

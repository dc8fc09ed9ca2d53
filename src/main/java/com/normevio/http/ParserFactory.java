/*
 * Logs a debug message on each call and never reads commandId, so any caller must be ready for a
 * null parser.
 */
package com.normevio.http;

import com.normevio.parser.IParser;
import com.normevio.util.Logger;

/**
 * 工厂类 --> 传入commandId --> 返回IParser instance（目前没有可用的解析器，始终返回 null）
 */
public class ParserFactory {

    public static IParser newInstance(int commandId) {
        Logger.d("There is no such parser instance !");
        return null;
    }
}

// Stand-in for the CC component bus's CCResult: the result of a component call (success flag, code,
// data map), as StringUtils.loginSuccess reads it.
package com.billy.cc.core.component;

import java.util.Map;

public class CCResult {
    private final boolean success;
    private final int code;
    private final Map<String, Object> dataMap;

    public CCResult(boolean success, int code, Map<String, Object> dataMap) {
        this.success = success;
        this.code = code;
        this.dataMap = dataMap;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public Map<String, Object> getDataMap() {
        return dataMap;
    }
}

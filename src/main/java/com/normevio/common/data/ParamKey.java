/*
 * Form field names that the upload requests post their values under.
 */
package com.normevio.common.data;

/**
 * 描述：上传文件的key
 */

public interface ParamKey {
    String OPE_CODE ="opeCode";
    String FILE ="file";
    String DATA ="data";
    String TOKEN ="token";
    String TIME ="time";
    String HASH ="hash";
}

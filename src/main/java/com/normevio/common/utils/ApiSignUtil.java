/*
 * Builds request signatures from a parameter map: each method adds fixed credential entries to the
 * caller's map, sorts the keys, joins them as key=value pairs separated by &, and passes the
 * trimmed text to Md5.Md5Encode. The methods differ in which entries they inject and skip, and in
 * whether sorting ignores case; getOrdinary injects nothing. The map must be mutable because the
 * caller's own map is changed. Injected entries are removed again before returning, except appId
 * in getApiSign.
 */
package com.normevio.common.utils;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Map;

public class ApiSignUtil {


    /**
     * Keys sort in natural String order, so uppercase sorts before lowercase, and appId is added
     * but left out of the joined text. For {b=2, A=1} the keys order as A, appId, appKey,
     * appSecret, b, giving A=1&appKey=…&appSecret=…&b=2. A null value is joined as the text null.
     */
    public static String getApiSign(Map<String, String> paramsMap) {

        paramsMap.put("appId", "YOUR_APP_ID");
        paramsMap.put("appKey", "YOUR_APP_KEY");
        paramsMap.put("appSecret", "YOUR_APP_SECRET");
        // Sized after the puts, so toArray fills it exactly with every key.
        String[] arrayString = new String[paramsMap.size()];//用于存放排序后的key
        String[] allFiledNames = paramsMap.keySet().toArray(arrayString);
        Arrays.sort(allFiledNames);//排序
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < allFiledNames.length; i++) {//循环取排序后的字段，
            if (TextUtils.isEmpty(allFiledNames[i])) {
                continue;
            }

            if ("appId".equals(allFiledNames[i])) {
                continue;
            }

            String toUrl = "&" + allFiledNames[i] + "=" + paramsMap.get(allFiledNames[i]);
            stringBuffer.append(toUrl);
        }
        // Drops the & written in front of the first pair.
        stringBuffer.delete(0, 1);

        // appKey and appSecret leave the caller's map here, but appId stays. A caller value under
        // any injected key was overwritten by the puts and is now gone.
        paramsMap.remove("appKey");
        paramsMap.remove("appSecret");
        return Md5.Md5Encode(stringBuffer.toString().trim());
    }

    /**
     * Signs the map exactly as given: nothing is injected, only empty keys are skipped, and keys
     * sort ignoring case, so a, B, c keep that order (natural order would give B, a, c). An empty
     * map joins to an empty string, and the delete below then leaves it empty without throwing.
     */
    public static String getOrdinary(Map<String, String> paramsMap) {

        String[] arrayString = new String[paramsMap.size()];//用于存放排序后的key
        String[] allFiledNames = paramsMap.keySet().toArray(arrayString);
        Arrays.sort(allFiledNames, String.CASE_INSENSITIVE_ORDER);//排序
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < allFiledNames.length; i++) {//循环取排序后的字段，
            if (TextUtils.isEmpty(allFiledNames[i])) {
                continue;
            }
            String toUrl = "&" + allFiledNames[i] + "=" + paramsMap.get(allFiledNames[i]);
            stringBuffer.append(toUrl);
        }
        stringBuffer.delete(0, 1);
        // Logs the whole joined text, values included, under the XYY tag.
        Logger.d("XYY", "requestUrl --->>" + stringBuffer);//测试log
        return Md5.Md5Encode(stringBuffer.toString().trim());
    }

    /**
     * Adds key before sorting and removes it afterwards, so key takes part in the signature but
     * not in the map the caller keeps. Only the exact lowercase key appid is left out; appId would
     * still be joined.
     */
    public static String getQASign(Map<String, String> paramsMap) {
        paramsMap.put("key", "YOUR_SIGN_KEY");
        String[] arrayString = new String[paramsMap.size()];//用于存放排序后的key
        String[] allFiledNames = paramsMap.keySet().toArray(arrayString);
        Arrays.sort(allFiledNames, String.CASE_INSENSITIVE_ORDER);//排序
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < allFiledNames.length; i++) {//循环取排序后的字段，
            if (TextUtils.isEmpty(allFiledNames[i])) {
                continue;
            }
            if ("appid".equals(allFiledNames[i])) {
                continue;
            }
            String toUrl = "&" + allFiledNames[i] + "=" + paramsMap.get(allFiledNames[i]);
            stringBuffer.append(toUrl);
        }
        stringBuffer.delete(0, 1);
        paramsMap.remove("key");
        return Md5.Md5Encode(stringBuffer.toString().trim());
    }

    /**
     * Same steps as getQASign, with appkey as the injected entry; appid in exact lowercase is
     * skipped.
     */
    public static String getSign(Map<String, String> paramsMap) {
        paramsMap.put("appkey", "YOUR_SIGN_KEY");
        String[] arrayString = new String[paramsMap.size()];//用于存放排序后的key
        String[] allFiledNames = paramsMap.keySet().toArray(arrayString);
        Arrays.sort(allFiledNames, String.CASE_INSENSITIVE_ORDER);//排序
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < allFiledNames.length; i++) {//循环取排序后的字段，
            if (TextUtils.isEmpty(allFiledNames[i])) {
                continue;
            }
            if ("appid".equals(allFiledNames[i])) {
                continue;
            }
            String toUrl = "&" + allFiledNames[i] + "=" + paramsMap.get(allFiledNames[i]);
            stringBuffer.append(toUrl);
        }
        stringBuffer.delete(0, 1);
        paramsMap.remove("appkey");
        return Md5.Md5Encode(stringBuffer.toString().trim());
    }

    /**
     * Injects a key pair as getApiSign does, but adds no appId, sorts ignoring case, and skips
     * appId only in this exact case.
     */
    public static String getSignTask(Map<String, String> paramsMap) {
        paramsMap.put("appKey", "YOUR_TASK_APP_KEY");
        paramsMap.put("appSecret", "YOUR_TASK_APP_SECRET");
        String[] arrayString = new String[paramsMap.size()];//用于存放排序后的key
        String[] allFiledNames = paramsMap.keySet().toArray(arrayString);
        Arrays.sort(allFiledNames, String.CASE_INSENSITIVE_ORDER);//排序
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < allFiledNames.length; i++) {//循环取排序后的字段，
            if (TextUtils.isEmpty(allFiledNames[i])) {
                continue;
            }
            if ("appId".equals(allFiledNames[i])) {
                continue;
            }
            String toUrl = "&" + allFiledNames[i] + "=" + paramsMap.get(allFiledNames[i]);
            stringBuffer.append(toUrl);
        }
        stringBuffer.delete(0, 1);
        paramsMap.remove("appKey");
        paramsMap.remove("appSecret");
        return Md5.Md5Encode(stringBuffer.toString().trim());
    }
}

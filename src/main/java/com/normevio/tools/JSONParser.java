package com.normevio.tools;

import com.normevio.bean.Entry;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class JSONParser.
 */
public class JSONParser {
    
    /**
     * Instantiates a new jSON parser.
     */
    public JSONParser() {

    }

    /**
     * Parser entry.
     *
     * @param in the in
     * @param entryClass the entry class
     * @return the entry
     * @throws IOException Signals that an I/O exception has occurred.
     * @throws IllegalArgumentException the illegal argument exception
     * @throws SecurityException the security exception
     * @throws JSONException the jSON exception
     * @throws IllegalAccessException the illegal access exception
     * @throws InvocationTargetException the invocation target exception
     * @throws NoSuchMethodException the no such method exception
     * @throws InstantiationException the instantiation exception
     * @throws ClassNotFoundException the class not found exception
     */
    public Entry parseEntry(InputStream in, Class<? extends Entry> entryClass) throws IOException,
            IllegalArgumentException, SecurityException, JSONException, IllegalAccessException,
            InvocationTargetException, NoSuchMethodException, InstantiationException,
            ClassNotFoundException {
        // Reads the whole stream into memory and closes it, then parses the text as a single JSON
        // object.
        return parseEntry(streamToString(in), entryClass);
    }

    /**
     * Parser entry.
     *
     * @param jsonObjectStr the json object str
     * @param entryClass the entry class
     * @return the entry
     * @throws IllegalArgumentException the illegal argument exception
     * @throws JSONException the jSON exception
     * @throws SecurityException the security exception
     * @throws IllegalAccessException the illegal access exception
     * @throws InvocationTargetException the invocation target exception
     * @throws NoSuchMethodException the no such method exception
     * @throws InstantiationException the instantiation exception
     * @throws ClassNotFoundException the class not found exception
     */
    public Entry parseEntry(String jsonObjectStr, Class<? extends Entry> entryClass)
            throws JSONException, IllegalArgumentException, SecurityException,
            IllegalAccessException, InvocationTargetException, NoSuchMethodException,
            InstantiationException, ClassNotFoundException {
        // Throws JSONException when the text is not a JSON object.
        JSONObject jsonObject = new JSONObject(jsonObjectStr);
        return parseEntry(jsonObject, entryClass);
    }

    /**
     * Parser entry.
     *
     * @param jsonObject the json object
     * @param entryClass the entry class
     * @return the entry
     * @throws JSONException the jSON exception
     * @throws IllegalAccessException the illegal access exception
     * @throws InvocationTargetException the invocation target exception
     * @throws SecurityException the security exception
     * @throws NoSuchMethodException the no such method exception
     * @throws InstantiationException the instantiation exception
     * @throws ClassNotFoundException the class not found exception
     */
    @SuppressWarnings("unchecked")
    public Entry parseEntry(JSONObject jsonObject, Class<? extends Entry> entryClass)
            throws JSONException, IllegalAccessException, InvocationTargetException,
            SecurityException, NoSuchMethodException, InstantiationException,
            ClassNotFoundException {
        // entryClass needs a public no-argument constructor, or NoSuchMethodException is thrown.
        Entry entry = ((Class<Entry>) entryClass).getConstructor().newInstance();
        // Only fields declared directly on entryClass are mapped; inherited fields are never
        // filled. With no declared fields the new instance is returned as constructed.
        Field[] fields = entryClass.getDeclaredFields();
        if (fields == null || fields.length <= 0) {
            return entry;
        }
        // getMethods includes inherited public methods, so a setter declared in a superclass is
        // still found.
        Method[] methods = entryClass.getMethods();
        Method method = null;
        for (Field field : fields) {
            String fieldName = field.getName();
            // isNull is true both for a missing key and for a JSON null, so such fields keep the
            // value the constructor gave them.
            if (jsonObject.isNull(fieldName)) {
                continue;
            }
            method = null;
            // The setter is matched by name only, ignoring case: field "title" matches "setTitle"
            // or "settitle". The first match wins, whatever its parameter type.
            for (Method m : methods) {
                if (m.getName().equalsIgnoreCase("set" + fieldName)) {
                    method = m;
                    break;
                }
            }
            if (method == null) {
                continue;
            }
            // The declared field type picks the JSON getter. The setter's parameter must accept
            // that value, or invoke throws IllegalArgumentException.
            Class fieldType = field.getType();
            if (fieldType == String.class) {
                String sValue = jsonObject.getString(fieldName);
                method.invoke(entry, sValue);
            } else if (fieldType == Integer.class || fieldType == int.class) {
                // org.json accepts numbers and numeric strings here; any other value throws
                // JSONException.
                int iValue = jsonObject.getInt(fieldName);
                method.invoke(entry, iValue);
            } else if (fieldType == Long.class || fieldType == long.class) {
                long lValue = jsonObject.getLong(fieldName);
                method.invoke(entry, lValue);
            } else if (fieldType == Double.class || fieldType == double.class) {
                double dValue = jsonObject.getDouble(fieldName);
                method.invoke(entry, dValue);
            } else if (fieldType == Boolean.class || fieldType == boolean.class) {
                boolean bValue = jsonObject.getBoolean(fieldName);
                method.invoke(entry, bValue);
            } else if (Entry.class.isAssignableFrom(fieldType)) {
                JSONObject jsonObject2 = jsonObject.getJSONObject(fieldName);
                Entry entry2 = parseEntry(jsonObject2, (Class<Entry>) fieldType);
                method.invoke(entry, entry2);
            } else if (fieldType.getComponentType() != null) {
                JSONArray jsonArr = jsonObject.getJSONArray(fieldName);
                // parseArrayForArray returns null for an empty JSON array, so the setter then
                // receives null.
                if (Entry.class.isAssignableFrom(fieldType.getComponentType())) {
                    Entry[] entry2Arr = parseArrayForArray(jsonArr,
                            (Class<Entry>) fieldType.getComponentType());
                    method.invoke(entry, (Object) entry2Arr);
                } else if (jsonArr != null && jsonArr.length() > 0) {
                    Object objs = Array.newInstance(fieldType.getComponentType(),
                            jsonArr.length());
                    for (int i = 0; i < jsonArr.length(); i++) {
                        Array.set(objs, i, jsonArr.opt(i));
                    }
                    method.invoke(entry, (Object) objs);
                }
            } else if (fieldType == List.class || List.class.isAssignableFrom(fieldType)) {
                Type fieldMainType = field.getGenericType();
                Class paramType = null;
                if (fieldMainType instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) fieldMainType;
                    // Example: for List<a.b.Item> the argument is the class a.b.Item, and for
                    // List<a.b.Box<T>> its raw class a.b.Box is used. A raw List leaves
                    // paramType null.
                    Type genericType = parameterizedType.getActualTypeArguments()[0];
                    // use the class itself, or the raw class of a parameterized type
                    if (genericType instanceof Class) {
                        paramType = (Class) genericType;
                    } else if (genericType instanceof ParameterizedType) {
                        paramType = (Class) ((ParameterizedType) genericType).getRawType();
                    }
                }
                // Throws JSONException when the value is not a JSON array.
                JSONArray jsonArr = jsonObject.getJSONArray(fieldName);
                // As with arrays, an empty JSON array gives an entry list setter null, while a
                // list of other values is left unset.
                if (paramType != null && Entry.class.isAssignableFrom(paramType)) {
                    List<? extends Entry> entry2List = parseArrayForList(jsonArr,
                            (Class<Entry>) paramType);
                    method.invoke(entry, (Object) entry2List);
                } else if (jsonArr != null && jsonArr.length() > 0) {
                    List list = new ArrayList();
                    for (int i = 0; i < jsonArr.length(); i++) {
                        list.add(jsonArr.opt(i));
                    }
                    method.invoke(entry, (Object) list);
                }
            } else {
                // Any other type receives the raw org.json value, such as a JSONObject, JSONArray,
                // Number or String.
                Object oValue = jsonObject.get(fieldName);
                method.invoke(entry, oValue);
            }
        }
        return entry;
    }

    /**
     * Parser array.
     *
     * @param in the in
     * @param entryClass the entry class
     * @return the list
     * @throws IllegalArgumentException the illegal argument exception
     * @throws SecurityException the security exception
     * @throws JSONException the jSON exception
     * @throws IllegalAccessException the illegal access exception
     * @throws InvocationTargetException the invocation target exception
     * @throws NoSuchMethodException the no such method exception
     * @throws InstantiationException the instantiation exception
     * @throws ClassNotFoundException the class not found exception
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public List<Entry> parseArrayForList(InputStream in, Class<? extends Entry> entryClass)
            throws IllegalArgumentException, SecurityException, JSONException,
            IllegalAccessException, InvocationTargetException, NoSuchMethodException,
            InstantiationException, ClassNotFoundException, IOException {
        // Reads and closes the stream, then parses the text as a JSON array.
        return parseArrayForList(streamToString(in), entryClass);
    }

    /**
     * Parser array.
     *
     * @param jsonArrStr the json arr str
     * @param entryClass the entry class
     * @return the list
     * @throws JSONException the jSON exception
     * @throws IllegalArgumentException the illegal argument exception
     * @throws SecurityException the security exception
     * @throws IllegalAccessException the illegal access exception
     * @throws InvocationTargetException the invocation target exception
     * @throws NoSuchMethodException the no such method exception
     * @throws InstantiationException the instantiation exception
     * @throws ClassNotFoundException the class not found exception
     */
    public List<Entry> parseArrayForList(String jsonArrStr, Class<? extends Entry> entryClass)
            throws JSONException, IllegalArgumentException, SecurityException,
            IllegalAccessException, InvocationTargetException, NoSuchMethodException,
            InstantiationException, ClassNotFoundException {
        // Throws JSONException when the text is not a JSON array.
        JSONArray jsonArr = new JSONArray(jsonArrStr);
        return parseArrayForList(jsonArr, entryClass);
    }

    /**
     * Parser array.
     *
     * @param jsonArr the json arr
     * @param entryClass the entry class
     * @return the list
     * @throws JSONException the jSON exception
     * @throws IllegalAccessException the illegal access exception
     * @throws InvocationTargetException the invocation target exception
     * @throws NoSuchMethodException the no such method exception
     * @throws InstantiationException the instantiation exception
     * @throws SecurityException the security exception
     * @throws ClassNotFoundException the class not found exception
     */
    public List<Entry> parseArrayForList(JSONArray jsonArr, Class<? extends Entry> entryClass)
            throws JSONException, IllegalAccessException, InvocationTargetException,
            NoSuchMethodException, InstantiationException, SecurityException,
            ClassNotFoundException {
        List<Entry> entryList = null;
        // Returns null, not an empty list, for a null or empty array.
        if (jsonArr != null && jsonArr.length() > 0) {
            Logger.d("json array length=" + jsonArr.length());
            entryList = new ArrayList<Entry>();
            for (int i = 0; i < jsonArr.length(); i++) {
                // Every element must be a JSON object. Any other value, including JSON null, makes
                // this cast throw ClassCastException.
                JSONObject jsonObject = (JSONObject) jsonArr.opt(i);
                Entry entry = parseEntry(jsonObject, entryClass);
                entryList.add(entry);
            }
        }
        return entryList;
    }

    /**
     * Parser array.
     *
     * @param in the in
     * @param entryClass the entry class
     * @return the entry[]
     * @throws JSONException the jSON exception
     * @throws SecurityException the security exception
     * @throws IllegalAccessException the illegal access exception
     * @throws InvocationTargetException the invocation target exception
     * @throws NoSuchMethodException the no such method exception
     * @throws InstantiationException the instantiation exception
     * @throws ClassNotFoundException the class not found exception
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public Entry[] parserArrayForArray(InputStream in, Class<? extends Entry> entryClass)
            throws JSONException, SecurityException, IllegalAccessException,
            InvocationTargetException, NoSuchMethodException, InstantiationException,
            ClassNotFoundException, IOException {
        // Reads and closes the stream, then parses the text as a JSON array.
        return parseArrayForArray(streamToString(in), entryClass);
    }

    /**
     * Parser array.
     *
     * @param jsonArrStr the json arr str
     * @param entryClass the entry class
     * @return the entry[]
     * @throws JSONException the jSON exception
     * @throws SecurityException the security exception
     * @throws IllegalAccessException the illegal access exception
     * @throws InvocationTargetException the invocation target exception
     * @throws NoSuchMethodException the no such method exception
     * @throws InstantiationException the instantiation exception
     * @throws ClassNotFoundException the class not found exception
     */
    public Entry[] parseArrayForArray(String jsonArrStr, Class<? extends Entry> entryClass)
            throws JSONException, SecurityException, IllegalAccessException,
            InvocationTargetException, NoSuchMethodException, InstantiationException,
            ClassNotFoundException {
        JSONArray jsonArr = new JSONArray(jsonArrStr);
        return parseArrayForArray(jsonArr, entryClass);
    }

    /**
     * Parser array.
     *
     * @param jsonArr the json arr
     * @param entryClass the entry class
     * @return the entry[]
     * @throws JSONException the jSON exception
     * @throws SecurityException the security exception
     * @throws IllegalAccessException the illegal access exception
     * @throws InvocationTargetException the invocation target exception
     * @throws NoSuchMethodException the no such method exception
     * @throws InstantiationException the instantiation exception
     * @throws ClassNotFoundException the class not found exception
     */
    public Entry[] parseArrayForArray(JSONArray jsonArr, Class<? extends Entry> entryClass)
            throws JSONException, SecurityException, IllegalAccessException,
            InvocationTargetException, NoSuchMethodException, InstantiationException,
            ClassNotFoundException {
        Entry[] entryArr = null;
        if (jsonArr != null && jsonArr.length() > 0) {
            Logger.d("json array length=" + jsonArr.length());
            // The array's runtime type is entryClass[], not Entry[], so a setter taking that
            // element type accepts it.
            entryArr = (Entry[]) Array.newInstance(entryClass, jsonArr.length());
            for (int i = 0; i < jsonArr.length(); i++) {
                // Every element must be a JSON object, or the cast throws ClassCastException.
                JSONObject jsonObject = (JSONObject) jsonArr.opt(i);
                entryArr[i] = parseEntry(jsonObject, entryClass);
            }
        }
        // Null for a null or empty input array.
        return entryArr;
    }

    /**
     * Stream to string.
     *
     * @param in the in
     * @return the string
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private String streamToString(InputStream in) throws IOException {
        // The input stream is closed on every path, so callers cannot reuse it.
        StringWriter sw = new StringWriter();
        int actSize;
        try {
            // No charset is given, so the platform default is used; on Android that is UTF-8.
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            char[] buffer = new char[1024];
            // For gzip input, an EOFException at the end is logged and swallowed, so the text read
            // so far is still returned. Other IOExceptions are rethrown with a fixed message and
            // without the original as cause.
            if (in instanceof GZIPInputStream) {
                try {
                    while ((actSize = br.read(buffer, 0, 1024)) > 0) {
                        sw.write(buffer, 0, actSize);
                    }
                } catch (IOException e) {
                    // occurs when ungzip data is at the end and if don't catch
                    // it, the upper logic could not run
                    if (e instanceof EOFException) {
                        Logger.d("ungzip data end");
                    } else {
                        throw new IOException(
                                "Exception occurred when read from JSON GZIPInputStream ");
                    }
                }
            } else {
                while ((actSize = br.read(buffer, 0, 1024)) > 0) {
                    sw.write(buffer, 0, actSize);
                }
            }
        } finally {
            if (in != null) {
                in.close();
            }
            // Closing a StringWriter has no effect, so its buffer can still be read afterwards.
            sw.close();
        }
        return sw.getBuffer().toString();
    }

    /**
     * Html decoder.
     *
     * @param htmlStr the html str
     * @return the string
     * @throws Exception the exception
     */
    private static String htmlDecoder(String htmlStr) throws Exception {
        if (htmlStr != null && htmlStr.equals("")) {
        }
        htmlStr = replaceAll(htmlStr, "&lt;", "<");
        htmlStr = replaceAll(htmlStr, "&rt;", ">");
        htmlStr = replaceAll(htmlStr, "&quot;", "\"");
        htmlStr = replaceAll(htmlStr, "&039;", "\'");
        htmlStr = replaceAll(htmlStr, "&nbsp;", " ");
        // This runs after the "&nbsp;" step, so "&nbsp;" loses its semicolon as well, while a bare
        // "&nbsp" is also handled.
        htmlStr = replaceAll(htmlStr, "&nbsp", " ");
        htmlStr = replaceAll(htmlStr, "<br>", "\n");
        htmlStr = replaceAll(htmlStr, "\r\n", "\n");
        htmlStr = replaceAll(htmlStr, "&#8826;", "\u2022");
        htmlStr = replaceAll(htmlStr, "&#8226;", "\u2022");
        htmlStr = replaceAll(htmlStr, "&#9642;", "\u2022");
        // Ampersands are decoded last, so "&amp;lt;" becomes "&lt;" rather than "<".
        htmlStr = replaceAll(htmlStr, "&amp;", "&");

        return htmlStr;
    }

    /**
     * Replace all.
     *
     * @param str the str
     * @param replaceOriginStr the replace origin str
     * @param replaceNewStr the replace new str
     * @return the string
     */
    public static String replaceAll(String str, String replaceOriginStr, String replaceNewStr) {
        // The pattern is a regular expression, and "$" or "\" in the replacement carry special
        // meaning. Null or empty input returns "" rather than null.
        if (str != null && !str.equals("")) {
            return str.replaceAll(replaceOriginStr, replaceNewStr);
        }
        return "";
    }

}

/*
 * Builds Entry2 objects from JSON by reflection. Stream and string overloads read or parse their
 * input and hand a JSONObject or JSONArray to the core parseEntry. That method instantiates the
 * target class, walks its declared fields and, for each field with a non-null JSON value, calls
 * the public method named "set" plus the field name, converting the value by the field's type.
 * Nested Entry2 fields, arrays and lists recurse through parseEntry and the array helpers, which
 * return null for an empty array. streamToString reads a whole stream and closes it.
 */
package com.normevio.util;

import com.normevio.data.Entry2;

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
 * JSON parser class
 *
 */
public class JSONParser{

	/**
	 * Consumes and closes the stream before parsing.
	 */
	public Entry2 parseEntry(InputStream in, Class<? extends Entry2> entryClass) throws IOException, IllegalArgumentException, SecurityException, JSONException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, InstantiationException, ClassNotFoundException {
		return parseEntry(streamToString(in), entryClass);
	}

	public Entry2 parseEntry(String jsonObjectStr, Class<? extends Entry2> entryClass) throws JSONException, IllegalArgumentException, SecurityException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, InstantiationException, ClassNotFoundException {
		JSONObject jsonObject = new JSONObject(jsonObjectStr);
		return parseEntry(jsonObject, entryClass);
	}

	public Entry2 parseEntry(JSONObject jsonObject, Class<? extends Entry2> entryClass) throws JSONException, IllegalAccessException, InvocationTargetException, SecurityException, NoSuchMethodException, InstantiationException, ClassNotFoundException {
		// The class needs a public no-argument constructor; getConstructor finds only public ones
		// and otherwise throws NoSuchMethodException.
		Entry2 entry = entryClass.getConstructor().newInstance();

		// Only fields declared by this class itself are mapped; inherited fields are skipped even
		// if a setter for them exists.
		Field[] fields = entryClass.getDeclaredFields();
		if(fields == null || fields.length == 0){
			return entry;
		}

		Method[] methods = entryClass.getMethods();
		Method method = null;

		for(Field field : fields){
			String fieldName = field.getName();
			// isNull is true for both a missing key and JSON null, so such fields keep their
			// constructor default.
			if(jsonObject.isNull(fieldName)){
				continue;
			}
			method = null;
			for(Method m : methods){
				// Matching ignores case and takes the first public method found, so a field
				// "userName" matches setUsername or setUserName; with overloaded setters, the one
				// chosen depends on getMethods order.
				if(m.getName().equalsIgnoreCase("set"+fieldName)){
					method = m;
					break;
				}
			}
			if(method == null){
				continue;
			}

			Class fieldType = field.getType();
			if(fieldType == String.class){
				String sValue = jsonObject.getString(fieldName);
				method.invoke(entry, sValue);
			} else if(fieldType == Integer.class || fieldType == int.class){
				// getInt coerces numbers, so a JSON value 12.7 sets 12.
				int iValue = jsonObject.getInt(fieldName);
				method.invoke(entry, iValue);
			} else if(fieldType == Long.class || fieldType == long.class){
				long lValue = jsonObject.getLong(fieldName);
				method.invoke(entry, lValue);
			} else if(fieldType == Double.class || fieldType == double.class){
				double dValue = jsonObject.getDouble(fieldName);
				method.invoke(entry, dValue);
			} else if(fieldType == Boolean.class || fieldType == boolean.class){
				boolean bValue = jsonObject.getBoolean(fieldName);
				method.invoke(entry, bValue);
			} else if(Entry2.class.isAssignableFrom(fieldType)){
				// A nested object is parsed recursively with the field's own class as the target.
				JSONObject jsonObject2 = jsonObject.getJSONObject(fieldName);
				Entry2 entry2 = parseEntry(jsonObject2, fieldType);
				method.invoke(entry, entry2);
			} else if(fieldType.getComponentType() != null){
				JSONArray jsonArr = jsonObject.getJSONArray(fieldName);
				if(Entry2.class.isAssignableFrom(fieldType.getComponentType())){
					Entry2[] entry2Arr = parseArrayForArray(jsonArr, fieldType.getComponentType());
					// Wrapping in Object[] passes the array as the single setter argument instead
					// of letting invoke spread it as varargs; an empty JSON array passes null.
					method.invoke(entry, new Object[]{entry2Arr});
				} else {
					// An empty JSON array leaves the field unset.
					if(jsonArr != null && jsonArr.length() > 0){
						// Elements are stored as raw JSON values; one that does not match the
						// component type throws IllegalArgumentException.
						Object objs = Array.newInstance(fieldType.getComponentType(), jsonArr.length());
						for(int i=0; i<jsonArr.length(); i++){
							Array.set(objs, i, jsonArr.opt(i));
						}
						method.invoke(entry, new Object[]{objs});
					}
				}
			} else if(List.class.isAssignableFrom(fieldType) && fieldType.isAssignableFrom(ArrayList.class)) {
				Type fieldMainType = field.getGenericType();
				Class paramType = null;
				if(fieldMainType instanceof ParameterizedType){
					ParameterizedType parameterizedType = (ParameterizedType)fieldMainType;
					// Only the first type argument is read: List<Item> yields Item, while a
					// wildcard or type variable leaves paramType null and takes the raw branch.
					Type genericType = parameterizedType.getActualTypeArguments()[0];
					// the class itself, or the raw class of a parameterized type
					if(genericType instanceof Class){
						paramType = (Class)genericType;
					} else if(genericType instanceof ParameterizedType){
						paramType = (Class)((ParameterizedType)genericType).getRawType();
					}
				}
				JSONArray jsonArr = jsonObject.getJSONArray(fieldName);
				if(paramType != null  && Entry2.class.isAssignableFrom(paramType)){
					// As with arrays, an empty JSON array makes the setter receive null.
					List<? extends Entry2> entry2List = parseArrayForList(jsonArr, paramType);
					method.invoke(entry, entry2List);
				} else {
					if(jsonArr != null && jsonArr.length() > 0){
						List list = new ArrayList();
						for(int i=0; i<jsonArr.length(); i++){
							// Raw JSON values go in unconverted, so nested objects stay JSONObject
							// instances.
							list.add(jsonArr.opt(i));
						}
						method.invoke(entry, list);
					}
				}
			} else {
				// Any other type receives the raw value from get, so its setter must accept that
				// runtime class or invoke throws IllegalArgumentException.
				Object oValue = jsonObject.get(fieldName);
				method.invoke(entry, oValue);
			}
		}

		return entry;
	}

	public List<Entry2> parseArrayForList(InputStream in, Class<? extends Entry2> entryClass) throws IllegalArgumentException, SecurityException, JSONException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, InstantiationException, ClassNotFoundException, IOException {
		return parseArrayForList(streamToString(in), entryClass);
	}

	public List<Entry2> parseArrayForList(String jsonArrStr, Class<? extends Entry2> entryClass) throws JSONException, IllegalArgumentException, SecurityException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, InstantiationException, ClassNotFoundException {
		JSONArray jsonArr = new JSONArray(jsonArrStr);
		return parseArrayForList(jsonArr, entryClass);
	}

	public List<Entry2> parseArrayForList(JSONArray jsonArr, Class<? extends  Entry2> entryClass) throws JSONException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, InstantiationException, SecurityException, ClassNotFoundException {
		List<Entry2> entryList = null;
		// A null or empty array returns null, not an empty list, so callers must check for null.
		if(jsonArr != null && jsonArr.length() > 0){
			Logger.d("json array length=" + jsonArr.length());
			entryList = new ArrayList<Entry2>();
			for(int i=0; i<jsonArr.length(); i++){
				// Each element must be a JSON object; any other value fails the cast with
				// ClassCastException.
				JSONObject jsonObject = (JSONObject)jsonArr.opt(i);
				Entry2 entry = parseEntry(jsonObject, entryClass);
				entryList.add(entry);
			}

		}
		return entryList;
	}

	public Entry2[] parserArrayForArray(InputStream in, Class<? extends Entry2> entryClass) throws JSONException, SecurityException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, InstantiationException, ClassNotFoundException, IOException {
		return parseArrayForArray(streamToString(in), entryClass);
	}

	public Entry2[] parseArrayForArray(String jsonArrStr, Class<? extends Entry2> entryClass) throws JSONException, SecurityException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, InstantiationException, ClassNotFoundException {
		JSONArray jsonArr = new JSONArray(jsonArrStr);
		return parseArrayForArray(jsonArr, entryClass);
	}

	public Entry2[] parseArrayForArray(JSONArray jsonArr, Class<? extends Entry2> entryClass) throws JSONException, SecurityException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, InstantiationException, ClassNotFoundException {
		Entry2[] entryArr = null;
		if(jsonArr != null && jsonArr.length() > 0){
			Logger.d("json array length=" + jsonArr.length());
			// Creating the array with entryClass gives it that subclass's array type at runtime,
			// so it can be passed to a setter declared with that element type.
			entryArr = (Entry2[])Array.newInstance(entryClass, jsonArr.length());
			for(int i=0; i<jsonArr.length(); i++){
				JSONObject jsonObject = (JSONObject)jsonArr.opt(i);
				entryArr[i] = parseEntry(jsonObject, entryClass);
			}
		}
		return entryArr;
	}

	/**
	 * Read the whole stream into a string and close it
	 *
	 * @param in
	 * @return
	 */
	private String streamToString(InputStream in) throws IOException {
		// The reader decodes bytes with the platform default charset.
		StringWriter sw = new StringWriter();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			char[] buffer = new char[1024];
			int actSize;
			// For gzip input, an EOFException ends reading and keeps what was read so far, as from
			// a truncated stream; any other IOException is replaced by one with a fixed message.
			if (in instanceof GZIPInputStream) {
				try {
					while ((actSize = br.read(buffer, 0, 1024)) > 0) {
						sw.write(buffer, 0, actSize);
					}
				} catch (IOException e) {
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
			// The stream is closed even when reading fails, so callers must not reuse it.
			if (in != null) {
				in.close();
			}
			sw.close();
		}

		return sw.getBuffer().toString();
	}

	/**
	 * Decodes a fixed set of entities and line breaks; null or empty input yields "" from the
	 * first replaceAll. "&nbsp;" is replaced before "&nbsp" so its semicolon is consumed rather
	 * than left behind.
	 */
	private static String htmlDecoder(String htmlStr) throws Exception {
		if (htmlStr != null && htmlStr.equals("")) {

		}
		htmlStr = replaceAll(htmlStr, "&lt;", "<");
		htmlStr = replaceAll(htmlStr, "&rt;", ">");
		htmlStr = replaceAll(htmlStr, "&quot;", "\"");
		htmlStr = replaceAll(htmlStr, "&039;", "'");
		htmlStr = replaceAll(htmlStr, "&nbsp;", " ");
		htmlStr = replaceAll(htmlStr, "&nbsp", " ");
		htmlStr = replaceAll(htmlStr, "<br>", "\n");
		htmlStr = replaceAll(htmlStr, "\r\n", "\n");
		htmlStr = replaceAll(htmlStr, "&#8826;", "•");
		htmlStr = replaceAll(htmlStr, "&#8226;", "•");
		htmlStr = replaceAll(htmlStr, "&#9642;", "•");
		// &amp; is decoded last, so "&amp;lt;" becomes "&lt;" and not "<".
		htmlStr = replaceAll(htmlStr, "&amp;", "&");
		return htmlStr;
	}

	/**
	 * Null or empty input returns ""; otherwise String.replaceAll treats the search string as a
	 * regular expression and gives $ and \ special meaning in the replacement, so callers must
	 * escape those.
	 */
	public static String replaceAll(String str, String replaceOriginStr,
			String replaceNewStr) {
		if (str == null || str.equals("")) {
			return "";
		}
		return str.replaceAll(replaceOriginStr, replaceNewStr);
	}
}

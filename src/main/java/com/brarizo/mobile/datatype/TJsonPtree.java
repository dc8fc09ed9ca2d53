/*
 * Pairs names with values by index into a JSON array of [name, value] arrays, which getValue
 * returns as text.
 */
package com.brarizo.mobile.datatype;

import android.util.Log;

import org.json.JSONArray;

public class TJsonPtree {
	private JSONArray jsonPairs;

	public TJsonPtree(String[] nameArray, String[] valueArray) {
		if (nameArray == null || valueArray == null) {
			Log.e("BfdAgent", "your params null");
			return;
		}

		if (nameArray.length != valueArray.length) {
			Log.e("BfdAgent", "your Array length is different");
			return;
		}

		// Reached only when both arrays are non-null and equally long; otherwise jsonPairs stays
		// null and getValue returns null. {"k"},{"v"} gives [["k","v"]].
		jsonPairs = new JSONArray();
		for (int i = 0; i < nameArray.length; i++) {
			JSONArray arKV = new JSONArray();
			try {
				arKV.put(nameArray[i]);
				arKV.put(valueArray[i]);
				jsonPairs.put(arKV);
			} catch (Exception e) {
				Log.e("BfdAgent", "your params error");
			}
		}
	}

	public String getValue() {
		if (jsonPairs != null)
			return jsonPairs.toString();
		else
			return null;
	}
}

/*
 * Zips two int arrays index by index into a JSON array of two-element arrays, exposed as a string.
 */
package com.brarizo.mobile.datatype;

import android.util.Log;

import org.json.JSONArray;

public class TIntPairList {
	private JSONArray intPairs;

	public TIntPairList(int[] arrArray1, int[] arrArray2) {
		if (arrArray1.length != arrArray2.length) {
			Log.e("BfdAgent", "your Array length is different");
			return;
		}

		// Stays null on a length mismatch, so getValue returns null; {1,2},{5,6} yields
		// [[1,5],[2,6]].
		intPairs = new JSONArray();
		for (int i = 0; i < arrArray1.length; i++) {
			JSONArray arrIntPair = new JSONArray();
			try {
				arrIntPair.put(arrArray1[i]);
				arrIntPair.put(arrArray2[i]);
				intPairs.put(arrIntPair);
			} catch (Exception e) {
				Log.e("BfdAgent", "your params error");
			}
		}
	}

	public String getValue() {
		if (intPairs != null)
			return intPairs.toString();
		else
			return null;
	}
}

/*
 * Builds a JSON array of [x, y] pairs from two coordinate arrays of equal length and returns it as
 * a string.
 */
package com.brarizo.mobile.datatype;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

public class TCoordList {
	private JSONArray coordinates;

	public TCoordList(double[] arrayX, double[] arrayY) {
		if (arrayX.length != arrayY.length) {
			Log.e("BfdAgent", "your Array length is different");
			return;
		}

		// Stays null when the lengths differ, so getValue then returns null; {1,2},{3,4} gives
		// [[1,3],[2,4]].
		coordinates = new JSONArray();
		for (int i = 0; i < arrayX.length; i++) {
			try {
				JSONArray tmpArray = new JSONArray();
				tmpArray.put(arrayX[i]);
				tmpArray.put(arrayY[i]);
				coordinates.put(tmpArray);
			} catch (JSONException e) {
				Log.e("BfdAgent", "your params error");
			}
		}
	}

	public String getValue() {
		if (coordinates != null)
			return coordinates.toString();
		else
			return null;
	}
}

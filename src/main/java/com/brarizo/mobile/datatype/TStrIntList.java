/*
 * Builds a JSON array of [string, int] pairs from parallel name and value arrays and serializes it
 * on request.
 */
package com.brarizo.mobile.datatype;

import android.util.Log;

import org.json.JSONArray;

public class TStrIntList {
  private JSONArray strIntEntries;

  public TStrIntList(String[] nameArray, int[] valueArray) {
    if (nameArray == null) {
      Log.e("BfdAgent", "your params null");
      return;
    }

    if (nameArray.length != valueArray.length) {
      Log.e("BfdAgent", "your Array length is different");
      return;
    }

    // Reached only with a non-null name array whose length matches the values; otherwise
    // strIntEntries stays null and getValue returns null. {"a","b"},{1,2} gives [["a",1],["b",2]].
    strIntEntries = new JSONArray();
    for (int i = 0; i < nameArray.length; i++) {
      JSONArray arStrIntEntries = new JSONArray();
      try {
        arStrIntEntries.put(nameArray[i]);
        arStrIntEntries.put(valueArray[i]);
        strIntEntries.put(arStrIntEntries);
      } catch (Exception e) {
        Log.e("BfdAgent", "your params error");
      }
    }
  }

  public String getValue() {
    if (strIntEntries != null)
      return strIntEntries.toString();
    else
      return null;
  }
}

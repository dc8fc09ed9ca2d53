/*
 * Wraps three ints, in argument order, into a JSON array that getValue serializes; (1, 2, 3)
 * becomes "[1,2,3]".
 */
package com.brarizo.mobile.datatype;

import android.util.Log;

import org.json.JSONArray;

public class TIntList {
  JSONArray intValues;

  public TIntList(int arg1, int arg2, int arg3) {
    intValues = new JSONArray();
    try {
      intValues.put(arg1);
      intValues.put(arg2);
      intValues.put(arg3);
    } catch (Exception e) {
      Log.e("BfdAgent", "your params error");
    }
  }

  public String getValue() {
    if (intValues != null)
      return intValues.toString();
    else
      return null;
  }
}

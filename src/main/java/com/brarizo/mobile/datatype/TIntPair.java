/*
 * Stores two ints as a two-element JSON array; getValue on (4, 7) returns "[4,7]".
 */
package com.brarizo.mobile.datatype;

import android.util.Log;

import org.json.JSONArray;

public class TIntPair {
  JSONArray intPair;

  public TIntPair(int arg1, int arg2) {
    intPair = new JSONArray();
    try {
      intPair.put(arg1);
      intPair.put(arg2);
    } catch (Exception e) {
      Log.e("BfdAgent", "your params error");
    }
  }

  public String getValue() {
    if (intPair != null)
      return intPair.toString();
    else
      return null;
  }
}

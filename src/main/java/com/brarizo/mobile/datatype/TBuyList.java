/*
 * Turns three parallel arrays (item id, price, count) into a JSON array with one object per index,
 * which getValue serializes on request.
 */
package com.brarizo.mobile.datatype;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TBuyList {
  JSONArray buyItems;

  public TBuyList(String[] strArray, double[] priceArray, int[] numberArray) {
    if (strArray == null) {
      Log.e("BfdAgent", "your params null");
      return;
    }

    if (strArray.length != priceArray.length || priceArray.length != numberArray.length) {
      Log.e("BfdAgent", "your Array length is different");
      return;
    }

    // Created only after both checks pass, so rejected input leaves buyItems null and getValue
    // returns null; {"a"},{1.5},{2} yields [{"i":"a","p":1.5,"n":2}].
    buyItems = new JSONArray();
    try {
      for (int i = 0; i < strArray.length; i++) {
        JSONObject itemObj = new JSONObject();
        itemObj.put("i", strArray[i]);
        itemObj.put("p", priceArray[i]);
        itemObj.put("n", numberArray[i]);
        buyItems.put(itemObj);
      }
    } catch (JSONException e) {
      Log.e("BfdAgent", "your params error");
    }
  }

  public String getValue() {
    if (buyItems != null)
      return buyItems.toString();
    else
      return null;
  }
}

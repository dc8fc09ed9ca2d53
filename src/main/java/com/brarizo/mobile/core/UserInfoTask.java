/*
 * Runs on the event thread after the first session starts, building an MUserInfo request from the
 * device fields DeviceInfo holds plus the configured channel, and enqueues it like any other
 * request.
 */
package com.brarizo.mobile.core;

import android.content.Context;

import com.brarizo.mobile.config.AgentConfig;
import com.brarizo.mobile.util.CommonUtils;
import com.brarizo.mobile.util.DeviceInfo;

import org.json.JSONObject;

final class UserInfoTask implements Runnable {
  final EventThread eventThread;
  private final Context context;

  UserInfoTask(EventThread eventthread, Context context) {
    eventThread = eventthread;
    this.context = context;
  }

  @Override
  public final void run() {
    JSONObject jsonObj = new JSONObject();
    try {
      jsonObj.put("method", "MUserInfo");
      jsonObj.put("model", DeviceInfo.model);
      jsonObj.put("osversion", DeviceInfo.osVersion);
      jsonObj.put("brand", DeviceInfo.brand);
      jsonObj.put("resolution", DeviceInfo.resolution);
      jsonObj.put("operator", DeviceInfo.operator);
      jsonObj.put("phone_number", DeviceInfo.phoneNumber);
      jsonObj.put("imei", DeviceInfo.imei);
      jsonObj.put("imsi", DeviceInfo.imsi);
      jsonObj.put("mac", DeviceInfo.getMacAddress(context));
      jsonObj.put("appversion", DeviceInfo.appVersion);
      jsonObj.put("package", DeviceInfo.packageName);
      jsonObj.put("os", "android");

      String strChannel = AgentConfig.getInstance().getChannel();
      // A channel passed to onInit wins; otherwise the BFD_CHANNEL value from
      // DeviceInfo.getMetaData is used.
      if (CommonUtils.isEmpty(strChannel)) {
        strChannel = DeviceInfo.getMetaData(context, "BFD_CHANNEL");
      }

      jsonObj.put("aid", DeviceInfo.getAndroidId(context));
      jsonObj.put("channel", strChannel);

      // enqueueRequest adds the session id and time, then saves and possibly sends it; any
      // exception while building drops this record silently.
      eventThread.enqueueRequest(context, jsonObj);
    } catch (Exception ex) {
    }
  }
}

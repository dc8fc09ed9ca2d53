/*
 * Turns a JSON array of message objects into a list of MessageBean, using the string "0" for an
 * input of "0" or when no entry could be read. mList is a field that is never cleared, so a reused
 * instance keeps appending to the same list.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.MessageBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser implements IParser{
	
	JSONArray array = null;
	ArrayList<MessageBean> mList = new ArrayList<MessageBean>();

	@Override
	public Object parse(String xmlData, Context context) throws ParseException {
		
		MessageBean mMessageBean;
		JSONObject obj;
		
		if (!"0".equals(xmlData)) {
		
			try {
				array = new JSONArray(xmlData);
				for (int i = 0; i < array.length(); i++) {
					// getString throws when a key is missing, ending the loop; entries added
					// before the failure are kept and returned.
					obj = array.getJSONObject(i);
					mMessageBean = new MessageBean();
					mMessageBean.setAvatar(obj.getString("avatar"));
					mMessageBean.setContent(obj.getString("content"));
					mMessageBean.setCreate_time(obj.getString("create_time"));
					mMessageBean.setTopic_title(obj.getString("topic_title"));
					mMessageBean.setTopic_url(obj.getString("topic_url"));
					mList.add(mMessageBean);
				}
					
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
	        // For example, "[]" yields "0", while an array with one complete object yields a
	        // one-element list.
	        return mList.size() > 0 ? mList : "0";
		}else {
            return "0";
		}		
	}
	
	
}

/*
 * Base for stored models. toString builds its text through an overridable hook that is empty by
 * default. appendIfNotNull adds "key: value" lines and skips null or empty values.
 */
package com.normevio.base.data.po;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public abstract class Entry extends BaseModel implements Serializable {

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		toString(sb);
		return sb.toString();
	}

	protected void toString(StringBuffer sb) {
	}

	protected void appendIfNotNull(StringBuffer sb, String key, String value) {
		if (!TextUtils.isEmpty(value)) {
			sb.append(key).append(": ").append(value).append("\n");
		}
	}

	public void clear() {}
}

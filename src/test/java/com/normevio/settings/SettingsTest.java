/*
 * Checks Settings against the application's ContentResolver. A key never written reads as null
 * through getString. A second putString replaces the first value. putLong and getLong round-trip a
 * long. clear removes a key, and getLong on a missing key throws SettingNotFoundException.
 */
package com.normevio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	@Test
	public void storesThroughTheProviderAndReadsBack() throws Exception {
		assertNull(Settings.getString(resolver, "userUid"));
		Settings.putString(resolver, "userUid", "42");
		Settings.putString(resolver, "userUid", "43");
		assertEquals("43", Settings.getString(resolver, "userUid"));

		Settings.putLong(resolver, "check_version_time", 1500000000000L);
		assertEquals(1500000000000L, Settings.getLong(resolver, "check_version_time"));

		Settings.clear(resolver, "userUid");
		assertNull(Settings.getString(resolver, "userUid"));
	}

	@Test(expected = Settings.SettingNotFoundException.class)
	public void aMissingLongIsReported() throws Exception {
		Settings.getLong(resolver, "collect_prompt_time");
	}
}

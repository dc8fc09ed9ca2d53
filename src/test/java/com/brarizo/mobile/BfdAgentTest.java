/*
 * Robolectric tests that drive BfdAgent against a local StandInServer. Setup starts the server,
 * points the agent at it through the normevio.server system property and initialises the agent;
 * teardown clears the property and stops the server. The page test polls the batches the server
 * has recorded until the page event appears, then checks the batch and request fields. The
 * recommendation tests call BfdAgent.recommend and idle the main looper until the callback fires.
 */
package com.brarizo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BfdEndpoints;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BfdAgentTest {

	private StandInServer server;
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start();
		System.setProperty("normevio.server", server.url());
		// Set before onInit, so the agent is already in debug mode when it is configured.
		BfdAgent.setDebugMode(true);
		// the app's key (its manifest's BFD_APPKEY): the agent keeps the first key it is configured with in a process
		BfdAgent.onInit(context, "normevio", "test", "http", "dmp.news.example:8888", false);
	}

	@After
	public void stopServer() {
		System.clearProperty("normevio.server");
		server.stop();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void pageStartReachesTheServerInABatch() throws Exception {
		BfdAgent.onPageStart(context, "TestPage");

		// The list reference is read once and scanned again on each pass, so the loop only sees
		// new batches if the server adds them to this same list.
		List<JsonObject> batches = (List<JsonObject>) server.data().state().get(BfdEndpoints.BATCHES);
		JsonObject page = null;
		JsonObject batch = null;
		// Up to 200 passes of 50 ms, about 10 seconds, each scanning every request of every batch
		// for a page named TestPage; a later match overwrites an earlier one within a pass.
		for (int i = 0; i < 200 && page == null; i++) {
			Thread.sleep(50);
			for (JsonObject b : batches) {
				for (Object r : b.getAsJsonArray("requests")) {
					JsonObject request = (JsonObject) r;
					if (request.has("page") && "TestPage".equals(request.get("page").getAsString())) {
						page = request;
						batch = b;
					}
				}
			}
		}
		assertNotNull("no batch with the page reached the server", page);
		assertEquals("normevio", batch.get("appkey").getAsString());
		assertEquals("1.0.0", batch.get("v").getAsString());
		assertNotNull(batch.get("gid"));
		assertNotNull(batch.get("stime"));
		assertEquals("MPageStart", page.get("method").getAsString());
		assertEquals("page", page.get("type").getAsString());
		assertNotNull(page.get("ctime"));
	}

	private Object[] recommend(String recommendId, Map params) throws Exception {
		// Slot 0 receives the method name and slot 1 the data array; the array lets the anonymous
		// callback hand both values back to this method.
		final Object[] got = new Object[2];
		BfdAgent.recommend(context, recommendId, params, new BfdAgent.Runnable() {
			@Override
			public void run(String method, JSONArray data) {
				got[0] = method;
				got[1] = data;
			}
		});
		// The loop waits on got[0] only, so a callback with null data still ends the wait, as the
		// unknown-recommendation test needs; idling the main looper lets a callback posted to it
		// run.
		for (int i = 0; i < 200 && got[0] == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return got;
	}

	@Test
	public void recommendationHandsTheServerItemsToTheCallback() throws Exception {
		Map<String, Object> params = new HashMap<>();
		params.put("iid", "1002");
		params.put("num", 2);
		Object[] got = recommend("rec_article", params);
		assertEquals("rec_article", got[0]);
		JSONArray items = (JSONArray) got[1];
		assertEquals(2, items.length());
		assertEquals("1001", items.getJSONObject(0).getString("iid"));
		assertEquals("1003", items.getJSONObject(1).getString("iid"));
	}

	@Test
	public void anUnknownRecommendationCallsBackWithoutData() throws Exception {
		// Null params and an id the server does not know: the callback must still fire, echoing
		// the id, with null data.
		Object[] got = recommend("no_such_list", null);
		assertEquals("no_such_list", got[0]);
		assertNull(got[1]);
	}
}

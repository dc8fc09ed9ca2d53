package com.normevio.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.normevio.bean.DuiBaBean;
import com.normevio.bean.InitResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;
import rx.Observable;

import server.StandInServer;

/** A Retrofit request made as the view models make it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final AtomicReference<Object> result = new AtomicReference<>();
    private final AtomicReference<Thread> thread = new AtomicReference<>();

    /** ApiService.init through reqApiJson, lifted to "code:ads", delivered by updateUI. */
    private Object requestInit(String time) throws InterruptedException {
        result.set(null);
        new ApiClient<InitResponse>().reqApiJson("init", "sign", time)
                .lift((Convert<InitResponse, String>) r -> r.getCode() + ":" + r.getAds().size() + ":" + r.getAds().get(0).getTitle())
                .updateUI(new Callback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        thread.set(Thread.currentThread());
                        result.set(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        thread.set(Thread.currentThread());
                        result.set(e);
                    }
                });
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        return result.get();
    }

    @Test
    public void initAnswerReachesTheCallbackOnTheMainThreadAndAFailureTheErrorPath() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("normevio.server", server.url());
        try {
            // Of the two ads in the data set only the one running at that time comes back.
            assertEquals("200:1:Spring retail summit", requestInit("1750000000"));
        } finally {
            server.stop();
        }
        Object failure = requestInit("1750000000");
        assertNotNull(failure);
        assertEquals(true, failure instanceof java.io.IOException);
        System.clearProperty("normevio.server");
    }

    /** mallLogin through reqApiJson, its address given as the one query: the form is posted there. */
    @Test
    public void mallLoginPostsToTheAddressItIsGiven() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Observable<DuiBaBean> login = ApiRequest.getDefaultJsonInstance()
                    .reqApiJson("mallLogin", new HashMap<String, String>(), null, server.url() + "/mall/login");
            // The stand-in server has no mall and answers 404: the request was made and sent.
            Throwable answer = login.map(r -> (Throwable) null).onErrorReturn(e -> e).toBlocking().first();
            assertEquals(404, ((HttpException) answer).code());
        } finally {
            server.stop();
        }
    }
}

/*
 * Sends NortavanVolley JSON requests to a local Backend and checks that parsed bodies reach the
 * result listener and error bodies reach the error listener. Each test starts its own backend and
 * points Constants at it first. Because replies arrive on the main looper, awaitReply idles that
 * looper until one of the listener's fields is set.
 */
package in.nortavan.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.nortavan.backend.Backend;
import in.nortavan.mobycy.dto.VersionModel;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class NortavanVolleyTest {
    private Backend backend;
    /**
     * Set by the listener; awaitReply stops polling as soon as either is non-null.
     */
    private Object result, error;
    private String requestType;

    private final VolleyResultCallBack listener = new VolleyResultCallBack() {
        @Override
        public void onVolleyResultListener(Object object, String type) {
            result = object;
            requestType = type;
        }

        @Override
        public void onVolleyErrorListener(Object object) {
            error = object;
        }
    };

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // Points the client at this test's backend before the constants are initialised.
        Constants.BASE_URL = backend.baseUrl();
        Constants.initConstants();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds. If
     * nothing arrives it returns quietly and the assertions fail.
     */
    private void awaitReply() throws InterruptedException {
        for (int i = 0; i < 500 && result == null && error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void typedBodyIsParsedAndHandedToTheResultListener() throws Exception {
        // The current version is one below the backend's latest, so the reply must say an update
        // is required.
        String url = Constants.GET_UPDATE_STATUS + "?phoneType=android&currentVersion=" + (backend.store.latestAndroidVersion - 1);
        NortavanVolley.getInstance().makingJsonRequest(listener, VersionModel.class, Request.Method.GET, url, null);
        awaitReply();
        assertTrue(((VersionModel) result).isUpdate_required());
        // The listener's type argument is the request URL itself.
        assertEquals(url, requestType);
    }

    @Test
    public void errorBodyReachesTheErrorListener() throws Exception {
        // The backend answers this call with an error body, which is parsed into CommonResponse
        // with code 401.
        NortavanVolley.getInstance().makingJsonRequest(listener, CommonResponse.class, Request.Method.GET, Constants.IN_CONTACT_STOCK, null);
        awaitReply();
        assertEquals(401, ((CommonResponse) error).getCode());
    }
}

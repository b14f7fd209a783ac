/*
 * Posts the licence key as a JSON object with one field, "key", to the authorize endpoint through
 * the shared LivenessServer client. Progress goes out through one LiveData of AuthStatus: STARTED
 * is set at once, then exactly one final status is posted from OkHttp's callback thread.
 */
package co.quarofen.livenesscheck;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Collections;

import co.quarofen.livenesscheck.api.LivenessServer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Asks the vendor's server whether the licence key may run the liveness check. */
public class LivenessHelperViewModel extends ViewModel {
    private final MutableLiveData<AuthStatus> authStatusLiveData = new MutableLiveData<>();

    public LiveData<AuthStatus> getAuthStatusLiveData() {
        return authStatusLiveData;
    }

    /** A 2xx answer authorizes, 401 or 403 refuses, anything else (or no answer) is an error. */
    public void startVerification(String authKey) {
        // setValue must run on the main thread, so startVerification has to be called there; the
        // callbacks below use postValue because OkHttp runs them on its own thread.
        authStatusLiveData.setValue(AuthStatus.STARTED);
        Request request = new Request.Builder().url(LivenessServer.BASE_URL + "authorize")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        new Gson().toJson(Collections.singletonMap("key", authKey)))).build();
        LivenessServer.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                authStatusLiveData.postValue(AuthStatus.ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so the response is closed first; its status code is
                // still readable after closing.
                response.close();
                // For example, 200 or 204 gives AUTHORIZED, 401 or 403 gives NOT_AUTHORIZED, and
                // 404 or 500 gives ERROR.
                authStatusLiveData.postValue(response.isSuccessful() ? AuthStatus.AUTHORIZED
                        : response.code() == 401 || response.code() == 403 ? AuthStatus.NOT_AUTHORIZED : AuthStatus.ERROR);
            }
        });
    }
}

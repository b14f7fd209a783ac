/*
 * Uploads a selfie part as a multipart form to the liveness endpoint, with the licence key sent as
 * the Authorization header. Progress goes out through one LiveData of CameraStatus. The raw JSON
 * of a successful answer is stored before SUCCESSFUL is posted, so an observer that sees
 * SUCCESSFUL can read it through getLivenessApiResponseString.
 */
package co.quarofen.livenesscheck;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import co.quarofen.livenesscheck.api.LivenessServer;
import co.quarofen.livenesscheck.camera.CameraStatus;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Sends a selfie to the vendor's liveness API; a successful answer's JSON is kept for the caller. */
public class LivenessViewModel extends ViewModel {
    private final MutableLiveData<CameraStatus> state = new MutableLiveData<>();
    /**
     * This field is volatile because it is written on OkHttp's callback thread and read on the
     * main thread. It holds the body of the last successful answer and stays null until one
     * arrives.
     */
    private volatile String livenessApiResponseString;

    public LiveData<CameraStatus> getState() {
        return state;
    }

    public String getLivenessApiResponseString() {
        return livenessApiResponseString;
    }

    public void startLivenessCheck(String authKey, MultipartBody.Part image) {
        state.setValue(CameraStatus.STARTED);
        Request request = new Request.Builder().url(LivenessServer.BASE_URL + "liveness").header("Authorization", authKey)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addPart(image).build()).build();
        LivenessServer.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A timeout maps to TIMEOUT, an unknown host or a refused connection maps to
                // NO_INTERNET, and any other IOException maps to OTHER_ERROR.
                state.postValue(e instanceof SocketTimeoutException ? CameraStatus.TIMEOUT
                        : e instanceof UnknownHostException || e instanceof ConnectException ? CameraStatus.NO_INTERNET
                        : CameraStatus.OTHER_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The try-with-resources closes the body on every path. A non-2xx answer or a
                // missing body gives OTHER_ERROR, and its body is left unread.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        livenessApiResponseString = body.string();
                        state.postValue(CameraStatus.SUCCESSFUL);
                    } else {
                        state.postValue(CameraStatus.OTHER_ERROR);
                    }
                } catch (IOException e) {
                    // A failure while reading the body is reported exactly like a network failure,
                    // through the same mapping.
                    onFailure(call, e);
                }
            }
        });
    }
}

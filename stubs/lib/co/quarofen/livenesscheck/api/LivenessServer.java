// Stand-in for the liveness vendor's server (its authorization and liveness-check API). The vendor authorization is a
// licence check that cannot be passed here, so this server refuses every call: HTTP 401 with a JSON failure body,
// answered in-process by the client's interceptor (no network).
package co.quarofen.livenesscheck.api;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LivenessServer {
    public static final String BASE_URL = "https://liveness.vendor.invalid/";

    private LivenessServer() {
    }

    public static OkHttpClient client() {
        return new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
                .body(ResponseBody.create(MediaType.parse("application/json"),
                        "{\"status\":\"failure\",\"message\":\"Licence key not authorized\"}"))
                .build()).build();
    }
}

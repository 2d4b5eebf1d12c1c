/*
 * Sends blocking OkHttp calls through one shared client and turns each reply into an ApiResponse.
 * Every verb method goes through request, which adds the optional Authorization value and the
 * X-Session-Id header. It then goes through execute, which reads the whole body, returns on a 2xx
 * status and otherwise throws ApiException; transport failures come out as NetworkException.
 */
package app.sdk.http.api.client;

import app.sdk.http.api.response.ApiException;
import app.sdk.http.api.response.ApiResponse;
import app.sdk.http.api.response.NetworkException;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** HTTP client of the IM REST calls, on OkHttp; the session id travels in a header. */
public class ApiClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * All instances share this client so that connections are pooled; a connect times out after 10
     * s and a read after 30 s.
     */
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private final String sessionId;

    public ApiClient(String sessionId) {
        this.sessionId = sessionId;
    }

    public ApiResponse get(String url, String auth) throws ApiException, NetworkException {
        return execute(request(url, auth).get().build());
    }

    public ApiResponse post(String url, String body) throws ApiException, NetworkException {
        // Sends no Authorization header; only the session header is added, and only when sessionId
        // is set.
        return execute(request(url, null).post(RequestBody.create(body, JSON)).build());
    }

    public ApiResponse put(String url, String body, String auth) throws ApiException, NetworkException {
        return execute(request(url, auth).put(RequestBody.create(body, JSON)).build());
    }

    public ApiResponse postWithSession(String url, String json, String signature) throws ApiException, NetworkException {
        // The signature becomes the Authorization header value.
        return execute(request(url, signature).post(RequestBody.create(json, JSON)).build());
    }

    private Request.Builder request(String url, String auth) {
        Request.Builder b = new Request.Builder().url(url);
        if (auth != null) {
            b.header("Authorization", auth);
        }
        if (sessionId != null) {
            b.header("X-Session-Id", sessionId);
        }
        return b;
    }

    private static ApiResponse execute(Request request) throws ApiException, NetworkException {
        // The try-with-resources closes the response on every path, so the body bytes must be read
        // inside the block.
        try (Response response = HTTP.newCall(request).execute()) {
            ApiResponse result = new ApiResponse();
            result.code = response.code();
            ResponseBody body = response.body();
            // data is never null, because an absent body gives an empty array; body is decoded as
            // UTF-8 whatever charset the server declares.
            result.data = body == null ? new byte[0] : body.bytes();
            result.body = new String(result.data, StandardCharsets.UTF_8);
            if (response.isSuccessful()) {
                return result;
            }
            try {
                JsonObject json = new Gson().fromJson(result.body, JsonObject.class);
                // For an empty body json is null. A body that is not a JSON object, or an error
                // member that is not an object, lands in the catch and leaves error null.
                if (json != null && json.has("error")) {
                    result.error = new ApiResponse.Error();
                    result.error.detail = new Gson().fromJson(json.get("error"), ApiResponse.Detail.class);
                }
            } catch (JsonParseException | IllegalStateException e) {
                result.error = null;
            }
            // Thrown even when no error detail was parsed; it is not an IOException, so the catch
            // below does not turn it into a NetworkException.
            throw new ApiException(result);
        } catch (IOException e) {
            throw new NetworkException(e);
        }
    }
}

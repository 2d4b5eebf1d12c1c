/*
 * Carries the whole ApiResponse. The message is "HTTP " plus the status, for example "HTTP 404",
 * and getResponse().error may be null.
 */
package app.sdk.http.api.response;

/** The server answered with a status outside 2xx; the reply is kept. */
public class ApiException extends Exception {
    private final ApiResponse response;

    public ApiException(ApiResponse response) {
        super("HTTP " + response.code);
        this.response = response;
    }

    public ApiResponse getResponse() {
        return response;
    }
}

/*
 * A plain holder filled by ApiClient.execute; error stays null on success and when the error body
 * cannot be parsed.
 */
package app.sdk.http.api.response;

/** Reply of an IM REST call: status, body as text and bytes, and the server's error detail. */
public class ApiResponse {
    public int code;
    public String body;
    public byte[] data;
    public Error error;

    /** The JSON error object of a failed call: {"error": {"code": .., "message": ..}}. */
    public static class Error {
        public Detail detail;
    }

    /**
     * Gson fills code and message by field name from the error object.
     */
    public static class Detail {
        public int code;
        public String message;
    }
}

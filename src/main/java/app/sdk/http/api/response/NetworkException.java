/*
 * Wraps the IOException so callers can tell a failed transport apart from an HTTP error reply.
 */
package app.sdk.http.api.response;

import java.io.IOException;

/** The request did not reach the server or got no reply. */
public class NetworkException extends Exception {
    public NetworkException(IOException cause) {
        super(cause);
    }
}

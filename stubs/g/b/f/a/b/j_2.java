/* Adapter for the protobuf lite runtime (UninitializedMessageException); see i_2. */
package g.b.f.a.b;

/**
 * Lacks getMissingFields and the list-taking constructor.
 */
public class j_2 extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public j_2(i_2 message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public h_2 asInvalidProtocolBufferException() {
        return new h_2(getMessage());
    }
}

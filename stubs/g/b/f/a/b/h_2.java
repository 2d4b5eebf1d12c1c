/* Adapter for the protobuf lite runtime (InvalidProtocolBufferException); see i_2. */
package g.b.f.a.b;

import com.google.protobuf.InvalidProtocolBufferException;

public class h_2 extends InvalidProtocolBufferException {
    private static final long serialVersionUID = 1L;

    public h_2(String description) {
        super(description);
    }
}

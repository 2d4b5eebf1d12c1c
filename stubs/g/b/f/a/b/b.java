/* Adapter for the protobuf lite runtime (ByteString, c = EMPTY, h = toStringUtf8); see i_2. */
package g.b.f.a.b;

import com.google.protobuf.ByteString;

public final class b {
    public static final b c = new b(ByteString.EMPTY);
    final ByteString bytes;

    b(ByteString bytes) {
        this.bytes = bytes;
    }

    public String h() {
        return bytes.toStringUtf8();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b && ((b) o).bytes.equals(bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}

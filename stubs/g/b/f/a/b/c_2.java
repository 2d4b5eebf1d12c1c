/* Adapter for the protobuf lite runtime (CodedInputStream); each member hands on to protobuf-java 2.4.1; see i_2. */
package g.b.f.a.b;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class c_2 {
    final CodedInputStream in;

    c_2(CodedInputStream in) {
        this.in = in;
    }

    static c_2 newInstance(byte[] data) {
        return new c_2(CodedInputStream.newInstance(data));
    }

    /** readTag. */
    public int r() throws IOException {
        return in.readTag();
    }

    /** readBool. */
    public boolean g() throws IOException {
        return in.readBool();
    }

    /** readBytes. */
    public b h() throws IOException {
        return new b(in.readBytes());
    }

    /** readInt32. */
    public int i() throws IOException {
        return in.readInt32();
    }

    /** readInt64. */
    public long j() throws IOException {
        return in.readInt64();
    }

    /** readUInt32. */
    public int s() throws IOException {
        return in.readUInt32();
    }

    /** readUInt64. */
    public long t() throws IOException {
        return in.readUInt64();
    }

    /** readMessage into the given builder. */
    public void k(i_2.a builder, e_2 registry) throws IOException {
        // No nesting depth is counted, so deeply nested input recurses until the stack runs out;
        // protobuf's readMessage stops past its recursion limit with
        // InvalidProtocolBufferException.
        int length = in.readRawVarint32();
        int oldLimit = in.pushLimit(length);
        builder.a(this, registry);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
    }

    /** readRawVarint32. */
    public int p() throws IOException {
        return in.readRawVarint32();
    }

    /** pushLimit. */
    public int f(int byteLimit) throws IOException {
        return in.pushLimit(byteLimit);
    }

    /** popLimit. */
    public void e(int oldLimit) {
        in.popLimit(oldLimit);
    }

    /** getBytesUntilLimit. */
    public int b() {
        return in.getBytesUntilLimit();
    }

    boolean skipField(int tag) throws IOException {
        return in.skipField(tag);
    }

    void checkLastTagWas(int value) throws IOException {
        in.checkLastTagWas(value);
    }
}

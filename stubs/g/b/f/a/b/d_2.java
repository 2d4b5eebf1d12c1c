/* Adapter for the protobuf lite runtime (CodedOutputStream); each member hands on to protobuf-java 2.4.1; see i_2. */
package g.b.f.a.b;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class d_2 {
    final CodedOutputStream out;

    d_2(CodedOutputStream out) {
        this.out = out;
    }

    /** computeBoolSize. */
    public static int b(int field, boolean value) {
        return CodedOutputStream.computeBoolSize(field, value);
    }

    /** computeBytesSize. */
    public static int d(int field, b value) {
        return CodedOutputStream.computeBytesSize(field, value.bytes);
    }

    /** computeInt32Size. */
    public static int f(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    /** computeInt32SizeNoTag. */
    public static int g(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    /** computeInt64Size. */
    public static int h(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    /** computeInt64SizeNoTag. */
    public static int i(long value) {
        return CodedOutputStream.computeInt64SizeNoTag(value);
    }

    /** computeMessageSize. */
    public static int j(int field, i_2 value) {
        int size = value.getSerializedSize();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeRawVarint32Size(size) + size;
    }

    /** computeUInt32Size. */
    public static int p(int field, int value) {
        return CodedOutputStream.computeUInt32Size(field, value);
    }

    /** computeUInt64Size. */
    public static int r(int field, long value) {
        return CodedOutputStream.computeUInt64Size(field, value);
    }

    /** computeUInt64SizeNoTag. */
    public static int s(long value) {
        return CodedOutputStream.computeUInt64SizeNoTag(value);
    }

    /** writeBool. */
    public void z(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    /** writeBytes. */
    public void B(int field, b value) throws IOException {
        out.writeBytes(field, value.bytes);
    }

    /** writeInt32. */
    public void D(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    /** writeInt64. */
    public void F(int field, long value) throws IOException {
        out.writeInt64(field, value);
    }

    /** writeMessage. */
    public void H(int field, i_2 value) throws IOException {
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeRawVarint32(value.getSerializedSize());
        value.writeTo(this);
    }

    /** writeUInt32. */
    public void Q(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    /** writeUInt64. */
    public void S(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }
}

/*
 * Adapter for the protobuf lite runtime under its shrunk name (MessageLite): the messages of
 * app.proto.messages are written against these names; the wire work is done by protobuf-java
 * 2.4.1 (CodedInputStream, CodedOutputStream, ByteString).
 */
package g.b.f.a.b;

import java.io.IOException;

/**
 * Declares only part of MessageLite: no toByteArray, toByteString or build.
 */
public interface i_2 {
    i_2 getDefaultInstanceForType();

    int getSerializedSize();

    boolean isInitialized();

    i_2.a newBuilderForType();

    i_2.a toBuilder();

    void writeTo(d_2 output) throws IOException;

    /** MessageLite.Builder: N = buildPartial, a = mergeFrom(CodedInputStream, ExtensionRegistryLite). */
    interface a extends Cloneable {
        i_2 N();

        i_2.a a(c_2 input, e_2 registry) throws IOException;
    }
}

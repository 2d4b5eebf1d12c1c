/* Adapter for the protobuf lite runtime (AbstractMessageLite and its Builder); see i_2. */
package g.b.f.a.b;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Collection;

/**
 * A failed parse in e comes back as a new h_2 with only the message text, whereas protobuf's
 * mergeFrom rethrows its own exception unchanged.
 */
public abstract class a implements i_2 {
    public byte[] toByteArray() {
        try {
            byte[] result = new byte[getSerializedSize()];
            CodedOutputStream out = CodedOutputStream.newInstance(result);
            writeTo(new d_2(out));
            out.checkNoSpaceLeft();
            return result;
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
    }

    public abstract static class a_2 implements i_2.a {
        /** mergeFrom(CodedInputStream, ExtensionRegistryLite). */
        public abstract g.b.f.a.b.a.a_2 d(c_2 input, e_2 registry) throws IOException;

        /** mergeFrom(byte[]): the whole array must be one message. */
        public g.b.f.a.b.a.a_2 e(byte[] data) throws h_2 {
            try {
                c_2 input = c_2.newInstance(data);
                d(input, e_2.EMPTY);
                input.checkLastTagWas(0);
                return this;
            } catch (InvalidProtocolBufferException e) {
                throw new h_2(e.getMessage());
            } catch (IOException e) {
                throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).", e);
            }
        }

        /** newUninitializedMessageException. */
        protected static j_2 h(i_2 message) {
            return new j_2(message);
        }

        /** addAll: copies the values, refusing nulls. */
        protected static <T> void b(Iterable<T> values, Collection<? super T> list) {
            for (T value : values) {
                if (value == null) {
                    throw new NullPointerException();
                }
            }
            if (values instanceof Collection) {
                list.addAll((Collection<T>) values);
            } else {
                for (T value : values) {
                    list.add(value);
                }
            }
        }
    }
}

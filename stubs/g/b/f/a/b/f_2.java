/* Adapter for the protobuf lite runtime (GeneratedMessageLite and its Builder); see i_2. */
package g.b.f.a.b;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class f_2 extends g.b.f.a.b.a implements Serializable {
    private static final long serialVersionUID = 1L;

    protected f_2() {
    }

    protected f_2(f_2.b builder) {
    }

    /** Serializes as the wire bytes; read back through the class's default instance. */
    protected Object writeReplace() throws ObjectStreamException {
        return new SerializedForm(this);
    }

    public abstract static class b extends g.b.f.a.b.a.a_2 {
        protected b() {
        }

        /** parseUnknownField: skips the field; false when the tag ends a group. */
        protected boolean i(c_2 input, e_2 registry, int tag) throws IOException {
            return input.skipField(tag);
        }
    }

    static final class SerializedForm implements Serializable {
        private static final long serialVersionUID = 0L;
        private final String messageClassName;
        private final byte[] asBytes;

        SerializedForm(i_2 message) {
            messageClassName = message.getClass().getName();
            asBytes = ((g.b.f.a.b.a) message).toByteArray();
        }

        protected Object readResolve() throws ObjectStreamException {
            try {
                Class<?> c = Class.forName(messageClassName);
                i_2 prototype = (i_2) c.getMethod("getDefaultInstance").invoke(null);
                g.b.f.a.b.a.a_2 builder = (g.b.f.a.b.a.a_2) prototype.newBuilderForType();
                builder.e(asBytes);
                return builder.N();
            } catch (h_2 e) {
                throw new RuntimeException("Unable to understand proto buffer", e);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to find proto buffer class", e);
            }
        }
    }
}

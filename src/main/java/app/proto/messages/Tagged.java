/*
 * Builds and serializes a two-field message: number, an int in field 1, and payload, of type
 * g.b.f.a.b.b in field 2, with presence bits 1 and 2. TaggedBuilder assembles it but has no
 * per-field setters, so values arrive through mergeFrom, mergeFromStream or its public fields.
 * build copies values and bits straight into a new Tagged. getSerializedSize and writeTo then
 * encode only the present fields, and the size is cached after the first computation.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Objects;

public final class Tagged extends g.b.f.a.b.f_2 {
    private int number;
    /**
     * Starts as g.b.f.a.b.b.c in both defaultInstance and a new builder, so it is non-null even
     * when bit 2 is clear.
     */
    private g.b.f.a.b.b payload;
    // bit set of the fields that were set
    private int presence;
    // memoized serialized size, -1 until computed
    private int cachedSize;
    // memoized isInitialized result, -1 until computed
    private int initializedFlag;

    public static Tagged getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    public static TaggedBuilder newBuilder() {
        return TaggedBuilder.newInstance();
    }

    public static TaggedBuilder newBuilder(Tagged prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return TaggedBuilder.newInstance();
    }

    public final boolean hasNumber() {
        return (presence & 1) == 1;
    }

    public final int getNumber() {
        return number;
    }

    public final boolean hasPayload() {
        return (presence & 2) == 2;
    }

    public final g.b.f.a.b.b getPayload() {
        return payload;
    }

    public Tagged(TaggedBuilder builder) {
        super(builder);
        cachedSize = -1;
        initializedFlag = -1;
    }

    public Tagged(TaggedBuilder builder, byte marker) {
        this(builder);
    }

    public Tagged() {
        cachedSize = -1;
        initializedFlag = -1;
    }

    /**
     * presence is 0 here, so hasNumber and hasPayload are false and the serialized size is 0.
     */
    public static final Tagged defaultInstance;

    static {
        defaultInstance = new Tagged();
        defaultInstance.number = 0;
        defaultInstance.payload = g.b.f.a.b.b.c;
    }

    @Override
    public final boolean isInitialized() {
        // The first call stores 1, and every call returns true.
        byte isInitialized = (byte) initializedFlag;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        initializedFlag = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        // Example: with only number set, presence is 1 and the size is just f(1, number). Payload
        // is skipped even though it holds the default constant. The total is cached and reused on
        // every later call.
        int size = cachedSize;
        if (size != -1) return size;
        size = 0;
        if ((presence & 1) == 1) {
            size = 0 + g.b.f.a.b.d_2.f(1, number);
        }
        if ((presence & 2) == 2) {
            size += g.b.f.a.b.d_2.d(2, payload);
        }
        cachedSize = size;
        return size;
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        // Fills cachedSize, then writes number and payload in field order under the same bits the
        // size counted.
        getSerializedSize();
        if ((presence & 1) == 1) {
            output.D(1, number);
        }
        if ((presence & 2) == 2) {
            output.B(2, payload);
        }
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static final class TaggedBuilder extends g.b.f.a.b.f_2.b {
        public int number;
        public g.b.f.a.b.b payload = g.b.f.a.b.b.c;
        public int presence;

        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * This builder has no buildPartial; N, copy and callers all go through build, which here
         * makes no isInitialized call, so any field combination yields a message.
         */
        @Override
        public final g.b.f.a.b.i_2 N() {
            return build();
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        public static TaggedBuilder newInstance() {
            return new TaggedBuilder();
        }

        /**
         * number and payload are copied inline with their bits. A present but null payload throws
         * NullPointerException before bit 2 is set, leaving payload unchanged.
         */
        public final TaggedBuilder mergeFrom(Tagged message) {
            if (message == Tagged.getDefaultInstance()) {
                return this;
            }
            if (message.hasNumber()) {
                int numberValue = message.getNumber();
                presence |= 1;
                number = numberValue;
            }
            if (message.hasPayload()) {
                g.b.f.a.b.b payloadValue = message.getPayload();
                Objects.requireNonNull(payloadValue);
                presence |= 2;
                payload = payloadValue;
            }
            return this;
        }

        public final TaggedBuilder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            while (true) {
                // Tag 8 is field 1 read through input.i. Tag 18 is field 2 times eight plus wire
                // type 2, read through input.h. A repeated field keeps its last value, and any
                // other tag goes to the inherited i, whose false result ends the loop.
                int tag = input.r();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    presence |= 1;
                    number = input.i();
                } else if (tag == 18) {
                    presence |= 2;
                    payload = input.h();
                } else {
                    if (!i(input, extensionRegistry, tag)) break;
                }
            }
            return this;
        }

        public final Tagged build() {
            // Values are copied whatever their bits; the presence of the result is rebuilt from
            // bits 1 and 2 alone.
            Tagged result = new Tagged(this, (byte) 0);
            int flag = 0;
            if ((presence & 1) == 1) flag |= 1;
            result.number = number;
            if ((presence & 2) == 2) flag |= 2;
            result.payload = payload;
            result.presence = flag;
            return result;
        }

        /**
         * Round-trips through build and mergeFrom, so only fields whose bit is set are carried
         * into the new builder.
         */
        public final TaggedBuilder copy() {
            TaggedBuilder builder = new TaggedBuilder();
            builder.mergeFrom(build());
            return builder;
        }
    }
}

/*
 * Holds two optional longs, value in field 1 and second in field 2, with presence bits 0x1 and
 * 0x2. A Builder fills them through setValue, mergeFrom or mergeFromStream, and buildPartial moves
 * them into a new message through static setters, because the message fields are private. The
 * message computes its encoded size once, keeps it, and writes only the fields whose bits are set.
 * The static default instance has both bits clear and both longs at 0.
 */
package app.proto.messages;

import g.b.f.a.b.a.a_2;
import g.b.f.a.b.c_2;
import g.b.f.a.b.d_2;
import g.b.f.a.b.e_2;
import g.b.f.a.b.f_2;
import g.b.f.a.b.i_2;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class LongPairMessage2 extends f_2 {

    private int bits;
    private long value;
    private long second;
    /**
     * Both caches use -1 until the first call fills them.
     */
    private int memoizedIsInitialized;
    private int memoizedSerializedSize;

    public LongPairMessage2(Builder builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * Delegates to the one-argument constructor; the byte is not used.
     */
    public LongPairMessage2(Builder builder, byte unused) {
        this(builder);
    }

    public LongPairMessage2() {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public final boolean hasValue() {
        return (bits & 0x00000001) == 0x00000001;
    }

    public final long getValue() {
        return value;
    }

    public final boolean hasSecond() {
        return (bits & 0x00000002) == 0x00000002;
    }

    public final long getSecond() {
        return second;
    }

    public final i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Later calls return the cached sum. Each field adds d_2.r with its own field number only when
     * its bit is set, so with only second present the size is d_2.r(2, second) alone.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((bits & 0x00000001) == 0x00000001) {
            size += d_2.r(1, value);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            size += d_2.r(2, second);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is checked, so the first call stores 1 and the method always returns true.
     */
    public final boolean isInitialized() {
        int isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    public final i_2.a newBuilderForType() {
        return newBuilder();
    }

    public final i_2.a toBuilder() {
        return builderFrom(this);
    }

    public final void writeTo(d_2 output) throws IOException {
        // Fills the size cache before writing; its result is discarded.
        getSerializedSize();
        if ((bits & 0x00000001) == 0x00000001) {
            output.S(1, value);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            output.S(2, second);
        }
    }

    public static final class Builder extends f_2.b {
        public static Builder create() {
            return new Builder();
        }

        /**
         * Returns buildPartial, skipping the isInitialized check that build performs.
         */
        public final i_2 N() {
            return buildPartial();
        }

        public final i_2.a a(c_2 input, e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        /**
         * Copies by building a snapshot and merging it into a new builder.
         */
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        public final a_2 d(c_2 input, e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }


        /**
         * Presence bits for the builder, with the same layout as the message's bits.
         */
        public int bits;
        public long value;
        public long second;


        public final Builder setValue(long value) {
            bits |= 0x00000001;
            this.value = value;
            return this;
        }

        public final Builder mergeFrom(LongPairMessage2 other) {
            // The default instance carries no bits, so merging it is a no-op, and the identity
            // check returns early.
            if (other == LongPairMessage2.getDefaultInstance()) {
                return this;
            }
            if (other.hasValue()) {
                setValue(other.getValue());
            }
            if (other.hasSecond()) {
                // The Builder has no setter for second, so the bit and the field are set directly
                // here. A second that is present with value 0 is still copied and marked present.
                long otherSecond = other.getSecond();
                bits |= 0x00000002;
                second = otherSecond;
            }
            return this;
        }

        public final Builder mergeFromStream(c_2 input, e_2 extensionRegistry) throws IOException {
            while (true) {
                // Tag 8 is field 1 and tag 16 is field 2, both varint-typed (field number times 8
                // plus wire type 0). A tag of 0 ends the input, and any other tag goes to i, whose
                // false result stops the loop.
                int tag = input.r();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!i(input, extensionRegistry, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        bits |= 0x00000001;
                        value = input.t();
                        break;
                    }
                    case 16: {
                        bits |= 0x00000002;
                        second = input.t();
                        break;
                    }
                }
            }
        }

        public final LongPairMessage2 build() {
            final LongPairMessage2 result = buildPartial();
            if (!result.isInitialized()) {
                throw a_2.h(result);
            }
            return result;
        }

        /**
         * Both longs are copied regardless of their bits, and to_bitField alone decides the has
         * methods. For example, a builder where only mergeFromStream read tag 16 gives bits 0x2,
         * so hasSecond is true and hasValue is false.
         */
        public final LongPairMessage2 buildPartial() {
            final LongPairMessage2 result = new LongPairMessage2(this, (byte) 0);
            int from_bitField = bits;
            int to_bitField = 0;
            if ((from_bitField & 0x00000001) == 0x00000001) {
                to_bitField |= 0x00000001;
            }
            LongPairMessage2.setValue(result, value);
            if ((from_bitField & 0x00000002) == 0x00000002) {
                to_bitField |= 0x00000002;
            }
            setSecond(result, second);
            setBits(result, to_bitField);
            return result;
        }

        public final Builder copy() {
            return create().mergeFrom(buildPartial());
        }
    }


    public static Builder builderFrom(LongPairMessage2 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static LongPairMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    public static final LongPairMessage2 defaultInstance;

    /**
     * These static setters let Builder write the message's private fields; each returns what it
     * stored.
     */
    public static int setBits(LongPairMessage2 instance, int value) {
        return instance.bits = value;
    }

    public static long setValue(LongPairMessage2 instance, long value) {
        return instance.value = value;
    }

    public static long setSecond(LongPairMessage2 instance, long value) {
        return instance.second = value;
    }



    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // bits stays 0, so hasValue and hasSecond are both false on the default instance.
        defaultInstance = new LongPairMessage2();
        defaultInstance.value = 0L;
        defaultInstance.second = 0L;
    }
}

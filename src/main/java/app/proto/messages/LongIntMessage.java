/*
 * Holds an optional long in field 1 and an optional int in field 2, and records which ones are
 * present in bits (0x1 for value, 0x2 for count). A Builder collects values through setters,
 * mergeFrom or mergeFromStream, and buildPartial copies them into a new message through the static
 * setters, because the message fields are private. The message computes its encoded size once and
 * keeps it, and writeTo emits only the fields whose bits are set. One static default instance with
 * no bits set stands for the empty message.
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

public final class LongIntMessage extends f_2 {

    private int bits;
    private long value;
    private int count;
    /**
     * Both caches use -1 to mean "not yet computed" and are filled on first use.
     */
    private int memoizedIsInitialized;
    private int memoizedSerializedSize;

    public LongIntMessage(Builder builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * Delegates to the one-argument constructor and ignores the byte.
     */
    public LongIntMessage(Builder builder, byte unused) {
        this(builder);
    }

    public LongIntMessage() {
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

    public final boolean hasCount() {
        return (bits & 0x00000002) == 0x00000002;
    }

    public final int getCount() {
        return count;
    }

    public final i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * After the first call the sum is kept in memoizedSerializedSize, and later calls return it
     * directly. Only fields whose bit is set add to it, so a message built from an empty builder
     * has size 0.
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
            size += d_2.p(2, count);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is checked, so the first call stores 1 and every call returns true.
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
        // Called only to fill the size cache before writing; its return value is not used here.
        getSerializedSize();
        if ((bits & 0x00000001) == 0x00000001) {
            output.S(1, value);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            output.Q(2, count);
        }
    }

    public static final class Builder extends f_2.b {
        public static Builder create() {
            return new Builder();
        }

        /**
         * Returns buildPartial, so no isInitialized check runs on this path.
         */
        public final i_2 N() {
            return buildPartial();
        }

        public final i_2.a a(c_2 input, e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        /**
         * Snapshots the builder with buildPartial and merges that into a fresh builder, so the
         * clone shares no builder fields.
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
        public int count;


        public final Builder setValue(long value) {
            bits |= 0x00000001;
            this.value = value;
            return this;
        }

        public final Builder setCount(int value) {
            bits |= 0x00000002;
            count = value;
            return this;
        }

        public final Builder mergeFrom(LongIntMessage other) {
            // The default instance has no bits set, so merging it would change nothing, and the
            // identity check skips the work.
            if (other == LongIntMessage.getDefaultInstance()) {
                return this;
            }
            if (other.hasValue()) {
                setValue(other.getValue());
            }
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            return this;
        }

        public final Builder mergeFromStream(c_2 input, e_2 extensionRegistry) throws IOException {
            while (true) {
                // A tag of 0 ends the input. A tag is the field number times 8 plus the wire type,
                // so 8 is field 1 and 16 is field 2, both with wire type 0.
                int tag = input.r();
                // The default branch comes first, but Java still matches 0, 8 and 16 by value. Any
                // other tag goes to i, and a false result from i stops parsing.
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
                        count = input.s();
                        break;
                    }
                }
            }
        }

        public final LongIntMessage build() {
            final LongIntMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw a_2.h(result);
            }
            return result;
        }

        public final LongIntMessage buildPartial() {
            // Both values are copied whether or not their bits are set, and only the has methods
            // depend on to_bitField. For example, setCount(5) alone leaves bits at 0x2, so the
            // result has count 5, value 0 and hasValue false.
            final LongIntMessage result = new LongIntMessage(this, (byte) 0);
            int from_bitField = bits;
            int to_bitField = 0;
            if ((from_bitField & 0x00000001) == 0x00000001) {
                to_bitField |= 0x00000001;
            }
            LongIntMessage.setValue(result, value);
            if ((from_bitField & 0x00000002) == 0x00000002) {
                to_bitField |= 0x00000002;
            }
            LongIntMessage.setCount(result, count);
            setBits(result, to_bitField);
            return result;
        }

        public final Builder copy() {
            return create().mergeFrom(buildPartial());
        }
    }


    public static Builder builderFrom(LongIntMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static LongIntMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static final LongIntMessage defaultInstance;

    /**
     * These static setters let Builder write the message's private fields, and each one returns
     * the value it assigned.
     */
    public static int setBits(LongIntMessage instance, int value) {
        return instance.bits = value;
    }

    public static long setValue(LongIntMessage instance, long value) {
        return instance.value = value;
    }

    public static int setCount(LongIntMessage instance, int value) {
        return instance.count = value;
    }



    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // bits stays 0, so both has methods return false on the default instance even though its
        // fields are 0.
        defaultInstance = new LongIntMessage();
        defaultInstance.value = 0L;
        defaultInstance.count = 0;
    }
}

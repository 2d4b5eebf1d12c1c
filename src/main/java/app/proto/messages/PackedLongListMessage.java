/*
 * Holds an optional long in field 1 and a repeated list of longs in field 2. In the message, bits
 * uses only 0x1 (for value). In the Builder, bit 0x2 marks that values is a list the builder owns.
 * mergeFrom can adopt another message's list without copying it, ensureValuesMutable copies that
 * list before the first write, and buildPartial wraps it as unmodifiable for the message and
 * clears 0x2. Parsing accepts field 2 both as single tagged elements and as a length-delimited
 * run. The size and writeTo methods both treat the list as one tagged element per entry.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PackedLongListMessage extends f_2 {

    private int bits;
    private long value;
    /**
     * buildPartial sets this to the builder's list, and the default instance gets an empty list.
     */
    private List<Long> values;
    private int memoizedIsInitialized;
    private int memoizedSerializedSize;

    public PackedLongListMessage(Builder builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public PackedLongListMessage(Builder builder, byte unused) {
        this(builder);
    }

    public PackedLongListMessage() {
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

    public final i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * The list has no presence bit, so all of its elements count. For example, two elements whose
     * d_2.s sizes are 1 and 3 add 4 data bytes plus 2 tag bytes, and value adds d_2.r(1, value)
     * only when 0x1 is set. The sum is cached after the first call.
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
        {
            int dataSize = 0;
            for (int i = 0; i < values.size(); i++) {
                dataSize += d_2.s(values.get(i));
            }
            size += dataSize;
            // one tag byte per repeated element
            size += 1 * values.size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is checked, so the result is always true once cached as 1.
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
        getSerializedSize();
        if ((bits & 0x00000001) == 0x00000001) {
            output.S(1, value);
        }
        // Writes each element separately with field number 2, matching the per-element tag bytes
        // counted in getSerializedSize.
        for (int i = 0; i < values.size(); i++) {
            output.S(2, values.get(i));
        }
    }

    public static final class Builder extends f_2.b {
        public static Builder create() {
            return new Builder();
        }

        /**
         * Returns buildPartial, so this builder's list is frozen and no isInitialized check runs.
         */
        public final i_2 N() {
            return buildPartial();
        }

        public final i_2.a a(c_2 input, e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        public final a_2 d(c_2 input, e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }


        public int bits;
        public long value;
        /**
         * Starts as the shared empty list, and ensureValuesMutable swaps in an ArrayList before
         * the first add.
         */
        public List<Long> values = Collections.emptyList();


        public final Builder setValue(long value) {
            bits |= 0x00000001;
            this.value = value;
            return this;
        }

        public final Builder mergeFrom(PackedLongListMessage other) {
            if (other == PackedLongListMessage.getDefaultInstance()) {
                return this;
            }
            if (other.hasValue()) {
                setValue(other.getValue());
            }
            // An empty other list changes nothing. If the builder's list is empty, it takes the
            // other list object as it is and clears 0x2, so a later add copies it rather than
            // changing the other message. Otherwise the elements are appended to a builder-owned
            // copy.
            if (!PackedLongListMessage.getValues(other).isEmpty()) {
                if (values.isEmpty()) {
                    values = PackedLongListMessage.getValues(other);
                    bits = (bits & ~0x00000002);
                } else {
                    ensureValuesMutable();
                    values.addAll(PackedLongListMessage.getValues(other));
                }
            }
            return this;
        }

        public final Builder mergeFromStream(c_2 input, e_2 extensionRegistry) throws IOException {
            while (true) {
                // Tag 8 is field 1 and tag 16 is field 2 as a single element. Tag 18 is field 2
                // with wire type 2, a length-prefixed run. A tag of 0 or a false result from i
                // ends the loop.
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
                        ensureValuesMutable();
                        values.add(input.t());
                        break;
                    }
                    case 18: {
                        // packed form of field 2
                        final int length = input.f(input.p());
                        // Keeps the value f returned and gives it back to e after the loop, which
                        // adds elements while b() stays positive. ensureValuesMutable is called on
                        // each pass but copies only the first time.
                        while (input.b() > 0) {
                            ensureValuesMutable();
                            values.add(input.t());
                        }
                        input.e(length);
                        break;
                    }
                }
            }
        }

        /**
         * Ensures the builder owns its list before a_2.b appends, so a list adopted from another
         * message is never changed.
         */
        public final Builder addAllValues(Iterable<? extends Long> values) {
            ensureValuesMutable();
            a_2.b(values, this.values);
            return this;
        }

        // bit 2 marks that the list is a private, mutable copy
        public final void ensureValuesMutable() {
            if ((bits & 0x00000002) != 0x00000002) {
                values = new ArrayList<Long>(values);
                bits |= 0x00000002;
            }
        }

        /**
         * Because isInitialized always returns true, build returns the buildPartial result.
         */
        public final PackedLongListMessage build() {
            final PackedLongListMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw a_2.h(result);
            }
            return result;
        }

        public final PackedLongListMessage buildPartial() {
            final PackedLongListMessage result = new PackedLongListMessage(this, (byte) 0);
            int from_bitField = bits;
            int to_bitField = 0;
            if ((from_bitField & 0x00000001) == 0x00000001) {
                to_bitField |= 0x00000001;
            }
            PackedLongListMessage.setValue(result, value);
            // Only a builder-owned list is wrapped. The builder keeps the wrapper with 0x2
            // cleared, so the builder and the result share one read-only list until the builder
            // next writes, which copies it first. to_bitField never gets 0x2.
            if ((bits & 0x00000002) == 0x00000002) {
                values = Collections.unmodifiableList(values);
                bits = (bits & ~0x00000002);
            }
            setValues(result, values);
            setBits(result, to_bitField);
            return result;
        }

        public final Builder copy() {
            // buildPartial freezes this builder's list, so the original and the copy start from
            // the same read-only list and each copies it before changing it.
            return create().mergeFrom(buildPartial());
        }
    }


    public static Builder builderFrom(PackedLongListMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static PackedLongListMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static final PackedLongListMessage defaultInstance;

    public static int setBits(PackedLongListMessage instance, int value) {
        return instance.bits = value;
    }

    public static long setValue(PackedLongListMessage instance, long value) {
        return instance.value = value;
    }

    /**
     * These static accessors reach private fields for Builder. getValues returns the message's own
     * list object, not a copy.
     */
    public static List setValues(PackedLongListMessage instance, List values) {
        return instance.values = values;
    }

    public static List getValues(PackedLongListMessage instance) {
        return instance.values;
    }


    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // bits stays 0, so hasValue is false and values is empty.
        defaultInstance = new PackedLongListMessage();
        defaultInstance.value = 0L;
        defaultInstance.values = Collections.emptyList();
    }
}

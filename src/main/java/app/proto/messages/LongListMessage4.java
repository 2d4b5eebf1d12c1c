/*
 * Holds an optional long in field 1 and a repeated list of longs in field 2. In the message, bits
 * uses only 0x1 (for value). In the Builder, bit 0x2 instead tracks whether values is a list the
 * builder owns. A builder can adopt another message's list without copying it, and
 * ensureValuesMutable copies that list on the first write. buildPartial wraps the list as
 * unmodifiable, gives it to the message and clears 0x2, so the builder copies again before any
 * later change. Parsing accepts field 2 either one element per tag or as a length-delimited run,
 * while writeTo always emits one tagged element at a time.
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

public final class LongListMessage4 extends f_2 {

    private int bits;
    private long value;
    /**
     * buildPartial sets this to the builder's list, and the default instance gets an empty list.
     */
    private List<Long> values;
    private int memoizedIsInitialized;
    private int memoizedSerializedSize;

    public LongListMessage4(Builder builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public LongListMessage4(Builder builder, byte unused) {
        this(builder);
    }

    public LongListMessage4() {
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
     * With no presence bit for the list, every element counts. For example, three elements whose
     * d_2.s sizes are 1, 1 and 2 give 4 data bytes plus 3 tag bytes, and value adds d_2.r(1,
     * value) only when 0x1 is set.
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
        // Each element is written on its own with field number 2, which is the form the size loop
        // counts.
        for (int i = 0; i < values.size(); i++) {
            output.S(2, values.get(i));
        }
    }

    public static final class Builder extends f_2.b {
        public static Builder create() {
            return new Builder();
        }

        /**
         * Returns buildPartial, so no isInitialized check runs and this builder's list is frozen
         * as a side effect.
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
         * Starts as the shared empty list, and ensureValuesMutable replaces it before any add.
         */
        public List<Long> values = Collections.emptyList();


        public final Builder setValue(long value) {
            bits |= 0x00000001;
            this.value = value;
            return this;
        }

        public final Builder mergeFrom(LongListMessage4 other) {
            if (other == LongListMessage4.getDefaultInstance()) {
                return this;
            }
            if (other.hasValue()) {
                setValue(other.getValue());
            }
            // If the builder's list is empty, it adopts the other message's list as it is and
            // clears 0x2, so the next write copies the list instead of changing the other message.
            // Otherwise the other list is appended to a copy the builder owns.
            if (!LongListMessage4.getValues(other).isEmpty()) {
                if (values.isEmpty()) {
                    values = LongListMessage4.getValues(other);
                    bits = (bits & ~0x00000002);
                } else {
                    ensureValuesMutable();
                    values.addAll(LongListMessage4.getValues(other));
                }
            }
            return this;
        }

        public final Builder mergeFromStream(c_2 input, e_2 extensionRegistry) throws IOException {
            while (true) {
                // Tag 8 is field 1 and tag 16 is field 2 as a single element. Tag 18 is field 2
                // with wire type 2, a length-prefixed run of elements. A tag of 0 or a false
                // result from i ends the loop.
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
                        // The value returned by f is kept in length and passed to e once elements
                        // stop arriving, that is, once b() is no longer positive.
                        // ensureValuesMutable runs on every pass but copies only the first time.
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
         * Makes the list builder-owned first, so the append done by a_2.b never touches a list
         * shared with a message.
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
         * isInitialized always returns true here, so build returns the buildPartial result.
         */
        public final LongListMessage4 build() {
            final LongListMessage4 result = buildPartial();
            if (!result.isInitialized()) {
                throw a_2.h(result);
            }
            return result;
        }

        public final LongListMessage4 buildPartial() {
            final LongListMessage4 result = new LongListMessage4(this, (byte) 0);
            int from_bitField = bits;
            int to_bitField = 0;
            if ((from_bitField & 0x00000001) == 0x00000001) {
                to_bitField |= 0x00000001;
            }
            LongListMessage4.setValue(result, value);
            // Only a builder-owned list is wrapped. The builder keeps the wrapper and clears 0x2,
            // so the result and the builder share one read-only list until the builder's next
            // write copies it. The result's bits never carry 0x2.
            if ((bits & 0x00000002) == 0x00000002) {
                values = Collections.unmodifiableList(values);
                bits = (bits & ~0x00000002);
            }
            setValues(result, values);
            setBits(result, to_bitField);
            return result;
        }

        public final Builder copy() {
            // Because buildPartial freezes this builder's list first, both builders afterwards
            // start from the same read-only list and each copies it before writing.
            return create().mergeFrom(buildPartial());
        }
    }


    public static Builder builderFrom(LongListMessage4 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static LongListMessage4 getDefaultInstance() {
        return defaultInstance;
    }

    public static final LongListMessage4 defaultInstance;

    public static int setBits(LongListMessage4 instance, int value) {
        return instance.bits = value;
    }

    public static long setValue(LongListMessage4 instance, long value) {
        return instance.value = value;
    }

    /**
     * These static accessors reach the private fields for Builder. getValues hands back the
     * message's own list object.
     */
    public static List setValues(LongListMessage4 instance, List values) {
        return instance.values = values;
    }

    public static List getValues(LongListMessage4 instance) {
        return instance.values;
    }


    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // bits stays 0, so hasValue is false and the list is empty.
        defaultInstance = new LongListMessage4();
        defaultInstance.value = 0L;
        defaultInstance.values = Collections.emptyList();
    }
}

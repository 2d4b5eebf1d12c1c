/*
 * Immutable message with an optional long timestamp (field 1) and a repeated long list (field 2),
 * plus a Builder that sets, merges or reads them from a tagged stream. Timestamp presence is bit
 * 0x1 of bitField0 in both the message and the builder. The builder also uses bit 0x2 to mark that
 * its list is its own ArrayList, and buildPartial never copies that bit into the message. Lists
 * are shared by reference between builders and built messages and are copied only before an add.
 * getSerializedSize caches its total, and writeTo calls it before writing the timestamp, when
 * present, and then each element.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LongListMessage5 extends g.b.f.a.b.f_2 {

    /**
     * Used by mergeFrom as an identity shortcut and by getDefaultInstanceForType; its timestamp
     * bit is clear.
     */
    public static final LongListMessage5 defaultInstance;
    static {
        LongListMessage5 instance = new LongListMessage5();
        defaultInstance = instance;
        instance.timestamp = 0L;
        // Must be set here because the no-arg constructor leaves values null.
        instance.values = Collections.emptyList();
    }

    /**
     * In the message only bit 0x1 is ever set, copied from the builder by buildPartial.
     */
    private int bitField0;
    private long timestamp;
    public final boolean hasTimestamp() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public final long getTimestamp() {
        // Returns the stored value whether or not hasTimestamp is true; check hasTimestamp to tell
        // an explicit 0 from an absent field.
        return timestamp;
    }


    private List<Long> values;

    public LongListMessage5() {
    }

    public LongListMessage5(Builder builder) {
        super(builder);
    }

    /**
     * The byte argument is ignored; it only selects the overload used by buildPartial.
     */
    public LongListMessage5(Builder builder, byte unused) {
        this(builder);
    }

    public static LongListMessage5 getDefaultInstance() {
        return defaultInstance;
    }

    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // There is nothing to check, so every call caches 1 and returns true.
        final int isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        // Fills memoizedSerializedSize before writing; the returned size is discarded.
        getSerializedSize();
        // Field 1 goes out only when its presence bit is set, so an explicit timestamp of 0 is
        // written while an unset one is not.
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.S(1, timestamp);
        }
        // Each element is passed to output.S with field number 2, in list order.
        for (int i = 0; i < values.size(); i++) {
            output.S(2, values.get(i));
        }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
        final int size;
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }

        // Example with timestamp set and values [a, b, c]: size = r(1, timestamp) + s(a) + s(b) +
        // s(c) + 3, the 3 being one tag byte per element.
        int dataSize = 0;
        for (int i = 0; i < values.size(); i++) {
            dataSize += g.b.f.a.b.d_2
                    .s(values.get(i));
        }
        size = ((bitField0 & 0x00000001) == 0x00000001
                ? g.b.f.a.b.d_2.r(1, timestamp) + 0 : 0)
                + dataSize
                // One tag byte per element.
                + 1 * values.size();
        // The fields are not changed by any method here after build, so the cached value stays
        // valid.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() { return Builder.create(); }
    public static Builder newBuilderFrom(LongListMessage5 prototype) {
        return Builder.create().mergeFrom(prototype);
    }
    @Override
    public final g.b.f.a.b.i_2.a toBuilder() { return Builder.create().mergeFrom(this); }
    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() { return defaultInstance; }

    public static final class Builder extends g.b.f.a.b.f_2.b {
        /**
         * Bit 0x1 marks timestamp as set; bit 0x2 marks values as a builder-owned ArrayList.
         */
        public int bitField0;

        public long timestamp;

        /**
         * Sets the presence bit even for 0, so an explicit zero survives buildPartial and writeTo.
         */
        public final Builder setTimestamp(long value) {
            bitField0 |= 0x00000001;
            this.timestamp = value;
            return this;
        }

        /**
         * Starts as the shared immutable empty list with bit 0x2 clear, so the first add copies
         * it.
         */
        public List<Long> values = Collections.emptyList();

        /**
         * The parameter shadows the field, hence this.values; the list is made builder-owned
         * before it reaches the helper, so the helper never gets the shared or unmodifiable list.
         */
        public final Builder addAllValues(Iterable<? extends Long> values) {
            ensureValuesIsMutable();
            g.b.f.a.b.a.a_2.b(values, this.values);
            return this;
        }

        public static Builder create() {
            return new Builder();
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }

        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        public final Builder copy() {
            // Round-trips through a built message; the new builder then shares the list and copies
            // it on its next add.
            return create().mergeFrom(buildPartial());
        }

        /**
         * Same as buildPartial plus the isInitialized check, which this message always passes.
         */
        public final LongListMessage5 build() {
            LongListMessage5 result = buildPartial();
            if (!result.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(result);
            }
            return result;
        }

        public final LongListMessage5 buildPartial() {
            LongListMessage5 result = new LongListMessage5(this, (byte) 0);
            // Only bit 0x1 is carried to the message; bit 0x2 is ownership state that exists only
            // in the builder.
            int from_bitField0 = bitField0;
            int to_bitField0 = 0;
            if (((from_bitField0 & 0x00000001) == 0x00000001)) {
                to_bitField0 |= 0x00000001;
            }
            result.timestamp = timestamp;
            // Hands the owned list to the message wrapped unmodifiable and drops ownership, so a
            // later add here copies first and the message's list stays as built.
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                values = Collections.unmodifiableList(values);
                bitField0 = (bitField0 & ~0x00000002);
            }
            result.values = values;
            result.bitField0 = to_bitField0;
            return result;
        }

        public final Builder mergeFrom(LongListMessage5 other) {
            if (other == LongListMessage5.getDefaultInstance()) return this;
            // A present timestamp in other overwrites this builder's value, even one already set.
            if (other.hasTimestamp()) {
                setTimestamp(other.getTimestamp());
            }
            if (!other.values.isEmpty()) {
                // An empty local list takes other's list by reference; clearing bit 0x2 forces a
                // copy before any later add.
                if (this.values.isEmpty()) {
                    this.values = other.values;
                    bitField0 = (bitField0 & ~0x00000002);
                } else {
                    // Otherwise other's elements are appended after the existing ones.
                    ensureValuesIsMutable();
                    this.values.addAll(other.values);
                }

            }
            return this;
        }

        public final Builder mergeFrom(
                g.b.f.a.b.c_2 input,
                g.b.f.a.b.e_2 extensionRegistry)
                throws IOException {

            // Reads tags until a zero tag, or until the inherited i returns false for a tag not
            // handled below.
            while (true) {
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
                    // Tag 8 is field 1 with wire type 0; a repeated occurrence overwrites the
                    // earlier timestamp.
                    case 8: {
                        this.bitField0 |= 0x00000001;
                        this.timestamp = input.t();
                        break;
                    }
                    // Tag 16 is field 2 with one value per tag; tag 18 below is the same field in
                    // length-delimited packed form.
                    case 16: {
                        ensureValuesIsMutable();
                        this.values.add(input.t());
                        break;
                    }
                    case 18: {
                        // Packed form of field 2.
                        int length = input.p();
                        // The value f returns is passed to e after the loop, so the two calls must
                        // stay paired.
                        int limit = input.f(length);
                        while(input.b() > 0) {
                            long value = input.t();
                            // Inside the loop, so an empty packed run leaves a shared list
                            // uncopied.
                            ensureValuesIsMutable();
                            this.values.add(value);
                        }
                        input.e(limit);
                        break;
                    }
                }
            }
        }

        // Inner helper methods
        public final void ensureValuesIsMutable() {
            // Copies only while bit 0x2 is clear; after that, adds go straight to the owned list
            // until buildPartial or mergeFrom clears the bit.
            if ((bitField0 & 0x00000002) != 0x00000002) {
                values = new ArrayList<Long>(values);
                bitField0 |= 0x00000002;
            }
        }
    }


}

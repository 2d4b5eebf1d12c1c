/*
 * Wraps one optional long in field 1, marked by bit 0x1, with a Builder that sets it directly,
 * copies it from another SignedLong or reads it from an input stream. The layout matches
 * PlainLong, but the value is written with output.S, sized with d_2.r and read with input.t. build
 * adds an isInitialized check to buildPartial, and the message caches both that check and its
 * size.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public  final class SignedLong extends g.b.f.a.b.f_2 {
    public SignedLong(Builder builder) {
        super(builder);
    }
    public SignedLong() {
        value_ = 0L;
    }
    // bit 0x1: value_ is set
    private int bits_;
    private long value_;

    public final boolean hasValue() {
        return ((bits_ & 0x00000001) == 0x00000001);
    }

    public final long getValue() {
        return value_;
    }

    // -1 until first computed
    private int memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
        // Returns true on every call; the first call stores 1 in the cache.
        int isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @java.lang.Override
    public final void writeTo(g.b.f.a.b.d_2 output)
            throws IOException {
        // Runs for the side effect of caching the size; the result is dropped.
        getSerializedSize();
        if (((bits_ & 0x00000001) == 0x00000001)) {
            // Kept in step with d_2.r in getSerializedSize, which sizes the same field 1 with the
            // same value, so the cached size tracks what is written here.
            output.S(1, value_);
        }
    }

    // -1 until first computed
    private int memoizedSize = -1;
    @java.lang.Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        // Computed once; value_ and bits_ are private and set only by the constructor and
        // buildPartial. An unset value gives a cached 0.
        if (size != -1) return size;


        size = 0;
        if (((bits_ & 0x00000001) == 0x00000001)) {
            size += g.b.f.a.b.d_2
                    .r(1, value_);
        }
        memoizedSize = size;
        return size;
    }

    @java.lang.Override
    public final Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Builder newBuilder() { return Builder.newBuilder(); }
    @java.lang.Override
    public final g.b.f.a.b.i_2.a newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SignedLong prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public final g.b.f.a.b.i_2.a toBuilder() { return newBuilder(this); }

    public static final class Builder extends
            g.b.f.a.b.f_2.b {

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Because isInitialized is true for this class, build returns the buildPartial result
         * unchanged.
         */
        public final SignedLong build() {
            SignedLong result = buildPartial();
            if (!result.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(result);
            }
            return result;
        }

        /**
         * Copies value_ in every case but sets bit 0x1 on the result only if the builder had it.
         */
        public final SignedLong buildPartial() {
            SignedLong result = new SignedLong(this);
            int from_bits = bits_;
            int to_bits = 0;
            if (((from_bits & 0x00000001) == 0x00000001)) {
                to_bits |= 0x00000001;
            }
            result.value_ = value_;
            result.bits_ = to_bits;
            return result;
        }

        @java.lang.Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }

        @java.lang.Override
        public final g.b.f.a.b.i_2.a a(
                g.b.f.a.b.c_2 input,
                g.b.f.a.b.e_2 extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        @java.lang.Override
        public final g.b.f.a.b.a.a_2 d(
                g.b.f.a.b.c_2 input,
                g.b.f.a.b.e_2 extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        @java.lang.Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        public final Builder copy() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public final Builder mergeFrom(SignedLong other) {
            // Skips only the exact default object; the value is copied through setValue when other
            // has it, and otherwise the builder's value and bit are kept.
            if (other == SignedLong.getDefaultInstance()) return this;
            if (other.hasValue()) {
                setValue(other.getValue());
            }
            return this;
        }

        // reads tags until 0; tag 8 is field 1, others go to i(...)
        public final Builder mergeFrom(
                g.b.f.a.b.c_2 input,
                g.b.f.a.b.e_2 extensionRegistry)
                throws IOException {
            // Each tag 8 replaces value_ through input.t, so with two such tags the second wins; 0
            // ends the loop, and other tags go to i, whose false result stops reading early.
            while (true) {
                int tag = input.r();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!i(input, extensionRegistry, tag)) {
                        return this;
                    }
                    continue;
                }
                bits_ |= 0x00000001;
                value_ = input.t();
            }
        }
        /**
         * Bit 0x1 means value_ was set, by setValue or by the stream; buildPartial passes it on.
         */
        public int bits_;

        public long value_ ;

        /**
         * Sets the bit together with the value, so even 0 counts as present: setValue(0) makes
         * hasValue true on the built message.
         */
        public final Builder setValue(long value) {
            bits_ |= 0x00000001;
            value_ = value;
            return this;
        }
    }

    public static final SignedLong DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SignedLong();
    }

    public static SignedLong getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

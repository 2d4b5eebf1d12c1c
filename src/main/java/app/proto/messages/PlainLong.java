/*
 * Wraps one optional long (field 1) with a has-bit, plus a Builder that sets it directly, copies
 * it from another PlainLong or reads it from an input stream. writeTo emits the value only when
 * bit 0x1 is set, after getSerializedSize has summed the same field and cached it. buildPartial
 * copies the builder's value and bit into a new instance, and build wraps it with an isInitialized
 * check.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public  final class PlainLong extends g.b.f.a.b.f_2 {
    public PlainLong(Builder builder) {
        super(builder);
    }
    public PlainLong() {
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
        // No condition can fail here, so every call returns true, and the first call caches 1.
        int isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @java.lang.Override
    public final void writeTo(g.b.f.a.b.d_2 output)
            throws IOException {
        // Called for its side effect of filling memoizedSize; the returned number is unused.
        getSerializedSize();
        if (((bits_ & 0x00000001) == 0x00000001)) {
            output.F(1, value_);
        }
    }

    // -1 until first computed
    private int memoizedSize = -1;
    @java.lang.Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        // The first result is reused; value_ and bits_ are private and assigned only in the
        // constructor and buildPartial, so it stays current. With no value set the cached size is
        // 0.
        if (size != -1) return size;


        size = 0;
        if (((bits_ & 0x00000001) == 0x00000001)) {
            size += g.b.f.a.b.d_2
                    .h(1, value_);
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
    public static Builder newBuilder(PlainLong prototype) {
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
         * Runs buildPartial, then the isInitialized check, which is true for this class, so the
         * built instance is returned.
         */
        public final PlainLong build() {
            PlainLong result = buildPartial();
            if (!result.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(result);
            }
            return result;
        }

        /**
         * value_ is copied even when unset, so a builder never given a value yields 0 with
         * hasValue false.
         */
        public final PlainLong buildPartial() {
            PlainLong result = new PlainLong(this);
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

        /**
         * Takes a snapshot through buildPartial and merges it into a new builder, so the copy's
         * value and bit come from that snapshot.
         */
        public final Builder copy() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public final Builder mergeFrom(PlainLong other) {
            // Identity check only: the default object is skipped, and any other instance without a
            // value also leaves the builder unchanged, since setValue runs only when hasValue is
            // true.
            if (other == PlainLong.getDefaultInstance()) return this;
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
            // Stops on a 0 read or when i returns false. A repeated tag 8 overwrites value_, so
            // the last occurrence wins, and a value set earlier is kept if the stream carries
            // none.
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
                value_ = input.j();
            }
        }
        /**
         * Only bit 0x1 is used; setValue and the stream merge set it, and buildPartial copies it
         * to the message.
         */
        public int bits_;

        public long value_ ;

        public final Builder setValue(long value) {
            bits_ |= 0x00000001;
            value_ = value;
            return this;
        }
    }

    public static final PlainLong DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PlainLong();
    }

    public static PlainLong getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

/*
 * Holds three optional numbers, a long in field 1 and ints in fields 2 and 3, each with its own
 * bit in bits_, plus a Builder that fills them from another Sample4 or from an input stream.
 * buildPartial carries the three values and their bits into a new instance. writeTo emits only the
 * set fields in field order, and getSerializedSize sums the same fields once and caches the total.
 * The long field uses the F, h and j calls seen in PlainLong; the ints use D, f and i.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public  final class Sample4 extends g.b.f.a.b.f_2 {
    public Sample4(Builder builder) {
        super(builder);
    }
    public Sample4() {
        value_ = 0L;
        count_ = 0;
        size_ = 0;
    }
    // bits 0x1, 0x2, 0x4: value_, count_, size_ are set
    private int bits_;
    private long value_;

    public final boolean hasValue() {
        return ((bits_ & 0x00000001) == 0x00000001);
    }

    public final long getValue() {
        return value_;
    }

    private int count_;

    public final boolean hasCount() {
        return ((bits_ & 0x00000002) == 0x00000002);
    }

    public final int getCount() {
        return count_;
    }

    private int size_;

    public final boolean hasSize() {
        return ((bits_ & 0x00000004) == 0x00000004);
    }

    public final int getSize() {
        return size_;
    }

    // -1 until first computed
    private int memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
        // Nothing here can produce a false result, so every call returns true, and the first call
        // stores 1.
        int isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @java.lang.Override
    public final void writeTo(g.b.f.a.b.d_2 output)
            throws IOException {
        // Fills memoizedSize before writing; the value itself is not used here.
        getSerializedSize();
        // Example: bits_ of 0x5 writes field 1, then field 3, and skips count_.
        if (((bits_ & 0x00000001) == 0x00000001)) {
            output.F(1, value_);
        }
        if (((bits_ & 0x00000002) == 0x00000002)) {
            output.D(2, count_);
        }
        if (((bits_ & 0x00000004) == 0x00000004)) {
            output.D(3, size_);
        }
    }

    // -1 until first computed
    private int memoizedSize = -1;
    @java.lang.Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        // The first computed total is reused; the fields are private and assigned only by the
        // constructor and buildPartial, so it cannot go stale after the instance is handed out.
        if (size != -1) return size;


        size = 0;
        if (((bits_ & 0x00000001) == 0x00000001)) {
            size += g.b.f.a.b.d_2
                    .h(1, value_);
        }
        if (((bits_ & 0x00000002) == 0x00000002)) {
            size += g.b.f.a.b.d_2
                    .f(2, count_);
        }
        if (((bits_ & 0x00000004) == 0x00000004)) {
            size += g.b.f.a.b.d_2
                    .f(3, size_);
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
    public static Builder newBuilder(Sample4 prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public final g.b.f.a.b.i_2.a toBuilder() { return newBuilder(this); }

    public static final class Builder extends
            g.b.f.a.b.f_2.b {

        public static Builder newBuilder() {
            return new Builder();
        }

        public final Sample4 buildPartial() {
            Sample4 result = new Sample4(this);
            int from_bits = bits_;
            // Each bit is carried over on its own; values are copied whether set or not, and unset
            // ones keep the builder's default of 0.
            int to_bits = 0;
            if (((from_bits & 0x00000001) == 0x00000001)) {
                to_bits |= 0x00000001;
            }
            result.value_ = value_;
            if (((from_bits & 0x00000002) == 0x00000002)) {
                to_bits |= 0x00000002;
            }
            result.count_ = count_;
            if (((from_bits & 0x00000004) == 0x00000004)) {
                to_bits |= 0x00000004;
            }
            result.size_ = size_;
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
         * Snapshot, then merge: the new builder receives only the fields whose bits are set in
         * this one.
         */
        public final Builder copy() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public final Builder mergeFrom(Sample4 other) {
            // Each set field of other overwrites the builder's copy; unset ones keep theirs.
            // Example: a builder with count 5 (0x2) merged with value 9 and size 3 (0x5) ends with
            // bits 0x7 and count still 5.
            if (other == Sample4.getDefaultInstance()) return this;
            if (other.hasValue()) {
                long value = other.getValue();
                bits_ |= 0x00000001;
                value_ = value;
            }
            if (other.hasCount()) {
                int count = other.getCount();
                bits_ |= 0x00000002;
                count_ = count;
            }
            if (other.hasSize()) {
                int size = other.getSize();
                bits_ |= 0x00000004;
                size_ = size;
            }
            return this;
        }

        // reads tags until 0; tags 8, 16, 24 are fields 1, 2, 3, others go to i(...)
        public final Builder mergeFrom(
                g.b.f.a.b.c_2 input,
                g.b.f.a.b.e_2 extensionRegistry)
                throws IOException {
            // Tags 8, 16 and 24 are field numbers 1, 2 and 3 times eight; the chain tests 8 first,
            // then 16, then 24, and sends anything else to i. A repeated tag overwrites its field,
            // so the last value wins.
            while (true) {
                int tag = input.r();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            // When i returns false, reading ends and the builder keeps the fields
                            // read so far.
                            if (!i(input, extensionRegistry, tag)) {
                                return this;
                            }
                            continue;
                        }
                        bits_ |= 0x00000004;
                        size_ = input.i();
                        continue;
                    }
                    bits_ |= 0x00000002;
                    count_ = input.i();
                    continue;
                }
                bits_ |= 0x00000001;
                value_ = input.j();
            }
        }
        /**
         * Bits 0x1, 0x2 and 0x4 mark value_, count_ and size_ as set; buildPartial copies each bit
         * to the message.
         */
        public int bits_;

        public long value_ ;

        public int count_ ;

        public int size_ ;
    }

    /**
     * Built by the no-arg constructor with every bit clear; mergeFrom skips this exact object.
     */
    public static final Sample4 DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Sample4();
    }

    public static Sample4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

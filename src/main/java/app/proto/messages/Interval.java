/*
 * Builds and serializes a two-field message: start (field 1) and end (field 2), both longs, each
 * tracked by a presence bit in flags, plus the IntervalBuilder that assembles it. Values enter the
 * builder through setStart, mergeFrom(Interval) or mergeFromStream. buildPartial, or build, then
 * copies the values and bits into a new Interval, which has no setters of its own.
 * getSerializedSize sums the sizes of the present fields once and caches the total, and writeTo
 * emits the same fields in field-number order. The shared defaultInstance has no bits set and
 * stands for the empty message.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Interval extends g.b.f.a.b.f_2 {
    /**
     * Field 1 on the wire, tracked by bit 1 of flags; field 2, end, uses bit 2.
     */
    private long start;
    private long end;
    // bit set of the fields that were set
    private int flags;
    // memoized serialized size, -1 until computed
    private int cachedSize;
    // memoized isInitialized result, -1 until computed
    private int initializedFlag;

    public static Interval getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    public static IntervalBuilder newBuilder() {
        return IntervalBuilder.newInstance();
    }

    public static IntervalBuilder newBuilder(Interval prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return IntervalBuilder.newInstance();
    }

    /**
     * Despite its name, this tests bit 1, the presence bit of start, and mergeFrom relies on it to
     * decide whether start is copied.
     */
    public final boolean hasFlags() {
        return (flags & 1) == 1;
    }

    public final long getStart() {
        return start;
    }

    public final boolean hasEnd() {
        return (flags & 2) == 2;
    }

    public final long getEnd() {
        return end;
    }

    public Interval(IntervalBuilder builder) {
        super(builder);
        cachedSize = -1;
        initializedFlag = -1;
    }

    public Interval(IntervalBuilder builder, byte marker) {
        this(builder);
    }

    public Interval() {
        cachedSize = -1;
        initializedFlag = -1;
    }

    /**
     * Created with the no-arg constructor, so flags is 0: hasFlags and hasEnd are false and
     * getSerializedSize yields 0.
     */
    public static final Interval defaultInstance;

    static {
        defaultInstance = new Interval();
        defaultInstance.start = 0L;
        defaultInstance.end = 0L;
    }

    @Override
    public final boolean isInitialized() {
        // initializedFlag only ever holds -1 or 1, so the byte cast keeps its value. The first
        // call stores 1, and every call returns true because no field check follows.
        byte isInitialized = (byte) initializedFlag;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        initializedFlag = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        // A real size is never negative, so -1 cannot be mistaken for a result. A message with no
        // bits set caches 0. The cache stays valid because a message's fields are not written
        // again after buildPartial returns.
        int size = cachedSize;
        if (size != -1) return size;
        size = 0;
        if ((flags & 1) == 1) {
            // Assigns instead of adding because size is still 0 at this point.
            size = 0 + g.b.f.a.b.d_2.h(1, start);
        }
        if ((flags & 2) == 2) {
            size += g.b.f.a.b.d_2.h(2, end);
        }
        cachedSize = size;
        return size;
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        // The return value is discarded; the call only leaves cachedSize filled before any field
        // is written, with the same bits deciding what is written as what was counted.
        getSerializedSize();
        if ((flags & 1) == 1) {
            output.F(1, start);
        }
        if ((flags & 2) == 2) {
            output.F(2, end);
        }
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static final class IntervalBuilder extends g.b.f.a.b.f_2.b {
        public long start;
        public long end;
        public int flags;

        /**
         * a and d both forward to mergeFromStream, so both inherited entry points parse
         * identically.
         */
        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        public static IntervalBuilder newInstance() {
            return new IntervalBuilder();
        }

        public final IntervalBuilder setStart(long value) {
            flags |= 1;
            start = value;
            return this;
        }

        /**
         * Copies only the fields whose bit is set in message; an unset field leaves the builder's
         * value and bit alone. Example: a message with only end = 5 keeps the builder's start and
         * sets end to 5 and bit 2. The default instance is detected by identity and returns at
         * once.
         */
        public final IntervalBuilder mergeFrom(Interval message) {
            if (message == Interval.getDefaultInstance()) {
                return this;
            }
            if (message.hasFlags()) {
                setStart(message.getStart());
            }
            if (message.hasEnd()) {
                long endValue = message.getEnd();
                flags |= 2;
                end = endValue;
            }
            return this;
        }

        public final IntervalBuilder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            while (true) {
                // Tag 0 ends the input. Tag 8 is field 1 shifted left three bits with wire type 0
                // (start), and tag 16 is field 2 (end). A repeated tag overwrites the earlier
                // value. Any other tag goes to the inherited i, and a false result stops the loop.
                int tag = input.r();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    flags |= 1;
                    start = input.j();
                } else if (tag == 16) {
                    flags |= 2;
                    end = input.j();
                } else {
                    if (!i(input, extensionRegistry, tag)) break;
                }
            }
            return this;
        }

        public final Interval build() {
            Interval result = buildPartial();
            if (!result.isInitialized()) throw g.b.f.a.b.a.a_2.h(result);
            return result;
        }

        public final Interval buildPartial() {
            // Values are copied whether or not their bit is set; only the bits gathered into the
            // new flags decide what getSerializedSize, writeTo and mergeFrom treat as present.
            Interval result = new Interval(this, (byte) 0);
            int conditions = 0;
            if ((flags & 1) == 1) conditions |= 1;
            result.start = start;
            if ((flags & 2) == 2) conditions |= 2;
            result.end = end;
            result.flags = conditions;
            return result;
        }

        /**
         * Round-trips through buildPartial and mergeFrom, so the new builder receives only fields
         * whose bits are set. A value assigned to the public fields without its bit is not carried
         * over.
         */
        public final IntervalBuilder copy() {
            IntervalBuilder builder = new IntervalBuilder();
            builder.mergeFrom(buildPartial());
            return builder;
        }
    }
}

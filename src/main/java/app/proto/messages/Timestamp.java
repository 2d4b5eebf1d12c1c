/*
 * Builds and serializes a one-field message: seconds, a long in field 1 with presence bit 1, plus
 * the TimestampBuilder that assembles it. The builder takes seconds from setSeconds, from another
 * Timestamp through mergeFrom, or from a stream through mergeFromStream. buildPartial or build
 * then copies the value and bit into a new Timestamp. getSerializedSize counts seconds only when
 * its bit is set and caches the total, so an unset message has size 0 and writeTo writes nothing.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Timestamp extends g.b.f.a.b.f_2 {
    /**
     * Field 1 on the wire; whether it counts as set is decided solely by bit 1 of presence, not by
     * its value.
     */
    private long seconds;
    // bit set of the fields that were set
    private int presence;
    // memoized serialized size, -1 until computed
    private int cachedSize;
    // memoized isInitialized result, -1 until computed
    private int initializedFlag;

    public static Timestamp getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    public static TimestampBuilder newBuilder() {
        return TimestampBuilder.newInstance();
    }

    public static TimestampBuilder newBuilder(Timestamp prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return TimestampBuilder.newInstance();
    }

    public final boolean hasSeconds() {
        return (presence & 1) == 1;
    }

    public final long getSeconds() {
        return seconds;
    }

    public Timestamp(TimestampBuilder builder) {
        super(builder);
        cachedSize = -1;
        initializedFlag = -1;
    }

    public Timestamp(TimestampBuilder builder, byte marker) {
        this(builder);
    }

    public Timestamp() {
        cachedSize = -1;
        initializedFlag = -1;
    }

    /**
     * presence is 0, so hasSeconds is false even though seconds is 0L.
     */
    public static final Timestamp defaultInstance;

    static {
        defaultInstance = new Timestamp();
        defaultInstance.seconds = 0L;
    }

    @Override
    public final boolean isInitialized() {
        // Stores 1 on the first call and returns true every time; build therefore never throws on
        // account of it.
        byte isInitialized = (byte) initializedFlag;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        initializedFlag = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        // A computed size is 0 or more, so -1 cannot clash. Example: with seconds set, the size is
        // h(1, seconds); without it, 0 is cached and returned on later calls.
        int size = cachedSize;
        if (size != -1) return size;
        size = 0;
        if ((presence & 1) == 1) {
            size = 0 + g.b.f.a.b.d_2.h(1, seconds);
        }
        cachedSize = size;
        return size;
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        // Fills the cache first; seconds is written only under the same bit that getSerializedSize
        // counted.
        getSerializedSize();
        if ((presence & 1) == 1) {
            output.F(1, seconds);
        }
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static final class TimestampBuilder extends g.b.f.a.b.f_2.b {
        public long seconds;
        public int presence;

        /**
         * a and d both forward to mergeFromStream, so either inherited parse entry gives the same
         * result.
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

        public static TimestampBuilder newInstance() {
            return new TimestampBuilder();
        }

        /**
         * Setting 0 still sets bit 1, so an explicit 0 is serialized while an untouched builder
         * writes nothing.
         */
        public final TimestampBuilder setSeconds(long value) {
            presence |= 1;
            seconds = value;
            return this;
        }

        /**
         * The default instance is matched by identity and skipped; otherwise seconds is copied
         * only when message has its bit, leaving the builder's value alone when it does not.
         */
        public final TimestampBuilder mergeFrom(Timestamp message) {
            if (message == Timestamp.getDefaultInstance()) {
                return this;
            }
            if (message.hasSeconds()) {
                setSeconds(message.getSeconds());
            }
            return this;
        }

        public final TimestampBuilder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            while (true) {
                // Tag 0 ends the input. Tag 8 is field 1 with wire type 0, read through input.j,
                // and a later occurrence overwrites an earlier one. Other tags go to the inherited
                // i, whose false result stops the loop.
                int tag = input.r();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    presence |= 1;
                    seconds = input.j();
                } else {
                    if (!i(input, extensionRegistry, tag)) break;
                }
            }
            return this;
        }

        public final Timestamp build() {
            // isInitialized is true for every Timestamp, so the result matches buildPartial.
            Timestamp result = buildPartial();
            if (!result.isInitialized()) throw g.b.f.a.b.a.a_2.h(result);
            return result;
        }

        public final Timestamp buildPartial() {
            // The value is copied even with bit 1 clear; only the rebuilt flag tells serialization
            // and mergeFrom whether it is present.
            Timestamp result = new Timestamp(this, (byte) 0);
            int flag = 0;
            if ((presence & 1) == 1) flag |= 1;
            result.seconds = seconds;
            result.presence = flag;
            return result;
        }

        /**
         * Round-trips through buildPartial and mergeFrom, so seconds reaches the new builder only
         * when bit 1 was set.
         */
        public final TimestampBuilder copy() {
            TimestampBuilder builder = new TimestampBuilder();
            builder.mergeFrom(buildPartial());
            return builder;
        }
    }
}

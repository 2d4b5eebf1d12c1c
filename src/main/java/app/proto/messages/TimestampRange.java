/*
 * Holds optional start and end longs as fields 1 and 2 and moves them between a builder, a built
 * message and a tagged stream. The builder sets each value together with its presence bit (bit 1
 * for start, bit 2 for end) through setStart, mergeFrom or mergeFromStream. buildPartial copies
 * the values and bits into a new message. getSerializedSize caches its total in memoizedSize, and
 * writeTo fills that cache first and then writes only the fields whose bit is set.
 */
package app.proto.messages;

import g.b.f.a.b.c_2;
import g.b.f.a.b.d_2;
import g.b.f.a.b.e_2;
import g.b.f.a.b.f_2;
import g.b.f.a.b.i_2;
import java.io.IOException;
import java.io.ObjectStreamException;

public final class TimestampRange extends f_2 {
    public static final TimestampRange defaultInstance = new TimestampRange();
    private int presenceBits;
    private long start;
    private long end;
    private int memoizedIsInitialized = -1;
    private int memoizedSize = -1;
    static {
        defaultInstance.start = 0L;
        // In the default message both values are 0 and no bits are set, so hasStart and hasEnd are
        // false.
        defaultInstance.end = 0L;
    }
    public TimestampRange() {
    }
    public TimestampRange(Builder builder) {
        super(builder);
    }
    public TimestampRange(Builder builder, byte b) {
        this(builder);
    }
    public static int setPresenceBits(TimestampRange timestampRange, int i) {
        timestampRange.presenceBits = i;
        return i;
    }
    public static long setStart(TimestampRange timestampRange, long j) {
        timestampRange.start = j;
        return j;
    }
    /**
     * Static counterpart of toBuilder: it returns a new builder with the message's set fields
     * merged in.
     */
    public static TimestampRange.Builder toBuilderFrom(TimestampRange timestampRange) {
        TimestampRange.Builder newBuilder = Builder.create();
        newBuilder.mergeFrom(timestampRange);
        return newBuilder;
    }
    public static TimestampRange getDefaultInstance() {
        return defaultInstance;
    }
    public static long setEnd(TimestampRange timestampRange, long j) {
        timestampRange.end = j;
        return j;
    }
    public static TimestampRange.Builder newBuilder() {
        return Builder.create();
    }
    public final boolean hasStart() {
        return (this.presenceBits & 1) == 1;
    }
    public final long getStart() {
        return this.start;
    }
    public final boolean hasEnd() {
        return (this.presenceBits & 2) == 2;
    }
    public final long getEnd() {
        return this.end;
    }
    @Override
    public final i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }
    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = this.presenceBits & 1;
        int i3 = 0;
        if (i2 == 1) {
            // Each set field adds its d_2.h term, so with only end set the size is h(2, end), and
            // with neither set it is 0.
            i3 = 0 + d_2.h(1, this.start);
        }
        if ((this.presenceBits & 2) == 2) {
            i3 += d_2.h(2, this.end);
        }
        this.memoizedSize = i3;
        return i3;
    }
    @Override
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i != -1) {
            return i == 1;
        }
        // No field is required, so the check always passes and 1 is cached.
        this.memoizedIsInitialized = 1;
        return true;
    }
    @Override
    public final i_2.a newBuilderForType() {
        return Builder.create();
    }
    @Override
    public final i_2.a toBuilder() {
        Builder newBuilder = Builder.create();
        newBuilder.mergeFrom(this);
        return newBuilder;
    }
    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    @Override
    public final void writeTo(d_2 codedOutputStreamMicro) throws IOException {
        // Fills memoizedSize before writing; the returned value is not used here.
        getSerializedSize();
        // start is written before end, in field order. A set 0 is still written, because the bit
        // decides and not the value.
        if ((this.presenceBits & 1) == 1) {
            codedOutputStreamMicro.F(1, this.start);
        }
        if ((this.presenceBits & 2) == 2) {
            codedOutputStreamMicro.F(2, this.end);
        }
    }
    public static final class Builder extends f_2.b {
        public int presenceBits;
        public long start;
        public long end;
        public static Builder create() {
            return new Builder();
        }
        @Override
        public final i_2 N() {
            // N returns buildPartial directly, without the isInitialized check that build makes.
            return buildPartial();
        }
        @Override
        public final i_2.a a(c_2 codedInputStreamMicro, e_2 extensionRegistry) throws IOException {
            mergeFromStream(codedInputStreamMicro, extensionRegistry);
            return this;
        }
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }
        @Override
        public final g.b.f.a.b.a.a_2 d(c_2 codedInputStreamMicro, e_2 extensionRegistry) throws IOException {
            mergeFromStream(codedInputStreamMicro, extensionRegistry);
            return this;
        }
        public final Builder setStart(long j) {
            this.presenceBits |= 1;
            this.start = j;
            return this;
        }
        public final Builder mergeFrom(TimestampRange timestampRange) {
            // The default instance is skipped by identity. Other messages copy only the fields
            // whose bits are set, so an unset end keeps the builder's current one.
            if (timestampRange == TimestampRange
            .getDefaultInstance()) {
                return this;
            }
            if (timestampRange.hasStart()) {
                setStart(timestampRange.getStart());
            }
            if (timestampRange.hasEnd()) {
                long end = timestampRange.getEnd();
                // end is written inline together with bit 2, the same effect that mergeFromStream
                // has for tag 16.
                this.presenceBits |= 2;
                this.end = end;
            }
            return this;
        }
        public final Builder mergeFromStream(c_2 codedInputStreamMicro, e_2 extensionRegistry) throws IOException {
            while (true) {
                // Tag 8 is field 1 and tag 16 is field 2, both with wire type 0 (2 << 3 | 0 = 16).
                // A repeated tag overwrites the earlier value, and 0 ends the input.
                int r = codedInputStreamMicro.r();
                if (r != 0) {
                    if (r != 8) {
                        if (r != 16) {
                            // Unknown tags go to the inherited i, and parsing stops when it
                            // returns false.
                            if (!i(codedInputStreamMicro, extensionRegistry, r)) {
                                break;
                            }
                        } else {
                            this.presenceBits |= 2;
                            this.end = codedInputStreamMicro.j();
                        }
                    } else {
                        this.presenceBits |= 1;
                        this.start = codedInputStreamMicro.j();
                    }
                } else {
                    return this;
                }
            }
            return this;
        }
        public final TimestampRange build() {
            TimestampRange buildPartial = buildPartial();
            // isInitialized always returns true, so build returns the message that buildPartial
            // made.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw h(buildPartial);
        }
        public final TimestampRange buildPartial() {
            int i = 0;
            TimestampRange timestampRange = new TimestampRange(this, (byte) 0);
            // Bits 1 and 2 carry over separately, so a builder with only end set yields a message
            // with bit 2 alone, and hasStart is false.
            int i2 = this.presenceBits;
            if ((i2 & 1) == 1) {
                i = 1;
            }
            TimestampRange.setStart(timestampRange, this.start);
            if ((i2 & 2) == 2) {
                i |= 2;
            }
            TimestampRange.setEnd(timestampRange, this.end);
            TimestampRange.setPresenceBits(timestampRange, i);
            return timestampRange;
        }
        public final Builder copy() {
            Builder create = create();
            // The new builder receives values and bits through a built message, so it shares no
            // state with this one.
            create.mergeFrom(buildPartial());
            return create;
        }
    }
}

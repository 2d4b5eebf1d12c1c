/*
 * Holds optional start and end longs as fields 1 and 2 and a repeated list of longs as field 3,
 * and moves them between a builder, a built message and a tagged stream. The builder gathers
 * values through setters, addAllValues, mergeFrom or mergeFromStream, and buildPartial copies them
 * into a new message, turning the value list into a read-only view. Bits 1 and 2 of presenceBits
 * mark start and end as set on both sides. Bit 4 exists only in the builder and means values is
 * its own ArrayList. getSerializedSize caches its total in memoizedSize, and writeTo fills that
 * cache first.
 */
package app.proto.messages;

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

public final class TimestampList extends f_2 {
    public static final TimestampList defaultInstance = new TimestampList();
    private int presenceBits;
    private long start;
    private long end;
    private List<Long> values;
    private int memoizedIsInitialized = -1;
    private int memoizedSize = -1;
    static {
        defaultInstance.start = 0L;
        defaultInstance.end = 0L;
        // The default message has an empty list, so merging it leaves a builder's values as they
        // are.
        defaultInstance.values = Collections.emptyList();
    }
    public TimestampList() {
    }
    public TimestampList(Builder builder) {
        super(builder);
    }
    public TimestampList(Builder builder, byte b) {
        this(builder);
    }
    public static int setPresenceBits(TimestampList timestampList, int i) {
        timestampList.presenceBits = i;
        return i;
    }
    public static long setStart(TimestampList timestampList, long j) {
        timestampList.start = j;
        return j;
    }
    public static TimestampList.Builder toBuilderFrom(TimestampList timestampList) {
        Builder newBuilder = Builder.create();
        newBuilder.mergeFrom(timestampList);
        return newBuilder;
    }
    public static TimestampList getDefaultInstance() {
        return defaultInstance;
    }
    public static List setValues(TimestampList timestampList, List list) {
        timestampList.values = list;
        return list;
    }
    public static long setEnd(TimestampList timestampList, long j) {
        timestampList.end = j;
        return j;
    }
    public static List getValues(TimestampList timestampList) {
        return timestampList.values;
    }
    public static TimestampList.Builder newBuilder() {
        return Builder.create();
    }
    public final boolean hasStart() {
        return (this.presenceBits & 1) == 1;
    }
    public final long getStart() {
        return this.start;
    }
    public final boolean hasEnd() {
        // Bit 2 tracks end apart from start, so either can be set alone.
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
            // Each present field adds its d_2.r term; an unset field adds nothing, whatever it
            // holds.
            i3 = 0 + d_2.r(1, this.start);
        }
        if ((this.presenceBits & 2) == 2) {
            i3 += d_2.r(2, this.end);
        }
        int i4 = 0;
        int i5 = 0;
        // Each value adds its d_2.s term, so with start set and values [a, b] the size is r(1,
        // start) + s(a) + s(b) + 2.
        while (i5 < this.values.size()) {
            i4 += d_2.s(this.values.get(i5));
            i5 += 1;
        }
        // one tag byte per value
        int size = (this.values.size() * 1) + i3 + i4;
        // The cached size is not recomputed, so it stays tied to the fields as they were on the
        // first call.
        this.memoizedSize = size;
        return size;
    }
    @Override
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i != -1) {
            return i == 1;
        }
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
        // Fills memoizedSize before writing; the returned count is not used here.
        getSerializedSize();
        if ((this.presenceBits & 1) == 1) {
            codedOutputStreamMicro.S(1, this.start);
        }
        if ((this.presenceBits & 2) == 2) {
            codedOutputStreamMicro.S(2, this.end);
        }
        int i = 0;
        // Each value goes out through its own S call with field number 3, matching the count in
        // getSerializedSize. mergeFromStream accepts both this form and the packed form.
        while (i < this.values.size()) {
            codedOutputStreamMicro.S(3, this.values.get(i));
            i += 1;
        }
    }
    public static final class Builder extends f_2.b {
        public int presenceBits;
        public long start;
        public long end;
        /**
         * Starts as the shared empty list; bit 4 stays clear until ensureValuesIsMutable puts an
         * ArrayList in its place.
         */
        public List<Long> values = Collections.emptyList();
        public static Builder create() {
            return new Builder();
        }
        @Override
        public final i_2 N() {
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
        public final Builder mergeFrom(TimestampList timestampList) {
            if (timestampList == TimestampList
            .getDefaultInstance()) {
                return this;
            }
            if (timestampList.hasStart()) {
                setStart(timestampList.getStart());
            }
            if (timestampList.hasEnd()) {
                setEnd(timestampList.getEnd());
            }
            // An empty builder list adopts the message's list object and clears bit 4, so the next
            // add copies it rather than changing the message's list. Otherwise values are
            // appended: [1, 2] merged with [3] gives [1, 2, 3].
            if (!TimestampList.getValues(timestampList).isEmpty()) {
                if (this.values.isEmpty()) {
                    this.values = TimestampList.getValues(timestampList);
                    this.presenceBits &= -5;
                } else {
                    ensureValuesIsMutable();
                    this.values.addAll(TimestampList.getValues(timestampList));
                }
            }
            return this;
        }
        public final Builder mergeFromStream(c_2 codedInputStreamMicro, e_2 extensionRegistry) throws IOException {
            while (true) {
                // Tags 8 and 16 read start and end, and 24 reads one field-3 value. Tag 26 reads
                // field 3 as a length-delimited run (3 << 3 | 2), and 0 ends the input.
                int r = codedInputStreamMicro.r();
                if (r != 0) {
                    if (r != 8) {
                        if (r != 16) {
                            if (r != 24) {
                                if (r != 26) {
                                    // Unknown tags go to the inherited i, and parsing stops when
                                    // it returns false.
                                    if (!i(codedInputStreamMicro, extensionRegistry, r)) {
                                        break;
                                    }
                                } else {
                                    // packed encoding of field 3
                                    int e = codedInputStreamMicro.f(codedInputStreamMicro.p());
                                    // Values are added while c_2.b() stays positive; the e saved
                                    // before the loop is then passed to c_2.e.
                                    while (codedInputStreamMicro.b() > 0) {
                                        long t = codedInputStreamMicro.t();
                                        ensureValuesIsMutable();
                                        this.values.add(t);
                                    }
                                    codedInputStreamMicro.e(e);
                                }
                            } else {
                                // A single unpacked value is appended the same way, so a stream
                                // that mixes both forms keeps every value in arrival order.
                                long t2 = codedInputStreamMicro.t();
                                ensureValuesIsMutable();
                                this.values.add(t2);
                            }
                        } else {
                            this.presenceBits |= 2;
                            // A repeated field 2 overwrites end, so the last one read wins.
                            this.end = codedInputStreamMicro.t();
                        }
                    } else {
                        this.presenceBits |= 1;
                        this.start = codedInputStreamMicro.t();
                    }
                } else {
                    return this;
                }
            }
            return this;
        }
        public final Builder addAllValues(Iterable<? extends Long> iterable) {
            // The list is made an owned ArrayList first, so a_2.b receives a list this builder may
            // change and never a built message's read-only view.
            ensureValuesIsMutable();
            g.b.f.a.b.a.a_2.b(iterable, this.values);
            return this;
        }
        public final TimestampList build() {
            TimestampList buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw h(buildPartial);
        }
        public final Builder setEnd(long j) {
            this.presenceBits |= 2;
            this.end = j;
            return this;
        }
        public final TimestampList buildPartial() {
            int i = 0;
            TimestampList timestampList = new TimestampList(this, (byte) 0);
            // i2 is a snapshot of the builder's bits. Only bits 1 and 2 carry over, so the message
            // never sees bit 4.
            int i2 = this.presenceBits;
            if ((i2 & 1) == 1) {
                i = 1;
            }
            TimestampList.setStart(timestampList, this.start);
            if ((i2 & 2) == 2) {
                i |= 2;
            }
            TimestampList.setEnd(timestampList, this.end);
            // Wrapping the list and clearing bit 4 gives the message a read-only view. The
            // builder's next change copies into a new ArrayList first, so the built message's
            // values stay as they were built.
            if ((this.presenceBits & 4) == 4) {
                this.values = Collections.unmodifiableList(this.values);
                this.presenceBits &= -5;
            }
            TimestampList.setValues(timestampList, this.values);
            TimestampList.setPresenceBits(timestampList, i);
            return timestampList;
        }
        public final Builder copy() {
            Builder create = create();
            // buildPartial also wraps this builder's list, so both builders then hold the same
            // read-only view and each copies it before changing it.
            create.mergeFrom(buildPartial());
            return create;
        }
        public final void ensureValuesIsMutable() {
            // The copy runs once per ownership: after buildPartial or an adopting mergeFrom clears
            // bit 4, the next call copies again.
            if ((this.presenceBits & 4) != 4) {
                this.values = new ArrayList(this.values);
                this.presenceBits |= 4;
            }
        }
    }
}

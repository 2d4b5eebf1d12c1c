/*
 * Represents a pair of optional longs, start and end, encoded as fields 1 and 2 and tracked by
 * presence bits 0x1 and 0x2. A RangeBuilder gathers them from setStart, from mergeFrom copying
 * another Range's set fields, from direct writes to its public fields, or from mergeFromStream.
 * buildPartial copies both numbers and the matching bits into a new Range. Size and output cover
 * only the fields whose bit is set. Both fields use d_2.h, output.F and input.j, a different trio
 * from the one Pulse uses for its long, so a change to one of them must keep the other two paired
 * with it.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Range extends g.b.f.a.b.f_2 {
    private int initCache;
    private int sizeCache;
    public static final Range defaultInstance;
    /**
     * Bit 0x1 marks start as present and bit 0x2 marks end; other bits are never set by the shown
     * code.
     */
    private int bits;
    private long start;
    private long end;
    
    public Range() {
        this.initCache = -1;
        this.sizeCache = -1;
    }
    
    public Range(final RangeBuilder builder) {
        super(builder);
        this.initCache = -1;
        this.sizeCache = -1;
    }
    
    public Range(final RangeBuilder builder, final byte b) {
        this(builder);
    }
    
    /**
     * Like setStart and setEnd, this writes the field without clearing sizeCache, so it belongs
     * before the first size computation.
     */
    public static int setBits(final Range range, final int bits) {
        return range.bits = bits;
    }
    
    public static long setStart(final Range range, final long start) {
        return range.start = start;
    }
    
    public static RangeBuilder builderOf(final Range range) {
        final RangeBuilder create = RangeBuilder.create();
        create.mergeFrom(range);
        return create;
    }
    
    public static Range getDefaultInstance() {
        return Range.defaultInstance;
    }
    
    public static long setEnd(final Range range, final long end) {
        return range.end = end;
    }
    
    public static RangeBuilder newBuilder() {
        return RangeBuilder.create();
    }
    
    public final boolean hasStart() {
        return (0x1 & this.bits) == 0x1;
    }
    
    public final long getStart() {
        return this.start;
    }
    
    /**
     * This is separate from getEnd, which returns 0 both for an unset end and for an end set to 0.
     */
    public final boolean hasEnd() {
        return (0x2 & this.bits) == 0x2;
    }
    
    public final long getEnd() {
        return this.end;
    }
    
    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return Range.defaultInstance;
    }
    
    @Override
    public final int getSerializedSize() {
        final int sizeCache = this.sizeCache;
        if (sizeCache != -1) {
            return sizeCache;
        }
        int n = 0;
        // Each field adds its own d_2.h term. With only end set, for example, the first test fails
        // and the size is just h(2, end), which is then cached.
        if ((0x1 & this.bits) == 0x1) {
            n += g.b.f.a.b.d_2.h(1, this.start);
        }
        if ((0x2 & this.bits) == 0x2) {
            n += g.b.f.a.b.d_2.h(2, this.end);
        }
        return this.sizeCache = n;
    }
    
    /**
     * No field is required, so the first call stores 1 and the answer is true from then on.
     */
    @Override
    public final boolean isInitialized() {
        final int initCache = this.initCache;
        if (initCache != -1) {
            return initCache == 1;
        }
        this.initCache = 1;
        return true;
    }
    
    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return RangeBuilder.create();
    }
    
    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        final RangeBuilder create = RangeBuilder.create();
        create.mergeFrom(this);
        return create;
    }
    
    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output) throws IOException {
        // Fills sizeCache before output, so a later size query returns the stored value.
        this.getSerializedSize();
        // Fields are written in number order, start before end, and only those whose bit is set.
        if ((0x1 & this.bits) == 0x1) {
            output.F(1, this.start);
        }
        if ((0x2 & this.bits) == 0x2) {
            output.F(2, this.end);
        }
    }
    
    static {
        // Bits stay 0, so hasStart and hasEnd are false even though both numbers read as 0.
        defaultInstance = new Range();
        defaultInstance.start = 0L;
        defaultInstance.end = 0L;
    }
    
    public static final class RangeBuilder extends g.b.f.a.b.f_2.b
    {
        public long start;
        public long end;
        public int bits;
        
        public RangeBuilder() {
        }
        
        public static RangeBuilder create() {
            return new RangeBuilder();
        }
        
        public final RangeBuilder setStart(final long start) {
            this.bits |= 0x1;
            this.start = start;
            return this;
        }
        
        public final RangeBuilder mergeFrom(final Range range) {
            // The default instance carries no fields, so it is skipped by identity.
            if (range == Range.getDefaultInstance()) {
                return this;
            }
            if (range.hasStart()) {
                this.setStart(range.getStart());
            }
            if (range.hasEnd()) {
                // The builder has no setEnd, so the bit and field are set here directly, mirroring
                // what setStart does for start.
                final long end = range.getEnd();
                this.bits |= 0x2;
                this.end = end;
            }
            return this;
        }
        
        public final RangeBuilder mergeFromStream(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            while (true) {
                // Tag 8 is field 1 and tag 16 is field 2, each field number shifted left by three.
                // A 0 tag returns, and any other tag goes to i, which decides whether parsing
                // continues.
                final int tag = input.r();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (i(input, registry, tag)) {
                            continue;
                        }
                        return this;
                    }
                    case 8: {
                        this.bits |= 0x1;
                        this.start = input.j();
                        continue;
                    }
                    case 16: {
                        this.bits |= 0x2;
                        // A second end in the input replaces the first.
                        this.end = input.j();
                        continue;
                    }
                }
            }
        }
        
        public final Range buildChecked() {
            final Range partial = this.buildPartial();
            // isInitialized always returns true for Range, so this branch does not throw.
            if (!partial.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(partial);
            }
            return partial;
        }
        
        public final Range buildPartial() {
            final Range range = new Range(this, (byte)0);
            // The two builder bits are carried over one by one. If only end was set, bits ends as
            // 0x2.
            int bits = 0;
            if ((this.bits & 0x1) == 0x1) {
                bits = 1;
            }
            final Range range2 = range;
            range2.start = this.start;
            if ((this.bits & 0x2) == 0x2) {
                bits |= 0x2;
            }
            final Range range3 = range;
            range3.end = this.end;
            final Range range4 = range;
            range4.bits = bits;
            return range;
        }
        
        public final RangeBuilder cloneBuilder() {
            // The copy goes through a built Range, so only fields with their bit set survive into
            // the new builder.
            return create().mergeFrom(this.buildPartial());
        }
        
        @Override
        public final g.b.f.a.b.i_2 N() {
            return this.buildPartial();
        }
        
        @Override
        public final g.b.f.a.b.i_2.a a(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            return this.mergeFromStream(input, registry);
        }
        
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return this.cloneBuilder();
        }
        
        @Override
        public final g.b.f.a.b.a.a_2 d(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            return this.mergeFromStream(input, registry);
        }
    }
}

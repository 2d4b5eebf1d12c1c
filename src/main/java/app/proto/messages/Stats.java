/*
 * Carries three optional numbers, encoded in field order: a long value, and two ints, count and
 * level. Their presence bits are 0x1, 0x2 and 0x4. A StatsBuilder fills them with setValue,
 * setCount and setLevel, with mergeFrom copying another Stats's set fields, or with
 * mergeFromStream reading tags 8, 16 and 24. buildPartial copies all three numbers and the
 * matching bits into a new Stats. getSerializedSize and writeTo then count and emit only the
 * fields whose bits are set. value shares the d_2.r, output.S and input.t trio with Pulse. count
 * and level share d_2.f, output.D and input.i, so each trio must change together.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Stats extends g.b.f.a.b.f_2 {
    private int initCache;
    private int sizeCache;
    public static final Stats defaultInstance;
    /**
     * Bit 0x1 is value, 0x2 is count and 0x4 is level. An unset field still holds a number,
     * usually 0.
     */
    private int bits;
    private long value;
    private int count;
    private int level;
    
    public Stats() {
        this.initCache = -1;
        this.sizeCache = -1;
    }
    
    public Stats(final StatsBuilder builder) {
        super(builder);
        this.initCache = -1;
        this.sizeCache = -1;
    }
    
    public Stats(final StatsBuilder builder, final byte b) {
        this(builder);
    }
    
    /**
     * This and the other static setters assign fields without clearing sizeCache, so they must run
     * before the size is first computed.
     */
    public static int setCount(final Stats stats, final int count) {
        return stats.count = count;
    }
    
    public static long setValue(final Stats stats, final long value) {
        return stats.value = value;
    }
    
    public static StatsBuilder builderOf(final Stats stats) {
        final StatsBuilder create = StatsBuilder.create();
        create.mergeFrom(stats);
        return create;
    }
    
    public static Stats getDefaultInstance() {
        return Stats.defaultInstance;
    }
    
    public static int setLevel(final Stats stats, final int level) {
        // Setting level here does not set bit 0x4; presence comes only from setBits or from
        // building.
        return stats.level = level;
    }
    
    public static int setBits(final Stats stats, final int bits) {
        return stats.bits = bits;
    }
    
    public static StatsBuilder newBuilder() {
        return StatsBuilder.create();
    }
    
    public final boolean hasValue() {
        return (0x1 & this.bits) == 0x1;
    }
    
    public final long getValue() {
        return this.value;
    }
    
    public final boolean hasCount() {
        return (0x2 & this.bits) == 0x2;
    }
    
    public final int getCount() {
        return this.count;
    }
    
    /**
     * Presence is read from the bit because getLevel returns 0 whether level is unset or set to 0.
     */
    public final boolean hasLevel() {
        return (0x4 & this.bits) == 0x4;
    }
    
    public final int getLevel() {
        return this.level;
    }
    
    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return Stats.defaultInstance;
    }
    
    @Override
    public final int getSerializedSize() {
        final int sizeCache = this.sizeCache;
        if (sizeCache != -1) {
            return sizeCache;
        }
        int size = 0;
        // For example, with count = 3 and level set but value unset, bits is 0x6. The size is then
        // f(2, 3) + f(3, level), and that sum is cached.
        if ((0x1 & this.bits) == 0x1) {
            size += g.b.f.a.b.d_2.r(1, this.value);
        }
        if ((0x2 & this.bits) == 0x2) {
            size += g.b.f.a.b.d_2.f(2, this.count);
        }
        if ((0x4 & this.bits) == 0x4) {
            size += g.b.f.a.b.d_2.f(3, this.level);
        }
        return this.sizeCache = size;
    }
    
    @Override
    public final boolean isInitialized() {
        // Since no field is required, the first call stores 1 and every call answers true.
        final int initCache = this.initCache;
        if (initCache != -1) {
            return initCache == 1;
        }
        this.initCache = 1;
        return true;
    }
    
    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return StatsBuilder.create();
    }
    
    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        final StatsBuilder create = StatsBuilder.create();
        create.mergeFrom(this);
        return create;
    }
    
    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output) throws IOException {
        // Computes and caches the size before writing, so later size queries skip the work.
        this.getSerializedSize();
        // Fields go out in number order, 1 then 2 then 3, each only when its bit is set.
        if ((0x1 & this.bits) == 0x1) {
            output.S(1, this.value);
        }
        if ((0x2 & this.bits) == 0x2) {
            output.D(2, this.count);
        }
        if ((0x4 & this.bits) == 0x4) {
            output.D(3, this.level);
        }
    }
    
    static {
        // All bits stay 0, so every has-method returns false on the default instance.
        defaultInstance = new Stats();
        defaultInstance.value = 0L;
        defaultInstance.count = 0;
        defaultInstance.level = 0;
    }
    
    public static final class StatsBuilder extends g.b.f.a.b.f_2.b
    {
        public long value;
        public int count;
        public int level;
        public int bits;
        
        public StatsBuilder() {
        }
        
        public static StatsBuilder create() {
            return new StatsBuilder();
        }
        
        public final StatsBuilder setValue(final long value) {
            this.bits |= 0x1;
            this.value = value;
            return this;
        }
        
        public final StatsBuilder setCount(final int count) {
            this.bits |= 0x2;
            this.count = count;
            return this;
        }
        
        public final StatsBuilder mergeFrom(final Stats stats) {
            // The default instance has no fields set, so merging it is skipped by identity.
            if (stats == Stats.getDefaultInstance()) {
                return this;
            }
            // Each set field in the source overwrites the builder's copy, and unset ones leave it
            // alone. Merging a Stats with only level 5, for example, changes only level and bit
            // 0x4.
            if (stats.hasValue()) {
                this.setValue(stats.getValue());
            }
            if (stats.hasCount()) {
                this.setCount(stats.getCount());
            }
            if (stats.hasLevel()) {
                this.setLevel(stats.getLevel());
            }
            return this;
        }
        
        public final StatsBuilder mergeFromStream(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            while (true) {
                final int tag = input.r();
                // Each tag is its field number shifted left by three: 8, 16 and 24 for fields 1 to
                // 3. A 0 tag returns, and other tags go to i, which decides whether the loop
                // continues.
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
                        this.value = input.t();
                        continue;
                    }
                    case 16: {
                        this.bits |= 0x2;
                        // A field that appears twice in the input keeps its last value.
                        this.count = input.i();
                        continue;
                    }
                    case 24: {
                        this.bits |= 0x4;
                        this.level = input.i();
                        continue;
                    }
                }
            }
        }
        
        public final Stats buildChecked() {
            final Stats partial = this.buildPartial();
            // isInitialized never returns false here, so the throw is not reached.
            if (!partial.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(partial);
            }
            return partial;
        }
        
        /**
         * Like the other setters, it sets the presence bit together with the number and returns
         * the builder for chaining.
         */
        public final StatsBuilder setLevel(final int level) {
            this.bits |= 0x4;
            this.level = level;
            return this;
        }
        
        public final Stats buildPartial() {
            final Stats stats = new Stats(this, (byte)0);
            // The three builder bits are copied one at a time into a fresh mask. Numbers are
            // copied whether or not their bit is set.
            int bits = 0;
            if ((this.bits & 0x1) == 0x1) {
                bits = 1;
            }
            final Stats stats2 = stats;
            stats2.value = this.value;
            if ((this.bits & 0x2) == 0x2) {
                bits |= 0x2;
            }
            final Stats stats3 = stats;
            stats3.count = this.count;
            if ((this.bits & 0x4) == 0x4) {
                bits |= 0x4;
            }
            final Stats stats4 = stats;
            stats4.level = this.level;
            final Stats stats5 = stats;
            stats5.bits = bits;
            return stats;
        }
        
        public final StatsBuilder cloneBuilder() {
            // The copy is made through a built Stats, so fields assigned to the public builder
            // members without their bits are not carried over.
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

/*
 * Wraps a single optional long that is encoded as field 1, built through the nested TickBuilder.
 * Data reaches the builder through setValue, through mergeFrom copying another Tick2 whose value
 * bit is set, or through mergeFromStream. buildPartial or buildChecked copies the number and bit
 * 0x1 into a new Tick2. Its encoded size is computed once and cached, and writeTo emits field 1
 * only when the bit is set.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Tick2 extends g.b.f.a.b.f_2 {
    /**
     * Holds -1 until isInitialized first runs, then 1; nothing stores any other value.
     */
    private int initCache;
    /**
     * Memoized getSerializedSize result, where -1 means not yet computed.
     */
    private int sizeCache;
    /**
     * Shared instance with bits 0, so hasValue is false. mergeFrom skips it by identity.
     */
    public static final Tick2 defaultInstance;
    private int bits;
    private long value;
    
    public Tick2() {
        this.initCache = -1;
        this.sizeCache = -1;
    }
    
    public Tick2(final TickBuilder builder) {
        super(builder);
        this.initCache = -1;
        this.sizeCache = -1;
    }
    
    public Tick2(final TickBuilder builder, final byte b) {
        this(builder);
    }
    
    /**
     * Writes bits without resetting sizeCache, so a size already cached would not reflect the
     * change.
     */
    public static int setBits(final Tick2 tick2, final int bits) {
        return tick2.bits = bits;
    }
    
    public static long setValue(final Tick2 tick2, final long value) {
        return tick2.value = value;
    }
    
    /**
     * The returned builder holds its own copy of the number, so editing it leaves this message as
     * built.
     */
    public static TickBuilder builderOf(final Tick2 tick2) {
        final TickBuilder create = TickBuilder.create();
        create.mergeFrom(tick2);
        return create;
    }
    
    public static Tick2 getDefaultInstance() {
        return Tick2.defaultInstance;
    }
    
    public static TickBuilder newBuilder() {
        return TickBuilder.create();
    }
    
    public final boolean hasValue() {
        return (0x1 & this.bits) == 0x1;
    }
    
    public final long getValue() {
        return this.value;
    }
    
    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return Tick2.defaultInstance;
    }
    
    @Override
    public final int getSerializedSize() {
        final int sizeCache = this.sizeCache;
        if (sizeCache != -1) {
            return sizeCache;
        }
        int size = 0;
        // With bit 0x1 clear the size is 0, and that 0 is cached like any other result.
        if ((0x1 & this.bits) == 0x1) {
            size += g.b.f.a.b.d_2.r(1, this.value);
        }
        return this.sizeCache = size;
    }
    
    @Override
    public final boolean isInitialized() {
        final int initCache = this.initCache;
        if (initCache != -1) {
            // No field is required, so the first call stores 1 and every later call returns true.
            return initCache == 1;
        }
        this.initCache = 1;
        return true;
    }
    
    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return TickBuilder.create();
    }
    
    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        final TickBuilder create = TickBuilder.create();
        create.mergeFrom(this);
        return create;
    }
    
    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output) throws IOException {
        // Makes sure sizeCache is filled before output begins.
        this.getSerializedSize();
        // Presence decides output: a set value of 0 is written, and an unset value is not.
        if ((0x1 & this.bits) == 0x1) {
            output.S(1, this.value);
        }
    }
    
    static {
        defaultInstance = new Tick2();
        defaultInstance.value = 0L;
    }
    
    public static final class TickBuilder extends g.b.f.a.b.f_2.b
    {
        public long value;
        public int bits;
        
        public TickBuilder() {
        }
        
        public static TickBuilder create() {
            return new TickBuilder();
        }
        
        public final TickBuilder setValue(final long value) {
            this.bits |= 0x1;
            this.value = value;
            return this;
        }
        
        public final TickBuilder mergeFrom(final Tick2 tick2) {
            // Merging the default instance could set nothing, so it returns at once.
            if (tick2 == Tick2.getDefaultInstance()) {
                return this;
            }
            // An unset source value leaves the builder's value and bit untouched.
            if (tick2.hasValue()) {
                this.setValue(tick2.getValue());
            }
            return this;
        }
        
        public final TickBuilder mergeFromStream(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            while (true) {
                // A 0 tag returns. Tag 8 is field 1 shifted left by three and sets the value. Any
                // other tag goes to i, whose false result ends parsing early.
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
                        // Repeated occurrences of field 1 overwrite one another, so the last one
                        // read is kept.
                        this.value = input.t();
                        continue;
                    }
                }
            }
        }
        
        public final Tick2 buildChecked() {
            final Tick2 partial = this.buildPartial();
            // isInitialized always returns true for Tick2, so this check never throws.
            if (!partial.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(partial);
            }
            return partial;
        }
        
        public final Tick2 buildPartial() {
            final Tick2 tick2 = new Tick2(this, (byte)0);
            // Only bit 0x1 is carried over. The number is copied regardless, so an unset builder
            // gives 0L with hasValue false.
            int bits = 0;
            if ((this.bits & 0x1) == 0x1) {
                bits = 1;
            }
            final Tick2 tick3 = tick2;
            tick3.value = this.value;
            final Tick2 tick4 = tick2;
            tick4.bits = bits;
            return tick2;
        }
        
        public final TickBuilder cloneBuilder() {
            // Going through a built Tick2 means a number placed in the public field without the
            // bit is lost in the copy.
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

/*
 * Holds one optional long, value, as an immutable message that is encoded as field 1. A
 * PulseBuilder collects the value through setValue, mergeFrom or mergeFromStream. buildPartial or
 * buildChecked then copies the value and its presence bit into a new Pulse. Bit 0x1 of bits, not
 * the number, decides whether hasValue is true and whether writeTo emits anything.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Pulse extends g.b.f.a.b.f_2 {
    /**
     * Caches the isInitialized answer. It is -1 until first asked and 1 after that; no other value
     * is ever stored.
     */
    private int initCache;
    private int sizeCache;
    /**
     * A shared message with bits 0, so hasValue is false. Builders compare against this exact
     * object to skip merging it.
     */
    public static final Pulse defaultInstance;
    private int bits;
    private long value;
    
    public Pulse() {
        this.initCache = -1;
        this.sizeCache = -1;
    }
    
    public Pulse(final PulseBuilder builder) {
        super(builder);
        this.initCache = -1;
        this.sizeCache = -1;
    }
    
    public Pulse(final PulseBuilder builder, final byte b) {
        this(builder);
    }
    
    /**
     * Assigns bits directly and leaves sizeCache alone, so call it before the size is first
     * computed. A size cached earlier is returned unchanged.
     */
    public static int setBits(final Pulse pulse, final int bits) {
        return pulse.bits = bits;
    }
    
    public static long setValue(final Pulse pulse, final long value) {
        return pulse.value = value;
    }
    
    /**
     * The new builder keeps its own copy of the long, so later edits to it never reach this
     * message.
     */
    public static PulseBuilder builderOf(final Pulse pulse) {
        final PulseBuilder create = PulseBuilder.create();
        create.mergeFrom(pulse);
        return create;
    }
    
    public static Pulse getDefaultInstance() {
        return Pulse.defaultInstance;
    }
    
    public static PulseBuilder newBuilder() {
        return PulseBuilder.create();
    }
    
    public final boolean hasValue() {
        return (0x1 & this.bits) == 0x1;
    }
    
    public final long getValue() {
        return this.value;
    }
    
    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return Pulse.defaultInstance;
    }
    
    @Override
    public final int getSerializedSize() {
        final int sizeCache = this.sizeCache;
        // An empty message caches 0, which is distinct from the -1 "not computed" marker.
        if (sizeCache != -1) {
            return sizeCache;
        }
        int size = 0;
        if ((0x1 & this.bits) == 0x1) {
            size += g.b.f.a.b.d_2.r(1, this.value);
        }
        return this.sizeCache = size;
    }
    
    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call stores 1 and every call returns true.
        final int initCache = this.initCache;
        if (initCache != -1) {
            return initCache == 1;
        }
        this.initCache = 1;
        return true;
    }
    
    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return PulseBuilder.create();
    }
    
    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        final PulseBuilder create = PulseBuilder.create();
        create.mergeFrom(this);
        return create;
    }
    
    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output) throws IOException {
        this.getSerializedSize();
        // A set value of 0 is still written, and an unset value is skipped whatever it holds.
        if ((0x1 & this.bits) == 0x1) {
            output.S(1, this.value);
        }
    }
    
    static {
        defaultInstance = new Pulse();
        defaultInstance.value = 0L;
    }
    
    public static final class PulseBuilder extends g.b.f.a.b.f_2.b
    {
        public long value;
        public int bits;
        
        public PulseBuilder() {
        }
        
        public static PulseBuilder create() {
            return new PulseBuilder();
        }
        
        public final PulseBuilder setValue(final long value) {
            this.bits |= 0x1;
            this.value = value;
            return this;
        }
        
        public final PulseBuilder mergeFrom(final Pulse pulse) {
            // The default instance has no bits set, so merging it could change nothing; it is
            // skipped by identity.
            if (pulse == Pulse.getDefaultInstance()) {
                return this;
            }
            // Only a set field overwrites the builder; an unset one leaves the builder's value and
            // bit as they were.
            if (pulse.hasValue()) {
                this.setValue(pulse.getValue());
            }
            return this;
        }
        
        public final PulseBuilder mergeFromStream(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            while (true) {
                // A tag of 0 ends parsing. Tag 8 is field 1 shifted left by three, the same field
                // number writeTo uses.
                final int tag = input.r();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        // Other tags go to i. A true result reads the next tag, and false stops
                        // with the fields read so far.
                        if (i(input, registry, tag)) {
                            continue;
                        }
                        return this;
                    }
                    case 8: {
                        this.bits |= 0x1;
                        // If field 1 appears twice in the input, the later occurrence overwrites
                        // the earlier one.
                        this.value = input.t();
                        continue;
                    }
                }
            }
        }
        
        public final Pulse buildChecked() {
            final Pulse partial = this.buildPartial();
            // isInitialized never returns false here, so this throw is not reached and the result
            // equals buildPartial's.
            if (!partial.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(partial);
            }
            return partial;
        }
        
        public final Pulse buildPartial() {
            final Pulse pulse = new Pulse(this, (byte)0);
            // value is copied even when unset, so an untouched builder yields 0L with hasValue
            // false.
            int bits = 0;
            if ((this.bits & 0x1) == 0x1) {
                bits = 1;
            }
            final Pulse pulse2 = pulse;
            pulse2.value = this.value;
            final Pulse pulse3 = pulse;
            pulse3.bits = bits;
            return pulse;
        }
        
        public final PulseBuilder cloneBuilder() {
            // The copy goes through a built message, so it keeps value only when bit 0x1 is set. A
            // number assigned straight to the public field without the bit is dropped.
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

/*
 * Stores one optional long, value, as field 1 and a list of longs, values, as repeated field 2. A
 * SamplesBuilder fills them through setValue, addAllValues, mergeFrom and mergeFromStream, which
 * accepts both one element per tag and a length-delimited packed block. buildPartial hands the
 * builder's list to the message without copying. It marks the list read-only and shared, so the
 * next builder mutation copies it first. The message computes and caches its size and writes field
 * 1 if set, then each list element as its own field 2 entry.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Samples extends g.b.f.a.b.f_2 {
    private int initCache;
    private int sizeCache;
    public static final Samples defaultInstance;
    /**
     * In the message only bit 0x1, the presence of value, is ever set; buildPartial never carries
     * the builder's 0x2 over.
     */
    private int bits;
    private long value;
    /**
     * It must be non-null before getSerializedSize or writeTo. buildPartial and the static block
     * assign it, but the no-argument constructor alone does not.
     */
    private List<Long> values;
    
    public Samples() {
        this.initCache = -1;
        this.sizeCache = -1;
    }
    
    public Samples(final SamplesBuilder builder) {
        super(builder);
        this.initCache = -1;
        this.sizeCache = -1;
    }
    
    public Samples(final SamplesBuilder builder, final byte b) {
        this(builder);
    }
    
    public static int setBits(final Samples samples, final int bits) {
        return samples.bits = bits;
    }
    
    public static long setValue(final Samples samples, final long value) {
        return samples.value = value;
    }
    
    /**
     * Replaces the list reference without clearing sizeCache, so call it before the size is first
     * computed.
     */
    public static List setValues(final Samples samples, final List values) {
        return samples.values = values;
    }
    
    public static List getValues(final Samples samples) {
        return samples.values;
    }
    
    public static SamplesBuilder builderOf(final Samples samples) {
        final SamplesBuilder create = SamplesBuilder.create();
        create.mergeFrom(samples);
        return create;
    }
    
    public static Samples getDefaultInstance() {
        return Samples.defaultInstance;
    }
    
    public static SamplesBuilder newBuilder() {
        return SamplesBuilder.create();
    }
    
    public final boolean hasValue() {
        return (0x1 & this.bits) == 0x1;
    }
    
    public final long getValue() {
        return this.value;
    }
    
    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return Samples.defaultInstance;
    }
    
    @Override
    public final int getSerializedSize() {
        final int sizeCache = this.sizeCache;
        if (sizeCache != -1) {
            return sizeCache;
        }
        int size = 0;
        if ((0x1 & this.bits) == 0x1) {
            size += 0 + g.b.f.a.b.d_2.r(1, this.values == null ? this.value : this.value);
        }
        int n = 0;
        // Each element adds its d_2.s size, and the return adds one byte per element for its tag.
        // For example, with value unset and two elements the size is s(first) + s(second) + 2.
        for (int i = 0; i < this.values.size(); ++i) {
            n += g.b.f.a.b.d_2.s(this.values.get(i));
        }
        // one tag byte per repeated element
        return this.sizeCache = size + n + 1 * this.values.size();
    }
    
    @Override
    public final boolean isInitialized() {
        final int initCache = this.initCache;
        if (initCache != -1) {
            return initCache == 1;
        }
        // No field is required, so the answer is fixed at true after the first call.
        this.initCache = 1;
        return true;
    }
    
    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return SamplesBuilder.create();
    }
    
    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        final SamplesBuilder create = SamplesBuilder.create();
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
        if ((0x1 & this.bits) == 0x1) {
            output.S(1, this.value);
        }
        // Elements are written one per tag in list order. A message read from a packed block is
        // therefore written back unpacked.
        for (int i = 0; i < this.values.size(); ++i) {
            output.S(2, this.values.get(i));
        }
    }
    
    static {
        defaultInstance = new Samples();
        defaultInstance.value = 0L;
        // The default instance gets an empty list so size and writeTo work on it.
        defaultInstance.values = Collections.emptyList();
    }
    
    public static final class SamplesBuilder extends g.b.f.a.b.f_2.b
    {
        public long value;
        /**
         * Bit 0x1 marks value as set. Bit 0x2 means values is an ArrayList this builder created
         * and may change in place.
         */
        public int bits;
        public List<Long> values;
        
        public SamplesBuilder() {
            // Starts on the shared empty list; ensureValuesMutable copies it before any element is
            // added.
            this.values = Collections.emptyList();
        }
        
        public static SamplesBuilder create() {
            return new SamplesBuilder();
        }
        
        public final SamplesBuilder setValue(final long value) {
            this.bits |= 0x1;
            this.value = value;
            return this;
        }
        
        public final SamplesBuilder mergeFrom(final Samples samples) {
            if (samples == Samples.getDefaultInstance()) {
                return this;
            }
            if (samples.hasValue()) {
                this.setValue(samples.getValue());
            }
            // An empty source list changes nothing. Otherwise an empty builder adopts the
            // message's list by reference with 0x2 cleared, so a later add copies it first. A
            // non-empty builder appends, giving old elements then new ones.
            if (!Samples.getValues(samples).isEmpty()) {
                if (this.values.isEmpty()) {
                    this.values = Samples.getValues(samples);
                    this.bits &= 0xFFFFFFFD;
                }
                else {
                    this.ensureValuesMutable();
                    this.values.addAll(Samples.getValues(samples));
                }
            }
            return this;
        }
        
        public final SamplesBuilder mergeFromStream(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            while (true) {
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
                        this.value = input.t();
                        continue;
                    }
                    case 16: {
                        // Tag 16 is field 2 as a single element, appended to the list.
                        this.ensureValuesMutable();
                        this.values.add(input.t());
                        continue;
                    }
                    case 18: {
                        // packed encoding: read values until the length-delimited block ends
                        final int oldLimit = input.f(input.p());
                        // Tag 18 is field 2 as a packed block. Elements are appended while
                        // input.b() is positive. The value returned by input.f is then handed back
                        // to input.e so that reading resumes with the outer message's tags.
                        while (input.b() > 0) {
                            this.ensureValuesMutable();
                            this.values.add(input.t());
                        }
                        input.e(oldLimit);
                        continue;
                    }
                }
            }
        }
        
        public final SamplesBuilder addAllValues(final Iterable<? extends Long> iterable) {
            this.ensureValuesMutable();
            // ensureValuesMutable runs first, so b receives a list this builder created rather
            // than a shared or read-only one.
            g.b.f.a.b.a.a_2.b(iterable, this.values);
            return this;
        }
        
        public void ensureValuesMutable() {
            // Copies only when 0x2 is clear, so repeated adds copy once. Adopted lists from
            // mergeFrom or buildPartial are never changed in place.
            if ((this.bits & 0x2) != 0x2) {
                this.values = new ArrayList<Long>(this.values);
                this.bits |= 0x2;
            }
        }
        
        public final Samples buildChecked() {
            final Samples partial = this.buildPartial();
            if (!partial.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(partial);
            }
            return partial;
        }
        
        public final Samples buildPartial() {
            final Samples samples = new Samples(this, (byte)0);
            int bits = 0;
            if ((this.bits & 0x1) == 0x1) {
                bits = 1;
            }
            final Samples samples2 = samples;
            samples2.value = this.value;
            // The list is wrapped read-only and 0x2 is cleared, so the message and the builder
            // share it. Any later add on the builder first copies it, which keeps the built
            // message unchanged.
            if ((this.bits & 0x2) == 0x2) {
                this.values = Collections.unmodifiableList(this.values);
                this.bits &= 0xFFFFFFFD;
            }
            final Samples samples3 = samples;
            samples3.values = this.values;
            final Samples samples4 = samples;
            samples4.bits = bits;
            return samples;
        }
        
        public final SamplesBuilder cloneBuilder() {
            // Calling buildPartial here also freezes this builder's list, so after a clone both
            // builders copy before their next add.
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

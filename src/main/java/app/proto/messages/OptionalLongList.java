/*
 * Keeps one optional long at field 1 and a repeated list of longs at field 2, and pairs the
 * message with a builder that sets, merges or parses those values. Messages come out of
 * buildPartial, which hands the builder's list to the new instance after making it unmodifiable.
 * From then on the builder must copy that list before changing it, and bit 0x2 in the builder's
 * mask tracks this. The message caches its encoded size and writes value first, then one entry per
 * list element, all under field 2.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OptionalLongList extends g.b.f.a.b.f_2
{
    public static final OptionalLongList defaultInstance = new OptionalLongList();
    /**
     * Only bit 0x1 is used on a message and it marks value as present; an empty list stands for no
     * elements at field 2, with no bit of its own.
     */
    private int bitField;
    private long value;
    /**
     * Starts as Collections.emptyList on the default instance and otherwise holds whatever list
     * the builder passed in buildPartial, often an unmodifiable wrapper.
     */
    private List<Long> values;
    private int memoizedInitialized;
    private int memoizedSize;
    
    static {
        OptionalLongList.defaultInstance.value = 0L;
        OptionalLongList.defaultInstance.values = Collections.emptyList();
    }
    
    public OptionalLongList() {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }
    
    public OptionalLongList(final OptionalLongListBuilder optionalLongListBuilder) {
        super(optionalLongListBuilder);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }
    
    public OptionalLongList(final OptionalLongListBuilder optionalLongListBuilder, final byte unused) {
        this(optionalLongListBuilder);
    }
    
    public static int setBitField(final OptionalLongList optionalLongList, final int bitField) {
        return optionalLongList.bitField = bitField;
    }
    
    public static long setValue(final OptionalLongList optionalLongList, final long value) {
        return optionalLongList.value = value;
    }
    
    public static OptionalLongListBuilder builderFrom(final OptionalLongList optionalLongList) {
        final OptionalLongListBuilder create = OptionalLongListBuilder.create();
        create.mergeFrom(optionalLongList);
        return create;
    }
    
    public static OptionalLongList getDefaultInstance() {
        return OptionalLongList.defaultInstance;
    }
    
    /**
     * Raw-typed accessors let the builder read and replace the list object directly, with no copy
     * made either way.
     */
    public static List setValues(final OptionalLongList optionalLongList, final List values) {
        return optionalLongList.values = values;
    }
    
    public static List getValues(final OptionalLongList optionalLongList) {
        return optionalLongList.values;
    }
    
    public static OptionalLongListBuilder newBuilder() {
        return OptionalLongListBuilder.create();
    }
    
    public final boolean hasValue() {
        return (this.bitField & 0x1) == 0x1;
    }
    
    public final long getValue() {
        return this.value;
    }
    
    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return OptionalLongList.defaultInstance;
    }
    
    @Override
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Field 1 counts only when bit 0x1 is set, while the loop covers every element regardless
        // of any bit. Example: value unset and values [9] gives s(9) + 1; an empty list adds
        // nothing.
        int n = 0;
        if ((this.bitField & 0x1) == 0x1) {
            n = (0x0 + g.b.f.a.b.d_2.r(1, this.value));
        }
        int n2 = 0;
        for (int i = 0; i < this.values.size(); ++i) {
            n2 += g.b.f.a.b.d_2.s(this.values.get(i));
        }
        // one tag byte per repeated element
        final int memoizedSize2 = n + n2 + 1 * this.values.size();
        return this.memoizedSize = memoizedSize2;
    }
    
    @Override
    public final boolean isInitialized() {
        final int memoizedInitialized = this.memoizedInitialized;
        if (memoizedInitialized != -1) {
            return memoizedInitialized == 1;
        }
        return (this.memoizedInitialized = 1) == 1;
    }
    
    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return OptionalLongListBuilder.create();
    }
    
    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        final OptionalLongListBuilder create = OptionalLongListBuilder.create();
        create.mergeFrom(this);
        return create;
    }
    
    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output) throws IOException {
        // Fills the size cache before writing. The elements are written one per call under field
        // 2, matching the per-element term in getSerializedSize.
        this.getSerializedSize();
        if ((this.bitField & 0x1) == 0x1) {
            output.S(1, this.value);
        }
        for (int i = 0; i < this.values.size(); ++i) {
            output.S(2, this.values.get(i));
        }
    }
    
    public static final class OptionalLongListBuilder extends g.b.f.a.b.f_2.b
    {
        /**
         * Bit 0x1 says value was set, and bit 0x2 says values is an ArrayList created by this
         * builder that it may change in place; with 0x2 clear, the list may belong to a message or
         * be unmodifiable.
         */
        public int bitField;
        public long value;
        public List<Long> values;
        
        public OptionalLongListBuilder() {
            this.values = Collections.emptyList();
        }
        
        public static OptionalLongListBuilder create() {
            return new OptionalLongListBuilder();
        }
        
        public final void ensureValuesMutable() {
            // Makes a private copy only when ownership is not already recorded, so repeated adds
            // copy once. buildPartial and the adopting branch of mergeFrom clear the bit, which
            // forces the next change to copy again.
            if ((this.bitField & 0x2) != 0x2) {
                this.values = new ArrayList<Long>(this.values);
                this.bitField |= 0x2;
            }
        }
        
        @Override
        public final g.b.f.a.b.i_2 N() {
            return this.buildPartial();
        }
        
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return this.copy();
        }
        
        public final OptionalLongListBuilder addAllValues(final Iterable<? extends Long> iterable) {
            // Secures an owned list, then gives the iterable and that list to the static helper
            // a_2.b.
            this.ensureValuesMutable();
            g.b.f.a.b.a.a_2.b(iterable, this.values);
            return this;
        }
        
        public final OptionalLongListBuilder mergeFrom(final OptionalLongList optionalLongList) {
            if (optionalLongList == OptionalLongList.getDefaultInstance()) {
                return this;
            }
            if (optionalLongList.hasValue()) {
                this.setValue(optionalLongList.getValue());
            }
            // When the builder's list is empty, it takes optionalLongList's list object as is and
            // drops ownership, so nothing is copied until the next change. Otherwise it copies if
            // needed and appends. Example: a builder holding [1] merged with [2, 3] ends with [1,
            // 2, 3].
            if (!OptionalLongList.getValues(optionalLongList).isEmpty()) {
                if (this.values.isEmpty()) {
                    this.values = OptionalLongList.getValues(optionalLongList);
                    this.bitField &= 0xFFFFFFFD;
                }
                else {
                    this.ensureValuesMutable();
                    this.values.addAll(OptionalLongList.getValues(optionalLongList));
                }
            }
            return this;
        }
        
        @Override
        public final g.b.f.a.b.i_2.a a(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            return this.mergeFromStream(input, registry);
        }
        
        public final OptionalLongListBuilder mergeFromStream(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            while (true) {
                final int r = input.r();
                // tag 0 marks the end of the input
                if (r == 0) {
                    return this;
                }
                // Tag 8 replaces value and sets its bit. Tag 16 appends one element, while tag 18
                // holds a run of elements appended in order, so both forms can interleave in one
                // stream.
                if (r == 8) {
                    this.bitField |= 0x1;
                    this.value = input.t();
                }
                else if (r == 16) {
                    this.ensureValuesMutable();
                    this.values.add(input.t());
                }
                else if (r == 18) {
                    // packed encoding of the repeated field
                    final int f = input.f(input.p());
                    // The loop continues while input.b() stays positive, and ensureValuesMutable
                    // runs per element but copies at most once. The value from input.f is passed
                    // to input.e when the run ends.
                    while (input.b() > 0) {
                        this.ensureValuesMutable();
                        this.values.add(input.t());
                    }
                    input.e(f);
                }
                else {
                    // unknown field: stop when it cannot be skipped
                    if (!this.i(input, registry, r)) {
                        return this;
                    }
                    continue;
                }
            }
        }
        
        @Override
        public final g.b.f.a.b.a.a_2 d(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            return this.mergeFromStream(input, registry);
        }
        
        public final OptionalLongList build() {
            final OptionalLongList partial = this.buildPartial();
            if (partial.isInitialized()) {
                return partial;
            }
            throw g.b.f.a.b.a.a_2.h(partial);
        }
        
        public final OptionalLongList buildPartial() {
            final OptionalLongList optionalLongList = new OptionalLongList(this, (byte)0);
            final int bitField = this.bitField;
            int bitField2;
            if ((bitField & 0x1) == 0x1) {
                bitField2 = 1;
            }
            else {
                bitField2 = 0;
            }
            OptionalLongList.setValue(optionalLongList, this.value);
            // Freezes the list only if the builder owned it. Afterwards the message and the
            // builder share one unmodifiable list, and clearing 0x2 makes the builder copy before
            // its next change. Example: values [4] are built, then 6 is added, giving the builder
            // a new [4, 6] while the message keeps [4].
            if ((bitField & 0x2) == 0x2) {
                this.values = Collections.unmodifiableList(this.values);
                this.bitField &= 0xFFFFFFFD;
            }
            OptionalLongList.setValues(optionalLongList, this.values);
            // The message's mask gets only bit 0x1, so builder ownership never leaks into hasValue
            // or serialization.
            OptionalLongList.setBitField(optionalLongList, bitField2);
            return optionalLongList;
        }
        
        public final OptionalLongListBuilder copy() {
            // Runs buildPartial on this builder, which freezes its list, then merges the result,
            // so the two builders share that frozen list until either one changes it.
            final OptionalLongListBuilder optionalLongListBuilder = new OptionalLongListBuilder();
            optionalLongListBuilder.mergeFrom(this.buildPartial());
            return optionalLongListBuilder;
        }
        
        public final OptionalLongListBuilder setValue(final long value) {
            this.bitField |= 0x1;
            this.value = value;
            return this;
        }
    }
}

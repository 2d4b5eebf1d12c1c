/*
 * Holds a message with an optional long at field 1 and a repeated long list at field 2, together
 * with a builder that fills them by setters, by merging another instance, or by parsing. The
 * builder shares list objects with the messages it merges from or builds, and it uses bit 0x2 to
 * know when it owns a private ArrayList it may change. On the message, getSerializedSize caches
 * the encoded length, and writeTo emits the single value and then each list element under field 2.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LongList extends g.b.f.a.b.f_2
{
    public static final LongList defaultInstance = new LongList();
    /**
     * Messages only ever get bit 0x1, meaning value is present; the repeated field has no bit, and
     * its presence is simply whether the list is non-empty.
     */
    private int bitField;
    private long value;
    /**
     * The default instance gets an empty list, and buildPartial passes on the builder's list,
     * which starts empty, so values is not null on instances made here.
     */
    private List<Long> values;
    private int memoizedInitialized;
    private int memoizedSize;
    
    static {
        LongList.defaultInstance.value = 0L;
        LongList.defaultInstance.values = Collections.emptyList();
    }
    
    public LongList() {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }
    
    public LongList(final LongListBuilder longListBuilder) {
        super(longListBuilder);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }
    
    public LongList(final LongListBuilder longListBuilder, final byte unused) {
        this(longListBuilder);
    }
    
    public static int setBitField(final LongList longList, final int bitField) {
        return longList.bitField = bitField;
    }
    
    public static long setValue(final LongList longList, final long value) {
        return longList.value = value;
    }
    
    public static LongListBuilder builderFrom(final LongList longList) {
        final LongListBuilder create = LongListBuilder.create();
        create.mergeFrom(longList);
        return create;
    }
    
    public static LongList getDefaultInstance() {
        return LongList.defaultInstance;
    }
    
    public static List setValues(final LongList longList, final List values) {
        return longList.values = values;
    }
    
    /**
     * Returns the stored list itself rather than a copy, which lets mergeFrom adopt it without
     * copying.
     */
    public static List getValues(final LongList longList) {
        return longList.values;
    }
    
    public static LongListBuilder newBuilder() {
        return LongListBuilder.create();
    }
    
    public final boolean hasValue() {
        return (this.bitField & 0x1) == 0x1;
    }
    
    public final long getValue() {
        return this.value;
    }
    
    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return LongList.defaultInstance;
    }
    
    @Override
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n = 0;
        if ((this.bitField & 0x1) == 0x1) {
            // Example: with value set and values [3, 4], the total is r(1, value) + s(3) + s(4) +
            // 2, where the final 2 comes from the size term below.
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
        return LongListBuilder.create();
    }
    
    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        final LongListBuilder create = LongListBuilder.create();
        create.mergeFrom(this);
        return create;
    }
    
    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output) throws IOException {
        // Fills the size cache first. Each element then goes out on its own under field 2, never
        // in the packed form that mergeFromStream also accepts.
        this.getSerializedSize();
        if ((this.bitField & 0x1) == 0x1) {
            output.S(1, this.value);
        }
        for (int i = 0; i < this.values.size(); ++i) {
            output.S(2, this.values.get(i));
        }
    }
    
    public static final class LongListBuilder extends g.b.f.a.b.f_2.b
    {
        /**
         * In the builder, bit 0x1 marks value as set, while bit 0x2 means values is an ArrayList
         * this builder created and may change. When 0x2 is clear, the list may be the empty
         * constant, a message's list or an unmodifiable wrapper, and it must be copied before any
         * change.
         */
        public int bitField;
        public long value;
        public List<Long> values;
        
        public LongListBuilder() {
            this.values = Collections.emptyList();
        }
        
        public static LongListBuilder create() {
            return new LongListBuilder();
        }
        
        public final void ensureValuesMutable() {
            // Copies into a fresh ArrayList on the first change after the bit was cleared, so a
            // shared list is never changed. Later calls do nothing until buildPartial or mergeFrom
            // clears the bit again.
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
        
        public final LongListBuilder addAllValues(final Iterable<? extends Long> iterable) {
            // Secures an owned list first, then hands the iterable and that list to the static
            // helper a_2.b.
            this.ensureValuesMutable();
            g.b.f.a.b.a.a_2.b(iterable, this.values);
            return this;
        }
        
        public final LongListBuilder mergeFrom(final LongList longList) {
            if (longList == LongList.getDefaultInstance()) {
                return this;
            }
            if (longList.hasValue()) {
                this.setValue(longList.getValue());
            }
            // Example: if the builder holds no elements and longList holds [5, 7], the builder
            // adopts that list object and clears 0x2. A later add copies it to a new [5, 7] before
            // appending, so longList's list is never changed. If the builder already holds
            // elements, the incoming ones are appended after them.
            if (!LongList.getValues(longList).isEmpty()) {
                if (this.values.isEmpty()) {
                    this.values = LongList.getValues(longList);
                    this.bitField &= 0xFFFFFFFD;
                }
                else {
                    this.ensureValuesMutable();
                    this.values.addAll(LongList.getValues(longList));
                }
            }
            return this;
        }
        
        @Override
        public final g.b.f.a.b.i_2.a a(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            return this.mergeFromStream(input, registry);
        }
        
        public final LongListBuilder mergeFromStream(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            while (true) {
                final int r = input.r();
                // tag 0 marks the end of the input
                if (r == 0) {
                    return this;
                }
                // Tag 8 overwrites value. Tags 16 and 18 both fill field 2, with 16 carrying one
                // element each time, and both append after any elements already present.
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
                    // Each element goes through ensureValuesMutable, so only the first one can
                    // trigger a copy. The value from input.f is handed back to input.e once the
                    // inner loop ends.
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
        
        public final LongList build() {
            final LongList partial = this.buildPartial();
            if (partial.isInitialized()) {
                return partial;
            }
            throw g.b.f.a.b.a.a_2.h(partial);
        }
        
        public final LongList buildPartial() {
            final LongList longList = new LongList(this, (byte)0);
            final int bitField = this.bitField;
            int bitField2;
            if ((bitField & 0x1) == 0x1) {
                bitField2 = 1;
            }
            else {
                bitField2 = 0;
            }
            LongList.setValue(longList, this.value);
            // Wraps the owned list with Collections.unmodifiableList and clears 0x2, so the
            // message and the builder then hold the same wrapper and the builder's next change
            // copies it first. Example: after adding 7, buildPartial gives a message with [7];
            // adding 8 then makes the builder copy to a new [7, 8], while the message still sees
            // [7].
            if ((bitField & 0x2) == 0x2) {
                this.values = Collections.unmodifiableList(this.values);
                this.bitField &= 0xFFFFFFFD;
            }
            LongList.setValues(longList, this.values);
            // bitField2 carries only bit 0x1, so the builder's list-ownership bit never reaches
            // the message.
            LongList.setBitField(longList, bitField2);
            return longList;
        }
        
        public final LongListBuilder copy() {
            // Passes through buildPartial, which freezes this builder's list, so both builders
            // start out sharing that frozen list and each copies it on its own first change.
            final LongListBuilder longListBuilder = new LongListBuilder();
            longListBuilder.mergeFrom(this.buildPartial());
            return longListBuilder;
        }
        
        public final LongListBuilder setValue(final long value) {
            this.bitField |= 0x1;
            this.value = value;
            return this;
        }
    }
}

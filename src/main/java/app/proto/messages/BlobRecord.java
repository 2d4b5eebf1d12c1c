/*
 * Holds a message with one boolean and three g.b.f.a.b.b values as fields 1 to 4, each tracked by
 * a presence bit in bitField, together with a builder that fills them. The builder gathers values
 * through its set methods, through mergeFrom from another instance, or by parsing in
 * mergeFromStream. buildPartial then copies the values into a new BlobRecord through the static
 * setters, writing the mask last. On the message, getSerializedSize caches the encoded length of
 * the present fields, and writeTo emits those same fields in order 1 to 4. toBuilder and
 * builderFrom go the other way, seeding a fresh builder from a message.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class BlobRecord extends g.b.f.a.b.f_2
{
    /**
     * Shared instance returned by getDefaultInstance and getDefaultInstanceForType. Its bitField
     * stays 0, so every has method reports false on it, and the static block below assigns its
     * field values.
     */
    public static final BlobRecord defaultInstance = new BlobRecord();
    /**
     * Presence mask: 0x1 enabled, 0x2 firstBlob, 0x4 secondBlob, 0x8 thirdBlob. Getters return the
     * stored value whether or not its bit is set, so only the has methods tell a set value from an
     * unset one.
     */
    private int bitField;
    private boolean enabled;
    private g.b.f.a.b.b firstBlob;
    private g.b.f.a.b.b secondBlob;
    private g.b.f.a.b.b thirdBlob;
    /**
     * Both memo fields start at -1, meaning not yet computed; the first call to isInitialized
     * stores 1 and the first call to getSerializedSize stores the total.
     */
    private int memoizedInitialized;
    private int memoizedSize;
    
    static {
        // Runs after the no-arg constructor has built defaultInstance. The three blob fields get
        // the constant g.b.f.a.b.b.c, the same value a new builder starts with, so an unset blob
        // reads alike on the message and the builder.
        BlobRecord.defaultInstance.enabled = false;
        final g.b.f.a.b.b empty = g.b.f.a.b.b.c;
        BlobRecord.defaultInstance.firstBlob = empty;
        BlobRecord.defaultInstance.secondBlob = empty;
        BlobRecord.defaultInstance.thirdBlob = empty;
    }
    
    public BlobRecord() {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }
    
    public BlobRecord(final BlobRecordBuilder blobRecordBuilder) {
        super(blobRecordBuilder);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }
    
    /**
     * The extra byte only selects this overload; buildPartial calls it, and the body just
     * delegates to the one-argument constructor.
     */
    public BlobRecord(final BlobRecordBuilder blobRecordBuilder, final byte unused) {
        this(blobRecordBuilder);
    }
    
    /**
     * The static setters write straight into a message's fields without touching the presence bits
     * or memo fields. buildPartial calls them on a fresh instance before anything reads its size,
     * and setBitField runs last to decide which values count as present.
     */
    public static int setBitField(final BlobRecord blobRecord, final int bitField) {
        return blobRecord.bitField = bitField;
    }
    
    /**
     * Gives the same result as toBuilder: a new builder seeded through mergeFrom, so only fields
     * whose bits are set in blobRecord are copied.
     */
    public static BlobRecordBuilder builderFrom(final BlobRecord blobRecord) {
        final BlobRecordBuilder create = BlobRecordBuilder.create();
        create.mergeFrom(blobRecord);
        return create;
    }
    
    public static BlobRecord getDefaultInstance() {
        return BlobRecord.defaultInstance;
    }
    
    public static g.b.f.a.b.b setFirstBlob(final BlobRecord blobRecord, final g.b.f.a.b.b firstBlob) {
        return blobRecord.firstBlob = firstBlob;
    }
    
    public static boolean setEnabled(final BlobRecord blobRecord, final boolean enabled) {
        return blobRecord.enabled = enabled;
    }
    
    public static g.b.f.a.b.b setSecondBlob(final BlobRecord blobRecord, final g.b.f.a.b.b secondBlob) {
        return blobRecord.secondBlob = secondBlob;
    }
    
    public static g.b.f.a.b.b setThirdBlob(final BlobRecord blobRecord, final g.b.f.a.b.b thirdBlob) {
        return blobRecord.thirdBlob = thirdBlob;
    }
    
    public static BlobRecordBuilder newBuilder() {
        return BlobRecordBuilder.create();
    }
    
    public final boolean hasEnabled() {
        return (this.bitField & 0x1) == 0x1;
    }
    
    public final boolean getEnabled() {
        return this.enabled;
    }
    
    public final boolean hasFirstBlob() {
        return (this.bitField & 0x2) == 0x2;
    }
    
    public final g.b.f.a.b.b getFirstBlob() {
        return this.firstBlob;
    }
    
    public final boolean hasSecondBlob() {
        return (this.bitField & 0x4) == 0x4;
    }
    
    public final g.b.f.a.b.b getSecondBlob() {
        return this.secondBlob;
    }
    
    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return BlobRecord.defaultInstance;
    }
    
    @Override
    public final int getSerializedSize() {
        // Adds the encoded length of each present field in field order 1 to 4, using the d_2
        // static helpers keyed by field number. With only bits 0x1 and 0x4 set, just fields 1 and
        // 3 contribute. The sum is cached, so later calls return the stored total at once.
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n = 0;
        if ((this.bitField & 0x1) == 0x1) {
            n = (0 + g.b.f.a.b.d_2.b(1, this.enabled));
        }
        int n2 = n;
        if ((this.bitField & 0x2) == 0x2) {
            n2 = n + g.b.f.a.b.d_2.d(2, this.firstBlob);
        }
        int n3 = n2;
        if ((this.bitField & 0x4) == 0x4) {
            n3 = n2 + g.b.f.a.b.d_2.d(3, this.secondBlob);
        }
        int n4 = n3;
        if ((this.bitField & 0x8) == 0x8) {
            n4 = n3 + g.b.f.a.b.d_2.d(4, this.thirdBlob);
        }
        return this.memoizedSize = n4;
    }
    
    public final boolean hasThirdBlob() {
        return (this.bitField & 0x8) == 0x8;
    }
    
    public final g.b.f.a.b.b getThirdBlob() {
        return this.thirdBlob;
    }
    
    @Override
    public final boolean isInitialized() {
        // No field is checked: the first call stores 1 and every later call reads it back, so the
        // result is always true and build returns what buildPartial made.
        final int memoizedInitialized = this.memoizedInitialized;
        if (memoizedInitialized != -1) {
            return memoizedInitialized == 1;
        }
        return (this.memoizedInitialized = 1) == 1;
    }
    
    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return BlobRecordBuilder.create();
    }
    
    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        final BlobRecordBuilder create = BlobRecordBuilder.create();
        create.mergeFrom(this);
        return create;
    }
    
    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output) throws IOException {
        // Fills the size cache before writing; the returned value is discarded here. The fields
        // below are written under the same bit tests and in the same order as getSerializedSize,
        // so the cached size matches the output.
        this.getSerializedSize();
        if ((this.bitField & 0x1) == 0x1) {
            output.z(1, this.enabled);
        }
        if ((this.bitField & 0x2) == 0x2) {
            output.B(2, this.firstBlob);
        }
        if ((this.bitField & 0x4) == 0x4) {
            output.B(3, this.secondBlob);
        }
        if ((this.bitField & 0x8) == 0x8) {
            output.B(4, this.thirdBlob);
        }
    }
    
    public static final class BlobRecordBuilder extends g.b.f.a.b.f_2.b
    {
        /**
         * Builder state mirrors the message and uses the same bit layout. Each set method or
         * parsed field ORs in its bit, and nothing in this builder clears a bit once it is set.
         */
        public int bitField;
        public boolean enabled;
        public g.b.f.a.b.b firstBlob;
        public g.b.f.a.b.b secondBlob;
        public g.b.f.a.b.b thirdBlob;
        
        /**
         * Blob fields start at g.b.f.a.b.b.c to match the default instance, and enabled starts
         * false by the Java default.
         */
        public BlobRecordBuilder() {
            this.firstBlob = g.b.f.a.b.b.c;
            this.secondBlob = g.b.f.a.b.b.c;
            this.thirdBlob = g.b.f.a.b.b.c;
        }
        
        public static BlobRecordBuilder create() {
            return new BlobRecordBuilder();
        }
        
        /**
         * N, a and d are superclass hooks routed to buildPartial and mergeFromStream, so building
         * or parsing through the base type reaches the same code.
         */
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
            // Returns a new builder made by copy instead of a field-by-field clone, so this path
            // never throws CloneNotSupportedException.
            return this.copy();
        }
        
        @Override
        public final g.b.f.a.b.a.a_2 d(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            return this.mergeFromStream(input, registry);
        }
        
        /**
         * Copies only the fields present in blobRecord, overwriting this builder's values and
         * setting their bits; absent fields keep whatever the builder already held. The identity
         * check against the default instance is a shortcut, since that instance has no bits set
         * anyway.
         */
        public final BlobRecordBuilder mergeFrom(final BlobRecord blobRecord) {
            if (blobRecord == BlobRecord.getDefaultInstance()) {
                return this;
            }
            if (blobRecord.hasEnabled()) {
                this.setEnabled(blobRecord.getEnabled());
            }
            if (blobRecord.hasFirstBlob()) {
                this.setFirstBlob(blobRecord.getFirstBlob());
            }
            if (blobRecord.hasSecondBlob()) {
                this.setSecondBlob(blobRecord.getSecondBlob());
            }
            if (blobRecord.hasThirdBlob()) {
                this.setThirdBlob(blobRecord.getThirdBlob());
            }
            return this;
        }
        
        public final BlobRecordBuilder setFirstBlob(final g.b.f.a.b.b firstBlob) {
            // A null argument throws NullPointerException before any state changes, so a failed
            // call leaves bitField and the field as they were.
            if (firstBlob != null) {
                this.bitField |= 0x2;
                this.firstBlob = firstBlob;
                return this;
            }
            throw new NullPointerException();
        }
        
        public final BlobRecordBuilder mergeFromStream(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            // Each recognised value r packs (field number << 3) | wire type: 8 is field 1 with
            // type 0, and 18, 26 and 34 are fields 2, 3 and 4 with type 2. When a field appears
            // twice, the later occurrence overwrites the earlier one and its bit stays set.
            while (true) {
                final int r = input.r();
                // tag 0 marks the end of the input
                if (r == 0) {
                    return this;
                }
                if (r == 8) {
                    this.bitField |= 0x1;
                    this.enabled = input.g();
                }
                else if (r == 18) {
                    this.bitField |= 0x2;
                    this.firstBlob = input.h();
                }
                else if (r == 26) {
                    this.bitField |= 0x4;
                    this.secondBlob = input.h();
                }
                else if (r == 34) {
                    this.bitField |= 0x8;
                    this.thirdBlob = input.h();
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
        
        public final BlobRecordBuilder setEnabled(final boolean enabled) {
            this.bitField |= 0x1;
            this.enabled = enabled;
            return this;
        }
        
        public final BlobRecord build() {
            final BlobRecord partial = this.buildPartial();
            if (partial.isInitialized()) {
                return partial;
            }
            throw g.b.f.a.b.a.a_2.h(partial);
        }
        
        public final BlobRecordBuilder setSecondBlob(final g.b.f.a.b.b secondBlob) {
            if (secondBlob != null) {
                this.bitField |= 0x4;
                this.secondBlob = secondBlob;
                return this;
            }
            throw new NullPointerException();
        }
        
        public final BlobRecord buildPartial() {
            // The new message receives every value, set or not, and only the mask decides
            // presence. Bits are re-derived one at a time from a snapshot of bitField: for builder
            // bits 0x5, n3 becomes 1, n4 stays 1, n5 becomes 5 and n6 stays 5, so the message
            // reports only enabled and secondBlob. The builder is not changed and can build again.
            final BlobRecord blobRecord = new BlobRecord(this, (byte)0);
            final int bitField = this.bitField;
            int n3;
            if ((bitField & 0x1) == 0x1) {
                n3 = 1;
            }
            else {
                n3 = 0;
            }
            BlobRecord.setEnabled(blobRecord, this.enabled);
            int n4;
            if ((bitField & 0x2) == 0x2) {
                n4 = (n3 | 0x2);
            }
            else {
                n4 = n3;
            }
            BlobRecord.setFirstBlob(blobRecord, this.firstBlob);
            int n5;
            if ((bitField & 0x4) == 0x4) {
                n5 = (n4 | 0x4);
            }
            else {
                n5 = n4;
            }
            BlobRecord.setSecondBlob(blobRecord, this.secondBlob);
            int n6 = n5;
            if ((bitField & 0x8) == 0x8) {
                n6 = (n5 | 0x8);
            }
            BlobRecord.setThirdBlob(blobRecord, this.thirdBlob);
            BlobRecord.setBitField(blobRecord, n6);
            return blobRecord;
        }
        
        public final BlobRecordBuilder setThirdBlob(final g.b.f.a.b.b thirdBlob) {
            if (thirdBlob != null) {
                this.bitField |= 0x8;
                this.thirdBlob = thirdBlob;
                return this;
            }
            throw new NullPointerException();
        }
        
        public final BlobRecordBuilder copy() {
            // Goes through buildPartial and mergeFrom, so the new builder receives only fields
            // whose bits are set; values held in fields without a bit are not carried over.
            final BlobRecordBuilder blobRecordBuilder = new BlobRecordBuilder();
            blobRecordBuilder.mergeFrom(this.buildPartial());
            return blobRecordBuilder;
        }
    }
}

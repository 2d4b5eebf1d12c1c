/*
 * Protocol-buffer-style message with three optional fields: a long sequence (field 1), an int
 * count (field 2) and a payload of type g.b.f.a.b.b (field 3). Presence is tracked per field in
 * bitField, and only fields marked present are sized and written. Values are set through
 * SyncMessageBuilder, which parses tagged input or merges another message. Its buildPartial then
 * copies the builder's state into a new message through the static setters. The serialized size
 * and the initialization check are cached after first use, so a built message is treated as
 * unchanging.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Objects;

public final class SyncMessage extends g.b.f.a.b.f_2
{
    public static final SyncMessage DEFAULT_INSTANCE = new SyncMessage();
    /**
     * Presence bits are 0x1 for sequence, 0x2 for count and 0x4 for payload. A field can hold a
     * value while its bit is clear, because buildPartial copies all values.
     */
    private int bitField;
    private long sequence;
    private int count;
    private g.b.f.a.b.b payload;
    /**
     * -1 means not yet checked. Only 1 is ever stored, because no field is required.
     */
    private int memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize runs; after that the cached total is returned.
     */
    private int memoizedSize = -1;
    
    static {
        // The shared default instance has no presence bits, zero numbers and g.b.f.a.b.b.c as its
        // payload, the same value a new builder starts with.
        DEFAULT_INSTANCE.sequence = 0L;
        DEFAULT_INSTANCE.count = 0;
        DEFAULT_INSTANCE.payload = g.b.f.a.b.b.c;
    }
    
    public SyncMessage() {
    }
    
    public SyncMessage(final SyncMessageBuilder builder) {
        super(builder);
    }
    
    /**
     * The byte argument only distinguishes this overload and is otherwise ignored.
     */
    public SyncMessage(final SyncMessageBuilder builder, final byte marker) {
        this(builder);
    }
    
    /**
     * These static setters write fields directly without touching presence bits. buildPartial sets
     * the bits afterwards through setBitField.
     */
    public static int setCount(final SyncMessage message, final int count) {
        return message.count = count;
    }
    
    public static long setSequence(final SyncMessage message, final long sequence) {
        return message.sequence = sequence;
    }
    
    /**
     * Same as toBuilder: a fresh builder merged with the message's present fields.
     */
    public static SyncMessageBuilder newBuilder(final SyncMessage message) {
        final SyncMessageBuilder builder2 = SyncMessageBuilder.create();
        builder2.mergeFrom(message);
        return builder2;
    }
    
    public static SyncMessage getDefaultInstance() {
        return SyncMessage.DEFAULT_INSTANCE;
    }
    
    public static g.b.f.a.b.b setPayload(final SyncMessage message, final g.b.f.a.b.b payload) {
        return message.payload = payload;
    }
    
    public static int setBitField(final SyncMessage message, final int bitField) {
        return message.bitField = bitField;
    }
    
    public static SyncMessageBuilder newBuilder() {
        return SyncMessageBuilder.create();
    }
    
    public final boolean hasSequence() {
        return (this.bitField & 0x1) == 0x1;
    }
    
    public final long getSequence() {
        return this.sequence;
    }
    
    public final boolean hasCount() {
        return (this.bitField & 0x2) == 0x2;
    }
    
    public final int getCount() {
        return this.count;
    }
    
    public final boolean hasPayload() {
        return (this.bitField & 0x4) == 0x4;
    }
    
    public final g.b.f.a.b.b getPayload() {
        return this.payload;
    }
    
    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return SyncMessage.DEFAULT_INSTANCE;
    }
    
    @Override
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Example: with sequence and count present and payload absent (bitField 3), the total is
        // the d_2 result for field 1 plus the one for field 2, and the payload term is skipped.
        int size = 0;
        if ((this.bitField & 0x1) == 0x1) {
            size = 0 + g.b.f.a.b.d_2.r(1, this.sequence);
        }
        int sizeWithCount;
        if ((this.bitField & 0x2) == 0x2) {
            sizeWithCount = size + g.b.f.a.b.d_2.f(2, this.count);
        }
        else {
            sizeWithCount = size;
        }
        int totalSize;
        if ((this.bitField & 0x4) == 0x4) {
            totalSize = sizeWithCount + g.b.f.a.b.d_2.d(3, this.payload);
        }
        else {
            totalSize = sizeWithCount;
        }
        // Later calls return this cached total even if fields change afterwards, so fields must be
        // final before the first sizing.
        return this.memoizedSize = totalSize;
    }
    
    @Override
    public final boolean isInitialized() {
        final int memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            if (memoizedIsInitialized == 1) {
                return true;
            }
            return false;
        }
        else {
            // With no required fields, the check always passes, so build never throws for this
            // message.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }
    
    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return SyncMessageBuilder.create();
    }
    
    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        final SyncMessageBuilder builder2 = SyncMessageBuilder.create();
        builder2.mergeFrom(this);
        return builder2;
    }
    
    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output) throws IOException {
        // The size is computed, and so cached, before writing; the returned value is not used
        // here.
        this.getSerializedSize();
        // Fields are written in field-number order, and only when their presence bit is set.
        if ((this.bitField & 0x1) == 0x1) {
            output.S(1, this.sequence);
        }
        if ((this.bitField & 0x2) == 0x2) {
            output.D(2, this.count);
        }
        if ((this.bitField & 0x4) == 0x4) {
            output.B(3, this.payload);
        }
    }
    
    public static final class SyncMessageBuilder extends g.b.f.a.b.f_2.b
    {
        /**
         * Builder-side presence bits, using the same layout as the message.
         */
        public int bitField;
        public long sequence;
        public int count;
        public g.b.f.a.b.b payload;
        
        public SyncMessageBuilder() {
            // The payload starts as g.b.f.a.b.b.c, matching the default instance.
            this.payload = g.b.f.a.b.b.c;
        }
        
        public static SyncMessageBuilder create() {
            return new SyncMessageBuilder();
        }
        
        @Override
        public final g.b.f.a.b.i_2 N() {
            // Returns buildPartial's result, so no initialization check runs.
            return this.buildPartial();
        }

        @Override
        public final g.b.f.a.b.i_2.a a(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            // This and d both delegate to the stream form of mergeFrom.
            return this.mergeFrom(input, registry);
        }
        
        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Delegates to copy.
            return this.copy();
        }
        
        @Override
        public final g.b.f.a.b.a.a_2 d(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            return this.mergeFrom(input, registry);
        }
        
        public final SyncMessageBuilder setCount(final int count) {
            // Setting a field also sets its presence bit, so even a count of 0 is written out.
            this.bitField |= 0x2;
            this.count = count;
            return this;
        }
        
        public final SyncMessageBuilder setSequence(final long sequence) {
            this.bitField |= 0x1;
            this.sequence = sequence;
            return this;
        }
        
        public final SyncMessageBuilder mergeFrom(final SyncMessage message) {
            // The default instance is skipped by identity. Any other message copies only the
            // fields it marks present, so an all-absent message changes nothing.
            if (message == SyncMessage.getDefaultInstance()) {
                return this;
            }
            if (message.hasSequence()) {
                this.setSequence(message.getSequence());
            }
            if (message.hasCount()) {
                this.setCount(message.getCount());
            }
            if (message.hasPayload()) {
                this.setPayload(message.getPayload());
            }
            return this;
        }
        
        public final SyncMessageBuilder setPayload(final g.b.f.a.b.b payload) {
            // A null payload throws NullPointerException before any state changes.
            Objects.requireNonNull(payload);
            this.bitField |= 0x4;
            this.payload = payload;
            return this;
        }

        public final SyncMessageBuilder mergeFrom(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            // Tags 8, 16 and 26 are fields 1 (sequence), 2 (count) and 3 (payload); 0 ends the input.
            while (true) {
                final int tag = input.r();
                // The bit field is reread on each pass, so each branch ORs its bit onto the latest
                // value. A field seen twice keeps its last value.
                int bitField = this.bitField;
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 26) {
                            // Any other tag goes to i. A false result stops parsing and returns
                            // the builder with what has been read so far.
                            if (!this.i(input, registry, tag)) {
                                return this;
                            }
                        }
                        else {
                            this.bitField = (0x4 | bitField);
                            this.payload = input.h();
                        }
                    }
                    else {
                        this.bitField = (0x2 | bitField);
                        this.count = input.i();
                    }
                }
                else {
                     this.bitField = (bitField | 0x1);
                     this.sequence = input.t();
                }
            }
        }
        
        public final SyncMessage build() {
            final SyncMessage buildPartial = this.buildPartial();
            // Since isInitialized always passes here, build returns the same message as
            // buildPartial.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw g.b.f.a.b.a.a_2.h(buildPartial);
        }
        
        public final SyncMessage buildPartial() {
            final SyncMessage message = new SyncMessage(this, (byte)0);
            final int bitField = this.bitField;
            int resultBits = 0;
            // Presence bits are copied one by one into resultBits. For example, builder bits 0x5
            // give sequence and payload present and count absent, though count's value is still
            // copied.
            if ((bitField & 0x1) == 0x1) {
                resultBits = 1;
            }
            SyncMessage.setSequence(message, this.sequence);
            if ((this.bitField & 0x2) == 0x2) {
                resultBits |= 0x2;
            }
            SyncMessage.setCount(message, this.count);
            if ((this.bitField & 0x4) == 0x4) {
                resultBits |= 0x4;
            }
            SyncMessage.setPayload(message, this.payload);
            SyncMessage.setBitField(message, resultBits);
            return message;
        }
        
        public final SyncMessageBuilder copy() {
            final SyncMessageBuilder builder = new SyncMessageBuilder();
            // Merging a partial build copies only present fields, so unset values revert to the
            // fresh builder's defaults.
            builder.mergeFrom(this.buildPartial());
            return builder;
        }
    }
}

/*
 * Carries one int and one long, each with its own presence bit (1 for intValue_, 2 for
 * longValue_), and encodes only the present ones as fields 1 and 2. Values reach a Builder through
 * mergeFrom of another message, mergeFromStream over an input stream, or its public fields.
 * buildPartial copies them into a new message through the static setters here. The encoded size is
 * computed once and cached, and writeTo tests the same bits as getSerializedSize.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class IntLongMessage extends g.b.f.a.b.f_2 {

    /**
     * Shared empty message with bitField 0, so both has* methods report false and
     * getSerializedSize gives 0.
     */
    public static final IntLongMessage DEFAULT_INSTANCE = new IntLongMessage();
    private int bitField;
    private int intValue_;
    private long longValue_;
    private int memoizedIsInitialized = -1;
    /**
     * Filled once and never reset, so the static setters below belong before any size is
     * requested, as in Builder.buildPartial.
     */
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.intValue_ = 0;
        DEFAULT_INSTANCE.longValue_ = 0L;
    }

    public IntLongMessage() {
    }

    public IntLongMessage(Builder builder) {
        super(builder);
    }

    public IntLongMessage(Builder builder, byte b) {
        this(builder);
    }

    /**
     * Writes the private field directly and returns the stored value; Builder.buildPartial uses
     * these setters to fill a freshly made message.
     */
    public static int setIntValue(IntLongMessage intLongMessage, int x) {
        intLongMessage.intValue_ = x;
        return x;
    }

    public static long setLongValue(IntLongMessage intLongMessage, long x) {
        intLongMessage.longValue_ = x;
        return x;
    }

    public static Builder newBuilderFrom(IntLongMessage intLongMessage) {
        Builder builder = Builder.create();
        builder.mergeFrom(intLongMessage);
        return builder;
    }

    public static IntLongMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static int setBitField(IntLongMessage intLongMessage, int x) {
        intLongMessage.bitField = x;
        return x;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public final boolean hasIntValue() {
        return (this.bitField & 1) == 1;
    }

    public final int getIntValue() {
        return this.intValue_;
    }

    public final boolean hasLongValue() {
        return (this.bitField & 2) == 2;
    }

    public final long getLongValue() {
        return this.longValue_;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed yet
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        // With only bit 2 set, only the field-2 term for longValue_ is counted. A present
        // intValue_ of 0 still adds its term, since presence is decided by the bit and not by the
        // value.
        if ((this.bitField & 1) == 1) {
            size = 0 + g.b.f.a.b.d_2.f(1, this.intValue_);
        }
        if ((this.bitField & 2) == 2) {
            size += g.b.f.a.b.d_2.h(2, this.longValue_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        int initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return Builder.create();
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        Builder builder = Builder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 codedOutputStream) throws IOException {
        // The size result is discarded; the call only ensures the cache is filled before any field
        // is written.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            codedOutputStream.D(1, this.intValue_);
        }
        if ((this.bitField & 2) == 2) {
            codedOutputStream.F(2, this.longValue_);
        }
    }

    /**
     * Has no typed setters. A direct write to a public field that skips bitField is still copied
     * by buildPartial, but the built message's has* reports false and writeTo leaves it out.
     */
    public static final class Builder extends g.b.f.a.b.f_2.b {

        public int bitField;
        public int intValue_;
        public long longValue_;

        public static Builder create() {
            return new Builder();
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }

        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 codedInputStream, g.b.f.a.b.e_2 extensionRegistryLite) throws IOException {
            mergeFromStream(codedInputStream, extensionRegistryLite);
            return this;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copyBuilder();
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 codedInputStream, g.b.f.a.b.e_2 extensionRegistryLite) throws IOException {
            mergeFromStream(codedInputStream, extensionRegistryLite);
            return this;
        }

        public final Builder mergeFrom(IntLongMessage intLongMessage) {
            // Identity shortcut for the shared default; the bit-guarded copies below would change
            // nothing for it anyway. Each present field overwrites the builder's value and sets
            // the matching bit, so merging {intValue_ 3} into a builder holding {1, 9} leaves {3,
            // 9}.
            if (intLongMessage == IntLongMessage.getDefaultInstance()) {
                return this;
            }
            if (intLongMessage.hasIntValue()) {
                int intValue = intLongMessage.getIntValue();
                this.bitField |= 1;
                this.intValue_ = intValue;
            }
            if (intLongMessage.hasLongValue()) {
                long longValue = intLongMessage.getLongValue();
                this.bitField |= 2;
                this.longValue_ = longValue;
            }
            return this;
        }

        public final Builder mergeFromStream(g.b.f.a.b.c_2 codedInputStream, g.b.f.a.b.e_2 extensionRegistryLite) throws IOException {
            while (true) {
                // Tag 8 is field 1 and tag 16 is field 2 (field number times 8, wire type 0 for
                // both). A tag of 0 ends the loop, a repeated tag overwrites the earlier value,
                // and any other tag goes to i, whose false result stops parsing.
                int readTag = codedInputStream.r();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (!i(codedInputStream, extensionRegistryLite, readTag)) {
                            return this;
                        }
                    } else {
                        this.bitField |= 2;
                        this.longValue_ = codedInputStream.j();
                    }
                } else {
                    this.bitField |= 1;
                    this.intValue_ = codedInputStream.i();
                }
            }
        }

        public final IntLongMessage build() {
            IntLongMessage partial = buildPartial();
            if (!partial.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(partial);
            }
            return partial;
        }

        /**
         * Both values are copied regardless of their bits, and resultBits keeps bits 1 and 2 of
         * the builder, so builderBits 2 gives the message bitField 2.
         */
        public final IntLongMessage buildPartial() {
            int presentBits = 0;
            IntLongMessage intLongMessage = new IntLongMessage(this, (byte) 0);
            int builderBits = this.bitField;
            if ((builderBits & 1) == 1) {
                presentBits = 1;
            }
            IntLongMessage.setIntValue(intLongMessage, this.intValue_);
            int resultBits = (builderBits & 2) == 2 ? presentBits | 2 : presentBits;
            IntLongMessage.setLongValue(intLongMessage, this.longValue_);
            IntLongMessage.setBitField(intLongMessage, resultBits);
            return intLongMessage;
        }

        /**
         * Round-trips through buildPartial and mergeFrom, so only fields with their bits set reach
         * the copy that clone returns.
         */
        public final Builder copyBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }
    }
}

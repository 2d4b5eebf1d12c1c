/*
 * Wraps a single optional long written as field 1, with bit 1 of bitField recording whether it is
 * present. The Builder fills it from setValue, from mergeFrom of another message or from
 * mergeFromStream. buildPartial hands the value and bit to a new message through the static
 * setters, and the message caches its encoded size on first request.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class LongValueMessage2 extends g.b.f.a.b.f_2 {

    /**
     * Shared empty message with bitField 0, so hasValue is false and the encoded size is 0.
     */
    public static final LongValueMessage2 DEFAULT_INSTANCE = new LongValueMessage2();
    private int bitField;
    private long value_;
    private int memoizedIsInitialized = -1;
    /**
     * Filled once and never reset, so setValue below must run before any size request, as it does
     * in Builder.buildPartial.
     */
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.value_ = 0L;
    }

    public LongValueMessage2() {
    }

    public LongValueMessage2(Builder builder) {
        super(builder);
    }

    public LongValueMessage2(Builder builder, byte b) {
        this(builder);
    }

    public static int setBitField(LongValueMessage2 longValueMessage2, int x) {
        longValueMessage2.bitField = x;
        return x;
    }

    /**
     * Writes the private field directly and returns it, leaving bitField and the size cache
     * untouched.
     */
    public static long setValue(LongValueMessage2 longValueMessage2, long x) {
        longValueMessage2.value_ = x;
        return x;
    }

    public static Builder newBuilderFrom(LongValueMessage2 longValueMessage2) {
        Builder builder = Builder.create();
        builder.mergeFrom(longValueMessage2);
        return builder;
    }

    public static LongValueMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public final boolean hasValue() {
        return (this.bitField & 1) == 1;
    }

    public final long getValue() {
        return this.value_;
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
        // The size is the field-1 term when bit 1 is set and 0 otherwise. A present value of 0
        // still counts, since presence is decided by the bit, not the value.
        int size = 0;
        if ((this.bitField & 1) == 1) {
            size = 0 + g.b.f.a.b.d_2.r(1, this.value_);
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
        // The result is discarded; the call only fills the size cache before writing.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            codedOutputStream.S(1, this.value_);
        }
    }

    public static final class Builder extends g.b.f.a.b.f_2.b {

        /**
         * Public fields: setting value_ without bit 1 copies the value into the built message, but
         * hasValue reports false and writeTo skips it.
         */
        public int bitField;
        public long value_;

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

        public final Builder setValue(long value) {
            this.bitField |= 1;
            this.value_ = value;
            return this;
        }

        public final Builder mergeFrom(LongValueMessage2 longValueMessage2) {
            // Identity shortcut for the default. Otherwise value_ is copied only when present, so
            // merging an unset message keeps the builder's value.
            if (longValueMessage2 == LongValueMessage2.getDefaultInstance()) {
                return this;
            }
            if (longValueMessage2.hasValue()) {
                setValue(longValueMessage2.getValue());
            }
            return this;
        }

        public final Builder mergeFromStream(g.b.f.a.b.c_2 codedInputStream, g.b.f.a.b.e_2 extensionRegistryLite) throws IOException {
            while (true) {
                // Tag 8 is field 1 with wire type 0 (field number times 8 plus wire type). A tag
                // of 0 ends the loop, a repeated tag 8 keeps the last value, and any other tag
                // goes to i, whose false result stops parsing.
                int readTag = codedInputStream.r();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (!i(codedInputStream, extensionRegistryLite, readTag)) {
                        return this;
                    }
                } else {
                    this.bitField |= 1;
                    this.value_ = codedInputStream.t();
                }
            }
        }

        public final LongValueMessage2 build() {
            LongValueMessage2 partial = buildPartial();
            if (!partial.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(partial);
            }
            return partial;
        }

        public final LongValueMessage2 buildPartial() {
            LongValueMessage2 longValueMessage2 = new LongValueMessage2(this, (byte) 0);
            // Bit 1 is the only bit passed on. For a builder with bitField 1 and value_ 42, the
            // message reports hasValue true and getValue 42.
            int presentBits = (this.bitField & 1) == 1 ? 1 : 0;
            LongValueMessage2.setValue(longValueMessage2, this.value_);
            LongValueMessage2.setBitField(longValueMessage2, presentBits);
            return longValueMessage2;
        }

        public final Builder copyBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }
    }
}

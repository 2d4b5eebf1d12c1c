/*
 * Holds one long and three blob-typed values, each with a presence bit, and encodes only the
 * present ones as fields 1 to 4. A Builder gathers values through its setters, through mergeFrom
 * of another message or through mergeFromStream over an input stream. buildPartial then copies
 * them into a new message through the static setters on the message class. getSerializedSize and
 * writeTo test the same bits in bitField, and the encoded size is cached on first request.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Objects;

public final class BlobsMessage extends g.b.f.a.b.f_2 {

    /**
     * Shared empty message. The static block fills its fields, and its bitField stays 0, so every
     * has* method reports false and getSerializedSize returns 0.
     */
    public static final BlobsMessage DEFAULT_INSTANCE = new BlobsMessage();
    /**
     * Presence mask: 1 for value_, 2 for firstBlob_, 4 for secondBlob_ and 8 for thirdBlob_. A
     * field whose bit is clear still holds a value but is left out of sizing and writing.
     */
    private int bitField;
    private long value_;
    private g.b.f.a.b.b firstBlob_;
    private g.b.f.a.b.b secondBlob_;
    private g.b.f.a.b.b thirdBlob_;
    private int memoizedIsInitialized = -1;
    /**
     * Once filled, this is never reset, so the static setters below must finish before the first
     * getSerializedSize call, as they do inside Builder.buildPartial.
     */
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.value_ = 0L;
        g.b.f.a.b.b empty = g.b.f.a.b.b.c;
        DEFAULT_INSTANCE.firstBlob_ = empty;
        DEFAULT_INSTANCE.secondBlob_ = empty;
        DEFAULT_INSTANCE.thirdBlob_ = empty;
    }

    public BlobsMessage() {
    }

    public BlobsMessage(Builder builder) {
        super(builder);
    }

    public BlobsMessage(Builder builder, byte b) {
        this(builder);
    }

    /**
     * Each static setter writes a private field directly and returns the stored value;
     * Builder.buildPartial calls them on a message it has not yet returned.
     */
    public static int setBitField(BlobsMessage blobsMessage, int x) {
        blobsMessage.bitField = x;
        return x;
    }

    public static long setValue(BlobsMessage blobsMessage, long x) {
        blobsMessage.value_ = x;
        return x;
    }

    public static Builder newBuilderFrom(BlobsMessage blobsMessage) {
        Builder builder = Builder.create();
        builder.mergeFrom(blobsMessage);
        return builder;
    }

    public static BlobsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static g.b.f.a.b.b setFirstBlob(BlobsMessage blobsMessage, g.b.f.a.b.b blob) {
        blobsMessage.firstBlob_ = blob;
        return blob;
    }

    public static g.b.f.a.b.b setSecondBlob(BlobsMessage blobsMessage, g.b.f.a.b.b blob) {
        blobsMessage.secondBlob_ = blob;
        return blob;
    }

    public static g.b.f.a.b.b setThirdBlob(BlobsMessage blobsMessage, g.b.f.a.b.b blob) {
        blobsMessage.thirdBlob_ = blob;
        return blob;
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

    public final boolean hasFirstBlob() {
        return (this.bitField & 2) == 2;
    }

    public final g.b.f.a.b.b getFirstBlob() {
        return this.firstBlob_;
    }

    public final boolean hasSecondBlob() {
        return (this.bitField & 4) == 4;
    }

    public final g.b.f.a.b.b getSecondBlob() {
        return this.secondBlob_;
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
        // Adds one term per present field, with the same field numbers as writeTo. A message with
        // bits 1 and 8 set sums only the terms for value_ and thirdBlob_.
        int size = 0;
        if ((this.bitField & 1) == 1) {
            size = 0 + g.b.f.a.b.d_2.h(1, this.value_);
        }
        if ((this.bitField & 2) == 2) {
            size += g.b.f.a.b.d_2.d(2, this.firstBlob_);
        }
        if ((this.bitField & 4) == 4) {
            size += g.b.f.a.b.d_2.d(3, this.secondBlob_);
        }
        if ((this.bitField & 8) == 8) {
            size += g.b.f.a.b.d_2.d(4, this.thirdBlob_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public final boolean hasThirdBlob() {
        return (this.bitField & 8) == 8;
    }

    public final g.b.f.a.b.b getThirdBlob() {
        return this.thirdBlob_;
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
        // The returned size is discarded; the call only makes sure memoizedSerializedSize is
        // filled before any field is written.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            codedOutputStream.F(1, this.value_);
        }
        if ((this.bitField & 2) == 2) {
            codedOutputStream.B(2, this.firstBlob_);
        }
        if ((this.bitField & 4) == 4) {
            codedOutputStream.B(3, this.secondBlob_);
        }
        if ((this.bitField & 8) == 8) {
            codedOutputStream.B(4, this.thirdBlob_);
        }
    }

    public static final class Builder extends g.b.f.a.b.f_2.b {

        /**
         * These fields are public. A value written here without its bit is still copied by
         * buildPartial, yet the built message's has* reports false and writeTo skips it.
         */
        public int bitField;
        public long value_;
        public g.b.f.a.b.b firstBlob_;
        public g.b.f.a.b.b secondBlob_;
        public g.b.f.a.b.b thirdBlob_;

        public Builder() {
            g.b.f.a.b.b empty = g.b.f.a.b.b.c;
            firstBlob_ = empty;
            secondBlob_ = empty;
            thirdBlob_ = empty;
        }

        public static Builder create() {
            return new Builder();
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            // N returns buildPartial directly, skipping the isInitialized check that build makes;
            // a and d below both run mergeFromStream and return this builder.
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

        public final Builder mergeFrom(BlobsMessage blobsMessage) {
            // Identity shortcut for the shared default. Any other message with no bits set would
            // also change nothing, since each copy below is guarded by its has* test.
            if (blobsMessage == BlobsMessage.getDefaultInstance()) {
                return this;
            }
            // Present fields overwrite through the setters, which also set the bit, while absent
            // ones keep the builder's value. So merging a message holding only value_ 7 into a
            // builder with all four fields set changes value_ alone.
            if (blobsMessage.hasValue()) {
                setValue(blobsMessage.getValue());
            }
            if (blobsMessage.hasFirstBlob()) {
                setFirstBlob(blobsMessage.getFirstBlob());
            }
            if (blobsMessage.hasSecondBlob()) {
                setSecondBlob(blobsMessage.getSecondBlob());
            }
            if (blobsMessage.hasThirdBlob()) {
                setThirdBlob(blobsMessage.getThirdBlob());
            }
            return this;
        }

        public final Builder setFirstBlob(g.b.f.a.b.b blob) {
            // A null blob throws NullPointerException before the bit or the field is touched,
            // leaving the builder unchanged.
            Objects.requireNonNull(blob);
            this.bitField |= 2;
            this.firstBlob_ = blob;
            return this;
        }

        public final Builder mergeFromStream(g.b.f.a.b.c_2 codedInputStream, g.b.f.a.b.e_2 extensionRegistryLite) throws IOException {
            while (true) {
                // Tags 8, 18, 26 and 34 are fields 1 to 4, each tag being the field number times 8
                // plus a wire type (0 for the long, 2 for the blobs). A tag of 0 ends the loop,
                // and a field seen twice keeps its last value.
                int readTag = codedInputStream.r();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (readTag != 34) {
                                // Any other tag is handed to i; a false result stops parsing and
                                // returns the fields read so far.
                                if (!i(codedInputStream, extensionRegistryLite, readTag)) {
                                    return this;
                                }
                            } else {
                                this.bitField |= 8;
                                this.thirdBlob_ = codedInputStream.h();
                            }
                        } else {
                            this.bitField |= 4;
                            this.secondBlob_ = codedInputStream.h();
                        }
                    } else {
                        this.bitField |= 2;
                        this.firstBlob_ = codedInputStream.h();
                    }
                } else {
                    this.bitField |= 1;
                    this.value_ = codedInputStream.j();
                }
            }
        }

        public final BlobsMessage build() {
            BlobsMessage partial = buildPartial();
            if (!partial.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(partial);
            }
            return partial;
        }

        public final Builder setSecondBlob(g.b.f.a.b.b blob) {
            Objects.requireNonNull(blob);
            this.bitField |= 4;
            this.secondBlob_ = blob;
            return this;
        }

        /**
         * Makes a new message on every call and copies every field whether or not its bit is set.
         * The builder stays usable, and the blob references end up shared between it and the
         * message.
         */
        public final BlobsMessage buildPartial() {
            int presentBits = 0;
            BlobsMessage blobsMessage = new BlobsMessage(this, (byte) 0);
            int builderBits = this.bitField;
            if ((builderBits & 1) == 1) {
                presentBits = 1;
            }
            BlobsMessage.setValue(blobsMessage, this.value_);
            if ((builderBits & 2) == 2) {
                presentBits |= 2;
            }
            BlobsMessage.setFirstBlob(blobsMessage, this.firstBlob_);
            if ((builderBits & 4) == 4) {
                presentBits |= 4;
            }
            BlobsMessage.setSecondBlob(blobsMessage, this.secondBlob_);
            // resultBits equals builderBits & 15. For example, builderBits 5 (value_ and
            // secondBlob_) gives the message 5, so hasValue and hasSecondBlob report true.
            int resultBits = (builderBits & 8) == 8 ? presentBits | 8 : presentBits;
            BlobsMessage.setThirdBlob(blobsMessage, this.thirdBlob_);
            BlobsMessage.setBitField(blobsMessage, resultBits);
            return blobsMessage;
        }

        public final Builder setThirdBlob(g.b.f.a.b.b blob) {
            Objects.requireNonNull(blob);
            this.bitField |= 8;
            this.thirdBlob_ = blob;
            return this;
        }

        /**
         * Round-trips through buildPartial and mergeFrom, so the copy carries only fields whose
         * bits are set; clone returns this copy.
         */
        public final Builder copyBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }
    }
}

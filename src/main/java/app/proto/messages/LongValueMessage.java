/*
 * Holds one optional long value as field 1 and moves it between a builder, a built message and a
 * tagged stream. Builder.setValue or mergeFromStream sets the value together with bit 1 of
 * presenceBits, buildPartial copies both into a new message, and build adds an isInitialized
 * check. getSerializedSize caches its result in memoizedSize, and writeTo writes the value only
 * when bit 1 is set.
 */
package app.proto.messages;

import g.b.f.a.b.c_2;
import g.b.f.a.b.d_2;
import g.b.f.a.b.e_2;
import g.b.f.a.b.f_2;
import g.b.f.a.b.i_2;
import java.io.IOException;
import java.io.ObjectStreamException;

public final class LongValueMessage extends f_2 {
    public static final LongValueMessage defaultInstance = new LongValueMessage();
    private int presenceBits;
    private long value;
    private int memoizedIsInitialized = -1;
    private int memoizedSize = -1;
    static {
        // The default message holds 0 with no presence bit, so hasValue is false on it.
        defaultInstance.value = 0L;
    }
    public LongValueMessage() {
    }
    public LongValueMessage(Builder builder) {
        super(builder);
    }
    public LongValueMessage(Builder builder, byte b) {
        this(builder);
    }
    public static int setPresenceBits(LongValueMessage longValueMessage, int i) {
        longValueMessage.presenceBits = i;
        return i;
    }
    public static long setValue(LongValueMessage longValueMessage, long j) {
        longValueMessage.value = j;
        return j;
    }
    /**
     * Static counterpart of toBuilder: it returns a new builder with the message's value merged
     * in.
     */
    public static LongValueMessage.Builder toBuilderFrom(LongValueMessage longValueMessage) {
        Builder newBuilder = Builder.create();
        newBuilder.mergeFrom(longValueMessage);
        return newBuilder;
    }
    public static LongValueMessage getDefaultInstance() {
        return defaultInstance;
    }
    public static LongValueMessage.Builder newBuilder() {
        return Builder.create();
    }
    public final boolean hasValue() {
        return (this.presenceBits & 1) == 1;
    }
    public final long getValue() {
        return this.value;
    }
    @Override
    public final i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }
    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // An unset value adds nothing, so a message without bit 1 has size 0. A set value, even 0,
        // adds the d_2.h term for field 1.
        int i2 = this.presenceBits & 1;
        int i3 = 0;
        if (i2 == 1) {
            i3 = 0 + d_2.h(1, this.value);
        }
        this.memoizedSize = i3;
        return i3;
    }
    @Override
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i != -1) {
            return i == 1;
        }
        // With no field checked, the answer is always true and 1 is cached.
        this.memoizedIsInitialized = 1;
        return true;
    }
    @Override
    public final i_2.a newBuilderForType() {
        return Builder.create();
    }
    @Override
    public final i_2.a toBuilder() {
        Builder newBuilder = Builder.create();
        newBuilder.mergeFrom(this);
        return newBuilder;
    }
    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    @Override
    public final void writeTo(d_2 codedOutputStreamMicro) throws IOException {
        getSerializedSize();
        // A value of 0 is still written when bit 1 is set, because the bit decides and not the
        // value.
        if ((this.presenceBits & 1) == 1) {
            codedOutputStreamMicro.F(1, this.value);
        }
    }
    public static final class Builder extends f_2.b {
        public int presenceBits;
        public long value;
        public static Builder create() {
            return new Builder();
        }
        @Override
        public final i_2 N() {
            // N returns buildPartial, skipping the isInitialized check that build makes.
            return buildPartial();
        }
        @Override
        public final i_2.a a(c_2 codedInputStreamMicro, e_2 extensionRegistry) throws IOException {
            mergeFromStream(codedInputStreamMicro, extensionRegistry);
            return this;
        }
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }
        @Override
        public final g.b.f.a.b.a.a_2 d(c_2 codedInputStreamMicro, e_2 extensionRegistry) throws IOException {
            mergeFromStream(codedInputStreamMicro, extensionRegistry);
            return this;
        }
        public final Builder setValue(long j) {
            // Setting bit 1 is what makes the value count as present, through buildPartial and
            // then hasValue.
            this.presenceBits |= 1;
            this.value = j;
            return this;
        }
        public final Builder mergeFrom(LongValueMessage longValueMessage) {
            // The shared default instance is skipped by identity. Any other message copies its
            // value only if hasValue is true, so an unset value never clears one already in the
            // builder.
            if (longValueMessage == LongValueMessage
            .getDefaultInstance()) {
                return this;
            }
            if (longValueMessage.hasValue()) {
                setValue(longValueMessage.getValue());
            }
            return this;
        }
        public final Builder mergeFromStream(c_2 codedInputStreamMicro, e_2 extensionRegistry) throws IOException {
            while (true) {
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). A tag of 0 ends the input, and
                // any other tag goes to the inherited i, with parsing stopping when it returns
                // false.
                int r = codedInputStreamMicro.r();
                if (r != 0) {
                    if (r != 8) {
                        if (!i(codedInputStreamMicro, extensionRegistry, r)) {
                            break;
                        }
                    } else {
                        this.presenceBits |= 1;
                        this.value = codedInputStreamMicro.j();
                    }
                } else {
                    return this;
                }
            }
            return this;
        }
        public final LongValueMessage build() {
            LongValueMessage buildPartial = buildPartial();
            // isInitialized always returns true here, so build returns the same message that
            // buildPartial made.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw h(buildPartial);
        }
        public final LongValueMessage buildPartial() {
            int i = 0;
            LongValueMessage longValueMessage = new LongValueMessage(this, (byte) 0);
            // The message's presence bits are 1 or 0 according to the builder's bit 1; value is
            // copied in both cases.
            if ((this.presenceBits & 1) == 1) {
                i = 1;
            }
            LongValueMessage.setValue(longValueMessage, this.value);
            LongValueMessage.setPresenceBits(longValueMessage, i);
            return longValueMessage;
        }
        public final Builder copy() {
            Builder create = create();
            // Building and then merging into a new builder carries over the value together with
            // its presence bit.
            create.mergeFrom(buildPartial());
            return create;
        }
    }
}

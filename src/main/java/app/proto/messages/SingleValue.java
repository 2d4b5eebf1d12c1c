/*
 * Holds one optional long under field number 1, together with a presence bit. The nested Builder
 * sets the value through setValue, mergeFrom or mergeFromStream, and buildPartial copies the value
 * and its bit into a new message. getSerializedSize and writeTo both skip the field when the bit
 * is clear, and the computed size is cached in memoizedSize.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class SingleValue extends g.b.f.a.b.f_2 {
    public static final SingleValue DEFAULT_INSTANCE = new SingleValue();
    /**
     * Bit 1 is set only when the builder had the value set, so hasValue can tell an explicit 0
     * apart from an unset field.
     */
    private int bitField;
    private long value;
    private int memoizedIsInitialized;
    private int memoizedSize;

    static {
        DEFAULT_INSTANCE.value = 0L;
    }

    public SingleValue() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public SingleValue(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public SingleValue(Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Used by Builder.buildPartial to fill the new message after it is constructed.
     */
    public static long setValue(SingleValue singleValue, long j) {
        singleValue.value = j;
        return j;
    }

    public static int setBitField(SingleValue singleValue, int i) {
        singleValue.bitField = i;
        return i;
    }

    /**
     * Starts a builder holding this message's value, if one is present.
     */
    public static Builder newBuilderFrom(SingleValue singleValue) {
        Builder newBuilder = Builder.newBuilder();
        newBuilder.mergeFrom(singleValue);
        return newBuilder;
    }

    public static Builder newBuilder() {
        return Builder.newBuilder();
    }

    public final boolean hasValue() {
        return (this.bitField & 1) == 1;
    }

    public final long getValue() {
        return this.value;
    }

    public static final class Builder extends g.b.f.a.b.f_2.b {
        public int bitField;
        public long value;

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        /**
         * Sets the presence bit together with the value, so even setValue(0) is later written and
         * counted in the size.
         */
        public final Builder setValue(long j) {
            this.bitField |= 1;
            this.value = j;
            return this;
        }

        /**
         * Copies the value only when the source has it set; an unset source leaves this builder's
         * value and bit unchanged.
         */
        public final Builder mergeFrom(SingleValue singleValue) {
            if (singleValue == SingleValue.getDefaultInstance()) {
                return this;
            }
            if (singleValue.hasValue()) {
                setValue(singleValue.getValue());
            }
            return this;
        }

        public final Builder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            while (true) {
                // 8 is (1<<3)|0, field 1 with wire type varint. A repeated occurrence overwrites
                // the earlier value.
                int r = input.r();
                if (r == 0) {
                    return this;
                }
                if (r != 8) {
                    if (!i(input, extensionRegistry, r)) {
                        return this;
                    }
                } else {
                    this.bitField |= 1;
                    this.value = input.t();
                }
            }
        }

        /**
         * Throws the exception made by a_2.h only when isInitialized reports false.
         */
        public final SingleValue buildChecked() {
            SingleValue buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw g.b.f.a.b.a.a_2.h(buildPartial);
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }

        public final SingleValue buildPartial() {
            SingleValue singleValue = new SingleValue(this, (byte) 0);
            // Turns the builder's bit 1 into the 0 or 1 stored on the message.
            int i = (this.bitField & 1) != 1 ? 0 : 1;
            SingleValue.setValue(singleValue, this.value);
            SingleValue.setBitField(singleValue, i);
            return singleValue;
        }

        public final Builder copy() {
            Builder newBuilder = newBuilder();
            newBuilder.mergeFrom(buildPartial());
            return newBuilder;
        }
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        Builder newBuilder = Builder.newBuilder();
        newBuilder.mergeFrom(this);
        return newBuilder;
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return Builder.newBuilder();
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static SingleValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Sized only when bit 1 is set. An explicitly set 0 still costs bytes, while an unset
        // field gives a size of 0.
        int i2 = ((this.bitField & 1) != 1 ? 0 : 1) == 1 ? 0 + g.b.f.a.b.d_2.r(1, this.value) : 0;
        this.memoizedSize = i2;
        return i2;
    }

    @Override
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i != -1) {
            return i == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        getSerializedSize();
        // Writes field 1 only under the same bit test used in getSerializedSize.
        if ((this.bitField & 1) == 1) {
            output.S(1, this.value);
        }
    }
}

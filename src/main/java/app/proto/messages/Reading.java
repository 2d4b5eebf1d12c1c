/*
 * Holds a message with two optional numbers, a 64-bit timestamp (field 1, presence bit 1) and a
 * 32-bit sequence (field 2, presence bit 2), together with a Builder. Values reach the Builder
 * through its setters, mergeFrom or mergeFromStream. buildPartial passes them to a new Reading
 * through the static setters and rebuilds the presence bits, and build adds an isInitialized check
 * on top. The message computes its encoded size once and caches it, and writeTo writes each
 * present field in field-number order.
 */
package app.proto.messages;

import g.b.f.a.b.a.a_2;
import g.b.f.a.b.c_2;
import g.b.f.a.b.d_2;
import g.b.f.a.b.e_2;
import g.b.f.a.b.f_2;
import g.b.f.a.b.i_2;
import java.io.IOException;
import java.io.ObjectStreamException;

public final class Reading extends f_2 {
    /**
     * Shared instance with both fields zero and no presence bits. getDefaultInstance and
     * getDefaultInstanceForType return it, and Builder.mergeFrom treats merging it as a no-op.
     */
    public static final Reading defaultInstance = new Reading();
    // Cached result of getSerializedSize(); -1 until computed.
    private int serializedSizeCache;
    private int sequence;
    // Cached result of isInitialized(); -1 until computed.
    private int initializedCache;
    // Bit set of the fields that hold a value.
    private int presenceBits;
    private long timestamp;

    public Reading() {
        this.initializedCache = -1;
        this.serializedSizeCache = -1;
    }

    public Reading(Builder builder) {
        super(builder);

        this.initializedCache = -1;
        this.serializedSizeCache = -1;
    }

    public Reading(Builder builder, byte unused) {
        // The byte argument only selects this overload and is otherwise ignored.
        this(builder);
    }

    static {
        // These assign the values the fields already hold by Java default; presenceBits stays 0,
        // so both has methods report false.
        defaultInstance.timestamp = 0L;
        defaultInstance.sequence = 0;
    }

    public static int setSequence(Reading message, int intrinsicValue) {
        message.sequence = intrinsicValue;
        return intrinsicValue;
    }

    public static long setTimestamp(Reading message, long n) {
        message.timestamp = n;
        return n;
    }

    public static Builder newBuilderFrom(Reading form2) {
        // The new builder gets only the fields that form2 marks present; the others stay zero with
        // their bits clear.
        Builder nameBuilder = Builder.create();
        nameBuilder.mergeFrom(form2);
        return nameBuilder;
    }

    public final boolean hasTimestamp() {
        // Presence comes from the bit, not the value: a timestamp set to 0 through the builder
        // still has bit 1 and is written out.
        return (this.presenceBits & 1) == 1;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public static Reading getDefaultInstance() {
        return defaultInstance;
    }

    public final boolean hasSequence() {
        return (this.presenceBits & 2) == 2;
    }

    public final int getSequence() {
        return this.sequence;
    }

    public static int setPresenceBits(Reading message, int intrinsicValue) {
        message.presenceBits = intrinsicValue;
        return intrinsicValue;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public final i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
        // Example: with only sequence present, only the field-2 term is added; with neither bit
        // set the size is 0. The total is kept in serializedSizeCache, which nothing in this class
        // resets.
        int size = this.serializedSizeCache;

        if (size != -1) {
            return size;
        }

        size = 0;
        if ((this.presenceBits & 1) == 1) {
            size += d_2.r(1, this.timestamp);
        }
        if ((this.presenceBits & 2) == 2) {
            size += d_2.f(2, this.sequence);
        }

        this.serializedSizeCache = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        int isInitialized = this.initializedCache;

        // initializedCache only ever receives 1, so every call returns true.
        if (isInitialized != -1) {
            boolean result_ = isInitialized == 1;
            return result_;
        }
        isInitialized = 1;
        this.initializedCache = isInitialized;
        return true;
    }

    @Override
    public final i_2.a newBuilderForType() {
        return Builder.create();
    }

    @Override
    public final i_2.a toBuilder() {
        Builder nameBuilder = Builder.create();
        nameBuilder.mergeFrom(this);
        return nameBuilder;
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(d_2 sorter) throws IOException {
        // Fills the size cache before writing; the returned value is ignored.
        getSerializedSize();
        if ((this.presenceBits & 1) == 1) {
            sorter.S(1, this.timestamp);
        }
        if ((this.presenceBits & 2) == 2) {
            sorter.D(2, this.sequence);
        }
    }

    public static final class Builder extends f_2.b {
        public int sequence;
        // Bit set of the fields that hold a value.
        public int presenceBits;
        public long timestamp;

        public final Builder setTimestamp(long n) {
            // Setting also marks presence, so even a zero value is later merged and written.
            this.presenceBits |= 1;
            this.timestamp = n;
            return this;
        }

        public final Builder setSequence(int intrinsicValue) {
            this.presenceBits |= 2;
            this.sequence = intrinsicValue;
            return this;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public final i_2 N() {
            return buildPartial();
        }

        @Override
        public final i_2.a a(c_2 genitive, e_2 genitive2) throws IOException {
            return mergeFromStream(genitive, genitive2);
        }

        @Override
        public final a_2 d(c_2 genitive, e_2 genitive2) throws IOException {
            mergeFromStream(genitive, genitive2);
            return this;
        }

        public final Reading build() {
            Reading result = buildPartial();
            // Unlike buildPartial, this rejects a result whose isInitialized is false by throwing.
            if (!result.isInitialized()) {
                throw a_2.h(result);
            }
            return result;
        }

        public static Builder create() {
            return new Builder();
        }

        // Reads tagged fields until the end of input or a tag that ends the message.
        public final Builder mergeFromStream(c_2 genitive, e_2 genitive2) throws IOException {
            // In protobuf wire format, 8 = (1<<3)|0 is the varint timestamp and 16 = (2<<3)|0 the
            // varint sequence. A repeated tag overwrites the earlier value. A zero tag ends
            // reading; for any other tag the result of i decides whether reading continues.
            while (true) {
                int tag_ = genitive.r();

                if (tag_ != 0) {
                    if (tag_ != 8) {
                        if (tag_ != 16) {
                            if (i(genitive, genitive2, tag_)) {
                                continue;
                            }
                            return this;
                        }
                        this.presenceBits |= 2;
                        this.sequence = genitive.i();
                        continue;
                    }
                    this.presenceBits |= 1;
                    this.timestamp = genitive.t();
                    continue;
                }

                return this;
            }
        }

        public final Reading buildPartial() {
            Reading result = new Reading(this, (byte)0);
            // Both values are copied unconditionally and presence travels in the rebuilt bits.
            // Example: builder bits 2 (sequence only) give a message with bits 2, so hasTimestamp
            // is false whatever the timestamp field holds.
            int from_bitField0_ = this.presenceBits;
            int to_bitField0_ = 0;

            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 1;
            }
            Reading.setTimestamp(result, this.timestamp);
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            Reading.setSequence(result, this.sequence);
            Reading.setPresenceBits(result, to_bitField0_);
            return result;
        }

        public final Builder copy() {
            Builder resultBuilder = create();
            // Building first and merging the result copies only the fields whose bits are set.
            resultBuilder.mergeFrom(buildPartial());
            return resultBuilder;
        }

        public final Builder mergeFrom(Reading o) {
            // Only present fields overwrite; absent ones leave this builder's values and bits as
            // they were. Example: merging a source with only sequence 7 into a builder holding
            // timestamp 100 leaves both set.
            if (o == Reading.getDefaultInstance()) {
                return this;
            }
            if (o.hasTimestamp()) {
                setTimestamp(o.getTimestamp());
            }
            if (o.hasSequence()) {
                setSequence(o.getSequence());
            }
            return this;
        }
    }
}

/*
 * Holds a message with four optional 64-bit values, startMillis, endMillis, durationMillis and
 * offsetMillis (fields 1 to 4), and an optional payload (field 5). Each has its own presence bit:
 * 1, 2, 4, 8 and 16. The Builder fills fields from another Sample2 through mergeFrom or from a
 * stream through mergeFromStream. buildPartial copies every value into a new Sample2 through the
 * static setters while rebuilding the presence bits. The five values are stored independently, and
 * nothing here derives durationMillis from startMillis and endMillis or checks that they agree.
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
import java.util.Objects;

public final class Sample2 extends f_2 {
    /**
     * Shared instance with every field at its default and no presence bits; Builder.mergeFrom
     * returns at once when given it.
     */
    public static final Sample2 defaultInstance = new Sample2();
    // Cached result of getSerializedSize(); -1 until computed.
    private int serializedSizeCache;
    private long endMillis;
    private long startMillis;
    private long durationMillis;
    private g.b.f.a.b.b payload;
    // Cached result of isInitialized(); -1 until computed.
    private int initializedCache;
    // Bit set of the fields that hold a value.
    private int presenceBits;
    private long offsetMillis;

    public Sample2(Builder builder) {
        super(builder);

        this.initializedCache = -1;
        this.serializedSizeCache = -1;
    }

    public Sample2(Builder builder, byte unused) {
        // The byte argument only selects this overload and is otherwise ignored.
        this(builder);
    }

    public Sample2() {
        this.initializedCache = -1;
        this.serializedSizeCache = -1;
    }

    static {
        // The four numbers start at zero and payload at the constant c of its type, the same start
        // the Builder constructor uses; no presence bit is set.
        defaultInstance.startMillis = 0L;
        defaultInstance.endMillis = 0L;
        defaultInstance.durationMillis = 0L;
        defaultInstance.offsetMillis = 0L;
        defaultInstance.payload = g.b.f.a.b.b.c;
    }

    public static int setPresenceBits(Sample2 message, int intrinsicValue) {
        message.presenceBits = intrinsicValue;
        return intrinsicValue;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static long setStartMillis(Sample2 message, long spans) {
        // Like the other static setters, this writes the field without touching presenceBits, so
        // buildPartial sets presence separately through setPresenceBits.
        message.startMillis = spans;
        return spans;
    }

    public final boolean hasStartMillis() {
        // The presence bits by field are start 1, end 2, duration 4, offset 8 and payload 16.
        return (this.presenceBits & 1) == 1;
    }

    public final long getStartMillis() {
        return this.startMillis;
    }

    public static Builder newBuilderFrom(Sample2 form2) {
        Builder nameBuilder = Builder.create();
        nameBuilder.mergeFrom(form2);
        return nameBuilder;
    }

    public final boolean hasEndMillis() {
        return (this.presenceBits & 2) == 2;
    }

    public final long getEndMillis() {
        return this.endMillis;
    }

    public static Sample2 getDefaultInstance() {
        return defaultInstance;
    }

    public final boolean hasDurationMillis() {
        return (this.presenceBits & 4) == 4;
    }

    public static g.b.f.a.b.b setPayload(Sample2 message, g.b.f.a.b.b detail) {
        message.payload = detail;
        return detail;
    }

    public static long setEndMillis(Sample2 message, long spans) {
        message.endMillis = spans;
        return spans;
    }

    public final long getDurationMillis() {
        return this.durationMillis;
    }

    @Override
    public final i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
        // Example: presenceBits 0b10011 (start, end and payload) adds the field-1, field-2 and
        // field-5 terms and skips fields 3 and 4. The sum is stored in serializedSizeCache and
        // reused, and nothing in this class clears it.
        int size = this.serializedSizeCache;

        if (size != -1) {
            return size;
        }

        size = 0;
        if ((this.presenceBits & 1) == 1) {
            size += d_2.r(1, this.startMillis);
        }
        if ((this.presenceBits & 2) == 2) {
            size += d_2.r(2, this.endMillis);
        }
        if ((this.presenceBits & 4) == 4) {
            size += d_2.r(3, this.durationMillis);
        }
        if ((this.presenceBits & 8) == 8) {
            size += d_2.r(4, this.offsetMillis);
        }
        if ((this.presenceBits & 16) == 16) {
            size += d_2.d(5, this.payload);
        }
        this.serializedSizeCache = size;
        return size;
    }

    public final boolean hasOffsetMillis() {
        return (this.presenceBits & 8) == 8;
    }

    public final long getOffsetMillis() {
        return this.offsetMillis;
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

    public static long setOffsetMillis(Sample2 message, long spans) {
        message.offsetMillis = spans;
        return spans;
    }

    public final boolean hasPayload() {
        return (this.presenceBits & 16) == 16;
    }

    public static long setDurationMillis(Sample2 message, long spans) {
        message.durationMillis = spans;
        return spans;
    }

    @Override
    public final i_2.a newBuilderForType() {
        return Builder.create();
    }

    public final g.b.f.a.b.b getPayload() {
        return this.payload;
    }

    @Override
    public final i_2.a toBuilder() {
        // The new builder receives only the fields whose bits are set here, each with its bit.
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
        // Present fields go out in field-number order under the same tests getSerializedSize uses.
        if ((this.presenceBits & 1) == 1) {
            sorter.S(1, this.startMillis);
        }
        if ((this.presenceBits & 2) == 2) {
            sorter.S(2, this.endMillis);
        }
        if ((this.presenceBits & 4) == 4) {
            sorter.S(3, this.durationMillis);
        }
        if ((this.presenceBits & 8) == 8) {
            sorter.S(4, this.offsetMillis);
        }
        if ((this.presenceBits & 16) == 16) {
            sorter.B(5, this.payload);
        }
    }

    public static final class Builder extends f_2.b {
        // Bit set of the fields that hold a value.
        public int presenceBits;
        public g.b.f.a.b.b payload;
        public long offsetMillis;
        public long endMillis;
        public long startMillis;
        public long durationMillis;

        public Builder() {
            // Starts payload at the same constant as the default message; the long fields start at
            // zero.
            this.payload = g.b.f.a.b.b.c;
        }

        @Override
        public final i_2.a a(c_2 genitive, e_2 genitive2) throws IOException {
            return mergeFromStream(genitive, genitive2);
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public final a_2 d(c_2 genitive, e_2 genitive2) throws IOException {
            mergeFromStream(genitive, genitive2);
            return this;
        }

        public final Builder mergeFrom(Sample2 o) {
            // Each field present in o overwrites the builder's value and sets its bit, while
            // absent fields are left untouched. Example: an o with only bit 4 set (duration 500)
            // changes durationMillis alone. A present payload is checked for null before being
            // stored, so a null one throws NullPointerException.
            if (o == Sample2.getDefaultInstance()) {
                return this;
            }
            if (o.hasStartMillis()) {
                this.presenceBits |= 1;
                this.startMillis = o.getStartMillis();
            }
            if (o.hasEndMillis()) {
                this.presenceBits |= 2;
                this.endMillis = o.getEndMillis();
            }
            if (o.hasDurationMillis()) {
                this.presenceBits |= 4;
                this.durationMillis = o.getDurationMillis();
            }
            if (o.hasOffsetMillis()) {
                this.presenceBits |= 8;
                this.offsetMillis = o.getOffsetMillis();
            }
            if (o.hasPayload()) {
                g.b.f.a.b.b detail = o.getPayload();
                Objects.requireNonNull(detail);
                this.presenceBits |= 16;
                this.payload = detail;
            }
            return this;
        }

        public static Builder create() {
            return new Builder();
        }

        // Reads tagged fields until the end of input or a tag that ends the message.
        public final Builder mergeFromStream(c_2 genitive, e_2 genitive2) throws IOException {
            // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0, that is (n<<3)|0, and 42 =
            // (5<<3)|2 is the length-delimited payload. A repeated tag overwrites the earlier
            // value. A zero tag returns; any other tag goes to i, and a false result ends reading.
            while (true) {
                int tag_ = genitive.r();
                if (tag_ == 0) {
                    return this;
                }
                if (tag_ != 8) {
                    if (tag_ != 16) {
                        if (tag_ != 24) {
                            if (tag_ != 32) {
                                if (tag_ != 42) {
                                    if (i(genitive, genitive2, tag_)) {
                                        continue;
                                    }
                                    return this;
                                }
                                this.presenceBits |= 0x10;
                                this.payload = genitive.h();
                                continue;
                            }
                            this.presenceBits |= 8;
                            this.offsetMillis = genitive.t();
                            continue;
                        }
                        this.presenceBits |= 4;
                        this.durationMillis = genitive.t();
                        continue;
                    }
                    this.presenceBits |= 2;
                    this.endMillis = genitive.t();
                    continue;
                }
                // Tag 8 reaches this point by falling through the checks, and the loop repeats
                // without an explicit continue.
                this.presenceBits |= 1;
                this.startMillis = genitive.t();
            }
        }

        @Override
        public final i_2 N() {
            return buildPartial();
        }

        public final Sample2 buildPartial() {
            // Copies all five values whatever their bits and rebuilds the bit set one flag at a
            // time. Example: builder bits 0b01001 give a message with bits 0b01001, so
            // hasEndMillis is false there.
            Sample2 result = new Sample2(this, (byte)0);
            int from_bitField0_ = this.presenceBits;
            int to_bitField0_ = 0;

            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 1;
            }
            Sample2.setStartMillis(result, this.startMillis);
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            Sample2.setEndMillis(result, this.endMillis);
            if ((from_bitField0_ & 4) == 4) {
                to_bitField0_ |= 4;
            }
            Sample2.setDurationMillis(result, this.durationMillis);
            if ((from_bitField0_ & 8) == 8) {
                to_bitField0_ |= 8;
            }
            Sample2.setOffsetMillis(result, this.offsetMillis);
            // 0x10 and 16 are the same mask, the payload bit.
            if ((from_bitField0_ & 0x10) == 16) {
                to_bitField0_ |= 16;
            }
            Sample2.setPayload(result, this.payload);
            Sample2.setPresenceBits(result, to_bitField0_);
            return result;
        }

        public final Builder copy() {
            Builder resultBuilder = create();
            // Building first and merging the result gives the new builder the same values and bits
            // as this one.
            resultBuilder.mergeFrom(buildPartial());
            return resultBuilder;
        }
    }
}

/*
 * Holds a message of seven optional fields (three time values, a count, a payload, a sum and a
 * maximum) together with a builder that sets, merges, parses and copies them. Each field owns one
 * bit of bitField0 (1, 2, 4, 8, 16, 32, 64 for fields 1 to 7), and presence checks, merging,
 * writing and sizing all read those bits, so a field counts only when its bit is set. Values enter
 * the builder through setters, mergeFrom or readFrom, then buildPartial copies the values and bits
 * into a new instance. writeTo and getSerializedSize handle only present fields, and the size is
 * cached after its first computation.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Objects;

public final class Sample5 extends g.b.f.a.b.f_2 {
    /**
     * Shared empty instance returned by defaultInstance and getDefaultInstanceForType; its
     * bitField0 stays 0, so every has-method on it returns false.
     */
    public static final Sample5 DEFAULT_INSTANCE = new Sample5();
    /**
     * Presence mask: bit 1 startTime, 2 endTime, 4 duration, 8 count, 16 payload, 32 sumValue, 64
     * maxValue.
     */
    private int bitField0;
    private long startTime;
    private long endTime;
    private long duration;
    private int count;
    private g.b.f.a.b.b payload;
    private long sumValue;
    private long maxValue;
    /**
     * Both memo fields use -1 for not yet computed; isInitialized later stores 1 here and
     * getSerializedSize stores the computed byte count.
     */
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        // Gives the shared instance zero values and the same payload constant the builder starts
        // with, while leaving its presence bits clear.
        Sample5 sample5 = DEFAULT_INSTANCE;
        sample5.startTime = 0;
        sample5.endTime = 0;
        sample5.duration = 0;
        sample5.count = 0;
        sample5.payload = g.b.f.a.b.b.c;
        sample5.sumValue = 0;
        sample5.maxValue = 0;
    }

    /**
     * Collects field values and presence bits before a Sample5 is created; its fields are public,
     * and a value assigned directly without its bit is ignored by buildPartial's bits, mergeFrom
     * and writeTo.
     */
    public static final class Builder extends g.b.f.a.b.f_2.b {
        public int bitField0;
        public long startTime;
        public long endTime;
        public long duration;
        public int count;
        public g.b.f.a.b.b payload = g.b.f.a.b.b.c;
        public long sumValue;
        public long maxValue;

        public Builder() {
        }

        public static Builder create() {
            return new Builder();
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }

        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            readFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            readFrom(input, extensionRegistry);
            return this;
        }

        public final Builder setCount(int count) {
            // Bit 8 is count, field 4; every setter sets its bit before storing the value.
            bitField0 |= 8;
            this.count = count;
            return this;
        }

        public final Builder setStartTime(long startTime) {
            bitField0 |= 1;
            this.startTime = startTime;
            return this;
        }

        public final Builder mergeFrom(Sample5 other) {
            // Merging the default instance would change nothing because none of its bits are set,
            // so this returns early.
            if (other == Sample5.defaultInstance()) {
                return this;
            }
            if (other.hasStartTime()) {
                setStartTime(other.getStartTime());
            }
            if (other.hasEndTime()) {
                setEndTime(other.getEndTime());
            }
            if (other.hasDuration()) {
                setDuration(other.getDuration());
            }
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            if (other.hasPayload()) {
                setPayload(other.getPayload());
            }
            if (other.hasSumValue()) {
                setSumValue(other.getSumValue());
            }
            if (other.hasMaxValue()) {
                // Has the same effect as a setter: bit 64 marks maxValue as present before the
                // value is copied.
                long otherMaxValue = other.getMaxValue();
                bitField0 |= 64;
                maxValue = otherMaxValue;
            }
            return this;
        }

        public final Builder setPayload(g.b.f.a.b.b payload) {
            // A null payload throws before the bit is set, so a failed call leaves the builder
            // unchanged.
            Objects.requireNonNull(payload);
            bitField0 |= 16;
            this.payload = payload;
            return this;
        }

        public final Builder readFrom(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            // Reads tags until a stop case; a field that appears twice keeps the later value,
            // since each case simply overwrites.
            while (true) {
                // tag = (field number << 3) | wire type; 0 marks the end of input
                int tag = input.r();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = (1 << 3) | 0, field 1 with wire type 0; 16, 24, 32, 48 and 56 follow the
                    // same rule for fields 2, 3, 4, 6 and 7.
                    case 8:
                        bitField0 |= 1;
                        startTime = input.t();
                        break;
                    case 16:
                        bitField0 |= 2;
                        endTime = input.t();
                        break;
                    case 24:
                        bitField0 |= 4;
                        duration = input.t();
                        break;
                    case 32:
                        bitField0 |= 8;
                        count = input.s();
                        break;
                    // 42 = (5 << 3) | 2, field 5 with wire type 2, the only length-delimited field
                    // here.
                    case 42:
                        bitField0 |= 16;
                        payload = input.h();
                        break;
                    case 48:
                        bitField0 |= 32;
                        sumValue = input.t();
                        break;
                    case 56:
                        bitField0 |= 64;
                        maxValue = input.t();
                        break;
                    // Any other tag, for example 64 (field 8), goes to the inherited handler; when
                    // it returns false, reading stops and the builder keeps whatever was read so
                    // far.
                    default:
                        if (!i(input, extensionRegistry, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * isInitialized always returns true for this message, so this call never throws and
         * behaves like buildPartial.
         */
        public final Sample5 build() {
            Sample5 result = buildPartial();
            if (!result.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(result);
            }
            return result;
        }

        public final Builder setEndTime(long endTime) {
            bitField0 |= 2;
            this.endTime = endTime;
            return this;
        }

        public final Sample5 buildPartial() {
            // Copies all seven values whatever their bits, then rebuilds the mask bit by bit; for
            // a builder with bits 17 (startTime and payload), the result gets bits 17 and unset
            // fields keep the builder's default values.
            int resultBits = 0;
            Sample5 sample5 = new Sample5(this);
            int fromBits = this.bitField0;
            if ((fromBits & 1) == 1) {
                // Plain assignment equals an OR here because resultBits is still 0.
                resultBits = 1;
            }
            sample5.startTime = this.startTime;
            if ((fromBits & 2) == 2) {
                resultBits |= 2;
            }
            sample5.endTime = this.endTime;
            if ((fromBits & 4) == 4) {
                resultBits |= 4;
            }
            sample5.duration = this.duration;
            if ((fromBits & 8) == 8) {
                resultBits |= 8;
            }
            sample5.count = this.count;
            if ((fromBits & 16) == 16) {
                resultBits |= 16;
            }
            sample5.payload = this.payload;
            if ((fromBits & 32) == 32) {
                resultBits |= 32;
            }
            sample5.sumValue = this.sumValue;
            if ((fromBits & 64) == 64) {
                resultBits |= 64;
            }
            sample5.maxValue = this.maxValue;
            // The bits are stored last, after every field value is in place.
            sample5.bitField0 = resultBits;
            return sample5;
        }

        public final Builder setDuration(long duration) {
            bitField0 |= 4;
            this.duration = duration;
            return this;
        }

        public final Builder setSumValue(long sumValue) {
            bitField0 |= 32;
            this.sumValue = sumValue;
            return this;
        }

        /**
         * Copies by building a partial message and merging it into a fresh builder, so only fields
         * whose bits are set carry over to the copy.
         */
        public final Builder copy() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }
    }

    public Sample5() {
    }

    public static Sample5 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return Builder.create();
    }

    public Sample5(Builder builder) {
        super(builder);
    }

    /**
     * Produces a builder holding exactly the fields present in the given message; passing the
     * default instance returns an empty builder.
     */
    public static Builder builderFrom(Sample5 sample5) {
        return newBuilder().mergeFrom(sample5);
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        return builderFrom(this);
    }

    public final boolean hasStartTime() {
        return (this.bitField0 & 1) == 1;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final boolean hasEndTime() {
        return (this.bitField0 & 2) == 2;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final boolean hasDuration() {
        return (this.bitField0 & 4) == 4;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 8) == 8;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasPayload() {
        return (this.bitField0 & 16) == 16;
    }

    public final g.b.f.a.b.b getPayload() {
        return this.payload;
    }

    public final boolean hasSumValue() {
        return (this.bitField0 & 32) == 32;
    }

    public final long getSumValue() {
        return this.sumValue;
    }

    public final boolean hasMaxValue() {
        return (this.bitField0 & 64) == 64;
    }

    public final long getMaxValue() {
        return this.maxValue;
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final boolean isInitialized() {
        // The cached value is -1 until the first call, then 1.
        int initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        // no required fields, so the message is always initialized
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        // Computes and caches the size before any field is written; fields are then written in
        // field-number order, only when their bit is set.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.S(1, this.startTime);
        }
        if ((this.bitField0 & 2) == 2) {
            output.S(2, this.endTime);
        }
        if ((this.bitField0 & 4) == 4) {
            output.S(3, this.duration);
        }
        if ((this.bitField0 & 8) == 8) {
            // count is an int, so it uses a different write call than the long fields, matching
            // the size call used for field 4.
            output.Q(4, this.count);
        }
        if ((this.bitField0 & 16) == 16) {
            // Field 5 carries the payload object rather than a number.
            output.B(5, this.payload);
        }
        if ((this.bitField0 & 32) == 32) {
            output.S(6, this.sumValue);
        }
        if ((this.bitField0 & 64) == 64) {
            output.S(7, this.maxValue);
        }
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached size once computed; since it is never reset, the cached value always
        // reflects the first computation.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0 & 1) == 1) {
            // Only present fields add to the size; with just startTime and count set, the total is
            // the field 1 size plus the field 4 size, and a message with no bits set has size 0.
            size2 = 0 + g.b.f.a.b.d_2.r(1, this.startTime);
        }
        if ((this.bitField0 & 2) == 2) {
            size2 += g.b.f.a.b.d_2.r(2, this.endTime);
        }
        if ((this.bitField0 & 4) == 4) {
            size2 += g.b.f.a.b.d_2.r(3, this.duration);
        }
        if ((this.bitField0 & 8) == 8) {
            size2 += g.b.f.a.b.d_2.p(4, this.count);
        }
        if ((this.bitField0 & 16) == 16) {
            size2 += g.b.f.a.b.d_2.d(5, this.payload);
        }
        if ((this.bitField0 & 32) == 32) {
            size2 += g.b.f.a.b.d_2.r(6, this.sumValue);
        }
        if ((this.bitField0 & 64) == 64) {
            size2 += g.b.f.a.b.d_2.r(7, this.maxValue);
        }
        // Caching here means writeTo's call and any later calls reuse this sum instead of
        // recomputing it.
        this.memoizedSerializedSize = size2;
        return size2;
    }
}

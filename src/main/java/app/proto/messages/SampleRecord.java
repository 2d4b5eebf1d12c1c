/*
 * SampleRecord is a message with four optional fields: timestamp, payload, level and duration.
 * Their presence bits sit in bitField0, and a nested builder stages values before copying them
 * into a new message. A builder is filled by its setters, by mergeFrom taking the present fields
 * of another SampleRecord, or by mergeFromStream reading tags from a c_2 input until tag 0 or
 * until i returns false. build and buildPartial transfer every value, plus the set bits, through
 * the static assign* methods. writeTo emits present fields as numbers 1 to 4, and
 * getSerializedSize sums the same fields once and caches the result. The payload is an object of
 * type b, which the builder starts at b.c and which setPayload never sets to null.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Objects;

public final class SampleRecord
        extends g.b.f.a.b.f_2
{
    public SampleRecord()
    {
        // -1 means neither the size nor the initialization flag has been computed yet; both
        // methods below replace it on first use.
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public SampleRecord(
            final SampleRecord.SampleRecordBuilder builder)
    {
        // Only the caches are set here; every field value and the presence mask arrive afterwards
        // from buildPartial through the assign* setters.
        super(builder);

        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public static
    SampleRecord
    getDefaultInstance()
    {
        // Shared single instance; mergeFrom tests for it by reference and returns without merging.
        return defaultInstance;
    }

    public static
    SampleRecord.SampleRecordBuilder
    newBuilder()
    {
        return SampleRecord.SampleRecordBuilder.create();
    }

    public static
    SampleRecord.SampleRecordBuilder
    newBuilderFrom(final SampleRecord from)
    {
        // Only present fields of from are copied into the new builder, so the default instance
        // produces an empty builder.
        return SampleRecord.newBuilder().mergeFrom(from);
    }

    // Setters through which the builder fills in a newly built message.
    public static
    int
    assignLevel(final SampleRecord message, final int value)
    {
        message.level = value;
        return value;
    }

    public static
    long
    assignTimestamp(final SampleRecord message, final long value)
    {
        message.timestamp = value;
        return value;
    }

    public static
    g.b.f.a.b.b
    assignPayload(final SampleRecord message, final g.b.f.a.b.b value)
    {
        // Stores the reference as given, so the message and the builder that built it hold the
        // same payload object.
        message.payload = value;
        return value;
    }

    public static
    int
    assignBitField(final SampleRecord message, final int value)
    {
        // Replaces the whole mask at once; buildPartial calls it after the four values, so
        // presence is set in a single assignment.
        message.bitField0 = value;
        return value;
    }

    public static
    long
    assignDuration(final SampleRecord message, final long value)
    {
        message.duration = value;
        return value;
    }

    @Override
    public final
    g.b.f.a.b.i_2
    getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    // Presence bits of the optional fields, one per field in tag order.
    private int bitField0;
    private long timestamp;

    public final boolean hasTimestamp()
    {
        // Bit 0x1 is timestamp; 0x2, 0x4 and 0x8 mark payload, level and duration in the same
        // order as their field numbers.
        return (this.bitField0 & 0x1) == 0x1;
    }

    public final long getTimestamp()
    {
        // Returns the stored value regardless of the bit; an unset timestamp reads 0L.
        return this.timestamp;
    }

    private g.b.f.a.b.b payload;

    public final boolean hasPayload()
    {
        // Without the bit, getPayload still returns an object: b.c when built from a builder that
        // never set it.
        return (this.bitField0 & 0x2) == 0x2;
    }

    public final g.b.f.a.b.b getPayload()
    {
        // Never null for messages from this builder, since the builder starts with b.c and
        // setPayload rejects null.
        return this.payload;
    }

    private int level;

    public final boolean hasLevel()
    {
        return (this.bitField0 & 0x4) == 0x4;
    }

    public final int getLevel()
    {
        return this.level;
    }

    private long duration;

    public final boolean hasDuration()
    {
        return (this.bitField0 & 0x8) == 0x8;
    }

    public final long getDuration()
    {
        return this.duration;
    }

    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output)
            throws IOException
    {
        // The returned size is ignored; the call only fills memoizedSize before the fields are
        // written.
        this.getSerializedSize();

        // Fields whose presence bit is clear are skipped entirely, and the rest are written in
        // ascending field number.
        if ((this.bitField0 & 0x1) == 0x1)
        {
            final long value = this.timestamp;
            output.S(1, value);
        }
        if ((this.bitField0 & 0x2) == 0x2)
        {
            final g.b.f.a.b.b value = this.payload;
            output.B(2, value);
        }
        if ((this.bitField0 & 0x4) == 0x4)
        {
            final int value = this.level;
            output.Q(3, value);
        }
        if ((this.bitField0 & 0x8) == 0x8)
        {
            final long value = this.duration;
            output.S(4, value);
        }
    }

    private int memoizedSize;

    @Override
    public final int getSerializedSize()
    {
        // A cached value other than -1 is reused as is; because nothing clears it, the fields must
        // stay unchanged after the first call.
        int size = this.memoizedSize;
        if (size != -1)
        {
            return size;
        }

        // Each present field adds the d_2 term for its number and value. With only payload and
        // level set, size is the term for field 2 plus the term for field 3.
        size = 0;
        if ((this.bitField0 & 0x1) == 0x1)
        {
            final long value = this.timestamp;
            size +=
                    (g.b.f.a.b.d_2.r(1, value));
        }
        if ((this.bitField0 & 0x2) == 0x2)
        {
            final g.b.f.a.b.b value = this.payload;
            size +=
                    (g.b.f.a.b.d_2.
                            d(2, value));
        }
        if ((this.bitField0 & 0x4) == 0x4)
        {
            final int value = this.level;
            size +=
                    (g.b.f.a.b.d_2.p(3, value));
        }
        if ((this.bitField0 & 0x8) == 0x8)
        {
            final long value = this.duration;
            size +=
                    (g.b.f.a.b.d_2.r(4, value));
        }
        this.memoizedSize = size;

        return size;
    }

    private int memoizedIsInitialized;

    @Override
    public final boolean isInitialized()
    {
        // memoizedIsInitialized only ever holds -1 or 1, so this returns true every time; no field
        // is checked.
        byte isInitialized = (byte) this.memoizedIsInitialized;
        if (isInitialized == -1)
        {
            this.memoizedIsInitialized = 1;
            isInitialized = 1;
        }

        return isInitialized == 1;
    }

    /**
     * Made with the no-argument constructor, so bitField0 is 0 and no has* method reports a field
     * present.
     */
    public static final
    SampleRecord defaultInstance = new SampleRecord();

    static
    {
        SampleRecord.defaultInstance.timestamp = 0L;
        // The same b.c the builder constructor assigns, so an empty build and the default instance
        // share one payload object.
        SampleRecord.defaultInstance.payload = g.b.f.a.b.b.c;
        SampleRecord.defaultInstance.level = 0;
        SampleRecord.defaultInstance.duration = 0L;
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType()
    {
        return new SampleRecord.SampleRecordBuilder();
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder()
    {
        // Only fields present in this message are copied, so the builder's presence bits match
        // this message's.
        return new SampleRecord.SampleRecordBuilder()
                .mergeFrom(this);
    }

    @Override
    public final Object writeReplace()
            throws ObjectStreamException
    {
        return super.writeReplace();
    }

    /**
     * Mutable staging object whose public fields mirror the message; bitField0 here becomes the
     * message's presence mask in buildPartial.
     */
    public static final class SampleRecordBuilder
            extends g.b.f.a.b.f_2.b
    {
        public SampleRecordBuilder()
        {
            // Starting payload at b.c keeps buildPartial from copying null into a message whose
            // payload was never set.
            this.payload = g.b.f.a.b.b.c;
        }

        public static
        SampleRecord.SampleRecordBuilder
        create()
        {
            return new SampleRecord.SampleRecordBuilder();
        }

        @Override
        public final
        g.b.f.a.b.i_2
        N()
        {
            // N returns buildPartial directly, skipping the isInitialized call that build makes.
            return this.buildPartial();
        }

        @Override
        public final
        g.b.f.a.b.i_2.a
        a(
                final g.b.f.a.b.c_2 input,
                final g.b.f.a.b.e_2 extensionRegistry)
                throws IOException
        {
            // Both a and d parse into this same builder through mergeFromStream and return it.
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public final
        Object
        clone()
                throws CloneNotSupportedException
        {
            // Returns a new builder from copy, which carries only fields whose presence bit is
            // set.
            return this.copy();
        }

        @Override
        public final
        g.b.f.a.b.a.a_2
        d(
                final g.b.f.a.b.c_2 input,
                final g.b.f.a.b.e_2 extensionRegistry)
                throws IOException
        {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        public final
        SampleRecord.SampleRecordBuilder
        copy()
        {
            // Builds a message and merges it into a fresh builder; any field whose bit is clear
            // reverts to the fresh builder's starting value.
            return new SampleRecord.SampleRecordBuilder().
                    mergeFrom(this.buildPartial());
        }

        public final
        SampleRecord.SampleRecordBuilder
        mergeFrom(
                final SampleRecord from)
        {
            // A reference test: the shared default has no presence bits, so skipping it changes
            // nothing. A distinct message with equal values still goes through the checks.
            if (from == SampleRecord.getDefaultInstance())
            {
                return this;
            }
            // Present fields of from overwrite this builder's values and set their bits. Absent
            // fields leave both the value and the bit here untouched.
            if (from.hasTimestamp())
            {
                this.setTimestamp(from.getTimestamp());
            }
            if (from.hasPayload())
            {
                this.setPayload(from.getPayload());
            }
            if (from.hasLevel())
            {
                // Sets the bit and value directly, the same two steps setTimestamp performs.
                final int value = from.getLevel();
                this.bitField0 |= 0x4;
                this.level = value;
            }
            if (from.hasDuration())
            {
                final long value = from.getDuration();
                this.bitField0 |= 0x8;
                this.duration = value;
            }
            return this;
        }

        public final
        SampleRecord.SampleRecordBuilder
        mergeFromStream(
                final g.b.f.a.b.c_2 input,
                final g.b.f.a.b.e_2 extensionRegistry)
                throws IOException
        {

            // The loop runs until tag 0 or until i declines a tag. Each known case marks the field
            // present and stores the value, and a repeated tag overwrites the earlier one.
            while (true)
            {
                final int tag = input.r();
                switch (tag)
                {
                    // Tag 0 stops parsing, keeping all fields read so far.
                    case 0:
                    {
                        return this;
                    }
                    default:
                    {
                        // Java matches cases by value, so only tags with no case of their own
                        // reach i here. A false result ends parsing with the values read so far
                        // kept.
                        if (!i(input, extensionRegistry, tag))
                        {
                            return this;
                        }
                        break;
                    }
                    case 8:
                    {
                        this.bitField0 |= 0x1;
                        this.timestamp = input
                                .t();

                        break;
                    }
                    // Fills payload, the field writeTo emits as number 2; the other cases likewise
                    // match timestamp, level and duration to numbers 1, 3 and 4.
                    case 18:
                    {
                        this.bitField0 |= 0x2;
                        this.payload =
                                input.h();

                        break;
                    }
                    case 24:
                    {
                        this.bitField0 |= 0x4;
                        this.level = input
                                .s();

                        break;
                    }
                    case 32:
                    {
                        this.bitField0 |= 0x8;
                        this.duration = input
                                .t();

                        break;
                    }
                }
            }
        }

        public final
        SampleRecord.SampleRecordBuilder
        setTimestamp(
                final long value)
        {
            this.bitField0 |= 0x1;
            this.timestamp = value;
            return this;
        }

        public final
        SampleRecord.SampleRecordBuilder
        setPayload(
                final g.b.f.a.b.b value)
        {
            // Throws NullPointerException for null before touching the presence bit, so a rejected
            // call leaves the builder unchanged.
            Objects.requireNonNull(
                    value);
            this.bitField0 |= 0x2;
            this.payload = value;
            return this;
        }

        public final
        SampleRecord
        build()
        {
            final SampleRecord result = this.buildPartial();
            // isInitialized always returns true here, so build hands back the buildPartial result
            // unchanged.
            if (!result.isInitialized())
            {
                throw g.b.f.a.b.a.a_2.h(result);
            }
            return result;
        }

        public final
        SampleRecord
        buildPartial()
        {
            // The byte argument only picks the delegating constructor; the fields are filled in
            // the steps that follow.
            final SampleRecord result = new SampleRecord(this, (byte) 0);
            // Every value is copied whether or not its bit is set; bitField1 gathers only the set
            // bits. For example, bits 0x2 give a message with only payload present, though its
            // timestamp, level and duration still hold the builder's values.
            int bitField0 = this.bitField0;
            int bitField1 =
                    0;
            if ((bitField0 & 0x1) == 0x1)
            {
                bitField1 |= 0x1;
            }
            {
                final long value = this.timestamp;
                SampleRecord.assignTimestamp(
                        result,
                        value);
            }
            if ((bitField0 & 0x2) == 0x2)
            {
                bitField1 |= 0x2;
            }
            {
                final g.b.f.a.b.b value = this.payload;
                SampleRecord.assignPayload(
                        result,
                        value);
            }
            if ((bitField0 & 0x4) == 0x4)
            {
                bitField1 |= 0x4;
            }
            {
                final int value = this.level;
                SampleRecord.assignLevel(
                        result,
                        value);
            }
            if ((bitField0 & 0x8) == 0x8)
            {
                bitField1 |= 0x8;
            }
            {
                final long value = this.duration;
                SampleRecord.assignDuration(
                        result,
                        value);
            }
            // The mask is applied last, once all four values are stored.
            SampleRecord.assignBitField(
                    result,
                    bitField1);
            return result;
        }

        /**
         * Assigning a field here without its bit in bitField0 leaves it absent in the built
         * message: the value is copied, but writeTo and the has* methods ignore it.
         */
        public int bitField0;
        public long timestamp;
        public g.b.f.a.b.b payload;
        public int level;
        public long duration;
    }

    public SampleRecord(SampleRecord.SampleRecordBuilder builder, byte anon) {
        // Forwards to the one-argument constructor; the byte is ignored.
        this(builder);
    }
}

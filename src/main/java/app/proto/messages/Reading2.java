/*
 * Reading2 is a message with four optional scalar fields: timestamp, count, enabled and offset.
 * Each field's presence is a bit in bitField0, and a nested builder stages values before they are
 * copied into a new message. A builder is filled through its set* methods, through mergeFrom
 * copying the present fields of another Reading2, or through mergeFromStream reading tagged fields
 * from a c_2 input until tag 0 or until i returns false. buildPartial copies every staged value
 * and the set bits into the message through the static assign* methods. writeTo emits only the
 * present fields, as numbers 1 to 4, and getSerializedSize sums the same fields once and caches
 * the total.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Reading2
        extends g.b.f.a.b.f_2
{
    public Reading2()
    {
        // -1 marks both caches as not yet computed; getSerializedSize and isInitialized test for
        // exactly this value.
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public Reading2(
            final Reading2.ReadingBuilder builder)
    {
        // The builder's values are not read here; buildPartial fills them in afterwards through
        // the assign* setters, so the message is incomplete until that method returns.
        super(builder);

        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public static
    Reading2
    getDefaultInstance()
    {
        // Always the same shared object, and mergeFrom compares against it by reference to skip
        // merging entirely.
        return defaultInstance;
    }

    public static
    Reading2.ReadingBuilder
    newBuilder()
    {
        return ReadingBuilder.create();
    }

    public static
    Reading2.ReadingBuilder
    newBuilderFrom(final Reading2 from)
    {
        // Starts from an empty builder and copies only the fields that from marks present; passing
        // the default instance yields an empty builder.
        return Reading2.newBuilder().mergeFrom(from);
    }

    // Setters through which the builder fills in a newly built message.
    public static
    int
    assignCount(final Reading2 message, final int value)
    {
        message.count = value;
        return value;
    }

    public static
    long
    assignTimestamp(final Reading2 message, final long value)
    {
        message.timestamp = value;
        return value;
    }

    public static
    boolean
    assignEnabled(final Reading2 message, final boolean value)
    {
        message.enabled = value;
        return value;
    }

    public static
    int
    assignBitField(final Reading2 message, final int value)
    {
        // Replaces the whole presence mask in one step; buildPartial calls it last, after every
        // value has been copied.
        message.bitField0 = value;
        return value;
    }

    public static
    long
    assignOffset(final Reading2 message, final long value)
    {
        message.offset = value;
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
        // Bit 0x1 of bitField0; a message built without setting timestamp reads false here and 0L
        // from getTimestamp.
        return (this.bitField0 & 0x1) == 0x1;
    }

    public final long getTimestamp()
    {
        // Returns the stored value whether or not the bit is set, so only hasTimestamp can tell an
        // unset field from an explicit 0L.
        return this.timestamp;
    }

    private int count;

    public final boolean hasCount()
    {
        // Bits 0x2, 0x4 and 0x8 follow the same scheme for count, enabled and offset, in
        // field-number order.
        return (this.bitField0 & 0x2) == 0x2;
    }

    public final int getCount()
    {
        return this.count;
    }

    private boolean enabled;

    public final boolean hasEnabled()
    {
        return (this.bitField0 & 0x4) == 0x4;
    }

    public final boolean getEnabled()
    {
        return this.enabled;
    }

    private long offset;

    public final boolean hasOffset()
    {
        return (this.bitField0 & 0x8) == 0x8;
    }

    public final long getOffset()
    {
        return this.offset;
    }

    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output)
            throws IOException
    {
        // The result is discarded; the call only makes sure memoizedSize is filled before any
        // field is written.
        this.getSerializedSize();

        // A field whose presence bit is clear produces no output at all, even if its value field
        // holds something nonzero.
        if ((this.bitField0 & 0x1) == 0x1)
        {
            final long value = this.timestamp;
            output.S(1, value);
        }
        if ((this.bitField0 & 0x2) == 0x2)
        {
            final int value = this.count;
            output.Q(2, value);
        }
        if ((this.bitField0 & 0x4) == 0x4)
        {
            final boolean value = this.enabled;
            output.z(3, value);
        }
        if ((this.bitField0 & 0x8) == 0x8)
        {
            final long value = this.offset;
            output.S(4, value);
        }
    }

    private int memoizedSize;

    @Override
    public final int getSerializedSize()
    {
        // Any value other than -1 is returned directly, including 0 for a message with no fields
        // set. The cache is never cleared, so the fields must not change after the first call.
        int size = this.memoizedSize;
        if (size != -1)
        {
            return size;
        }

        // Each present field adds the term d_2 returns for its field number and value; with only
        // count set, the total is that single term for field 2.
        size = 0;
        if ((this.bitField0 & 0x1) == 0x1)
        {
            final long value = this.timestamp;
            size +=
                    (g.b.f.a.b.d_2.r(1, value));
        }
        if ((this.bitField0 & 0x2) == 0x2)
        {
            final int value = this.count;
            size +=
                    (g.b.f.a.b.d_2.p(2, value));
        }
        if ((this.bitField0 & 0x4) == 0x4)
        {
            final boolean value = this.enabled;
            size +=
                    (g.b.f.a.b.d_2.b(3, value));
        }
        if ((this.bitField0 & 0x8) == 0x8)
        {
            final long value = this.offset;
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
        // Only -1 and 1 are ever stored in memoizedIsInitialized, so this returns true on every
        // call; no field is checked.
        byte isInitialized = (byte) this.memoizedIsInitialized;
        if (isInitialized == -1)
        {
            this.memoizedIsInitialized = 1;
            isInitialized = 1;
        }

        return isInitialized == 1;
    }

    /**
     * Built by the no-argument constructor, so bitField0 stays 0 and every has* method on it
     * reports false.
     */
    public static final
    Reading2 defaultInstance = new Reading2();

    static
    {
        // These defaults equal the builder's starting values, so an empty build reads the same
        // values as the default instance.
        Reading2.defaultInstance.timestamp = 0L;
        Reading2.defaultInstance.count = 0;
        Reading2.defaultInstance.enabled = false;
        Reading2.defaultInstance.offset = 0L;
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType()
    {
        // Returns an empty builder; toBuilder is the form seeded from this message.
        return new Reading2.ReadingBuilder();
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder()
    {
        // Copies only present fields, so toBuilder followed by a build keeps the same presence
        // bits as this message.
        return new Reading2.ReadingBuilder()
                .mergeFrom(this);
    }

    @Override
    public final Object writeReplace()
            throws ObjectStreamException
    {
        return super.writeReplace();
    }

    /**
     * Mutable staging object whose public fields mirror the message; its bitField0 records which
     * fields were set and becomes the message's presence mask in buildPartial.
     */
    public static final class ReadingBuilder
            extends g.b.f.a.b.f_2.b
    {
        public ReadingBuilder()
        {
        }

        public static
        Reading2.ReadingBuilder
        create()
        {
            return new Reading2.ReadingBuilder();
        }

        @Override
        public final
        g.b.f.a.b.i_2
        N()
        {
            // N returns a partial build, so it skips the isInitialized call that build makes.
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
            // a and d both parse into this same builder through mergeFromStream and return it,
            // differing only in declared return type.
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public final
        Object
        clone()
                throws CloneNotSupportedException
        {
            // Returns a new builder made by copy rather than a field-by-field duplicate of this
            // one.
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
        Reading2.ReadingBuilder
        mergeFrom(
                final Reading2 from)
        {
            // This is a reference comparison: the shared default carries no presence bits, so
            // merging it would change nothing. An equal-valued but distinct message still goes
            // through the checks below.
            if (from == Reading2.getDefaultInstance())
            {
                return this;
            }
            // A field in from overwrites this builder only when from marks it present. For
            // example, a from with only count = 5 turns a builder holding timestamp 7 into one
            // holding timestamp 7 and count 5.
            if (from.hasTimestamp())
            {
                this.setTimestamp(from.getTimestamp());
            }
            if (from.hasCount())
            {
                this.setCount(from.getCount());
            }
            if (from.hasEnabled())
            {
                this.setEnabled(from.getEnabled());
            }
            if (from.hasOffset())
            {
                // Sets the bit and the value directly, the same two steps the set* methods perform
                // for the other fields.
                final long value = from.getOffset();
                this.bitField0 |= 0x8;
                this.offset = value;
            }
            return this;
        }

        public final
        Reading2.ReadingBuilder
        mergeFromStream(
                final g.b.f.a.b.c_2 input,
                final g.b.f.a.b.e_2 extensionRegistry)
                throws IOException
        {

            // Each recognised case sets the presence bit before storing the value. A tag seen
            // twice simply overwrites the earlier value, so the last occurrence wins.
            while (true)
            {
                final int tag = input.r();
                switch (tag)
                {
                    // Tag 0 ends parsing; every field read so far stays in the builder.
                    case 0:
                    {
                        return this;
                    }
                    default:
                    {
                        // The default arm sits before the numbered cases, but Java matches cases
                        // by value, so only tags without their own case reach i. A false result
                        // from i ends parsing with the fields read so far kept.
                        if (!i(input, extensionRegistry, tag))
                        {
                            return this;
                        }
                        break;
                    }
                    // Fills timestamp, the field writeTo emits as number 1; cases 16, 24 and 32
                    // likewise fill the fields written as numbers 2, 3 and 4.
                    case 8:
                    {
                        this.bitField0 |= 0x1;
                        this.timestamp = input
                                .t();

                        break;
                    }
                    case 16:
                    {
                        this.bitField0 |= 0x2;
                        this.count = input
                                .s();

                        break;
                    }
                    case 24:
                    {
                        this.bitField0 |= 0x4;
                        this.enabled = input
                                .g();

                        break;
                    }
                    case 32:
                    {
                        this.bitField0 |= 0x8;
                        this.offset = input
                                .t();

                        break;
                    }
                }
            }
        }

        public final
        Reading2.ReadingBuilder
        setTimestamp(
                final long value)
        {
            // Marks the field present even when value equals the default, so setTimestamp(0L)
            // still makes writeTo emit field 1.
            this.bitField0 |= 0x1;
            this.timestamp = value;
            return this;
        }

        public final
        Reading2.ReadingBuilder
        setCount(
                final int value)
        {
            this.bitField0 |= 0x2;
            this.count = value;
            return this;
        }

        public final
        Reading2.ReadingBuilder
        setEnabled(
                final boolean value)
        {
            this.bitField0 |= 0x4;
            this.enabled = value;
            return this;
        }

        public final
        Reading2
        buildPartial()
        {
            // The byte argument only selects the delegating constructor; the new message starts
            // with empty caches, and its fields are set below.
            final Reading2 result = new Reading2(this, (byte) 0);
            // Every value is copied whether or not its bit is set, while bitField1 collects only
            // the set bits. For example, builder bits 0x5 give a message with timestamp and
            // enabled present, and count and offset absent but still holding the builder's values.
            int bitField0 = this.bitField0;
            int bitField1 =
                    0;
            if ((bitField0 & 0x1) == 0x1)
            {
                bitField1 |= 0x1;
            }
            {
                final long value = this.timestamp;
                Reading2.assignTimestamp(
                        result,
                        value);
            }
            if ((bitField0 & 0x2) == 0x2)
            {
                bitField1 |= 0x2;
            }
            {
                final int value = this.count;
                Reading2.assignCount(
                        result,
                        value);
            }
            if ((bitField0 & 0x4) == 0x4)
            {
                bitField1 |= 0x4;
            }
            {
                final boolean value = this.enabled;
                Reading2.assignEnabled(
                        result,
                        value);
            }
            if ((bitField0 & 0x8) == 0x8)
            {
                bitField1 |= 0x8;
            }
            {
                final long value = this.offset;
                Reading2.assignOffset(
                        result,
                        value);
            }
            // The mask is assigned only after all values are in place.
            Reading2.assignBitField(
                    result,
                    bitField1);
            return result;
        }

        public final
        Reading2.ReadingBuilder
        copy()
        {
            // Goes through buildPartial and mergeFrom, so only fields with their presence bit set
            // reach the new builder; the others keep its starting values.
            return new Reading2.ReadingBuilder().
                    mergeFrom(this.buildPartial());
        }

        public final
        Reading2
        build()
        {
            // Because isInitialized returns true for every Reading2, this returns the same message
            // buildPartial would.
            final Reading2 result = this.buildPartial();
            if (!result.isInitialized())
            {
                throw g.b.f.a.b.a.a_2.h(result);
            }
            return result;
        }

        /**
         * A value written here without its bit in bitField0 is copied by buildPartial but stays
         * absent. It is not serialized, reported by has*, or carried over by copy.
         */
        public int bitField0;
        public long timestamp;
        public int count;
        public boolean enabled;
        public long offset;
    }

    public Reading2(Reading2.ReadingBuilder builder, byte anon) {
        // Delegates to the one-argument constructor; the byte is not used.
        this(builder);
    }
}

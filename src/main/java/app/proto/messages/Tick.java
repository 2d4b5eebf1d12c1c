/*
 * Tick is a message with a single optional timestamp field, whose presence is bit 0x1 of
 * bitField0, and a builder that stages the value before build copies it out. mergeFromStream
 * handles the tag for field 1 and passes any other tag to i; mergeFrom copies timestamp only when
 * the source has it. writeTo and getSerializedSize both look only at that field, and the size is
 * cached after its first computation.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Tick
        extends g.b.f.a.b.f_2
{
    public Tick()
    {
        // -1 marks both caches as not yet computed.
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public Tick(
            final Tick.TickBuilder builder)
    {
        super(builder);

        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public static
    Tick
    getDefaultInstance()
    {
        // Shared instance that mergeFrom recognises by reference and skips.
        return defaultInstance;
    }

    public static
    Tick.TickBuilder
    newBuilder()
    {
        return TickBuilder.create();
    }

    public static
    Tick.TickBuilder
    newBuilderFrom(final Tick from)
    {
        // Copies timestamp only if from has it, so the default instance yields an empty builder.
        return Tick.newBuilder().mergeFrom(from);
    }

    // Setters through which the builder fills in a newly built message.
    public static
    int
    assignBitField(final Tick message, final int value)
    {
        // Replaces the presence mask in one step; build calls it after storing timestamp.
        message.bitField0 = value;
        return value;
    }

    public static
    long
    assignTimestamp(final Tick message, final long value)
    {
        message.timestamp = value;
        return value;
    }

    @Override
    public final
    g.b.f.a.b.i_2
    getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    // Presence bit of the optional field.
    private int bitField0;
    private long timestamp;

    public final boolean hasTimestamp()
    {
        // False for the default instance and for any build where timestamp was never set;
        // getTimestamp then reads 0L.
        return (this.bitField0 & 0x1) == 0x1;
    }

    public final long getTimestamp()
    {
        // The value is returned even when the bit is clear, so only hasTimestamp tells an unset
        // field from 0L.
        return this.timestamp;
    }

    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output)
            throws IOException
    {
        // The result is discarded; the call only fills memoizedSize before writing.
        this.getSerializedSize();

        // With the bit clear, nothing is written and the size is 0.
        if ((this.bitField0 & 0x1) == 0x1)
        {
            final long value = this.timestamp;
            output.F(1, value);
        }
    }

    private int memoizedSize;

    @Override
    public final int getSerializedSize()
    {
        // A cached value other than -1 is returned directly and never recomputed, so timestamp
        // must stay unchanged after the first call.
        int size = this.memoizedSize;
        if (size != -1)
        {
            return size;
        }

        size = 0;
        if ((this.bitField0 & 0x1) == 0x1)
        {
            final long value = this.timestamp;
            size +=
                    (g.b.f.a.b.d_2.h(1, value));
        }
        this.memoizedSize = size;

        return size;
    }

    private int memoizedIsInitialized;

    @Override
    public final boolean isInitialized()
    {
        // Only -1 and 1 are ever stored, so this returns true on every call.
        byte isInitialized = (byte) this.memoizedIsInitialized;
        if (isInitialized == -1)
        {
            this.memoizedIsInitialized = 1;
            isInitialized = 1;
        }

        return isInitialized == 1;
    }

    /**
     * Built with the no-argument constructor, so its bitField0 is 0 and hasTimestamp is false.
     */
    public static final
    Tick defaultInstance = new Tick();

    static
    {
        // Matches the builder's starting value, so an empty build reads the same timestamp as the
        // default.
        Tick.defaultInstance.timestamp = 0L;
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType()
    {
        return new Tick.TickBuilder();
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder()
    {
        // Copies timestamp only if present, so the new builder carries the same presence bit as
        // this message.
        return new Tick.TickBuilder()
                .mergeFrom(this);
    }

    @Override
    public final Object writeReplace()
            throws ObjectStreamException
    {
        return super.writeReplace();
    }

    /**
     * Mutable builder whose public timestamp and bitField0 become the message's value and presence
     * mask in build.
     */
    public static final class TickBuilder
            extends g.b.f.a.b.f_2.b
    {
        public TickBuilder()
        {
        }

        public static
        Tick.TickBuilder
        create()
        {
            return new Tick.TickBuilder();
        }

        @Override
        public final
        g.b.f.a.b.i_2
        N()
        {
            // N delegates to build, which for Tick performs no isInitialized check.
            return this.build();
        }

        @Override
        public final
        g.b.f.a.b.i_2.a
        a(
                final g.b.f.a.b.c_2 input,
                final g.b.f.a.b.e_2 extensionRegistry)
                throws IOException
        {
            // a and d both parse into this builder through mergeFromStream and return it.
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public final
        Object
        clone()
                throws CloneNotSupportedException
        {
            // Returns the new builder from copy rather than duplicating this one directly.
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
        Tick.TickBuilder
        mergeFrom(
                final Tick from)
        {
            // Reference test against the shared default, which has no field present and so would
            // change nothing.
            if (from == Tick.getDefaultInstance())
            {
                return this;
            }
            // Overwrites this builder's timestamp and sets its bit only when from has the field;
            // otherwise the builder is left as it was.
            if (from.hasTimestamp())
            {
                final long value = from.getTimestamp();
                this.bitField0 |= 0x1;
                this.timestamp = value;
            }
            return this;
        }

        public final
        Tick.TickBuilder
        mergeFromStream(
                final g.b.f.a.b.c_2 input,
                final g.b.f.a.b.e_2 extensionRegistry)
                throws IOException
        {

            while (true)
            {
                // Reads tags until 0, or until i declines one. A repeated timestamp tag overwrites
                // the earlier value.
                final int tag = input.r();
                switch (tag)
                {
                    case 0:
                    {
                        return this;
                    }
                    default:
                    {
                        // Only tags other than 0 and 8 reach i, since Java matches cases by value.
                        // A false result stops parsing and keeps what was read.
                        if (!i(input, extensionRegistry, tag))
                        {
                            return this;
                        }
                        break;
                    }
                    // Fills timestamp, the field writeTo emits as number 1, and marks it present.
                    case 8:
                    {
                        this.bitField0 |= 0x1;
                        this.timestamp = input
                                .j();

                        break;
                    }
                }
            }
        }

        public final
        Tick
        build()
        {
            // Unlike the other builders, build itself creates the message and calls no
            // isInitialized check. The byte only selects the delegating constructor.
            final Tick result = new Tick(this, (byte) 0);
            // timestamp is copied whether or not its bit is set; bitField1 becomes 0x1 only when
            // the builder's bit is set.
            int bitField0 = this.bitField0;
            int bitField1 =
                    0;
            if ((bitField0 & 0x1) == 0x1)
            {
                bitField1 |= 0x1;
            }
            {
                final long value = this.timestamp;
                Tick.assignTimestamp(
                        result,
                        value);
            }
            Tick.assignBitField(
                    result,
                    bitField1);
            return result;
        }

        public final
        Tick.TickBuilder
        copy()
        {
            // Builds a message and merges it into a fresh builder, so a timestamp without its bit
            // set does not carry over.
            return new Tick.TickBuilder().
                    mergeFrom(this.build());
        }

        /**
         * Writing timestamp here without setting bit 0x1 leaves it absent: build copies the value,
         * but writeTo and hasTimestamp ignore it.
         */
        public int bitField0;
        public long timestamp;
    }

    public Tick(Tick.TickBuilder builder, byte anon) {
        // Delegates to the one-argument constructor; the byte is not read.
        this(builder);
    }
}

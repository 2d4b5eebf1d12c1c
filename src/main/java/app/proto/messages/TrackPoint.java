/*
 * TrackPoint is a message with three optional fields: timestamp, count, and a nested PointDetails
 * message called details. Their presence is tracked in bitField0, and a builder stages values
 * before build copies them into a new message. Scalar fields overwrite on merge or parse, while
 * details is combined: mergeFrom and the stream case for field 3 both fold incoming details into
 * the builder's existing details through a PointDetails builder. writeTo emits present fields as
 * numbers 1 to 3, and getSerializedSize computes the matching total once and caches it in
 * memoizedSerializedSize.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class TrackPoint
        extends g.b.f.a.b.f_2
{
    public TrackPoint()
    {
        // -1 marks the size and initialization caches as not yet computed.
        this.memoizedSerializedSize = -1;
        this.memoizedIsInitialized = -1;
    }

    public TrackPoint(
            final TrackPoint.TrackPointBuilder builder)
    {
        // Only the caches are set here; build stores the field values and the presence mask
        // afterwards through the assign* setters.
        super(builder);

        this.memoizedSerializedSize = -1;
        this.memoizedIsInitialized = -1;
    }

    public static
    TrackPoint
    getDefaultInstance()
    {
        return defaultInstance;
    }

    public static
    TrackPoint.TrackPointBuilder
    newBuilder()
    {
        // The new builder starts with details set to PointDetails' default instance rather than
        // null.
        return TrackPointBuilder.create();
    }

    public static
    TrackPoint.TrackPointBuilder
    newBuilderFrom(final TrackPoint from)
    {
        // Copies only fields present in from; the shared default yields an empty builder.
        return TrackPoint.newBuilder().mergeFrom(from);
    }

    // Setters through which the builder fills in a newly built message.
    public static
    int
    assignCount(final TrackPoint message, final int value)
    {
        message.count = value;
        return value;
    }

    public static
    long
    assignTimestamp(final TrackPoint message, final long value)
    {
        message.timestamp = value;
        return value;
    }

    public static
    PointDetails
    assignDetails(final TrackPoint message, final PointDetails value)
    {
        // Stores the reference as given, so the built message shares the details object the
        // builder held.
        message.details = value;
        return value;
    }

    public static
    int
    assignBitField(final TrackPoint message, final int value)
    {
        message.bitField0 = value;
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
        return (this.bitField0 & 0x1) == 0x1;
    }

    public final long getTimestamp()
    {
        return this.timestamp;
    }

    private int count;

    public final boolean hasCount()
    {
        return (this.bitField0 & 0x2) == 0x2;
    }

    public final int getCount()
    {
        return this.count;
    }

    private PointDetails details;

    public final boolean hasDetails()
    {
        // Bit 0x4 follows timestamp at 0x1 and count at 0x2, in field-number order.
        return (this.bitField0 & 0x4) == 0x4;
    }

    public final PointDetails getDetails()
    {
        // Returns whatever the builder held: PointDetails' default instance when details was never
        // set, not null.
        return this.details;
    }

    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output)
            throws IOException
    {
        // The result is discarded; the call fills memoizedSerializedSize before fields are
        // written.
        this.getSerializedSize();

        // Present fields are written in ascending field number, and absent ones are skipped.
        if ((this.bitField0 & 0x1) == 0x1)
        {
            final long value = this.timestamp;
            output.S(1, value);
        }
        if ((this.bitField0 & 0x2) == 0x2)
        {
            final int value = this.count;
            output.D(2, value);
        }
        if ((this.bitField0 & 0x4) == 0x4)
        {
            final PointDetails value = this.details;
            output.H(3, value);
        }
    }

    private int memoizedSerializedSize;

    @Override
    public final int getSerializedSize()
    {
        // A cached value other than -1 is reused without recomputation. The fields, including the
        // shared details object, must not change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1)
        {
            return size;
        }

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
                    (g.b.f.a.b.d_2.f(2, value));
        }
        // details contributes the d_2.j term for field 3, computed from the nested message itself.
        if ((this.bitField0 & 0x4) == 0x4)
        {
            final PointDetails value = this.details;
            size +=
                    (g.b.f.a.b.d_2.j(3, value));
        }
        this.memoizedSerializedSize = size;

        return size;
    }

    private int memoizedIsInitialized;

    @Override
    public final boolean isInitialized()
    {
        // memoizedIsInitialized only holds -1 or 1, so this returns true every time and does not
        // inspect details.
        byte isInitialized = (byte) this.memoizedIsInitialized;
        if (isInitialized == -1)
        {
            this.memoizedIsInitialized = 1;
            isInitialized = 1;
        }

        return isInitialized == 1;
    }

    /**
     * The no-argument constructor leaves bitField0 at 0, so no field of the default reports
     * present.
     */
    public static final
    TrackPoint defaultInstance = new TrackPoint();

    static
    {
        TrackPoint.defaultInstance.timestamp = 0L;
        TrackPoint.defaultInstance.count = 0;
        // The same object the builder constructor assigns, so an empty build shares its details
        // with the default instance.
        TrackPoint.defaultInstance.details = PointDetails.getDefaultInstance();
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType()
    {
        return new TrackPoint.TrackPointBuilder();
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder()
    {
        // Copies only present fields; details present here is stored as is, since a fresh builder
        // has no details bit yet.
        return new TrackPoint.TrackPointBuilder()
                .mergeFrom(this);
    }

    @Override
    public final Object writeReplace()
            throws ObjectStreamException
    {
        return super.writeReplace();
    }

    public static final class TrackPointBuilder
            extends g.b.f.a.b.f_2.b
    {
        public TrackPointBuilder()
        {
            // Starting from PointDetails' default instance keeps build from storing null when
            // details was never set.
            this.details = PointDetails.getDefaultInstance();
        }

        public static
        TrackPoint.TrackPointBuilder
        create()
        {
            return new TrackPoint.TrackPointBuilder();
        }

        @Override
        public final
        g.b.f.a.b.i_2
        N()
        {
            // N delegates to build, which performs no isInitialized check for TrackPoint.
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
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public final
        Object
        clone()
                throws CloneNotSupportedException
        {
            // Returns the builder from copy, which carries over only present fields.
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
        TrackPoint.TrackPointBuilder
        copy()
        {
            return new TrackPoint.TrackPointBuilder()
                    .mergeFrom(this.build());
        }

        public final
        TrackPoint.TrackPointBuilder
        mergeFrom(
                final TrackPoint from)
        {
            // Reference test against the shared default, which has no fields present.
            if (from == TrackPoint.getDefaultInstance())
            {
                return this;
            }
            // Scalar fields overwrite this builder's values only when from marks them present.
            if (from.hasTimestamp())
            {
                final long value = from.getTimestamp();
                this.bitField0 |= 0x1;
                this.timestamp = value;
            }
            if (from.hasCount())
            {
                final int value = from.getCount();
                this.bitField0 |= 0x2;
                this.count = value;
            }
            if (from.hasDetails())
            {
                PointDetails value = from.getDetails();
                // Merges only when this builder already has details marked present and holding
                // something other than the shared default. Otherwise the incoming details replace
                // the old ones outright.
                if ((this.bitField0 & 0x4) ==
                        0x4 &&
                        this.details != PointDetails.getDefaultInstance())
                {
                    // A new PointDetails builder seeded with the current details receives the
                    // incoming ones through its own mergeFrom. If the builder holds details with
                    // field A and from's details carry field B, the result combines both according
                    // to that mergeFrom.
                    final PointDetails.PointDetailsBuilder merged =
                            PointDetails.newBuilderFrom(this.details);
                    merged.mergeFrom(value);
                    value = merged.build();
                }
                // The value is stored before the bit is set, and either way the field ends up
                // present.
                this.details = value;
                this.bitField0 |= 0x4;
            }
            return this;
        }

        public final
        TrackPoint.TrackPointBuilder
        mergeFromStream(
                final g.b.f.a.b.c_2 input,
                final g.b.f.a.b.e_2 extensionRegistry)
                throws IOException
        {

            // Reads tags until 0, or until i declines one. Scalar tags overwrite earlier values,
            // while repeated details tags accumulate through the seeded nested builder.
            while (true)
            {
                final int tag = input.r();
                switch (tag)
                {
                    case 0:
                    {
                        return this;
                    }
                    default:
                    {
                        // Java matches cases by value, so only tags without their own case reach
                        // i. A false result ends parsing and keeps what was read.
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
                    // Fills count, the field writeTo emits as number 2; case 8 fills timestamp,
                    // number 1.
                    case 16:
                    {
                        this.bitField0 |= 0x2;
                        this.count = input
                                .i();

                        break;
                    }
                    // Handles details, the field writeTo emits as number 3. A fresh PointDetails
                    // builder collects the nested data before being built and stored.
                    case 26:
                    {
                        final PointDetails.PointDetailsBuilder newBuilder = PointDetails.newBuilder();
                        // Seeding with the current details means a second occurrence of this tag
                        // merges into the first instead of replacing it.
                        if ((this.bitField0 & 0x4) == 0x4)
                        {
                            newBuilder.mergeFrom(
                                    this.details);
                        }
                        // k receives the seeded builder and the registry, and the nested fields
                        // end up in that builder before it is built.
                        input.k(
                                newBuilder,
                                extensionRegistry);
                        // The stored details come from the nested build, and only then is bit 0x4
                        // set.
                        this.details = newBuilder.build();
                        this.bitField0 |= 0x4;

                        break;
                    }
                }
            }
        }

        public final
        TrackPoint
        build()
        {
            // The byte only selects the delegating constructor. Values are copied below for every
            // field, with no isInitialized check.
            final TrackPoint result = new TrackPoint(this, (byte) 0);
            // bitField1 copies only the set bits. For example, builder bits 0x3 give a message
            // with timestamp and count present and details absent, though details still holds the
            // builder's object.
            int bitField0 = this.bitField0;
            int bitField1 =
                    0;
            if ((bitField0 & 0x1) == 0x1)
            {
                bitField1 |= 0x1;
            }
            {
                final long value = this.timestamp;
                TrackPoint.assignTimestamp(
                        result,
                        value);
            }
            if ((bitField0 & 0x2) == 0x2)
            {
                bitField1 |= 0x2;
            }
            {
                final int value = this.count;
                TrackPoint.assignCount(
                        result,
                        value);
            }
            if ((bitField0 & 0x4) == 0x4)
            {
                bitField1 |= 0x4;
            }
            {
                final PointDetails value = this.details;
                TrackPoint.assignDetails(
                        result,
                        value);
            }
            // The presence mask is assigned last, after all three values.
            TrackPoint.assignBitField(
                    result,
                    bitField1);
            return result;
        }

        /**
         * A value assigned here without its bit in bitField0 is copied by build but stays absent
         * for writeTo, the has* methods and copy.
         */
        public int bitField0;
        public long timestamp;
        public int count;
        public PointDetails details;
    }

    public TrackPoint(TrackPoint.TrackPointBuilder builder, byte anon) {
        // Delegates to the one-argument constructor; the byte is ignored.
        this(builder);
    }
}

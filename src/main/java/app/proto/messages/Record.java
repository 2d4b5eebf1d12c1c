/*
 * Builds and serializes a six-field message: count, limit and priority as ints, timestamp as a
 * long, label of type g.b.f.a.b.b, and detail as a nested IntListMessage. RecordBuilder assembles
 * it, and each field has its own bit in presence: 1, 2, 4, 8, 16 and 32 for fields 1 to 6. The
 * setters, mergeFrom and mergeFromStream set fields and bits, and buildPartial copies both into a
 * new Record. getSerializedSize sums and caches the sizes of present fields, and writeTo emits
 * them in field-number order. When both sides already hold detail, a merge combines the two nested
 * messages rather than replacing one with the other.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Objects;

public final class Record extends g.b.f.a.b.f_2 {
    private int count;
    private int limit;
    private long timestamp;
    /**
     * Starts as the constant g.b.f.a.b.b.c both in defaultInstance and in a new builder; setLabel
     * rejects null.
     */
    private g.b.f.a.b.b label;
    /**
     * Starts as IntListMessage's default instance, which mergeFrom in the builder treats as
     * holding nothing to combine with.
     */
    private IntListMessage detail;
    private int priority;
    // bit set of the fields that were set
    private int presence;
    // memoized serialized size, -1 until computed
    private int cachedSize;
    // memoized isInitialized result, -1 until computed
    private int initializedFlag;

    public static Record getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    public static RecordBuilder newBuilder() {
        return RecordBuilder.newInstance();
    }

    public static RecordBuilder newBuilder(Record prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return RecordBuilder.newInstance();
    }

    public final boolean hasCount() {
        return (presence & 1) == 1;
    }

    public final int getCount() {
        return count;
    }

    public final boolean hasLimit() {
        return (presence & 2) == 2;
    }

    public final int getLimit() {
        return limit;
    }

    public final boolean hasTimestamp() {
        return (presence & 4) == 4;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean hasLabel() {
        return (presence & 8) == 8;
    }

    public final g.b.f.a.b.b getLabel() {
        return label;
    }

    public final boolean hasDetail() {
        return (presence & 16) == 16;
    }

    public final IntListMessage getDetail() {
        return detail;
    }

    public final boolean hasPriority() {
        return (presence & 32) == 32;
    }

    public final int getPriority() {
        return priority;
    }

    public Record(RecordBuilder builder) {
        super(builder);
        cachedSize = -1;
        initializedFlag = -1;
    }

    public Record(RecordBuilder builder, byte marker) {
        this(builder);
    }

    public Record() {
        cachedSize = -1;
        initializedFlag = -1;
    }

    public static final Record defaultInstance;

    static {
        // presence stays 0, so no field counts as set, and label and detail get the same non-null
        // defaults a new builder starts with.
        defaultInstance = new Record();
        defaultInstance.count = 0;
        defaultInstance.limit = 0;
        defaultInstance.timestamp = 0L;
        defaultInstance.label = g.b.f.a.b.b.c;
        defaultInstance.detail = IntListMessage.getDefaultInstance();
        defaultInstance.priority = 0;
    }

    @Override
    public final boolean isInitialized() {
        // Same memo as the other messages here: the first call stores 1, and every call returns
        // true.
        byte isInitialized = (byte) initializedFlag;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        initializedFlag = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        // Only fields with their bit set add to the total. Example: with count = 3 and label set,
        // presence is 1 | 8 = 9, so size is f(1, 3) plus d(4, label) and the other four fields are
        // skipped. The result is cached in cachedSize and reused on every later call.
        int size = cachedSize;
        if (size != -1) return size;
        size = 0;
        if ((presence & 1) == 1) {
            size = 0 + g.b.f.a.b.d_2.f(1, count);
        }
        if ((presence & 2) == 2) {
            size += g.b.f.a.b.d_2.f(2, limit);
        }
        if ((presence & 4) == 4) {
            size += g.b.f.a.b.d_2.h(3, timestamp);
        }
        if ((presence & 8) == 8) {
            size += g.b.f.a.b.d_2.d(4, label);
        }
        if ((presence & 16) == 16) {
            size += g.b.f.a.b.d_2.j(5, detail);
        }
        if ((presence & 32) == 32) {
            size += g.b.f.a.b.d_2.f(6, priority);
        }
        cachedSize = size;
        return size;
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        // Fills cachedSize before writing; the field order 1 to 6 and the bit tests match
        // getSerializedSize exactly.
        getSerializedSize();
        if ((presence & 1) == 1) {
            output.D(1, count);
        }
        if ((presence & 2) == 2) {
            output.D(2, limit);
        }
        if ((presence & 4) == 4) {
            output.F(3, timestamp);
        }
        if ((presence & 8) == 8) {
            output.B(4, label);
        }
        if ((presence & 16) == 16) {
            output.H(5, detail);
        }
        if ((presence & 32) == 32) {
            output.D(6, priority);
        }
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static final class RecordBuilder extends g.b.f.a.b.f_2.b {
        public int count;
        public int limit;
        public long timestamp;
        /**
         * These match defaultInstance, so buildPartial on an untouched builder gives a Record
         * equal to it field by field. That Record is still a separate object, so mergeFrom's
         * identity check does not skip it.
         */
        public g.b.f.a.b.b label = g.b.f.a.b.b.c;
        public IntListMessage detail = IntListMessage.getDefaultInstance();
        public int priority;
        public int presence;

        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        public static RecordBuilder newInstance() {
            return new RecordBuilder();
        }

        /**
         * Scalar fields and label overwrite the builder's values through the setters, so their
         * bits are set too. Only detail is combined rather than replaced.
         */
        public final RecordBuilder mergeFrom(Record message) {
            if (message == Record.getDefaultInstance()) {
                return this;
            }
            if (message.hasCount()) {
                setCount(message.getCount());
            }
            if (message.hasLimit()) {
                setLimit(message.getLimit());
            }
            if (message.hasTimestamp()) {
                setTimestamp(message.getTimestamp());
            }
            if (message.hasLabel()) {
                setLabel(message.getLabel());
            }
            if (message.hasDetail()) {
                // If the builder already has detail present and not the default, the two are
                // combined: a builder seeded from the current detail merges message's detail over
                // it and is partially built. Otherwise message's detail simply replaces the
                // current one. Bit 16 is set either way.
                IntListMessage mergeDetail = message.getDetail();
                if ((presence & 16) == 16 && detail != IntListMessage.getDefaultInstance()) {
                    mergeDetail = IntListMessage.newBuilderFrom(detail).mergeFrom(mergeDetail).buildPartial();
                }
                detail = mergeDetail;
                presence |= 16;
            }
            if (message.hasPriority()) {
                setPriority(message.getPriority());
            }
            return this;
        }

        public final RecordBuilder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            while (true) {
                // Tags are field number times eight plus wire type. Tags 8, 16 and 48 are fields
                // 1, 2 and 6 read through input.i, tag 24 is field 3 read through input.j, and tag
                // 34 (4 × 8 + 2) is label read through input.h. For these fields the last
                // occurrence wins. Unknown tags go to the inherited i, and a false result ends the
                // loop.
                int tag = input.r();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    presence |= 1;
                    count = input.i();
                } else if (tag == 16) {
                    presence |= 2;
                    limit = input.i();
                } else if (tag == 24) {
                    presence |= 4;
                    timestamp = input.j();
                } else if (tag == 34) {
                    presence |= 8;
                    label = input.h();
                } else if (tag == 42) {
                    // The nested builder is seeded with the current detail only when bit 16 is
                    // set, so a second field-5 entry is read on top of the first rather than from
                    // scratch. It is then passed to input.k with the registry, and its partial
                    // build becomes detail.
                    IntListMessage.Builder detailBuilder = IntListMessage.newBuilder();
                    if ((presence & 16) == 16) {
                        detailBuilder.mergeFrom(detail);
                    }
                    input.k(detailBuilder, extensionRegistry);
                    detail = detailBuilder.buildPartial();
                    presence |= 16;
                } else if (tag == 48) {
                    presence |= 32;
                    priority = input.i();
                } else {
                    if (!i(input, extensionRegistry, tag)) break;
                }
            }
            return this;
        }

        public final Record build() {
            Record result = buildPartial();
            // Since Record.isInitialized returns true, this yields the same message as
            // buildPartial.
            if (!result.isInitialized()) throw g.b.f.a.b.a.a_2.h(result);
            return result;
        }

        public final Record buildPartial() {
            // Each value is copied regardless of its bit, and detail and label are shared by
            // reference with the builder. Only the bits collected into newPresence mark fields as
            // present in the result.
            Record result = new Record(this, (byte) 0);
            int newPresence = 0;
            if ((presence & 1) == 1) newPresence |= 1;
            result.count = count;
            if ((presence & 2) == 2) newPresence |= 2;
            result.limit = limit;
            if ((presence & 4) == 4) newPresence |= 4;
            result.timestamp = timestamp;
            if ((presence & 8) == 8) newPresence |= 8;
            result.label = label;
            if ((presence & 16) == 16) newPresence |= 16;
            result.detail = detail;
            if ((presence & 32) == 32) newPresence |= 32;
            result.priority = priority;
            result.presence = newPresence;
            return result;
        }

        public final RecordBuilder setCount(int value) {
            presence |= 1;
            count = value;
            return this;
        }

        public final RecordBuilder setLimit(int value) {
            presence |= 2;
            limit = value;
            return this;
        }

        public final RecordBuilder setTimestamp(long value) {
            presence |= 4;
            timestamp = value;
            return this;
        }

        public final RecordBuilder setLabel(g.b.f.a.b.b value) {
            // A null value throws NullPointerException before presence or label change, so a
            // failed call leaves the builder untouched.
            Objects.requireNonNull(value);
            presence |= 8;
            label = value;
            return this;
        }

        public final RecordBuilder setPriority(int value) {
            presence |= 32;
            priority = value;
            return this;
        }

        /**
         * Goes through buildPartial and mergeFrom, so only fields with their bit set reach the new
         * builder. detail arrives by reference, or is combined if the new builder already has one.
         */
        public final RecordBuilder copy() {
            RecordBuilder builder = new RecordBuilder();
            builder.mergeFrom(buildPartial());
            return builder;
        }
    }
}

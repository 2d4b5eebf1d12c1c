/*
 * Holds a timestamp, a count and a list of long values, with MetricSampleBuilder collecting them
 * and buildPartial producing the message. Presence of the two scalars is tracked in bits 1 and 2
 * of flags_. The builder also uses bit 4 to mark values_ as its own mutable list, and buildPartial
 * drops that bit. writeTo and getSerializedSize emit only the present scalars plus one entry per
 * list element, and the size is cached after the first computation.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MetricSample2
extends g.b.f.a.b.f_2 {
    /**
     * Shared empty instance with flags_ 0; mergeFrom recognises it by identity and returns without
     * changes.
     */
    public static final MetricSample2 defaultInstance = new MetricSample2();
    private long timestamp_;
    private int count_;
    /**
     * Set only by the static block and buildPartial; both constructors leave it null.
     */
    private List<Long> values_;
    private int flags_;
    private int memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; after the first getSerializedSize call, the cached sum is
     * returned unchanged.
     */
    private int memoizedSerializedSize = -1;

    static {
        MetricSample2.defaultInstance.timestamp_ = 0L;
        MetricSample2.defaultInstance.count_ = 0;
        MetricSample2.defaultInstance.values_ = Collections.emptyList();
    }

    public MetricSample2() {
    }

    public MetricSample2(MetricSampleBuilder builder) {
        super(builder);
    }

    public static MetricSampleBuilder newBuilder() {
        return MetricSampleBuilder.create();
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return MetricSample2.newBuilder();
    }

    public static MetricSampleBuilder newBuilder(MetricSample2 prototype) {
        return MetricSample2.newBuilder().mergeFrom(prototype);
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        return MetricSample2.newBuilder(this);
    }

    public static MetricSample2 getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final boolean hasTimestamp() {
        return (this.flags_ & 1) == 1;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final boolean hasCount() {
        return (this.flags_ & 2) == 2;
    }

    public final int getCount() {
        return this.count_;
    }

    /**
     * No field is required: the first call stores 1, and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        int isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        // Caches the size before writing. values_ has no has method, so an empty list simply
        // writes nothing for field 3.
        this.getSerializedSize();
        if ((this.flags_ & 1) == 1) {
            output.S(1, this.timestamp_);
        }
        if ((this.flags_ & 2) == 2) {
            output.D(2, this.count_);
        }
        for (int i = 0; i < this.values_.size(); ++i) {
            output.S(3, this.values_.get(i));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.flags_ & 1) == 1) {
            size2 += g.b.f.a.b.d_2.r(1, this.timestamp_);
        }
        if ((this.flags_ & 2) == 2) {
            size2 += g.b.f.a.b.d_2.f(2, this.count_);
        }
        int dataSize = 0;
        for (int i = 0; i < this.values_.size(); ++i) {
            dataSize += g.b.f.a.b.d_2.s(this.values_.get(i));
        }
        // Tag 24 for field 3 is below 128, so each element adds one tag byte. For example, four
        // values add 4 plus the sizes of the values.
        size2 = size2 + dataSize + this.values_.size() * 1;
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static final class MetricSampleBuilder
    extends g.b.f.a.b.f_2.b {
        public int flags_;
        public long timestamp_;
        public int count_;
        /**
         * Starts as the shared empty list, so ensureValues must run before the first add.
         */
        public List<Long> values_ = Collections.emptyList();

        public MetricSampleBuilder() {
        }

        public static MetricSampleBuilder create() {
            return new MetricSampleBuilder();
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return this.buildPartial();
        }

        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            this.mergeFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            this.mergeFrom(input, extensionRegistry);
            return this;
        }

        public final MetricSampleBuilder setTimestamp(long value) {
            this.flags_ |= 1;
            this.timestamp_ = value;
            return this;
        }

        public final MetricSampleBuilder setCount(int value) {
            this.flags_ |= 2;
            this.count_ = value;
            return this;
        }

        /**
         * Bit 4 set means values_ is a private ArrayList. Otherwise the list is copied first,
         * since it may be the shared empty list or a list taken from a message.
         */
        public final void ensureValues() {
            if ((this.flags_ & 4) != 4) {
                this.values_ = new ArrayList<Long>(this.values_);
                this.flags_ |= 4;
            }
        }

        /**
         * Makes sure values_ is private and mutable before passing it, along with the given
         * values, to a_2.b.
         */
        public final MetricSampleBuilder addAllValues(Iterable<? extends Long> values) {
            this.ensureValues();
            g.b.f.a.b.a.a_2.b(values, this.values_);
            return this;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return this.copy();
        }

        /**
         * buildPartial freezes this builder's list as well, so both builders share it until one of
         * them adds.
         */
        public final MetricSampleBuilder copy() {
            return MetricSampleBuilder.create().mergeFrom(this.buildPartial());
        }

        /**
         * Returns the buildPartial result after the isInitialized check; a failing check throws
         * the object from a_2.h.
         */
        public final MetricSample2 build() {
            MetricSample2 result = this.buildPartial();
            if (!result.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(result);
            }
            return result;
        }

        /**
         * Despite their names, to_bitField0_ holds the builder's bits and from_bitField0_ collects
         * the message's. Only bits 1 and 2 carry over; bit 4 never reaches the message.
         */
        public final MetricSample2 buildPartial() {
            int from_bitField0_;
            MetricSample2 result = new MetricSample2(this);
            int to_bitField0_ = from_bitField0_ = this.flags_;
            from_bitField0_ = 0;
            if ((to_bitField0_ & 1) == 1) {
                from_bitField0_ |= 1;
            }
            result.timestamp_ = this.timestamp_;
            if ((to_bitField0_ & 2) == 2) {
                from_bitField0_ |= 2;
            }
            result.count_ = this.count_;
            // Gives the message an unmodifiable view and clears ownership, so a later add on this
            // builder copies first.
            if ((this.flags_ & 4) == 4) {
                this.values_ = Collections.unmodifiableList(this.values_);
                this.flags_ &= 0xFFFFFFFB;
            }
            result.values_ = this.values_;
            result.flags_ = from_bitField0_;
            return result;
        }

        /**
         * Reads other.values_ directly. An empty builder list takes other's list object with bit 4
         * cleared, while a non-empty one is made private and then appended to.
         */
        public final MetricSampleBuilder mergeFrom(MetricSample2 other) {
            if (other == MetricSample2.getDefaultInstance()) {
                return this;
            }
            if (other.hasTimestamp()) {
                this.setTimestamp(other.getTimestamp());
            }
            if (other.hasCount()) {
                this.setCount(other.getCount());
            }
            if (!other.values_.isEmpty()) {
                if (this.values_.isEmpty()) {
                    this.values_ = other.values_;
                    this.flags_ &= 0xFFFFFFFB;
                } else {
                    this.ensureValues();
                    this.values_.addAll(other.values_);
                }
            }
            return this;
        }

        /**
         * Loops over tags until input.r() yields 0. Tag 8 is field 1 and tag 16 is field 2, both
         * with wire type 0. Field 3 comes unpacked as tag 24 or packed as tag 26, and both forms
         * append to values_.
         */
        public final MetricSampleBuilder mergeFrom(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            while (true) {
                int tag;
                switch (tag = input.r()) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        this.flags_ |= 1;
                        this.timestamp_ = input.t();
                        break;
                    }
                    case 16: {
                        this.flags_ |= 2;
                        this.count_ = input.i();
                        break;
                    }
                    case 24: {
                        this.ensureValues();
                        this.values_.add(input.t());
                        break;
                    }
                    case 26: {
                        // The limit from input.f(length) is handed back to input.e once input.b()
                        // is no longer above zero.
                        int length = input.p();
                        int limit = input.f(length);
                        while (input.b() > 0) {
                            long value = input.t();
                            this.ensureValues();
                            this.values_.add(value);
                        }
                        input.e(limit);
                        break;
                    }
                    // Any other tag goes to i. A false result stops parsing and returns the
                    // builder; otherwise the loop reads the next tag.
                    default: {
                        if (!this.i(input, extensionRegistry, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }
}

/*
 * Holds one batch of metric fields and converts it to and from a tagged binary form whose tags are
 * the field number times eight plus the wire type. MetricBatchBuilder gathers values from setters,
 * from another MetricBatch, or from a parsed stream, and tracks which fields were set in its own
 * flags_. buildPartial copies those values into a new MetricBatch, repacks the builder bits into
 * the message's bit layout, and freezes the two repeated lists. The message answers has and get
 * queries from its flags_, writes only present fields, and caches its computed size in
 * memoizedSerializedSize.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Message bits in flags_ are 1 startTime, 2 sampleCount, 4 endTime, 8 duration, 16 label, 32
 * level, 64 priority, 128 mode, 256 minTime, 512 maxTime and 1024 payload. The two lists have no
 * presence bit; they count as present when non-empty.
 */
public final class MetricBatch
extends g.b.f.a.b.f_2 {
    /**
     * Shared empty instance. Its flags_ stays 0, so every has method on it answers false, and
     * mergeFrom recognises it by identity as having nothing to merge.
     */
    public static final MetricBatch defaultInstance = new MetricBatch();
    private long startTime_;
    private int sampleCount_;
    private long endTime_;
    private long duration_;
    /**
     * Set only by the static block and by buildPartial; both constructors leave this and values_
     * null.
     */
    private List<Long> sampleIds_;
    private g.b.f.a.b.b label_;
    private int level_;
    private int priority_;
    private int mode_;
    private List<Long> values_;
    private long minTime_;
    private long maxTime_;
    private g.b.f.a.b.b payload_;
    private int flags_;
    /**
     * -1 means not yet computed; isInitialized stores 1 here on its first call.
     */
    private int memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed. getSerializedSize fills it on the first call and returns it
     * unchanged after that, which relies on no field changing once buildPartial has filled them.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Runs after defaultInstance is constructed. flags_ is left at 0, so none of these values
        // counts as set.
        MetricBatch.defaultInstance.startTime_ = 0L;
        MetricBatch.defaultInstance.sampleCount_ = 0;
        MetricBatch.defaultInstance.endTime_ = 0L;
        MetricBatch.defaultInstance.duration_ = 0L;
        MetricBatch.defaultInstance.sampleIds_ = Collections.emptyList();
        MetricBatch.defaultInstance.label_ = g.b.f.a.b.b.c;
        MetricBatch.defaultInstance.level_ = 0;
        MetricBatch.defaultInstance.priority_ = 0;
        MetricBatch.defaultInstance.mode_ = 0;
        MetricBatch.defaultInstance.values_ = Collections.emptyList();
        MetricBatch.defaultInstance.minTime_ = 0L;
        MetricBatch.defaultInstance.maxTime_ = 0L;
        MetricBatch.defaultInstance.payload_ = g.b.f.a.b.b.c;
    }

    public MetricBatch() {
    }

    /**
     * Used by buildPartial, which assigns every field and flags_ right after this call.
     */
    public MetricBatch(MetricBatchBuilder builder) {
        super(builder);
    }

    public static MetricBatchBuilder newBuilder() {
        return MetricBatchBuilder.create();
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return MetricBatch.newBuilder();
    }

    /**
     * Starts from an empty builder and merges only the prototype's present fields and non-empty
     * lists, so the builder ends up with the same presence bits, translated into the builder's
     * layout.
     */
    public static MetricBatchBuilder newBuilder(MetricBatch prototype) {
        return MetricBatch.newBuilder().mergeFrom(prototype);
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        return MetricBatch.newBuilder(this);
    }

    public static MetricBatch getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final boolean hasStartTime() {
        return (this.flags_ & 1) == 1;
    }

    public final long getStartTime() {
        return this.startTime_;
    }

    public final boolean hasSampleCount() {
        return (this.flags_ & 2) == 2;
    }

    public final int getSampleCount() {
        return this.sampleCount_;
    }

    public final boolean hasEndTime() {
        return (this.flags_ & 4) == 4;
    }

    public final long getEndTime() {
        return this.endTime_;
    }

    public final boolean hasDuration() {
        return (this.flags_ & 8) == 8;
    }

    public final long getDuration() {
        return this.duration_;
    }

    public final List<Long> getSampleIdsList() {
        return this.sampleIds_;
    }

    public final boolean hasLabel() {
        return (this.flags_ & 16) == 16;
    }

    public final g.b.f.a.b.b getLabel() {
        return this.label_;
    }

    public final boolean hasLevel() {
        return (this.flags_ & 32) == 32;
    }

    public final int getLevel() {
        return this.level_;
    }

    public final boolean hasPriority() {
        return (this.flags_ & 64) == 64;
    }

    public final int getPriority() {
        return this.priority_;
    }

    public final boolean hasMode() {
        return (this.flags_ & 128) == 128;
    }

    public final int getMode() {
        return this.mode_;
    }

    public final List<Long> getValuesList() {
        return this.values_;
    }

    /**
     * Reads index 0 without a check, so on an empty values_ list, such as the default instance's,
     * List.get throws IndexOutOfBoundsException.
     */
    public final long getFirstValue() {
        return this.values_.get(0);
    }

    public final boolean hasMinTime() {
        return (this.flags_ & 256) == 256;
    }

    public final long getMinTime() {
        return this.minTime_;
    }

    public final boolean hasMaxTime() {
        return (this.flags_ & 512) == 512;
    }

    public final long getMaxTime() {
        return this.maxTime_;
    }

    public final boolean hasPayload() {
        return (this.flags_ & 1024) == 1024;
    }

    public final g.b.f.a.b.b getPayload() {
        return this.payload_;
    }

    /**
     * No field is required here: the first call stores 1, and every call returns true.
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

    /**
     * Calls getSerializedSize first so the size is cached before any bytes are written. It then
     * writes fields in ascending field number and skips absent ones. Each list element is written
     * as its own field-5 or field-10 entry with its own tag, which matches the one tag byte per
     * element that getSerializedSize counts.
     */
    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        this.getSerializedSize();
        if ((this.flags_ & 1) == 1) {
            output.F(1, this.startTime_);
        }
        if ((this.flags_ & 2) == 2) {
            output.D(2, this.sampleCount_);
        }
        if ((this.flags_ & 4) == 4) {
            output.F(3, this.endTime_);
        }
        if ((this.flags_ & 8) == 8) {
            output.F(4, this.duration_);
        }
        for (int i = 0; i < this.sampleIds_.size(); ++i) {
            output.F(5, this.sampleIds_.get(i));
        }
        if ((this.flags_ & 16) == 16) {
            output.B(6, this.label_);
        }
        if ((this.flags_ & 32) == 32) {
            output.Q(7, this.level_);
        }
        if ((this.flags_ & 64) == 64) {
            output.D(8, this.priority_);
        }
        if ((this.flags_ & 128) == 128) {
            output.D(9, this.mode_);
        }
        for (int i = 0; i < this.values_.size(); ++i) {
            output.S(10, this.values_.get(i));
        }
        if ((this.flags_ & 256) == 256) {
            output.S(11, this.minTime_);
        }
        if ((this.flags_ & 512) == 512) {
            output.S(12, this.maxTime_);
        }
        if ((this.flags_ & 1024) == 1024) {
            output.B(13, this.payload_);
        }
    }

    /**
     * Sums the sizes of present fields only, and returns a cached value other than -1 without
     * recomputing it.
     */
    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.flags_ & 1) == 1) {
            size2 += g.b.f.a.b.d_2.h(1, this.startTime_);
        }
        if ((this.flags_ & 2) == 2) {
            size2 += g.b.f.a.b.d_2.f(2, this.sampleCount_);
        }
        if ((this.flags_ & 4) == 4) {
            size2 += g.b.f.a.b.d_2.h(3, this.endTime_);
        }
        if ((this.flags_ & 8) == 8) {
            size2 += g.b.f.a.b.d_2.h(4, this.duration_);
        }
        int dataSize = 0;
        for (int i = 0; i < this.sampleIds_.size(); ++i) {
            dataSize += g.b.f.a.b.d_2.i(this.sampleIds_.get(i));
        }
        // Adds one tag byte per element because tag 40 for field 5 is below 128 and so fits in one
        // byte. For example, three ids add 3 plus the sizes of their values.
        size2 = size2 + dataSize + this.sampleIds_.size() * 1;
        if ((this.flags_ & 16) == 16) {
            size2 += g.b.f.a.b.d_2.d(6, this.label_);
        }
        if ((this.flags_ & 32) == 32) {
            size2 += g.b.f.a.b.d_2.p(7, this.level_);
        }
        if ((this.flags_ & 64) == 64) {
            size2 += g.b.f.a.b.d_2.f(8, this.priority_);
        }
        if ((this.flags_ & 128) == 128) {
            size2 += g.b.f.a.b.d_2.f(9, this.mode_);
        }
        dataSize = 0;
        for (int i = 0; i < this.values_.size(); ++i) {
            dataSize += g.b.f.a.b.d_2.s(this.values_.get(i));
        }
        // The same one-byte-per-element rule applies, since tag 80 for field 10 is also below 128.
        size2 = size2 + dataSize + this.values_.size() * 1;
        if ((this.flags_ & 256) == 256) {
            size2 += g.b.f.a.b.d_2.r(11, this.minTime_);
        }
        if ((this.flags_ & 512) == 512) {
            size2 += g.b.f.a.b.d_2.r(12, this.maxTime_);
        }
        if ((this.flags_ & 1024) == 1024) {
            size2 += g.b.f.a.b.d_2.d(13, this.payload_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Builder bits differ from the message's. Bits 1, 2, 4 and 8 match the message. 0x10 marks
     * sampleIds_ as a private mutable copy and 0x200 does the same for values_. The remaining bits
     * are 0x20 label, 0x40 level, 0x80 priority, 0x100 mode, 0x400 minTime, 0x800 maxTime and
     * 0x1000 payload.
     */
    public static final class MetricBatchBuilder
    extends g.b.f.a.b.f_2.b {
        public int flags_;
        public long startTime_;
        public int sampleCount_;
        public long endTime_;
        public long duration_;
        /**
         * Starts as the shared Collections.emptyList(), which rejects adds, so ensureSampleIds
         * must run before any add.
         */
        public List<Long> sampleIds_ = Collections.emptyList();
        public g.b.f.a.b.b label_ = g.b.f.a.b.b.c;
        public int level_;
        public int priority_;
        public int mode_;
        public List<Long> values_ = Collections.emptyList();
        public long minTime_;
        public long maxTime_;
        public g.b.f.a.b.b payload_ = g.b.f.a.b.b.c;

        public MetricBatchBuilder() {
        }

        public static MetricBatchBuilder create() {
            return new MetricBatchBuilder();
        }

        /**
         * Returns buildPartial, so no isInitialized check runs on this path.
         */
        @Override
        public final g.b.f.a.b.i_2 N() {
            return this.buildPartial();
        }

        /**
         * Both stream hooks delegate to mergeFrom and return this builder, so parsing through
         * either base type fills the same fields.
         */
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

        /**
         * Sets the presence bit as well as the value, so an explicit zero still counts as set and
         * writeTo still writes it.
         */
        public final MetricBatchBuilder setStartTime(long value) {
            this.flags_ |= 1;
            this.startTime_ = value;
            return this;
        }

        public final MetricBatchBuilder setSampleCount(int value) {
            this.flags_ |= 2;
            this.sampleCount_ = value;
            return this;
        }

        public final MetricBatchBuilder setEndTime(long value) {
            this.flags_ |= 4;
            this.endTime_ = value;
            return this;
        }

        public final MetricBatchBuilder setDuration(long value) {
            this.flags_ |= 8;
            this.duration_ = value;
            return this;
        }

        /**
         * Copy-on-write: while bit 0x10 is clear, sampleIds_ may be the empty list or a list
         * shared with a built message, so it is copied into a fresh ArrayList before the first
         * change. Once the bit is set, later calls do nothing.
         */
        public final void ensureSampleIds() {
            if ((this.flags_ & 0x10) != 16) {
                this.sampleIds_ = new ArrayList<Long>(this.sampleIds_);
                this.flags_ |= 0x10;
            }
        }

        public final void ensureValues() {
            if ((this.flags_ & 0x200) != 512) {
                this.values_ = new ArrayList<Long>(this.values_);
                this.flags_ |= 0x200;
            }
        }

        /**
         * Returns a new builder through copy rather than a field-by-field clone.
         */
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return this.copy();
        }

        /**
         * Goes through buildPartial, which also freezes this builder's lists and clears their
         * ownership bits. Both builders then share those unmodifiable lists until one of them adds
         * and so makes its own copy.
         */
        public final MetricBatchBuilder copy() {
            return MetricBatchBuilder.create().mergeFrom(this.buildPartial());
        }

        /**
         * Returns the buildPartial result only after it passes isInitialized; otherwise the object
         * returned by a_2.h is thrown.
         */
        public final MetricBatch build() {
            MetricBatch result = this.buildPartial();
            if (!result.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(result);
            }
            return result;
        }

        public final MetricBatch buildPartial() {
            MetricBatch batch = new MetricBatch(this);
            int from_bitField0_ = this.flags_;
            int to_bitField0_ = 0;
            // The builder keeps list-ownership bits (0x10, 0x200) among its presence bits;
            // the message's presence bits are packed without them.
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ |= 1;
            }
            // Each value is copied whether or not its bit is set. An unset field still holds its
            // default, and the message's flags_ keeps it from being reported or written.
            batch.startTime_ = this.startTime_;
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            batch.sampleCount_ = this.sampleCount_;
            if ((from_bitField0_ & 4) == 4) {
                to_bitField0_ |= 4;
            }
            batch.endTime_ = this.endTime_;
            if ((from_bitField0_ & 8) == 8) {
                to_bitField0_ |= 8;
            }
            batch.duration_ = this.duration_;
            // Hands the list to the message as an unmodifiable view and drops ownership. A later
            // add on this builder then copies first, so the built message keeps its contents.
            if ((this.flags_ & 0x10) == 16) {
                this.sampleIds_ = Collections.unmodifiableList(this.sampleIds_);
                this.flags_ &= 0xFFFFFFEF;
            }
            batch.sampleIds_ = this.sampleIds_;
            // Between the two list bits, builder bits move down one place because 0x10 is dropped:
            // label 0x20 becomes 16 and mode 0x100 becomes 128.
            if ((from_bitField0_ & 0x20) == 32) {
                to_bitField0_ |= 0x10;
            }
            batch.label_ = this.label_;
            if ((from_bitField0_ & 0x40) == 64) {
                to_bitField0_ |= 0x20;
            }
            batch.level_ = this.level_;
            if ((from_bitField0_ & 0x80) == 128) {
                to_bitField0_ |= 0x40;
            }
            batch.priority_ = this.priority_;
            if ((from_bitField0_ & 0x100) == 256) {
                to_bitField0_ |= 0x80;
            }
            batch.mode_ = this.mode_;
            if ((this.flags_ & 0x200) == 512) {
                this.values_ = Collections.unmodifiableList(this.values_);
                this.flags_ &= 0xFFFFFDFF;
            }
            batch.values_ = this.values_;
            // Past the values bit 0x200 the shift is two places: minTime 0x400 becomes 256 and
            // payload 0x1000 becomes 1024.
            if ((from_bitField0_ & 0x400) == 1024) {
                to_bitField0_ |= 0x100;
            }
            batch.minTime_ = this.minTime_;
            if ((from_bitField0_ & 0x800) == 2048) {
                to_bitField0_ |= 0x200;
            }
            batch.maxTime_ = this.maxTime_;
            if ((from_bitField0_ & 0x1000) == 4096) {
                to_bitField0_ |= 0x400;
            }
            batch.payload_ = this.payload_;
            batch.flags_ = to_bitField0_;
            return batch;
        }

        /**
         * Copies only the present scalar fields of other, each overwriting what this builder
         * holds, and appends other's non-empty lists.
         */
        public final MetricBatchBuilder mergeFrom(MetricBatch other) {
            if (other == MetricBatch.getDefaultInstance()) {
                return this;
            }
            if (other.hasStartTime()) {
                this.setStartTime(other.getStartTime());
            }
            if (other.hasSampleCount()) {
                this.setSampleCount(other.getSampleCount());
            }
            if (other.hasEndTime()) {
                this.setEndTime(other.getEndTime());
            }
            if (other.hasDuration()) {
                this.setDuration(other.getDuration());
            }
            if (!other.getSampleIdsList().isEmpty()) {
                // When this builder's list is empty, it takes other's list object instead of
                // copying it and clears 0x10, so the next add copies first. Without that step, an
                // add would change or fail on a list that other still uses.
                if (this.sampleIds_.isEmpty()) {
                    this.sampleIds_ = other.getSampleIdsList();
                    this.flags_ &= 0xFFFFFFEF;
                } else {
                    this.ensureSampleIds();
                    this.sampleIds_.addAll(other.getSampleIdsList());
                }
            }
            if (other.hasLabel()) {
                g.b.f.a.b.b label = other.getLabel();
                // If other holds a null label with its bit set, this throws NullPointerException,
                // and fields merged before this point stay merged.
                Objects.requireNonNull(label);
                this.flags_ |= 0x20;
                this.label_ = label;
            }
            if (other.hasLevel()) {
                int level = other.getLevel();
                this.flags_ |= 0x40;
                this.level_ = level;
            }
            if (other.hasPriority()) {
                int priority = other.getPriority();
                this.flags_ |= 0x80;
                this.priority_ = priority;
            }
            if (other.hasMode()) {
                int mode = other.getMode();
                this.flags_ |= 0x100;
                this.mode_ = mode;
            }
            if (!other.getValuesList().isEmpty()) {
                if (this.values_.isEmpty()) {
                    this.values_ = other.getValuesList();
                    this.flags_ &= 0xFFFFFDFF;
                } else {
                    this.ensureValues();
                    this.values_.addAll(other.getValuesList());
                }
            }
            if (other.hasMinTime()) {
                long minTime = other.getMinTime();
                this.flags_ |= 0x400;
                this.minTime_ = minTime;
            }
            if (other.hasMaxTime()) {
                long maxTime = other.getMaxTime();
                this.flags_ |= 0x800;
                this.maxTime_ = maxTime;
            }
            if (other.hasPayload()) {
                g.b.f.a.b.b payload = other.getPayload();
                Objects.requireNonNull(payload);
                this.flags_ |= 0x1000;
                this.payload_ = payload;
            }
            return this;
        }

        /**
         * Reads tags until input.r() yields 0, then returns the builder. Tag 8 is field 1 with
         * wire type 0, and tag 42 is field 5 with wire type 2. Scalars overwrite earlier values,
         * so a repeated scalar keeps its last occurrence, while list entries append.
         */
        public final MetricBatchBuilder mergeFrom(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            while (true) {
                int tag;
                switch (tag = input.r()) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        this.flags_ |= 1;
                        this.startTime_ = input.j();
                        break;
                    }
                    case 16: {
                        this.flags_ |= 2;
                        this.sampleCount_ = input.i();
                        break;
                    }
                    case 24: {
                        this.flags_ |= 4;
                        this.endTime_ = input.j();
                        break;
                    }
                    case 32: {
                        this.flags_ |= 8;
                        this.duration_ = input.j();
                        break;
                    }
                    // Field 5 arrives either unpacked, one value per tag 40, or packed under tag
                    // 42; both forms append to sampleIds_.
                    case 40: {
                        this.ensureSampleIds();
                        this.sampleIds_.add(input.j());
                        break;
                    }
                    // Packed form: the limit obtained from input.f(length) is passed back to
                    // input.e after the loop, and values are read while input.b() is above zero.
                    case 42: {
                        int length = input.p();
                        int limit = input.f(length);
                        while (input.b() > 0) {
                            long value = input.j();
                            this.ensureSampleIds();
                            this.sampleIds_.add(value);
                        }
                        input.e(limit);
                        break;
                    }
                    // Tag 50 is field 6 with wire type 2; the value from input.h replaces label_.
                    case 50: {
                        this.flags_ |= 0x20;
                        this.label_ = input.h();
                        break;
                    }
                    case 56: {
                        this.flags_ |= 0x40;
                        this.level_ = input.s();
                        break;
                    }
                    case 64: {
                        this.flags_ |= 0x80;
                        this.priority_ = input.i();
                        break;
                    }
                    case 72: {
                        this.flags_ |= 0x100;
                        this.mode_ = input.i();
                        break;
                    }
                    // Field 10 likewise comes as tag 80 per value or packed under tag 82.
                    case 80: {
                        this.ensureValues();
                        this.values_.add(input.t());
                        break;
                    }
                    case 82: {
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
                    case 88: {
                        this.flags_ |= 0x400;
                        this.minTime_ = input.t();
                        break;
                    }
                    case 96: {
                        this.flags_ |= 0x800;
                        this.maxTime_ = input.t();
                        break;
                    }
                    case 106: {
                        this.flags_ |= 0x1000;
                        this.payload_ = input.h();
                        break;
                    }
                    // Any other tag goes to i. A false result ends the parse and returns the
                    // builder; otherwise reading continues with the next tag.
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

/*
 * Record4 holds three optional fields of type b (key, value, payload), an optional int priority
 * and a repeated list of SyncRecord entries. Presence bits 1, 2, 4 and 8 in flags mark key, value,
 * priority and payload. Entries has no presence bit and is sized and written element by element.
 * RecordBuilder collects values through setters, mergeFrom or mergeFromStream, and buildPartial
 * hands them to a new message through the static setters. In the builder, bit 16 of flags tracks
 * whether entries is a private ArrayList it may add to; a list shared with a message or another
 * builder is copied before any add.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Record4 extends g.b.f.a.b.f_2 {

    /**
     * Shared empty message: every b field holds the constant b.c and entries is an immutable empty
     * list. mergeFrom returns early on this exact reference.
     */
    public static final Record4 defaultInstance = new Record4();

    private int flags;
    private g.b.f.a.b.b key;
    private g.b.f.a.b.b value;
    private int priority;
    private g.b.f.a.b.b payload;
    private List<SyncRecord> entries;
    private int memoInitialized = -1;
    /**
     * Size cache, -1 until first computed and never reset here, so the static setters must run
     * before it is filled.
     */
    private int memoSerializedSize = -1;

    static {
        g.b.f.a.b.b empty = g.b.f.a.b.b.c;
        defaultInstance.key = empty;
        defaultInstance.value = empty;
        defaultInstance.priority = 0;
        defaultInstance.payload = empty;
        defaultInstance.entries = Collections.emptyList();
    }

    public Record4() {

    }

    public Record4(RecordBuilder b) {
        super(b);
    }

    public static int setPriority(Record4 message, int priority) {
        return message.priority = priority;
    }

    public static RecordBuilder builderFrom(Record4 message) {
        RecordBuilder builder = app.proto.messages.Record4.RecordBuilder.create();
        builder.mergeFrom(message);
        return builder;
    }

    public static Record4 getDefaultInstance() {
        return defaultInstance;
    }

    public static g.b.f.a.b.b setKey(Record4 message, g.b.f.a.b.b key) {
        return message.key = key;
    }

    /**
     * getEntries and setEntries read and replace the list reference itself. mergeFrom reads
     * another message's list through getEntries.
     */
    public static List setEntries(Record4 message, List entries) {
        return message.entries = entries;
    }

    public static int setFlags(Record4 message, int flags) {
        return message.flags = flags;
    }

    public static List getEntries(Record4 message) {
        return message.entries;
    }

    public static g.b.f.a.b.b setPayload(Record4 message, g.b.f.a.b.b payload)
    {
        return message.payload = payload;
    }

    public static g.b.f.a.b.b setValue(Record4 message, g.b.f.a.b.b value) {
        return message.value = value;
    }

    public static RecordBuilder newBuilder() {
        return app.proto.messages.Record4.RecordBuilder.create();
    }

    public final boolean hasKey() {
        return (this.flags & 1) == 1;
    }

    public final g.b.f.a.b.b getKey() {
        return this.key;
    }

    public final boolean hasValue() {
        return (this.flags & 2) == 2;
    }

    public final g.b.f.a.b.b getValue() {
        return this.value;
    }

    public final boolean hasPriority() {
        return (this.flags & 4) == 4;
    }

    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Adds the encoded size of each present single field under its field number (key 1, value 2,
     * priority 3, payload 4), then one field-5 term per entry, and caches the total. No bits set
     * and an empty list give 0.
     */
    @Override
    public final int getSerializedSize() {
        int start = 0;
        if (this.memoSerializedSize != -1) {
            return this.memoSerializedSize;
        } else {
            int size = 0;
            if ((this.flags & 1) == 1) {
                size += g.b.f.a.b.d_2.d(1, this.key);
            }

            if ((this.flags & 2) == 2) {
                size += g.b.f.a.b.d_2.d(2, this.value);
            }

            if ((this.flags & 4) == 4) {
                size += g.b.f.a.b.d_2.f(3, this.priority);
            }

            if ((this.flags & 8) == 8) {
                size += g.b.f.a.b.d_2.d(4, this.payload);
            }

            for (int index = start; index < this.entries.size(); ++index) {
                size += g.b.f.a.b.d_2.j(5, this.entries.get(index));
            }

            this.memoSerializedSize = size;
            return size;
        }
    }

    public final boolean hasPayload() {
        return (this.flags & 8) == 8;
    }

    public final g.b.f.a.b.b getPayload() {
        return this.payload;
    }

    /**
     * Checks no field values, including the entries: the first call caches 1 and returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte initialized = 1;
        if (this.memoInitialized != -1) {
            if (this.memoInitialized == 1) {
                return initialized != 0;
            } else {
                return false;
            }
        } else {
            this.memoInitialized = 1;
            return initialized != 0;
        }
    }

    public final List<SyncRecord> getEntriesList() {
        return this.entries;
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return RecordBuilder.create();
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        RecordBuilder builder = RecordBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Fills the size cache first and discards the result. It then writes fields 1 to 4 when their
     * bits are set, and every entry as field 5 in list order.
     */
    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        this.getSerializedSize();
        if ((this.flags & 1) == 1) {
            output.B(1, this.key);
        }

        if ((this.flags & 2) == 2) {
            output.B(2, this.value);
        }

        if ((this.flags & 4) == 4) {
            output.D(3, this.priority);
        }

        if ((this.flags & 8) == 8) {
            output.B(4, this.payload);
        }

        for (int index = 0; index < this.entries.size(); ++index) {
            output.H(5, this.entries.get(index));
        }

    }

    public Record4(RecordBuilder builder, byte marker) {
        this(builder);
    }

    public static final class RecordBuilder extends g.b.f.a.b.f_2.b {

        public int priority;
        public g.b.f.a.b.b key;
        public int flags;
        public g.b.f.a.b.b value;
        public g.b.f.a.b.b payload;
        public List<SyncRecord> entries;
        /**
         * Starts with every b field at b.c and entries at an immutable empty list, so the first
         * add must go through ensureEntriesMutable.
         */
        public RecordBuilder() {
            g.b.f.a.b.b empty = g.b.f.a.b.b.c;
            this.key = empty;
            this.value = empty;
            this.payload = empty;
            this.entries = Collections.emptyList();
        }

        public static RecordBuilder create() {
            return new RecordBuilder();
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return this.buildPartial();
        }

        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 registry) throws IOException {
            this.mergeFromStream(input, registry);
            return this;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return this.copy();
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 registry) throws IOException {
            this.mergeFromStream(input, registry);
            return this;
        }

        public final RecordBuilder setPriority(int priority){
            this.flags |= 4;
            this.priority = priority;
            return this;
        }

        /**
         * Single fields present in other overwrite this builder's values. Entries are appended. If
         * this list is empty, the builder adopts other's list reference and clears bit 16, so that
         * list is copied before any later add. Otherwise the list is made mutable and other's
         * entries follow the existing ones: [a] merged with [b, c] gives [a, b, c]. Merging the
         * default instance, or a message with no bits and no entries, changes nothing.
         */
        public final RecordBuilder mergeFrom(Record4 other) {
            Record4 defaultRecord = app.proto.messages.Record4.getDefaultInstance();
            if (other != defaultRecord) {
                if (other.hasKey()) {
                    this.setKey(other.getKey());
                }

                if (other.hasValue()) {
                    this.setValue(other.getValue());
                }

                if (other.hasPriority()) {
                    this.setPriority(other.getPriority());
                }

                if (other.hasPayload()) {
                    this.setPayload(other.getPayload());
                }

                if (!app.proto.messages.Record4.getEntries(other).isEmpty()) {
                    if (this.entries.isEmpty()) {
                        this.entries = app.proto.messages.Record4.getEntries(other);
                        this.flags &= -17;
                    } else {
                        this.ensureEntriesMutable();
                        this.entries.addAll(Record4.getEntries(other));
                    }
                }

                return this;
            } else {
                return this;
            }
        }

        /**
         * requireNonNull throws before the bit is set, so a null key leaves the builder unchanged;
         * setValue and setPayload follow the same order.
         */
        public final RecordBuilder setKey(g.b.f.a.b.b key) {
            Objects.requireNonNull(key);
            this.flags |= 1;
            this.key = key;
            return this;
        }

        /**
         * Reads tags until a 0 tag. Tags 10, 18 and 34 fill key, value and payload, and 24 fills
         * priority, each setting its presence bit. Tag 42 fills a fresh SyncRecord builder through
         * input.k and appends its buildPartial result, so entries get no initialization check. Any
         * other tag goes to the inherited i method, and a false return stops reading with the
         * builder as it stands.
         */
        public final RecordBuilder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 registry) throws IOException {
            boolean handled;
            while (true) {
                int tag;
                tag = input.r();
                if (tag == 0) {
                    return this;
                }

                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    handled = this.i(input, registry, tag);
                                    if (!handled) {
                                        return this;
                                    }
                                    continue;
                                }

                                SyncRecord.SyncRecordBuilder entryBuilder = SyncRecord.newBuilder();
                                input.k(entryBuilder, registry);
                                SyncRecord entry = entryBuilder.buildPartial();
                                this.ensureEntriesMutable();
                                entries.add(entry);
                            } else {
                                this.flags |= 8;
                                this.payload = input.h();
                            }
                        } else {
                            this.flags |= 4;
                            this.priority = input.i();
                        }
                    } else {
                        this.flags |= 2;
                        this.value = input.h();
                    }
                } else {
                    this.flags |= 1;
                    this.key = input.h();
                }
            }
        }

        public final Record4 build() {
            Record4 result = this.buildPartial();
            if (!result.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(result);
            } else {
                return result;
            }
        }

        public final RecordBuilder setValue(g.b.f.a.b.b value) {
            Objects.requireNonNull(value);
            this.flags |= 2;
            this.value = value;
            return this;
        }

        /**
         * Copies all single values into a new message, along with whichever of bits 1, 2, 4 and 8
         * are set; bit 16 never reaches the message. If the builder owns a mutable list, that list
         * is wrapped unmodifiable and bit 16 cleared before the message takes it, so this builder
         * copies before its next add. For example: read two entries, build, then read a third, and
         * the built message still has two.
         */
        public final Record4 buildPartial() {
            Record4 result = new Record4(this, (byte) 0);
            int builderFlags = this.flags;
            int resultFlags = 0;
            if ((builderFlags & 1) == 1) {
                resultFlags = 1;
            }

            app.proto.messages.Record4.setKey(result, this.key);
            if ((builderFlags & 2) == 2) {
                resultFlags |= 2;
            }

            app.proto.messages.Record4.setValue(result, this.value);
            if ((builderFlags & 4) == 4) {
                resultFlags |= 4;
            }

            app.proto.messages.Record4.setPriority(result, this.priority);
            if ((builderFlags & 8) == 8) {
                resultFlags |= 8;
            }

            app.proto.messages.Record4.setPayload(result, this.payload);
            if ((this.flags & 16) == 16) {
                this.entries = Collections.unmodifiableList(this.entries);
                this.flags &= -17;
            }

            app.proto.messages.Record4.setEntries(result, this.entries);
            app.proto.messages.Record4.setFlags(result, resultFlags);
            return result;
        }

        public final RecordBuilder setPayload(g.b.f.a.b.b payload) {
            Objects.requireNonNull(payload);
            this.flags |= 8;
            this.payload = payload;
            return this;
        }

        /**
         * buildPartial here can wrap this builder's list and clear its bit 16. The new builder
         * then adopts that same unmodifiable list through mergeFrom, so both builders copy before
         * their next add and neither sees the other's additions.
         */
        public final RecordBuilder copy()
        {
            RecordBuilder builder = app.proto.messages.Record4.RecordBuilder.create();
            builder.mergeFrom(this.buildPartial());
            return builder;
        }

        // Bit 16 of flags marks the entries list as a private mutable copy.
        public final void ensureEntriesMutable() {
            // Copies the current list into a new ArrayList once, and while bit 16 stays set, later
            // adds go straight to that copy. Both the constructor's empty list and the wrapped
            // lists reject add.
            if ((this.flags & 16) != 16) {
                this.entries = new ArrayList<>(this.entries);
                this.flags |= 16;
            }

        }
    }
}

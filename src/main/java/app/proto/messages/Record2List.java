/*
 * Holds an ordered list of Record2 messages stored under field 1, plus a builder that gathers
 * records from other instances or from a stream. The builder uses copy-on-write through bit 1 of
 * bitField. A list it has not yet copied, either the shared empty list or one taken from a
 * message, is replaced by a private ArrayList before the first add. buildPartial freezes the
 * builder's list and hands that same list to the message, so later builder changes never reach a
 * built message. parseFrom feeds the bytes to a fresh builder and finishes through buildChecked.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message made of repeated Record2 records under field 1: the reply to a chat-room message query.
 */
public final class Record2List extends g.b.f.a.b.f_2 {
    public static final Record2List DEFAULT_INSTANCE = new Record2List();
    private List<Record2> records;
    /**
     * -1 means not yet checked and 1 means initialized; isInitialized never stores any other
     * value.
     */
    private int memoizedIsInitialized;
    private int memoizedSize;

    static {
        // The no-argument constructor leaves records null, so the default instance receives the
        // shared empty list here to give getRecords a non-null answer.
        DEFAULT_INSTANCE.records = Collections.emptyList();
    }

    public Record2List() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public Record2List(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        // records is not copied from the builder here; buildPartial assigns it right after
        // construction through setRecords.
        this.memoizedSize = -1;
    }

    public Record2List(Builder builder, byte unused) {
        this(builder);
    }

    public static final class Builder extends g.b.f.a.b.f_2.b {
        public int bitField;
        /**
         * Starts as the shared immutable empty list with bit 1 clear, so the first add makes a
         * private ArrayList before changing anything.
         */
        public List<Record2> records = Collections.emptyList();

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Turns an uninitialized result into the parse exception type, so parseFrom callers deal
         * with only one error type.
         */
        public static Record2List buildChecked(Builder builder) throws g.b.f.a.b.h_2 {
            Record2List buildPartial = builder.buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw g.b.f.a.b.a.a_2.h(buildPartial).asInvalidProtocolBufferException();
        }

        public final void ensureRecordsIsMutable() {
            // Bit 1 here is list ownership, not field presence; this message has no optional
            // fields.
            if ((this.bitField & 1) != 1) {
                // Example: after buildPartial the list is unmodifiable and the bit is clear, so
                // adding a record first copies the list into a new ArrayList and leaves the built
                // message's list untouched.
                this.records = new ArrayList<>(this.records);
                this.bitField |= 1;
            }
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        public final Builder mergeFrom(Record2List record2List) {
            // Identity check: merging the default instance adds nothing, so it returns at once.
            if (record2List == Record2List.getDefaultInstance()) {
                return this;
            }
            if (!Record2List.getRecords(record2List).isEmpty()) {
                // An empty builder shares the incoming unmodifiable list; the cleared bit forces a
                // copy on the next add.
                if (this.records.isEmpty()) {
                    this.records = Record2List.getRecords(record2List);
                    this.bitField &= -2;
                } else {
                    ensureRecordsIsMutable();
                    // Example: a builder holding [a] merging a message holding [b, c] ends with
                    // [a, b, c]; the other message's order is kept after the existing records.
                    this.records.addAll(Record2List.getRecords(record2List));
                }
            }
            return this;
        }

        public final Builder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            while (true) {
                int r = input.r();
                if (r == 0) {
                    return this;
                }
                // Tag 10 is field 1 with the length-delimited wire type, since (1 << 3) | 2 = 10;
                // any other non-zero tag goes to i, and a false result ends the parse.
                if (r != 10) {
                    if (!i(input, extensionRegistry, r)) {
                        return this;
                    }
                } else {
                    Record2.Builder newBuilder = Record2.createBuilder();
                    input.k(newBuilder, extensionRegistry);
                    // Each record is kept with buildPartial, so its initialization is not checked
                    // here.
                    Record2 buildPartial = newBuilder.buildPartial();
                    // Needed before add, because records may still be the shared empty list or a
                    // frozen list, and adding to either would throw UnsupportedOperationException.
                    ensureRecordsIsMutable();
                    this.records.add(buildPartial);
                }
            }
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }

        public final Record2List buildPartial() {
            Record2List record2List = new Record2List(this, (byte) 0);
            if ((this.bitField & 1) == 1) {
                // Wrapping before the hand-off means the message and the builder share a read-only
                // view; the cleared bit makes the builder copy the list before its next add.
                this.records = Collections.unmodifiableList(this.records);
                this.bitField &= -2;
            }
            Record2List.setRecords(record2List, this.records);
            return record2List;
        }

        public final Builder copy() {
            Builder newBuilder = newBuilder();
            // mergeFrom takes the frozen list as it is, because the new builder is empty, so both
            // builders and the built message share one list until one of them adds.
            newBuilder.mergeFrom(buildPartial());
            return newBuilder;
        }
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        Builder newBuilder = Builder.newBuilder();
        newBuilder.mergeFrom(this);
        // Takes the empty-builder branch of mergeFrom, so the new builder shares this message's
        // list until its first add.
        return newBuilder;
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return Builder.newBuilder();
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Empty input gives a message with no records; malformed input throws the parse exception.
     */
    public static Record2List parseFrom(byte[] bytes) throws g.b.f.a.b.h_2 {
        Builder newBuilder = Builder.newBuilder();
        newBuilder.e(bytes);
        // isInitialized on this type always ends up true, so buildChecked returns the built
        // message rather than throwing.
        return Builder.buildChecked(newBuilder);
    }

    public static Record2List getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List<Record2> getRecords() {
        return this.records;
    }

    /**
     * Lets Builder read the private field of another instance; the list is returned as stored, not
     * copied.
     */
    public static List getRecords(Record2List record2List) {
        return record2List.records;
    }

    public static List setRecords(Record2List record2List, List list) {
        // Returns the list it was given, unchanged.
        record2List.records = list;
        return list;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // Example: two records whose own encodings are 5 bytes each add 1 + 1 + 5 = 7 bytes
        // apiece, 14 in total; no records gives 0.
        for (int i3 = 0; i3 < this.records.size(); i3++) {
            // Each record counts its tag, its length prefix and its own serialized size.
            i2 += g.b.f.a.b.d_2.j(1, this.records.get(i3));
        }
        // Cached for good, which relies on records never changing after a message is built.
        this.memoizedSize = i2;
        return i2;
    }

    @Override
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i != -1) {
            return i == 1;
        }
        // Records are not checked individually; the first call simply caches 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        // Fills cached sizes before records are written with length prefixes.
        getSerializedSize();
        for (int i = 0; i < this.records.size(); i++) {
            // Records go out in list order, each under field 1, so parsing the output rebuilds the
            // same order.
            output.H(1, this.records.get(i));
        }
    }
}

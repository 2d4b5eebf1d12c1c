/*
 * Holds an optional long (field 1, presence bit 1) and a list of longs (field 2) that has no
 * presence bit and is written one element per tag. The Builder gathers values from setValue, from
 * mergeFrom of another message, or from mergeFromStream, which accepts list elements either singly
 * or as a packed run. In the Builder, bit 2 of bitField records that values_ is the builder's own
 * ArrayList. ensureValuesMutable and buildPartial switch that bit on and off so the builder copies
 * a list before adding to one it has handed on.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LongListMessage extends g.b.f.a.b.f_2 {

    public static final LongListMessage DEFAULT_INSTANCE = new LongListMessage();
    private int bitField;
    private long value_;
    /**
     * buildPartial passes this reference on without copying, so it can be shared with the builder
     * and with messages merged from it.
     */
    private List<Long> values_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.value_ = 0L;
        DEFAULT_INSTANCE.values_ = Collections.emptyList();
    }

    public LongListMessage() {
    }

    public LongListMessage(Builder builder) {
        super(builder);
    }

    public LongListMessage(Builder builder, byte b) {
        this(builder);
    }

    public static int setBitField(LongListMessage longListMessage, int x) {
        longListMessage.bitField = x;
        return x;
    }

    public static long setValue(LongListMessage longListMessage, long x) {
        longListMessage.value_ = x;
        return x;
    }

    public static Builder newBuilderFrom(LongListMessage longListMessage) {
        Builder builder = Builder.create();
        builder.mergeFrom(longListMessage);
        return builder;
    }

    public static LongListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static List setValues(LongListMessage longListMessage, List x) {
        longListMessage.values_ = x;
        return x;
    }

    public static List valuesOf(LongListMessage longListMessage) {
        return longListMessage.values_;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public final boolean hasValue() {
        return (this.bitField & 1) == 1;
    }

    public final long getValue() {
        return this.value_;
    }

    public final List<Long> getValuesList() {
        return this.values_;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed yet
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int valuesSize = 0;
        int valueSize = 0;
        if ((this.bitField & 1) == 1) {
            // Example: value_ present plus three list elements gives the field-1 term, the three
            // per-element terms from s, and 3 tag bytes. An empty list adds nothing.
            valueSize = 0 + g.b.f.a.b.d_2.r(1, this.value_);
        }
        for (int index = 0; index < this.values_.size(); index++) {
            valuesSize += g.b.f.a.b.d_2.s(this.values_.get(index).longValue());
        }
        // one tag byte per repeated element
        int size = valueSize + valuesSize + (this.values_.size() * 1);
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        int initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return Builder.create();
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        Builder builder = Builder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 codedOutputStream) throws IOException {
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            codedOutputStream.S(1, this.value_);
        }
        // Each element is written under its own field-2 tag rather than packed, which is why the
        // size counts one tag byte per element; mergeFromStream reads these as tag 16.
        for (int index = 0; index < this.values_.size(); index++) {
            codedOutputStream.S(2, this.values_.get(index).longValue());
        }
    }

    public static final class Builder extends g.b.f.a.b.f_2.b {

        /**
         * Bit 1 marks value_ present; bit 2 marks values_ as this builder's own ArrayList that it
         * may add to in place.
         */
        public int bitField;
        public long value_;
        /**
         * Starts as the shared Collections.emptyList with bit 2 clear, so the first add copies it
         * into an ArrayList.
         */
        public List<Long> values_ = Collections.emptyList();

        public static Builder create() {
            return new Builder();
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }

        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 codedInputStream, g.b.f.a.b.e_2 extensionRegistryLite) throws IOException {
            mergeFromStream(codedInputStream, extensionRegistryLite);
            return this;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copyBuilder();
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 codedInputStream, g.b.f.a.b.e_2 extensionRegistryLite) throws IOException {
            mergeFromStream(codedInputStream, extensionRegistryLite);
            return this;
        }

        public final Builder setValue(long value) {
            this.bitField |= 1;
            this.value_ = value;
            return this;
        }

        public final Builder mergeFrom(LongListMessage longListMessage) {
            if (longListMessage == LongListMessage.getDefaultInstance()) {
                return this;
            }
            if (longListMessage.hasValue()) {
                setValue(longListMessage.getValue());
            }
            // Elements are appended, not replaced, so merging the same message twice repeats its
            // elements. An empty builder list just takes the other message's list and clears bit
            // 2, so the next add copies it. Otherwise the other list is copied in and appended,
            // e.g. [1] merged with [2,3] gives [1,2,3].
            if (!LongListMessage.valuesOf(longListMessage).isEmpty()) {
                if (this.values_.isEmpty()) {
                    this.values_ = LongListMessage.valuesOf(longListMessage);
                    this.bitField &= -3;
                } else {
                    ensureValuesMutable();
                    this.values_.addAll(LongListMessage.valuesOf(longListMessage));
                }
            }
            return this;
        }

        public final Builder mergeFromStream(g.b.f.a.b.c_2 codedInputStream, g.b.f.a.b.e_2 extensionRegistryLite) throws IOException {
            while (true) {
                // Tag 8 is value_, tag 16 one list element and tag 18 a packed run for field 2. A
                // tag of 0 ends the loop; any other tag goes to i, whose false result stops
                // parsing.
                int readTag = codedInputStream.r();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (readTag != 18) {
                            if (!i(codedInputStream, extensionRegistryLite, readTag)) {
                                return this;
                            }
                        } else {
                            // packed encoding: read values until the pushed limit is reached
                            int oldLimit = codedInputStream.f(codedInputStream.p());
                            while (codedInputStream.b() > 0) {
                                long element = codedInputStream.t();
                                // Called for each element, but only the first call copies, because
                                // it sets bit 2.
                                ensureValuesMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            codedInputStream.e(oldLimit);
                        }
                    } else {
                        ensureValuesMutable();
                        this.values_.add(Long.valueOf(codedInputStream.t()));
                    }
                } else {
                    this.bitField |= 1;
                    this.value_ = codedInputStream.t();
                }
            }
        }

        public final LongListMessage build() {
            LongListMessage partial = buildPartial();
            if (!partial.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(partial);
            }
            return partial;
        }

        /**
         * Wraps the builder's own list with Collections.unmodifiableList and clears bit 2, so the
         * message and builder share one read-only view and the builder's next add copies it. Only
         * bit 1 reaches the message.
         */
        public final LongListMessage buildPartial() {
            int presentBits = 0;
            LongListMessage longListMessage = new LongListMessage(this, (byte) 0);
            if ((this.bitField & 1) == 1) {
                presentBits = 1;
            }
            LongListMessage.setValue(longListMessage, this.value_);
            if ((this.bitField & 2) == 2) {
                this.values_ = Collections.unmodifiableList(this.values_);
                this.bitField &= -3;
            }
            LongListMessage.setValues(longListMessage, this.values_);
            LongListMessage.setBitField(longListMessage, presentBits);
            return longListMessage;
        }

        /**
         * buildPartial freezes this builder's list, and the fresh builder, whose list is empty,
         * takes that same list by reference, so both copy before their next add.
         */
        public final Builder copyBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        /**
         * Copies values_ into a new ArrayList only while bit 2 is clear, then sets the bit. Every
         * add in this builder goes through here first, so a list shared with a message, or the
         * shared empty list, is not modified in place.
         */
        public final void ensureValuesMutable() {
            if ((this.bitField & 2) != 2) {
                this.values_ = new ArrayList<>(this.values_);
                this.bitField |= 2;
            }
        }
    }
}

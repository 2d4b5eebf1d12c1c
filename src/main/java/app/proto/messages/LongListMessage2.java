/*
 * Holds an immutable record of optional start and end times and a repeated list of long values,
 * created through the nested LongListMessageBuilder. The builder is filled from tagged input in
 * parseFields, from another message in mergeFromMessage, or through its setters, and buildMessage
 * copies that state into a fresh message with the static setX helpers. Presence uses bits (1
 * start, 2 end); in the builder, bit 4 marks values as a private mutable list. The size is cached
 * on first use, and writeTo emits present times followed by each value at field 3.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LongListMessage2 extends g.b.f.a.b.f_2 {
    /**
     * Shared empty message with no bits and an empty immutable values list; merges skip it by
     * identity.
     */
    public static final LongListMessage2 DEFAULT_INSTANCE;

    /**
     * Presence mask: 1 start, 2 end. Values carry no bit; the list is always sized and written.
     */
    private int bits;
    private long startTime;
    private long endTime;
    /**
     * Never null: either the default's empty list or the list handed over by buildMessage.
     */
    private List<Long> values;
    private int memoizedIsInitialized;
    /**
     * -1 until getSerializedSize runs, then the cached total.
     */
    private int memoizedSize;

    public LongListMessage2(LongListMessageBuilder longListMessageBuilder) {
        super(longListMessageBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    /**
     * The byte argument is ignored; buildMessage calls this overload.
     */
    public LongListMessage2(LongListMessageBuilder longListMessageBuilder, byte b) {
        this(longListMessageBuilder);
    }

    static {
        LongListMessage2 longListMessage = new LongListMessage2();
        DEFAULT_INSTANCE = longListMessage;
        longListMessage.startTime = 0L;
        DEFAULT_INSTANCE.endTime = 0L;
        DEFAULT_INSTANCE.values = Collections.emptyList();
    }

    public LongListMessage2() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    /**
     * Static setters used by buildMessage to fill a fresh instance; each returns the value it
     * wrote.
     */
    public static int setBits(LongListMessage2 longListMessage, int i) {
        longListMessage.bits = i;
        return i;
    }

    public static long setStartTime(LongListMessage2 longListMessage, long j) {
        longListMessage.startTime = j;
        return j;
    }

    /**
     * Returns a builder already holding this message's fields; the values list is shared until the
     * builder first changes it.
     */
    public static LongListMessageBuilder builderFrom(LongListMessage2 longListMessage2) {
        LongListMessageBuilder create = LongListMessageBuilder.create();
        create.mergeFromMessage(longListMessage2);
        return create;
    }

    public static LongListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Exposes the live list; mergeFromMessage may adopt it without copying.
     */
    public static List getValues(LongListMessage2 longListMessage) {
        return longListMessage.values;
    }

    public static List setValues(LongListMessage2 longListMessage, List list) {
        longListMessage.values = list;
        return list;
    }

    public static long setEndTime(LongListMessage2 longListMessage, long j) {
        longListMessage.endTime = j;
        return j;
    }

    public static LongListMessageBuilder newBuilder() {
        return LongListMessageBuilder.create();
    }

    public final boolean hasStartTime() {
        return (this.bits & 1) == 1;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final boolean hasEndTime() {
        return (this.bits & 2) == 2;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Adds the sizes of present times and of each value from d_2.s. Example: start set, no end,
     * values [5, 7] give d_2.r(1, start) + d_2.s(5) + d_2.s(7) + 2, and that total is cached.
     */
    public final int getSerializedSize() {
        int r;
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = this.bits & 1;
        int i3 = 0;
        if (i2 == 1) {
            r = g.b.f.a.b.d_2.r(1, this.startTime) + 0;
        } else {
            r = 0;
        }
        if ((this.bits & 2) == 2) {
            r += g.b.f.a.b.d_2.r(2, this.endTime);
        }
        for (int i4 = 0; i4 < this.values.size(); i4++) {
            i3 += g.b.f.a.b.d_2.s(this.values.get(i4).longValue());
        }
        // One tag byte per repeated value.
        int size = r + i3 + (this.values.size() * 1);
        this.memoizedSize = size;
        return size;
    }

    /**
     * Nothing is required: the first call stores 1, so every result is true.
     */
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i != -1) {
            return i == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return LongListMessageBuilder.create();
    }

    public final g.b.f.a.b.i_2.a toBuilder() {
        LongListMessageBuilder create = LongListMessageBuilder.create();
        create.mergeFromMessage(this);
        return create;
    }

    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Fills the size cache first, discarding the number. Each value is written by its own call at
     * field 3, the same one-per-element way getSerializedSize counts them.
     */
    public final void writeTo(g.b.f.a.b.d_2 d_2Var) throws IOException {
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            d_2Var.S(1, this.startTime);
        }
        if ((this.bits & 2) == 2) {
            d_2Var.S(2, this.endTime);
        }
        for (int i = 0; i < this.values.size(); i++) {
            d_2Var.S(3, this.values.get(i).longValue());
        }
    }

    /**
     * Mutable staging area: bits 1 and 2 mirror presence in the message, and bit 4 says values is
     * a private ArrayList that may change in place.
     */
    public static final class LongListMessageBuilder extends g.b.f.a.b.f_2.b {
        public int bits;
        public long startTime;
        public long endTime;
        public List<Long> values;

        public LongListMessageBuilder() {
            this.values = Collections.emptyList();
        }

        public static LongListMessageBuilder create() {
            return new LongListMessageBuilder();
        }

        /**
         * Delegates to buildMessage, freezing the values list as a side effect.
         */
        @Override
        public final g.b.f.a.b.i_2 N() {
            return buildMessage();
        }

        /**
         * Both parse overrides delegate to parseFields and return this builder.
         */
        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 c_2Var, g.b.f.a.b.e_2 e_2Var) throws IOException {
            parseFields(c_2Var, e_2Var);
            return this;
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 c_2Var, g.b.f.a.b.e_2 e_2Var) throws IOException {
            parseFields(c_2Var, e_2Var);
            return this;
        }

        /**
         * Marks start time present; a zero value still counts as set and is written.
         */
        public final LongListMessage2.LongListMessageBuilder setStartTime(long j) {
            this.bits |= 1;
            this.startTime = j;
            return this;
        }

        /**
         * Present times overwrite this builder's through the setters; values are appended. An
         * empty builder list adopts the argument's list by reference with bit 4 cleared, so any
         * later add copies first; otherwise the list is made private and extended, e.g. [1] plus
         * [2, 3] gives [1, 2, 3].
         */
        public final LongListMessageBuilder mergeFromMessage(LongListMessage2 longListMessage2) {
            if (longListMessage2 == LongListMessage2.getDefaultInstance()) {
                return this;
            }
            if (longListMessage2.hasStartTime()) {
                setStartTime(longListMessage2.getStartTime());
            }
            if (longListMessage2.hasEndTime()) {
                setEndTime(longListMessage2.getEndTime());
            }
            if (!LongListMessage2.getValues(longListMessage2).isEmpty()) {
                if (this.values.isEmpty()) {
                    this.values = LongListMessage2.getValues(longListMessage2);
                    this.bits &= -5;
                } else {
                    ensureValuesMutable();
                    this.values.addAll(LongListMessage2.getValues(longListMessage2));
                }
            }
            return this;
        }

        /**
         * Loops until tag 0: tag 8 fills start time, 16 end time, 24 appends one value and 26
         * appends a run. Other tags go to i(...), and a false result stops with what was read so
         * far. A repeated time tag keeps its last value.
         */
        public final LongListMessageBuilder parseFields(g.b.f.a.b.c_2 c_2Var, g.b.f.a.b.e_2 e_2Var) throws IOException {
            while (true) {
                int r = c_2Var.r();
                if (r != 0) {
                    if (r != 8) {
                        if (r != 16) {
                            if (r != 24) {
                                if (r != 26) {
                                    if (!i(c_2Var, e_2Var, r)) {
                                        return this;
                                    }
                                } else {
                                    // Packed form of field 3.
                                    int f = c_2Var.f(c_2Var.p());
                                    // The value returned by f is handed back to e after the loop;
                                    // each value read while b() stays positive is appended in
                                    // input order, and ensureValuesMutable copies only on the
                                    // first.
                                    while (c_2Var.b() > 0) {
                                        long t = c_2Var.t();
                                        ensureValuesMutable();
                                        this.values.add(Long.valueOf(t));
                                    }
                                    c_2Var.e(f);
                                }
                            } else {
                                // One value per tag, appended after the list is made private.
                                long t2 = c_2Var.t();
                                ensureValuesMutable();
                                this.values.add(Long.valueOf(t2));
                            }
                        } else {
                            this.bits |= 2;
                            this.endTime = c_2Var.t();
                        }
                    } else {
                        this.bits |= 1;
                        this.startTime = c_2Var.t();
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Makes the list private before handing it to a_2.b with the iterable, so a list shared
         * with a built message is not the one passed.
         */
        public final LongListMessage2.LongListMessageBuilder addAllValues(Iterable<? extends Long> iterable) {
            ensureValuesMutable();
            g.b.f.a.b.a.a_2.b(iterable, this.values);
            return this;
        }

        /**
         * Builds, then checks isInitialized; on false it throws whatever a_2.h returns for the
         * message.
         */
        public final LongListMessage2 buildChecked() {
            LongListMessage2 buildMessage = buildMessage();
            if (buildMessage.isInitialized()) {
                return buildMessage;
            }
            throw g.b.f.a.b.a.a_2.h(buildMessage);
        }

        public final LongListMessage2.LongListMessageBuilder setEndTime(long j) {
            this.bits |= 2;
            this.endTime = j;
            return this;
        }

        /**
         * Keeps bits 1 and 2 for the message and drops bit 4. Example: builder bits 7 give message
         * bits 3. Times are copied even when absent; only the bits mark presence.
         */
        public final LongListMessage2 buildMessage() {
            LongListMessage2 longListMessage = new LongListMessage2(this, (byte) 0);
            int i = this.bits;
            int i2 = 0;
            if ((i & 1) == 1) {
                i2 = 1;
            }
            LongListMessage2.setStartTime(longListMessage, this.startTime);
            int i3 = i & 2;
            if (i3 == 2) {
                i2 |= 2;
            }
            LongListMessage2.setEndTime(longListMessage, this.endTime);
            int i4 = this.bits;
            // Freezing the private list and clearing bit 4 lets builder and message share it; the
            // builder's next add copies, so the message's list does not change.
            if ((i4 & 4) == 4) {
                this.values = Collections.unmodifiableList(this.values);
                this.bits &= -5;
            }
            LongListMessage2.setValues(longListMessage, this.values);
            LongListMessage2.setBits(longListMessage, i2);
            return longListMessage;
        }

        public final Object clone() throws CloneNotSupportedException {
            return copyBuilder();
        }

        /**
         * Goes through a built message, so this builder's list is frozen too; both builders then
         * share it until one changes it.
         */
        public final LongListMessage2.LongListMessageBuilder copyBuilder() {
            LongListMessageBuilder create = create();
            create.mergeFromMessage(buildMessage());
            return create;
        }

        /**
         * Copy-on-write guard: copies into a new ArrayList and sets bit 4 only when bit 4 was
         * clear.
         */
        public final void ensureValuesMutable() {
            int i = this.bits;
            if ((i & 4) != 4) {
                this.values = new ArrayList(this.values);
                this.bits = i | 4;
            }
        }
    }
}

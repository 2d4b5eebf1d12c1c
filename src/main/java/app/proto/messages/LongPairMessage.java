/*
 * Holds an immutable pair of optional long start and end times, built through the nested
 * LongPairMessageBuilder from its setters, from another pair in mergeFromMessage, or from tagged
 * input in parseFields. buildMessage copies the builder's values and presence bits (1 start, 2
 * end) into a fresh message through the static setX helpers. getSerializedSize caches its total,
 * and writeTo writes only the times whose bits are set.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class LongPairMessage extends g.b.f.a.b.f_2 {
    /**
     * Shared empty pair with both bits clear; mergeFromMessage returns at once when given it.
     */
    public static final LongPairMessage DEFAULT_INSTANCE;

    /**
     * Presence mask: 1 start, 2 end. A time whose bit is clear is neither counted nor written,
     * even if nonzero.
     */
    private int bits;
    private long startTime;
    private long endTime;
    private int memoizedIsInitialized;
    /**
     * -1 means not yet computed; anything else is the cached size.
     */
    private int memoizedSize;

    public LongPairMessage(LongPairMessageBuilder longPairMessageBuilder) {
        super(longPairMessageBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    /**
     * The byte argument is ignored; the overload just delegates.
     */
    public LongPairMessage(LongPairMessageBuilder longPairMessageBuilder, byte b) {
        this(longPairMessageBuilder);
    }

    static {
        LongPairMessage longPairMessage = new LongPairMessage();
        DEFAULT_INSTANCE = longPairMessage;
        longPairMessage.startTime = 0L;
        DEFAULT_INSTANCE.endTime = 0L;
    }

    public LongPairMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    /**
     * Static setters fill a fresh instance in buildMessage and return the written value.
     */
    public static long setStartTime(LongPairMessage longPairMessage, long j) {
        longPairMessage.startTime = j;
        return j;
    }

    public static int setBits(LongPairMessage longPairMessage, int i) {
        longPairMessage.bits = i;
        return i;
    }

    public static long setEndTime(LongPairMessage longPairMessage, long j) {
        longPairMessage.endTime = j;
        return j;
    }

    public static LongPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns a builder seeded with this pair's present times.
     */
    public static LongPairMessageBuilder newBuilderFrom(LongPairMessage longPairMessage) {
        LongPairMessageBuilder create = LongPairMessageBuilder.create();
        create.mergeFromMessage(longPairMessage);
        return create;
    }

    public static LongPairMessageBuilder newBuilder() {
        return LongPairMessageBuilder.create();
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
     * Adds d_2.h sizes for present times; i3 stays 0 as there is no repeated field. Example: both
     * bits clear give 0, which is cached since only -1 triggers work.
     */
    public final int getSerializedSize() {
        int h;
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = this.bits & 1;
        int i3 = 0;
        if (i2 == 1) {
            h = g.b.f.a.b.d_2.h(1, this.startTime) + 0;
        } else {
            h = 0;
        }
        if ((this.bits & 2) == 2) {
            h += g.b.f.a.b.d_2.h(2, this.endTime);
        }
        this.memoizedSize = h + i3;
        return h + i3;
    }

    /**
     * No field is required, so the first call caches 1 and it returns true.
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
        return LongPairMessageBuilder.create();
    }

    public final g.b.f.a.b.i_2.a toBuilder() {
        LongPairMessageBuilder create = LongPairMessageBuilder.create();
        create.mergeFromMessage(this);
        return create;
    }

    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Fills the size cache first, then writes start before end, skipping any absent time.
     */
    public final void writeTo(g.b.f.a.b.d_2 d_2Var) throws IOException {
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            d_2Var.F(1, this.startTime);
        }
        if ((this.bits & 2) == 2) {
            d_2Var.F(2, this.endTime);
        }
    }

    /**
     * Mutable staging area whose bits mirror the message's presence mask.
     */
    public static final class LongPairMessageBuilder extends g.b.f.a.b.f_2.b {
        public int bits;
        public long startTime;
        public long endTime;

        public LongPairMessageBuilder() {
        }

        public static LongPairMessageBuilder create() {
            return new LongPairMessageBuilder();
        }

        /**
         * Delegates to buildMessage.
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

        public final LongPairMessage.LongPairMessageBuilder setStartTime(long j) {
            this.bits |= 1;
            this.startTime = j;
            return this;
        }

        /**
         * Overwrites only the times present in the argument; absent ones keep this builder's
         * values.
         */
        public final LongPairMessageBuilder mergeFromMessage(LongPairMessage longPairMessage) {
            if (longPairMessage == LongPairMessage.getDefaultInstance()) {
                return this;
            }
            if (longPairMessage.hasStartTime()) {
                setStartTime(longPairMessage.getStartTime());
            }
            if (longPairMessage.hasEndTime()) {
                long endTime = longPairMessage.getEndTime();
                this.bits |= 2;
                this.endTime = endTime;
            }
            return this;
        }

        /**
         * Reads until tag 0: tag 8 sets start and 16 sets end, each with its bit. Other tags go to
         * i(...), and a false result ends parsing. A repeated tag keeps its last value.
         */
        public final LongPairMessageBuilder parseFields(g.b.f.a.b.c_2 c_2Var, g.b.f.a.b.e_2 e_2Var) throws IOException {
            while (true) {
                int r = c_2Var.r();
                if (r != 0) {
                    if (r != 8) {
                        if (r != 16) {
                            if (!i(c_2Var, e_2Var, r)) {
                                return this;
                            }
                        } else {
                            this.bits |= 2;
                            this.endTime = c_2Var.j();
                        }
                    } else {
                        this.bits |= 1;
                        this.startTime = c_2Var.j();
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Builds and checks isInitialized, throwing what a_2.h returns for the message on false.
         */
        public final LongPairMessage buildChecked() {
            LongPairMessage buildMessage = buildMessage();
            if (buildMessage.isInitialized()) {
                return buildMessage;
            }
            throw g.b.f.a.b.a.a_2.h(buildMessage);
        }

        /**
         * Copies bits 1 and 2 into the message mask; values are copied regardless. Example: with
         * only end set, builder bits 2 give message bits 2, and getStartTime returns 0 while
         * hasStartTime is false.
         */
        public final LongPairMessage buildMessage() {
            LongPairMessage longPairMessage = new LongPairMessage(this, (byte) 0);
            int i = this.bits;
            int i2 = 0;
            if ((i & 1) == 1) {
                i2 = 1;
            }
            LongPairMessage.setStartTime(longPairMessage, this.startTime);
            int i3 = i & 2;
            if (i3 == 2) {
                i2 |= 2;
            }
            LongPairMessage.setEndTime(longPairMessage, this.endTime);
            LongPairMessage.setBits(longPairMessage, i2);
            return longPairMessage;
        }

        public final Object clone() throws CloneNotSupportedException {
            return copyBuilder();
        }

        /**
         * Copies through a built pair into a fresh builder, carrying present times only.
         */
        public final LongPairMessage.LongPairMessageBuilder copyBuilder() {
            LongPairMessageBuilder create = create();
            create.mergeFromMessage(buildMessage());
            return create;
        }
    }
}

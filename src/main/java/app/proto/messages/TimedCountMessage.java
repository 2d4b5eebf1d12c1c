/*
 * Holds an immutable record of an optional long timestamp, int count and long duration, created
 * through the nested TimedCountMessageBuilder. The builder is filled from tagged input in
 * parseFields or from another message in mergeFromMessage, and buildMessage copies its values and
 * presence bits (1 timestamp, 2 count, 4 duration) into a fresh message via the static setX
 * helpers. The serialized size is computed once and cached, and writeTo emits only present fields
 * in field order.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class TimedCountMessage extends g.b.f.a.b.f_2 {
    /**
     * Shared empty record with no presence bits; mergeFromMessage returns at once when given it.
     */
    public static final TimedCountMessage DEFAULT_INSTANCE;

    private long timestamp;
    private int count;
    private long duration;
    /**
     * Presence mask: 1 timestamp, 2 count, 4 duration; fields with clear bits are skipped when
     * sizing and writing.
     */
    private int bits;
    private int memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs, then the cached total.
     */
    private int memoizedSize;

    public TimedCountMessage(TimedCountMessageBuilder timedCountMessageBuilder) {
        super(timedCountMessageBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    /**
     * The byte argument is ignored; buildMessage calls this overload.
     */
    public TimedCountMessage(TimedCountMessageBuilder timedCountMessageBuilder, byte b) {
        this(timedCountMessageBuilder);
    }

    public TimedCountMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    static {
        // Built with the no-arg constructor, so bits stays 0 and hasTimestamp, hasCount and
        // hasDuration report false.
        TimedCountMessage timedCountMessage = new TimedCountMessage();
        DEFAULT_INSTANCE = timedCountMessage;
        timedCountMessage.timestamp = 0L;
        DEFAULT_INSTANCE.count = 0;
        DEFAULT_INSTANCE.duration = 0L;
    }

    /**
     * Static setters used by buildMessage; each writes one field and returns the value.
     */
    public static int setCount(TimedCountMessage timedCountMessage, int i) {
        timedCountMessage.count = i;
        return i;
    }

    public static long setTimestamp(TimedCountMessage timedCountMessage, long j) {
        timedCountMessage.timestamp = j;
        return j;
    }

    public static TimedCountMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static int setBits(TimedCountMessage timedCountMessage, int i) {
        timedCountMessage.bits = i;
        return i;
    }

    public static long setDuration(TimedCountMessage timedCountMessage, long j) {
        timedCountMessage.duration = j;
        return j;
    }

    public static TimedCountMessageBuilder newBuilder() {
        return TimedCountMessageBuilder.create();
    }

    public final boolean hasTimestamp() {
        return (this.bits & 1) == 1;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasCount() {
        return (this.bits & 2) == 2;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasDuration() {
        return (this.bits & 4) == 4;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sums sizes for present fields: d_2.r for timestamp at field 1 and duration at field 3, d_2.p
     * for count at field 2. Example: only count set gives d_2.p(2, count). The total is cached; a
     * result of 0 is cached too.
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
            r = g.b.f.a.b.d_2.r(1, this.timestamp) + 0;
        } else {
            r = 0;
        }
        if ((this.bits & 2) == 2) {
            r += g.b.f.a.b.d_2.p(2, this.count);
        }
        if ((this.bits & 4) == 4) {
            i3 = g.b.f.a.b.d_2.r(3, this.duration) + 0;
        }
        int i4 = r + i3;
        this.memoizedSize = i4;
        return i4;
    }

    /**
     * No required fields, so the first call caches 1 and every call returns true.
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
        return TimedCountMessageBuilder.create();
    }

    public final g.b.f.a.b.i_2.a toBuilder() {
        TimedCountMessageBuilder create = TimedCountMessageBuilder.create();
        create.mergeFromMessage(this);
        return create;
    }

    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Fills the size cache first, then writes timestamp, count and duration in that order, each
     * only if its bit is set.
     */
    public final void writeTo(g.b.f.a.b.d_2 d_2Var) throws IOException {
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            d_2Var.S(1, this.timestamp);
        }
        if ((this.bits & 2) == 2) {
            d_2Var.Q(2, this.count);
        }
        if ((this.bits & 4) == 4) {
            d_2Var.S(3, this.duration);
        }
    }

    /**
     * Mutable staging area whose bits use the same layout as the message.
     */
    public static final class TimedCountMessageBuilder extends g.b.f.a.b.f_2.b {
        public int bits;
        public long timestamp;
        public int count;
        public long duration;

        public TimedCountMessageBuilder() {
        }

        public static TimedCountMessageBuilder create() {
            return new TimedCountMessageBuilder();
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

        /**
         * Copies only present fields and sets their bits, so absent fields leave this builder's
         * values as they were. Example: a builder with count 3 merged with a message holding only
         * a timestamp keeps count 3 and gains the timestamp.
         */
        public final TimedCountMessage.TimedCountMessageBuilder mergeFromMessage(TimedCountMessage timedCountMessage) {
            if (timedCountMessage == TimedCountMessage.getDefaultInstance()) {
                return this;
            }
            if (timedCountMessage.hasTimestamp()) {
                long timestamp = timedCountMessage.getTimestamp();
                this.bits |= 1;
                this.timestamp = timestamp;
            }
            if (timedCountMessage.hasCount()) {
                int count = timedCountMessage.getCount();
                this.bits |= 2;
                this.count = count;
            }
            if (timedCountMessage.hasDuration()) {
                long duration = timedCountMessage.getDuration();
                this.bits |= 4;
                this.duration = duration;
            }
            return this;
        }

        /**
         * Loops until tag 0: tag 8 sets timestamp, 16 count, 24 duration, each with its bit. Other
         * tags go to i(...), and a false result stops with the fields read so far. A repeated tag
         * keeps its last value.
         */
        public final TimedCountMessageBuilder parseFields(g.b.f.a.b.c_2 c_2Var, g.b.f.a.b.e_2 e_2Var) throws IOException {
            while (true) {
                int r = c_2Var.r();
                if (r != 0) {
                    if (r != 8) {
                        if (r != 16) {
                            if (r != 24) {
                                if (!i(c_2Var, e_2Var, r)) {
                                    return this;
                                }
                            } else {
                                this.bits |= 4;
                                this.duration = c_2Var.t();
                            }
                        } else {
                            this.bits |= 2;
                            this.count = c_2Var.s();
                        }
                    } else {
                        this.bits |= 1;
                        this.timestamp = c_2Var.t();
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Keeps bits 1, 2 and 4 for the message while copying all three values regardless.
         * Example: builder bits 5 give message bits 5, with count copied but hasCount false.
         */
        public final TimedCountMessage buildMessage() {
            TimedCountMessage timedCountMessage = new TimedCountMessage(this, (byte) 0);
            int i = this.bits;
            int i2 = 0;
            if ((i & 1) == 1) {
                i2 = 1;
            }
            TimedCountMessage.setTimestamp(timedCountMessage, this.timestamp);
            int i3 = i & 2;
            if (i3 == 2) {
                i2 |= 2;
            }
            TimedCountMessage.setCount(timedCountMessage, this.count);
            int i4 = i & 4;
            if (i4 == 4) {
                i2 |= 4;
            }
            TimedCountMessage.setDuration(timedCountMessage, this.duration);
            TimedCountMessage.setBits(timedCountMessage, i2);
            return timedCountMessage;
        }

        public final Object clone() throws CloneNotSupportedException {
            return copyBuilder();
        }

        /**
         * Copies through a built message into a fresh builder; only present fields carry over.
         */
        public final TimedCountMessage.TimedCountMessageBuilder copyBuilder() {
            TimedCountMessageBuilder create = create();
            create.mergeFromMessage(buildMessage());
            return create;
        }
    }
}

/*
 * Counter2 carries an optional long sequence and an optional int count, each marked present by a
 * bit in flags: 1 for sequence, 2 for count. CounterBuilder collects values from its setters, from
 * another message via mergeFrom, or from a tagged stream. buildPartial then copies them into a new
 * message through the static setters, because the message fields are private. The message sizes
 * and writes only the fields whose bits are set.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Counter2 extends g.b.f.a.b.f_2 {

    /**
     * Shared empty message with no presence bits set; mergeFrom returns early when it is handed
     * this exact reference.
     */
    public static final Counter2 defaultInstance = new Counter2();

    private int flags;
    private long sequence;
    private int count;
    private int memoInitialized = -1;
    /**
     * Size cache, -1 until getSerializedSize first runs; nothing in this class resets it.
     */
    private int memoSerializedSize = -1;

    static {
        defaultInstance.sequence = 0L;
        defaultInstance.count = 0;
    }

    public Counter2() {

    }

    public Counter2(CounterBuilder b) {
        super(b);
    }

    /**
     * Static setters let buildPartial fill a new message and return the value they assign. They
     * must run before getSerializedSize is first called, since the cached size is not recomputed
     * afterwards.
     */
    public static int setCount(Counter2 counter, int count){
        return counter.count = count;
    }

    public static long setSequence(Counter2 counter, long sequence) {
        return counter.sequence = sequence;
    }

    public static CounterBuilder builderFrom(Counter2 counter) {
        CounterBuilder builder = app.proto.messages.Counter2.CounterBuilder.create();
        builder.mergeFrom(counter);
        return builder;
    }

    public static Counter2 getDefaultInstance() {
        return defaultInstance;
    }

    public static int setFlags(Counter2 counter, int flags) {
        return counter.flags = flags;
    }

    public static CounterBuilder newBuilder(){
        return app.proto.messages.Counter2.CounterBuilder.create();
    }

    /**
     * Bit 1 marks sequence as set; getSequence returns the stored value whether or not the bit is
     * set.
     */
    public final boolean hasSequence() {
        return (this.flags & 1) == 1;
    }

    public final long getSequence()
    {
        return this.sequence;
    }

    public final boolean hasCount(){
        return (this.flags & 2) == 2;
    }

    public final int getCount(){
        return this.count;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Adds the encoded size of field 1 for sequence and field 2 for count when their bits are set,
     * then caches the total; with no bits set the total is 0.
     */
    @Override
    public final int getSerializedSize() {
        if (this.memoSerializedSize != -1) {
            return this.memoSerializedSize;
        } else {
            int size = 0;
            if ((this.flags & 1) == 1) {
                size = 0 + g.b.f.a.b.d_2.r(1, this.sequence);
            }

            if ((this.flags & 2) == 2) {
                size += g.b.f.a.b.d_2.p(2, this.count);
            }

            this.memoSerializedSize = size;
            return size;
        }
    }


    /**
     * Checks no field values: the first call caches 1 and returns true, and later calls read the
     * cache.
     */
    @Override
    public final boolean isInitialized() {
        boolean initialized = true;
        if (this.memoInitialized != -1) {
            if (this.memoInitialized == 1) {
                return initialized;
            } else {
                initialized = false;
                return initialized;
            }
        } else {
            this.memoInitialized = 1;
            return initialized;
        }
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return CounterBuilder.create();
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        CounterBuilder builder = CounterBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Fills the size cache first and discards the result, then writes sequence before count, each
     * only when its bit is set.
     */
    @Override
    public final void writeTo(g.b.f.a.b.d_2 out) throws IOException {
        this.getSerializedSize();
        if ((this.flags & 1) == 1) {
            out.S(1, this.sequence);
        }

        if ((this.flags & 2) == 2) {
            out.Q(2, this.count);
        }

    }

    public Counter2(CounterBuilder builder, byte marker) {
        this(builder);
    }


    public static final class CounterBuilder extends g.b.f.a.b.f_2.b {
        public long sequence;
        public int flags;
        public int count;

        public CounterBuilder() {
        }

        public static CounterBuilder create() {
            return new CounterBuilder();
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return this.buildPartial();
        }

        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 stream, g.b.f.a.b.e_2 er) throws IOException {
            this.mergeFromStream(stream, er);
            return this;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return this.copy();
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 stream, g.b.f.a.b.e_2 er) throws IOException {
            this.mergeFromStream(stream, er);
            return this;
        }

        /**
         * The presence bit is set even for 0, so a zero count is still sized and written.
         */
        public final CounterBuilder setCount(int count){
            this.flags |= 2;
            this.count = count;
            return this;
        }

        public final CounterBuilder setSequence(long sequence){
            this.flags |= 1;
            this.sequence = sequence;
            return this;
        }


        /**
         * Fields present in counter overwrite this builder's values, and absent ones are kept: a
         * builder with count 5, merged with a message holding only sequence 9, ends up with both
         * values.
         */
        public final CounterBuilder mergeFrom(Counter2 counter) {
            if (counter == Counter2.getDefaultInstance()) {
                return this;
            } else {
                if (counter.hasSequence()) {
                    this.setSequence(counter.getSequence());
                }

                if (counter.hasCount()) {
                    this.setCount(counter.getCount());
                }

                return this;
            }
        }

        /**
         * Reads tags until it reads a 0 tag. Tag 8 fills sequence and tag 16 fills count, each
         * setting its bit. Any other tag goes to the inherited i method, and a false return ends
         * reading with the builder as it stands.
         */
        public final CounterBuilder mergeFromStream(g.b.f.a.b.c_2 stream, g.b.f.a.b.e_2 er) throws IOException {
            boolean handled;
            do {
                int tag = stream.r();
                if (tag == 0) {
                    return this;
                }

                if (tag != 8) {
                    if (tag != 16) {
                        handled = this.i(stream, er, tag);
                        if (!handled) {
                            return this;
                        }
                    } else {
                        this.flags |= 2;
                        this.count = stream.s();
                    }
                } else {
                    this.flags |= 1;
                    this.sequence = stream.t();
                }
            } while(true);
        }


        /**
         * The exception from a_2.h is thrown only when isInitialized returns false, which this
         * message's isInitialized does not do.
         */
        public final Counter2 build(){
            Counter2 result = this.buildPartial();
            if (!result.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(result);
            } else {
                return result;
            }
        }

        /**
         * Both values are copied even when unset, but the message receives only the bits set here:
         * builder flags 2 with count 7 yields a message with flags 2 and hasSequence false. The
         * builder itself is left unchanged.
         */
        public final Counter2 buildPartial(){
            Counter2 result = new Counter2(this, (byte) 0);
            int builderFlags = this.flags;
            int resultFlags;
            if ((builderFlags & 1) == 1) {
                resultFlags = 1;
            } else {
                resultFlags = 0;
            }

            app.proto.messages.Counter2.setSequence(result, this.sequence);
            int combinedFlags = (builderFlags & 2) == 2 ? resultFlags | 2 : resultFlags;
            app.proto.messages.Counter2.setCount(result, this.count);
            app.proto.messages.Counter2.setFlags(result, combinedFlags);
            return result;
        }

        
        /**
         * Round-trips through buildPartial and mergeFrom, so the new builder holds the same set
         * fields with their bits.
         */
        public final CounterBuilder copy(){
            CounterBuilder builder = app.proto.messages.Counter2.CounterBuilder.create();
            builder.mergeFrom(this.buildPartial());
            return builder;
        }
    }
}

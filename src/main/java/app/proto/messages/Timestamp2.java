/*
 * Timestamp2 carries one optional long timestamp, marked present by bit 1 of flags.
 * TimestampBuilder gathers it through setTimestamp, mergeFrom or mergeFromStream. buildPartial
 * then passes it to a new message through the static setters, because the message fields are
 * private. The message sizes and writes the value as field 1 only when the bit is set.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Timestamp2 extends g.b.f.a.b.f_2 {

    /**
     * Shared empty message with flags 0; mergeFrom skips this exact reference.
     */
    public static final Timestamp2 defaultInstance = new Timestamp2();

    private int flags;
    private long timestamp;
    private int memoInitialized = -1;
    /**
     * Size cache, -1 until getSerializedSize first runs and never reset, so setTimestamp and
     * setFlags must be applied before then.
     */
    private int memoSerializedSize = -1;

    static {
        defaultInstance.timestamp = 0L;
    }

    public Timestamp2() {

    }

    public Timestamp2(TimestampBuilder b) {
        super(b);
    }

    /**
     * Static setters for buildPartial. The parameter is named like the class, so inside these
     * methods the name refers to the message passed in.
     */
    public static int setFlags(Timestamp2 Timestamp2, int flags) {
        return Timestamp2.flags = flags;
    }

    public static long setTimestamp(Timestamp2 Timestamp2, long timestamp){
        return Timestamp2.timestamp = timestamp;
    }

    public static TimestampBuilder builderFrom(Timestamp2 Timestamp2) {
        TimestampBuilder builder = TimestampBuilder.create();
        builder.mergeFrom(Timestamp2);
        return builder;
    }

    public static Timestamp2 getDefaultInstance()
    {
        return defaultInstance;
    }

    public static TimestampBuilder newBuilder() {
        return TimestampBuilder.create();
    }

    public final boolean hasTimestamp() {
        return (this.flags & 1) == 1;
    }

    public final long getTimestamp()
    {
        return this.timestamp;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * The size is field 1's encoded size when bit 1 is set, otherwise 0, and it is cached on the
     * first call.
     */
    @Override
    public final int getSerializedSize() {
        if (this.memoSerializedSize != -1) {
            return this.memoSerializedSize;
        } else {
            int size = 0;
            if ((this.flags & 1) == 1) {
                size = 0 + g.b.f.a.b.d_2.h(1, this.timestamp);
            }

            this.memoSerializedSize = size;
            return size;
        }
    }


    /**
     * Checks no field values: the first call caches 1 and returns true.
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
        return TimestampBuilder.create();
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        TimestampBuilder builder = TimestampBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Fills the size cache first and discards the result, then writes field 1 only when bit 1 is
     * set.
     */
    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        this.getSerializedSize();
        if ((this.flags & 1) == 1) {
            output.F(1, this.timestamp);
        }

    }

    public Timestamp2(TimestampBuilder builder, byte marker) {
        this(builder);
    }

    /**
     *  Builder
     */
    public static final class TimestampBuilder extends g.b.f.a.b.f_2.b {

        public long timestamp;
        public int flags;

        public TimestampBuilder() {
        }

        public static TimestampBuilder create() {
            return new TimestampBuilder();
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

        /**
         * Sets bit 1 even for 0, so a zero timestamp still counts as present.
         */
        public final TimestampBuilder setTimestamp(long timestamp){
            flags |= 1;
            this.timestamp = timestamp;
            return this;
        }


        /**
         * The parameter hides the class name, so Timestamp2.getDefaultInstance() is a static call
         * made through the variable and still returns the shared default. A present timestamp
         * overwrites this builder's value, and an absent one leaves it alone.
         */
        public final TimestampBuilder mergeFrom(Timestamp2 Timestamp2 ){
            if (Timestamp2  == Timestamp2.getDefaultInstance()) {
                return this;
            } else {
                if (Timestamp2 .hasTimestamp()) {
                    this.setTimestamp(Timestamp2 .getTimestamp());
                }

                return this;
            }
        }


        /**
         * Reads tags until a 0 tag. Tag 8 sets bit 1 and fills timestamp from stream.j. Any other
         * tag goes to the inherited i method, and a false return ends reading with the builder as
         * it stands.
         */
        public final TimestampBuilder mergeFromStream(g.b.f.a.b.c_2 stream, g.b.f.a.b.e_2 er) throws IOException {
            boolean handled;
            do {
                int tag = stream.r();
                if (tag == 0) {
                    return this;
                }

                if (tag != 8) {
                    handled = this.i(stream, er, tag);

                    if (!handled) {
                        return this;
                    }

                } else {
                    this.flags |= 1;
                    this.timestamp = stream.j();
                }
            } while(true);
        }



        /**
         * The local variable hides the class name, so isInitialized is called on the built
         * message; that call returns true, so nothing is thrown.
         */
        public final Timestamp2 build() {
            Timestamp2 Timestamp2 = this.buildPartial();
            if (!Timestamp2.isInitialized()) {
                throw g.b.f.a.b.a.a_2.h(Timestamp2);
            } else {
                return Timestamp2;
            }


        }
        
        /**
         * The value is copied even when unset, but only bit 1 is passed on: builder flags 0 give a
         * message with hasTimestamp false.
         */
        public final Timestamp2 buildPartial(){
            Timestamp2 result = new Timestamp2(this, (byte) 0);
            int builderFlags = this.flags;
            int resultFlags;


            if ((builderFlags & 1) == 1) {
                resultFlags = 1;
            } else {
                resultFlags = 0;
            }

            app.proto.messages.Timestamp2.setTimestamp(result, this.timestamp);

            app.proto.messages.Timestamp2.setFlags(result, resultFlags);
            return result;
        }

        
        /**
         * Round-trips through buildPartial and mergeFrom, so the new builder carries timestamp
         * only if its bit is set.
         */
        public final TimestampBuilder copy(){
            TimestampBuilder builder = TimestampBuilder.create();
            builder.mergeFrom(this.buildPartial());
            return builder;
        }
    }
}

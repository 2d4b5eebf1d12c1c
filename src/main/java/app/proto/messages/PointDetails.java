/*
 * Gives a message type with no fields a shared default instance and a builder that can be fed from
 * a stream or from a prototype. All instances carry the same empty content, so every size query
 * settles on 0 and writing emits nothing. Builders keep no state of their own, so creating,
 * copying or merging one only makes another empty builder.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Details of a TrackPoint (field 3).
 * None of its fields is read or written by the code here, so it holds none: parsing skips
 * every field and the message serializes to no bytes.
 */
public final class PointDetails extends g.b.f.a.b.f_2
{
    /**
     * Created at class load through the no-argument constructor; both getDefaultInstance and
     * getDefaultInstanceForType hand back this one object.
     */
    public static final PointDetails defaultInstance = new PointDetails();
    /**
     * Size cache with -1 meaning unset; after the first getSerializedSize call it holds 0 for
     * good.
     */
    private int memoizedSize;

    public PointDetails() {
        this.memoizedSize = -1;
    }

    public PointDetails(final PointDetailsBuilder builder) {
        super(builder);
        this.memoizedSize = -1;
    }

    public static PointDetails getDefaultInstance() {
        return PointDetails.defaultInstance;
    }

    public static PointDetailsBuilder newBuilder() {
        return PointDetailsBuilder.create();
    }

    public static PointDetailsBuilder newBuilderFrom(final PointDetails prototype) {
        // Because mergeFrom ignores its argument, the result is an empty builder whichever
        // prototype is passed, including null.
        return PointDetailsBuilder.create().mergeFrom(prototype);
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return PointDetails.defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        // Example: first call reads -1, stores 0 and returns it; a second call returns the cached
        // 0 directly.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        return this.memoizedSize = 0;
    }

    @Override
    public final boolean isInitialized() {
        // Always true, so the exception branch in build is never reached.
        return true;
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return PointDetailsBuilder.create();
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        return PointDetailsBuilder.create().mergeFrom(this);
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output) throws IOException {
        // Calling getSerializedSize only sets the cache; output receives no bytes.
        this.getSerializedSize();
    }

    public static final class PointDetailsBuilder extends g.b.f.a.b.f_2.b
    {
        public static PointDetailsBuilder create() {
            return new PointDetailsBuilder();
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return this.buildPartial();
        }

        @Override
        public final g.b.f.a.b.i_2.a a(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            return this.mergeFromStream(input, registry);
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // copy declares no checked exception, so this never throws CloneNotSupportedException.
            return this.copy();
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            return this.mergeFromStream(input, registry);
        }

        public final PointDetailsBuilder mergeFrom(final PointDetails other) {
            return this;
        }

        public final PointDetailsBuilder mergeFromStream(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            while (true) {
                final int tag = input.r();
                // tag 0 marks the end of the input; every other field is skipped
                if (tag == 0 || !this.i(input, registry, tag)) {
                    return this;
                }
            }
        }

        public final PointDetails build() {
            final PointDetails partial = this.buildPartial();
            if (partial.isInitialized()) {
                return partial;
            }
            throw g.b.f.a.b.a.a_2.h(partial);
        }

        public final PointDetails buildPartial() {
            return new PointDetails(this);
        }

        public final PointDetailsBuilder copy() {
            // The instance built here is passed to a mergeFrom that ignores it, so the new builder
            // starts empty.
            return new PointDetailsBuilder().mergeFrom(this.buildPartial());
        }
    }
}

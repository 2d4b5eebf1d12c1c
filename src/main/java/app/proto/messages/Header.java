package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Header of a TimedRecord (field 2).
 * None of its fields is read or written by the code here, so it holds none: parsing skips
 * every field and the message serializes to no bytes.
 */
public final class Header extends g.b.f.a.b.f_2
{
    public static final Header defaultInstance = new Header();
    private int memoizedSize;

    public Header() {
        this.memoizedSize = -1;
    }

    public Header(final Builder builder) {
        super(builder);
        this.memoizedSize = -1;
    }

    public static Header getDefaultInstance() {
        return Header.defaultInstance;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilderFrom(final Header prototype) {
        return Builder.create().mergeFrom(prototype);
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return Header.defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        return this.memoizedSize = 0;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return Builder.create();
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        return Builder.create().mergeFrom(this);
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(final g.b.f.a.b.d_2 output) throws IOException {
        this.getSerializedSize();
    }

    public static final class Builder extends g.b.f.a.b.f_2.b
    {
        public static Builder create() {
            return new Builder();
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
            return this.copy();
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            return this.mergeFromStream(input, registry);
        }

        public final Builder mergeFrom(final Header other) {
            return this;
        }

        public final Builder mergeFromStream(final g.b.f.a.b.c_2 input, final g.b.f.a.b.e_2 registry) throws IOException {
            while (true) {
                final int tag = input.r();
                // tag 0 marks the end of the input; every other field is skipped
                if (tag == 0 || !this.i(input, registry, tag)) {
                    return this;
                }
            }
        }

        public final Header build() {
            final Header partial = this.buildPartial();
            if (partial.isInitialized()) {
                return partial;
            }
            throw g.b.f.a.b.a.a_2.h(partial);
        }

        public final Header buildPartial() {
            return new Header(this);
        }

        public final Builder copy() {
            return new Builder().mergeFrom(this.buildPartial());
        }
    }
}

/*
 * Holds one repeated list of Batch messages under field number 1, built through the nested
 * Builder. parseFrom passes the bytes to a fresh builder through e, then runs buildChecked, which
 * calls buildPartial and then isInitialized. The builder copies its list into an ArrayList on the
 * first write, and buildPartial freezes it as an unmodifiable view that the message and builder
 * share. The size is cached in memoizedSize, and writeTo fills that cache before writing each
 * page.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageList extends g.b.f.a.b.f_2 {
    /**
     * The static block gives this shared instance an empty page list. Builder.mergeFrom ignores it
     * by identity.
     */
    public static final PageList DEFAULT_INSTANCE = new PageList();
    private List<Batch> pages;
    private int memoizedIsInitialized;
    private int memoizedSize;

    static {
        DEFAULT_INSTANCE.pages = Collections.emptyList();
    }

    public PageList() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public PageList(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public PageList(Builder builder, byte unused) {
        this(builder);
    }

    public static final class Builder extends g.b.f.a.b.f_2.b {
        public int bitField;
        public List<Batch> pages = Collections.emptyList();

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Builds without copying. When isInitialized fails, the builder's exception from a_2.h is
         * rethrown in its asInvalidProtocolBufferException form.
         */
        public static PageList buildChecked(Builder builder) throws g.b.f.a.b.h_2 {
            PageList buildPartial = builder.buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw g.b.f.a.b.a.a_2.h(buildPartial).asInvalidProtocolBufferException();
        }

        /**
         * Bit 1 means pages is an ArrayList this builder owns. Without it, the list is the shared
         * empty list or one adopted from a message, and it must be copied before any add.
         */
        public final void ensurePagesIsMutable() {
            if ((this.bitField & 1) != 1) {
                this.pages = new ArrayList<>(this.pages);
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

        public final Builder mergeFrom(PageList pageList) {
            if (pageList == PageList.getDefaultInstance()) {
                return this;
            }
            // An empty builder adopts the other message's list and clears bit 1 (-2 is ~1);
            // otherwise the other message's pages are appended after a copy-on-write.
            if (!PageList.getPages(pageList).isEmpty()) {
                if (this.pages.isEmpty()) {
                    this.pages = PageList.getPages(pageList);
                    this.bitField &= -2;
                } else {
                    ensurePagesIsMutable();
                    this.pages.addAll(PageList.getPages(pageList));
                }
            }
            return this;
        }

        public final Builder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            while (true) {
                // Only 10, which is (1<<3)|2 (field 1, length-delimited), is read as a Batch. 0
                // ends the loop, and any other value goes to i.
                int r = input.r();
                if (r == 0) {
                    return this;
                }
                if (r != 10) {
                    if (!i(input, extensionRegistry, r)) {
                        return this;
                    }
                } else {
                    Batch.Builder newBuilder = Batch.newBuilder();
                    input.k(newBuilder, extensionRegistry);
                    // Nested batches are finished with buildPartial, so no initialization check
                    // runs on them here.
                    Batch buildPartial = newBuilder.buildPartial();
                    ensurePagesIsMutable();
                    this.pages.add(buildPartial);
                }
            }
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }

        public final PageList buildPartial() {
            PageList pageList = new PageList(this, (byte) 0);
            // Freezing the list and clearing bit 1 means a later add on this builder copies the
            // list instead of changing the one the new message holds.
            if ((this.bitField & 1) == 1) {
                this.pages = Collections.unmodifiableList(this.pages);
                this.bitField &= -2;
            }
            PageList.setPages(pageList, this.pages);
            return pageList;
        }

        public final Builder copy() {
            Builder newBuilder = newBuilder();
            newBuilder.mergeFrom(buildPartial());
            return newBuilder;
        }
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        Builder newBuilder = Builder.newBuilder();
        newBuilder.mergeFrom(this);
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
     * Parses through the builder and then buildChecked; errors from either step propagate as the
     * declared exception.
     */
    public static PageList parseFrom(byte[] bytes) throws g.b.f.a.b.h_2 {
        Builder newBuilder = Builder.newBuilder();
        newBuilder.e(bytes);
        return Builder.buildChecked(newBuilder);
    }

    public static PageList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List<Batch> getPagesList() {
        return this.pages;
    }

    public static List getPages(PageList pageList) {
        return pageList.pages;
    }

    public static List setPages(PageList pageList, List list) {
        pageList.pages = list;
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
        // Each page is sized as a nested field number 1. An empty list gives 0, which is cached
        // like any other size.
        for (int i3 = 0; i3 < this.pages.size(); i3++) {
            i2 += g.b.f.a.b.d_2.j(1, this.pages.get(i3));
        }
        this.memoizedSize = i2;
        return i2;
    }

    @Override
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i != -1) {
            return i == 1;
        }
        // With no required fields, the first call stores 1, so every later call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        // Fills the size cache before writing; the pages are then written in list order under
        // field 1.
        getSerializedSize();
        for (int i = 0; i < this.pages.size(); i++) {
            output.H(1, this.pages.get(i));
        }
    }
}

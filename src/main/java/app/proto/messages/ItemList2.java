/*
 * Keeps an int kind (field 1) and a list of Bundle2 items (field 2) behind getters, with a nested
 * Builder that gathers values from another ItemList2 or from an input stream and turns them into a
 * new instance through buildPartial. writeTo emits the kind only when it is set, then every item
 * in list order, after getSerializedSize has summed and cached the same fields. Builder and
 * message can hold the same list. buildPartial freezes the builder's list before handing it over,
 * and bit 0x2 of the builder's bits_ records whether the builder owns a private ArrayList, so
 * every add must go through ensureItemsIsMutable first.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public  final class ItemList2 extends g.b.f.a.b.f_2 {
    public ItemList2(Builder builder) {
        super(builder);
    }
    public ItemList2() {
        kind_ = 0;
        items_ = Collections.emptyList();
    }

    // bit 0x1: kind_ is set
    private int bits_;
    private int kind_;

    public final boolean hasKind() {
        return ((bits_ & 0x00000001) == 0x00000001);
    }

    public final int getKind() {
        return kind_;
    }

    private List<Bundle2> items_;

    /**
     * Returns the stored list without copying; buildPartial only stores lists that the builder
     * will copy before adding to again.
     */
    public final List<Bundle2> getItemsList() {
        return items_;
    }

    // -1 until first computed
    private int memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
        int isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @java.lang.Override
    public final void writeTo(g.b.f.a.b.d_2 output)
            throws IOException {
        // The returned size is discarded; the call only makes sure memoizedSize is filled before
        // any field is written.
        getSerializedSize();
        if (((bits_ & 0x00000001) == 0x00000001)) {
            output.D(1, kind_);
        }
        for (int i = 0; i < items_.size(); i++) {
            output.H(2, items_.get(i));
        }
    }

    // -1 until first computed
    private int memoizedSize = -1;
    @java.lang.Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        // A stored size is returned as is, so the sum is computed once; the fields are private and
        // are set only by the constructors and buildPartial before the instance is handed out.
        // With kind unset and no items the cached value is 0.
        if (size != -1) return size;


        size = 0;
        if (((bits_ & 0x00000001) == 0x00000001)) {
            size += g.b.f.a.b.d_2
                    .f(1, kind_);
        }
        for (int i = 0; i < items_.size(); i++) {
            size += g.b.f.a.b.d_2
                    .j(2, items_.get(i));
        }
        memoizedSize = size;
        return size;
    }

    @java.lang.Override
    public final Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Builder newBuilder() { return Builder.newBuilder(); }
    @java.lang.Override
    public final g.b.f.a.b.i_2.a newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ItemList2 prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public final g.b.f.a.b.i_2.a toBuilder() { return newBuilder(this); }

    public static final class Builder extends
            g.b.f.a.b.f_2.b {

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * kind_ is copied even when unset, but only bit 0x1 is carried into the result; bit 0x2
         * stays with the builder and never reaches the message.
         */
        public final ItemList2 buildPartial() {
            ItemList2 result = new ItemList2(this);
            int from_bits = bits_;
            int to_bits = 0;
            if (((from_bits & 0x00000001) == 0x00000001)) {
                to_bits |= 0x00000001;
            }
            result.kind_ = kind_;
            // freeze the list so the built message can share it
            if (((bits_ & 0x00000002) == 0x00000002)) {
                items_ = Collections.unmodifiableList(items_);
                // Clearing bit 0x2 makes the builder copy the list again before its next add, so
                // later items stay out of the built message. Example: add two items, call
                // buildPartial, then add a third; the result still has two.
                bits_ = (bits_ & ~0x00000002);
            }
            result.items_ = items_;
            result.bits_ = to_bits;
            return result;
        }

        @java.lang.Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }

        @java.lang.Override
        public final g.b.f.a.b.i_2.a a(
                g.b.f.a.b.c_2 input,
                g.b.f.a.b.e_2 extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        @java.lang.Override
        public final g.b.f.a.b.a.a_2 d(
                g.b.f.a.b.c_2 input,
                g.b.f.a.b.e_2 extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        @java.lang.Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * Snapshots through buildPartial, which freezes this builder's list when it owns one; when
         * items exist, the copy takes that same frozen list, and whichever builder adds first
         * makes its own ArrayList.
         */
        public final Builder copy() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public final Builder mergeFrom(ItemList2 other) {
            if (other == ItemList2.getDefaultInstance()) return this;
            if (other.hasKind()) {
                int kind = other.getKind();
                bits_ |= 0x00000001;
                kind_ = kind;
            }
            // Items are appended, never replaced: a builder holding [a] merged with [b, c] ends
            // with [a, b, c]. An empty builder takes other's list directly and clears bit 0x2, so
            // the copy waits until the next add.
            if (!other.items_.isEmpty()) {
                if (items_.isEmpty()) {
                    items_ = other.items_;
                    bits_ = (bits_ & ~0x00000002);
                } else {
                    ensureItemsIsMutable();
                    items_.addAll(other.items_);
                }
            }
            return this;
        }

        // reads tags until 0; tag 8 is field 1, tag 18 one item of field 2, others go to i(...)
        public final Builder mergeFrom(
                g.b.f.a.b.c_2 input,
                g.b.f.a.b.e_2 extensionRegistry)
                throws IOException {
            // Values build on earlier builder state. A repeated tag 8 overwrites kind_, so the
            // last one wins, while each tag 18 appends one more item in stream order. 8 is 1 times
            // eight and 18 is 2 times eight plus two, in line with the field numbers writeTo uses.
            while (true) {
                int tag = input.r();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        if (!i(input, extensionRegistry, tag)) {
                            return this;
                        }
                        continue;
                    }
                    Bundle2.Builder itemBuilder = Bundle2.newBuilder();
                    input.k(itemBuilder, extensionRegistry);
                    Bundle2 item = itemBuilder.buildPartial();
                    ensureItemsIsMutable();
                    items_.add(item);
                    continue;
                }
                bits_ |= 0x00000001;
                kind_ = input.i();
            }
        }
        // bit 0x1: kind_ is set; bit 0x2: items_ is a private mutable copy
        public int bits_;

        public int kind_ ;

        public List<Bundle2> items_ = Collections.emptyList();
        /**
         * Copies items_ into a new ArrayList once, after construction, a share by mergeFrom or a
         * freeze by buildPartial; while bit 0x2 stays set, later adds reuse that copy.
         */
        public final void ensureItemsIsMutable() {
            if (!((bits_ & 0x00000002) == 0x00000002)) {
                items_ = new ArrayList<>(items_);
                bits_ |= 0x00000002;
            }
        }
    }

    public static final ItemList2 DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ItemList2();
    }

    public static ItemList2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

/*
 * Holds a message with an optional header value (field 1, presence bit 1) and a repeated list of
 * Item messages (field 2), plus a Builder that assembles it. The Builder gathers values through
 * mergeFrom or mergeFromStream. Its buildPartial then hands them to a new Batch through the static
 * setters, and the item list moves between builder and message by reference rather than by copy.
 * getSerializedSize and isInitialized store their answers in caches that start at -1. writeTo
 * emits the header and then the items under the same presence tests that getSerializedSize uses.
 */
package app.proto.messages;

import g.b.f.a.b.a.a_2;
import g.b.f.a.b.c_2;
import g.b.f.a.b.d_2;
import g.b.f.a.b.e_2;
import g.b.f.a.b.f_2;
import g.b.f.a.b.i_2;
import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Batch extends f_2 {
    /**
     * Shared empty message: no header bit and an immutable empty item list, both filled by the
     * static block. Builder.mergeFrom returns at once when handed this exact instance.
     */
    public static final Batch defaultInstance = new Batch();
    private g.b.f.a.b.b header;
    // Cached result of getSerializedSize(); -1 until computed.
    private int serializedSizeCache;
    // Cached result of isInitialized(); -1 until computed.
    private int initializedCache;
    private List<Item> items;
    // Bit set of the fields that hold a value.
    private int presenceBits;

    public Batch() {
        // Both constructors start the caches at -1, so the first getSerializedSize and
        // isInitialized calls compute a value rather than read a zero.
        this.initializedCache = -1;
        this.serializedSizeCache = -1;
    }

    public Batch(Builder builder) {
        super(builder);

        this.initializedCache = -1;
        this.serializedSizeCache = -1;
    }

    public Batch(Builder builder, byte unused) {
        // The byte argument only selects this overload; it is ignored and construction goes
        // through the Builder constructor.
        this(builder);
    }

    static {
        // The header default is the constant c of its own type. The item default is
        // Collections.emptyList(), which is shared and rejects additions.
        defaultInstance.header = g.b.f.a.b.b.c;
        defaultInstance.items = Collections.emptyList();
    }

    public static Batch getDefaultInstance() {
        return defaultInstance;
    }

    public static int setPresenceBits(Batch message, int intrinsicValue) {
        // Replaces the whole bit set rather than or-ing into it; buildPartial calls it last with
        // the bits it rebuilt.
        message.presenceBits = intrinsicValue;
        return intrinsicValue;
    }

    public static g.b.f.a.b.b setHeader(Batch message, g.b.f.a.b.b detail) {
        message.header = detail;
        return detail;
    }

    public final boolean hasHeader() {
        // getHeader returns the stored value whether or not this bit is set, so only this test
        // tells a real header from the default.
        return (this.presenceBits & 1) == 1;
    }

    public final g.b.f.a.b.b getHeader() {
        return this.header;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public final List<Item> getItemsList() {
        return this.items;
    }

    public static List getItems(Batch message) {
        // Gives Builder.mergeFrom the list itself, so a builder can adopt it by reference.
        return message.items;
    }

    public static List setItems(Batch message, List list) {
        message.items = list;
        return list;
    }

    @Override
    public final i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
        // Example: with the header bit set and three items, the sum is one field-1 term plus one
        // field-2 term per item. The total is stored and returned on later calls. Nothing in this
        // class clears the cache, so it reflects the fields as they were at the first call.
        int size = this.serializedSizeCache;

        if (size != -1) {
            return size;
        }

        size = 0;
        if ((this.presenceBits & 1) == 1) {
            size += d_2.d(1, this.header);
        }
        for (int i = 0; i < this.items.size(); i++) {
            size += d_2.j(2, this.items.get(i));
        }

        this.serializedSizeCache = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        int isInitialized = this.initializedCache;

        // initializedCache is only ever set to 1 here, so every call returns true.
        if (isInitialized != -1) {
            boolean result_ = isInitialized == 1;
            return result_;
        }
        isInitialized = 1;
        this.initializedCache = isInitialized;
        return true;
    }

    @Override
    public final i_2.a newBuilderForType() {
        return Builder.create();
    }

    @Override
    public final i_2.a toBuilder() {
        // mergeFrom carries over the header with its bit and adopts this message's item list by
        // reference until the builder first adds an item.
        Builder nameBuilder = Builder.create();
        nameBuilder.mergeFrom(this);
        return nameBuilder;
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(d_2 sorter) throws IOException {
        // Called to fill serializedSizeCache before any field is written; the returned size is
        // ignored.
        getSerializedSize();
        // Header first, then each item in list order, under the same tests as getSerializedSize.
        if ((this.presenceBits & 1) == 1) {
            sorter.B(1, this.header);
        }
        for (int i = 0; i < this.items.size(); i++) {
            sorter.H(2, this.items.get(i));
        }
    }

    public static final class Builder extends f_2.b {
        public g.b.f.a.b.b header = g.b.f.a.b.b.c;
        // Bit 2 marks that items is a private mutable copy.
        public int presenceBits;
        public List<Item> items = Collections.emptyList();

        /**
         * The list may be shared with a built message, another Batch or the immutable empty
         * default. The first change therefore copies it into a new ArrayList, and bit 2 makes
         * later changes go straight to that copy.
         */
        public final void ensureItemsIsMutable() {
            if ((this.presenceBits & 2) != 2) {
                this.items = new ArrayList<>(this.items);
                this.presenceBits |= 2;
            }
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        public static Builder create() {
            return new Builder();
        }

        @Override
        public final i_2 N() {
            return buildPartial();
        }

        @Override
        public final i_2.a a(c_2 genitive, e_2 genitive2) throws IOException {
            return mergeFromStream(genitive, genitive2);
        }

        @Override
        public final a_2 d(c_2 genitive, e_2 genitive2) throws IOException {
            mergeFromStream(genitive, genitive2);
            return this;
        }

        /**
         * Example: a builder holding 2 items merged with a source holding 3 is made mutable and
         * ends with 5. A builder with no items simply points at the source's list and clears bit
         * 2, so its next add copies that list instead of changing it. A present header in the
         * source overwrites this one and must be non-null.
         */
        public final Builder mergeFrom(Batch o) {
            if (o == Batch.getDefaultInstance()) {
                return this;
            }
            if (o.hasHeader()) {
                g.b.f.a.b.b detail = o.getHeader();
                Objects.requireNonNull(detail);
                this.presenceBits |= 1;
                this.header = detail;
            }
            if (!Batch.getItems(o).isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = Batch.getItems(o);
                    this.presenceBits &= ~2;
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(Batch.getItems(o));
                }
            }
            return this;
        }

        public final Builder copy() {
            // buildPartial freezes this builder's list as a side effect, so both builders then
            // share it until either one adds an item.
            Builder resultBuilder = create();
            resultBuilder.mergeFrom(buildPartial());
            return resultBuilder;
        }

        // Reads tagged fields until the end of input or a tag that ends the message.
        public final Builder mergeFromStream(c_2 genitive, e_2 genitive2) throws IOException {
            // Tags follow the protobuf wire format, field number shifted left three bits or'd with
            // the wire type. 10 = (1<<3)|2 is the length-delimited header and 18 = (2<<3)|2 is one
            // Item. A zero tag ends the loop; any other tag goes to i, and a false result stops
            // reading.
            while (true) {
                int tag_ = genitive.r();

                if (tag_ != 0) {
                    if (tag_ != 10) {
                        if (tag_ != 18) {
                            if (i(genitive, genitive2, tag_)) {
                                continue;
                            }
                            return this;
                        }
                        // Each Item is read into its own builder and built without an
                        // isInitialized check, then appended once the list is mutable.
                        Item.Builder newBuilder_ = Item.newBuilder();
                        genitive.k(newBuilder_, genitive2);
                        Item message = newBuilder_.buildPartial();
                        ensureItemsIsMutable();
                        this.items.add(message);
                        continue;
                    }
                    this.presenceBits |= 1;
                    this.header = genitive.h();
                    continue;
                }

                return this;
            }
        }

        public final Batch buildPartial() {
            Batch result = new Batch(this, (byte)0);
            int from_bitField0_ = this.presenceBits;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ |= 1;
            }
            // The header is copied whatever its bit; only to_bitField0_ decides whether the
            // message reports it as present.
            Batch.setHeader(result, this.header);
            // An owned mutable list is wrapped unmodifiable and bit 2 cleared. The message and the
            // builder then share a list that neither changes, because the builder copies before
            // its next add.
            if ((this.presenceBits & 2) == 2) {
                this.items = Collections.unmodifiableList(this.items);
                this.presenceBits &= ~2;
            }
            Batch.setItems(result, this.items);
            Batch.setPresenceBits(result, to_bitField0_);
            return result;
        }
    }
}

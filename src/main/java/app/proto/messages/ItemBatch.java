/*
 * Holds an immutable record of an optional payload, an optional int kind, an optional boolean flag
 * and a repeated list of Sample3 items, created through the nested ItemBatchBuilder. The builder
 * is filled either by parseFields reading tagged input or by mergeFromMessage copying another
 * batch, and buildMessage copies that state into a fresh ItemBatch through the static setX
 * helpers. Field presence lives in the bits mask (1 payload, 2 kind, 4 flag); in the builder, bit
 * 8 instead records that items is a private mutable copy. getSerializedSize caches its result, so
 * fields must not change once it has run.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ItemBatch extends g.b.f.a.b.f_2 {
    /**
     * Shared empty batch with no presence bits and an empty immutable items list; mergeFromMessage
     * skips it by identity.
     */
    public static final ItemBatch DEFAULT_INSTANCE;

    /**
     * Presence mask: bit 1 payload, 2 kind, 4 flag. A field whose bit is clear is treated as
     * absent even if a value was assigned.
     */
    private int bits;
    private g.b.f.a.b.b payload;
    private int kind;
    private boolean flag;
    /**
     * Never null: the default holds an empty list, and buildMessage always assigns the builder's
     * list, wrapped as unmodifiable when the builder had its own copy.
     */
    private List<Sample3> items;
    private int memoizedIsInitialized;
    /**
     * -1 means not yet computed; any other value is the cached size from getSerializedSize.
     */
    private int memoizedSize;

    public ItemBatch(ItemBatchBuilder itemBatchBuilder) {
        super(itemBatchBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    /**
     * The byte argument is ignored; this overload only delegates, and buildMessage calls it.
     */
    public ItemBatch(ItemBatchBuilder itemBatchBuilder, byte b) {
        this(itemBatchBuilder);
    }

    static {
        // The default is made with the no-arg constructor, so bits stays 0 and hasPayload, hasKind
        // and hasFlag all report false on it.
        ItemBatch itemBatch = new ItemBatch();
        DEFAULT_INSTANCE = itemBatch;
        itemBatch.payload = g.b.f.a.b.b.c;
        DEFAULT_INSTANCE.kind = 0;
        DEFAULT_INSTANCE.flag = false;
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    public ItemBatch() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    /**
     * Static setters write one field and return the value; buildMessage uses them to fill a fresh
     * instance before handing it out.
     */
    public static int setKind(ItemBatch itemBatch, int i) {
        itemBatch.kind = i;
        return i;
    }

    public static ItemBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static g.b.f.a.b.b setPayload(ItemBatch itemBatch, g.b.f.a.b.b payload) {
        itemBatch.payload = payload;
        return payload;
    }

    /**
     * Returns the live list, not a copy; mergeFromMessage may adopt it by reference and relies on
     * ensureItemsMutable to copy before any change.
     */
    public static List getItems(ItemBatch itemBatch) {
        return itemBatch.items;
    }

    public static List setItems(ItemBatch itemBatch, List list) {
        itemBatch.items = list;
        return list;
    }

    public static boolean setFlag(ItemBatch itemBatch, boolean z) {
        itemBatch.flag = z;
        return z;
    }

    public static int setBits(ItemBatch itemBatch, int i) {
        itemBatch.bits = i;
        return i;
    }

    public static ItemBatchBuilder newBuilder() {
        return ItemBatchBuilder.create();
    }

    public final boolean hasPayload() {
        return (this.bits & 1) == 1;
    }

    public final g.b.f.a.b.b getPayload() {
        return this.payload;
    }

    public final boolean hasKind() {
        return (this.bits & 2) == 2;
    }

    public final int getKind() {
        return this.kind;
    }

    public final boolean hasFlag() {
        return (this.bits & 4) == 4;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final List<Sample3> getItemsList() {
        return this.items;
    }

    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sums the sizes of present scalars plus every item at field 4; the items loop ignores bits.
     * Example: with only kind set and two items, the result is d_2.p(2, kind) plus two d_2.j(4, …)
     * sizes. An empty batch yields 0, which is cached too because only -1 forces a recompute.
     */
    public final int getSerializedSize() {
        int d;
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = this.bits & 1;
        int i3 = 0;
        if (i2 == 1) {
            d = g.b.f.a.b.d_2.d(1, this.payload) + 0;
        } else {
            d = 0;
        }
        if ((this.bits & 2) == 2) {
            d += g.b.f.a.b.d_2.p(2, this.kind);
        }
        if ((this.bits & 4) == 4) {
            d += g.b.f.a.b.d_2.b(3, this.flag);
        }
        for (int i4 = 0; i4 < this.items.size(); i4++) {
            i3 += g.b.f.a.b.d_2.j(4, this.items.get(i4));
        }
        int i5 = d + i3;
        this.memoizedSize = i5;
        return i5;
    }

    /**
     * No field is required, so the first call records 1 and every call returns true.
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
        return ItemBatchBuilder.create();
    }

    public final g.b.f.a.b.i_2.a toBuilder() {
        ItemBatchBuilder create = ItemBatchBuilder.create();
        create.mergeFromMessage(this);
        return create;
    }

    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * getSerializedSize runs first so memoizedSize is filled, and its result is discarded; fields
     * then go out in order 1 to 4, absent scalars skipped, items in list order.
     */
    public final void writeTo(g.b.f.a.b.d_2 d_2Var) throws IOException {
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            d_2Var.B(1, this.payload);
        }
        if ((this.bits & 2) == 2) {
            d_2Var.Q(2, this.kind);
        }
        if ((this.bits & 4) == 4) {
            d_2Var.z(3, this.flag);
        }
        for (int i = 0; i < this.items.size(); i++) {
            d_2Var.H(4, this.items.get(i));
        }
    }

    /**
     * Mutable staging area: bits 1, 2 and 4 track presence as in the message, and bit 8 marks that
     * items is a private ArrayList this builder may change in place.
     */
    public static final class ItemBatchBuilder extends g.b.f.a.b.f_2.b {
        public int bits;
        public g.b.f.a.b.b payload;
        public int kind;
        public boolean flag;
        public List<Sample3> items;

        public ItemBatchBuilder() {
            // Starts from the same payload value and empty list the default instance holds.
            this.payload = g.b.f.a.b.b.c;
            this.items = Collections.emptyList();
        }

        public static ItemBatchBuilder create() {
            return new ItemBatchBuilder();
        }

        /**
         * Delegates to buildMessage, so it also freezes the items list.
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
         * Copies each present scalar and sets its bit, leaving this builder's values for absent
         * ones; items are appended. Example: builder items [a] and argument items [b, c] give [a,
         * b, c] after a private copy, while an empty builder list adopts the argument's list and
         * clears bit 8, so the next change copies first.
         */
        public final ItemBatch.ItemBatchBuilder mergeFromMessage(ItemBatch itemBatch) {
            // Identity test only: another empty batch passes through but changes nothing, having
            // no bits and no items.
            if (itemBatch == ItemBatch.getDefaultInstance()) {
                return this;
            }
            if (itemBatch.hasPayload()) {
                g.b.f.a.b.b payload = itemBatch.getPayload();
                // Throws NullPointerException if a batch reports payload present while holding
                // null.
                Objects.requireNonNull(payload);
                this.bits |= 1;
                this.payload = payload;
            }
            if (itemBatch.hasKind()) {
                int kind = itemBatch.getKind();
                this.bits |= 2;
                this.kind = kind;
            }
            if (itemBatch.hasFlag()) {
                boolean flag = itemBatch.getFlag();
                this.bits |= 4;
                this.flag = flag;
            }
            if (!ItemBatch.getItems(itemBatch).isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = ItemBatch.getItems(itemBatch);
                    this.bits &= -9;
                } else {
                    ensureItemsMutable();
                    this.items.addAll(ItemBatch.getItems(itemBatch));
                }
            }
            return this;
        }

        /**
         * Reads tags until tag 0: 10 sets payload with bit 1, 16 kind with bit 2, 24 flag with bit
         * 4, and 34 appends one Sample3. Other tags go to i(...), and a false result ends parsing.
         * A repeated scalar tag keeps its last value; items accumulate.
         */
        public final ItemBatch.ItemBatchBuilder parseFields(g.b.f.a.b.c_2 c_2Var, g.b.f.a.b.e_2 e_2Var) throws IOException {
            while (true) {
                int r = c_2Var.r();
                if (r != 0) {
                    if (r != 10) {
                        if (r != 16) {
                            if (r != 24) {
                                if (r != 34) {
                                    if (!i(c_2Var, e_2Var, r)) {
                                        return this;
                                    }
                                } else {
                                    Sample3.SampleBuilder create = Sample3.newBuilder();
                                    c_2Var.k(create, e_2Var);
                                    Sample3 buildPartial = create.buildPartial();
                                    // Copies the list on the first appended item only; bit 8 stays
                                    // set afterwards.
                                    ensureItemsMutable();
                                    this.items.add(buildPartial);
                                }
                            } else {
                                this.bits |= 4;
                                this.flag = c_2Var.g();
                            }
                        } else {
                            this.bits |= 2;
                            this.kind = c_2Var.s();
                        }
                    } else {
                        this.bits |= 1;
                        this.payload = c_2Var.h();
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Keeps bits 1, 2 and 4 for the message and never 8. Example: builder bits 13 (payload,
         * flag, private list) give message bits 5. Scalars are copied even when absent; only the
         * bits mark presence.
         */
        public final ItemBatch buildMessage() {
            ItemBatch itemBatch = new ItemBatch(this, (byte) 0);
            int i = this.bits;
            int i2 = 0;
            if ((i & 1) == 1) {
                i2 = 1;
            }
            ItemBatch.setPayload(itemBatch, this.payload);
            int i3 = i & 2;
            if (i3 == 2) {
                i2 |= 2;
            }
            ItemBatch.setKind(itemBatch, this.kind);
            int i4 = i & 4;
            if (i4 == 4) {
                i2 |= 4;
            }
            ItemBatch.setFlag(itemBatch, this.flag);
            int i5 = this.bits;
            // Freezing the private list and clearing bit 8 lets message and builder share it: the
            // builder's next change makes a fresh copy, so the built message never sees it.
            if ((i5 & 8) == 8) {
                this.items = Collections.unmodifiableList(this.items);
                this.bits &= -9;
            }
            ItemBatch.setItems(itemBatch, this.items);
            ItemBatch.setBits(itemBatch, i2);
            return itemBatch;
        }

        public final Object clone() throws CloneNotSupportedException {
            return copyBuilder();
        }

        /**
         * Goes through a built message, which freezes this builder's list; the new builder adopts
         * that same list when it is nonempty, until either side changes it.
         */
        public final ItemBatch.ItemBatchBuilder copyBuilder() {
            ItemBatchBuilder create = create();
            create.mergeFromMessage(buildMessage());
            return create;
        }

        /**
         * Copy-on-write guard: only when bit 8 is clear is items replaced by a new ArrayList of
         * its contents and bit 8 set.
         */
        public final void ensureItemsMutable() {
            int i = this.bits;
            if ((i & 8) != 8) {
                this.items = new ArrayList(this.items);
                this.bits = i | 8;
            }
        }
    }
}

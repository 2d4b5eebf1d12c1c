/*
 * Holds a message with an optional data field, a list of PageEntry items, a list of long ids and a
 * list of TimedCountMessage entries, all assembled through the nested Builder. The Builder fills
 * its fields either from another PageIndex in mergeFrom or from a tag loop in mergeFromStream, and
 * copies each list into an ArrayList on its first write. buildPartial then hands those lists to
 * the new message as unmodifiable views. The message caches its encoded size in memoizedSize, and
 * writeTo fills that cache before it emits fields 1 to 4 in number order.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageIndex extends g.b.f.a.b.f_2 {
    /**
     * Shared empty instance whose fields are filled by the static block below. Builder.mergeFrom
     * returns at once when handed this exact object, so merging it never changes a builder.
     */
    public static final PageIndex DEFAULT_INSTANCE = new PageIndex();
    /**
     * Only bit 1 is used on the message: buildPartial sets it when data was present in the
     * builder. The list fields carry no presence bit here.
     */
    private int bitField;
    private g.b.f.a.b.b data;
    private List<PageEntry> items;
    private List<Long> ids;
    private List<TimedCountMessage> entries;
    /**
     * Both memo fields start at -1, meaning not yet computed; isInitialized and getSerializedSize
     * replace the value on their first call.
     */
    private int memoizedIsInitialized;
    private int memoizedSize;

    static {
        DEFAULT_INSTANCE.data = g.b.f.a.b.b.c;
        DEFAULT_INSTANCE.items = Collections.emptyList();
        DEFAULT_INSTANCE.ids = Collections.emptyList();
        DEFAULT_INSTANCE.entries = Collections.emptyList();
    }

    public PageIndex() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public PageIndex(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public PageIndex(Builder builder, byte unused) {
        this(builder);
    }

    /**
     * The static setters assign private fields from outside the instance. Builder.buildPartial
     * constructs an empty message first and then fills each field through them.
     */
    public static int setBitField(PageIndex pageIndex, int i) {
        pageIndex.bitField = i;
        return i;
    }

    public static PageIndex getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static g.b.f.a.b.b setData(PageIndex pageIndex, g.b.f.a.b.b bVar) {
        pageIndex.data = bVar;
        return bVar;
    }

    public static List getItems(PageIndex pageIndex) {
        return pageIndex.items;
    }

    public static List setItems(PageIndex pageIndex, List list) {
        pageIndex.items = list;
        return list;
    }

    public static List getIds(PageIndex pageIndex) {
        return pageIndex.ids;
    }

    public static List setIds(PageIndex pageIndex, List list) {
        pageIndex.ids = list;
        return list;
    }

    public static List getEntries(PageIndex pageIndex) {
        return pageIndex.entries;
    }

    public static List setEntries(PageIndex pageIndex, List list) {
        pageIndex.entries = list;
        return list;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * True only when the builder had bit 1 set at buildPartial time, which happens when data came
     * from mergeFrom or from a field-1 tag in mergeFromStream.
     */
    public final boolean hasData() {
        return (this.bitField & 1) == 1;
    }

    public final g.b.f.a.b.b getData() {
        return this.data;
    }

    public final List<PageEntry> getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final List<Long> getIdsList() {
        return this.ids;
    }

    public final List<TimedCountMessage> getEntriesList() {
        return this.entries;
    }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached size when an earlier call stored one; -1 marks an empty cache.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // data is counted only when bit 1 is set, matching writeTo, which skips field 1 otherwise.
        if ((this.bitField & 1) == 1) {
            i2 = 0 + g.b.f.a.b.d_2.d(1, this.data);
        }
        // Each item is sized as a nested field under number 2, and each entry under number 4
        // further down, mirroring the writes in writeTo.
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            i2 += g.b.f.a.b.d_2.j(2, this.items.get(i3));
        }
        int i4 = 0;
        // i4 sums only the value part of each id. The tag for field 3 with wire type 0 is (3<<3)|0
        // = 24, which fits in one byte. Three ids therefore add exactly 3 tag bytes on top of i4.
        for (int i5 = 0; i5 < this.ids.size(); i5++) {
            i4 += g.b.f.a.b.d_2.s(this.ids.get(i5).longValue());
        }
        // one tag byte per id
        int size = (this.ids.size() * 1) + i2 + i4;
        for (int i6 = 0; i6 < this.entries.size(); i6++) {
            size += g.b.f.a.b.d_2.j(4, this.entries.get(i6));
        }
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i != -1) {
            return i == 1;
        }
        // No field here is required, so the first call stores 1 and every later call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() {
        return Builder.create();
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        // Merging this message into an empty builder shares its lists rather than copying them;
        // the builder copies a list only when it is later written.
        Builder create = Builder.create();
        create.mergeFrom(this);
        return create;
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        // Called only to fill memoizedSize before any field is written; the returned value is
        // discarded.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.B(1, this.data);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.H(2, this.items.get(i));
        }
        for (int i2 = 0; i2 < this.ids.size(); i2++) {
            // Each id is written with its own field-3 tag rather than as one packed block, which
            // is what the one-byte-per-id count in getSerializedSize assumes.
            output.S(3, this.ids.get(i2).longValue());
        }
        for (int i3 = 0; i3 < this.entries.size(); i3++) {
            output.H(4, this.entries.get(i3));
        }
    }

    public static final class Builder extends g.b.f.a.b.f_2.b {
        /**
         * Bit 1 records that data was set. Bits 2, 4 and 8 record that items, ids and entries are
         * ArrayLists this builder owns and may change in place.
         */
        public int bitField;
        public g.b.f.a.b.b data = g.b.f.a.b.b.c;
        public List<PageEntry> items = Collections.emptyList();
        public List<Long> ids = Collections.emptyList();
        public List<TimedCountMessage> entries = Collections.emptyList();

        public static Builder create() {
            return new Builder();
        }

        /**
         * Copies the list on the first write, so the shared empty list, or a list adopted from a
         * message, is never changed in place. Later calls find bit 8 set and do nothing.
         */
        public final void ensureEntriesIsMutable() {
            if ((this.bitField & 8) != 8) {
                this.entries = new ArrayList<>(this.entries);
                this.bitField |= 8;
            }
        }

        public final void ensureIdsIsMutable() {
            if ((this.bitField & 4) != 4) {
                this.ids = new ArrayList<>(this.ids);
                this.bitField |= 4;
            }
        }

        public final void ensureItemsIsMutable() {
            if ((this.bitField & 2) != 2) {
                this.items = new ArrayList<>(this.items);
                this.bitField |= 2;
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

        public final Builder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            while (true) {
                // The cases follow protobuf tag encoding, (field<<3)|wireType: 10 is field 1
                // length-delimited (data), 18 is field 2 (item), 24 is field 3 varint (one id), 26
                // is field 3 length-delimited (packed ids), and 34 is field 4 (entry).
                int r = input.r();
                // A value of 0 ends the loop and returns the builder with whatever it has read so
                // far.
                if (r == 0) {
                    return this;
                }
                if (r != 10) {
                    if (r != 18) {
                        if (r == 24) {
                            ensureIdsIsMutable();
                            this.ids.add(Long.valueOf(input.t()));
                        } else if (r == 26) {
                            // packed ids
                            int limit = input.f(input.p());
                            // ensureIdsIsMutable sits inside the loop, so an empty packed block
                            // adds nothing and leaves the ids list unowned.
                            while (input.b() > 0) {
                                long t = input.t();
                                ensureIdsIsMutable();
                                this.ids.add(Long.valueOf(t));
                            }
                            input.e(limit);
                        } else if (r != 34) {
                            // Any other value is passed to i; a false result stops parsing and
                            // returns the builder as it stands.
                            if (!i(input, extensionRegistry, r)) {
                                return this;
                            }
                        } else {
                            TimedCountMessage.TimedCountMessageBuilder entryBuilder = TimedCountMessage.newBuilder();
                            input.k(entryBuilder, extensionRegistry);
                            TimedCountMessage entry = entryBuilder.buildMessage();
                            ensureEntriesIsMutable();
                            this.entries.add(entry);
                        }
                    } else {
                        // Items are finished with build(), while entries above are finished with
                        // buildMessage().
                        PageEntry.Builder itemBuilder = PageEntry.newBuilder();
                        input.k(itemBuilder, extensionRegistry);
                        PageEntry item = itemBuilder.build();
                        ensureItemsIsMutable();
                        this.items.add(item);
                    }
                } else {
                    // A repeated field 1 keeps only the last value read, since each occurrence
                    // overwrites data.
                    this.bitField |= 1;
                    this.data = input.h();
                }
            }
        }

        public final PageIndex buildPartial() {
            PageIndex pageIndex = new PageIndex(this, (byte) 0);
            // Only the data bit moves to the message. The ownership bits 2, 4 and 8 describe the
            // builder's lists and do not apply to the built message.
            int presentFields = (this.bitField & 1) == 1 ? 1 : 0;
            PageIndex.setData(pageIndex, this.data);
            if ((this.bitField & 2) == 2) {
                // After this step the message and the builder share one list. Clearing bit 2 (-3
                // is ~2) makes the next ensureItemsIsMutable copy it, so later builder edits never
                // reach the built message.
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -3;
            }
            PageIndex.setItems(pageIndex, this.items);
            if ((this.bitField & 4) == 4) {
                this.ids = Collections.unmodifiableList(this.ids);
                this.bitField &= -5;
            }
            PageIndex.setIds(pageIndex, this.ids);
            if ((this.bitField & 8) == 8) {
                this.entries = Collections.unmodifiableList(this.entries);
                this.bitField &= -9;
            }
            PageIndex.setEntries(pageIndex, this.entries);
            PageIndex.setBitField(pageIndex, presentFields);
            return pageIndex;
        }

        public final Builder copy() {
            Builder create = create();
            // Goes through buildPartial, which also freezes this builder's lists, so both builders
            // end up sharing unmodifiable lists until either one writes.
            create.mergeFrom(buildPartial());
            return create;
        }

        public final Builder mergeFrom(PageIndex pageIndex) {
            if (pageIndex == PageIndex.getDefaultInstance()) {
                return this;
            }
            if (pageIndex.hasData()) {
                g.b.f.a.b.b data2 = pageIndex.getData();
                if (data2 != null) {
                    this.bitField |= 1;
                    this.data = data2;
                } else {
                    throw null;
                }
            }
            if (!PageIndex.getItems(pageIndex).isEmpty()) {
                // An empty builder list adopts the message's list by reference and clears bit 2 so
                // that any add copies it first. Otherwise the message's items are appended.
                // Example: merging a message holding [a,b] twice gives [a,b] first, then a copy
                // extended to [a,b,a,b].
                if (this.items.isEmpty()) {
                    this.items = PageIndex.getItems(pageIndex);
                    this.bitField &= -3;
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(PageIndex.getItems(pageIndex));
                }
            }
            if (!PageIndex.getIds(pageIndex).isEmpty()) {
                if (this.ids.isEmpty()) {
                    this.ids = PageIndex.getIds(pageIndex);
                    this.bitField &= -5;
                } else {
                    ensureIdsIsMutable();
                    this.ids.addAll(PageIndex.getIds(pageIndex));
                }
            }
            if (!PageIndex.getEntries(pageIndex).isEmpty()) {
                if (this.entries.isEmpty()) {
                    this.entries = PageIndex.getEntries(pageIndex);
                    this.bitField &= -9;
                } else {
                    ensureEntriesIsMutable();
                    this.entries.addAll(PageIndex.getEntries(pageIndex));
                }
            }
            return this;
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }
    }
}

/*
 * Holds an optional kind value and two repeated lists of Counters messages, and moves them between
 * a builder, a built message and a tagged stream. Builder collects values through mergeFrom of
 * another message or through mergeFromStream reading tags, and build copies them into a new
 * message through the static setters. getSerializedSize caches its sum in memoizedSize, and
 * writeTo fills that cache before writing fields 1, 2 and 3 in order. Bit 1 of presenceBits marks
 * kind as set. In the builder, bits 2 and 4 instead record that items or extras is a private
 * ArrayList that may be changed in place.
 */
package app.proto.messages;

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

public final class ContainerMessage extends f_2 {
    /**
     * Shared empty message: the static block gives it the default kind and empty lists, and
     * mergeFrom skips it by identity.
     */
    public static final ContainerMessage defaultInstance = new ContainerMessage();
    private int presenceBits;
    private g.b.f.a.b.b kind;
    private List<Counters> items;
    private List<Counters> extras;
    private int memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet; getSerializedSize stores the sum here and
     * returns it on later calls without reading the fields again.
     */
    private int memoizedSize = -1;
    static {
        defaultInstance.kind = g.b.f.a.b.b.c;
        defaultInstance.items = Collections.emptyList();
        defaultInstance.extras = Collections.emptyList();
    }
    public ContainerMessage() {
    }
    public ContainerMessage(Builder builder) {
        super(builder);
    }
    public ContainerMessage(Builder builder, byte b) {
        this(builder);
    }
    /**
     * Builder.build uses static setters like this one to write the private fields of a new
     * message, and each returns the value it stored.
     */
    public static int setPresenceBits(ContainerMessage containerMessage, int i) {
        containerMessage.presenceBits = i;
        return i;
    }
    public static ContainerMessage getDefaultInstance() {
        return defaultInstance;
    }
    public static g.b.f.a.b.b setKind(ContainerMessage containerMessage, g.b.f.a.b.b enumerable) {
        containerMessage.kind = enumerable;
        return enumerable;
    }
    public static List getItems(ContainerMessage containerMessage) {
        return containerMessage.items;
    }
    public static List setItems(ContainerMessage containerMessage, List list) {
        containerMessage.items = list;
        return list;
    }
    public static List getExtras(ContainerMessage containerMessage) {
        return containerMessage.extras;
    }
    public static List setExtras(ContainerMessage containerMessage, List list) {
        containerMessage.extras = list;
        return list;
    }
    public static ContainerMessage.Builder newBuilder() {
        return Builder.create();
    }
    public final boolean hasKind() {
        // Only bit 1 counts on a built message, since build passes just 0 or 1 to setPresenceBits.
        return (this.presenceBits & 1) == 1;
    }
    public final g.b.f.a.b.b getKind() {
        return this.kind;
    }
    public final List<Counters> getItemsList() {
        return this.items;
    }
    public final List<Counters> getExtrasList() {
        return this.extras;
    }
    @Override
    public final i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }
    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // kind adds to the size only when bit 1 is set, while each element of items and extras
        // adds one d_2.j term under field number 2 or 3; with kind unset and two items, the result
        // is the sum of the two item terms.
        int i2 = this.presenceBits & 1;
        int i3 = 0;
        if (i2 == 1) {
            i3 = 0 + d_2.d(1, this.kind);
        }
        for (int i4 = 0; i4 < this.items.size(); i4++) {
            i3 += d_2.j(2, this.items.get(i4));
        }
        for (int i5 = 0; i5 < this.extras.size(); i5++) {
            i3 += d_2.j(3, this.extras.get(i5));
        }
        this.memoizedSize = i3;
        return i3;
    }
    @Override
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i != -1) {
            return i == 1;
        }
        // No field is checked, so the answer is always true and is cached as 1.
        this.memoizedIsInitialized = 1;
        return true;
    }
    @Override
    public final i_2.a newBuilderForType() {
        return Builder.create();
    }
    @Override
    public final i_2.a toBuilder() {
        Builder newBuilder = Builder.create();
        // mergeFrom copies kind only if its bit is set and adopts this message's lists by
        // reference, so the builder copies a list before its first change to it.
        newBuilder.mergeFrom(this);
        return newBuilder;
    }
    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    @Override
    public final void writeTo(d_2 codedOutputStreamMicro) throws IOException {
        // Called to fill memoizedSize before any field is written; the returned value is not used
        // here.
        getSerializedSize();
        // Fields are written in number order 1, 2, 3, the same order in which getSerializedSize
        // sums them.
        if ((this.presenceBits & 1) == 1) {
            codedOutputStreamMicro.B(1, this.kind);
        }
        for (int i = 0; i < this.items.size(); i++) {
            codedOutputStreamMicro.H(2, this.items.get(i));
        }
        for (int i2 = 0; i2 < this.extras.size(); i2++) {
            codedOutputStreamMicro.H(3, this.extras.get(i2));
        }
    }
    public static final class Builder extends f_2.b {
        /**
         * Bit 1 marks kind as set; bits 2 and 4 mean items or extras is an ArrayList owned by this
         * builder that can be changed in place.
         */
        public int presenceBits;
        public g.b.f.a.b.b kind = g.b.f.a.b.b.c;
        public List<Counters> items = Collections.emptyList();
        public List<Counters> extras = Collections.emptyList();
        public static Builder create() {
            return new Builder();
        }
        @Override
        public final i_2 N() {
            // N builds through build, which here does not consult isInitialized.
            return build();
        }
        @Override
        public final i_2.a a(c_2 codedInputStreamMicro, e_2 extensionRegistry) throws IOException {
            mergeFromStream(codedInputStreamMicro, extensionRegistry);
            return this;
        }
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }
        @Override
        public final g.b.f.a.b.a.a_2 d(c_2 codedInputStreamMicro, e_2 extensionRegistry) throws IOException {
            mergeFromStream(codedInputStreamMicro, extensionRegistry);
            return this;
        }
        public final Builder mergeFrom(ContainerMessage containerMessage) {
            // Merging the shared default instance adds nothing, so the method returns at once.
            if (containerMessage == ContainerMessage
            .getDefaultInstance()) {
                return this;
            }
            if (containerMessage.hasKind()) {
                g.b.f.a.b.b kind = containerMessage.getKind();
                // A set kind must not be null: requireNonNull throws NullPointerException before
                // the builder is changed.
                Objects.requireNonNull(kind);
                this.presenceBits |= 1;
                this.kind = kind;
            }
            if (!ContainerMessage.getItems(containerMessage).isEmpty()) {
                // An empty builder list takes the message's list object and clears bit 2, so a
                // later add copies it first through ensureItemsIsMutable instead of changing the
                // message's list. A non-empty list is made mutable and extended, so 2 local items
                // plus 3 merged ones give 5.
                if (this.items.isEmpty()) {
                    this.items = ContainerMessage.getItems(containerMessage);
                    this.presenceBits &= -3;
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(ContainerMessage.getItems(containerMessage));
                }
            }
            if (!ContainerMessage.getExtras(containerMessage).isEmpty()) {
                if (this.extras.isEmpty()) {
                    this.extras = ContainerMessage.getExtras(containerMessage);
                    this.presenceBits &= -5;
                } else {
                    ensureExtrasIsMutable();
                    this.extras.addAll(ContainerMessage.getExtras(containerMessage));
                }
            }
            return this;
        }
        public final Builder mergeFromStream(c_2 codedInputStreamMicro, e_2 extensionRegistry) throws IOException {
            while (true) {
                // r() returns the next tag, and 0 ends the loop. Tags follow the protobuf layout
                // of field number shifted left three bits OR'd with wire type, so 10, 18 and 26
                // are fields 1, 2 and 3 with wire type 2 (for example, 18 = 2 << 3 | 2).
                int r = codedInputStreamMicro.r();
                if (r != 0) {
                    if (r != 10) {
                        if (r != 18) {
                            if (r != 26) {
                                // Any other tag goes to the inherited i, and parsing stops when it
                                // returns false, keeping what was read so far.
                                if (!i(codedInputStreamMicro, extensionRegistry, r)) {
                                    break;
                                }
                            } else {
                                // Each field-3 entry is read into its own Counters builder by
                                // c_2.k, then buildPartial produces the Counters that is appended
                                // to extras.
                                Counters.Builder newBuilder = Counters.createBuilder();
                                codedInputStreamMicro.k(newBuilder, extensionRegistry);
                                Counters buildPartial = newBuilder.buildPartial();
                                ensureExtrasIsMutable();
                                this.extras.add(buildPartial);
                            }
                        } else {
                            Counters.Builder newBuilder2 = Counters.createBuilder();
                            codedInputStreamMicro.k(newBuilder2, extensionRegistry);
                            Counters buildPartial2 = newBuilder2.buildPartial();
                            ensureItemsIsMutable();
                            this.items.add(buildPartial2);
                        }
                    } else {
                        // A repeated field 1 overwrites kind, so the last one read wins.
                        this.presenceBits |= 1;
                        this.kind = codedInputStreamMicro.h();
                    }
                } else {
                    return this;
                }
            }
            return this;
        }
        public final ContainerMessage build() {
            ContainerMessage containerMessage = new ContainerMessage(this, (byte) 0);
            // Only bit 1 passes to the message, so a result with kind unset reports hasKind false
            // even though kind still holds the builder's default.
            int i = (this.presenceBits & 1) != 1 ? 0 : 1;
            ContainerMessage.setKind(containerMessage, this.kind);
            // Wrapping the builder's ArrayList and clearing bit 2 hands the message a read-only
            // view. The builder's next change copies into a new ArrayList, so the built message
            // does not see it.
            if ((this.presenceBits & 2) == 2) {
                this.items = Collections.unmodifiableList(this.items);
                this.presenceBits &= -3;
            }
            ContainerMessage.setItems(containerMessage, this.items);
            if ((this.presenceBits & 4) == 4) {
                this.extras = Collections.unmodifiableList(this.extras);
                this.presenceBits &= -5;
            }
            ContainerMessage.setExtras(containerMessage, this.extras);
            ContainerMessage.setPresenceBits(containerMessage, i);
            return containerMessage;
        }
        public final Builder copy() {
            Builder create = create();
            // This builds a message from this builder, which also clears bits 2 and 4 here, and
            // merges it into a fresh builder; neither builder then holds a list the other can
            // change in place.
            create.mergeFrom(build());
            return create;
        }
        public final void ensureItemsIsMutable() {
            // Copies the current list (the shared empty list, a merged message's list or a
            // read-only view) into a new ArrayList once, then sets bit 2 so later calls leave it
            // alone.
            if ((this.presenceBits & 2) != 2) {
                this.items = new ArrayList(this.items);
                this.presenceBits |= 2;
            }
        }
        public final void ensureExtrasIsMutable() {
            if ((this.presenceBits & 4) != 4) {
                this.extras = new ArrayList(this.extras);
                this.presenceBits |= 4;
            }
        }
    }
}

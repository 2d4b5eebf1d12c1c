/*
 * Immutable message holding one repeated int field (field 1), plus a Builder that collects values
 * by merging messages or by reading a tagged stream. The Builder shares its list with the messages
 * it builds or merges from. Bit 0x1 of its bitField0 marks when the list is the builder's own
 * ArrayList, and the builder copies the list before any add while the bit is clear. buildPartial
 * wraps the owned list as unmodifiable and hands that same reference to the result.
 * getSerializedSize caches its answer, and writeTo calls it before passing each element on with
 * field number 1.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntListMessage extends g.b.f.a.b.f_2{
    /**
     * Shared empty instance; mergeFrom compares against it by identity to skip all work.
     */
    public static final IntListMessage defaultInstance;

    static {
        IntListMessage instance = new IntListMessage();
        defaultInstance = instance;
        // Must be set here because the no-arg constructor leaves values null, and getValuesCount
        // or getSerializedSize would otherwise throw NullPointerException on the default instance.
        instance.values = Collections.emptyList();  // Initialize values.
    }

    /**
     * Assigned only in the static block and in Builder.buildPartial; no method of this class
     * modifies the list afterwards.
     */
    private List<Integer> values;

    /**
     * -1 means not yet computed; isInitialized only ever stores 1.
     */
    private int memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; the cache stays valid because nothing here changes values after
     * the message is built.
     */
    private int memoizedSerializedSize = -1;

    public IntListMessage() {
    }

    public IntListMessage(Builder builder) {
        super(builder);
    }

    /**
     * The byte argument is ignored; it only selects this overload, which buildPartial calls.
     */
    public IntListMessage(Builder builder, byte unused) {
        this(builder);
    }

    public static IntListMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public final g.b.f.a.b.i_2.a newBuilderForType() { return Builder.create(); }
    public static Builder newBuilderFrom(IntListMessage prototype) {
        return Builder.create().mergeFrom(prototype);
    }
    @Override
    public final g.b.f.a.b.i_2.a toBuilder() { return Builder.create().mergeFrom(this); }

    @Override
    public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty, and unboxes the stored Integer.
     */
    public final int getFirstValue() {
        return this.values.get(0);
    }

    @Override
    public final boolean isInitialized() {

        // There are no required fields to test, so every call caches 1 and returns true.
        int isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 output)
            throws IOException {
        // Called only to fill memoizedSerializedSize before anything is written; the returned size
        // is discarded.
        getSerializedSize();

        // Each element is passed to output.D with field number 1, in list order.
        for (int i = 0; i < values.size(); i++) {
            output.D(1, values.get(i));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        int dataSize = 0;
        // Each element adds what d_2.g returns for it, and the tag term below adds one per
        // element, so three elements add 3 on top of the summed g results.
        for (int i = 0; i < values.size(); i++) {
            dataSize += g.b.f.a.b.d_2
                    .g(values.get(i));
        }
        size += dataSize;
        // One tag byte per element.
        size += 1 * values.size();

        // Later calls, including the one at the start of writeTo, return this without rescanning
        // the list.
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            g.b.f.a.b.f_2.b {
        /**
         * Starts as the shared immutable empty list with bit 0x1 clear, so the first add copies it
         * into an ArrayList.
         */
        public List<Integer> values = Collections.emptyList();

        public static Builder create() {
            return new Builder();
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }

        @Override
        public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        public final Builder copy() {
            // Builds a message from the current state and merges it into a fresh builder, so both
            // builders then share one unmodifiable list until either copies on write.
            return create().mergeFrom(buildPartial());
        }

        public final IntListMessage buildPartial() {
            IntListMessage result = new IntListMessage(this, (byte) 0);

            // An owned list is wrapped unmodifiable and ownership is dropped, so the next add here
            // copies first. Example: parsing adds 5 (bit set, list [5]); buildPartial wraps it; a
            // later add of 6 copies to a new list and the built message stays [5].
            if ((bitField0 & 0x00000001) == 0x00000001) {
                values = Collections.unmodifiableList(values);
                bitField0 = (bitField0 & ~0x00000001);
            }
            result.values = values;
            return result;
        }

        public final Builder mergeFrom(IntListMessage other) {
            // Identity check only; an equal but distinct empty message falls through and changes
            // nothing because its list is empty.
            if (other == IntListMessage.getDefaultInstance()) return this;
            if (!other.values.isEmpty()) {
                // An empty local list takes the other message's list by reference; clearing bit
                // 0x1 makes ensureValuesIsMutable copy it before any add, so the other message's
                // list is left as it was.
                if (values.isEmpty()) {
                    values = other.values;
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    // Both sides non-empty: take ownership if needed, then append the other's
                    // elements after the existing ones.
                    ensureValuesIsMutable();
                    values.addAll(other.values);
                }

            }
            return this;
        }

        public final Builder mergeFrom(
                g.b.f.a.b.c_2 input,
                g.b.f.a.b.e_2 extensionRegistry)
                throws IOException {

            // Reads one tag per pass until a zero tag, or until the inherited i returns false for
            // a tag not handled below.
            while (true) {
                int tag = input.r();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!i(input, extensionRegistry, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0 (tag = field << 3 | wire type): one value
                    // per tag.
                    case 8: {
                        ensureValuesIsMutable();
                        values.add(input.i());
                        break;
                    }
                    case 10: {
                        // Packed form of field 1.
                        int length = input.p();
                        // The value returned by f is handed back to e after the loop, so the two
                        // calls must stay paired around the loop body.
                        int limit = input.f(length);
                        while(input.b() > 0) {
                            int value = input.i();
                            // Called inside the loop, so an empty packed run leaves a shared list
                            // uncopied.
                            ensureValuesIsMutable();
                            values.add(value);
                        }
                        input.e(limit);
                        break;
                    }
                }
            }
        }

        // Inner helper methods
        public final void ensureValuesIsMutable() {
            // Copies at most once per ownership period: the bit stays set until buildPartial or
            // mergeFrom clears it.
            if ((bitField0 & 0x00000001) != 0x00000001) {
                values = new ArrayList<Integer>(values);
                bitField0 |= 0x00000001;
            }
        }

        /**
         * Only bit 0x1 is used, marking values as this builder's own ArrayList.
         */
        public int bitField0;
    }
}

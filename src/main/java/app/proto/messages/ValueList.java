/*
 * Holds an optional long under field number 1 and a repeated long list under field number 2, both
 * built through the nested Builder. The builder accepts field 2 both as single varints and as a
 * packed block, copies its list into an ArrayList on the first write, and hands the list to the
 * message through buildPartial as an unmodifiable view. The encoded size is cached in memoizedSize
 * and filled again by writeTo before writing. In writeTo each list value goes out under its own
 * tag.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ValueList extends g.b.f.a.b.f_2 {
    public static final ValueList DEFAULT_INSTANCE = new ValueList();
    /**
     * Only bit 1 is used here, for the presence of value. The list carries no presence bit.
     */
    private int bitField;
    private long value;
    /**
     * Empty on the default instance; on a built message this is the builder's list, wrapped
     * unmodifiable whenever the builder owned it.
     */
    private List<Long> values;
    private int memoizedIsInitialized;
    private int memoizedSize;

    static {
        DEFAULT_INSTANCE.value = 0L;
        DEFAULT_INSTANCE.values = Collections.emptyList();
    }

    public ValueList() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public ValueList(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public ValueList(Builder builder, byte unused) {
        this(builder);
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
     * Starts a builder seeded with this message's value and values, sharing the list until the
     * builder writes to it.
     */
    public static Builder newBuilderFrom(ValueList valueList) {
        Builder newBuilder = Builder.newBuilder();
        newBuilder.mergeFrom(valueList);
        return newBuilder;
    }

    public static ValueList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static List getValues(ValueList valueList) {
        return valueList.values;
    }

    public static List setValues(ValueList valueList, List list) {
        valueList.values = list;
        return list;
    }

    public static int setBitField(ValueList valueList, int i) {
        valueList.bitField = i;
        return i;
    }

    public static long setValue(ValueList valueList, long j) {
        valueList.value = j;
        return j;
    }

    public static Builder newBuilder() {
        return Builder.newBuilder();
    }

    public final boolean hasValue() {
        return (this.bitField & 1) == 1;
    }

    public final long getValue() {
        return this.value;
    }

    public static final class Builder extends g.b.f.a.b.f_2.b {
        public int bitField;
        public long value;
        public List<Long> values = Collections.emptyList();

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Bit 2 marks a list this builder owns. Without it, the list is copied before the first
         * add, so a shared or adopted list is never changed in place.
         */
        public final void ensureValuesIsMutable() {
            if ((this.bitField & 2) != 2) {
                this.values = new ArrayList<>(this.values);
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

        /**
         * Sets bit 1 with the value, so an explicit 0 counts as present.
         */
        public final Builder setValue(long j) {
            this.bitField |= 1;
            this.value = j;
            return this;
        }

        public final Builder mergeFrom(ValueList valueList) {
            if (valueList == ValueList.getDefaultInstance()) {
                return this;
            }
            if (valueList.hasValue()) {
                setValue(valueList.getValue());
            }
            // An empty builder list takes the message's list by reference and clears bit 2 (-3 is
            // ~2); otherwise the message's values are appended after a copy. Example: builder [1]
            // merged with message [2,3] gives [1,2,3].
            if (!ValueList.getValues(valueList).isEmpty()) {
                if (this.values.isEmpty()) {
                    this.values = ValueList.getValues(valueList);
                    this.bitField &= -3;
                } else {
                    ensureValuesIsMutable();
                    this.values.addAll(ValueList.getValues(valueList));
                }
            }
            return this;
        }

        public final Builder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensionRegistry) throws IOException {
            while (true) {
                // The cases follow (field<<3)|wireType: 8 is field 1 varint (value), 16 is field 2
                // varint (one list entry), and 18 is field 2 length-delimited (packed entries). 0
                // ends the loop, and other values go to i.
                int r = input.r();
                if (r == 0) {
                    return this;
                }
                if (r != 8) {
                    if (r == 16) {
                        ensureValuesIsMutable();
                        this.values.add(Long.valueOf(input.t()));
                    } else if (r != 18) {
                        if (!i(input, extensionRegistry, r)) {
                            return this;
                        }
                    } else {
                        // packed values
                        int limit = input.f(input.p());
                        // The copy-on-write check runs only once a value is actually read, so an
                        // empty packed block leaves the list untouched.
                        while (input.b() > 0) {
                            long t = input.t();
                            ensureValuesIsMutable();
                            this.values.add(Long.valueOf(t));
                        }
                        input.e(limit);
                    }
                } else {
                    this.bitField |= 1;
                    this.value = input.t();
                }
            }
        }

        /**
         * Takes ownership of the list first, so passing the list to a_2.b cannot change a list
         * shared with a built message.
         */
        public final Builder addAllValues(Iterable<? extends Long> iterable) {
            ensureValuesIsMutable();
            g.b.f.a.b.a.a_2.b(iterable, this.values);
            return this;
        }

        /**
         * Returns the partial message unless isInitialized is false, in which case the exception
         * from a_2.h is thrown.
         */
        public final ValueList buildChecked() {
            ValueList buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw g.b.f.a.b.a.a_2.h(buildPartial);
        }

        public final ValueList buildPartial() {
            ValueList valueList = new ValueList(this, (byte) 0);
            int i = this.bitField;
            // i3 ends as 1 only when bit 1 was set, and becomes the message's bitField.
            int i3 = 1;
            if ((i & 1) != 1) {
                i3 = 0;
            }
            ValueList.setValue(valueList, this.value);
            // Freezing and clearing bit 2 leaves the new message holding an unmodifiable view,
            // while any later add on this builder works on a fresh copy.
            if ((this.bitField & 2) == 2) {
                this.values = Collections.unmodifiableList(this.values);
                this.bitField &= -3;
            }
            ValueList.setValues(valueList, this.values);
            ValueList.setBitField(valueList, i3);
            return valueList;
        }

        public final Builder copy() {
            Builder newBuilder = newBuilder();
            newBuilder.mergeFrom(buildPartial());
            return newBuilder;
        }

        @Override
        public final g.b.f.a.b.i_2 N() {
            return buildPartial();
        }
    }

    @Override
    public final g.b.f.a.b.i_2.a toBuilder() {
        Builder newBuilder = Builder.newBuilder();
        newBuilder.mergeFrom(this);
        return newBuilder;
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
        // The single value is counted only when set. Each list entry then adds its value size plus
        // one tag byte, because (2<<3)|0 = 16 fits in one byte. Example: 2 entries add 2 tag bytes
        // on top of i4.
        int i2 = (this.bitField & 1) == 1 ? g.b.f.a.b.d_2.r(1, this.value) + 0 : 0;
        int i4 = 0;
        for (int i5 = 0; i5 < this.values.size(); i5++) {
            i4 += g.b.f.a.b.d_2.s(this.values.get(i5).longValue());
        }
        // one tag byte per value
        this.memoizedSize = i2 + i4 + (this.values.size() * 1);
        return this.memoizedSize;
    }

    @Override
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i != -1) {
            return i == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
        getSerializedSize();
        // Fields go out in number order after the size is cached. Each list entry gets its own
        // field-2 tag rather than a packed block, which matches the one tag byte per entry counted
        // in getSerializedSize.
        if ((this.bitField & 1) == 1) {
            output.S(1, this.value);
        }
        for (int i = 0; i < this.values.size(); i++) {
            output.S(2, this.values.get(i).longValue());
        }
    }
}

/*
 * Holds a repeated list of 64-bit values as field 1 and moves it between an immutable message and
 * a mutable Builder. The Builder collects values through addAllValues, a merge from another
 * message, or a parse loop that accepts both single and packed entries. buildPartial then freezes
 * the Builder's list and hands it to the message, whose writeTo emits each element under field 1
 * after the encoded size has been computed and cached. The Builder's bit 0x1 records whether its
 * list is a private copy, so a list can be shared between builders and messages until one side
 * needs to add to it.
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

public final class LongListMessage3 extends f_2 {

  /**
   * Cached encoded size, where -1 means not yet computed; getSerializedSize fills it on the first
   * call and returns it on later calls.
   */
  private int memoizedSize;

  /**
   * Tri-state cache for isInitialized: -1 unknown, 1 true, 0 false. The shown code only ever
   * stores 1.
   */
  private int memoizedIsInitialized;

  public LongListMessage3(final Builder builder) {
    super(builder);
    this.memoizedSize = -1;
    this.memoizedIsInitialized = -1;
  }

  public LongListMessage3() {
    super();
    this.memoizedSize = -1;
    this.memoizedIsInitialized = -1;
  }

  /**
   * Shared empty message; Builder.mergeFrom compares against it by identity and returns at once,
   * so merging it never touches the builder's list.
   */
  public static final LongListMessage3 DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new LongListMessage3();
    DEFAULT_INSTANCE.values = Collections.emptyList();
  }

  @Override
  public final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public static LongListMessage3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @SuppressWarnings("ClassEscapesDefinedScope")
  public static LongListMessage3.Builder newBuilder() {
    return Builder.create();
  }

  @SuppressWarnings("ClassEscapesDefinedScope")
  public static LongListMessage3.Builder newBuilder(final LongListMessage3 prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  /**
   * Set from the builder's list in buildPartialRepeatedFields and read by writeTo and
   * getSerializedSize, one field-1 entry per element.
   */
  private List<Long> values;

  @Override
  public final i_2 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void writeTo(final d_2 output) throws IOException {
    // Fills memoizedSize before any element is written.
    getSerializedSize();
    for (int index = 0; index < this.values.size(); index++) {
      final long element = this.values.get(index);
      output.F(1, element);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    for (int index = 0; index < this.values.size(); index++) {
      final long element = this.values.get(index);
      size += d_2.i(element);
    }
    size += 0;
    // Each element also costs one byte for its field-1 tag, on top of the per-value size from
    // d_2.i; with three elements the loop's total gains 3.
    size += (1 * this.values.size());
    memoizedSize = size;
    return size;
  }

  @Override
  public final boolean isInitialized() {
    // Only -1 reaches the store below, and no field is checked, so the first call records 1 and
    // later calls return true from the cache.
    int isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final i_2.a newBuilderForType() {
    return newBuilder();
  }

  @Override
  public final i_2.a toBuilder() {
    return newBuilder(this);
  }

  public static final class Builder extends f_2.b {
    /**
     * Bit 0x1 set means values is an ArrayList this builder owns and may add to. A clear bit means
     * it may be the empty list or a list shared with a built message, so it must be copied before
     * any add.
     */
    public int bitField;

    public Builder() {
      super();
      this.values = Collections.emptyList();
    }

    public List<Long> values;

    public static Builder create() {
      return new Builder();
    }

    /**
     * Copies at most once per ownership period: the first add after construction, after a share in
     * mergeFrom, or after buildPartial pays for the copy, and later adds use that copy directly.
     */
    public final void ensureValuesIsMutable() {
      if (!((bitField & 0x1) == 0x1)) {
        this.values = new ArrayList<Long>(this.values);
        bitField |= 0x1;
      }
    }

    @Override
    public final i_2 N() {
      return buildPartial();
    }

    @Override
    public final i_2.a a(final c_2 input, final e_2 extensionRegistry) throws IOException {
      mergeFrom(input, extensionRegistry);
      return this;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
      return copy();
    }

    @Override
    public final a_2 d(final c_2 input, final e_2 extensionRegistry) throws IOException {
      mergeFrom(input, extensionRegistry);
      return this;
    }

    public final LongListMessage3 build() {
      final LongListMessage3 result = buildPartial();
      if (!result.isInitialized()) {
        throw a_2.h(result);
      }
      return result;
    }

    public final LongListMessage3 buildPartial() {
      final LongListMessage3 result = new LongListMessage3(this);
      buildPartialRepeatedFields(result);
      return result;
    }

    /**
     * Wraps an owned list as unmodifiable and clears bit 0x1, so the built message and this
     * builder share one read-only list. The next add on the builder copies it, which leaves the
     * message's contents unchanged. An unowned list is handed over as is.
     */
    private void buildPartialRepeatedFields(final LongListMessage3 result) {
      if (((bitField & 0x1) == 0x1)) {
        this.values = Collections.unmodifiableList(values);
        bitField &= ~0x1;
      }
      result.values = this.values;
    }

    public final Builder copy() {
      // Builds a message from this builder and merges it into a fresh one, so the two builders
      // share the frozen list until either of them adds, which copies it.
      final Builder builder = new Builder();
      builder.mergeFrom(buildPartial());
      return builder;
    }

    public final Builder mergeFrom(final LongListMessage3 other) {
      if (other == LongListMessage3.getDefaultInstance()) {
        return this;
      }
      // An empty list in other changes nothing. If this builder is empty it adopts other's list
      // without copying and drops ownership; otherwise it takes ownership and appends, so [1,2]
      // merged with [3] gives [1,2,3].
      if (!other.values.isEmpty()) {
        if (this.values.isEmpty()) {
          this.values = other.values;
          bitField &= ~0x1;
        } else {
          ensureValuesIsMutable();
          this.values.addAll(other.values);
        }
      }
      return this;
    }

    /**
     * Tags are the field number shifted left by three plus a wire type, so 8 is field 1 in single
     * form (type 0) and 10 is field 1 as a length-delimited packed block (type 2). Both forms
     * append to the same list in arrival order, so input that mixes them keeps its sequence.
     */
    public final Builder mergeFrom(
            final c_2 input,
            final e_2 extensionRegistry)
            throws IOException {
      var done = false;
      while (!done) {
        final int tag = input.r();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8:
            final long v = input.j();
            ensureValuesIsMutable();
            this.values.add(v);
            break;
          case 10:
            // packed encoding
            final int length = input.p();
            final int limit = input.f(length);
            while (input.b() > 0) {
              final long val = input.j();
              ensureValuesIsMutable();
              this.values.add(val);
            }
            input.e(limit);
            break;
          default:
            // Unknown tags go to super.i, and a false result ends the loop just as tag 0 does.
            if (!super.i(input, extensionRegistry, tag)) {
              done = true;
            }
        }
      }
      return this;
    }

    public final Builder addAllValues(final Iterable<? extends Long> values) {
      // Takes ownership before the list is passed to a_2.b, so what it receives is this builder's
      // private copy and not a shared list.
      ensureValuesIsMutable();
      a_2.b(values, this.values);
      return this;
    }
  }
}

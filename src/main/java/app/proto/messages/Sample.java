/*
 * Carries an optional 64-bit amount (field 1), an optional boolean flag (field 2) and a repeated
 * list of 64-bit values (field 3). Builder fills these from a tag stream, another Sample or its
 * setters, and buildPartial freezes them into an immutable Sample. Presence bits 1 and 2 sit at
 * the same positions in builder and message. The builder's bit 4 only says it owns a mutable copy
 * of values. values are read in either the one-tag-per-value or the packed form, and writeTo
 * always emits one tag per value.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Sample extends g.b.f.a.b.f_2 {
  public static final Sample DEFAULT_INSTANCE;
  /**
   * Bit 1 means amount is present and bit 2 means flag is present. values has no bit and is judged
   * by emptiness.
   */
  private int presenceBits;
  private long amount;
  private boolean flag;
  private List<Long> values;
  private int memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  public Sample() {
  }
  public Sample(Builder builder) {
    super(builder);
  }
  public Sample(Builder builder, byte unused) {
    this(builder);
  }
  public static boolean setFlag(Sample target, boolean value) {
    target.flag = value;
    return value;
  }
  public static long setAmount(Sample target, long value) {
    target.amount = value;
    return value;
  }
  public static int setPresenceBits(Sample target, int value) {
    target.presenceBits = value;
    return value;
  }
  public static List setValues(Sample target, List value) {
    target.values = value;
    return value;
  }
  public static List getValues(Sample instance) {
    return instance.values;
  }
  public static Sample defaultInstance() {
    return  DEFAULT_INSTANCE;
  }
  public static Builder createBuilder() {
    return Builder.newInstance();
  }
  public static Builder builderFrom(Sample prototype) {
    return Builder.newInstance().mergeFromMessage(prototype);
  }
  public final boolean hasAmount() {
    return (this.presenceBits & 1) == 1;
  }
  public final long getAmount() {
    return this.amount;
  }
  public final boolean hasFlag() {
    return (this.presenceBits & 2) == 2;
  }
  public final boolean getFlag() {
    return this.flag;
  }
  @Override
  public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
    return  DEFAULT_INSTANCE;
  }
  @Override
  public final int getSerializedSize() {
    // Example: amount present, flag absent and two values give the r size for field 1, plus the
    // two s sizes, plus 2 for the two tags.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.presenceBits & 1) == 1) {
      size += g.b.f.a.b.d_2.r(1, this.amount);
    }
    if ((this.presenceBits & 2) == 2) {
      size += g.b.f.a.b.d_2.b(2, this.flag);
    }
    int data_size = 0;
    for (int index0 = 0; index0 < this.values.size(); index0++) {
      data_size += g.b.f.a.b.d_2.s(this.values.get(index0).longValue());
    }
    size += data_size;
    // One byte per element, because tag 24 for field 3 fits in a single byte and writeTo repeats
    // it before each value.
    size += 1 * this.values.size();
    this.memoizedSerializedSize = size;
    return size;
  }
  @Override
  public final boolean isInitialized() {
    int isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  @Override
  public final g.b.f.a.b.i_2.a newBuilderForType() {
    return Builder.newInstance();
  }
  @Override
  public final g.b.f.a.b.i_2.a toBuilder() {
    return Builder.newInstance().mergeFromMessage(this);
  }
  @Override
  public final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }
  @Override
  public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
    // Fills the cached size before any field is written.
    getSerializedSize();
    if ((this.presenceBits & 1) == 1) {
      output.S(1, this.amount);
    }
    if ((this.presenceBits & 2) == 2) {
      output.z(2, this.flag);
    }
    for (int index0 = 0; index0 < this.values.size(); index0++) {
      output.S(3, this.values.get(index0).longValue());
    }
  }
  public static final class Builder extends g.b.f.a.b.f_2.b {
    /**
     * Bits 1 and 2 mirror the message. Bit 4 means values is this builder's own ArrayList.
     */
    public int presenceBits;
    public long amount;
    public boolean flag;
    public List<Long> values;
    public Builder() {
      this.values = Collections.emptyList();
    }
    /**
     * Copies the list on the first change while bit 4 is clear, so a list shared with a built
     * message or with Collections.emptyList() is never written.
     */
    public final void ensureValuesMutable() {
      if ((this.presenceBits & 4) != 4) {
        this.values = new ArrayList<>(this.values);
        this.presenceBits |= 4;
      }
    }
    public static Builder newInstance() {
      return new Builder();
    }
    /**
     * Ownership of the list is secured before a_2.b receives it as the target.
     */
    public final Builder addAllValues(Iterable<? extends Long> values) {
      ensureValuesMutable();
      g.b.f.a.b.a.a_2.b(values, this.values);
      return this;
    }
    /**
     * Tags 8 and 16 set amount and flag together with their bits, and a later occurrence
     * overwrites an earlier one. Tag 24 appends one value and tag 26 appends a run of them. A tag
     * of 0, or any other tag for which i returns false, ends the merge and returns the builder.
     */
    public final Builder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensions) throws IOException {
      while (true) {
        int tag = input.r();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.presenceBits = this.presenceBits | 1;
            this.amount = input.t();
            break;
          case 16:
            this.presenceBits = this.presenceBits | 2;
            this.flag = input.g();
            break;
          case 24: {
            long value = input.t();
            ensureValuesMutable();
            this.values.add(Long.valueOf(value));
            break;
          }
          case 26: {
            // packed encoding of field 3
            int oldLimit = input.f(input.p());
            while (input.b() > 0) {
              long value = input.t();
              ensureValuesMutable();
              this.values.add(Long.valueOf(value));
            }
            input.e(oldLimit);
            break;
          }
          default:
            if (!i(input, extensions, tag)) {
              return this;
            }
            break;
        }
      }
    }
    public final Builder mergeFromMessage(Sample default_instance) {
      // Merging the default changes nothing, since it has no bits set and an empty list.
      if (default_instance == Sample.defaultInstance()) {
        return this;
      }
      if (default_instance.hasAmount()) {
        long amount = default_instance.getAmount();
        this.presenceBits = this.presenceBits | 1;
        this.amount = amount;
      }
      if (default_instance.hasFlag()) {
        boolean flag = default_instance.getFlag();
        this.presenceBits = this.presenceBits | 2;
        this.flag = flag;
      }
      if (!Sample.getValues(default_instance).isEmpty()) {
        // When this builder's list is empty, it adopts the other message's list by reference and
        // clears bit 4, so the next add copies it. Otherwise the elements are appended to an owned
        // copy. Example: a builder holding [1] that merges [2, 3] ends with [1, 2, 3].
        if (this.values.isEmpty()) {
          this.values = Sample.getValues(default_instance);
          this.presenceBits &= -5;
        } else {
          ensureValuesMutable();
          this.values.addAll(Sample.getValues(default_instance));
        }
      }
      return this;
    }
    public final Builder setAmount(long value) {
      this.presenceBits = this.presenceBits | 1;
      this.amount = value;
      return this;
    }
    /**
     * isInitialized only ever reports true for Sample, so this never throws.
     */
    public final Sample buildChecked() {
      Sample built = buildPartial();
      if (!built.isInitialized()) {
        throw g.b.f.a.b.a.a_2.h(built);
      }
      return built;
    }
    public final Sample buildPartial() {
      Sample result = new Sample(this, (byte) 0);
      // Bits 1 and 2 pass through unchanged and bit 4 is dropped. Example: builder bits 7 give
      // message bits 3, so hasAmount and hasFlag are true.
      int presenceBits = this.presenceBits;
      int presenceBits2 = 0;
      if ((presenceBits & 1) == 1) {
        presenceBits2 = 1 | 0;
      }
      Sample.setAmount(result, this.amount);
      if ((presenceBits & 2) == 2) {
        presenceBits2 |= 2;
      }
      Sample.setFlag(result, this.flag);
      // Freezes the owned list and clears bit 4, so further adds on this builder copy it instead
      // of changing the built message.
      if ((this.presenceBits & 4) == 4) {
        this.values = Collections.unmodifiableList(this.values);
        this.presenceBits &= -5;
      }
      Sample.setValues(result, this.values);
      Sample.setPresenceBits(result, presenceBits2);
      return result;
    }
    /**
     * Merges a snapshot into a fresh builder, which shares the frozen list until its first add.
     */
    public final Builder copyBuilder() {
      return Builder.newInstance().mergeFromMessage(buildPartial());
    }
    public final Builder setFlag(boolean value) {
      this.presenceBits = this.presenceBits | 2;
      this.flag = value;
      return this;
    }
    @Override
    public final Object clone() throws CloneNotSupportedException {
      return copyBuilder();
    }
    @Override
    public final g.b.f.a.b.i_2 N() {
      return buildPartial();
    }
    @Override
    public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensions) throws IOException {
      return mergeFromStream(input, extensions);
    }
    @Override
    public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensions) throws IOException {
      return mergeFromStream(input, extensions);
    }
  }
  static  {
    // presenceBits stays 0 and values is the empty list, so hasAmount and hasFlag are false and
    // the serialized size is 0.
    Sample instance = new Sample();
    DEFAULT_INSTANCE = instance;
    instance.amount = 0L;
    instance.flag = false;
    instance.values = Collections.emptyList();
  }
}

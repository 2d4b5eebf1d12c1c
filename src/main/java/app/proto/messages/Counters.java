/*
 * Holds three optional 64-bit fields, each tracked by a presence bit in presenceBits (1, 2 and 4),
 * and moves them between an immutable message and a mutable Builder. Builder.mergeFromStream sets
 * a bit and a value for each recognized tag. buildPartial then copies the values and bits into a
 * new Counters. getSerializedSize and writeTo visit only the fields whose bit is set, in field
 * order 1, 2, 3. toBuilder and copyBuilder both go through mergeFromMessage.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Counters extends g.b.f.a.b.f_2 {
  /**
   * Shared empty message built in the static block. Its presenceBits stay 0, so every has method
   * returns false and its serialized size is 0. mergeFromMessage returns early when it is handed
   * this exact object.
   */
  public static final Counters DEFAULT_INSTANCE;
  /**
   * Bit 1 marks firstValue as present, bit 2 secondValue and bit 4 thirdValue. A getter still
   * returns the stored value when its bit is clear.
   */
  private int presenceBits;
  private long firstValue;
  private long secondValue;
  private long thirdValue;
  /**
   * -1 means not computed yet. Only 1 is ever stored, so isInitialized returns true for every
   * message.
   */
  private int memoizedIsInitialized = -1;
  /**
   * -1 until getSerializedSize first runs. After that the cached value is returned, and later
   * changes made through the static setters are not reflected in it.
   */
  private int memoizedSerializedSize = -1;
  public Counters() {
  }
  public Counters(Builder builder) {
    super(builder);
  }
  public Counters(Builder builder, byte unused) {
    this(builder);
  }
  /**
   * The static setters write straight into a message's private fields and return the value.
   * buildPartial uses them to fill a freshly created message.
   */
  public static int setPresenceBits(Counters target, int value) {
    target.presenceBits = value;
    return value;
  }
  public static long setFirstValue(Counters target, long value) {
    target.firstValue = value;
    return value;
  }
  public static long setSecondValue(Counters target, long value) {
    target.secondValue = value;
    return value;
  }
  public static long setThirdValue(Counters target, long value) {
    target.thirdValue = value;
    return value;
  }
  public static Counters defaultInstance() {
    return  DEFAULT_INSTANCE;
  }
  public static Builder createBuilder() {
    return Builder.newInstance();
  }
  public final boolean hasFirstValue() {
    return (this.presenceBits & 1) == 1;
  }
  public final long getFirstValue() {
    return this.firstValue;
  }
  public final boolean hasSecondValue() {
    return (this.presenceBits & 2) == 2;
  }
  public final long getSecondValue() {
    return this.secondValue;
  }
  public final boolean hasThirdValue() {
    return (this.presenceBits & 4) == 4;
  }
  public final long getThirdValue() {
    return this.thirdValue;
  }
  @Override
  public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
    return  DEFAULT_INSTANCE;
  }
  @Override
  public final int getSerializedSize() {
    // Example: with only firstValue present (bits = 1), the size is just what d_2.r gives for
    // field 1. With bits 0 the result is 0.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.presenceBits & 1) == 1) {
      size += g.b.f.a.b.d_2.r(1, this.firstValue);
    }
    if ((this.presenceBits & 2) == 2) {
      size += g.b.f.a.b.d_2.r(2, this.secondValue);
    }
    if ((this.presenceBits & 4) == 4) {
      size += g.b.f.a.b.d_2.r(3, this.thirdValue);
    }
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
    // Only fields whose presence bit is set in this message reach the new builder.
    return Builder.newInstance().mergeFromMessage(this);
  }
  @Override
  public final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }
  @Override
  public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
    // Called first so that the cached size is filled before any field is written.
    getSerializedSize();
    if ((this.presenceBits & 1) == 1) {
      output.S(1, this.firstValue);
    }
    if ((this.presenceBits & 2) == 2) {
      output.S(2, this.secondValue);
    }
    if ((this.presenceBits & 4) == 4) {
      output.S(3, this.thirdValue);
    }
  }
  public static final class Builder extends g.b.f.a.b.f_2.b {
    public int presenceBits;
    public long firstValue;
    public long secondValue;
    public long thirdValue;
    public Builder() {
    }
    public static Builder newInstance() {
      return new Builder();
    }
    /**
     * Loops over tags. 0 returns the builder. Tags 8, 16 and 24 are fields 1, 2 and 3, each
     * computed as field number times 8 plus wire type 0. Any other tag goes to i, and a false
     * result also ends the merge. A repeated tag overwrites the earlier value and leaves the bit
     * set.
     */
    public final Builder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensions) throws IOException {
      while (true) {
        int tag = input.r();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.presenceBits = this.presenceBits | 1;
            this.firstValue = input.t();
            break;
          case 16:
            this.presenceBits = this.presenceBits | 2;
            this.secondValue = input.t();
            break;
          case 24:
            this.presenceBits = this.presenceBits | 4;
            this.thirdValue = input.t();
            break;
          default:
            if (!i(input, extensions, tag)) {
              return this;
            }
            break;
        }
      }
    }
    public final Builder mergeFromMessage(Counters default_instance) {
      // The default instance has no bits set, so merging it would change nothing.
      if (default_instance == Counters.defaultInstance()) {
        return this;
      }
      if (default_instance.hasFirstValue()) {
        long value = default_instance.getFirstValue();
        this.presenceBits = this.presenceBits | 1;
        this.firstValue = value;
      }
      if (default_instance.hasSecondValue()) {
        long value = default_instance.getSecondValue();
        this.presenceBits = this.presenceBits | 2;
        this.secondValue = value;
      }
      if (default_instance.hasThirdValue()) {
        long value = default_instance.getThirdValue();
        this.presenceBits = this.presenceBits | 4;
        this.thirdValue = value;
      }
      return this;
    }
    public final Counters buildPartial() {
      // Each value is copied whether or not its bit is set, and bits 1, 2 and 4 keep the same
      // positions in the message. Example: builder bits 5 give a message where hasFirstValue and
      // hasThirdValue are true and hasSecondValue is false, though secondValue still holds
      // whatever the builder held.
      Counters result = new Counters(this, (byte) 0);
      int presenceBits = this.presenceBits;
      int presenceBits2 = 0;
      if ((presenceBits & 1) == 1) {
        presenceBits2 = 1 | 0;
      }
      Counters.setFirstValue(result, this.firstValue);
      if ((presenceBits & 2) == 2) {
        presenceBits2 |= 2;
      }
      Counters.setSecondValue(result, this.secondValue);
      if ((presenceBits & 4) == 4) {
        presenceBits2 |= 4;
      }
      Counters.setThirdValue(result, this.thirdValue);
      Counters.setPresenceBits(result, presenceBits2);
      return result;
    }
    /**
     * Merges a fresh snapshot into a new builder, so the copy carries only the fields whose bit is
     * set.
     */
    public final Builder copyBuilder() {
      return Builder.newInstance().mergeFromMessage(buildPartial());
    }
    @Override
    public final Object clone() throws CloneNotSupportedException {
      return copyBuilder();
    }
    @Override
    public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensions) throws IOException {
      return mergeFromStream(input, extensions);
    }
    @Override
    public final g.b.f.a.b.i_2 N() {
      return buildPartial();
    }
    @Override
    public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensions) throws IOException {
      return mergeFromStream(input, extensions);
    }
  }
  static  {
    // The zero assignments repeat the Java defaults. presenceBits stays 0, so nothing is marked
    // present.
    Counters instance = new Counters();
    DEFAULT_INSTANCE = instance;
    instance.firstValue = 0L;
    instance.secondValue = 0L;
    instance.thirdValue = 0L;
  }
}

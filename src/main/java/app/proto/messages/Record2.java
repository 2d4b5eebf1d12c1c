/*
 * Carries an optional payload (field 1), a repeated list of Sample2 entries (field 2) and a
 * repeated list of 64-bit ids (field 3). Builder collects them from a tag stream or from another
 * Record2, and buildPartial freezes them into a message. In the message only the payload has a
 * presence bit. The builder also uses bits 2 and 4 to mark that it owns mutable copies of entries
 * and ids. ids are accepted in both the one-tag-per-value and the packed form, but writeTo always
 * emits one tag per value.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Record2 extends g.b.f.a.b.f_2 {
  public static final Record2 DEFAULT_INSTANCE;
  /**
   * Only bit 1 (payload present) is ever stored in a message. The two lists are judged by
   * emptiness alone.
   */
  private int presenceBits;
  private g.b.f.a.b.b payload;
  private List<Sample2> entries;
  private List<Long> ids;
  private int memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  public Record2() {
  }
  public Record2(Builder builder) {
    super(builder);
  }
  public Record2(Builder builder, byte unused) {
    this(builder);
  }
  public static g.b.f.a.b.b setPayload(Record2 target, g.b.f.a.b.b value) {
    target.payload = value;
    return value;
  }
  public static int setPresenceBits(Record2 target, int value) {
    target.presenceBits = value;
    return value;
  }
  public static List setEntries(Record2 target, List value) {
    target.entries = value;
    return value;
  }
  public static List setIds(Record2 target, List value) {
    target.ids = value;
    return value;
  }
  public static List getEntries(Record2 instance) {
    return instance.entries;
  }
  public static List getIds(Record2 instance) {
    return instance.ids;
  }
  public static Record2 defaultInstance() {
    return  DEFAULT_INSTANCE;
  }
  public static Builder createBuilder() {
    return Builder.newInstance();
  }
  public final boolean hasPayload() {
    return (this.presenceBits & 1) == 1;
  }
  public final g.b.f.a.b.b getPayload() {
    return this.payload;
  }
  public final List<Sample2> getEntriesList() {
    return this.entries;
  }
  @Override
  public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
    return  DEFAULT_INSTANCE;
  }
  @Override
  public final int getSerializedSize() {
    // The payload counts only under bit 1, and each entry adds its j size under field 2. The ids
    // add their summed s sizes plus one byte each. Example: three ids and nothing else give the
    // three s sizes plus 3.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.presenceBits & 1) == 1) {
      size += g.b.f.a.b.d_2.d(1, this.payload);
    }
    int index0;
    for (index0 = 0; index0 < this.entries.size(); index0++) {
      size += g.b.f.a.b.d_2.j(2, this.entries.get(index0));
    }
    int data_size = 0;
    for (index0 = 0; index0 < this.ids.size(); index0++) {
      data_size += g.b.f.a.b.d_2.s(this.ids.get(index0).longValue());
    }
    size += data_size;
    // One byte per element, because tag 24 for field 3 fits in a single byte and writeTo repeats
    // it before every id.
    size += 1 * this.ids.size();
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
      output.B(1, this.payload);
    }
    for (int index0 = 0; index0 < this.entries.size(); index0++) {
      output.H(2, this.entries.get(index0));
    }
    for (int index0 = 0; index0 < this.ids.size(); index0++) {
      output.S(3, this.ids.get(index0).longValue());
    }
  }
  public static final class Builder extends g.b.f.a.b.f_2.b {
    /**
     * Bit 1 means a payload is set. Bit 2 means entries is this builder's own ArrayList, and bit 4
     * means the same for ids. Only bit 1 is carried into the message.
     */
    public int presenceBits;
    public g.b.f.a.b.b payload;
    public List<Sample2> entries;
    public List<Long> ids;
    public Builder() {
      // Starts with the b.c payload and the shared immutable empty lists. The ensure methods copy
      // a list before its first add.
      this.payload = g.b.f.a.b.b.c;
      this.entries = Collections.emptyList();
      this.ids = Collections.emptyList();
    }
    /**
     * Copies entries once, while bit 2 is clear, so an add never changes a list shared with a
     * built message or with Collections.emptyList().
     */
    public final void ensureEntriesMutable() {
      if ((this.presenceBits & 2) != 2) {
        this.entries = new ArrayList<>(this.entries);
        this.presenceBits |= 2;
      }
    }
    /**
     * Same copy-once rule for ids, tracked by bit 4.
     */
    public final void ensureIdsMutable() {
      if ((this.presenceBits & 4) != 4) {
        this.ids = new ArrayList<>(this.ids);
        this.presenceBits |= 4;
      }
    }
    public static Builder newInstance() {
      return new Builder();
    }
    /**
     * Tag 10 is the payload (field 1, length-delimited), and a second occurrence replaces the
     * first. Tag 18 is one Sample2 entry, built in its own builder through input.k. Tag 24 is a
     * single id and tag 26 a run of ids. Entries and ids append, so repeats accumulate in input
     * order. A tag of 0, or one that i rejects, ends the merge.
     */
    public final Builder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensions) throws IOException {
      while (true) {
        int tag = input.r();
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.presenceBits = this.presenceBits | 1;
            this.payload = input.h();
            break;
          case 18: {
            Sample2.Builder subBuilder = Sample2.newBuilder();
            input.k(subBuilder, extensions);
            Sample2 value = subBuilder.buildPartial();
            ensureEntriesMutable();
            this.entries.add(value);
            break;
          }
          case 24: {
            long value = input.t();
            ensureIdsMutable();
            this.ids.add(Long.valueOf(value));
            break;
          }
          case 26: {
            // packed encoding of field 3
            int oldLimit = input.f(input.p());
            while (input.b() > 0) {
              long value = input.t();
              ensureIdsMutable();
              this.ids.add(Long.valueOf(value));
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
    public final Builder mergeFromMessage(Record2 default_instance) {
      if (default_instance == Record2.defaultInstance()) {
        return this;
      }
      if (default_instance.hasPayload()) {
        g.b.f.a.b.b value = default_instance.getPayload();
        // A payload that reads as null is rejected before the builder's bit or field changes.
        if (value == null) {
          throw new NullPointerException();
        }
        this.presenceBits = this.presenceBits | 1;
        this.payload = value;
      }
      if (!Record2.getEntries(default_instance).isEmpty()) {
        // An empty builder list adopts the message's list by reference and clears the ownership
        // bit, so the next add copies it. A non-empty list is copied if needed and gets all the
        // message's elements appended after its own.
        if (this.entries.isEmpty()) {
          this.entries = Record2.getEntries(default_instance);
          this.presenceBits &= -3;
        } else {
          ensureEntriesMutable();
          this.entries.addAll(Record2.getEntries(default_instance));
        }
      }
      if (!Record2.getIds(default_instance).isEmpty()) {
        if (this.ids.isEmpty()) {
          this.ids = Record2.getIds(default_instance);
          this.presenceBits &= -5;
        } else {
          ensureIdsMutable();
          this.ids.addAll(Record2.getIds(default_instance));
        }
      }
      return this;
    }
    public final Record2 buildPartial() {
      Record2 result = new Record2(this, (byte) 0);
      // Only the payload bit is carried over, because bits 2 and 4 describe list ownership inside
      // the builder.
      int presenceBits = (this.presenceBits & 1) == 1 ? 1 : 0;
      Record2.setPayload(result, this.payload);
      if ((this.presenceBits & 2) == 2) {
        // Freezes the owned list and clears bit 2, so later adds on this builder copy the list
        // instead of changing the built message. ids follow the same steps with bit 4.
        this.entries = Collections.unmodifiableList(this.entries);
        this.presenceBits &= -3;
      }
      Record2.setEntries(result, this.entries);
      if ((this.presenceBits & 4) == 4) {
        this.ids = Collections.unmodifiableList(this.ids);
        this.presenceBits &= -5;
      }
      Record2.setIds(result, this.ids);
      Record2.setPresenceBits(result, presenceBits);
      return result;
    }
    /**
     * Merges a snapshot into a fresh builder, which shares the frozen lists until its first add.
     */
    public final Builder clonedBuilder() {
      return Builder.newInstance().mergeFromMessage(buildPartial());
    }
    @Override
    public final Object clone() throws CloneNotSupportedException {
      return clonedBuilder();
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
    // The default has presenceBits 0 and empty lists, so hasPayload is false and both lists report
    // zero elements.
    Record2 instance = new Record2();
    DEFAULT_INSTANCE = instance;
    instance.payload = g.b.f.a.b.b.c;
    instance.entries = Collections.emptyList();
    instance.ids = Collections.emptyList();
  }
}

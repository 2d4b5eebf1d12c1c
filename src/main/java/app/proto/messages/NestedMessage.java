/*
 * Carries three optional fields: a 64-bit timestamp (field 1), an int count (field 2) and a nested
 * ItemList2 detail (field 3), each guarded by its own presence bit 0x1, 0x2 or 0x4. The Builder
 * fills them from another message or from a parse loop. buildPartial copies the values and bits
 * into a new message, whose writeTo and getSerializedSize handle only fields whose bits are set.
 * Scalar fields are replaced on merge, while detail is merged into any existing detail, so
 * repeated or merged detail data accumulates.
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

public final class NestedMessage extends f_2 {

  /**
   * Tri-state cache: -1 unknown, 1 true, 0 false. isInitialized only stores 1 and does not consult
   * detail.
   */
  private int memoizedIsInitialized;

  private int memoizedSize;

  public NestedMessage(final Builder builder) {
    super(builder);
    this.memoizedIsInitialized = -1;
    this.memoizedSize = -1;
  }

  public NestedMessage() {
    super();
    this.memoizedIsInitialized = -1;
    this.memoizedSize = -1;
  }

  public static final NestedMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new NestedMessage();
    DEFAULT_INSTANCE.timestamp = 0L;
    DEFAULT_INSTANCE.count = 0;
    // All bits stay 0, so hasDetail is false on the default even though getDetail returns
    // ItemList2's default rather than null.
    DEFAULT_INSTANCE.detail = ItemList2.getDefaultInstance();
  }

  @Override
  public final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public static NestedMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @SuppressWarnings("ClassEscapesDefinedScope")
  public static NestedMessage.Builder newBuilder() {
    return Builder.create();
  }

  @SuppressWarnings("ClassEscapesDefinedScope")
  public static NestedMessage.Builder newBuilder(final NestedMessage prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  private long timestamp;

  public final boolean hasTimestamp() {
    return ((bitField & 0x1) == 0x1);
  }

  public final long getTimestamp() {
    return timestamp;
  }

  private int count;

  public final boolean hasCount() {
    return ((bitField & 0x2) == 0x2);
  }

  public final int getCount() {
    return count;
  }

  private ItemList2 detail;

  public final boolean hasDetail() {
    // Presence is tracked apart from the value: for a message built from a fresh builder,
    // getDetail returns ItemList2's default even when this is false.
    return ((bitField & 0x4) == 0x4);
  }


  public final ItemList2 getDetail() {
    return detail;
  }

  @Override
  public final i_2 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void writeTo(final d_2 output) throws IOException {
    // Fills memoizedSize before any field is written.
    getSerializedSize();
    if (((bitField & 0x1) == 0x1)) {
      output.S(1, timestamp);
    }
    if (((bitField & 0x2) == 0x2)) {
      output.D(2, count);
    }
    if (((bitField & 0x4) == 0x4)) {
      // Fields go out in field-number order, each only when its bit is set.
      output.H(3, detail);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (((bitField & 0x1) == 0x1)) {
      size += d_2
              .r(1, timestamp);
    }
    if (((bitField & 0x2) == 0x2)) {
      size += d_2
              .f(2, count);
    }
    // Each set field adds its own size, so with only count set the total is just d_2.f(2, count).
    if (((bitField & 0x4) == 0x4)) {
      size += d_2
              .j(3, detail);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public final boolean isInitialized() {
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
    public int bitField;

    public Builder() {
      super();
      // Starts from ItemList2's default instead of null, so a fresh builder hands a non-null
      // detail to buildPartial and mergeDetail can compare by identity.
      this.detail = ItemList2.getDefaultInstance();
    }

    public static Builder create() {
      return new Builder();
    }

    public long timestamp;

    /**
     * Used only by mergeFrom(NestedMessage). Like setCount, it sets the presence bit together with
     * the value.
     */
    private Builder setTimestamp(final long value) {
      {
        bitField |= 0x1;
        this.timestamp = value;
      }
      return this;
    }

    public int count;

    private Builder setCount(final int value) {
      {
        bitField |= 0x2;
        this.count = value;
      }
      return this;
    }

    public ItemList2 detail;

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

    public final NestedMessage buildPartial() {
      final NestedMessage result = new NestedMessage(this);
      buildPartial0(result);
      return result;
    }

    private void buildPartial0(final NestedMessage result) {
      int bitField = 0;
      if ((this.bitField & 0x1) == 0x1) {
        bitField |= 0x1;
      }
      // Values are copied unconditionally and bits only where set. An unset field therefore
      // reaches the message with the builder's current value but reports false from its has
      // method.
      result.timestamp = this.timestamp;
      if ((this.bitField & 0x2) == 0x2) {
        bitField |= 0x2;
      }
      result.count = this.count;
      if ((this.bitField & 0x4) == 0x4) {
        bitField |= 0x4;
      }
      result.detail = this.detail;
      result.bitField = bitField;
    }

    public final Builder copy() {
      // Copies through a built message. detail arrives through mergeDetail, which on a fresh
      // builder adopts the same ItemList2 instance without merging.
      final Builder builder = new Builder();
      builder.mergeFrom(buildPartial());
      return builder;
    }

    public final Builder mergeFrom(final NestedMessage other) {
      // The default has no bits set, so returning early gives the same result as walking its
      // fields.
      if (other == NestedMessage.getDefaultInstance()) {
        return this;
      }
      // Fields absent from other keep this builder's values. For example, a builder with timestamp
      // 5 merged with a message holding only count 2 ends with timestamp 5 and count 2.
      if (other.hasTimestamp()) {
        setTimestamp(other.getTimestamp());
      }
      if (other.hasCount()) {
        setCount(other.getCount());
      }
      if (other.hasDetail()) {
        mergeDetail(other.getDetail());
      }
      return this;
    }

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
          // Tags are the field number times eight plus the wire type: 8 is field 1 and 16 is field
          // 2 with type 0, and 26 is field 3 as length-delimited type 2 (3*8+2).
          case 8:
            {
              timestamp = input.t();
              bitField |= 0x1;
              break;
            } // case 8
          case 16:
            {
              count = input.i();
              bitField |= 0x2;
              break;
            } // case 16
          case 26:
            {
              // read into a builder seeded with the current detail, if any
              final ItemList2.Builder builder = ItemList2.newBuilder();
              if ((bitField & 0x4) == 0x4) {
                builder.mergeFrom(detail);
              }
              // Because the builder was seeded above, when field 3 appears twice the second read
              // starts from the first occurrence's contents instead of from empty.
              input.k(builder, extensionRegistry);
              detail = builder.buildPartial();
              bitField |= 0x4;
              break;
            } // case 26
          default:
            {
              // Unknown tags are passed to super.i, and a false result stops parsing.
              if (!super.i(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            } // default:
        } // switch (tag)
      } // while (!done)
      return this;
    }

    /**
     * Merges rather than replaces when a non-default detail is already present: the existing
     * detail seeds a builder and value is merged on top. Otherwise value is adopted as is,
     * including when the current detail is ItemList2's default. In both cases bit 0x4 ends up set.
     */
    private Builder mergeDetail(final ItemList2 value) {
      ItemList2 merged = value;
      if (((bitField & 0x4) == 0x4) &&
              detail != ItemList2.getDefaultInstance()) {
        final ItemList2.Builder builder = ItemList2.newBuilder(detail);
        builder.mergeFrom(merged);
        merged = builder.buildPartial();
      }
      detail = merged;
      bitField |= 0x4;
      return this;
    }
  }

  /**
   * Presence bits: 0x1 timestamp, 0x2 count, 0x4 detail. Only buildPartial0 sets them.
   */
  private int bitField;
}

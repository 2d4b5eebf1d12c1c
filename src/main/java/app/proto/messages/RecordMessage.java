/*
 * Represents a record with five optional fields: startTime (1), count (2), endTime (3), offset (4)
 * and a g.b.f.a.b.b data value (5), each with a presence bit from 0x1 to 0x10 in bitField0. The
 * Builder sets fields through private setters in mergeFrom(RecordMessage), or directly in its
 * parse loop. buildPartial copies every value and the set bits into a new message. writeTo and
 * getSerializedSize test the same bits, so they agree on which fields appear, and the size is
 * computed once and cached.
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

public final class RecordMessage extends f_2 {

  /**
   * Tri-state cache: -1 unknown, 1 true, 0 false. isInitialized only stores 1.
   */
  private int memoizedIsInitialized;

  private int memoizedSize;

  public RecordMessage(final Builder builder) {
    super(builder);
    this.memoizedIsInitialized = -1;
    this.memoizedSize = -1;
  }

  public RecordMessage() {
    super();
    this.memoizedIsInitialized = -1;
    this.memoizedSize = -1;
  }

  public static final RecordMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new RecordMessage();
    DEFAULT_INSTANCE.startTime = 0L;
    DEFAULT_INSTANCE.count = 0;
    DEFAULT_INSTANCE.endTime = 0L;
    DEFAULT_INSTANCE.offset = 0L;
    // data starts as g.b.f.a.b.b.c here and in a fresh Builder, so getData on the default is not
    // null while hasData is false.
    DEFAULT_INSTANCE.data = g.b.f.a.b.b.c;
  }

  @Override
  public final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public static RecordMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @SuppressWarnings("ClassEscapesDefinedScope")
  public static RecordMessage.Builder newBuilder() {
    return Builder.create();
  }

  @SuppressWarnings("ClassEscapesDefinedScope")
  public static RecordMessage.Builder newBuilder(final RecordMessage prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  /**
   * Presence bits: 0x1 startTime, 0x2 count, 0x4 endTime, 0x8 offset, 0x10 data. Only
   * buildPartial0 writes them.
   */
  private int bitField0;
  private long startTime;

  public final boolean hasStartTime() {
    return ((bitField0 & 0x1) == 0x1);
  }

  public final long getStartTime() {
    return startTime;
  }

  private int count;

  public final boolean hasCount() {
    return ((bitField0 & 0x2) == 0x2);
  }

  public final int getCount() {
    return count;
  }

  private long endTime;

  public final boolean hasEndTime() {
    return ((bitField0 & 0x4) == 0x4);
  }

  public final long getEndTime() {
    return endTime;
  }

  private long offset;

  public final boolean hasOffset() {
    return ((bitField0 & 0x8) == 0x8);
  }

  public final long getOffset() {
    return offset;
  }

  private g.b.f.a.b.b data;

  public final boolean hasData() {
    // Presence is the bit alone, so an explicitly set value equal to the default still reports
    // true.
    return ((bitField0 & 0x10) == 0x10);
  }

  public final g.b.f.a.b.b getData() {
    return data;
  }

  @Override
  public final i_2 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void writeTo(final d_2 output) throws IOException {
    // Caches the size before writing.
    getSerializedSize();
    // Fields go out in field-number order, each only when its bit is set.
    if (((bitField0 & 0x1) == 0x1)) {
      output.F(1, startTime);
    }
    if (((bitField0 & 0x2) == 0x2)) {
      output.D(2, count);
    }
    if (((bitField0 & 0x4) == 0x4)) {
      output.F(3, endTime);
    }
    if (((bitField0 & 0x8) == 0x8)) {
      output.F(4, offset);
    }
    if (((bitField0 & 0x10) == 0x10)) {
      output.B(5, data);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    // For example, with only count and data set the size is d_2.f(2, count) plus d_2.d(5, data),
    // and the three long fields add nothing.
    size = 0;
    if (((bitField0 & 0x1) == 0x1)) {
      size += d_2
              .h(1, startTime);
    }
    if (((bitField0 & 0x2) == 0x2)) {
      size += d_2
              .f(2, count);
    }
    if (((bitField0 & 0x4) == 0x4)) {
      size += d_2
              .h(3, endTime);
    }
    if (((bitField0 & 0x8) == 0x8)) {
      size += d_2
              .h(4, offset);
    }
    if (((bitField0 & 0x10) == 0x10)) {
      size += d_2
              .d(5, data);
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

    // No field is checked, so the first call records 1 and later calls hit the cache.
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
     * Builder-side presence bits, in the same layout as the message's bitField0; buildPartial0
     * translates one into the other.
     */
    public int bitField;

    public Builder() {
      super();
      this.data = g.b.f.a.b.b.c;
    }

    public static Builder create() {
      return new Builder();
    }

    public long startTime;

    /**
     * The private setters are reached only from mergeFrom(RecordMessage); the parse loop assigns
     * fields and bits directly.
     */
    private Builder setStartTime(final long value) {
      {
        bitField |= 0x1;
        this.startTime = value;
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

    public long endTime;

    private Builder setEndTime(final long value) {
      {
        bitField |= 0x4;
        this.endTime = value;
      }
      return this;
    }

    public long offset;

    private Builder setOffset(final long value) {
      {
        bitField |= 0x8;
        this.offset = value;
      }
      return this;
    }

    public g.b.f.a.b.b data;

    private Builder setData(
            final g.b.f.a.b.b value) {
      // Rejects null before touching state, so a failed call leaves both data and bit 0x10 as they
      // were.
      if (value == null) {
        throw new NullPointerException();
      }
      this.data = value;
      bitField |= 0x10;
      return this;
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

    public final RecordMessage buildPartial() {
      final RecordMessage result = new RecordMessage(this);
      buildPartial0(result);
      return result;
    }

    private void buildPartial0(final RecordMessage result) {
      int bitField = 0;
      if ((this.bitField & 0x1) == 0x1) {
        bitField |= 0x1;
      }
      // Each value is copied whether set or not, and the bits decide what the message reports and
      // writes. A builder with only offset set yields a message whose other getters return the
      // builder's current values, zero or g.b.f.a.b.b.c for a fresh builder, with their has
      // methods false.
      result.startTime = this.startTime;
      if ((this.bitField & 0x2) == 0x2) {
        bitField |= 0x2;
      }
      result.count = this.count;
      if ((this.bitField & 0x4) == 0x4) {
        bitField |= 0x4;
      }
      result.endTime = this.endTime;
      if ((this.bitField & 0x8) == 0x8) {
        bitField |= 0x8;
      }
      result.offset = this.offset;
      if ((this.bitField & 0x10) == 0x10) {
        bitField |= 0x10;
      }
      result.data = this.data;
      result.bitField0 = bitField;
    }

    public final Builder copy() {
      // Goes through a built message, so only fields with set bits reach the new builder, and
      // values held in unset fields are dropped.
      final Builder builder = new Builder();
      builder.mergeFrom(buildPartial());
      return builder;
    }

    public final Builder mergeFrom(final RecordMessage other) {
      // The default carries no set bits, so skipping it changes nothing.
      if (other == RecordMessage.getDefaultInstance()) {
        return this;
      }
      // Each present field in other overwrites this builder's value, and absent ones keep it.
      // Merging {count 3} into {count 1, offset 9} gives count 3 and offset 9.
      if (other.hasStartTime()) {
        setStartTime(other.getStartTime());
      }
      if (other.hasCount()) {
        setCount(other.getCount());
      }
      if (other.hasEndTime()) {
        setEndTime(other.getEndTime());
      }
      if (other.hasOffset()) {
        setOffset(other.getOffset());
      }
      if (other.hasData()) {
        setData(other.getData());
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
          // Tag is the field number shifted left by three plus the wire type: 8, 16, 24 and 32 are
          // fields 1 to 4 with type 0, and 42 is field 5 with type 2 (5*8+2). A repeated tag
          // overwrites the earlier value, so the last one read wins.
          case 8:
            {
              startTime = input.j();
              bitField |= 0x1;
              break;
            } // case 8
          case 16:
            {
              count = input.i();
              bitField |= 0x2;
              break;
            } // case 16
          case 24:
            {
              endTime = input.j();
              bitField |= 0x4;
              break;
            } // case 24
          case 32:
            {
              offset = input.j();
              bitField |= 0x8;
              break;
            } // case 32
          case 42:
            {
              data = input.h();
              bitField |= 0x10;
              break;
            } // case 42
          default:
            {
              // Unknown tags go to super.i, and a false result ends parsing just as tag 0 does.
              if (!super.i(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            } // default:
        } // switch (tag)
      } // while (!done)
      // Returns this for chaining; the a and d overrides run this loop and return the same
      // builder.
      return this;
    }
  }
}

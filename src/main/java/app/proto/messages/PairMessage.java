/*
 * Immutable message with two optional nested messages, a Record as field 1 and a Settings as field
 * 2, plus a Builder and a parseFrom entry point for byte arrays. Presence of each field is a bit
 * in bitField0 (0x1 for first, 0x2 for second), and a field that was never set holds its type's
 * default instance. Merging, from another PairMessage or from the stream, combines an
 * already-present nested value with the incoming one through that type's own builder instead of
 * replacing it. getSerializedSize caches its sum, and writeTo calls it before writing the present
 * fields.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Objects;

public final class PairMessage extends g.b.f.a.b.f_2{
  public static final PairMessage defaultInstance;
  static {
    PairMessage instance = new PairMessage();
    defaultInstance = instance;
    // Nested defaults are the types' default instances, so getFirst and getSecond on the default
    // message return those and not null.
    instance.first = Record.getDefaultInstance();
    instance.second = Settings.getDefaultInstance();
  }

  /**
   * Bit 0x1 set means first was set; bit 0x2 means second was set.
   */
  private int bitField0;

  private Record first;

  public final boolean hasFirst() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }

  public final Record getFirst() {
    // Returns Record's default instance when the field was never set; use hasFirst to tell that
    // apart from an explicit value.
    return first;
  }

  private Settings second;

  public final boolean hasSecond() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }

  public final Settings getSecond() {
    return second;
  }

  public PairMessage() {
  }

  public PairMessage(Builder builder) {
    super(builder);
  }

  /**
   * The byte argument is ignored; it only selects the overload used by buildPartial.
   */
  public PairMessage(Builder builder, byte unused) {
    this(builder);
  }

  public static PairMessage getDefaultInstance() {
    return defaultInstance;
  }

  private int memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    // No fields are checked, nested ones included, so every call caches 1 and returns true.
    final int isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(g.b.f.a.b.d_2 output)
      throws IOException {
    // Fills memoizedSerializedSize before the fields are written; the returned size is discarded.
    getSerializedSize();
    // Only present fields are written, each passed to output.H with its field number.
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.H(1, first);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.H(2, second);
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    final int size;
    int memoizedSerializedSize = this.memoizedSerializedSize;
    if (memoizedSerializedSize != -1) {
      return memoizedSerializedSize;
    }

    // Each present field adds j(field number, value); with only second present the size is j(2,
    // second). The fields sized with j here are the ones written with H in writeTo.
    size = 0
      +       ((bitField0 & 0x00000001) == 0x00000001
               ? g.b.f.a.b.d_2.j(1, first) : 0)
      +       ((bitField0 & 0x00000002) == 0x00000002
               ? g.b.f.a.b.d_2.j(2, second) : 0);
    // Cached after the first call; later calls return this value without asking the nested
    // messages again.
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  /**
   * Goes through a fresh builder and buildParsed instead of build, so a failure surfaces as the
   * declared g.b.f.a.b.h_2.
   */
  public static PairMessage parseFrom(byte[] data)
      throws g.b.f.a.b.h_2 {
    g.b.f.a.b.a.a_2 builder = Builder.create();
    builder.e(data);
    // The cast relies on Builder.create returning a PairMessage.Builder.
    return Builder.buildParsed((Builder) builder);
  }

  public static Builder newBuilder() { return Builder.create(); }
  @Override
  public final g.b.f.a.b.i_2.a newBuilderForType() { return Builder.create(); }
  @Override
  public final g.b.f.a.b.i_2.a toBuilder() { return Builder.create().mergeFrom(this); }
  @Override
  public final g.b.f.a.b.i_2 getDefaultInstanceForType() { return defaultInstance; }

  public static final class Builder extends g.b.f.a.b.f_2.b {
    public int bitField0;

    public Record first = Record.getDefaultInstance();

    /**
     * Null is rejected before any state changes, so a failed call leaves the builder as it was.
     */
    public final Builder setFirst(Record value) {
      Objects.requireNonNull(value);
      first = value;
      bitField0 |= 0x00000001;
      return this;
    }

    /**
     * Starts as Settings' default instance with bit 0x2 clear.
     */
    public Settings second = Settings.getDefaultInstance();

    public final Builder setSecond(Settings value) {
      Objects.requireNonNull(value);
      second = value;
      bitField0 |= 0x00000002;
      return this;
    }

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
      // Round-trips through buildPartial; the new builder shares the nested message references.
      return create().mergeFrom(buildPartial());
    }

    /**
     * Same as buildPartial plus the isInitialized check, which this message always passes.
     */
    public final PairMessage build() {
      PairMessage result = buildPartial();
      if (!result.isInitialized()) {
        throw g.b.f.a.b.a.a_2.h(result);
      }
      return result;
    }

    /**
     * Like build, but the failure goes through asInvalidProtocolBufferException so it fits
     * parseFrom's declared exception.
     */
    public static PairMessage buildParsed(Builder builder)
        throws g.b.f.a.b.h_2 {
      PairMessage result = builder.buildPartial();
      if (!result.isInitialized()) {
        throw g.b.f.a.b.a.a_2.h(result)
          .asInvalidProtocolBufferException();
      }
      return result;
    }

    public final PairMessage buildPartial() {
      PairMessage result = new PairMessage(this, (byte) 0);
      // Presence bits are copied one by one while both values are assigned unconditionally, so an
      // unset field carries its default instance.
      int from_bitField0 = bitField0;
      int to_bitField0 = 0;
      if (((from_bitField0 & 0x00000001) == 0x00000001)) {
        to_bitField0 |= 0x00000001;
      }
      result.first = first;
      if (((from_bitField0 & 0x00000002) == 0x00000002)) {
        to_bitField0 |= 0x00000002;
      }
      result.second = second;
      result.bitField0 = to_bitField0;
      return result;
    }

    public final Builder mergeFrom(PairMessage other) {
      // Identity check; a distinct empty PairMessage falls through and changes nothing because
      // neither presence bit is set.
      if (other == PairMessage.getDefaultInstance()) return this;
      if (other.hasFirst()) {
        Record value = other.getFirst();
        // When first is already present and not the default, Record's builder starts from the
        // current value and merges other's into it; otherwise other's value is taken by reference.
        // Example: the builder holds A and other holds B, giving
        // newBuilder(A).mergeFrom(B).buildPartial().
        if (((bitField0 & 0x00000001) == 0x00000001) &&
          first != Record.getDefaultInstance()) {
          Record.RecordBuilder firstBuilder = Record.newBuilder(first);
          firstBuilder.mergeFrom(value);
          value = firstBuilder.buildPartial();
        }
        first = value;
        bitField0 |= 0x00000001;
      }
      if (other.hasSecond()) {
        Settings value = other.getSecond();
        // Same rule for second, through Settings.Builder.
        if (((bitField0 & 0x00000002) == 0x00000002) &&
          second != Settings.getDefaultInstance()) {
          Settings.Builder secondBuilder = Settings.newBuilder(second);
          secondBuilder.mergeFrom(value);
          value = secondBuilder.buildPartial();
        }
        second = value;
        bitField0 |= 0x00000002;
      }
      return this;
    }

    public final Builder mergeFrom(
        g.b.f.a.b.c_2 input,
        g.b.f.a.b.e_2 extensionRegistry)
        throws java.io.IOException {

      // Reads tags until a zero tag, or until the inherited i returns false for a tag not handled
      // below.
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
          // Tag 10 is field 1 with wire type 2 (length-delimited). The current first is loaded
          // into the sub-builder before k runs on it, so a repeated field 1 starts from the
          // earlier value instead of discarding it.
          case 10: {
            Record.RecordBuilder subBuilder = Record.newBuilder();
            if ((bitField0 & 0x00000001) == 0x00000001) {
              subBuilder.mergeFrom(first);
            }
            input.k(subBuilder, extensionRegistry);
            // setFirst marks the field present even when the nested content was empty.
            setFirst(subBuilder.buildPartial());
            break;
          }
          // Tag 18 is field 2, handled the same way with Settings.Builder.
          case 18: {
            Settings.Builder subBuilder = Settings.newBuilder();
            if ((bitField0 & 0x00000002) == 0x00000002) {
              subBuilder.mergeFrom(second);
            }
            input.k(subBuilder, extensionRegistry);
            setSecond(subBuilder.buildPartial());
            break;
          }
        }
      }
    }
  }
}

/*
 * Wraps one optional 64-bit value as field 1, with a presence bit that tells an explicitly set
 * zero apart from an unset field. The Builder records the value and bit 0x1 through setValue, a
 * merge from another message, or a parse loop. buildPartial then copies both into a new message.
 * That message's writeTo and getSerializedSize include field 1 only when the bit is set, and the
 * size is computed once and cached in memoizedSize.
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

public final class LongValueMessage3 extends f_2 {

  /**
   * Tri-state cache: -1 unknown, 1 true, 0 false. isInitialized only ever stores 1.
   */
  private int memoizedIsInitialized;

  private int memoizedSize;

  public LongValueMessage3(final Builder builder) {
    super(builder);
    this.memoizedIsInitialized = -1;
    this.memoizedSize = -1;
  }

  public LongValueMessage3() {
    super();
    this.memoizedIsInitialized = -1;
    this.memoizedSize = -1;
  }

  public static final LongValueMessage3 DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new LongValueMessage3();
    // The default's bitField stays 0, so hasValue is false on it even though getValue returns 0.
    DEFAULT_INSTANCE.value = 0L;
  }

  @Override
  public final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public static LongValueMessage3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @SuppressWarnings("ClassEscapesDefinedScope")
  public static LongValueMessage3.Builder newBuilder() {
    return Builder.create();
  }

  @SuppressWarnings("ClassEscapesDefinedScope")
  public static LongValueMessage3.Builder newBuilder(final LongValueMessage3 prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  private long value;

  /**
   * Presence comes from the bit alone, so a message built after setValue(0) still reports true.
   */
  public final boolean hasValue() {
    return ((bitField & 0x1) == 0x1);
  }


  public final long getValue() {
    return value;
  }

  @Override
  public final i_2 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void writeTo(final d_2 output) throws IOException {
    // Computes and caches the size before the field is written.
    getSerializedSize();
    if (((bitField & 0x1) == 0x1)) {
      output.S(1, value);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // An unset value contributes nothing, so a message without a value has size 0.
    if (((bitField & 0x1) == 0x1)) {
      size += d_2
              .r(1, value);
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
    /**
     * Bit 0x1 is set by setValue and by parsing tag 8, and buildPartial0 copies it to the message.
     */
    public int bitField;

    public Builder() {
      super();
    }

    public long value;

    public static Builder create() {
      return new Builder();
    }

    public final Builder setValue(final long value) {
      {
        bitField |= 0x1;
        this.value = value;
      }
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

    public final LongValueMessage3 build() {
      final LongValueMessage3 result = buildPartial();
      if (!result.isInitialized()) {
        throw a_2.h(result);
      }
      return result;
    }

    public final LongValueMessage3 buildPartial() {
      final LongValueMessage3 result = new LongValueMessage3(this);
      buildPartial0(result);
      return result;
    }

    private void buildPartial0(final LongValueMessage3 result) {
      int bitField = 0;
      if ((this.bitField & 0x1) == 0x1) {
        bitField |= 0x1;
      }
      // The value is copied whether or not the bit is set. An unset builder passes its default 0,
      // and the cleared bit keeps it from being reported or written.
      result.value = this.value;
      result.bitField = bitField;
    }

    /**
     * Round-trips through a built message, so only a value whose bit is set reaches the new
     * builder.
     */
    public final Builder copy() {
      final Builder builder = new Builder();
      builder.mergeFrom(buildPartial());
      return builder;
    }

    public final Builder mergeFrom(final LongValueMessage3 other) {
      // Identity check: the shared default has no value, so merging it could change nothing.
      if (other == LongValueMessage3.getDefaultInstance()) {
        return this;
      }
      // Only a present value overwrites, so merging a message with no value leaves this builder's
      // value and bit untouched.
      if (other.hasValue()) {
        setValue(other.getValue());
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
          // Tag 8 is field 1 with wire type 0 (1 shifted left by three). A repeated tag 8
          // overwrites the earlier one, so the last occurrence wins.
          case 8:
            {
              value = input.t();
              bitField |= 0x1;
              break;
            } // case 8
          default:
            {
              // Unknown tags go to super.i, and a false result ends the loop just as tag 0 does.
              if (!super.i(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            } // default:
        } // switch (tag)
      } // while (!done)
      return this;
    }
  }

  /**
   * Message-side presence bits; only bit 0x1 is used, and buildPartial0 writes it once.
   */
  private int bitField;
}

/*
 * Immutable message with five optional fields: long timestamp (1), nested Header (2), long offset
 * (3), long duration (4) and nested FlagSet meta (5). Each field has a presence bit in bitField0,
 * 0x1 through 0x10. The Builder fills them through setters, by merging another TimedRecord, or by
 * reading a tagged stream, and buildPartial copies the values and presence bits into a new
 * message. Nested fields that are already present are merged through their own builders, while
 * scalar fields are overwritten. getSerializedSize caches its total, and writeTo calls it before
 * writing the present fields in field-number order.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Objects;

public final class TimedRecord extends g.b.f.a.b.f_2 {
  /**
   * Used by mergeFrom as an identity shortcut; all of its presence bits are clear.
   */
  public static final TimedRecord defaultInstance;

  static {
    TimedRecord instance = new TimedRecord();
    defaultInstance = instance;
    instance.timestamp = 0L;
    instance.header = Header.getDefaultInstance();
    instance.offset = 0L;
    instance.duration = 0L;
    // Nested defaults are the types' default instances, so getHeader and getMeta on the default
    // message do not return null.
    instance.meta = FlagSet.getDefaultInstance();
  }

  /**
   * Bits from low to high: 0x1 timestamp, 0x2 header, 0x4 offset, 0x8 duration, 0x10 meta.
   */
  private int bitField0;

  private long timestamp;

  public final boolean hasTimestamp() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }

  public final long getTimestamp() {
    // Returns the stored value even when hasTimestamp is false; check the bit to tell an explicit
    // 0 from absence. The same holds for offset and duration.
    return timestamp;
  }

  private Header header;

  public final boolean hasHeader() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }

  public final Header getHeader() {
    return header;
  }

  private long offset;

  public final boolean hasOffset() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }

  public final long getOffset() {
    return offset;
  }

  private long duration;

  public final boolean hasDuration() {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }

  public final long getDuration() {
    return duration;
  }

  private FlagSet meta;

  public final boolean hasMeta() {
    return ((bitField0 & 0x00000010) == 0x00000010);
  }

  public final FlagSet getMeta() {
    return meta;
  }

  public TimedRecord() {
  }

  public TimedRecord(Builder builder) {
    super(builder);
  }

  /**
   * The byte argument is ignored; it only selects the overload used by buildPartial.
   */
  public TimedRecord(Builder builder, byte unused) {
    this(builder);
  }

  public static TimedRecord getDefaultInstance() {
    return defaultInstance;
  }

  private int memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    // There is nothing to check, so every call caches 1 and returns true.
    int isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(g.b.f.a.b.d_2 output)
      throws java.io.IOException {
    // Fills the size cache before writing; the returned size is discarded.
    getSerializedSize();
    // Each field goes out only when its bit is set, in order 1 to 5: timestamp and offset through
    // F, header and meta through H, duration through S.
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.F(1, timestamp);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.H(2, header);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.F(3, offset);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      output.S(4, duration);
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      output.H(5, meta);
    }
  }

  private int memoizedSerializedSize = -1;

  @Override
  public final int getSerializedSize() {
    // -1 means not yet computed.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each term uses the size helper that goes with the writer in writeTo: h for F (fields 1 and
    // 3), j for H (2 and 5), r for S (4); change them together. Example: with only timestamp and
    // duration set, size = h(1, timestamp) + r(4, duration).
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += g.b.f.a.b.d_2
        .h(1, timestamp);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += g.b.f.a.b.d_2
        .j(2, header);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += g.b.f.a.b.d_2
        .h(3, offset);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      size += g.b.f.a.b.d_2
        .r(4, duration);
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      size += g.b.f.a.b.d_2
        .j(5, meta);
    }
    // Nothing here changes the fields after build, so the cached value stays valid.
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public static Builder newBuilder() { return Builder.create(); }
  @Override
  public final g.b.f.a.b.i_2.a newBuilderForType() { return Builder.create(); }
  public static Builder newBuilderFrom(TimedRecord prototype) {
    return Builder.create().mergeFrom(prototype);
  }
  @Override
  public final g.b.f.a.b.i_2.a toBuilder() { return Builder.create().mergeFrom(this); }
  @Override
  public final g.b.f.a.b.i_2 getDefaultInstanceForType() { return defaultInstance; }

  /**
   * The builder's fields are declared after its methods; its bitField0 uses the same bit per field
   * as the message's.
   */
  public static final class Builder extends
      g.b.f.a.b.f_2.b {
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
    public final TimedRecord build() {
      TimedRecord result = buildPartial();
      if (!result.isInitialized()) {
        throw g.b.f.a.b.a.a_2.h(result);
      }
      return result;
    }

    public final TimedRecord buildPartial() {
      TimedRecord result = new TimedRecord(this, (byte) 0);
      // Each bit is copied separately while values are assigned unconditionally, so an unset field
      // carries the builder's default, 0L or the nested default instance.
      int from_bitField0 = bitField0;
      int to_bitField0 = 0;
      if (((from_bitField0 & 0x00000001) == 0x00000001)) {
        to_bitField0 |= 0x00000001;
      }
      result.timestamp = timestamp;
      if (((from_bitField0 & 0x00000002) == 0x00000002)) {
        to_bitField0 |= 0x00000002;
      }
      result.header = header;
      if (((from_bitField0 & 0x00000004) == 0x00000004)) {
        to_bitField0 |= 0x00000004;
      }
      result.offset = offset;
      if (((from_bitField0 & 0x00000008) == 0x00000008)) {
        to_bitField0 |= 0x00000008;
      }
      result.duration = duration;
      if (((from_bitField0 & 0x00000010) == 0x00000010)) {
        to_bitField0 |= 0x00000010;
      }
      result.meta = meta;
      result.bitField0 = to_bitField0;
      return result;
    }

    public final Builder mergeFrom(TimedRecord other) {
      // Identity check; a distinct empty TimedRecord falls through and changes nothing because no
      // bit is set.
      if (other == TimedRecord.getDefaultInstance()) return this;
      if (other.hasTimestamp()) {
        // setTimestamp overwrites any timestamp already in the builder.
        setTimestamp(other.getTimestamp());
      }
      if (other.hasHeader()) {
        Header value = other.getHeader();
        // An existing non-default header is merged with other's through Header.Builder, starting
        // from the current value; otherwise other's header is taken by reference.
        if (((bitField0 & 0x00000002) == 0x00000002) &&
            header != Header.getDefaultInstance()) {
          Header.Builder headerBuilder = Header.newBuilderFrom(header);
          headerBuilder.mergeFrom(value);
          value = headerBuilder.buildPartial();
        }
        header = value;
        bitField0 |= 0x00000002;
      }
      if (other.hasOffset()) {
        long value = other.getOffset();
        // offset and duration have no setters, so the bit and the value are written directly here.
        bitField0 |= 0x00000004;
        offset = value;
      }
      if (other.hasDuration()) {
        long value = other.getDuration();
        bitField0 |= 0x00000008;
        duration = value;
      }
      if (other.hasMeta()) {
        FlagSet value = other.getMeta();
        // Same merge rule for meta, through FlagSet.FlagSetBuilder.
        if (((bitField0 & 0x00000010) == 0x00000010) &&
            meta != FlagSet.getDefaultInstance()) {
          FlagSet.FlagSetBuilder metaBuilder = FlagSet.newBuilder(meta);
          metaBuilder.mergeFrom(value);
          value = metaBuilder.buildPartial();
        }
        meta = value;
        bitField0 |= 0x00000010;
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
          // Tag 8 is field 1 with wire type 0; a repeated occurrence overwrites the earlier value.
          case 8: {
            bitField0 |= 0x00000001;
            timestamp = input.j();
            break;
          }
          // Tag 18 is field 2, length-delimited. The current header is loaded into the sub-builder
          // before k runs, so a repeated field 2 builds on the earlier value.
          case 18: {
            Header.Builder subBuilder = Header.newBuilder();
            if ((bitField0 & 0x00000002) == 0x00000002) {
              subBuilder.mergeFrom(header);
            }
            input.k(subBuilder, extensionRegistry);
            setHeader(subBuilder.buildPartial());
            break;
          }
          // Tag 24 is field 3 and tag 32 is field 4, both wire type 0 and set without setters;
          // fields 1 and 3 are read with j and field 4 with t.
          case 24: {
            bitField0 |= 0x00000004;
            offset = input.j();
            break;
          }
          case 32: {
            bitField0 |= 0x00000008;
            duration = input.t();
            break;
          }
          // Tag 42 is field 5, using the same load-then-set sequence as header.
          case 42: {
            FlagSet.FlagSetBuilder subBuilder = FlagSet.newBuilder();
            if ((bitField0 & 0x00000010) == 0x00000010) {
              subBuilder.mergeFrom(meta);
            }
            input.k(subBuilder, extensionRegistry);
            setMeta(subBuilder.buildPartial());
            break;
          }
        }
      }
    }


    /**
     * Same bit layout as the message: 0x1 timestamp through 0x10 meta.
     */
    public int bitField0;

    public long timestamp;

    /**
     * Sets the bit even for 0, so an explicit zero survives buildPartial and writeTo.
     */
    public final Builder setTimestamp(long value) {
      bitField0 |= 0x00000001;
      timestamp = value;
      return this;
    }

    public Header header = Header.getDefaultInstance();

    /**
     * Null is rejected before any state changes; on success bit 0x2 is set.
     */
    public final Builder setHeader(Header value) {
      Objects.requireNonNull(value);
      header = value;
      bitField0 |= 0x00000002;
      return this;
    }

    /**
     * This class has no setter for offset or duration; both mergeFrom methods set them together
     * with bits 0x4 and 0x8.
     */
    public long offset;

    public long duration;

    public FlagSet meta = FlagSet.getDefaultInstance();

    /**
     * Null is rejected before any state changes; on success bit 0x10 is set.
     */
    public final Builder setMeta(FlagSet value) {
      Objects.requireNonNull(value);
      meta = value;
      bitField0 |= 0x00000010;
      return this;
    }

  }
}

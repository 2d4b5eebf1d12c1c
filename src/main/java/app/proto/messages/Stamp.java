/*
 * Carries one optional long timestamp, with bit 1 of flags recording whether it was set.
 * StampBuilder collects the value from setTimestamp, mergeStamp or mergeFromStream, and buildStamp
 * copies the value and that bit into a new Stamp through the static setters. writeTo and
 * getSerializedSize include the timestamp only when the bit is set, and the size is cached in
 * memoSize after the first call.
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

public final class Stamp extends f_2
{
  public static final Stamp DEFAULT_INSTANCE = new Stamp();

  private long timestamp;
  /**
   * Presence bit for timestamp, set on a message only by buildStamp through setFlags;
   * DEFAULT_INSTANCE keeps 0, so hasTimestamp is false on it.
   */
  private int flags;

  static
  {
    DEFAULT_INSTANCE.timestamp = 0L;
  }

  // -1 until computed
  private int memoInit = -1, memoSize = -1;

  @Override
  public final boolean isInitialized()
  {
    if (memoInit != -1) return memoInit == 1;
    memoInit = 1;
    return true;
  }

  @Override
  public final void writeTo(d_2 out)
          throws IOException
  {
    getSerializedSize();
    // A timestamp explicitly set to 0 is still passed to out.S, since presence comes from the bit,
    // not from the value.
    if ((flags & 1) == 1) out.S(1, timestamp);
  }

  @Override
  public final int getSerializedSize()
  {
    if (memoSize != -1) return memoSize;

    int size = 0;

    // With bit 1 clear the size stays 0, so an unset Stamp has an empty encoding.
    if ((flags & 1) == 1) size += d_2.r(1, timestamp);

    return memoSize = size;
  }

  @Override
  public final i_2.a newBuilderForType()
  {
    return StampBuilder.create();
  }

  public static StampBuilder newBuilder()
  {
    return StampBuilder.create();
  }

  public static final class StampBuilder extends f_2.b
  {
    public int flags;
    public long timestamp;

    @Override
    public final i_2.a a(c_2 in, e_2 ext)
            throws IOException
    {
      return mergeFromStream(in, ext);
    }

    @Override
    public final a_2 d(c_2 in, e_2 ext)
            throws IOException
    {
      return mergeFromStream(in, ext);
    }

    public final StampBuilder mergeStamp(Stamp msg)
    {
      if (msg == Stamp.getDefaultInstance()) return this;

      // Only a present timestamp overwrites; e.g. a builder holding 5 merged with a message
      // lacking the field keeps 5.
      if (msg.hasTimestamp()) setTimestamp(msg.getTimestamp());

      return this;
    }

    public final StampBuilder setTimestamp(long value)
    {
      flags |= 1;
      timestamp = value;
      return this;
    }

    public final StampBuilder mergeFromStream(c_2 in, e_2 ext)
            throws IOException
    {
      while (true)
      {
        // tag = (field number << 3) | wire type
        int tag = in.r();

        switch (tag)
        {
          case 0:
          {
            return this;
          }
          // Tag 8 is field 1 with wire type 0; a later tag 8 overwrites an earlier one, so the
          // last value in the stream wins.
          case 8:
          {
            flags |= 1;
            timestamp = in.t();

            break;
          }

          default:
          {
            if (!i(in, ext, tag)) return this;

            break;
          }
        }
      }
    }

    public final Stamp buildChecked()
    {
      Stamp result = buildStamp();
      // Unlike buildStamp, rejects a result whose isInitialized is false by throwing what a_2.h
      // returns.
      if (!result.isInitialized()) throw a_2.h(result);
      return result;
    }

    @Override
    public final i_2 N()
    {
      return buildStamp();
    }

    public final Stamp buildStamp()
    {
      Stamp result = new Stamp(this, (byte) 0);
      // Only bit 1 is carried over, so no other builder bit reaches the message.
      int from_bitField0_ = flags, to_bitField0_ = 0;

      if ((from_bitField0_ & 1) == 1) to_bitField0_ |= 1;

      // The value is copied even when unset; it is then the builder's default 0, hidden because
      // hasTimestamp is false.
      Stamp.setTimestamp(result, timestamp);
      Stamp.setFlags(result, to_bitField0_);

      return result;
    }

    public final StampBuilder cloneBuilder()
    {
      // Round-trips through a built message, so the clone receives the timestamp only if bit 1 was
      // set.
      return new StampBuilder().mergeStamp(buildStamp());
    }

    @Override
    public final Object clone()
            throws CloneNotSupportedException
    {
      return cloneBuilder();
    }

    public static StampBuilder create()
    {
      return new StampBuilder();
    }
  }

  @Override
  public final i_2.a toBuilder()
  {
    return StampBuilder.create().mergeStamp(this);
  }

  @Override
  public final Object writeReplace()
          throws ObjectStreamException
  {
    return super.writeReplace();
  }

  /**
   * Same as toBuilder but for any given message; passing DEFAULT_INSTANCE yields an empty builder.
   */
  public static StampBuilder copyToBuilder(Stamp msg)
  {
    return StampBuilder.create().mergeStamp(msg);
  }

  public static Stamp getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final i_2 getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }

  public final long getTimestamp()
  {
    return timestamp;
  }

  public final boolean hasTimestamp()
  {
    return ((flags & 1) == 1);
  }

  public Stamp(StampBuilder builder)
  {
    super(builder);
  }

  // overload used by the builder
  public Stamp(StampBuilder builder, byte marker)
  {
    this(builder);
  }

  public Stamp()
  {
  }

  public static int setFlags(Stamp stamp, int flags)
  {
    stamp.flags = flags;
    return flags;
  }

  public static long setTimestamp(Stamp stamp, long timestamp)
  {
    stamp.timestamp = timestamp;
    return timestamp;
  }
}

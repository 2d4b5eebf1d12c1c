/*
 * Holds an optional long total, an optional int level and an optional nested Group detail, with
 * bits 1, 2 and 4 of flags marking which are present. UsageBuilder gathers them from mergeUsage or
 * mergeFromStream; in both, a detail arriving while one is already set is combined with it through
 * a GroupBuilder rather than replacing it. buildUsage then copies values and presence bits into a
 * new Usage via the static setters, and the message caches its size in memoSize.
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

public final class Usage extends f_2
{
  public static final Usage DEFAULT_INSTANCE = new Usage();

  private int flags;
  private int level;
  private long total;
  /**
   * Starts as Group.getDefaultInstance() on DEFAULT_INSTANCE and in a new builder, and is written
   * only when bit 4 is set.
   */
  private Group detail;

  static
  {
    DEFAULT_INSTANCE.total = 0L;
    DEFAULT_INSTANCE.level = 0;
    DEFAULT_INSTANCE.detail = Group.getDefaultInstance();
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
    // Computes and caches memoSize before writing; it is never reset, so fields must be final
    // before the first size call, as buildUsage ensures.
    getSerializedSize();
    if ((flags & 1) == 1) out.S(1, total);
    if ((flags & 2) == 2) out.D(2, level);
    // Fields go out in the order 1, 2, 3, each only if its bit is set; a Usage with flags 0 writes
    // nothing.
    if ((flags & 4) == 4) out.H(3, detail);
  }

  @Override
  public final int getSerializedSize()
  {
    if (memoSize != -1) return memoSize;

    int size = 0;

    if ((flags & 1) == 1) size += d_2.r(1, total);
    if ((flags & 2) == 2) size += d_2.f(2, level);
    if ((flags & 4) == 4) size += d_2.j(3, detail);

    return memoSize = size;
  }

  @Override
  public final i_2.a newBuilderForType()
  {
    return UsageBuilder.create();
  }

  public static UsageBuilder newBuilder()
  {
    return UsageBuilder.create();
  }

  public static final class UsageBuilder extends f_2.b
  {
    public int flags;
    public long total;
    public int level;
    public Group detail = Group.getDefaultInstance();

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

    public final UsageBuilder mergeUsage(Usage msg)
    {
      // Skips DEFAULT_INSTANCE, whose flags are 0 and which would add nothing anyway.
      if (msg == Usage.getDefaultInstance()) return this;

      // Present scalars overwrite; e.g. a builder with total 7 merged with a message whose total
      // is 9 ends with 9, while an absent level leaves the builder's level alone.
      if (msg.hasTotal())
      {
        flags |= 1;
        total = msg.getTotal();
      }
      if (msg.hasLevel())
      {
        flags |= 2;
        level = msg.getLevel();
      }
      if (msg.hasDetail())
      {
        Group value = msg.getDetail();

        // an already set detail is merged with the incoming one
        if ((flags & 4) == 4 && detail != Group.getDefaultInstance())
        {
          // If the builder's detail is unset or still the default instance, the incoming Group is
          // taken as is; otherwise the builder starts from the current detail and the incoming one
          // is merged into it.
          Group.GroupBuilder groupBuilder = Group.newBuilder(detail);
          groupBuilder.mergeFrom(value);
          value = groupBuilder.buildPartial();
        }
        detail = value;
        flags |= 4;
      }

      return this;
    }

    public final UsageBuilder mergeFromStream(c_2 in, e_2 ext)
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
          case 8:
          {
            flags |= 1;
            total = in.t();

            break;
          }
          // Tag 16 is field 2 with wire type 0, read into level through in.i.
          case 16:
          {
            flags |= 2;
            level = in.i();

            break;
          }
          // Tag 26 is field 3 with wire type 2; with bit 4 already set the new Group is read on
          // top of the existing detail, so repeated tag 26 entries combine instead of the last one
          // winning.
          case 26:
          {
            Group.GroupBuilder groupBuilder = Group.newBuilder();

            if ((flags & 4) == 4) groupBuilder.mergeFrom(detail);

            in.k(groupBuilder, ext);
            detail = groupBuilder.buildPartial();
            flags |= 4;

            break;
          }

          default:
          {
            // A false result from i stops parsing and returns the builder; otherwise the loop
            // reads the next tag.
            if (!i(in, ext, tag)) return this;

            break;
          }
        }
      }
    }

    @Override
    public final i_2 N()
    {
      return buildUsage();
    }

    public final Usage buildUsage()
    {
      Usage result = new Usage(this, (byte) 0);
      int from_bitField0_ = flags, to_bitField0_ = 0;

      // Values are copied whether set or not; only bits set in flags reach the message, so an
      // unset detail keeps the default Group and hasDetail stays false.
      if ((from_bitField0_ & 1) == 1) to_bitField0_ |= 1;
      Usage.setTotal(result, total);
      if ((from_bitField0_ & 2) == 2) to_bitField0_ |= 2;
      Usage.setLevel(result, level);
      if ((from_bitField0_ & 4) == 4) to_bitField0_ |= 4;
      Usage.setDetail(result, detail);
      Usage.setFlags(result, to_bitField0_);
      return result;
    }

    public final UsageBuilder cloneBuilder()
    {
      // Round-trips through a built message; the new builder's bit 4 is clear, so the clone takes
      // the very same Group object as its detail.
      return new UsageBuilder().mergeUsage(buildUsage());
    }

    @Override
    public final Object clone()
            throws CloneNotSupportedException
    {
      return cloneBuilder();
    }

    public static UsageBuilder create()
    {
      return new UsageBuilder();
    }
  }

  @Override
  public final i_2.a toBuilder()
  {
    return UsageBuilder.create().mergeUsage(this);
  }

  @Override
  public final Object writeReplace()
          throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public static UsageBuilder copyToBuilder(Usage msg)
  {
    // Equivalent to toBuilder for a given message; passing DEFAULT_INSTANCE yields an empty
    // builder.
    return UsageBuilder.create().mergeUsage(msg);
  }

  public static Usage getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final i_2 getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }

  public final Group getDetail()
  {
    return detail;
  }

  public final boolean hasDetail()
  {
    return ((flags & 4) == 4);
  }

  public final int getLevel()
  {
    return level;
  }

  public final boolean hasLevel()
  {
    return ((flags & 2) == 2);
  }

  public final long getTotal()
  {
    return total;
  }

  public final boolean hasTotal()
  {
    return ((flags & 1) == 1);
  }

  public Usage(UsageBuilder builder)
  {
    super(builder);
  }

  // overload used by the builder
  public Usage(UsageBuilder builder, byte marker)
  {
    this(builder);
  }

  public Usage()
  {
  }

  public static int setLevel(Usage usage, int level)
  {
    usage.level = level;
    return level;
  }

  public static long setTotal(Usage usage, long total)
  {
    usage.total = total;
    return total;
  }

  public static Group setDetail(Usage usage, Group detail)
  {
    usage.detail = detail;
    return detail;
  }

  public static int setFlags(Usage usage, int flags)
  {
    usage.flags = flags;
    return flags;
  }
}

/*
 * Represents a count, a mode, an enabled flag and a repeated list of long samples, with bits 1, 2
 * and 4 of flags marking which of the first three are present. TallyBuilder gathers values from
 * its setters, from mergeTally or from mergeFromStream, which accepts samples both one per tag and
 * as a packed run. buildTally copies the scalars and presence bits into a new Tally and hands over
 * the samples list. In the builder, bit 8 of flags tracks whether samples is a private mutable
 * copy, so lists shared with built messages are copied before any add.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Tally extends f_2
{
  public static final Tally DEFAULT_INSTANCE = new Tally();

  private List<Long> samples;
  private int flags, count;
  private boolean enabled;
  /**
   * Defaults to g.b.f.a.b.b.c, both here and in a fresh builder, and is written only when bit 2 is
   * set.
   */
  private g.b.f.a.b.b mode;

  static
  {
    DEFAULT_INSTANCE.count = 0;
    DEFAULT_INSTANCE.mode = g.b.f.a.b.b.c;
    DEFAULT_INSTANCE.enabled = false;
    DEFAULT_INSTANCE.samples = Collections.emptyList();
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
    if ((flags & 1) == 1) out.Q(1, count);
    if ((flags & 2) == 2) out.B(2, mode);
    if ((flags & 4) == 4) out.z(3, enabled);

    // Samples carry no presence bit: each element is emitted separately with 4, and an empty list
    // emits nothing.
    for (int i = 0; i < samples.size(); i++) out.S(4, samples.get(i));
  }

  @Override
  public final int getSerializedSize()
  {
    if (memoSize != -1) return memoSize;

    int size = 0;

    if ((flags & 1) == 1) size += d_2.p(1, count);
    if ((flags & 2) == 2) size += d_2.d(2, mode);
    if ((flags & 4) == 4) size += d_2.b(3, enabled);

    int serializationCost = 0;

    for (int i = 0; i < samples.size(); i++)
      serializationCost += d_2.s(samples.get(i));

    // Adds one per sample on top of the value sizes; e.g. if d_2.s gives 1 for each of three
    // samples, this adds 3 + 3 = 6.
    size += serializationCost + (1 * samples.size());

    return memoSize = size;
  }

  @Override
  public final i_2.a newBuilderForType()
  {
    return TallyBuilder.create();
  }

  public static TallyBuilder newBuilder()
  {
    return TallyBuilder.create();
  }

  public static final class TallyBuilder extends f_2.b
  {
    public List<Long> samples = Collections.emptyList();
    public int flags;
    public boolean enabled;
    public int count;
    public g.b.f.a.b.b mode = g.b.f.a.b.b.c;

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

    public final TallyBuilder mergeTally(Tally msg)
    {
      if (msg == Tally.getDefaultInstance()) return this;

      // Scalars overwrite the builder's values only when present in the message; samples are
      // appended, never replaced.
      if (msg.hasCount()) setCount(msg.getCount());
      if (msg.hasMode()) setMode(msg.getMode());
      if (msg.hasEnabled()) setEnabled(msg.isEnabled());
      if (!getSamples(msg).isEmpty())
      {
        if (samples.isEmpty())
        {
          // Takes over the message's list by reference and clears bit 8, so ensureSamplesMutable
          // copies it before the next add rather than changing the message.
          samples = getSamples(msg);
          flags &= ~8;
        }
        else
        {
          ensureSamplesMutable();
          // Example: builder samples [1, 2] merged with [3] become [1, 2, 3] in a private list.
          samples.addAll(getSamples(msg));
        }
      }

      return this;
    }

    public final TallyBuilder setEnabled(boolean value)
    {
      flags |= 4;
      enabled = value;
      return this;
    }

    public final TallyBuilder addAllSamples(Iterable<? extends Long> values)
    {
      // The copy comes first so whatever a_2.b adds lands in the builder's own list, not in one
      // shared with a built Tally.
      ensureSamplesMutable();
      a_2.b(values, samples);
      return this;
    }

    public final TallyBuilder setMode(g.b.f.a.b.b value)
    {
      // A null mode throws NullPointerException before any state changes, leaving bit 2 and mode
      // as they were.
      Objects.requireNonNull(value);
      flags |= 2;
      mode = value;
      return this;
    }

    public final TallyBuilder setCount(int value)
    {
      flags |= 1;
      count = value;
      return this;
    }

    public final TallyBuilder mergeFromStream(c_2 in, e_2 ext)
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
          // Tag 8 is field 1 with wire type 0, read into count through in.s.
          case 8:
          {
            flags |= 1;
            count = in.s();

            break;
          }
          // Tag 18 is field 2 with wire type 2 (2 << 3 | 2) and fills mode.
          case 18:
          {
            flags |= 2;
            mode = in.h();

            break;
          }
          // Tag 24 is field 3 with wire type 0, for enabled.
          case 24:
          {
            flags |= 4;
            enabled = in.g();

            break;
          }
          // Tag 32 is field 4 with wire type 0: a single sample appended to the list.
          case 32:
          {
            ensureSamplesMutable();
            samples.add(in.t());

            break;
          }
          // Tag 34 is field 4 with wire type 2, so the samples arrive as one run; both forms
          // append to the same list in stream order.
          case 34:
          {
            // packed samples
            int length = in.f(in.p());

            // Reads samples while in.b() is positive, then hands the value saved from in.f to in.e
            // before the next tag is read.
            while (in.b() > 0)
            {
              long tmp = in.t();

              ensureSamplesMutable();
              samples.add(tmp);
            }

            in.e(length);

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

    public final Tally buildChecked()
    {
      Tally result = buildTally();
      if (!result.isInitialized()) throw a_2.h(result);
      return result;
    }

    @Override
    public final i_2 N()
    {
      return buildTally();
    }

    public final Tally buildTally()
    {
      Tally result = new Tally(this, (byte) 0);
      int from_bitField0_ = flags, to_bitField0_ = 0;

      // Each presence bit is copied only if set, while the values are copied regardless; unset
      // fields keep the builder defaults 0, g.b.f.a.b.b.c and false.
      if ((from_bitField0_ & 1) == 1) to_bitField0_ |= 1;
      Tally.setCount(result, count);
      if ((from_bitField0_ & 2) == 2) to_bitField0_ |= 2;
      Tally.setMode(result, mode);
      if ((from_bitField0_ & 4) == 4) to_bitField0_ |= 4;
      Tally.setEnabled(result, enabled);
      // Freezes a privately owned samples list and clears bit 8, so message and builder share an
      // unmodifiable list and a later builder add copies it first.
      if ((flags & 8) == 8)
      {
        samples = Collections.unmodifiableList(samples);
        flags &= ~8;
      }

      Tally.setSamples(result, samples);
      // Bit 8 never reaches the message, as to_bitField0_ only ever receives bits 1, 2 and 4.
      Tally.setFlags(result, to_bitField0_);

      return result;
    }

    public final TallyBuilder cloneBuilder()
    {
      // The clone shares the frozen samples list with the built message until one side adds to it.
      return new TallyBuilder().mergeTally(buildTally());
    }

    @Override
    public final Object clone()
            throws CloneNotSupportedException
    {
      return cloneBuilder();
    }

    // bit 8 is set while samples is a private mutable copy
    public final void ensureSamplesMutable()
    {
      if ((flags & 8) != 8)
      {
        samples = new ArrayList<>(samples);
        flags |= 8;
      }
    }

    public static TallyBuilder create()
    {
      return new TallyBuilder();
    }
  }

  @Override
  public final i_2.a toBuilder()
  {
    return TallyBuilder.create().mergeTally(this);
  }

  @Override
  public final Object writeReplace()
          throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public static TallyBuilder copyToBuilder(Tally msg)
  {
    return TallyBuilder.create().mergeTally(msg);
  }

  public static Tally getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final i_2 getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }

  public final boolean isEnabled()
  {
    return enabled;
  }

  public final boolean hasEnabled()
  {
    return ((flags & 4) == 4);
  }

  public final g.b.f.a.b.b getMode()
  {
    return mode;
  }

  public final boolean hasMode()
  {
    return ((flags & 2) == 2);
  }

  public final int getCount()
  {
    return count;
  }

  public final boolean hasCount()
  {
    return ((flags & 1) == 1);
  }

  public Tally(TallyBuilder builder)
  {
    super(builder);
  }

  // overload used by the builder
  public Tally(TallyBuilder builder, byte marker)
  {
    this(builder);
  }

  public Tally()
  {
  }

  public static int setCount(Tally tally, int count)
  {
    tally.count = count;
    return count;
  }

  public static g.b.f.a.b.b setMode(Tally tally, g.b.f.a.b.b mode)
  {
    tally.mode = mode;
    return mode;
  }

  public static List setSamples(Tally tally, List samples)
  {
    tally.samples = samples;
    return samples;
  }

  public static List getSamples(Tally tally)
  {
    return tally.samples;
  }

  public static boolean setEnabled(Tally tally, boolean enabled)
  {
    tally.enabled = enabled;
    return enabled;
  }

  public static int setFlags(Tally tally, int flags)
  {
    tally.flags = flags;
    return flags;
  }
}

/*
 * Holds a list of BatchItem messages and converts it to and from an encoded stream. Parsing runs
 * through BatchBuilder.mergeFromStream, which collects each tag-10 entry into the builder's items;
 * buildBatch then hands that list to a new Batch3 through setItems. The builder shares lists with
 * messages copy-on-write: bit 1 of its flags marks a list the builder alone owns, and every add
 * first calls ensureItemsMutable. Batch3 caches its initialization result and encoded size in memo
 * fields, so the size is computed once per instance.
 */
package app.proto.messages;

import g.b.f.a.b.a.a_2;
import g.b.f.a.b.c_2;
import g.b.f.a.b.d_2;
import g.b.f.a.b.e_2;
import g.b.f.a.b.f_2;
import g.b.f.a.b.h_2;
import g.b.f.a.b.i_2;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Batch3 extends f_2
{
  public static final Batch3 DEFAULT_INSTANCE = new Batch3();

  /**
   * Set by buildBatch through setItems; DEFAULT_INSTANCE receives an immutable empty list in the
   * static block below.
   */
  private List<BatchItem> items;

  static
  {
    DEFAULT_INSTANCE.items = Collections.emptyList();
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
    // Fills memoSize before anything is written; memoSize is never reset, so items must not change
    // after the first size call.
    getSerializedSize();

    // Each item goes to out.H paired with 1, the field number that tag 10 carries when parsing (10
    // = 1 << 3 | 2).
    for (int i = 0; i < items.size(); i++) out.H(1, items.get(i));
  }

  @Override
  public final int getSerializedSize()
  {
    if (memoSize != -1) return memoSize;

    int size = 0;

    // Adds d_2.j(1, item) per entry; an empty list yields 0, which is then cached like any other
    // size.
    for (int i = 0; i < items.size(); i++) size += d_2.j(1, items.get(i));

    return memoSize = size;
  }

  @Override
  public final i_2.a newBuilderForType()
  {
    return BatchBuilder.create();
  }

  public static final class BatchBuilder extends f_2.b
  {
    public List<BatchItem> items = Collections.emptyList();
    public int flags;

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

    public final BatchBuilder mergeBatch(Batch3 msg)
    {
      // Merging the shared default instance changes nothing, since its list is empty.
      if (msg == Batch3.getDefaultInstance()) return this;

      if (!Batch3.itemsOf(msg).isEmpty())
      {
        if (items.isEmpty())
        {
          // Adopts the message's list without copying and clears bit 1, so the next add goes
          // through ensureItemsMutable and copies it instead of altering the message's list.
          items = Batch3.itemsOf(msg);
          flags &= ~1;
        }
        else
        {
          // With both lists non-empty, the builder's list is made private before appending, e.g.
          // [a] merged with [b, c] gives [a, b, c].
          ensureItemsMutable();
          items.addAll(Batch3.itemsOf(msg));
        }
      }

      return this;
    }

    // bit 1 is set while items is a private mutable copy
    public final void ensureItemsMutable()
    {
      if ((flags & 1) != 1)
      {
        items = new ArrayList<>(items);
        flags |= 1;
      }
    }

    public final BatchBuilder mergeFromStream(c_2 in, e_2 ext)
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
            // Tag 0 ends the loop and returns the builder with whatever was read so far.
            return this;
          }
          // Tag 10 is field 1 with wire type 2: a BatchItem is filled from the stream through in.k
          // and appended once the list is private.
          case 10:
          {
            BatchItem.BatchItemBuilder itemBuilder = BatchItem.newBuilder();

            in.k(itemBuilder, ext);

            BatchItem item = itemBuilder.buildPartial();
            ensureItemsMutable();
            items.add(item);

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
      return buildBatch();
    }

    public final Batch3 buildBatch()
    {
      Batch3 result = new Batch3(this, (byte) 0);

      // Freezes a privately owned list and clears bit 1, so message and builder now share one
      // unmodifiable list and a later builder add copies it first.
      if ((flags & 1) == 1)
      {
        items = Collections.unmodifiableList(items);
        flags &= ~1;
      }

      Batch3.setItems(result, items);

      return result;
    }

    public final BatchBuilder cloneBuilder()
    {
      // The freshly built message is never DEFAULT_INSTANCE, so mergeBatch takes over its list
      // reference; both builders then share that frozen list until one of them adds.
      return new BatchBuilder().mergeBatch(buildBatch());
    }

    @Override
    public final Object clone()
            throws CloneNotSupportedException
    {
      return cloneBuilder();
    }

    public static BatchBuilder create()
    {
      return new BatchBuilder();
    }

    public static Batch3 checkedBuild(BatchBuilder builder)
            throws h_2
    {
      Batch3 result = builder.buildBatch();
      // Unlike buildBatch, rejects a result whose isInitialized is false.
      if (!result.isInitialized()) throw a_2.h(result).asInvalidProtocolBufferException();
      return result;
    }
  }

  @Override
  public final i_2.a toBuilder()
  {
    return BatchBuilder.create().mergeBatch(this);
  }

  @Override
  public final Object writeReplace()
          throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public static Batch3 getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final i_2 getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }

  public final List<BatchItem> getItems()
  {
    return items;
  }

  public Batch3(BatchBuilder builder)
  {
    super(builder);
  }

  // overload used by the builder
  public Batch3(BatchBuilder builder, byte marker)
  {
    this(builder);
  }

  public Batch3()
  {
  }

  /**
   * Static access to the private list, used by the builder; the same reference is stored and
   * returned without copying.
   */
  public static List setItems(Batch3 b, List items)
  {
    b.items = items;
    return items;
  }

  public static List itemsOf(Batch3 b)
  {
    return b.items;
  }

  public static Batch3 parseBatch(byte[] data)
          throws h_2
  {
    a_2 builder = BatchBuilder.create();
    builder.e(data);
    // The cast holds because create always returns a BatchBuilder; data goes to the inherited e
    // before the checked build.
    return BatchBuilder.checkedBuild((BatchBuilder) builder);
  }
}

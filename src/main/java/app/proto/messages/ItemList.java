/*
 * Carries a repeated Item field (field 1) and an optional int priority (field 2). Builder
 * assembles them, and buildPartial freezes them into an immutable ItemList. The builder shares
 * lists copy-on-write: bit 1 of its presenceBits means it owns a private ArrayList, and priority's
 * presence lives in bit 2. The message instead uses bit 1 for priority. writeTo emits every item
 * in list order, then priority when present.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList extends g.b.f.a.b.f_2 {
  public static final ItemList DEFAULT_INSTANCE;
  /**
   * In the message only bit 1 is used, and it means priority is present. items has no presence bit
   * and is empty rather than absent.
   */
  private int presenceBits;
  private List<Item> items;
  private int priority;
  private int memoizedIsInitialized = -1;
  /**
   * -1 until first computed. The cached value is reused afterwards, even if a static setter later
   * replaces a field.
   */
  private int memoizedSerializedSize = -1;
  public ItemList() {
  }
  public ItemList(Builder builder) {
    super(builder);
  }
  public ItemList(Builder builder, byte unused) {
    this(builder);
  }
  public static int setPriority(ItemList target, int value) {
    target.priority = value;
    return value;
  }
  public static int setPresenceBits(ItemList target, int value) {
    target.presenceBits = value;
    return value;
  }
  public static List setItems(ItemList target, List value) {
    target.items = value;
    return value;
  }
  public static ItemList defaultInstance() {
    return  DEFAULT_INSTANCE;
  }
  public static Builder createBuilder() {
    return Builder.newInstance();
  }
  public static Builder builderFrom(ItemList prototype) {
    return Builder.newInstance().mergeFromMessage(prototype);
  }
  public static List getItems(ItemList instance) {
    return instance.items;
  }
  public final List<Item> getItemsList() {
    return this.items;
  }
  public final boolean hasPriority() {
    return (this.presenceBits & 1) == 1;
  }
  public final int getPriority() {
    return this.priority;
  }
  @Override
  public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
    return  DEFAULT_INSTANCE;
  }
  @Override
  public final int getSerializedSize() {
    // Example: two items plus a present priority add two j sizes for field 1 and one p size for
    // field 2. An empty list with no priority yields 0.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    for (int index0 = 0; index0 < this.items.size(); index0++) {
      size += g.b.f.a.b.d_2.j(1, this.items.get(index0));
    }
    if ((this.presenceBits & 1) == 1) {
      size += g.b.f.a.b.d_2.p(2, this.priority);
    }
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
    for (int index0 = 0; index0 < this.items.size(); index0++) {
      output.H(1, this.items.get(index0));
    }
    if ((this.presenceBits & 1) == 1) {
      output.Q(2, this.priority);
    }
  }
  public static final class Builder extends g.b.f.a.b.f_2.b {
    /**
     * Bit 1 means items is this builder's own mutable copy. Bit 2 means priority is set.
     */
    public int presenceBits;
    public int priority;
    public List<Item> items;
    public Builder() {
      // Starts with the shared immutable empty list. The first add replaces it with a copy.
      this.items = Collections.emptyList();
    }
    /**
     * Copies the list into a new ArrayList only while bit 1 is clear. This way an add never writes
     * into a list shared with a built message or with Collections.emptyList().
     */
    public final void ensureItemsMutable() {
      if ((this.presenceBits & 1) != 1) {
        this.items = new ArrayList<>(this.items);
        this.presenceBits |= 1;
      }
    }
    public static Builder newInstance() {
      return new Builder();
    }
    public final Builder addItem(Item value) {
      // Null is rejected before the list is touched, so a failed add leaves the builder unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsMutable();
      this.items.add(value);
      return this;
    }
    /**
     * Tag 10 is field 1 in length-delimited form (1 times 8 plus 2). Each such Item is filled into
     * its own builder through input.k and then appended, so input order becomes list order. Tag 16
     * is priority, recorded under the builder's bit 2. A tag of 0, or any other tag for which i
     * returns false, ends the merge.
     */
    public final Builder mergeFromStream(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 extensions) throws IOException {
      while (true) {
        int tag = input.r();
        switch (tag) {
          case 0:
            return this;
          case 10:
            Item.Builder subBuilder = Item.newBuilder();
            input.k(subBuilder, extensions);
            addItem(subBuilder.buildPartial());
            break;
          case 16:
            this.presenceBits = this.presenceBits | 2;
            this.priority = input.s();
            break;
          default:
            if (!i(input, extensions, tag)) {
              return this;
            }
            break;
        }
      }
    }
    public final Builder mergeFromMessage(ItemList default_instance) {
      if (default_instance == ItemList.defaultInstance()) {
        return this;
      }
      if (!ItemList.getItems(default_instance).isEmpty()) {
        // An empty builder adopts the message's list by reference and clears bit 1, so a later
        // addItem copies before writing. Example: an empty builder merges [a, b], then addItem(c)
        // creates a new [a, b, c], and the message's list keeps two elements.
        if (this.items.isEmpty()) {
          this.items = ItemList.getItems(default_instance);
          this.presenceBits &= -2;
        } else {
          ensureItemsMutable();
          this.items.addAll(ItemList.getItems(default_instance));
        }
      }
      if (default_instance.hasPriority()) {
        int value = default_instance.getPriority();
        this.presenceBits = this.presenceBits | 2;
        this.priority = value;
      }
      return this;
    }
    /**
     * isInitialized only ever reports true for ItemList, so the throw branch is never taken.
     */
    public final ItemList buildChecked() {
      ItemList built = buildPartial();
      if (!built.isInitialized()) {
        throw g.b.f.a.b.a.a_2.h(built);
      }
      return built;
    }
    public final ItemList buildPartial() {
      ItemList result = new ItemList(this, (byte) 0);
      // The local snapshot is taken before bit 1 is cleared below. It is read only for the
      // priority bit.
      int presenceBits = this.presenceBits;
      int presenceBits2 = 0;
      if ((presenceBits & 1) == 1) {
        // After this, the message and the builder share the frozen list. Clearing bit 1 makes any
        // later add on this builder copy first instead of changing the built message.
        this.items = Collections.unmodifiableList(this.items);
        this.presenceBits &= -2;
      }
      ItemList.setItems(result, this.items);
      // the builder tracks priority in bit 2, the message in bit 1
      if ((presenceBits & 2) == 2) {
        presenceBits2 = 1 | 0;
      }
      ItemList.setPriority(result, this.priority);
      ItemList.setPresenceBits(result, presenceBits2);
      return result;
    }
    public final Builder copyBuilder() {
      return Builder.newInstance().mergeFromMessage(buildPartial());
    }
    /**
     * Sets bit 2, which buildPartial turns into the message's bit 1.
     */
    public final Builder setPriority(int value) {
      this.presenceBits = this.presenceBits | 2;
      this.priority = value;
      return this;
    }
    @Override
    public final Object clone() throws CloneNotSupportedException {
      return copyBuilder();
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
    // items is the empty list, so the size and write loops see zero elements. presenceBits stays
    // 0, so hasPriority is false.
    ItemList instance = new ItemList();
    DEFAULT_INSTANCE = instance;
    instance.items = Collections.emptyList();
    instance.priority = 0;
  }
}

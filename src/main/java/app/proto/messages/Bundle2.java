/*
 * Holds an optional data value as field 1 and a repeated list of TimedCountMessage entries as
 * field 2, in an immutable message with a mutable Builder. The Builder gathers fields through
 * readFrom or mergeFrom and tracks, in its bitField, which fields are set and whether it owns its
 * entries list. buildPartial then copies the fields into a new Bundle2 whose bitField keeps only
 * the presence bit for data. A built message caches its encoded size on first use, and writeTo
 * emits field 1 before the entries. DEFAULT_INSTANCE is the shared empty message, and mergeFrom
 * skips it by identity.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Bundle2 extends g.b.f.a.b.f_2 {
   /**
    * Filled once by the static block with data set to g.b.f.a.b.b.c and an empty immutable list.
    * Both getDefaultInstance and getDefaultInstanceForType return this same object.
    */
   public static final Bundle2 DEFAULT_INSTANCE;
   /**
    * Only bit 1 is used, meaning data was explicitly set. hasData, getSerializedSize and writeTo
    * all test this bit, so data left at its default without the bit is never written.
    */
   private int bitField;
   private g.b.f.a.b.b data;
   /**
    * Either an empty list, a Builder's list wrapped unmodifiable by buildPartial, or a list the
    * Builder took over from another message in mergeFrom.
    */
   private List<TimedCountMessage> entries;
   // -1 means "not computed yet"
   private int memoizedIsInitialized = -1;
   /**
    * Set on the first getSerializedSize call and returned unchanged after that, so it reflects the
    * fields as they were at that first call.
    */
   private int memoizedSerializedSize = -1;

   static {
      Bundle2 instance = new Bundle2();
      DEFAULT_INSTANCE = instance;
      instance.data = g.b.f.a.b.b.c;
      instance.entries = Collections.emptyList();
   }

   public static Builder newBuilder() {
      return Builder.create();
   }

   public Bundle2() {
   }

   public Bundle2(Builder builder) {
      super(builder);
   }

   public Bundle2(Builder builder, byte unused) {
      this(builder);
   }

   public final g.b.f.a.b.b getData() {
      return this.data;
   }

   public final List<TimedCountMessage> getEntries() {
      return this.entries;
   }

   public final boolean hasData() {
      return (this.bitField & 1) == 1;
   }

   @Override
   public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   @Override
   public final g.b.f.a.b.i_2.a newBuilderForType() {
      return newBuilder();
   }

   @Override
   public final boolean isInitialized() {
      int memoized = this.memoizedIsInitialized;
      if(memoized != -1) {
         if(memoized == 1) {
            return true;
         } else {
            return false;
         }
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         int result;
         if((this.bitField & 1) == 1) {
            result = g.b.f.a.b.d_2.d(1, this.data) + 0;
         } else {
            result = 0;
         }

         for(int index = 0; index < this.entries.size(); ++index) {
            result += g.b.f.a.b.d_2.j(2, this.entries.get(index));
         }

         this.memoizedSerializedSize = result;
         return result;
      }
   }

   @Override
   public final g.b.f.a.b.i_2.a toBuilder() {
      return newBuilder().mergeFrom(this);
   }

   @Override
   public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
      // Called only to fill the size cache before writing; its result is not used here.
      this.getSerializedSize();
      if((this.bitField & 1) == 1) {
         output.B(1, this.data);
      }

      for(int index = 0; index < this.entries.size(); ++index) {
         output.H(2, this.entries.get(index));
      }

   }

   /**
    * These static setters let Builder.buildPartial fill the private fields of a fresh message.
    * Each returns the value it stored.
    */
   public static int setBitField(Bundle2 message, int bitField) {
      message.bitField = bitField;
      return bitField;
   }

   public static g.b.f.a.b.b setData(Bundle2 message, g.b.f.a.b.b data) {
      message.data = data;
      return data;
   }

   public static Bundle2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Returns the list itself, not a copy, so mergeFrom can adopt it without copying.
    */
   public static List entriesOf(Bundle2 message) {
      return message.entries;
   }

   public static List setEntries(Bundle2 message, List entries) {
      message.entries = entries;
      return entries;
   }

   /**
    * Builder bit 1 means data is set, and bit 2 means entries is a private ArrayList that may be
    * appended to. Only bit 1 carries over to a built message.
    */
   public static final class Builder extends g.b.f.a.b.f_2.b {
      public int bitField;
      public g.b.f.a.b.b data;
      public List<TimedCountMessage> entries;

      public static Builder create() {
         return new Builder();
      }

      public Builder() {
         this.data = g.b.f.a.b.b.c;
         this.entries = Collections.emptyList();
      }

      /**
       * When the builder owns a mutable list, it is wrapped unmodifiable and bit 2 is cleared. The
       * message and builder then share one read-only list, and the builder's next add copies it
       * first through ensureEntriesIsMutable.
       */
      public final Bundle2 buildPartial() {
         Bundle2 result = new Bundle2(this, (byte)0);
         int resultBits;
         if((this.bitField & 1) == 1) {
            resultBits = 1;
         } else {
            resultBits = 0;
         }

         Bundle2.setData(result, this.data);
         if((this.bitField & 2) == 2) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField &= -3;
         }

         Bundle2.setEntries(result, this.entries);
         Bundle2.setBitField(result, resultBits);
         return result;
      }

      /**
       * Because buildPartial wraps this builder's list, the copy and this builder end up sharing
       * one read-only list until either of them adds an entry.
       */
      public final Builder cloneBuilder() {
         Builder copy = new Builder();
         copy.mergeFrom(this.buildPartial());
         return copy;
      }

      // Bit 2 marks that the entries list is a private, mutable copy
      public final void ensureEntriesIsMutable() {
         // For example, right after a build or after adopting another message's list, bit 2 is
         // clear, so the first append copies the list into a new ArrayList.
         if((this.bitField & 2) != 2) {
            this.entries = new ArrayList<>(this.entries);
            this.bitField |= 2;
         }

      }

      @Override
      public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 registry) throws IOException {
         this.readFrom(input, registry);
         return this;
      }

      // Reads tagged fields until the end of input or an unparsable unknown field
      public final Builder readFrom(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 registry) throws IOException {
         while(true) {
            // Tag 0 ends reading. Tag 10 is field 1 with wire type 2 (1 << 3 | 2), and tag 18 is
            // field 2 with wire type 2 (2 << 3 | 2).
            int tag = input.r();
            if(tag != 0) {
               if(tag == 10) {
                  this.bitField |= 1;
                  this.data = input.h();
                  continue;
               }

               if(tag == 18) {
                  // Each entry is parsed into its own builder and appended in input order, so
                  // repeated occurrences add up rather than replace one another.
                  TimedCountMessage.TimedCountMessageBuilder entryBuilder = TimedCountMessage.newBuilder();
                  input.k(entryBuilder, registry);
                  TimedCountMessage entry = entryBuilder.buildMessage();
                  this.ensureEntriesIsMutable();
                  this.entries.add(entry);
                  continue;
               }

               // Any other tag is passed to i, and reading stops when i returns false.
               if(this.i(input, registry, tag)) {
                  continue;
               }
            }

            return this;
         }
      }

      @Override
      public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 registry) throws IOException {
         this.readFrom(input, registry);
         return this;
      }

      @Override
      public final g.b.f.a.b.i_2 N() {
         return this.buildPartial();
      }

      public final Builder mergeFrom(Bundle2 other) {
         if(other == Bundle2.getDefaultInstance()) {
            return this;
         } else {
            if(other.hasData()) {
               g.b.f.a.b.b otherData = other.getData();
               Objects.requireNonNull(otherData);
               this.bitField |= 1;
               this.data = otherData;
            }

            if(!Bundle2.entriesOf(other).isEmpty()) {
               // If this builder has no entries, it takes over the other message's list without
               // copying and clears bit 2, so a later add copies it first. Otherwise the other
               // entries are appended after the existing ones.
               if(this.entries.isEmpty()) {
                  this.entries = Bundle2.entriesOf(other);
                  this.bitField &= -3;
               } else {
                  this.ensureEntriesIsMutable();
                  this.entries.addAll(Bundle2.entriesOf(other));
               }
            }

            return this;
         }
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
         return this.cloneBuilder();
      }
   }
}

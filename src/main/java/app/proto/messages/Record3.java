/*
 * Holds a message with two optional longs, an optional int, two optional g.b.f.a.b.b values and a
 * repeated list of longs. The fields are encoded as numbers 1, 2, 4, 6, 5 and 3 in that order of
 * declaration. A Builder collects the fields through setters, mergeFrom or readFrom; readFrom
 * accepts the repeated values one at a time or in a packed run. buildPartial copies the fields
 * into a fresh Record3 and remaps the Builder's presence bits to the message's layout. The message
 * caches its encoded size, and writeTo emits the fields in number order with the values unpacked.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Record3 extends g.b.f.a.b.f_2 {
   /**
    * Built once by the static block with zero numbers, empty g.b.f.a.b.b.c data and an empty
    * immutable values list. mergeFrom and the getters compare against or return this shared
    * object.
    */
   public static final Record3 DEFAULT_INSTANCE;
   /**
    * Message presence bits are: 1 primaryValue, 2 number, 4 data, 8 extraData and 16
    * secondaryValue. They differ from the Builder's bits, which reserve 4 for list ownership.
    */
   private int bitField;
   private long primaryValue;
   private int number;
   private g.b.f.a.b.b data;
   private long secondaryValue;
   /**
    * Holds the values of field 3. It is empty, wrapped unmodifiable by buildPartial, or shared
    * with another message through mergeFrom, and is never appended to after a build.
    */
   private List<Long> values;
   private g.b.f.a.b.b extraData;
   // -1 means "not computed yet"
   private int memoizedIsInitialized = -1;
   /**
    * Computed once by getSerializedSize and then returned without recounting.
    */
   private int memoizedSerializedSize = -1;

   static {
      Record3 instance = new Record3();
      DEFAULT_INSTANCE = instance;
      instance.primaryValue = 0L;
      instance.number = 0;
      instance.values = Collections.emptyList();
      g.b.f.a.b.b empty = g.b.f.a.b.b.c;
      instance.data = empty;
      instance.extraData = empty;
      instance.secondaryValue = 0L;
   }

   public Record3() {
   }

   public Record3(Builder builder) {
      super(builder);
   }

   public Record3(Builder builder, byte unused) {
      this(builder);
   }

   /**
    * Starts from an empty builder, so only the fields whose bits are set in prototype are copied.
    */
   public static Builder builderFrom(Record3 prototype) {
      Builder builder = Builder.create();
      builder.mergeFrom(prototype);
      return builder;
   }

   public static Record3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return Builder.create();
   }

   public final boolean hasPrimaryValue() {
      return (this.bitField & 1) == 1;
   }

   public final long getPrimaryValue() {
      return this.primaryValue;
   }

   public final boolean hasNumber() {
      return (this.bitField & 2) == 2;
   }

   public final int getNumber() {
      return this.number;
   }

   public final boolean hasData() {
      return (this.bitField & 4) == 4;
   }

   public final g.b.f.a.b.b getData() {
      return this.data;
   }

   public final boolean hasExtraData() {
      return (this.bitField & 8) == 8;
   }

   public final g.b.f.a.b.b getExtraData() {
      return this.extraData;
   }

   public final boolean hasSecondaryValue() {
      return (this.bitField & 16) == 16;
   }

   public final long getSecondaryValue() {
      return this.secondaryValue;
   }

   public static List valuesOf(Record3 message) {
      return message.values;
   }

   @Override
   public final g.b.f.a.b.i_2.a newBuilderForType() {
      return newBuilder();
   }

   @Override
   public final g.b.f.a.b.i_2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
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
            result = g.b.f.a.b.d_2.h(1, this.primaryValue) + 0;
         } else {
            result = 0;
         }

         if((this.bitField & 2) == 2) {
            result += g.b.f.a.b.d_2.f(2, this.number);
         }

         int valuesSize = 0;

         for(int index = 0; index < this.values.size(); ++index) {
            valuesSize += g.b.f.a.b.d_2.i(this.values.get(index).longValue());
         }

         // one tag byte per repeated value
         int total = result + valuesSize + this.values.size() * 1;
         if((this.bitField & 4) == 4) {
            total += g.b.f.a.b.d_2.d(4, this.data);
         }

         if((this.bitField & 8) == 8) {
            total += g.b.f.a.b.d_2.d(5, this.extraData);
         }

         if((this.bitField & 16) == 16) {
            total += g.b.f.a.b.d_2.r(6, this.secondaryValue);
         }

         this.memoizedSerializedSize = total;
         return total;
      }
   }

   @Override
   public final g.b.f.a.b.i_2.a toBuilder() {
      Builder builder = Builder.create();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   @Override
   public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
      // Fills the size cache only; the returned number is not used by the writes below.
      this.getSerializedSize();
      if((this.bitField & 1) == 1) {
         output.F(1, this.primaryValue);
      }

      if((this.bitField & 2) == 2) {
         output.D(2, this.number);
      }

      // The values are written one by one under field 3 instead of as a packed run, which matches
      // the per-value tag byte that getSerializedSize counts.
      for(int index = 0; index < this.values.size(); ++index) {
         output.F(3, this.values.get(index).longValue());
      }

      if((this.bitField & 4) == 4) {
         output.B(4, this.data);
      }

      if((this.bitField & 8) == 8) {
         output.B(5, this.extraData);
      }

      if((this.bitField & 16) == 16) {
         output.S(6, this.secondaryValue);
      }

   }

   /**
    * Static setters used only by Builder.buildPartial to fill a fresh message's private fields.
    * Each returns the value it stored.
    */
   public static int setNumber(Record3 message, int number) {
      message.number = number;
      return number;
   }

   public static long setPrimaryValue(Record3 message, long value) {
      message.primaryValue = value;
      return value;
   }

   public static g.b.f.a.b.b setData(Record3 message, g.b.f.a.b.b data) {
      message.data = data;
      return data;
   }

   public static List setValues(Record3 message, List values) {
      message.values = values;
      return values;
   }

   public static int setBitField(Record3 message, int bitField) {
      message.bitField = bitField;
      return bitField;
   }

   public static long setSecondaryValue(Record3 message, long value) {
      message.secondaryValue = value;
      return value;
   }

   public static g.b.f.a.b.b setExtraData(Record3 message, g.b.f.a.b.b extraData) {
      message.extraData = extraData;
      return extraData;
   }

   /**
    * Builder bits are: 1 primaryValue, 2 number, 4 values is a private mutable list, 8 data, 16
    * extraData and 32 secondaryValue. buildPartial shifts bits 8, 16 and 32 down one place for the
    * message.
    */
   public static final class Builder extends g.b.f.a.b.f_2.b {
      public int bitField;
      public long primaryValue;
      public int number;
      public long secondaryValue;
      public List<Long> values;
      public g.b.f.a.b.b data;
      public g.b.f.a.b.b extraData;

      public Builder() {
         this.values = Collections.emptyList();
         // Both g.b.f.a.b.b fields start from the same default object. The assignment itself does
         // not set any presence bit.
         this.extraData = this.data = g.b.f.a.b.b.c;
      }

      public static Builder create() {
         return new Builder();
      }

      public final Builder setNumber(int value) {
         this.bitField |= 2;
         this.number = value;
         return this;
      }

      public final Builder setPrimaryValue(long value) {
         this.bitField |= 1;
         this.primaryValue = value;
         return this;
      }

      /**
       * Sets Builder bit 8, which buildPartial turns into message bit 4. A null value throws
       * NullPointerException before any state changes.
       */
      public final Builder setData(g.b.f.a.b.b value) {
         Objects.requireNonNull(value);
         this.bitField |= 8;
         this.data = value;
         return this;
      }

      /**
       * Switches to a private list first, so the list handed to a_2.b is never one shared with a
       * built message.
       */
      public final Builder addAllValues(Iterable<? extends Long> iterable) {
         this.ensureValuesIsMutable();
         g.b.f.a.b.a.a_2.b(iterable, this.values);
         return this;
      }

      /**
       * Set scalar and byte fields from other overwrite this builder's values, while other's
       * values are appended. extraData and secondaryValue set Builder bits 16 and 32 directly,
       * because the Builder has no setters for them.
       */
      public final Builder mergeFrom(Record3 other) {
         if(other == Record3.getDefaultInstance()) {
            return this;
         } else {
            if(other.hasPrimaryValue()) {
               this.setPrimaryValue(other.getPrimaryValue());
            }

            if(other.hasNumber()) {
               this.setNumber(other.getNumber());
            }

            if(!Record3.valuesOf(other).isEmpty()) {
               // When this builder has no values, it adopts other's list without copying and
               // clears bit 4, so the next add copies it. Otherwise other's values follow the
               // existing ones.
               if(this.values.isEmpty()) {
                  this.values = Record3.valuesOf(other);
                  this.bitField &= -5;
               } else {
                  this.ensureValuesIsMutable();
                  this.values.addAll(Record3.valuesOf(other));
               }
            }

            if(other.hasData()) {
               this.setData(other.getData());
            }

            if(other.hasExtraData()) {
               g.b.f.a.b.b otherExtraData = other.getExtraData();
               Objects.requireNonNull(otherExtraData);
               this.bitField |= 16;
               this.extraData = otherExtraData;
            }

            if(other.hasSecondaryValue()) {
               long value = other.getSecondaryValue();
               this.bitField |= 32;
               this.secondaryValue = value;
            }

            return this;
         }
      }

      /**
       * Goes through buildPartial, which wraps this builder's values list, so both builders share
       * it read-only until one of them adds a value.
       */
      public final Builder cloneBuilder() {
         Builder copy = new Builder();
         copy.mergeFrom(this.buildPartial());
         return copy;
      }

      @Override
      public final g.b.f.a.b.i_2 N() {
         return this.buildPartial();
      }

      /**
       * Throws whatever a_2.h returns if the result is not initialized. With isInitialized as
       * written here, the result is always returned.
       */
      public final Record3 build() {
         Record3 result = this.buildPartial();
         if(!result.isInitialized()) {
            throw g.b.f.a.b.a.a_2.h(result);
         }
         return result;
      }

      /**
       * fromBits is read once at the start, before the values step clears bit 4 on this builder.
       * For example, Builder bits 1|8|32 = 41 become message bits 1|4|16 = 21.
       */
      public final Record3 buildPartial() {
         Record3 result = new Record3(this, (byte)0);
         int fromBits = this.bitField;
         int resultBits;
         if((fromBits & 1) == 1) {
            resultBits = 1;
         } else {
            resultBits = 0;
         }

         Record3.setPrimaryValue(result, this.primaryValue);
         if((fromBits & 2) == 2) {
            resultBits |= 2;
         }

         Record3.setNumber(result, this.number);
         // Freezes the owned list for sharing with the result and clears bit 4, so any later add
         // in this builder copies the list first.
         if((this.bitField & 4) == 4) {
            this.values = Collections.unmodifiableList(this.values);
            this.bitField &= -5;
         }

         Record3.setValues(result, this.values);
         if((fromBits & 8) == 8) {
            resultBits |= 4;
         }

         Record3.setData(result, this.data);
         if((fromBits & 16) == 16) {
            resultBits |= 8;
         }

         Record3.setExtraData(result, this.extraData);
         int finalBits = (fromBits & 32) == 32 ? resultBits | 16 : resultBits;
         Record3.setSecondaryValue(result, this.secondaryValue);
         Record3.setBitField(result, finalBits);
         return result;
      }

      @Override
      public final g.b.f.a.b.i_2.a a(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 registry) throws IOException {
         this.readFrom(input, registry);
         return this;
      }

      // Reads tagged fields until the end of input or an unparsable unknown field
      public final Builder readFrom(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 registry) throws IOException {
         while(true) {
            // Tags are field << 3 | wire type. 8 and 16 are fields 1 and 2 as varints, 24 and 26
            // are field 3 unpacked and packed, 34 and 42 are fields 4 and 5 length-delimited, and
            // 48 is field 6.
            int tag = input.r();
            if(tag == 0) {
               return this;
            }

            if(tag == 8) {
               this.bitField |= 1;
               this.primaryValue = input.j();
               continue;
            }

            if(tag == 16) {
               this.bitField |= 2;
               this.number = input.i();
               continue;
            }

            if(tag == 24) {
               this.ensureValuesIsMutable();
               this.values.add(Long.valueOf(input.j()));
               continue;
            }

            if(tag == 26) {
               // packed encoding of the repeated values
               int oldLimit = input.f(input.p());

               // Each value in the run is decoded like a tag-24 value and appended for as long as
               // b reports more than zero. oldLimit from f is then handed back to e before the
               // next tag is read.
               while(input.b() > 0) {
                  long value = input.j();
                  this.ensureValuesIsMutable();
                  this.values.add(Long.valueOf(value));
               }

               input.e(oldLimit);
               continue;
            }

            if(tag == 34) {
               this.bitField |= 8;
               this.data = input.h();
               continue;
            }

            if(tag == 42) {
               this.bitField |= 16;
               this.extraData = input.h();
               continue;
            }

            if(tag == 48) {
               this.bitField |= 32;
               this.secondaryValue = input.t();
               continue;
            }

            // Any unrecognised tag goes to i. Reading stops when i returns false or when tag 0 is
            // seen.
            if(!this.i(input, registry, tag)) {
               return this;
            }
         }
      }

      @Override
      public final g.b.f.a.b.a.a_2 d(g.b.f.a.b.c_2 input, g.b.f.a.b.e_2 registry) throws IOException {
         this.readFrom(input, registry);
         return this;
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
         return this.cloneBuilder();
      }

      // Bit 4 marks that the values list is a private, mutable copy
      public final void ensureValuesIsMutable() {
         // For example, after mergeFrom adopts another message's list, bit 4 is clear, so the
         // first add copies that list into a new ArrayList.
         if((this.bitField & 4) != 4) {
            this.values = new ArrayList<>(this.values);
            this.bitField |= 4;
         }

      }
   }
}

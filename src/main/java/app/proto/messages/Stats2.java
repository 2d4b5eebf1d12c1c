/*
 * Holds a message with three optional longs, as fields 1, 3 and 4, and one optional g.b.f.a.b.b
 * value as field 2. A Builder fills the fields from setters, mergeFrom or readFrom. buildPartial
 * copies them into a new Stats2 with the same presence bits. The built message caches its encoded
 * size, and writeTo emits only the fields whose bits are set, in field-number order.
 * DEFAULT_INSTANCE is the shared empty message, and mergeFrom ignores it.
 */
package app.proto.messages;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Objects;

public final class Stats2 extends g.b.f.a.b.f_2 {
   /**
    * Created once in the static block with all numbers at 0 and data at g.b.f.a.b.b.c. mergeFrom
    * recognises it by identity.
    */
   public static final Stats2 DEFAULT_INSTANCE;
   private long tertiaryValue;
   private long secondaryValue;
   /**
    * Presence bits are 1 primaryValue, 2 data, 4 secondaryValue and 8 tertiaryValue. The Builder
    * uses the same layout, so buildPartial copies them one to one.
    */
   private int bitField;
   private long primaryValue;
   private g.b.f.a.b.b data;
   // -1 means "not computed yet"
   private int memoizedIsInitialized = -1;
   /**
    * Filled on the first getSerializedSize call and reused after that.
    */
   private int memoizedSerializedSize = -1;

   static {
      Stats2 instance = new Stats2();
      DEFAULT_INSTANCE = instance;
      instance.primaryValue = 0L;
      instance.data = g.b.f.a.b.b.c;
      instance.secondaryValue = 0L;
      instance.tertiaryValue = 0L;
   }

   /**
    * Starts from an empty builder, so only fields whose presence bits are set in prototype are
    * carried over.
    */
   public static Builder builderFrom(Stats2 prototype) {
      return (new Builder()).mergeFrom(prototype);
   }

   public static Builder newBuilder() {
      return Builder.create();
   }

   public Stats2() {
   }

   public Stats2(Builder builder) {
      super(builder);
   }

   public Stats2(Builder builder, byte unused) {
      this(builder);
   }

   public final long getPrimaryValue() {
      return this.primaryValue;
   }

   public final g.b.f.a.b.b getData() {
      return this.data;
   }

   public final boolean hasData() {
      return (this.bitField & 2) == 2;
   }

   public final boolean hasSecondaryValue() {
      return (this.bitField & 4) == 4;
   }

   public final long getSecondaryValue() {
      return this.secondaryValue;
   }

   public final boolean hasTertiaryValue() {
      return (this.bitField & 8) == 8;
   }

   public final long getTertiaryValue() {
      return this.tertiaryValue;
   }

   public final boolean hasPrimaryValue() {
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
         int result = 0;
         if((this.bitField & 1) == 1) {
            result = 0 + g.b.f.a.b.d_2.r(1, this.primaryValue);
         }

         if((this.bitField & 2) == 2) {
            result += g.b.f.a.b.d_2.d(2, this.data);
         }

         if((this.bitField & 4) == 4) {
            result += g.b.f.a.b.d_2.r(3, this.secondaryValue);
         }

         if((this.bitField & 8) == 8) {
            result += g.b.f.a.b.d_2.r(4, this.tertiaryValue);
         }

         this.memoizedSerializedSize = result;
         return result;
      }
   }

   @Override
   public final g.b.f.a.b.i_2.a toBuilder() {
      return builderFrom(this);
   }

   @Override
   public final void writeTo(g.b.f.a.b.d_2 output) throws IOException {
      // Called so the size cache is filled before writing; its value is not used here.
      this.getSerializedSize();
      if((this.bitField & 1) == 1) {
         output.S(1, this.primaryValue);
      }

      if((this.bitField & 2) == 2) {
         output.B(2, this.data);
      }

      if((this.bitField & 4) == 4) {
         output.S(3, this.secondaryValue);
      }

      if((this.bitField & 8) == 8) {
         output.S(4, this.tertiaryValue);
      }

   }

   /**
    * Static setters called only from Builder.buildPartial to fill a fresh message. Each returns
    * the value it stored.
    */
   public static int setBitField(Stats2 message, int bitField) {
      message.bitField = bitField;
      return bitField;
   }

   public static long setPrimaryValue(Stats2 message, long value) {
      message.primaryValue = value;
      return value;
   }

   public static Stats2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static g.b.f.a.b.b setData(Stats2 message, g.b.f.a.b.b data) {
      message.data = data;
      return data;
   }

   public static long setSecondaryValue(Stats2 message, long value) {
      message.secondaryValue = value;
      return value;
   }

   public static long setTertiaryValue(Stats2 message, long value) {
      message.tertiaryValue = value;
      return value;
   }

   /**
    * Fields are public and share the message's bit layout. data starts at g.b.f.a.b.b.c and the
    * numbers start at 0 with no bits set.
    */
   public static final class Builder extends g.b.f.a.b.f_2.b {
      public int bitField;
      public long primaryValue;
      public long secondaryValue;
      public long tertiaryValue;
      public g.b.f.a.b.b data;

      public Builder() {
         this.data = g.b.f.a.b.b.c;
      }

      public static Builder create() {
         return new Builder();
      }

      public final Builder setPrimaryValue(long value) {
         this.bitField |= 1;
         this.primaryValue = value;
         return this;
      }

      /**
       * A null value throws NullPointerException before bit 2 is set, so the builder is left
       * unchanged.
       */
      public final Builder setData(g.b.f.a.b.b value) {
         Objects.requireNonNull(value);
         this.bitField |= 2;
         this.data = value;
         return this;
      }

      /**
       * Each field set in other overwrites this builder's value and sets the matching bit. Fields
       * unset in other leave this builder as it was, so merging can only add presence bits, never
       * clear them.
       */
      public final Builder mergeFrom(Stats2 other) {
         if(other == Stats2.getDefaultInstance()) {
            return this;
         } else {
            if(other.hasPrimaryValue()) {
               this.setPrimaryValue(other.getPrimaryValue());
            }

            if(other.hasData()) {
               this.setData(other.getData());
            }

            if(other.hasSecondaryValue()) {
               long value = other.getSecondaryValue();
               this.bitField |= 4;
               this.secondaryValue = value;
            }

            if(other.hasTertiaryValue()) {
               long value = other.getTertiaryValue();
               this.bitField |= 8;
               this.tertiaryValue = value;
            }

            return this;
         }
      }

      /**
       * Builds a snapshot and copies it into a new builder. There are no lists, so the two
       * builders share nothing that either can change.
       */
      public final Builder cloneBuilder() {
         return builderFrom(this.buildPartial());
      }

      @Override
      public final g.b.f.a.b.i_2 N() {
         return this.buildPartial();
      }

      /**
       * Throws whatever a_2.h returns if the result is not initialized. With isInitialized as
       * written, the result is always returned.
       */
      public final Stats2 build() {
         Stats2 result = this.buildPartial();
         if(result.isInitialized()) {
            return result;
         } else {
            throw g.b.f.a.b.a.a_2.h(result);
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
            // Tag 0 ends reading. 8, 24 and 32 are fields 1, 3 and 4 as varints (field << 3 | 0),
            // and 18 is field 2 length-delimited (2 << 3 | 2). A later occurrence of a field
            // replaces an earlier one.
            int tag = input.r();
            if(tag != 0) {
               if(tag == 8) {
                  this.bitField |= 1;
                  this.primaryValue = input.t();
                  continue;
               } else if(tag == 18) {
                  this.bitField |= 2;
                  this.data = input.h();
                  continue;
               } else if(tag == 24) {
                  this.bitField |= 4;
                  this.secondaryValue = input.t();
                  continue;
               } else if(tag == 32) {
                  this.bitField |= 8;
                  this.tertiaryValue = input.t();
                  continue;
               } else if(this.i(input, registry, tag)) {
                  continue;
               }
            }

            return this;
         }
      }

      /**
       * Every field is copied whether or not its bit is set, and the bits are carried over
       * unchanged. For example, Builder bits 1|4 = 5 give a message with bitField 5, and the unset
       * data still holds the Builder's default.
       */
      public final Stats2 buildPartial() {
         Stats2 result = new Stats2(this, (byte)0);
         int fromBits = this.bitField;
         int resultBits;
         if((fromBits & 1) == 1) {
            resultBits = 1;
         } else {
            resultBits = 0;
         }

         Stats2.setPrimaryValue(result, this.primaryValue);
         if((fromBits & 2) == 2) {
            resultBits |= 2;
         }

         Stats2.setData(result, this.data);
         if((fromBits & 4) == 4) {
            resultBits |= 4;
         }

         Stats2.setSecondaryValue(result, this.secondaryValue);
         if((fromBits & 8) == 8) {
            resultBits |= 8;
         }

         Stats2.setTertiaryValue(result, this.tertiaryValue);
         Stats2.setBitField(result, resultBits);
         return result;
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
   }
}

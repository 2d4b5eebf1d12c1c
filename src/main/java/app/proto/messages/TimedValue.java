/*
 * Holds an optional timestamp and an optional value, both longs, as an immutable message;
 * TimedValueBuilder collects them from its setters, from another instance or from a tagged stream,
 * and buildPartial copies them into a new instance. Bit 0x01 marks timestamp and 0x02 marks value,
 * and the size, write, has and build steps all test those bits in that order. Both fields use the
 * same trio of calls: r for size, S for writing and t for reading.
 */
package app.proto.messages;

import g.b.f.a.b.c_2;
import g.b.f.a.b.d_2;
import g.b.f.a.b.e_2;
import g.b.f.a.b.f_2;
import g.b.f.a.b.i_2;
import g.b.f.a.b.a.a_2;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class TimedValue extends f_2
{
	// one bit per field, set when the field is present
	private int presenceBits;
	private long timestamp;
	private long value;

	public static final TimedValue defaultInstance;
	/**
	 * -1 means not yet checked; the only other value this class ever stores is 1.
	 */
	private int initializedFlag = -1;

	private int serializedSizeCache = -1;
	
	public TimedValue()
	{
	}
	
	public TimedValue(final TimedValueBuilder builder) 
	{
		super(builder);
	}

	@Override
	public final i_2 getDefaultInstanceForType() 
	{
		return defaultInstance;
	}
	
	/**
	 * Cached after the first call; with both bits set it is the two field terms summed, and with
	 * none it is 0.
	 */
	@Override
	public final int getSerializedSize() 
	{
		final int memoizedSerializedSize = serializedSizeCache;
		
		if (memoizedSerializedSize != -1)
		{
			return memoizedSerializedSize;
		}
		
		int serializedSize = 0;
		
		if ((presenceBits & 0x00000001) == 0x00000001)
		{
			serializedSize += d_2.r(1, timestamp);
		}
		
		if ((presenceBits & 0x00000002) == 0x00000002) 
		{
			serializedSize += d_2.r(2, value);
		}
		
		serializedSizeCache = serializedSize;
		return serializedSize;
	}
	
	/**
	 * No field is required, so the first call records 1 and every call returns true.
	 */
	@Override
	public final boolean isInitialized() 
	{
		final int isInitialized = initializedFlag;
		
		if(isInitialized != -1)
		{
			return isInitialized == 1;
		}
		
		initializedFlag = 1;
		return true;
	}
	
	/**
	 * Fills the size cache first, then writes timestamp before value, each only when its bit is
	 * set.
	 */
	@Override
	public final void writeTo(final d_2 output) throws IOException 
	{
		getSerializedSize();
		
		if ((presenceBits & 0x00000001) == 0x00000001) 
		{
			output.S(1, timestamp);
		}

		if ((presenceBits & 0x00000002) == 0x00000002) 
		{
			output.S(2, value);
		}
	}
	

	public static TimedValue getDefaultInstance() 
	{
		return defaultInstance;
	}
	
	@Override
	public final i_2.a newBuilderForType() 
	{
		return TimedValueBuilder.create();
	}

	public static TimedValueBuilder newBuilder() 
	{
		return TimedValueBuilder.create();
	}

	/**
	 * Starts from an empty builder, so only fields the prototype marks present are copied.
	 */
	public static TimedValueBuilder newBuilder(final TimedValue prototype) 
	{
		return TimedValueBuilder.create().mergeFrom(prototype);
	}
	
	@Override
	public final i_2.a toBuilder() 
	{
		return 
			newBuilder().mergeFrom(this);
	}

	public final boolean hasTimestamp()
	{
		return (presenceBits & 0x00000001) == 0x00000001;
	}

	public final long getTimestamp() 
	{
		return this.timestamp;
	}

	/**
	 * getValue returns 0 both when value is unset and when 0 was stored; only this method tells
	 * them apart.
	 */
	public final boolean hasValue() 
	{
		return (presenceBits & 0x00000002) == 0x00000002;
	}

	public final long getValue() 
	{
		return this.value;
	}

	/**
	 * No presence bit is set on the default instance, so both has methods return false and its
	 * size is 0.
	 */
	static 
	{
		defaultInstance = new TimedValue();
		defaultInstance.timestamp = 0L;
		defaultInstance.value = 0L;
	}


	public static final class TimedValueBuilder extends f_2.b
	{
		public long timestamp;
		public long value;
		public int presenceBits;
		
		public TimedValueBuilder()
		{
		}
		
		public static TimedValueBuilder create()
		{
			return new TimedValueBuilder();
		}
		
		/**
		 * Snapshots this builder and merges it into a new one, carrying only fields whose bits are
		 * set.
		 */
		@Override
		public final TimedValueBuilder clone()
		{
			return TimedValueBuilder.create().mergeFrom(buildPartial());
		}
		

		/**
		 * Copies each field other marks present through the setters, so their bits get set; the
		 * default instance is skipped by identity.
		 */
		public final TimedValueBuilder mergeFrom(final TimedValue other) 
		{
			if(other == TimedValue.getDefaultInstance())
			{
				return this;
			}
			
			if(other.hasTimestamp()) 
			{
				this.setTimestamp(other.getTimestamp());
			}
			
			if(other.hasValue())
			{
				this.setValue(other.getValue());
			}
			
			return this;
		}
		
		@Override
		public final a_2 d(final c_2 input, final e_2 extensionRegistry) throws IOException 
		{
			return mergeFromStream(input, extensionRegistry);
		}

		/**
		 * Tags 8 and 16 are fields 1 and 2 with wire type 0 (field number times eight); a field
		 * seen twice keeps the later value, and a zero tag ends the merge.
		 */
		public final TimedValueBuilder mergeFromStream(final c_2 input, final e_2 extensionRegistry) throws IOException 
		{
			int tag;
			
			while(true) 
			{
				tag = input.r();
				
				switch(tag)
				{
				case 0:
					return this;
				case 8:
					presenceBits |= 0x00000001;
					timestamp = input.t();
					break;
				case 16:
					presenceBits |= 0x00000002;
					value = input.t();
					break;
				// Any other tag goes to the inherited i; a false result ends the merge, otherwise
				// reading goes on.
				default:
					if(!i(input, extensionRegistry, tag))
					{
						return this;
					}
					continue;
				}
			}
		}
		
		@Override
		public final i_2.a a(final c_2 input, final e_2 extensionRegistry) throws IOException 
		{
			return mergeFromStream(input, extensionRegistry);
		}
		
		@Override
		public final i_2 N()
		{
			return buildPartial();
		}

		/**
		 * Returns buildPartial's result once isInitialized passes, which it does since no field is
		 * required.
		 */
		public final TimedValue build() 
		{
			final TimedValue result = buildPartial();
			
			if (!result.isInitialized())
			{
				throw a_2.h(result);
			}
			
			return result;
		}
		
		/**
		 * Sets the bit even for 0, so an explicit 0 is marked present and gets written.
		 */
		public final TimedValueBuilder setTimestamp(final long value)
		{
			presenceBits |= 0x00000001; timestamp = value;
			return this;
		}

		public final TimedValueBuilder setValue(final long value) 
		{
			presenceBits |= 0x00000002; this.value = value;
			return this;
		}

		/**
		 * Copies both values whatever their bits and rebuilds the mask; a builder with only
		 * setValue(42) called gives mask 0x02, value 42 and timestamp 0.
		 */
		public final TimedValue buildPartial() 
		{
			TimedValue result = new TimedValue(this);
			int from_presenceBits = presenceBits;
			int to_presenceBits = 0;
			
			if ((from_presenceBits & 0x00000001) == 0x00000001) 
			{
				to_presenceBits |= 0x00000001;
			}
			
			TimedValue.setTimestamp(result, timestamp);

			if ((from_presenceBits & 0x00000002) == 0x00000002)
			{
				to_presenceBits |= 0x00000002;
			}
			
			TimedValue.setValue(result, value);
			TimedValue.setPresenceBits(result, to_presenceBits);
			
			return result;
		}
	}
	
	/**
	 * Writes straight into an instance and returns the value; buildPartial uses these to fill the
	 * object it has just created.
	 */
	public static int setPresenceBits(TimedValue arg1, int arg2)
	{
		arg1.presenceBits = arg2;
		return arg2;
	}
	
	public static long setTimestamp(TimedValue arg1, long arg2)
	{
		arg1.timestamp = arg2;
		return arg2;
	}

	public static long setValue(TimedValue arg1, long arg2)
	{
		arg1.value = arg2;
		return arg2;
	}
	
	@Override
	public final Object writeReplace() throws ObjectStreamException
	{
		return super.writeReplace();
	}
}

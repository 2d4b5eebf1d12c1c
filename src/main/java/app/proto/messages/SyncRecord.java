/*
 * Holds six optional fields, a long timestamp, four ints and a boolean, as an immutable message
 * with a memoized encoded size; SyncRecordBuilder fills it by merging another record or reading a
 * tagged stream, and buildPartial copies the result into a new instance. Each field has one
 * presence bit, 0x01 for timestamp up to 0x20 for priority, and getSerializedSize, writeTo, the
 * has methods and buildPartial all test the same bits in field order. Each field's size, write and
 * read calls form a set used together: r, S and t for timestamp; f, D and i for size; p, Q and s
 * for offset, limit and priority; b, z and g for enabled.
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

public final class SyncRecord extends f_2
{
	// one bit per field, set when the field is present
	private int presenceBits;
	private long timestamp;
	private int size;
	private int offset;
	private int limit;
	private boolean enabled;
	private int priority;

	public static final SyncRecord defaultInstance;
	/**
	 * -1 means not yet checked; the only other value this class ever stores is 1.
	 */
	private int initializedFlag = -1;

	private int serializedSizeCache = -1;
	
	public SyncRecord()
	{
	}
	
	public SyncRecord(final SyncRecordBuilder builder) 
	{
		super(builder);
	}

	@Override
	public final i_2 getDefaultInstanceForType() 
	{
		return defaultInstance;
	}
	
	/**
	 * Sums a term for each present field and caches it, -1 meaning not yet computed; with
	 * presenceBits 0x21 only timestamp and priority contribute, and with none set the size is 0.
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
			serializedSize += d_2.f(2, size);
		}
		
		if ((presenceBits & 0x00000004) == 0x00000004) 
		{
			serializedSize += d_2.p(3, offset);
		}
		
		if ((presenceBits & 0x00000008) == 0x00000008) 
		{
			serializedSize += d_2.p(4, limit);
		}
		
		if ((presenceBits & 0x00000010) == 0x00000010) 
		{
			serializedSize += d_2.b(5, enabled);
		}
		
		if ((presenceBits & 0x00000020) == 0x00000020) 
		{
			serializedSize += d_2.p(6, priority);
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
	 * Fills the size cache first, then writes present fields in field order with the same bit
	 * tests as getSerializedSize, so absent fields are left out.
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
			output.D(2, size);
		}
		
		if ((presenceBits & 0x00000004) == 0x00000004) 
		{
			output.Q(3, offset);
		}
		
		if ((presenceBits & 0x00000008) == 0x00000008)
		{
			output.Q(4, limit);
		}
		
		if ((presenceBits & 0x00000010) == 0x00000010) 
		{
			output.z(5, enabled);
		}
		
		if ((presenceBits & 0x00000020) == 0x00000020) 
		{
			output.Q(6, priority);
		}
	}
	

	public static SyncRecord getDefaultInstance() 
	{
		return defaultInstance;
	}
	
	@Override
	public final i_2.a newBuilderForType() 
	{
		return SyncRecordBuilder.create();
	}

	public static SyncRecordBuilder newBuilder() 
	{
		return SyncRecordBuilder.create();
	}
	
	/**
	 * Merges into an empty builder, so only fields this record marks present are copied.
	 */
	@Override
	public final i_2.a toBuilder() 
	{
		return 
			newBuilder().mergeFrom(this);
	}

	/**
	 * Presence is kept apart from value: getTimestamp returns 0 both when unset and when 0 was
	 * read, and only this method tells the two apart.
	 */
	public final boolean hasTimestamp()
	{
		return (presenceBits & 0x00000001) == 0x00000001;
	}

	public final long getTimestamp() 
	{
		return timestamp;
	}

	public final boolean hasSize() 
	{
		return (presenceBits & 0x00000002) == 0x00000002;
	}

	public final int getSize() 
	{
		return size;
	}

	public final boolean hasOffset()
	{
		return (presenceBits & 0x00000004) == 0x00000004;
	}

	public final int getOffset() 
	{
		return offset;
	}

	public final boolean hasLimit()
	{
		return (presenceBits & 0x00000008) == 0x00000008;
	}

	public final int getLimit() 
	{
		return limit;
	}

	public final boolean hasEnabled()
	{
		return (presenceBits & 0x00000010) == 0x00000010;
	}

	public final boolean getEnabled() 
	{
		return enabled;
	}

	public final boolean hasPriority()
	{
		return (presenceBits & 0x00000020) == 0x00000020;
	}

	public final int getPriority()
	{
		return priority;
	}
	
	/**
	 * No presence bit is set on the default instance, so each of its has methods returns false and
	 * its encoded size is 0.
	 */
	static 
	{
		defaultInstance = new SyncRecord();
		defaultInstance.timestamp = 0L;
		defaultInstance.size = 0;
		defaultInstance.offset = 0;
		defaultInstance.limit = 0;
		defaultInstance.enabled = false;
		defaultInstance.priority = 0;
	}
	
	/**
	 * Values reach this builder through mergeFrom, mergeFromStream or its public fields; each path
	 * sets a field's bit together with its value.
	 */
	public static final class SyncRecordBuilder extends f_2.b
	{
		public long timestamp;
		public int size;
		public int offset;
		public int limit;
		public boolean enabled;
		public int priority;
		public int presenceBits;
		
		public SyncRecordBuilder() 
		{
		}
	
		public static SyncRecordBuilder create() 
		{
			return new SyncRecordBuilder();
		}

		/**
		 * Snapshots this builder and merges the snapshot into a new one, so only fields whose bits
		 * are set carry over.
		 */
		@Override
		public final SyncRecordBuilder clone()
		{
			return SyncRecordBuilder.create().mergeFrom(buildPartial());
		}
		
		/**
		 * Copies each field other marks present, bit then value inline, and leaves the rest
		 * untouched; the shared default instance is skipped by identity.
		 */
		public final SyncRecordBuilder mergeFrom(final SyncRecord other) 
		{
			if(other == SyncRecord.getDefaultInstance())
			{
				return this;
			}
			
			if(other.hasTimestamp()) 
			{
				final long value = other.getTimestamp();
				presenceBits |= 0x00000001; timestamp = value;
			}
			
			if(other.hasSize())
			{
				final int value = other.getSize();
				presenceBits |= 0x00000002; size = value;
			}
			
			if(other.hasOffset()) 
			{
				final int value = other.getOffset();
				presenceBits |= 0x00000004; offset = value;
			}
			
			if(other.hasLimit())
			{
				final int value = other.getLimit();
				presenceBits |= 0x00000008; limit = value;
			}
			
			if(other.hasEnabled()) 
			{
				final boolean value = other.getEnabled();
				presenceBits |= 0x00000010; enabled = value;
			}
			
			if(other.hasPriority())
			{
				final int value = other.getPriority();
				presenceBits |= 0x00000020; priority = value;
			}
			
			return this;
		}
		
		@Override
		public final a_2 d(final c_2 input, final e_2 extensionRegistry) throws IOException 
		{
			return mergeFromStream(input, extensionRegistry);
		}

		/**
		 * A tag is the field number times eight plus a wire type of 0, so 8 through 48 map to
		 * fields 1 to 6 (48 is 6 times 8); a repeated field keeps the later value, and a zero tag
		 * ends the merge.
		 */
		public final SyncRecordBuilder mergeFromStream(final c_2 input, final e_2 extensionRegistry) throws IOException 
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
					size = input.i();
					break;
				case 24:
					presenceBits |= 0x00000004;
					offset = input.s();
					break;
				case 32:
					presenceBits |= 0x00000008;
					limit = input.s();
					break;
				case 40:
					presenceBits |= 0x00000010;
					enabled = input.g();
					break;
				case 48:
					presenceBits |= 0x00000020;
					priority = input.s();
					break;
				// Any other tag goes to the inherited i; a false result ends the merge with what
				// has been read so far, otherwise reading goes on.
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
		
		/**
		 * Returns buildPartial's result with no isInitialized check.
		 */
		@Override
		public final i_2 N()
		{
			return buildPartial();
		}

		/**
		 * Copies all six values whatever their bits and rebuilds the mask bit by bit; a builder
		 * merged from a record with only enabled present gives mask 0x10 and zeros elsewhere. The
		 * builder keeps its state for later builds.
		 */
		public final SyncRecord buildPartial() 
		{
			SyncRecord result = new SyncRecord(this);
			int from_presenceBits = presenceBits;
			int to_presenceBits = 0;
			
			if ((from_presenceBits & 0x00000001) == 0x00000001) 
			{
				to_presenceBits |= 0x00000001;
			}
			
			SyncRecord.setTimestamp(result, timestamp);

			if ((from_presenceBits & 0x00000002) == 0x00000002)
			{
				to_presenceBits |= 0x00000002;
			}
			
			SyncRecord.setSize(result, size);

			if ((from_presenceBits & 0x00000004) == 0x00000004)
			{
				to_presenceBits |= 0x00000004;
			}
			
			SyncRecord.setOffset(result, offset);

			if ((from_presenceBits & 0x00000008) == 0x00000008)
			{
				to_presenceBits |= 0x00000008;
			}
			
			SyncRecord.setLimit(result, limit);

			if ((from_presenceBits & 0x00000010) == 0x00000010) 
			{
				to_presenceBits |= 0x00000010;
			}
			
			SyncRecord.setEnabled(result, enabled);

			if ((from_presenceBits & 0x00000020) == 0x00000020)
			{
				to_presenceBits |= 0x00000020;
			}
			
			SyncRecord.setPriority(result, priority);
			SyncRecord.setPresenceBits(result, to_presenceBits);
			
			return result;
		}
	}
	
	
	/**
	 * Writes straight into an instance and returns the value; buildPartial uses these to fill the
	 * object it has just created.
	 */
	public static int setPresenceBits(SyncRecord nssr, int arg)
	{
		nssr.presenceBits = arg;
		return arg;
	}
	
	
	public static long setTimestamp(SyncRecord nssr, long arg)
	{
		nssr.timestamp = arg;
		return arg;
	}
	
	
	public static int setSize(SyncRecord nssr, int arg)
	{
		nssr.size = arg;
		return arg;
	}
	
	
	public static int setOffset(SyncRecord nssr, int arg)
	{
		nssr.offset = arg;
		return arg;
	}
	
	
	public static int setLimit(SyncRecord nssr, int arg)
	{
		nssr.limit = arg;
		return arg;
	}

	
	public static boolean setEnabled(SyncRecord nssr, boolean arg)
	{
		nssr.enabled = arg;
		return arg;
	}
	
	
	public static int setPriority(SyncRecord nssr, int arg)
	{
		nssr.priority = arg;
		return arg;
	}
	
	
	@Override
	public final Object writeReplace() throws ObjectStreamException
	{
		return super.writeReplace();
	}
}

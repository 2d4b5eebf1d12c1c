/*
 * Holds five optional fields, four booleans and an int level, as an immutable message that can
 * report its encoded size, write itself field by field, and be rebuilt through FlagSetBuilder.
 * Values enter only through the builder: its setters, mergeFrom with another FlagSet, or
 * mergeFromStream reading tagged fields. buildPartial then copies the builder's values and
 * presence bits into a fresh instance through the static setters at the bottom. The size
 * calculation, writeTo and the has methods all test the same bits, 0x01 for active up to 0x10 for
 * level, in field order.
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

public final class FlagSet extends f_2
{
	// one bit per field, set when the field is present
	private int presenceBits;
	private boolean active;
	private boolean visible;
	private boolean locked;
	private boolean hidden;
	private int level;

	public static final FlagSet defaultInstance;
	/**
	 * -1 means not yet checked; the only other value this class ever stores is 1.
	 */
	private int initializedFlag = -1;

	private int serializedSizeCache = -1;
	
	public FlagSet()
	{
	}
	
	public FlagSet(final FlagSetBuilder builder) 
	{
		super(builder);
	}

	@Override
	public final i_2 getDefaultInstanceForType() 
	{
		return defaultInstance;
	}
	
	/**
	 * Adds one term per present field and caches the sum, so later calls skip the field tests;
	 * with presenceBits 0x05 only active and locked contribute, and the default instance, with no
	 * bits set, gives 0.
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
			serializedSize += d_2.b(1, active);
		}
		
		if ((presenceBits & 0x00000002) == 0x00000002) 
		{
			serializedSize += d_2.b(2, visible);
		}
		
		if ((presenceBits & 0x00000004) == 0x00000004) 
		{
			serializedSize += d_2.b(3, locked);
		}
		
		if ((presenceBits & 0x00000008) == 0x00000008) 
		{
			serializedSize += d_2.b(4, hidden);
		}
		
		if ((presenceBits & 0x00000010) == 0x00000010) 
		{
			serializedSize += d_2.f(5, level);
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
	 * Fills the size cache first, then writes present fields in the same order and with the same
	 * bit tests as getSerializedSize, so absent fields produce no output.
	 */
	@Override
	public final void writeTo(final d_2 output) throws IOException 
	{
		getSerializedSize();
		
		if ((presenceBits & 0x00000001) == 0x00000001) 
		{
			output.z(1, active);
		}
		
		if ((presenceBits & 0x00000002) == 0x00000002) 
		{
			output.z(2, visible);
		}
		
		if ((presenceBits & 0x00000004) == 0x00000004) 
		{
			output.z(3, locked);
		}
		
		if ((presenceBits & 0x00000008) == 0x00000008)
		{
			output.z(4, hidden);
		}
		
		if ((presenceBits & 0x00000010) == 0x00000010) 
		{
			output.D(5, level);
		}
	}
	

	public static FlagSet getDefaultInstance() 
	{
		return defaultInstance;
	}
	
	@Override
	public final i_2.a newBuilderForType() 
	{
		return FlagSetBuilder.create();
	}

	public static FlagSetBuilder newBuilder() 
	{
		return FlagSetBuilder.create();
	}

	/**
	 * Starts from an empty builder, so only fields the prototype marks present are copied.
	 */
	public static FlagSetBuilder newBuilder(final FlagSet prototype) 
	{
		return FlagSetBuilder.create().mergeFrom(prototype);
	}
	
	@Override
	public final i_2.a toBuilder() 
	{
		return 
			newBuilder().mergeFrom(this);
	}

	/**
	 * Presence is kept apart from value: getActive returns false both when active is unset and
	 * when false was set, and only this method tells the two apart.
	 */
	public final boolean hasActive()
	{
		return (presenceBits & 0x00000001) == 0x00000001;
	}

	public final boolean getActive() 
	{
		return active;
	}

	public final boolean hasVisible() 
	{
		return (presenceBits & 0x00000002) == 0x00000002;
	}

	public final boolean getVisible() 
	{
		return visible;
	}

	public final boolean hasLocked()
	{
		return (presenceBits & 0x00000004) == 0x00000004;
	}

	public final boolean getLocked() 
	{
		return locked;
	}

	public final boolean hasHidden()
	{
		return (presenceBits & 0x00000008) == 0x00000008;
	}

	public final boolean getHidden() 
	{
		return hidden;
	}

	public final boolean hasLevel()
	{
		return (presenceBits & 0x00000010) == 0x00000010;
	}

	public final int getLevel() 
	{
		return level;
	}
	
	/**
	 * No presence bit is set on the default instance, so each of its has methods returns false and
	 * its encoded size is 0.
	 */
	static 
	{
		defaultInstance = new FlagSet();
		defaultInstance.active = false;
		defaultInstance.visible = false;
		defaultInstance.locked = false;
		defaultInstance.hidden = false;
		defaultInstance.level = 0;
	}
	
	/**
	 * Each builder setter sets the field's bit before storing the value; the bits are also public
	 * and can be changed directly.
	 */
	public static final class FlagSetBuilder extends f_2.b
	{
		public boolean active;
		public boolean visible;
		public boolean locked;
		public boolean hidden;
		public int level;
		public int presenceBits;
		
		public FlagSetBuilder() 
		{
		}
	
		public static FlagSetBuilder create() 
		{
			return new FlagSetBuilder();
		}

		/**
		 * Snapshots this builder and merges the snapshot into a new one, so only fields whose bits
		 * are set carry over; buildPartial returns a new object, so the default-instance check in
		 * mergeFrom never matches here.
		 */
		@Override
		public final FlagSetBuilder clone()
		{
			return FlagSetBuilder.create().mergeFrom(this.buildPartial());
		}
		
		/**
		 * Copies each field that other marks present and leaves the rest untouched, so a later
		 * merge overrides only what it carries; the shared default instance is skipped by
		 * identity.
		 */
		public final FlagSetBuilder mergeFrom(final FlagSet other) 
		{
			if(other == FlagSet.getDefaultInstance())
			{
				return this;
			}
			
			if(other.hasActive()) 
			{
				this.setActive(other.getActive());
			}
			
			if(other.hasVisible())
			{
				this.setVisible(other.getVisible());
			}
			
			if(other.hasLocked()) 
			{
				this.setLocked(other.getLocked());
			}
			
			if(other.hasHidden()) 
			{
				// The builder has no setter for hidden, so the bit and value are set inline with
				// the same two steps the other setters use.
				final boolean value = other.getHidden();
				presenceBits |= 0x00000008; hidden = value;
			}
			
			if(other.hasLevel())
			{
				this.setLevel(other.getLevel());
			}
			
			return this;
		}
		
		@Override
		public final a_2 d(final c_2 input, final e_2 extensionRegistry) throws IOException 
		{
			return mergeFromStream(input, extensionRegistry);
		}

		/**
		 * A tag is the field number times eight plus a wire type of 0, so 8, 16, 24, 32 and 40 map
		 * to fields 1 to 5; a field seen twice keeps its later value, and a zero tag, which no
		 * field number from 1 up can produce, ends the merge.
		 */
		public final FlagSetBuilder mergeFromStream(final c_2 input, final e_2 extensionRegistry) throws IOException 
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
					active = input.g();
					break;
				case 16:
					presenceBits |= 0x00000002;
					visible = input.g();
					break;
				case 24:
					presenceBits |= 0x00000004;
					locked = input.g();
					break;
				case 32:
					presenceBits |= 0x00000008;
					hidden = input.g();
					break;
				case 40:
					presenceBits |= 0x00000010;
					level = input.i();
					break;
				// Any other tag goes to the inherited i; a false result ends the merge with what
				// has been read so far, otherwise the loop reads the next tag.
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
		public final FlagSet build() 
		{
			FlagSet result = buildPartial();
			
			if (!result.isInitialized())
			{
				throw a_2.h(result);
			}
			
			return result;
		}
		
		public final FlagSetBuilder setActive(final boolean value)
		{
			presenceBits |= 0x00000001; active = value;
			return this;
		}

		public final FlagSetBuilder setVisible(final boolean value) 
		{
			presenceBits |= 0x00000002; visible = value;
			return this;
		}

		public final FlagSetBuilder setLocked(final boolean value)
		{
			presenceBits |= 0x00000004; locked = value;
			return this;
		}
		
		public final FlagSetBuilder setLevel(final int value)
		{
			presenceBits |= 0x00000010; level = value;
			return this;
		}
		
		/**
		 * Copies all five values whatever their bits and rebuilds the mask bit by bit; a builder
		 * with only setLevel(3) called gives mask 0x10, level 3 and all four flags false. The
		 * builder is not reset, so later setters do not affect this result.
		 */
		public final FlagSet buildPartial() 
		{
			FlagSet result = new FlagSet(this);
			int from_presenceBits = presenceBits;
			int to_presenceBits = 0;
			
			if ((from_presenceBits & 0x00000001) == 0x00000001) 
			{
				to_presenceBits |= 0x00000001;
			}
			
			FlagSet.setActive(result, active);

			if ((from_presenceBits & 0x00000002) == 0x00000002)
			{
				to_presenceBits |= 0x00000002;
			}
			
			FlagSet.setVisible(result, visible);

			if ((from_presenceBits & 0x00000004) == 0x00000004)
			{
				to_presenceBits |= 0x00000004;
			}
			
			FlagSet.setLocked(result, locked);

			if ((from_presenceBits & 0x00000008) == 0x00000008)
			{
				to_presenceBits |= 0x00000008;
			}
			
			FlagSet.setHidden(result, hidden);

			if ((from_presenceBits & 0x00000010) == 0x00000010) 
			{
				to_presenceBits |= 0x00000010;
			}
			
			FlagSet.setLevel(result, level);
			FlagSet.setPresenceBits(result, to_presenceBits);
			
			return result;
		}
	}
	
	
	/**
	 * Writes straight into an instance and returns the value written; buildPartial uses these to
	 * fill the object it has just created.
	 */
	public static int setPresenceBits(FlagSet fs, int arg)
	{
		fs.presenceBits = arg;
		return arg;
	}
	
	
	public static boolean setActive(FlagSet fs, boolean arg)
	{
		fs.active = arg;
		return arg;
	}
	
	
	public static boolean setVisible(FlagSet fs, boolean arg)
	{
		fs.visible = arg;
		return arg;
	}
	
	
	public static boolean setLocked(FlagSet fs, boolean arg)
	{
		fs.locked = arg;
		return arg;
	}

	
	public static boolean setHidden(FlagSet fs, boolean arg)
	{
		fs.hidden = arg;
		return arg;
	}
	
	
	public static int setLevel(FlagSet fs, int arg)
	{
		fs.level = arg;
		return arg;
	}
	
	
	@Override
	public final Object writeReplace() throws ObjectStreamException
	{
		return super.writeReplace();
	}
}

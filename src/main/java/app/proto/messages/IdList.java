/*
 * Holds a repeated list of long values as an immutable message, written as one field-1 entry per
 * element. IdListBuilder collects values from addAllValues, from other instances or from a tagged
 * stream, and buildPartial hands its list to the new instance as an unmodifiable view. In the
 * builder, bit 0x01 of presenceBits does not mark presence: it records that values is a private
 * ArrayList the builder may change, and it is cleared whenever the list becomes shared.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IdList extends f_2
{
	private List<Long> values;
	
	public static final IdList defaultInstance;
	private int initializedFlag = -1;
	private int serializedSizeCache = -1;
	
	public IdList()
	{
	}
	
	public IdList(final IdListBuilder IDListBuilder)
	{
		super(IDListBuilder);
	}
	
	@Override
	public final i_2 getDefaultInstanceForType()
	{
		return defaultInstance;
	}
	
	/**
	 * Sums each element's term from d_2.i, then adds one byte per element for the one-byte field-1
	 * tag written before each value; three elements give their three terms plus 3, and an empty
	 * list gives 0. The result is cached.
	 */
	@Override
	public final int getSerializedSize()
	{
		final int memoizedSerializedSize = serializedSizeCache;
		
		if (memoizedSerializedSize != -1)
		{
			return memoizedSerializedSize;
		}
		
		int idsSerializedSize = 0;
		int size = 0;
		
		for (int i = 0; i < values.size(); i++) 
		{
			size += d_2.i((long)values.get(i));
		}
		
		idsSerializedSize += size;
		idsSerializedSize += (1 * values.size());
		serializedSizeCache = idsSerializedSize;
		
		return idsSerializedSize;
	}
	
	@Override
	public final boolean isInitialized()
	{
		final int isInitialized = initializedFlag;
		
		if (isInitialized != -1)
		{
			return isInitialized == 1;
		}

		initializedFlag = 1;
		return true;
	}
	
	/**
	 * Writes each element separately, in list order, under field 1, which is why the size counts a
	 * tag per element.
	 */
	@Override
	public final void writeTo(final d_2 output) throws IOException 
	{
		getSerializedSize();
		
		for (int i = 0; i < values.size(); i++)
		{
			output.F(1, (long)values.get(i));
		}
	}
	
	public static IdList getDefaultInstance() 
	{
		return defaultInstance;
	}
	
	@Override
	public final i_2.a newBuilderForType()
	{
		return IdListBuilder.create();
	}

	public static IdListBuilder newBuilder()
	{
		return IdListBuilder.create();
	}

	public static IdListBuilder newBuilder(final IdList prototype)
	{
		return IdListBuilder.create().mergeFrom(prototype);
	}
	
	@Override
	public final i_2.a toBuilder()
	{
		return newBuilder().mergeFrom(this);
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public static List getValues(final IdList IDList) 
	{
		return IDList.values;
	}
	
	static 
	{
		defaultInstance = new IdList();
		defaultInstance.values = Collections.emptyList();
	}
	
	public static final class IdListBuilder extends f_2.b
	{
		public List<Long> values = Collections.emptyList();
		public int presenceBits;
		
		public IdListBuilder()
		{
		}
		
		public static IdListBuilder create() 
		{
			return new IdListBuilder();
		}
		
		@Override
		public final IdListBuilder clone()
		{
			return IdListBuilder.create().mergeFrom(buildPartial());
		}
		
		/**
		 * When this builder's list is empty it adopts other's list without copying and clears the
		 * ownership bit, so the first later change copies it; otherwise it makes its own list
		 * private and appends other's values after its own.
		 */
		public final IdListBuilder mergeFrom(final IdList other)
		{
			if(other == IdList.getDefaultInstance())
			{
				return this;
			}
			
			if (!IdList.getValues(other).isEmpty())
			{
				if (values.isEmpty())
				{
					values = IdList.getValues(other);
					presenceBits &= ~0x00000001;
				} 
				else
				{
					ensureValuesMutable();
					values.addAll(IdList.getValues(other));
				}
			}
			
			return this;
		}

		@Override
		public final a_2 d(final c_2 input, final e_2 extensionRegistry) throws IOException
		{
			return mergeFromStream(input, extensionRegistry);
		}

		public final IdListBuilder mergeFromStream(final c_2 input, final e_2 extensionRegistry) throws IOException
		{
			int tag;
			
			while(true) 
			{
				tag = input.r();

				switch(tag)
				{
				case 0:
					return this;
				// Tag 8 carries one value and tag 10 a length-delimited run; both append to the
				// same list in stream order, so a stream may mix the two forms.
				case 8:
					ensureValuesMutable(); values.add(input.j());
					break;
				case 10:
					// packed encoding: length-delimited run of values
					int length = input.f(input.p());
					
					while(input.b() > 0) 
					{
						ensureValuesMutable();
						values.add(input.j());
					}
					
					input.e(length);
					break;
				// break leaves only the switch, so the loop reads the next tag unless i returns
				// false.
				default:
					if (!i(input, extensionRegistry, tag)) 
					{
						return this;
					}
					break;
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
		
		public final IdList build() 
		{
			IdList result = buildPartial();
			
			if (!result.isInitialized()) 
			{
				throw a_2.h(result);
			}

			return result;
		}

		/**
		 * The parameter shadows the field: values is the source and this.values the builder's
		 * list, which is made private before both go to a_2.b.
		 */
		public final IdListBuilder addAllValues(final Iterable<? extends Long> values)
		{
			ensureValuesMutable();
			a_2.b(values, this.values);
			return this;
		}

		// copies the list before the first change if it may be shared
		public final void ensureValuesMutable()
		{
			// Bit set means values is already this builder's own ArrayList, so repeated calls copy
			// only once.
			if ((presenceBits & 0x00000001) != 0x00000001) 
			{
				values = new ArrayList<Long>(values);
				presenceBits |= 0x00000001;
			}
		}
		
		/**
		 * Wraps an owned list as unmodifiable and clears the bit, so the instance and builder
		 * share it until the builder's next change copies it. Example: add 5 and 7, build, add 9;
		 * the instance still holds [5, 7] and the builder [5, 7, 9].
		 */
		public final IdList buildPartial()
		{
			IdList result = new IdList(this);
			
			if ((presenceBits & 0x00000001) == 0x00000001)
			{
				values = Collections.unmodifiableList(values);
				presenceBits = (presenceBits & ~0x00000001);
			}
			
			IdList.setValues(result, values);
			
			return result;
		}
	}
	
	public static List setValues(IdList IDList, List arg) 
	{
		IDList.values = arg;
		return arg;
	}
	
	@Override
	public final Object writeReplace() throws ObjectStreamException
	{
		return super.writeReplace();
	}
}

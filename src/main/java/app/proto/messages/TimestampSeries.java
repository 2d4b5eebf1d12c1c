/*
 * Holds a message with an optional long timestamp and a repeated list of long values. A nested
 * Builder fills itself from another instance through mergeFrom, or from an input stream through
 * mergeFromStream, which accepts values one at a time or as a packed run. In the message, bitField
 * uses only bit 1, for timestamp. In the Builder, bit 2 records that values is a private mutable
 * copy. ensureValuesIsMutable, mergeFrom and buildPartial keep that bit in step, so a list shared
 * with a built message is copied before the builder changes it.
 */
package app.proto.messages;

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

public final class TimestampSeries extends f_2 {

	/**
	 * Shared empty instance with an empty immutable list; mergeFrom compares against it by
	 * identity.
	 */
	public static final TimestampSeries defaultInstance;
	private int bitField;
	private long timestamp;
	/**
	 * Set by buildPartial to the builder's list, which the builder may still hold.
	 */
	private List<Long> values;
	private int memoizedIsInitialized;
	private int memoizedSerializedSize;

	static {
		defaultInstance = new TimestampSeries();
		defaultInstance.timestamp = 0L;
		defaultInstance.values = Collections.emptyList();
	}

	public TimestampSeries() {
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
	}

	public TimestampSeries(Builder builder) {
		super(builder);
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
	}

	public TimestampSeries(Builder builder, byte ignored) {
		this(builder);
	}

	public static TimestampSeries getDefaultInstance() {
		return defaultInstance;
	}

	public static Builder newBuilder() {
		return Builder.create();
	}

	public static Builder builderFrom(TimestampSeries timestampSeries) {
		Builder builder = Builder.create();
		builder.mergeFrom(timestampSeries);
		return builder;
	}

	@Override
	public final i_2 getDefaultInstanceForType() {
		return defaultInstance;
	}

	public final boolean hasTimestamp() {
		return (bitField & 1) == 1;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	@Override
	public final boolean isInitialized() {
		int initialized = memoizedIsInitialized;
		if (initialized != -1)
			return initialized == 1;
		// No field is checked, so the first call caches 1 and all later calls return true.
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final void writeTo(d_2 codedOutputStream) throws IOException {
		// Fills the size cache first; after the timestamp, each element is written with field
		// number 2, in list order.
		getSerializedSize();
		if ((bitField & 1) == 1)
			codedOutputStream.S(1, timestamp);
		for (int i = 0; i < values.size(); i++)
			codedOutputStream.S(2, (values.get(i)).longValue());
	}

	@Override
	public final int getSerializedSize() {
		int memoizedSerializedSize = this.memoizedSerializedSize;
		if (memoizedSerializedSize != -1)
			return memoizedSerializedSize;
		int i = 0;
		if ((bitField & 1) == 1)
			i += d_2.r(1, timestamp);
		// j sums the per-element encodings; with a timestamp and three values the total is the
		// timestamp's size plus j plus 3.
		int j = 0;
		for (int k = 0; k < values.size(); k++)
			j += d_2.s((values.get(k)).longValue());

		// each repeated value carries a one-byte tag
		i = i + j + 1 * values.size();
		this.memoizedSerializedSize = i;
		return i;
	}

	@Override
	public final Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	@Override
	public final i_2.a newBuilderForType() {
		return Builder.create();
	}

	@Override
	public final i_2.a toBuilder() {
		return builderFrom(this);
	}

	/**
	 * setValues stores the given list itself, with no copy, so the message and its builder can
	 * share it.
	 */
	public static List setValues(TimestampSeries my, List l) {
		my.values = l;
		return l;
	}

	public static List getValues(TimestampSeries my) {
		return my.values;
	}

	public static int setBitField(TimestampSeries my, int i) {
		my.bitField = i;
		return i;
	}

	public static long setTimestamp(TimestampSeries my, long l) {
		my.timestamp = l;
		return l;
	}

	public static final class Builder extends f_2.b {

		public int bitField;
		public long timestamp;
		/**
		 * Starts as an empty immutable list; bit 2 is set only while this is an ArrayList the
		 * builder owns.
		 */
		public List<Long> values;

		public Builder() {
			values = Collections.emptyList();
		}

		public static Builder create() {
			return new Builder();
		}

		@Override
		public final i_2.a a(c_2 codedInputStream, e_2 extensionRegistryLite) throws IOException {
			mergeFromStream(codedInputStream, extensionRegistryLite);
			return this;
		}

		public final Builder mergeFromStream(c_2 codedInputStream, e_2 extensionRegistryLite) throws IOException {
			do {
				int tag = codedInputStream.r();
				// Tags are field number times eight plus wire type: 8 is field 1 varint, 16 a
				// single field 2 varint, 18 field 2 length-delimited, and 0 ends input.
				switch (tag) {
					case 8:
						bitField |= 1;
						timestamp = codedInputStream.t();
						continue;
					case 16:
						ensureValuesIsMutable();
						values.add(Long.valueOf(codedInputStream.t()));
						continue;
					case 18:
						// packed encoding: length-prefixed run of values
						int min = codedInputStream.p();
						// min keeps what f returns and is handed to e after the loop, so the two
						// calls bracket the run; each element passes ensureValuesIsMutable before
						// being added.
						min = codedInputStream.f(min);
						while (codedInputStream.b() > 0) {
							long l = codedInputStream.t();
							ensureValuesIsMutable();
							values.add(l);
						}
						codedInputStream.e(min);
						continue;
					case 0:
						break;
					default:
						// Unknown tags go to the inherited i; reading continues while it returns
						// true, otherwise the builder is returned.
						boolean flag = i(codedInputStream, extensionRegistryLite, tag);
						if (flag)
							continue;
						break;
				}
				return this;
			} while (true);
		}

		@Override
		public final g.b.f.a.b.a.a_2 d(c_2 codedInputStream, e_2 extensionRegistryLite) throws IOException {
			mergeFromStream(codedInputStream, extensionRegistryLite);
			return this;
		}

		public final Builder setTimestamp(long l) {
			bitField |= 1;
			timestamp = l;
			return this;
		}

		public final Builder mergeFrom(TimestampSeries timestampSeries) {
			if (timestampSeries == TimestampSeries.getDefaultInstance())
				return this;
			if (timestampSeries.hasTimestamp())
				setTimestamp(timestampSeries.getTimestamp());
			// An empty builder adopts the message's list as is and clears bit 2, so its next
			// addition copies instead of altering the message; otherwise the elements are appended
			// after a copy check.
			if (!TimestampSeries.getValues(timestampSeries).isEmpty())
				if (values.isEmpty()) {
					values = TimestampSeries.getValues(timestampSeries);
					bitField &= -3;
				} else {
					ensureValuesIsMutable();
					values.addAll(TimestampSeries.getValues(timestampSeries));
				}
			return this;
		}

		// copies the shared list before the first local modification
		public final void ensureValuesIsMutable() {
			// Bit 2 clear means values may be shared or immutable, so it is replaced by an
			// ArrayList copy; after mergeFrom adopts a list, the first add copies it and sets bit
			// 2.
			if ((bitField & 2) != 2) {
				values = new ArrayList<>(values);
				bitField |= 2;
			}
		}

		public final Builder addAllValues(Iterable<? extends Long> iterable) {
			ensureValuesIsMutable();
			g.b.f.a.b.a.a_2.b(iterable, values);
			return this;
		}

		public final TimestampSeries build() {
			TimestampSeries timestampSeries = buildPartial();
			if (!timestampSeries.isInitialized())
				throw g.b.f.a.b.a.a_2.h(timestampSeries);
			else
				return timestampSeries;
		}

		public final TimestampSeries buildPartial() {
			TimestampSeries timestampSeries = new TimestampSeries(this, (byte) 0);
			int i = 0;
			// Only bit 1 passes to the message; bit 2 belongs to the builder alone.
			int j = bitField;
			if ((j & 1) == 1)
				i = 0 | 1;
			TimestampSeries.setTimestamp(timestampSeries, timestamp);
			// The mutable list is wrapped as unmodifiable and bit 2 is cleared, so the message and
			// the builder share one list and any later builder change copies it first.
			if ((j & 2) == 2) {
				values = Collections.unmodifiableList(values);
				bitField &= -3;
			}
			TimestampSeries.setValues(timestampSeries, values);
			TimestampSeries.setBitField(timestampSeries, i);
			return timestampSeries;
		}

		public final Builder copy() {
			// buildPartial freezes this builder's list, so both builders start out sharing it and
			// each copies it on its first change.
			return create().mergeFrom(buildPartial());
		}

		@Override
		public final Object clone() throws CloneNotSupportedException {
			return copy();
		}

		@Override
		public final i_2 N() {
			return buildPartial();
		}
	}

}

/*
 * Holds a message with an optional long timestamp and a repeated list of long values, built
 * through a nested Builder. mergeFrom copies from another instance, and mergeFromStream reads from
 * an input stream, taking values one at a time or as a packed run. The message's bitField uses
 * only bit 1, for timestamp, while the Builder's bit 2 means values is an ArrayList it owns.
 * ensureValuesIsMutable, mergeFrom and buildPartial keep that bit accurate, so a list shared with
 * a built message is copied before the builder writes to it.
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

public final class ValueSeries extends f_2 {

	/**
	 * Shared empty instance with an empty immutable list; mergeFrom recognizes it by identity.
	 */
	public static final ValueSeries defaultInstance;
	private int bitField;
	private long timestamp;
	/**
	 * Receives the builder's list from buildPartial; the builder may go on referencing it.
	 */
	private List<Long> values;
	private int memoizedIsInitialized;
	private int memoizedSerializedSize;

	static {
		defaultInstance = new ValueSeries();
		defaultInstance.timestamp = 0L;
		defaultInstance.values = Collections.emptyList();
	}

	public ValueSeries() {
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
	}

	public ValueSeries(Builder builder) {
		super(builder);
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
	}

	public ValueSeries(Builder builder, byte ignored) {
		this(builder);
	}

	public static ValueSeries getDefaultInstance() {
		return defaultInstance;
	}

	public static Builder newBuilder() {
		return Builder.create();
	}

	public static Builder builderFrom(ValueSeries valueSeries) {
		Builder builder = Builder.create();
		builder.mergeFrom(valueSeries);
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
		// No field is checked, so the first call stores 1 and later calls return true from the
		// cache.
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final void writeTo(d_2 codedOutputStream) throws IOException {
		// Computes and caches the size before writing; after the timestamp, elements go out with
		// field number 2 in list order.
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
		// j collects the per-element encodings; for a timestamp plus two values the total is the
		// timestamp's size plus j plus 2.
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
	 * setValues keeps the passed list itself, with no copy, which lets the message and its builder
	 * share it.
	 */
	public static List setValues(ValueSeries valueSeries, List list) {
		valueSeries.values = list;
		return list;
	}

	public static List getValues(ValueSeries valueSeries) {
		return valueSeries.values;
	}

	public static int setBitField(ValueSeries valueSeries, int i) {
		valueSeries.bitField = i;
		return i;
	}

	public static long setTimestamp(ValueSeries valueSeries, long l) {
		valueSeries.timestamp = l;
		return l;
	}

	public static final class Builder extends f_2.b {

		public int bitField;
		public long timestamp;
		/**
		 * Begins as an empty immutable list; bit 2 is set only while it is the builder's own
		 * ArrayList.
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
				int i = codedInputStream.r();
				// Tags are field number times eight plus wire type: 8 is field 1 varint, 16 one
				// field 2 varint, 18 field 2 length-delimited, 0 end of input.
				switch (i) {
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
						int j = codedInputStream.p();
						// j holds what f returns and is passed to e when the loop ends, so the
						// calls bracket the run; every element goes through ensureValuesIsMutable
						// before add.
						j = codedInputStream.f(j);
						while (codedInputStream.b() > 0) {
							long l = codedInputStream.t();
							ensureValuesIsMutable();
							values.add(l);
						}
						codedInputStream.e(j);
						continue;
					case 0:
						break;
					default:
						// Other tags go to the inherited i; the loop goes on while it returns true
						// and otherwise returns the builder.
						boolean flag = i(codedInputStream, extensionRegistryLite, i);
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

		public final Builder mergeFrom(ValueSeries valueSeries) {
			if (valueSeries == ValueSeries.getDefaultInstance())
				return this;
			if (valueSeries.hasTimestamp())
				setTimestamp(valueSeries.getTimestamp());
			// With no values of its own, the builder takes the message's list directly and clears
			// bit 2, so its next addition copies first; otherwise the elements are appended after
			// a copy check.
			if (!ValueSeries.getValues(valueSeries).isEmpty())
				if (values.isEmpty()) {
					values = ValueSeries.getValues(valueSeries);
					bitField &= -3;
				} else {
					ensureValuesIsMutable();
					values.addAll(ValueSeries.getValues(valueSeries));
				}
			return this;
		}

		// copies the shared list before the first local modification
		public final void ensureValuesIsMutable() {
			// When bit 2 is clear, values may be shared or immutable, so it is swapped for an
			// ArrayList copy and bit 2 is set; later calls then reuse that copy.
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

		public final ValueSeries build() {
			ValueSeries valueSeries = buildPartial();
			if (!valueSeries.isInitialized())
				throw g.b.f.a.b.a.a_2.h(valueSeries);
			else
				return valueSeries;
		}

		public final ValueSeries buildPartial() {
			ValueSeries valueSeries = new ValueSeries(this, (byte) 0);
			int i = 0;
			// Only the timestamp bit is carried to the message.
			int j = bitField;
			if ((j & 1) == 1)
				i = 0 | 1;
			ValueSeries.setTimestamp(valueSeries, timestamp);
			// The builder's list is wrapped as unmodifiable and bit 2 is cleared, so the message
			// shares it and any later builder change makes a new copy.
			if ((j & 2) == 2) {
				values = Collections.unmodifiableList(values);
				bitField &= -3;
			}
			ValueSeries.setValues(valueSeries, values);
			ValueSeries.setBitField(valueSeries, i);
			return valueSeries;
		}

		public final Builder copy() {
			// buildPartial freezes the list here, so both builders share it until either one
			// changes it and copies it.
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

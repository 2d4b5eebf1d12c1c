/*
 * Holds a message with two optional scalar fields, an int count and a long amount. A nested
 * Builder collects these values from another instance through mergeFrom or from an input stream
 * through mergeFromStream. In both classes bit 1 of bitField marks count and bit 2 marks amount.
 * buildPartial copies the values and bits into a new instance through the static setters. The
 * has-methods, writeTo and getSerializedSize then act only on fields whose bit is set.
 */
package app.proto.messages;

import g.b.f.a.b.c_2;
import g.b.f.a.b.d_2;
import g.b.f.a.b.e_2;
import g.b.f.a.b.f_2;
import g.b.f.a.b.i_2;
import java.io.IOException;
import java.io.ObjectStreamException;

public final class MetricSample extends f_2 {

	/**
	 * Shared empty instance; mergeFrom checks for it by identity and treats it as having nothing
	 * to merge.
	 */
	public static final MetricSample defaultInstance;
	private int bitField;
	private int count;
	private long amount;
	/**
	 * Cache flags in which -1 means not yet computed; every constructor resets both to -1.
	 */
	private int memoizedIsInitialized;
	private int memoizedSerializedSize;

	static {
		defaultInstance = new MetricSample();
		defaultInstance.count = 0;
		defaultInstance.amount = 0L;
	}

	public MetricSample() {
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
	}

	public MetricSample(Builder builder) {
		super(builder);
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
	}

	public MetricSample(Builder builder, byte ignored) {
		this(builder);
	}

	public static MetricSample getDefaultInstance() {
		return defaultInstance;
	}

	public static Builder newBuilder() {
		return Builder.create();
	}

	public static Builder builderFrom(MetricSample metricSample) {
		Builder builder = Builder.create();
		builder.mergeFrom(metricSample);
		return builder;
	}

	@Override
	public final i_2 getDefaultInstanceForType() {
		return defaultInstance;
	}

	public final boolean hasCount() {
		return (bitField & 1) == 1;
	}

	public final int getCount() {
		return count;
	}

	public final boolean hasAmount() {
		return (bitField & 2) == 2;
	}

	public final long getAmount() {
		return amount;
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
		// Fills memoizedSerializedSize before any field is written.
		getSerializedSize();
		if ((bitField & 1) == 1)
			codedOutputStream.D(1, count);
		if ((bitField & 2) == 2)
			codedOutputStream.F(2, amount);
	}

	@Override
	public final int getSerializedSize() {
		// Returns the cached size if one exists; otherwise it sums only the fields whose has-bit
		// is set, so a sample with just count set measures field 1 alone.
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;
		size = 0;
		if ((bitField & 1) == 1)
			size += d_2.f(1, count);
		if ((bitField & 2) == 2)
			size += d_2.h(2, amount);
		memoizedSerializedSize = size;
		return size;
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

	public static int setCount(MetricSample metricSample, int i) {
		metricSample.count = i;
		return i;
	}

	public static long setAmount(MetricSample metricSample, long l) {
		metricSample.amount = l;
		return l;
	}

	public static int setBitField(MetricSample metricSample, int i) {
		metricSample.bitField = i;
		return i;
	}

	public static final class Builder extends f_2.b {
		public int bitField;
		public int count;
		public long amount;

		public Builder() {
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
			int tag;
			do {
				tag = codedInputStream.r();
				// Tags follow the protocol buffer layout of field number times eight plus wire
				// type: 8 is field 1 and 16 is field 2, both varints; 0 ends the input.
				switch (tag) {
					case 8:
						bitField |= 1;
						count = codedInputStream.i();
						continue;
					case 16:
						bitField |= 2;
						amount = codedInputStream.j();
						continue;
					case 0:
						break;
					default:
						// Any other tag goes to the inherited i; reading continues while it
						// returns true and the builder is returned once it returns false.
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

		public final Builder mergeFrom(MetricSample metricSample) {
			// Only fields whose has-bit is set overwrite the builder, so merging a sample with
			// just amount leaves count untouched.
			if (metricSample == MetricSample.getDefaultInstance())
				return this;
			if (metricSample.hasCount()) {
				bitField |= 1;
				count = metricSample.getCount();
			}
			if (metricSample.hasAmount()) {
				bitField |= 2;
				amount = metricSample.getAmount();
			}
			return this;
		}

		public final MetricSample build() {
			MetricSample metricSample = buildPartial();
			if (!metricSample.isInitialized())
				throw g.b.f.a.b.a.a_2.h(metricSample);
			else
				return metricSample;
		}

		public final MetricSample buildPartial() {
			MetricSample metricSample = new MetricSample(this, (byte) 0);
			int i = 0;
			// Both values are always copied, but a has-bit reaches the message only if the builder
			// recorded it, so an unset count stays 0 with hasCount false.
			int j = bitField;
			if ((j & 1) == 1)
				i = 0 | 1;
			MetricSample.setCount(metricSample, count);
			if ((j & 2) == 2)
				i |= 2;
			MetricSample.setAmount(metricSample, amount);
			MetricSample.setBitField(metricSample, i);
			return metricSample;
		}

		public final Builder copy() {
			// Snapshots this builder into a message and merges that into a fresh builder, which
			// clone also returns.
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

/*
 * Wraps one optional 64-bit value with a presence bit and converts between it and a tagged stream.
 * CounterBuilder collects the value from another Counter through mergeFrom, or from input through
 * mergeFromStream. Its buildPartial copies the value into a new Counter through the static
 * setters, because the fields are private. The built message caches its serialized size and its
 * initialization result, as nothing in its own methods changes its fields afterwards.
 */
package app.proto.messages;

import g.b.f.a.b.c_2;
import g.b.f.a.b.d_2;
import g.b.f.a.b.e_2;
import g.b.f.a.b.f_2;
import g.b.f.a.b.i_2;
import java.io.IOException;
import java.io.ObjectStreamException;

public final class Counter extends f_2 {

	/**
	 * Shared empty message with no presence bit; mergeFrom returns early when given this exact
	 * instance.
	 */
	public static final Counter defaultInstance = new Counter();
	static {
		defaultInstance.value = 0L;

	}

	@Override
	public final i_2 getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static Counter getDefaultInstance() {
		return defaultInstance;
	}

	private int bitField;
	private long value;

	/**
	 * value reads 0 when unset, so hasValue is what tells an explicit 0 from an absent field.
	 */
	public final boolean hasValue() {
		return ((bitField & 1) == 1);
	}

	public final long getValue() {
		return value;
	}

	public static CounterBuilder newBuilder() {
		return CounterBuilder.create();
	}

	public static CounterBuilder newBuilder(Counter prototype) {
		CounterBuilder builder = CounterBuilder.create();
		builder.mergeFrom(prototype);
		return builder;
	}

	@Override
	public final boolean isInitialized() {
		// initState is only ever set to 1, so after the first call this returns the cached true.
		int isInitializedTmp = initState;
		if (isInitializedTmp != -1) {
			return isInitializedTmp == 1;
		}

		initState = 1;
		return true;
	}

	@Override
	public final i_2.a newBuilderForType() {
		return CounterBuilder.create();
	}

	@Override
	public final i_2.a toBuilder() {
		CounterBuilder builder = CounterBuilder.create();
		builder.mergeFrom(this);
		return builder;
	}

	@Override
	public final Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	@Override
	public final void writeTo(d_2 output) throws IOException {
		// Fills sizeMemo before writing; the returned size is not used here.
		getSerializedSize();
		if ((bitField & 1) == 1) {
			output.F(1, value);
		}
	}

	// cached results, -1 until computed
	private int initState = -1;

	private int sizeMemo = -1;

	public Counter() {
	}

	public Counter(CounterBuilder builder) {
		super(builder);
	}

	public Counter(CounterBuilder builder, byte unused) {
		this(builder);
	}

	@Override
	public final int getSerializedSize() {
		// The size is computed once and then served from sizeMemo. With bit 1 clear it is 0;
		// otherwise it is the field-1 term alone.
		int sizeCounter = sizeMemo;
		if (sizeCounter != -1) {
			return sizeCounter;
		}

		sizeCounter = 0;

		if ((this.bitField & 1) == 1) {
			sizeCounter += d_2.h(1, value);
		}

		// fill in size cache
		sizeMemo = sizeCounter;

		return sizeCounter;
	}

	public static final class CounterBuilder extends f_2.b {

		public static CounterBuilder create() {
			return new CounterBuilder();
		}

		public CounterBuilder() {
		}

		@Override
		public final i_2 N() {
			return buildPartial();
		}

		@Override
		public final g.b.f.a.b.a.a_2 d(c_2 input,
								e_2 extensionRegistry) throws IOException {
			return mergeFromStream(input, extensionRegistry);
		}

		@Override
		public final i_2.a a(c_2 input,
							e_2 extensionRegistry) throws IOException {
			return mergeFromStream(input, extensionRegistry);
		}

		@Override
		public final Object clone() throws CloneNotSupportedException {
			return copy();
		}

		public int bitField;

		public long value;

		/**
		 * Builds a snapshot of this builder and merges it into a fresh one, so the copy holds the
		 * same value and presence bit.
		 */
		public final CounterBuilder copy() {
			CounterBuilder copy = CounterBuilder.create();
			copy.mergeFrom(buildPartial());
			return copy;
		}

		public final CounterBuilder mergeFrom(final Counter other) {
			// Merging the default instance does nothing. Otherwise a set value in other overwrites
			// this builder's value and sets bit 1, and an unset one leaves it as it is.
			if (other == Counter.getDefaultInstance()) {
				return this;
			}

			if (other.hasValue()) {
				bitField |= 1;
				value = other.getValue();
			}

			return this;
		}

		public final CounterBuilder mergeFromStream(c_2 input,
													e_2 extensionRegistry) throws IOException {

			tagloop:
			while (true) {
				final int tag = input.r();

				switch (tag) {
					case 0:
						break tagloop;
					// Tag 8 is field 1 times 8 with a zero low code, matching the field number
					// used in writeTo. Tag 0 ends the input, and a repeated tag 8 overwrites the
					// earlier value.
					case 8: {
						bitField |= 1;
						value = input.j();
						break;
					}
					default: {
						// Other tags go to the inherited i; a false result ends the loop.
						if (!i(input, extensionRegistry, tag)) {
							break tagloop;
						}
						break;
					}
				}
			}

			return this;
		}

		public final Counter buildPartial() {
			Counter copy = new Counter(this, (byte) 0);
			final int countBitField = this.bitField;
			int dstBitField = 0;

			// Bit 1 carries over only if it is set. value is copied either way, so an unset value
			// stays whatever the builder's field holds, 0 by default.
			if ((countBitField & 1) == 1) {
				dstBitField |= 1;
			}
			Counter.setValue(copy, value);
			Counter.setBits(copy, dstBitField);

			return copy;
		}
	}

	/**
	 * These static setters let CounterBuilder.buildPartial fill a new Counter's private fields;
	 * each returns the stored value.
	 */
	public static long setValue(Counter reference, long value) {
		return reference.value = value;
	}

	public static int setBits(Counter reference, int bitField) {
		return reference.bitField = bitField;
	}
}

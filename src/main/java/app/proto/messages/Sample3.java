/*
 * Holds three optional scalars and converts between them and a tagged stream: a 64-bit value, an
 * int rank and a 64-bit stamp. Each scalar has its own presence bit: 1, 2 and 4. SampleBuilder
 * gathers fields from another Sample3 through mergeFrom, or from input through mergeFromStream.
 * Its buildPartial copies them into a new Sample3 through the static setters, because the fields
 * are private. Built messages cache their size and their initialization result.
 */
package app.proto.messages;

import g.b.f.a.b.c_2;
import g.b.f.a.b.d_2;
import g.b.f.a.b.e_2;
import g.b.f.a.b.f_2;
import g.b.f.a.b.i_2;
import java.io.IOException;
import java.io.ObjectStreamException;

public final class Sample3 extends f_2 {

	/**
	 * Shared empty message with all scalars at 0 and no presence bits; mergeFrom returns early for
	 * it.
	 */
	public static final Sample3 defaultInstance = new Sample3();
	static {
		defaultInstance.value = 0L;
		defaultInstance.rank = 0;
		defaultInstance.stamp = 0L;

	}

	@Override
	public final i_2 getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static Sample3 getDefaultInstance() {
		return defaultInstance;
	}

	private int bitField;
	private long value;

	public final boolean hasValue() {
		return ((bitField & 1) == 1);
	}

	public final long getValue() {
		return value;
	}

	private int rank;

	public final boolean hasRank() {
		return ((bitField & 2) == 2);
	}

	public final int getRank() {
		return rank;
	}

	private long stamp;

	/**
	 * Bit 4 records that stamp was set. Here bit 4 is a presence bit and reaches the built
	 * message, unlike the list-ownership bits of the list-holding types.
	 */
	public final boolean hasStamp() {
		return ((bitField & 4) == 4);
	}

	public final long getStamp() {
		return stamp;
	}

	public static SampleBuilder newBuilder() {
		return SampleBuilder.create();
	}

	@Override
	public final boolean isInitialized() {
		// initState is only ever set to 1, so this always returns true, cached after the first
		// call.
		int isInitializedTmp = initState;
		if (isInitializedTmp != -1) {
			return isInitializedTmp == 1;
		}

		initState = 1;
		return true;
	}

	@Override
	public final i_2.a newBuilderForType() {
		return SampleBuilder.create();
	}

	@Override
	public final i_2.a toBuilder() {
		SampleBuilder builder = SampleBuilder.create();
		builder.mergeFrom(this);
		return builder;
	}

	@Override
	public final Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	@Override
	public final void writeTo(d_2 output) throws IOException {
		// Fills sizeMemo before writing. Fields go out in the order 1, 2, 3, each only when its
		// bit is set.
		getSerializedSize();
		if ((this.bitField & 1) == 1) {
			output.S(1, value);
		}
		if ((this.bitField & 2) == 2) {
			output.Q(2, rank);
		}
		if ((this.bitField & 4) == 4) {
			output.S(3, stamp);
		}
	}

	// cached results, -1 until computed
	private int initState = -1;

	private int sizeMemo = -1;

	public Sample3() {
	}

	public Sample3(SampleBuilder builder) {
		super(builder);
	}

	public Sample3(SampleBuilder builder, byte unused) {
		this(builder);
	}

	public static int setBits(Sample3 reference, int bitField) {
		return reference.bitField = bitField;
	}

	@Override
	public final int getSerializedSize() {
		// The size is computed once and then served from sizeMemo. Example: with value and stamp
		// set but not rank, the sum is the field-1 and field-3 terms only.
		int sizeCounter = sizeMemo;
		if (sizeCounter != -1) {
			return sizeCounter;
		}

		sizeCounter = 0;

		if ((this.bitField & 1) == 1) {
			sizeCounter += d_2.r(1, value);
		}
		if ((this.bitField & 2) == 2) {
			sizeCounter += d_2.p(2, rank);
		}
		if ((this.bitField & 4) == 4) {
			sizeCounter += d_2.r(3, stamp);
		}

		sizeMemo = sizeCounter;

		return sizeCounter;
	}

	public static final class SampleBuilder extends f_2.b {

		public static SampleBuilder create() {
			return new SampleBuilder();
		}

		public SampleBuilder() {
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

		public int rank;

		public long stamp;

		/**
		 * Builds a snapshot and merges it into a fresh builder; with only scalars, the two
		 * builders then share no state.
		 */
		public final SampleBuilder copy() {
			SampleBuilder copy = SampleBuilder.create();
			copy.mergeFrom(buildPartial());
			return copy;
		}

		public final SampleBuilder mergeFrom(final Sample3 other) {
			if (other == Sample3.getDefaultInstance()) {
				return this;
			}

			// Each field set in other overwrites this builder's field and sets its bit; unset
			// fields keep the builder's current values.
			if (other.hasValue()) {
				bitField |= 1;
				value = other.getValue();
			}
			if (other.hasRank()) {
				bitField |= 2;
				rank = other.getRank();
			}
			if (other.hasStamp()) {
				bitField |= 4;
				stamp = other.getStamp();
			}

			return this;
		}

		public final SampleBuilder mergeFromStream(c_2 input,
													e_2 extensionRegistry) throws IOException {

			tagloop:
			while (true) {
				// Each tag is the field number times 8 with a zero low code: 8, 16 and 24 are
				// fields 1, 2 and 3, as in writeTo. Tag 0 ends the input, and a repeated tag
				// overwrites the earlier value.
				final int tag = input.r();

				switch (tag) {
					case 0:
						break tagloop;
					case 8: {
						bitField |= 1;
						value = input.t();
						break;
					}
					case 16: {
						bitField |= 2;
						rank = input.s();
						break;
					}
					case 24: {
						bitField |= 4;
						stamp = input.t();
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

		public final Sample3 buildPartial() {
			Sample3 copy = new Sample3(this, (byte) 0);

			final int countBitField = this.bitField;
			int dstBitField = 0;

			// All three bits pass through unchanged, so builder bits 5 give message bits 5,
			// meaning value and stamp are present. Values are copied whether or not their bit is
			// set.
			if ((countBitField & 1) == 1) {
				dstBitField |= 1;
			}
			Sample3.setValue(copy, value);
			if ((countBitField & 2) == 2) {
				dstBitField |= 2;
			}
			Sample3.setRank(copy, rank);
			if ((countBitField & 4) == 4) {
				dstBitField |= 4;
			}
			Sample3.setStamp(copy, stamp);
			Sample3.setBits(copy, dstBitField);

			return copy;
		}
	}

	/**
	 * These static setters let SampleBuilder.buildPartial write the private fields of a new
	 * message; each returns the stored value.
	 */
	public static int setRank(Sample3 reference, int rank) {
		return reference.rank = rank;
	}

	public static long setValue(Sample3 reference, long value) {
		return reference.value = value;
	}

	public static long setStamp(Sample3 reference, long stamp) {
		return reference.stamp = stamp;
	}
}

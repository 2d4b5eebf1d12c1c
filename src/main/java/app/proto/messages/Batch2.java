/*
 * Holds a 64-bit value, an int rank and a list of TimedCountMessage items, and converts between
 * them and a tagged stream. The two scalars each have a presence bit. BatchBuilder gathers fields
 * from another Batch2 through mergeFrom, or from input through mergeFromStream. Its buildPartial
 * then writes them into a new Batch2 through the static setters, because the message's fields are
 * private. Nothing in the message's own methods changes a field after building, so
 * getSerializedSize and isInitialized cache their results. The items list can be shared by a
 * builder, the messages it builds and merged sources, and bit 4 in the builder decides who may
 * change it.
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

public final class Batch2 extends f_2 {

	/**
	 * Shared empty message: both scalars are 0, no presence bits are set and items is empty;
	 * mergeFrom skips it by identity.
	 */
	public static final Batch2 defaultInstance = new Batch2();
	static {
		defaultInstance.value = 0L;
		defaultInstance.rank = 0;
		defaultInstance.items = Collections.emptyList();

	}

	@Override
	public final i_2 getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static Batch2 getDefaultInstance() {
		return defaultInstance;
	}

	private int bitField;
	private long value;

	/**
	 * Bit 1 records that value was set; value reads 0 when unset, so hasValue is what tells an
	 * explicit 0 from an absent field.
	 */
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

	private List<TimedCountMessage> items;

	public final List<TimedCountMessage> getItems() {
		return items;
	}

	public static BatchBuilder newBuilder() {
		return BatchBuilder.create();
	}

	public static BatchBuilder newBuilder(Batch2 prototype) {
		BatchBuilder builder = BatchBuilder.create();
		builder.mergeFrom(prototype);
		return builder;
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
		return BatchBuilder.create();
	}

	@Override
	public final i_2.a toBuilder() {
		BatchBuilder builder = BatchBuilder.create();
		builder.mergeFrom(this);
		return builder;
	}

	@Override
	public final Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	@Override
	public final void writeTo(d_2 output) throws IOException {
		// Fills sizeMemo before anything is written; the returned size is not used here.
		getSerializedSize();
		if ((bitField & 1) == 1) {
			output.S(1, value);
		}
		if ((bitField & 2) == 2) {
			output.D(2, rank);
		}
		// Each item is written under field 3, once per element in list order; an empty list writes
		// nothing.
		for (int i = 0; i < items.size(); ++i) {
			output.H(3, items.get(i));
		}
	}

	// cached results, -1 until computed
	private int initState = -1;

	private int sizeMemo = -1;

	public Batch2() {
	}

	public Batch2(BatchBuilder builder) {
		super(builder);
	}

	public Batch2(BatchBuilder builder, byte unused) {
		this(builder);
	}

	/**
	 * These static setters let BatchBuilder.buildPartial write the private fields of a new
	 * message; each returns the value it stored.
	 */
	public static List setItems(Batch2 reference, List items) {
		return reference.items = items;
	}

	public static int setBits(Batch2 reference, int bitField) {
		return reference.bitField = bitField;
	}

	public static long setValue(Batch2 reference, long value) {
		return reference.value = value;
	}

	public static int setRank(Batch2 reference, int rank) {
		return reference.rank = rank;
	}

	@Override
	public final int getSerializedSize() {
		// The size is computed once and later calls return sizeMemo. Example: with only rank set,
		// the sum is the field-2 term plus one field-3 term per item.
		int sizeCounter = sizeMemo;
		if (sizeCounter != -1) {
			return sizeCounter;
		}

		sizeCounter = 0;

		if ((this.bitField & 1) == 1) {
			sizeCounter += d_2.r(1, value);
		}
		if ((this.bitField & 2) == 2) {
			sizeCounter += d_2.f(2, rank);
		}

		for (int i = 0; i < getItems().size(); ++i) {
			sizeCounter += d_2.j(3, getItems().get(i));
		}

		// fill in size cache
		sizeMemo = sizeCounter;

		return sizeCounter;
	}

	public static final class BatchBuilder extends f_2.b {

		public static BatchBuilder create() {
			return new BatchBuilder();
		}

		public BatchBuilder() {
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

		// bit 4 marks items as this builder's own mutable copy
		public final void ensureItemsMutable() {
			if ((bitField & 4) != 4) { // 4 = 100
				// Copying first means a list adopted from another message, or frozen by
				// buildPartial, is never changed in place.
				items = new ArrayList<>(items);
				bitField |= 4;
			}
		}

		@Override
		public final Object clone() throws CloneNotSupportedException {
			return copy();
		}

		public int bitField;

		public long value;

		public int rank;

		public List<TimedCountMessage> items = Collections.emptyList();

		/**
		 * buildPartial freezes this builder's items, so the copy and this builder then share one
		 * unmodifiable list until either one adds.
		 */
		public final BatchBuilder copy() {
			BatchBuilder copy = BatchBuilder.create();
			copy.mergeFrom(buildPartial());
			return copy;
		}

		public final BatchBuilder mergeFrom(final Batch2 other) {
			// Identity check: merging the default instance changes nothing.
			if (other == Batch2.getDefaultInstance()) {
				return this;
			}

			if (other.hasValue()) {
				bitField |= 1;
				value = other.getValue();
			}
			if (other.hasRank()) {
				bitField |= 2;
				rank = other.getRank();
			}
			// Items are appended, not replaced. If this builder holds none, it adopts the other's
			// list by reference and clears bit 4, so its next add copies the list first. Otherwise
			// it makes its own list mutable and appends all of the other's items.
			if (!Batch2.itemsOf(other).isEmpty()) {
				if (items.isEmpty()) {
					items = Batch2.itemsOf(other);
					bitField = (bitField & ~4);
				} else {
					this.ensureItemsMutable();
					
					items.addAll(Batch2.itemsOf(other));
				}
			}

			return this;
		}

		public final BatchBuilder mergeFromStream(c_2 input,
													e_2 extensionRegistry) throws IOException {

			tagloop:
			while (true) {
				// Each case value is the field number times 8 plus a low code: 8 is field 1, 16 is
				// field 2, and 26 = 24 + 2 is field 3, matching writeTo. Tag 0 ends the input.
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
						rank = input.i();
						break;
					}
					case 26: {
						final TimedCountMessage.TimedCountMessageBuilder subBuilder2 = TimedCountMessage.newBuilder();
						// Each tag-26 record is read into its own TimedCountMessage builder and
						// built, then appended as one item.
						input.k(subBuilder2, extensionRegistry);
						final TimedCountMessage item = subBuilder2.buildMessage();

						ensureItemsMutable();
						items.add(item);
						break;
					}
					default: {
						// Any other tag goes to the inherited i; a false result stops reading, as
						// tag 0 does.
						if (!i(input, extensionRegistry, tag)) {
							break tagloop;
						}
						break;
					}
				}
			}

			return this;
		}

		public final Batch2 buildPartial() {
			Batch2 copy = new Batch2(this, (byte) 0);

			final int countBitField = this.bitField;
			int dstBitField = 0;

			// Only presence bits 1 and 2 carry over, never the ownership bit 4. Example: builder
			// bitField 7 gives the message 3.
			if ((countBitField & 1) == 1) {
				dstBitField |= 1;
			}
			Batch2.setValue(copy, value);
			if ((countBitField & 2) == 2) {
				dstBitField |= 2;
			}
			Batch2.setRank(copy, rank);
			// Freezing the list hands it to the message. With bit 4 cleared, a later add on this
			// builder copies the list first, leaving the message's list untouched.
			if ((bitField & 4) == 4) {
				items = Collections.unmodifiableList(items);
				bitField = (bitField & ~4);

			}
			Batch2.setItems(copy, items);
			Batch2.setBits(copy, dstBitField);

			return copy;
		}
	}

	public static List itemsOf(Batch2 reference) {
		return reference.items;
	}
}

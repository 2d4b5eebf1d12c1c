/*
 * Holds an optional int code and a list of ItemBatch entries, and converts between them and a
 * tagged stream. GroupBuilder gathers fields from another Group through mergeFrom, or from input
 * through mergeFromStream. Its buildPartial then moves them into a new Group through the static
 * setters. The entries list can be shared by a builder, the messages it builds and merged sources.
 * Bit 2 in the builder marks a list the builder owns and may change in place. Built messages cache
 * their size and their initialization result.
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

public final class Group extends f_2 {

	/**
	 * Shared empty message: code is 0, there is no presence bit and entries is empty; mergeFrom
	 * returns early for it.
	 */
	public static final Group defaultInstance = new Group();
	static {
		defaultInstance.code = 0;
		defaultInstance.entries = Collections.emptyList();

	}

	@Override
	public final i_2 getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static Group getDefaultInstance() {
		return defaultInstance;
	}

	private int bitField;
	private int code;

	/**
	 * Bit 1 records that code was set; getCode yields 0 when it was not, so use hasCode to tell
	 * the two apart.
	 */
	public final boolean hasCode() {
		return ((bitField & 1) == 1);
	}

	public final int getCode() {
		return code;
	}

	private List<ItemBatch> entries;

	public final List<ItemBatch> getEntries() {
		return entries;
	}

	public static GroupBuilder newBuilder() {
		return GroupBuilder.create();
	}

	public static GroupBuilder newBuilder(Group prototype) {
		GroupBuilder builder = GroupBuilder.create();
		builder.mergeFrom(prototype);
		return builder;
	}

	@Override
	public final boolean isInitialized() {
		// initState is only ever set to 1, so this always reports true and caches it.
		int isInitializedTmp = initState;
		if (isInitializedTmp != -1) {
			return isInitializedTmp == 1;
		}

		initState = 1;
		return true;
	}

	@Override
	public final i_2.a newBuilderForType() {
		return GroupBuilder.create();
	}

	@Override
	public final i_2.a toBuilder() {
		GroupBuilder builder = GroupBuilder.create();
		builder.mergeFrom(this);
		return builder;
	}

	@Override
	public final Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	@Override
	public final void writeTo(d_2 output) throws IOException {
		// Fills sizeMemo before writing; the returned value is not used.
		getSerializedSize();
		if ((bitField & 1) == 1) {
			output.D(1, code);
		}
		// Each entry is written under field 2 in list order; an empty list writes nothing.
		for (int i = 0; i < entries.size(); ++i) {
			output.H(2, entries.get(i));
		}
	}

	// cached results, -1 until computed
	private int initState = -1;

	private int sizeMemo = -1;

	public Group() {
	}

	public Group(GroupBuilder builder) {
		super(builder);
	}

	public Group(GroupBuilder builder, byte unused) {
		this(builder);
	}

	public static int setCode(Group reference, int code) {
		return reference.code = code;
	}

	public static List setEntries(Group reference, List entries) {
		return reference.entries = entries;
	}

	public static int setBits(Group reference, int bitField) {
		return reference.bitField = bitField;
	}

	@Override
	public final int getSerializedSize() {
		// The size is computed once, then served from sizeMemo. Example: code set plus two entries
		// gives the field-1 term plus two field-2 terms.
		int sizeCounter = sizeMemo;
		if (sizeCounter != -1) {
			return sizeCounter;
		}

		sizeCounter = 0;

		if ((bitField & 1) == 1) {
			sizeCounter += d_2.f(1, code);
		}

		for (int i = 0; i < entries.size(); ++i) {
			sizeCounter += d_2.j(2, entries.get(i));
		}

		// fill in size cache
		sizeMemo = sizeCounter;
		return sizeCounter;
	}

	public static final class GroupBuilder extends f_2.b {

		public static GroupBuilder create() {
			return new GroupBuilder();
		}

		public GroupBuilder() {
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

		// bit 2 marks entries as this builder's own mutable copy
		public final void ensureEntriesMutable() {
			if ((bitField & 2) != 2) { // 2 = 10
				// Copying first keeps a list adopted from another Group, or frozen by
				// buildPartial, from being changed in place.
				entries = new ArrayList<>(entries);
				bitField |= 2;
			}
		}

		@Override
		public final Object clone() throws CloneNotSupportedException {
			return copy();
		}

		public int bitField;

		public int code;

		public List<ItemBatch> entries = Collections.emptyList();

		/**
		 * buildPartial freezes this builder's entries, so afterwards both builders share one
		 * unmodifiable list until either one adds.
		 */
		public final GroupBuilder copy() {
			GroupBuilder copy = GroupBuilder.create();
			copy.mergeFrom(buildPartial());
			return copy;
		}

		public final GroupBuilder mergeFrom(final Group other) {
			if (other == Group.getDefaultInstance()) {
				return this;
			}

			if (other.hasCode()) {
				bitField |= 1;
				code = other.getCode();
			}
			// Entries build up across merges. An empty builder list is replaced by the other's
			// list itself, with bit 2 cleared so a later add copies it. A non-empty list is made
			// mutable and then extended.
			if (!Group.entriesOf(other).isEmpty()) {
				if (entries.isEmpty()) {
					entries = Group.entriesOf(other);
					bitField = (bitField & ~2);
				} else {
					this.ensureEntriesMutable();
					
					entries.addAll(Group.entriesOf(other));
				}
			}

			return this;
		}

		public final GroupBuilder mergeFromStream(c_2 input,
													e_2 extensionRegistry) throws IOException {

			tagloop:
			while (true) {
				// Tag 8 is field 1, and 18 = 16 + 2 is field 2: each is the field number times 8
				// plus a low code, matching writeTo. Tag 0 ends the input.
				final int tag = input.r();

				switch (tag) {
					case 0:
						break tagloop;
					case 8: {
						bitField |= 1;
						code = input.i();
						break;
					}
					case 18: {
						final ItemBatch.ItemBatchBuilder subBuilder2 = ItemBatch.newBuilder();
						// Each tag-18 record is read into its own ItemBatch builder and built,
						// then appended as one entry.
						input.k(subBuilder2, extensionRegistry);
						final ItemBatch entry = subBuilder2.buildMessage();

						ensureEntriesMutable();
						entries.add(entry);
						break;
					}
					default: {
						// Other tags go to the inherited i; a false result ends reading.
						if (!i(input, extensionRegistry, tag)) {
							break tagloop;
						}
						break;
					}
				}
			}

			return this;
		}

		public final Group buildPartial() {
			Group copy = new Group(this, (byte) 0);

			final int countBitField = this.bitField;
			int dstBitField = 0;

			// Only presence bit 1 reaches the message; the ownership bit 2 stays in the builder.
			if ((countBitField & 1) == 1) {
				dstBitField |= 1;
			}
			Group.setCode(copy, code);
			// Freezing hands the list to the message. With bit 2 cleared, later adds on this
			// builder copy the list first, leaving built messages unchanged.
			if ((bitField & 2) == 2) {
				entries = Collections.unmodifiableList(entries);
				bitField = (bitField & ~2);

			}
			Group.setEntries(copy, entries);
			Group.setBits(copy, dstBitField);

			return copy;
		}
	}

	public static List entriesOf(Group reference) {
		return reference.entries;
	}
}

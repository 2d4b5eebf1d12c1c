/*
 * Pins the message classes to protobuf wire bytes in both directions: fixed byte arrays are parsed
 * and the fields are checked, then the message is encoded and compared with the same bytes. The
 * cases cover varint scalars, repeated fields in packed and unpacked form, nested messages and
 * bytes fields, merging of repeated sub-messages, skipping unknown fields of every wire type, and
 * rejecting truncated or malformed input with the declared parse exception.
 */
package app.proto.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

/** The messages against the real protobuf wire format (bytes as protoc's encoding of the same values). */
public class ProtoWireTest {

    /**
     * Casts each int to byte so values above 127 can be written as in a hex dump; 0xff becomes -1.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void scalarsEncodeAsVarints() throws Exception {
        // uint64 -1 takes ten bytes, uint32 300 is ac 02
        Counter2 counter = Counter2.newBuilder().setSequence(-1L).setCount(300).build();
        // The tag 0x08 is field 1 varint. -1 as uint64 has 64 one bits: nine 0xff bytes carry 63
        // bits and 0x01 carries the last one. For 300 = 2*128 + 44, the low byte is 44 | 0x80 =
        // 0xac, then 0x02.
        byte[] wire = bytes(0x08, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01, 0x10, 0xac, 0x02);
        assertArrayEquals(wire, counter.toByteArray());
        Counter2 back = ((Counter2.CounterBuilder) Counter2.newBuilder().e(wire)).build();
        assertEquals(-1L, back.getSequence());
        assertEquals(300, back.getCount());

        // a negative int32 is sign-extended to ten bytes; int64 keeps its 64 bits
        byte[] sample = bytes(0x08, 0xfb, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01,
                0x10, 0x80, 0x80, 0x80, 0x80, 0x10);
        MetricSample metric = ((MetricSample.Builder) MetricSample.newBuilder().e(sample)).build();
        assertEquals(-5, metric.getCount());
        assertEquals(1L << 32, metric.getAmount());
        assertArrayEquals(sample, metric.toByteArray());
        // hasCount is false on the default instance, so field presence is tracked separately from
        // the value, not inferred from zero.
        assertFalse(MetricSample.getDefaultInstance().hasCount());
    }

    @Test
    public void repeatedFieldsReadPackedAndUnpackedAndWriteUnpacked() throws Exception {
        // The 0x10 tags are field 2 varint, values 1 and 150 (0x96 0x01 = 22 + 128). In packed
        // form, 0x12 is field 2 length-delimited with length 3 covering the same varints, and
        // field 1 is 9 in both.
        byte[] unpacked = bytes(0x08, 0x09, 0x10, 0x01, 0x10, 0x96, 0x01);
        byte[] packed = bytes(0x08, 0x09, 0x12, 0x03, 0x01, 0x96, 0x01);
        LongListMessage a = ((LongListMessage.Builder) LongListMessage.newBuilder().e(unpacked)).build();
        LongListMessage b = ((LongListMessage.Builder) LongListMessage.newBuilder().e(packed)).build();
        assertEquals(Arrays.asList(1L, 150L), a.getValuesList());
        assertEquals(a.getValuesList(), b.getValuesList());
        // Re-encoding the packed input gives the unpacked bytes, so the writer always emits one
        // tag per element whatever form was read.
        assertArrayEquals(unpacked, b.toByteArray());
        // two packed runs append
        LongListMessage twice = ((LongListMessage.Builder) LongListMessage.newBuilder()
                .e(bytes(0x12, 0x01, 0x01, 0x12, 0x01, 0x02))).build();
        assertEquals(Arrays.asList(1L, 2L), twice.getValuesList());
    }

    @Test
    public void nestedMessagesAndBytesRoundTrip() throws Exception {
        // Batch2 {value: 7, rank: 2, items: [{timestamp: 5, count: 3}]}
        byte[] batch = bytes(0x08, 0x07, 0x10, 0x02, 0x1a, 0x04, 0x08, 0x05, 0x10, 0x03);
        Batch2 parsed = (Batch2) Batch2.newBuilder().e(batch).N();
        assertEquals(7L, parsed.getValue());
        assertEquals(2, parsed.getRank());
        assertEquals(1, parsed.getItems().size());
        assertEquals(5L, parsed.getItems().get(0).getTimestamp());
        assertEquals(3, parsed.getItems().get(0).getCount());
        assertFalse(parsed.getItems().get(0).hasDuration());
        assertArrayEquals(batch, parsed.toByteArray());

        byte[] blob = bytes(0x08, 0x01, 0x12, 0x02, 'h', 'i');
        BlobRecord record = ((BlobRecord.BlobRecordBuilder) BlobRecord.newBuilder().e(blob)).build();
        assertTrue(record.getEnabled());
        assertEquals("hi", record.getFirstBlob().h());
        assertFalse(record.hasSecondBlob());
        assertArrayEquals(blob, record.toByteArray());
        // The setters run in the order firstBlob then enabled, yet the bytes match, so encoding
        // follows field number order, not setter order.
        BlobRecord copy = BlobRecord.newBuilder().setFirstBlob(record.getFirstBlob()).setEnabled(true).build();
        assertArrayEquals(blob, copy.toByteArray());

        // a sub-message field seen twice merges: Settings.dateTime (field 83) inside PairMessage.second
        byte[] twice = bytes(0x12, 0x0a, 0x9a, 0x05, 0x02, 0x08, 0x01, 0x9a, 0x05, 0x02, 0x10, 0x05);
        PairMessage pair = PairMessage.parseFrom(twice);
        assertEquals(1L, pair.getSecond().getDateTime().getSequence());
        assertEquals(5, pair.getSecond().getDateTime().getCount());
        assertFalse(pair.hasFirst());
        // The two occurrences merge into one 4-byte sub-message, so the outer length drops from 10
        // to 7.
        assertArrayEquals(bytes(0x12, 0x07, 0x9a, 0x05, 0x04, 0x08, 0x01, 0x10, 0x05), pair.toByteArray());
        Settings later = (Settings) Settings.newBuilder().e(bytes(0x9a, 0x05, 0x02, 0x10, 0x09)).N();
        // mergeFrom overwrites count with the later 9 but keeps sequence 1, which later does not
        // set.
        Settings merged = Settings.newBuilder(pair.getSecond()).mergeFrom(later).build();
        assertEquals(1L, merged.getDateTime().getSequence());
        assertEquals(9, merged.getDateTime().getCount());
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        // field 3 varint, field 4 length-delimited, field 5 fixed64, field 6 fixed32 around the known ones
        byte[] wire = bytes(0x18, 0x05, 0x08, 0x2a, 0x22, 0x02, 0x00, 0x00,
                0x29, 1, 2, 3, 4, 5, 6, 7, 8, 0x35, 1, 2, 3, 4, 0x10, 0x07);
        Counter2 counter = ((Counter2.CounterBuilder) Counter2.newBuilder().e(wire)).build();
        assertEquals(42L, counter.getSequence());
        assertEquals(7, counter.getCount());
        // Unknown fields are dropped on re-encode, so only the two known fields are written.
        assertArrayEquals(bytes(0x08, 0x2a, 0x10, 0x07), counter.toByteArray());
    }

    @Test
    public void malformedInputIsRejected() {
        byte[][] bad = {
            bytes(0x0a, 0x05, 0x08),                 // page says 5 bytes, 1 follows
            bytes(0x0a, 0x02, 0x08, 0x80),           // varint cut off inside the page
            bytes(0x0a, 0x01, 0x00),                 // tag 0 inside a page
        };
        for (byte[] input : bad) {
            try {
                PageList.parseFrom(input);
                fail("parsed " + Arrays.toString(input));
            } catch (g.b.f.a.b.h_2 expected) {
                // the parse exception type parseFrom declares
            }
        }
        try {
            // A lone tag byte with no value after it is also rejected, at the top level.
            Counter2.newBuilder().e(bytes(0x08));
            fail();
        } catch (g.b.f.a.b.h_2 expected) {
        }
    }
}

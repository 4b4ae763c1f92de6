/*
 * Converts TransactionReceiptEntries to and from protobuf bytes, storing the list as repeated
 * field 1 with each entry as a length-delimited nested message. parse reads tags until the input
 * runs out. It decodes each entry's bytes with TransactionReceiptEntry.PROTOBUF inside a narrowed
 * input limit and collects the results in wire order. write and measureRecord delegate per entry
 * to that same entry codec. measure and fastEquals both run a full parse, so they advance the
 * input position.
 */
package com.evnovia.hapi.node.state.recordcache.codec;

import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntry;
import com.evnovia.hapi.node.state.recordcache.schema.TransactionReceiptEntriesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Defines the codec for reading and writing the transaction receipt entries model in PROTOBUF format.
 */
public final class TransactionReceiptEntriesProtoCodec implements Codec<TransactionReceiptEntries> {
    @Override
    @NonNull
    public TransactionReceiptEntries parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth counts the nesting levels still allowed, and each entry is parsed with maxDepth
        // - 1. A call with 0 can still read this message, but the first entry inside it then fails
        // at its own depth check.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            @NonNull
            List<TransactionReceiptEntry> temp_entries = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Protobuf encodes a tag as (field number << 3) | wire type. An EOFException
                    // while reading it ends the loop and keeps the entries read so far.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We encountered the end of the file, so break out of the loop.
                    break;
                }
                // For example, tag 10 gives field 10 >>> 3 = 1 and wire type 10 & 7 = 2.
                final int field = tag >>> 3;
                // The field is looked up before the switch so the default branch can tell an
                // unknown field from a known field sent with the wrong wire type.
                final FieldDefinition fieldDefinition = TransactionReceiptEntriesSchema.getField(field);
                // The switch matches the whole tag rather than the field number. Field 1 is only
                // accepted as length-delimited (1 << 3 | 2 = 10); any other wire type for it falls
                // to default and fails there.
                switch (tag) {
                    case 10: // FIELD1 [LENGTH_DELIMITED]
                        /* Field entries */
                        final TransactionReceiptEntry value;
                        final int length = input.readVarInt(false);
                        // An empty nested message becomes the shared DEFAULT entry without calling
                        // the entry codec.
                        if (length == 0) {
                            value = TransactionReceiptEntry.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("entries size " + length + " is greater than max 2097152");
                            }
                            // The outer limit is saved so the finally block can restore it even if
                            // the nested parse throws; without that, later reads would stay
                            // confined to this entry's bytes.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, position 100 with length 20 and limit 110 gives 120
                                // > 110, so the entry would run past the available bytes.
                                if (startPos + length > limitBefore) {
                                    // The serialized object of `field entries` is longer than the remaining bytes
                                    // in the input.
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the entry codec's hasRemaining loop
                                // stop exactly at the end of this entry.
                                input.limit(startPos + length);
                                value = TransactionReceiptEntry.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly length bytes. If it stops
                                // short, for example on its own EOF break, the position falls
                                // short and the entry is rejected.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The check runs before appending, so at most 2097152 entries are accepted
                        // and the next one throws.
                        if (temp_entries.size() >= 2097152) {
                            throw new ParseException(
                                    "entries size " + temp_entries.size() + " is greater than max 2097152");
                        }
                        temp_entries = ProtoParserTools.addToList(temp_entries, value);
                        break;
                    case 0: // ERROR
                    default:
                        // Zeros are not valid tags.
                        // The low three bits of the tag hold the wire type
                        final int wireType = tag & 7;
                        // Field 0 comes only from tag values 0 to 7, which no valid field
                        // produces.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are not defined by protobuf.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // In strict mode an unknown field aborts the parse. Otherwise it is
                        // skipped using its wire type so later fields can still be read.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // We have a valid field number except the wire type does not match the schema
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                        break;
                }
            }
            // Build the final object and return it
            return new TransactionReceiptEntries(temp_entries);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged, and every other exception raised above is
            // wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final TransactionReceiptEntries data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Each entry is written under field 1 with a length prefix, and the entry sizer is passed
        // alongside the entry writer for that prefix.
        ProtoWriterTools.writeMessageList(
                out,
                TransactionReceiptEntriesSchema.ENTRIES,
                data.entries(),
                TransactionReceiptEntry.PROTOBUF::write,
                TransactionReceiptEntry.PROTOBUF::measureRecord);
    }

    /**
     * Returns the number of bytes a full parse consumes from the current position. The input is
     * left after the parsed data, not rewound.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TransactionReceiptEntries data) {
        int size = 0;
        // This must count exactly the bytes that write emits, so a change to one needs the
        // matching change to the other.
        size += ProtoWriterTools.sizeOfMessageList(
                TransactionReceiptEntriesSchema.ENTRIES, data.entries(), TransactionReceiptEntry.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull TransactionReceiptEntries item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Decodes the input fully and compares with equals; no byte-level shortcut is taken.
        return item.equals(parse(input));
    }
}

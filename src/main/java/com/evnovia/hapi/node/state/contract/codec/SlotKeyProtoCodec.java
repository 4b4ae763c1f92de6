/*
 * Converts a SlotKey record to and from protobuf wire format. The record pairs a nested ContractID
 * with a bytes key. The parse method reads tags until the input ends, parses the ContractID with
 * its own codec inside a narrowed read limit and one less level of depth, and reads the key
 * directly. The write method emits the contract ID and then the key, and measureRecord sums the
 * sizes of those same two fields, so the two methods must change together. The measure and
 * fastEquals methods both rely on a full parse.
 */
package com.evnovia.hapi.node.state.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.state.contract.SlotKey;
import com.evnovia.hapi.node.state.contract.schema.SlotKeySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

public final class SlotKeyProtoCodec implements Codec<SlotKey> {
    @NonNull
    @Override
    public SlotKey parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The nested ContractID parse is called with maxDepth - 1, so this check is what stops
        // nesting that runs too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // If the contract ID never appears, it stays null, and a missing key stays EMPTY.
            ContractID contractId = null;
            Bytes key = Bytes.EMPTY;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break; // There are no more fields
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = SlotKeySchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1, length-delimited. A zero length gives ContractID.DEFAULT,
                    // not null.
                    case 10: {
                        ContractID value = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "contractID size " + messageLength + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            // The read limit is narrowed to the end of the nested message. For
                            // example, position 40 with length 6 gives a limit of 46, which must
                            // not go past the outer limit.
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The ContractID codec must stop exactly at the narrowed limit.
                                // Otherwise the length prefix was wrong for its content.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored on every path, so the loop keeps
                                // reading the rest of this record, and a failed nested parse never
                                // leaves the input narrowed.
                                input.limit(oldLimit);
                            }
                        }
                        contractId = value;
                    }
                    break;
                    // Tag 18 is field 2 with wire type 2. The key is capped at 2097152 bytes.
                    case 18: {
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        key = value;
                    }
                    break;
                    default:
                        final int wireType = tag & 0x07;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // An unknown field fails in strict mode and is skipped otherwise. A known
                        // field with the wrong wire type, such as tag 16 (field 2, wire type 0),
                        // gets the "Bad tag" error.
                        if (fieldDef == null) {
                            if (strictMode) {
                                // When parsing in STRICT mode we will actually fail on unknown fields.
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                        break;
                }
            }
            return new SlotKey(contractId, key);
        } catch (final Exception anyException) {
            // Exceptions other than ParseException, such as the buffer exceptions from the limit
            // checks, are wrapped in a ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final SlotKey data, @NonNull final WritableSequentialData out) throws IOException {
        // The ContractID's measureRecord is passed in so the writer can size the nested message.
        ProtoWriterTools.writeMessage(
                out,
                SlotKeySchema.CONTRACT_ID,
                data.contractID(),
                (input, output) -> ContractID.PROTOBUF.write(input, output),
                ContractID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, SlotKeySchema.KEY, data.key(), true);
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long initPos = input.position();
        // This parses the whole record to count its bytes, and leaves the input positioned after
        // it.
        parse(input);
        return (int) (input.position() - initPos);
    }

    @Override
    public int measureRecord(final SlotKey data) {
        int size = 0;
        // Each term mirrors a write call, so the result equals the number of bytes write produces.
        size += ProtoWriterTools.sizeOfMessage(
                SlotKeySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(SlotKeySchema.KEY, data.key(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final SlotKey item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The record is fully decoded and then compared, so malformed input throws and the input
        // is consumed.
        return item.equals(parse(input));
    }
}

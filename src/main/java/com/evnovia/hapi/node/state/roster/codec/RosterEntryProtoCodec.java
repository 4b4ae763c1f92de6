/*
 * Reads, writes and sizes RosterEntry records in protobuf wire format, using the field numbers
 * from RosterEntrySchema. parse reads tags until the input runs out and decodes two uint64 fields
 * and two length-delimited byte fields. It also collects repeated ServiceEndpoint messages, each
 * parsed by ServiceEndpoint.PROTOBUF inside a temporarily narrowed limit. write and measureRecord
 * handle the same five fields in the same order and must be kept in step. measure and fastEquals
 * both reuse parse, so each advances the input past one whole record.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.state.roster.RosterEntry;
import com.evnovia.hapi.node.state.roster.schema.RosterEntrySchema;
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
import java.util.Collections;
import java.util.List;

/**
 * Implements a ProtoCodec for {@link RosterEntry}.
 */
public final class RosterEntryProtoCodec implements Codec<RosterEntry> {
    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtype", "CaughtExceptionImmediatelyRethrown"})
    @NonNull
    public RosterEntry parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {

        // Make sure we have not exceeded max depth
        if (maxDepth < 0) {
            // Each nested endpoint is parsed with maxDepth - 1, so a budget of 0 allows this entry
            // but not its endpoints.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the input keep these defaults; a scalar field sent twice keeps
            // the last value, while gossip_endpoint entries pile up.
            long temp_node_id = 0;
            long temp_weight = 0;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_gossip_ca_certificate = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_tss_encryption_key = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            List<ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A stream that ends exactly at a record boundary ends the loop through the
                    // EOF catch rather than as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We're done with the input stream, break out of the loop
                    break;
                }
                // upper bits of the tag are the field number, lower three bits the wire type
                final int field = tag >>> 3;
                // The lookup is used only in the default branch below, to tell unknown field
                // numbers from known ones sent with an unexpected wire type.
                final FieldDefinition f = RosterEntrySchema.getField(field);

                // Matching on the whole tag checks field number and wire type together; 0x1a is
                // 26, giving field 26>>>3 = 3 and wire type 26&7 = 2, which is length-delimited.
                switch (tag) {
                    case 0x8: { // node_id
                        temp_node_id = ProtoParserTools.readUint64(input);
                        break;
                    }
                    case 0x10: { // weight
                        temp_weight = ProtoParserTools.readUint64(input);
                        break;
                    }
                    case 0x1a: { // gossip_ca_certificate
                        // The byte fields are read with the same 2097152 cap that bounds nested
                        // messages and skipped fields.
                        temp_gossip_ca_certificate = ProtoParserTools.readBytes(input, 2097152);
                        break;
                    }
                    case 0x22: { // tss_encryption_key
                        temp_tss_encryption_key = ProtoParserTools.readBytes(input, 2097152);
                        break;
                    }
                    case 0x2a: { // gossip_endpoint
                        // Each endpoint is prefixed with its byte length; a zero length yields
                        // ServiceEndpoint.DEFAULT without calling the nested parser.
                        final int messageLength = input.readVarInt(false);
                        final ServiceEndpoint value;
                        if (messageLength == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            // Oversized lengths are rejected before the limit is touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("gossip_endpoint size " + messageLength + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // With startPos 40 and messageLength 12, the limit becomes 52; an
                                // outer limit of 50 throws here, and an endpoint parse that stops
                                // at 50 throws the overflow below.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the nested message consumed exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally lets later siblings be read after
                                // a success and leaves the outer limit as it was after a failure.
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so at most 2097152 endpoints are
                        // kept.
                        if (temp_gossip_endpoint.size() >= 2097152) {
                            throw new ParseException("gossip_endpoint size " + temp_gossip_endpoint.size() + " is greater than max 2097152");
                        }
                        // The result is reassigned because the starting list is the immutable
                        // Collections.emptyList().
                        temp_gossip_endpoint = ProtoParserTools.addToList(temp_gossip_endpoint, value);
                        break;
                    }
                    default:
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, and wire types above 5 do not
                        // exist.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if(wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // If this is not a known field, skip it
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Skipping needs the wire type to know how many bytes to pass over;
                            // continue moves on to the next tag.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                            continue;
                        }
                        // This is reached only when the field number is known but the wire type
                        // differs from the cases above, as with tag 0x9 (field 1, wire type 1).
                        throw new IOException(
                                "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                }
            }
            return new RosterEntry(
                    temp_node_id,
                    temp_weight,
                    temp_gossip_ca_certificate,
                    temp_tss_encryption_key,
                    temp_gossip_endpoint
                );
        } catch (ParseException px) {
            // ParseExceptions pass through untouched, while any other failure, including a buffer
            // over- or underflow, is wrapped once.
            throw px;
        } catch (Exception anyException) {
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final RosterEntry data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, RosterEntrySchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeLong(out, RosterEntrySchema.WEIGHT, data.weight(), true);
        ProtoWriterTools.writeBytes(out, RosterEntrySchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate(), true);
        ProtoWriterTools.writeBytes(out, RosterEntrySchema.TSS_ENCRYPTION_KEY, data.tssEncryptionKey(), true);
        // The endpoints are written as a list of length-prefixed messages, so each one is sized
        // with measureRecord before it is written.
        ProtoWriterTools.writeMessageList(out, RosterEntrySchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF::write, ServiceEndpoint.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        // The size is the distance the position moved while parsing one full record.
        return (int)(end-start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final RosterEntry data) {
        // This mirrors write field by field, so it must change together with write.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(RosterEntrySchema.NODE_ID, data.nodeId(), true);
        size += ProtoWriterTools.sizeOfLong(RosterEntrySchema.WEIGHT, data.weight(), true);
        size += ProtoWriterTools.sizeOfBytes(RosterEntrySchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate(), true);
        size += ProtoWriterTools.sizeOfBytes(RosterEntrySchema.TSS_ENCRYPTION_KEY, data.tssEncryptionKey(), true);
        size += ProtoWriterTools.sizeOfMessageList(RosterEntrySchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final RosterEntry item, @NonNull final ReadableSequentialData input) throws ParseException {
        // The stored bytes are fully parsed before comparing, so the cost matches a normal parse.
        return item.equals(parse(input));
    }
}

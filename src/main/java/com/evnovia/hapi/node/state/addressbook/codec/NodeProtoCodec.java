/*
 * Converts `Node` records to and from protobuf wire format. `parse` loops over tags and dispatches
 * on each full tag to a reader for that field. Nested messages are handed to their own codecs
 * while the input limit is temporarily narrowed to the submessage's length. `write` emits the
 * fields in field-number order and `measureRecord` sizes them field by field in the same order, so
 * the two must change together. `measure` and `fastEquals` are built on `parse`, and the codec
 * keeps no state of its own.
 */
package com.evnovia.hapi.node.state.addressbook.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.addressbook.schema.NodeSchema;
import com.evnovia.pbj.runtime.Codec;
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
 * Protobuf codec for {@link Node}.
 */
public final class NodeProtoCodec implements Codec<Node> {
    /**
     * Parses an object (message) of type {@link Node} from the given input, until the end of the provided stream,
     * at which point the created object is returned.
     *
     * @param input An input stream encoding an object (message) of type {@link Node}.
     * @param strictMode when true, unknown fields cause a failure instead of being skipped
     * @param maxDepth maximum allowed depth of nested messages
     * @return the parsed object if successful
     * @throws ParseException if the stream content could not be parsed according to the schema for this type of object.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    public Node parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // Each nested parse below is given `maxDepth - 1`, so a call made with a negative depth
        // fails here before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // These are the values used for fields that never appear in the input. Message-typed
        // fields start as null, so an absent message stays null, while a present but zero-length
        // one becomes `DEFAULT`.
        long nodeId = 0L;
        AccountID accountId = null;
        String description = "";
        List<ServiceEndpoint> gossipEndpoint = Collections.emptyList();
        List<ServiceEndpoint> serviceEndpoint = Collections.emptyList();
        Bytes gossipCaCertificate = Bytes.EMPTY;
        Bytes grpcCertificateHash = Bytes.EMPTY;
        long weight = 0L;
        boolean deleted = false;
        Key adminKey = null;

        try {
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop normally instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break; // We are at the end
                }

                // upper bits hold the field number, lower 3 bits the wire type
                final int field = tag >>> 3;
                // The field definition is looked up before the switch but only consulted in the
                // `default` branch. There it separates a known field sent with the wrong wire type
                // from a truly unknown field.
                final var fieldDef = NodeSchema.getField(field);
                // The switch matches on the whole tag, so both the field number and the wire type
                // must agree. For example, field 1 sent length-delimited has tag `(1 << 3) | 2 =
                // 0xA`, which matches no case and lands in `default`.
                switch (tag) {
                    // Tag `0x8` is `(1 << 3) | 0`, field 1 as a varint.
                    case 0x8 -> nodeId = ProtoParserTools.readUint64(input);
                    // Tag `0x12` is field 2, length-delimited. If the field occurs more than once,
                    // the last occurrence overwrites earlier ones.
                    case 0x12 -> {
                        final int len = input.readVarInt(false);
                        if (len == 0) accountId = AccountID.DEFAULT;
                        else {
                            // Length prefixes above the cap are rejected before any limit
                            // arithmetic or nested parsing.
                            if (len > 2097152)
                                throw new ParseException("account_id size " + len + " is greater than max " + 2097152);
                            // The outer limit is saved and the input is narrowed to `pos + len`,
                            // so the nested parser's `hasRemaining` loop stops at the end of the
                            // submessage. For example, position 10 with length 5 sets the limit to
                            // 15.
                            final var limit = input.limit();
                            final var pos = input.position();
                            try {
                                // A submessage claiming more bytes than the outer limit allows
                                // fails here. The outer catch then turns the exception into a
                                // `ParseException`.
                                if ((pos + len) > limit)
                                    throw new BufferUnderflowException();
                                else
                                    input.limit(pos + len);

                                accountId = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly `len` bytes, or the
                                // encoded length and the content disagree.
                                if ((pos + len) != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // This restores the caller's limit whether the nested parse
                                // succeeded or threw.
                                input.limit(limit);
                            }
                        }
                    }
                    // Tag `0x1a` is field 3, a length-delimited string read with the same size
                    // cap.
                    case 0x1a -> description = ProtoParserTools.readString(input, 2097152);
                    // Tag `0x22` is field 4, repeated. Each occurrence on the wire adds exactly
                    // one endpoint, parsed under a narrowed limit like `account_id`.
                    case 0x22 -> {
                        final int len = input.readVarInt(false);
                        final ServiceEndpoint value;
                        if (len == 0) value = ServiceEndpoint.DEFAULT;
                        else {
                            if (len > 2097152)
                                throw new ParseException("gossip_endpoint size " + len + " is greater than max " + 2097152);
                            final var limit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + len) > limit)
                                    throw new BufferUnderflowException();
                                else
                                    input.limit(pos + len);

                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + len) != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(limit);
                            }
                        }
                        // This caps the element count, checked before appending, so a list can
                        // never grow past the cap.
                        if (gossipEndpoint.size() >= 2097152)
                            throw new ParseException("gossip_endpoint size " + gossipEndpoint.size() + " is greater than max " + 2097152);
                        // The result of `addToList` is reassigned because the list may start as
                        // the immutable `Collections.emptyList()`.
                        gossipEndpoint = ProtoParserTools.addToList(gossipEndpoint, value);
                    }
                    // Tag `0x2a` is field 5. It is handled exactly like field 4 but collects into
                    // `serviceEndpoint`.
                    case 0x2a -> {
                        final int len = input.readVarInt(false);
                        final ServiceEndpoint value;
                        if (len == 0) value = ServiceEndpoint.DEFAULT;
                        else {
                            if (len > 2097152)
                                throw new ParseException("service_endpoint size " + len + " is greater than max " + 2097152);
                            final var limit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + len) > limit)
                                    throw new BufferUnderflowException();
                                else
                                    input.limit(pos + len);

                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + len) != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(limit);
                            }
                        }
                        if (serviceEndpoint.size() >= 2097152)
                            throw new ParseException("service_endpoint size " + serviceEndpoint.size() + " is greater than max " + 2097152);
                        serviceEndpoint = ProtoParserTools.addToList(serviceEndpoint, value);
                    }
                    // Tags `0x32` and `0x3a` are fields 6 and 7, length-delimited bytes with the
                    // same cap.
                    case 0x32 -> gossipCaCertificate = ProtoParserTools.readBytes(input, 2097152);
                    case 0x3a -> grpcCertificateHash = ProtoParserTools.readBytes(input, 2097152);
                    // Tags `0x40` and `0x48` are fields 8 and 9, both varints.
                    case 0x40 -> weight = ProtoParserTools.readUint64(input);
                    case 0x48 -> deleted = ProtoParserTools.readBool(input);
                    // Tag `0x52` is field 10, a nested `Key` message parsed under a narrowed limit
                    // like `account_id`.
                    case 0x52 -> {
                        final int len = input.readVarInt(false);
                        if (len == 0) adminKey = Key.DEFAULT;
                        else {
                            if (len > 2097152)
                                throw new ParseException("admin_key size " + len + " is greater than max " + 2097152);
                            final var limit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos + len) > limit)
                                    throw new BufferUnderflowException();
                                else
                                    input.limit(pos + len);

                                adminKey = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((pos + len) != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(limit);
                            }
                        }
                    }
                    default -> {
                        // The low three bits of the tag hold the wire type. Protobuf defines
                        // nothing above 5.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so a zero field means the
                        // encoding is corrupt.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // A known field reaching `default` means its wire type did not match the
                        // expected tag, which is treated as corruption rather than skipped.
                        if (fieldDef != null)
                            throw new IOException(
                                    "Bad tag [" + tag + "]," + " field [" + field + "]" + " wireType [" + wireType + "]");

                        // Only genuinely unknown fields get here. Strict mode rejects them,
                        // otherwise they are skipped according to their wire type with the same
                        // size cap.
                        if (strictMode) throw new UnknownFieldException(field);
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                    }
                }
            }

            // The record is built only after the whole input is consumed, so every field not seen
            // keeps its default from above.
            return new Node(
                    nodeId,
                    accountId,
                    description,
                    gossipEndpoint,
                    serviceEndpoint,
                    gossipCaCertificate,
                    grpcCertificateHash,
                    weight,
                    deleted,
                    adminKey);

        } catch (final Exception e) {
            // A `ParseException` is rethrown unchanged, and everything else, such as `IOException`
            // or buffer under/overflow, is wrapped. Callers therefore only ever see
            // `ParseException`.
            if (e instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(e);
        }
    }

    /**
     * Writes an object (message) of type {@link Node} to the provided {@link WritableSequentialData} output.
     *
     * @param data An object (message) of type {@link Node} to write.
     * @param out The output stream to write the object to.
     */
    @Override
    public void write(@NonNull final Node data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order 1 through 10, the same order the tags in
        // `parse` are numbered.
        ProtoWriterTools.writeLong(out, NodeSchema.NODE_ID, data.nodeId(), true);
        // The nested codec's size function is passed alongside its writer because a
        // length-delimited field needs its byte length for the prefix.
        ProtoWriterTools.writeMessage(
                out,
                NodeSchema.ACCOUNT_ID,
                data.accountId(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        // The description goes out as field 3, the string that `parse` reads under tag `0x1a`.
        ProtoWriterTools.writeString(out, NodeSchema.DESCRIPTION, data.description(), true);
        // Each endpoint in the list is written as its own field-4 entry, matching how `parse`
        // appends one element per occurrence.
        ProtoWriterTools.writeMessageList(
                out,
                NodeSchema.GOSSIP_ENDPOINT,
                data.gossipEndpoint(),
                ServiceEndpoint.PROTOBUF::write,
                ServiceEndpoint.PROTOBUF::measureRecord);
        // Service endpoints are written the same way as gossip endpoints but under field 5.
        ProtoWriterTools.writeMessageList(
                out,
                NodeSchema.SERVICE_ENDPOINT,
                data.serviceEndpoint(),
                ServiceEndpoint.PROTOBUF::write,
                ServiceEndpoint.PROTOBUF::measureRecord);
        // The two byte fields go out as fields 6 and 7, followed by the varints for fields 8 and
        // 9.
        ProtoWriterTools.writeBytes(out, NodeSchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate(), true);
        ProtoWriterTools.writeBytes(out, NodeSchema.GRPC_CERTIFICATE_HASH, data.grpcCertificateHash(), true);
        ProtoWriterTools.writeLong(out, NodeSchema.WEIGHT, data.weight(), true);
        ProtoWriterTools.writeBoolean(out, NodeSchema.DELETED, data.deleted(), true);
        // The admin key is written last, as field 10.
        ProtoWriterTools.writeMessage(
                out, NodeSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
    }

    /**
     * Returns the number of bytes the encoded item at the current position of the input occupies, by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by parsing and taking the position difference. Because `parse` reads
        // until the input has no bytes left, this counts everything up to the input's limit, and
        // the input is left advanced. For example, position 100 with limit 160 gives 60.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The `long` difference is narrowed to `int`.
        return (int) (end - start);
    }

    /**
     * Returns the number of bytes that the given data item would require when encoded.
     *
     * @param data to check size of
     * @return the size of the item when encoded
     */
    @Override
    public int measureRecord(final Node data) {
        // The size is summed field by field in the same order and with the same arguments as
        // `write`. A field added to or removed from `write` must be mirrored here, or length
        // prefixes computed from this size will not match the bytes written.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(NodeSchema.NODE_ID, data.nodeId(), true);
        size += ProtoWriterTools.sizeOfMessage(
                NodeSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(NodeSchema.DESCRIPTION, data.description(), true);
        // Repeated endpoints are sized as a list of nested messages, each measured by
        // `ServiceEndpoint`'s own size function.
        size += ProtoWriterTools.sizeOfMessageList(
                NodeSchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(
                NodeSchema.SERVICE_ENDPOINT, data.serviceEndpoint(), ServiceEndpoint.PROTOBUF::measureRecord);
        // The two byte fields and the two varints follow in the same order they are written.
        size += ProtoWriterTools.sizeOfBytes(NodeSchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate(), true);
        size += ProtoWriterTools.sizeOfBytes(NodeSchema.GRPC_CERTIFICATE_HASH, data.grpcCertificateHash(), true);
        size += ProtoWriterTools.sizeOfLong(NodeSchema.WEIGHT, data.weight(), true);
        size += ProtoWriterTools.sizeOfBoolean(NodeSchema.DELETED, data.deleted(), true);
        // The admin key's nested size comes last, matching its position in `write`.
        size += ProtoWriterTools.sizeOfMessage(NodeSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Checks whether the item equals the one encoded in the input, returning true if the two are equal.
     */
    @Override
    public boolean fastEquals(@NonNull final Node item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is decoded in full and compared with `equals`, so the input is advanced and
        // any parse failure surfaces as `ParseException` rather than `false`.
        return item.equals(parse(input));
    }
}

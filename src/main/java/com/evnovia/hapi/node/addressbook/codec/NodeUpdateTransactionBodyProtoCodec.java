/*
 * Reads and writes NodeUpdateTransactionBody in protobuf binary form over sequential buffers.
 * parse loops over tags until the input runs out. It switches on the whole tag, so the field
 * number and wire type must both match. Nested messages and wrapper values are read under a
 * temporarily narrowed buffer limit. write emits the eight fields in field-number order.
 * measureRecord sums the same fields with the matching size helpers, so the two must be changed
 * together. measure and fastEquals both reuse parse, so they consume the input as a side effect.
 * The codec keeps no state between calls.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ServiceEndpoint;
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
 * Protobuf Codec for {@link NodeUpdateTransactionBody}.
 */
public final class NodeUpdateTransactionBodyProtoCodec implements Codec<NodeUpdateTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public NodeUpdateTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check is outside the try, so this ParseException is thrown directly. Each
        // nested parse receives maxDepth - 1, which bounds recursion through nested messages.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each local starts at the value used when its field never appears on the wire: 0,
            // null, or an immutable empty list.
            long temp_node_id = 0;
            AccountID temp_account_id = null;
            String temp_description = null;
            List<ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();
            List<ServiceEndpoint> temp_service_endpoint = Collections.emptyList();
            Bytes temp_gossip_ca_certificate = null;
            Bytes temp_grpc_certificate_hash = null;
            Key temp_admin_key = null;
            // Nested codecs call this under a narrowed limit, so hasRemaining turning false marks
            // the end of the sub-message, not the whole buffer.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOF while reading a tag is treated as a normal end of message, not an
                    // error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits of the tag are the wire type and the rest is the field
                // number. The schema lookup is used only in the default branch, to tell an unknown
                // field from a known field with the wrong wire type.
                final int field = tag >>> 3;
                final FieldDefinition f = NodeUpdateTransactionBodySchema.getField(field);
                // Each case is the field number shifted left three bits, ORed with the wire type.
                // For example, 8 is field 1 as a varint (1<<3|0), 18 is field 2 length-delimited
                // (2<<3|2), and 66 is field 8 length-delimited (8<<3|2).
                switch (tag) {
                    // node_id, varint
                    case 8 -> temp_node_id = ProtoParserTools.readUint64(input);
                    // account_id, length delimited message
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        // A zero length means the field is present with every sub-field at its
                        // default. It yields DEFAULT rather than null, so it stays distinguishable
                        // from an absent field.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // The 2097152-byte (2 MiB) cap is checked before any limit is changed.
                            if (messageLength > 2097152) {
                                throw new ParseException("account_id size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The sub-message must fit inside the current limit. Example:
                                // position 10, length 20 and limit 25 give 30 > 25, which is an
                                // underflow.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's own loop stop
                                // exactly at the sub-message's end.
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes.
                                // Stopping short is reported as an overflow, not silently skipped.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored whether the nested parse succeeds or
                                // throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_account_id = value;
                    }
                    // description, wrapped string value
                    case 26 -> {
                        // description arrives as a wrapper message whose field 1 (tag 10,
                        // length-delimited) holds the string. A zero-size wrapper gives "" instead
                        // of null, so an empty value stays distinguishable from an absent one.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        String value;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // The wrapper must fit within the current limit before the limit is
                            // narrowed to it.
                            if (input.position() + valueTypeMessageSize > beforeLimit) throw new BufferUnderflowException();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            // These asserts run only when the JVM has assertions enabled.
                            // Otherwise the inner tag is read but not checked.
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            // The string length read here is capped at 2097152 bytes.
                            value = ProtoParserTools.readString(input, 2097152L);
                            input.limit(beforeLimit);
                        } else {
                            value = "";
                        }
                        temp_description = value;
                    }
                    // gossip_endpoint, repeated message
                    case 34 -> {
                        final int messageLength = input.readVarInt(false);
                        ServiceEndpoint newElement;
                        if (messageLength == 0) {
                            // An empty element is added as ServiceEndpoint.DEFAULT, so it still
                            // counts toward the list.
                            newElement = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("gossip_endpoint size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                newElement = ServiceEndpoint.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The element count is checked before appending. A list already holding
                        // 2097152 entries rejects the next one.
                        if (temp_gossip_endpoint.size() >= 2097152) {
                            throw new ParseException("gossip_endpoint size " + temp_gossip_endpoint.size()
                                    + " is greater than max 2097152");
                        }
                        // Repeated occurrences accumulate in arrival order. Single-valued fields
                        // instead keep only their last occurrence.
                        temp_gossip_endpoint = ProtoParserTools.addToList(temp_gossip_endpoint, newElement);
                    }
                    // service_endpoint, repeated message
                    case 42 -> {
                        final int messageLength = input.readVarInt(false);
                        ServiceEndpoint newElement;
                        if (messageLength == 0) {
                            newElement = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("service_endpoint size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Each element is parsed within its own length, so elements of the
                                // two endpoint lists may interleave on the wire.
                                newElement = ServiceEndpoint.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_service_endpoint.size() >= 2097152) {
                            throw new ParseException("service_endpoint size " + temp_service_endpoint.size()
                                    + " is greater than max 2097152");
                        }
                        temp_service_endpoint = ProtoParserTools.addToList(temp_service_endpoint, newElement);
                    }
                    // gossip_ca_certificate, wrapped bytes value
                    case 50 -> {
                        // This is the same wrapper layout as description, but with a bytes
                        // payload. A zero-size wrapper yields Bytes.EMPTY rather than null.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        Bytes value;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            if (input.position() + valueTypeMessageSize > beforeLimit) throw new BufferUnderflowException();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readBytes(input, 2097152L);
                            input.limit(beforeLimit);
                        } else {
                            value = Bytes.EMPTY;
                        }
                        temp_gossip_ca_certificate = value;
                    }
                    // grpc_certificate_hash, wrapped bytes value
                    case 58 -> {
                        // The hash uses the same wrapper-around-bytes layout as the certificate,
                        // with the same 2097152-byte cap.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        Bytes value;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            if (input.position() + valueTypeMessageSize > beforeLimit) throw new BufferUnderflowException();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readBytes(input, 2097152L);
                            input.limit(beforeLimit);
                        } else {
                            value = Bytes.EMPTY;
                        }
                        temp_grpc_certificate_hash = value;
                    }
                    // admin_key, length delimited message
                    case 66 -> {
                        final int messageLength = input.readVarInt(false);
                        Key value;
                        // An empty admin_key yields Key.DEFAULT, not null, so it stays
                        // distinguishable from an unset key.
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("admin_key size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = value;
                    }
                    default -> {
                        // The unmatched-tag checks run in order: field 0 is invalid, wire types 6
                        // and 7 are invalid, unknown fields are skipped or rejected, and a known
                        // field with an unexpected wire type is rejected. For example, tag 10 is
                        // field 1 with wire type 2, which ends as Bad tag if the schema defines
                        // field 1.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // The wire type tells skipField how to find the end of the unknown
                                // value. Its size is capped at 2097152.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            return new NodeUpdateTransactionBody(
                    temp_node_id,
                    temp_account_id,
                    temp_description,
                    temp_gossip_endpoint,
                    temp_service_endpoint,
                    temp_gossip_ca_certificate,
                    temp_grpc_certificate_hash,
                    temp_admin_key);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown unchanged to avoid double wrapping.
            // IOException and buffer exceptions are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull NodeUpdateTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in ascending field number, 1 through 8, matching the tags parse
        // accepts. The measureRecord references let each length-delimited value be prefixed with
        // its size.
        ProtoWriterTools.writeLong(out, NodeUpdateTransactionBodySchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeMessage(out, NodeUpdateTransactionBodySchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeOptionalString(out, NodeUpdateTransactionBodySchema.DESCRIPTION, data.description());
        ProtoWriterTools.writeMessageList(out, NodeUpdateTransactionBodySchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF::write, ServiceEndpoint.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(out, NodeUpdateTransactionBodySchema.SERVICE_ENDPOINT, data.serviceEndpoint(), ServiceEndpoint.PROTOBUF::write, ServiceEndpoint.PROTOBUF::measureRecord);
        ProtoWriterTools.writeOptionalBytes(out, NodeUpdateTransactionBodySchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate());
        ProtoWriterTools.writeOptionalBytes(out, NodeUpdateTransactionBodySchema.GRPC_CERTIFICATE_HASH, data.grpcCertificateHash());
        ProtoWriterTools.writeMessage(out, NodeUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
    }

    /**
     * Measures the encoded size by parsing a message from the input's current position.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // The position moves past the parsed message. A caller that needs those bytes again must
        // reset it.
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NodeUpdateTransactionBody data) {
        // This must list the same fields with the same arguments as write, so the sum equals the
        // bytes write emits. For example, adding a field to write without adding it here would
        // under-report the size.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(NodeUpdateTransactionBodySchema.NODE_ID, data.nodeId(), true);
        size += ProtoWriterTools.sizeOfMessage(NodeUpdateTransactionBodySchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfOptionalString(NodeUpdateTransactionBodySchema.DESCRIPTION, data.description());
        size += ProtoWriterTools.sizeOfMessageList(NodeUpdateTransactionBodySchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(NodeUpdateTransactionBodySchema.SERVICE_ENDPOINT, data.serviceEndpoint(), ServiceEndpoint.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfOptionalBytes(NodeUpdateTransactionBodySchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate());
        size += ProtoWriterTools.sizeOfOptionalBytes(NodeUpdateTransactionBodySchema.GRPC_CERTIFICATE_HASH, data.grpcCertificateHash());
        size += ProtoWriterTools.sizeOfMessage(NodeUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull NodeUpdateTransactionBody item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // This is not a byte comparison. It parses a full message, consuming input and paying the
        // full parse cost, then compares with equals. Parse errors propagate as ParseException.
        return item.equals(parse(input));
    }
}

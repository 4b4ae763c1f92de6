/*
 * Converts a network version-info response to and from protobuf bytes. It covers three
 * length-delimited fields: a response header and two semantic versions. parse reads tag by tag,
 * narrows the input's limit around each nested message and hands it to that type's own codec.
 * Unknown fields are skipped, or rejected in strict mode. write emits the fields in field-number
 * order, and measureRecord sums the same per-field sizes, so the two must stay in step. measure
 * and fastEquals both run a full parse.
 */
package com.evnovia.hapi.node.network.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse;
import com.evnovia.hapi.node.network.schema.NetworkGetVersionInfoResponseSchema;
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
import java.util.Objects;

/**
 * Protobuf codec for the com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse model object.
 */
public final class NetworkGetVersionInfoResponseProtoCodec
        implements Codec<com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse parse(
            @NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a top-level call with maxDepth 1
        // allows this message and its direct children, and a grandchild would receive -1 and fail
        // here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the input stay null and reach the constructor as null. A field
            // seen twice keeps its last value, because each case simply overwrites its temp.
            ResponseHeader tempHeader = null;
            SemanticVersion tempHapiProtoVersion = null;
            SemanticVersion tempEvnoviaServicesVersion = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // the low 3 bits of a tag hold the wire type, the rest the field number
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = NetworkGetVersionInfoResponseSchema.getField(field);
                // Matching on the whole tag pins both field number and wire type: 10, 18 and 26
                // are fields 1, 2 and 3 with wire type 2 (length-delimited), since 26 >>> 3 = 3
                // and 26 & 7 = 2.
                switch (tag) {
                    case 10: {
                        // field header of type ResponseHeader
                        int messageLength = input.readVarInt(false);
                        ResponseHeader value;
                        // A zero-length payload yields the type's DEFAULT instance rather than
                        // null, so an explicitly empty header differs from an absent one.
                        if (messageLength == 0) {
                            value = ResponseHeader.DEFAULT;
                        } else {
                            // Caps a single nested message at 2097152 bytes before any limit is
                            // moved.
                            if (messageLength > 2097152) {
                                throw new ParseException("header size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // Saves the outer limit so it can be restored once the child is done,
                            // even if the child throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a declared length that runs past the current limit. For
                                // example, position 5 with length 20 against a limit of 20 fails,
                                // because 25 > 20.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrows the readable window to exactly the child's bytes. With
                                // position 5 and length 4, the limit becomes 9, so the child
                                // parser stops at byte 9 instead of reading into sibling fields.
                                input.limit(startPos + messageLength);
                                value = ResponseHeader.PROTOBUF.parse(input, strictMode,
                                        maxDepth - 1);
                                // the nested message must consume exactly its declared length
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit here lets the outer loop keep reading the
                                // remaining fields after the child's bytes.
                                input.limit(limitBefore);
                            }
                        }
                        tempHeader = value;
                        break;
                    }
                    case 18: {
                        // field hapi_proto_version of type SemanticVersion
                        int messageLength2 = input.readVarInt(false);
                        // Same bounded nested parse as the header case, using the SemanticVersion
                        // codec.
                        SemanticVersion value;
                        if (messageLength2 == 0) {
                            value = SemanticVersion.DEFAULT;
                        } else {
                            if (messageLength2 > 2097152) {
                                throw new ParseException("hapiProtoVersion size " + messageLength2
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength2 > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength2);
                                value = SemanticVersion.PROTOBUF.parse(input, strictMode,
                                        maxDepth - 1);
                                // Reports the same length mismatch as the header case if the
                                // version message ends early.
                                if (startPos + messageLength2 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tempHapiProtoVersion = value;
                        break;
                    }
                    case 26: {
                        // field evnovia_services_version of type SemanticVersion
                        int messageLength3 = input.readVarInt(false);
                        // Identical handling to field 2; only the target temp differs.
                        SemanticVersion value;
                        if (messageLength3 == 0) {
                            value = SemanticVersion.DEFAULT;
                        } else {
                            if (messageLength3 > 2097152) {
                                throw new ParseException("evnoviaServicesVersion size " + messageLength3
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength3 > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength3);
                                value = SemanticVersion.PROTOBUF.parse(input, strictMode,
                                        maxDepth - 1);
                                if (startPos + messageLength3 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tempEvnoviaServicesVersion = value;
                        break;
                    }
                    default:
                        // Reached for any tag other than the three expected ones, including a
                        // known field number arriving with a different wire type.
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so it marks corrupt input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            // In strict mode an unknown field fails parsing; otherwise its bytes
                            // are skipped by wire type, with the same 2097152-byte cap, and the
                            // loop continues.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A field the schema knows, arriving with an unexpected tag, is
                            // treated as a malformed encoding.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                }
            }
            return new com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse(
                    tempHeader, tempHapiProtoVersion, tempEvnoviaServicesVersion);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException; // Pass parse errors up the chain unchanged.
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(
            @NonNull com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse data,
            @NonNull WritableSequentialData out)
            throws IOException {
        // Write field header of type ResponseHeader
        ProtoWriterTools.writeMessage(
                out,
                NetworkGetVersionInfoResponseSchema.HEADER,
                data.header(),
                ResponseHeader.PROTOBUF::write,
                ResponseHeader.PROTOBUF::measureRecord);
        // Write field hapi_proto_version of type SemanticVersion
        ProtoWriterTools.writeMessage(
                out,
                NetworkGetVersionInfoResponseSchema.HAPI_PROTO_VERSION,
                data.hapiProtoVersion(),
                SemanticVersion.PROTOBUF::write,
                SemanticVersion.PROTOBUF::measureRecord);
        // Write field evnovia_services_version of type SemanticVersion
        ProtoWriterTools.writeMessage(
                out,
                NetworkGetVersionInfoResponseSchema.EVNOVIA_SERVICES_VERSION,
                data.evnoviaServicesVersion(),
                SemanticVersion.PROTOBUF::write,
                SemanticVersion.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Gives the byte count of one message by parsing it and differencing positions. The input
        // is left advanced past the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The cast to int assumes a message shorter than Integer.MAX_VALUE bytes.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse data) {
        // Adds each field's encoded size using the same schema entries and child measureRecord
        // methods that write uses, so the total should match the bytes write produces.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                NetworkGetVersionInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                NetworkGetVersionInfoResponseSchema.HAPI_PROTO_VERSION,
                data.hapiProtoVersion(),
                SemanticVersion.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                NetworkGetVersionInfoResponseSchema.EVNOVIA_SERVICES_VERSION,
                data.evnoviaServicesVersion(),
                SemanticVersion.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse item,
            @NonNull ReadableSequentialData input)
            throws ParseException {
        // Compares by decoding the whole input and using equals, so it costs a full parse,
        // consumes the input and throws ParseException on bad bytes.
        return item.equals(parse(input));
    }
}

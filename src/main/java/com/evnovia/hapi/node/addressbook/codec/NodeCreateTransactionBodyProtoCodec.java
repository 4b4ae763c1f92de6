/*
 * Reads and writes NodeCreateTransactionBody records in protobuf wire format. parse loops over
 * tags read from the stream and dispatches on the full tag, field number and wire type together,
 * into seven locals that start at their defaults. It builds the record once the input runs out.
 * Embedded messages are parsed by their own codecs inside a temporarily narrowed stream limit.
 * write emits the seven fields in field-number order, and measureRecord sums the sizes of the same
 * fields through matching ProtoWriterTools calls. measure and fastEquals both reuse parse.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.schema.NodeCreateTransactionBodySchema;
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

public final class NodeCreateTransactionBodyProtoCodec implements Codec<NodeCreateTransactionBody> {

    /**
     * Parses the object from the bytes provided in {@code input}.
     *
     * @param input The input data stream that contains the serialized bytes for the data object.
     * @param strictMode When true, any parsing issues will throw exceptions. Otherwise, parse as much as possible.
     * @param maxDepth Maximum nesting level for the data.
     * @return Fully parsed object
     * @throws ParseException If something goes wrong
     */
    @NonNull
    public NodeCreateTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so the depth budget shrinks by one per
        // level of embedding.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults for fields absent from the input: null for messages, an empty string, empty
            // lists and Bytes.EMPTY.
            AccountID temp_account_id = null;
            String temp_description = "";
            List<ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();
            List<ServiceEndpoint> temp_service_endpoint = Collections.emptyList();
            Bytes temp_gossip_ca_certificate = Bytes.EMPTY;
            Bytes temp_grpc_certificate_hash = Bytes.EMPTY;
            Key temp_admin_key = null;
            // The loop ends when the stream reports no remaining bytes or when reading a tag
            // reaches end of stream. Both are normal ends of a message.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // This is a valid way to detect the end of the input. We will just stop trying to read.
                    break;
                }
                // A tag packs the field number above three wire-type bits. For example, tag 26
                // gives field 26>>>3 = 3 and wire type 26&7 = 2.
                final int field = tag >>> 3;
                // The schema lookup is used only in the default branch. There it tells an unknown
                // field number from a known one sent with an unexpected wire type.
                final FieldDefinition f = NodeCreateTransactionBodySchema.getField(field);
    
                // Matching the whole tag means each case accepts exactly one wire type. For
                // example, tag 10 is field 1 with wire type 2, the length-delimited form used for
                // strings, bytes and embedded messages.
                switch (tag) {
                    case 10 -> {
                        AccountID value;
                        final int len = input.readVarInt(false);
                        // A zero-length embedded message yields AccountID.DEFAULT, not null. An
                        // explicitly sent empty message is therefore distinct from an absent one,
                        // which stays null.
                        if (len == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // The declared length is checked against the cap before any bytes are
                            // consumed.
                            if (len > 2097152) {
                                throw new ParseException("account_id size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit cannot be
                                // satisfied. For example, startPos 100 with len 50 and limit 120
                                // throws.
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit confines the nested parser to its own len
                                // bytes, so it cannot read on into the following fields of this
                                // message.
                                input.limit(startPos + len);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly len bytes. Stopping short
                                // means the declared length and the content disagree, and the
                                // message is rejected.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer limit comes back
                                // even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        // A repeated occurrence of this field replaces the earlier account rather
                        // than merging with it.
                        temp_account_id = value;
                    }
                    case 18 -> {
                        // The string length is capped at the same 2097152 used for embedded
                        // messages. A later occurrence overwrites an earlier one.
                        String value = ProtoParserTools.readString(input,2097152L);
                        temp_description = value;
                    }
                    case 26 -> {
                        ServiceEndpoint value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("gossip_endpoint size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The count is checked before appending, so a list holds at most 2097152
                        // entries and the next element throws.
                        if (temp_gossip_endpoint.size() >= 2097152) {
                            throw new ParseException("gossip_endpoint size " + temp_gossip_endpoint.size() + " is greater than max 2097152");
                        }
                        // Elements are appended in wire order. The returned list is assigned back
                        // because the starting value is the immutable Collections.emptyList().
                        temp_gossip_endpoint = ProtoParserTools.addToList(temp_gossip_endpoint, value);
                    }
                    case 34 -> {
                        ServiceEndpoint value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("service_endpoint size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Same entry limit as gossip_endpoint, applied to the separate service
                        // endpoint list.
                        if (temp_service_endpoint.size() >= 2097152) {
                            throw new ParseException("service_endpoint size " + temp_service_endpoint.size() + " is greater than max 2097152");
                        }
                        temp_service_endpoint = ProtoParserTools.addToList(temp_service_endpoint, value);
                    }
                    case 42 -> {
                        // Byte fields overwrite on repeat, and readBytes is given the same 2097152
                        // length cap.
                        Bytes value = ProtoParserTools.readBytes(input,2097152L);
                        temp_gossip_ca_certificate = value;
                    }
                    case 50 -> {
                        Bytes value = ProtoParserTools.readBytes(input,2097152L);
                        temp_grpc_certificate_hash = value;
                    }
                    case 58 -> {
                        Key value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("admin_key size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                // Same narrowed-limit pattern as account_id. A zero-length admin
                                // key becomes Key.DEFAULT rather than null.
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_admin_key = value;
                    }                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so a tag below 8 means the
                        // encoding is corrupt.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 exist, so larger values cannot be skipped and are
                        // rejected.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown field numbers throw in strict mode and are otherwise skipped. A
                        // known number arriving with the wrong wire type always fails, even when
                        // not strict; for example, tag 8 is field 1 with wire type 0.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input,ProtoConstants.get(wireType),2097152);
                        } else {
                            throw new IOException("Bad tag [" +tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
    
            return new NodeCreateTransactionBody(                    temp_account_id,
                    temp_description,
                    temp_gossip_endpoint,
                    temp_service_endpoint,
                    temp_gossip_ca_certificate,
                    temp_grpc_certificate_hash,
                    temp_admin_key
            );
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. IO, buffer-limit and other exceptions are
            // wrapped in a new ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    /**
     * Writes the object to the given output.
     *
     * @param nodeCreateTransactionBody the object to write
     * @param output the writable data to write to
     */
    public void write(@NonNull final NodeCreateTransactionBody nodeCreateTransactionBody, @NonNull final WritableSequentialData output) throws IOException {
        // Fields are written in field-number order 1 to 7, matching the order parse cases and
        // measureRecord list them. Each embedded message uses its own type's codec for both
        // writing and sizing.
        ProtoWriterTools.writeMessage(output,NodeCreateTransactionBodySchema.ACCOUNT_ID,nodeCreateTransactionBody.accountId(),(o,d) -> AccountID.PROTOBUF.write(o,d),AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeString(output,NodeCreateTransactionBodySchema.DESCRIPTION,nodeCreateTransactionBody.description(),true);
        ProtoWriterTools.writeMessageList(output,NodeCreateTransactionBodySchema.GOSSIP_ENDPOINT,nodeCreateTransactionBody.gossipEndpoint(), (o,d)->ServiceEndpoint.PROTOBUF.write(o,d),ServiceEndpoint.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(output,NodeCreateTransactionBodySchema.SERVICE_ENDPOINT,nodeCreateTransactionBody.serviceEndpoint(), (o,d)->ServiceEndpoint.PROTOBUF.write(o,d),ServiceEndpoint.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(output,NodeCreateTransactionBodySchema.GOSSIP_CA_CERTIFICATE,nodeCreateTransactionBody.gossipCaCertificate(),true);
        ProtoWriterTools.writeBytes(output,NodeCreateTransactionBodySchema.GRPC_CERTIFICATE_HASH,nodeCreateTransactionBody.grpcCertificateHash(),true);
        ProtoWriterTools.writeMessage(output,NodeCreateTransactionBodySchema.ADMIN_KEY,nodeCreateTransactionBody.adminKey(),(o,d) -> Key.PROTOBUF.write(o,d),Key.PROTOBUF::measureRecord);
    }

    /**
     * Parses an object from the input and returns the number of bytes it took.
     *
     * @param input the input stream to read bytes from
     * @return the number of bytes read
     * @throws ParseException if parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The message is consumed, leaving the position after it. The result is the distance the
        // position moved, cast to int.
        final long offset = input.position();
        parse(input);
        return (int)(input.position()-offset);
    }

    /**
     * Measure a given record already in memory
     *
     * @param nodeCreateTransactionBody The data to measure
     */
    public int measureRecord(NodeCreateTransactionBody nodeCreateTransactionBody) {
        int size = 0;
        // Mirrors write call for call with the same schema constants and flags. A field added to
        // or removed from one must be changed in the other, or the computed size will not match
        // the bytes written.
        size += ProtoWriterTools.sizeOfMessage(NodeCreateTransactionBodySchema.ACCOUNT_ID, nodeCreateTransactionBody.accountId(), (AccountID.PROTOBUF::measureRecord));
        size += ProtoWriterTools.sizeOfString(NodeCreateTransactionBodySchema.DESCRIPTION, nodeCreateTransactionBody.description(), true);
        size += ProtoWriterTools.sizeOfMessageList(NodeCreateTransactionBodySchema.GOSSIP_ENDPOINT, nodeCreateTransactionBody.gossipEndpoint(), ServiceEndpoint.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(NodeCreateTransactionBodySchema.SERVICE_ENDPOINT, nodeCreateTransactionBody.serviceEndpoint(), ServiceEndpoint.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(NodeCreateTransactionBodySchema.GOSSIP_CA_CERTIFICATE, nodeCreateTransactionBody.gossipCaCertificate(), true);
        size += ProtoWriterTools.sizeOfBytes(NodeCreateTransactionBodySchema.GRPC_CERTIFICATE_HASH, nodeCreateTransactionBody.grpcCertificateHash(), true);
        size += ProtoWriterTools.sizeOfMessage(NodeCreateTransactionBodySchema.ADMIN_KEY, nodeCreateTransactionBody.adminKey(), (Key.PROTOBUF::measureRecord));
        return size;
    }

    /**
     * Fast equality check that data contained in {@link ReadableSequentialData input stream} is equal to object.
     *
     * @param item  the object to compare with
     * @param input the input stream to read bytes from
     * @return true if the bytes have the same values in the same order, otherwise false
     * @throws ParseException if parsing fails
     */
    public boolean fastEquals(@NonNull final NodeCreateTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes the whole input and compares the records with equals, rather than comparing
        // bytes. Inputs that differ only in wire layout but decode to the same values compare
        // equal.
        return item.equals(parse(input));
    }
}

/*
 * Reads and writes an Address in the protobuf binary wire format. parse reads tags until the input
 * runs out, sends each known tag to the matching reader, and skips or rejects unknown ones.
 * readMessage reads the nested NodeId inside a temporarily narrowed limit of the shared input
 * buffer. write and measureRecord go through the fields in the same order using the AddressSchema
 * definitions, so their sizes must agree. measure and fastEquals both do a full parse, which moves
 * the input's position forward.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.Address;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.schema.AddressSchema;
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

/**
 * Codec for reading and writing an Address object to and from binary protobuf format.
 */
public final class AddressProtoCodec implements Codec<Address> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public Address parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A nested message gets maxDepth - 1, so a negative value here means too many levels of
        // nesting.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The fields start at the values an empty message decodes to. Fields left out of the
            // input keep these values, and a repeated field overwrites the earlier one.
            NodeId id = null;
            String nickname = "";
            String selfName = "";
            long weight = 0;
            String hostnameInternal = "";
            int portInternal = 0;
            String hostnameExternal = "";
            int portExternal = 0;
            Bytes signingCertificate = Bytes.EMPTY;
            Bytes agreementCertificate = Bytes.EMPTY;
            String memo = "";
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number sits in the bits above the wire type. Schema lookup by that
                // number tells whether a tag that no case matched belongs to a known field.
                final int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition fieldDef = AddressSchema.getField(field);
                // Case labels are whole protobuf tags, the field number shifted left three bits
                // ORed with the wire type. For example, 10 is field 1 with length-delimited type
                // 2, and 32 is field 4 with varint type 0. A known field sent with a different
                // wire type therefore misses its case.
                switch (tag) {
                    case 10 -> id = readMessage(input, NodeId.PROTOBUF, NodeId.DEFAULT, strictMode, maxDepth, "id");
                    // Strings and bytes are read with the same size cap that readMessage checks,
                    // and longer values fail the parse.
                    case 18 -> nickname = ProtoParserTools.readString(input, 2097152);
                    case 26 -> selfName = ProtoParserTools.readString(input, 2097152);
                    case 32 -> weight = ProtoParserTools.readUint64(input);
                    case 42 -> hostnameInternal = ProtoParserTools.readString(input, 2097152);
                    case 48 -> portInternal = ProtoParserTools.readUint32(input);
                    case 58 -> hostnameExternal = ProtoParserTools.readString(input, 2097152);
                    case 64 -> portExternal = ProtoParserTools.readUint32(input);
                    case 74 -> signingCertificate = ProtoParserTools.readBytes(input, 2097152);
                    case 82 -> agreementCertificate = ProtoParserTools.readBytes(input, 2097152);
                    case 90 -> memo = ProtoParserTools.readString(input, 2097152);
                    default -> {
                        // Field number 0 is never valid in protobuf. Wire types above 5 do not
                        // exist, so either case means the data is corrupt.
                        final int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number the schema knows that reached the default branch was sent
                        // with the wrong wire type, and this is an error even outside strict mode.
                        if (fieldDef != null) {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        // Only truly unknown field numbers are skipped, and only outside strict
                        // mode; skipping uses the wire type to find where the value ends.
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        }
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                    }
                }
            }
            return new Address(
                    id,
                    nickname,
                    selfName,
                    weight,
                    hostnameInternal,
                    portInternal,
                    hostnameExternal,
                    portExternal,
                    signingCertificate,
                    agreementCertificate,
                    memo);
        } catch (final Exception anyException) {
            // Errors from readMessage are already ParseExceptions and pass through unchanged. IO
            // and buffer errors are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Reads one length-delimited nested message, within its own limit and one level deeper.
     */
    private static <T> T readMessage(
            final ReadableSequentialData input,
            final Codec<T> codec,
            final T empty,
            final boolean strictMode,
            final int maxDepth,
            final String name)
            throws ParseException {
        // The length prefix of the nested message is read first. A zero length means an empty
        // message, and the given empty instance is returned, not null.
        final int length = input.readVarInt(false);
        if (length == 0) {
            return empty;
        }
        // The length is checked before any limit change, so an oversized prefix never moves the
        // buffer.
        if (length > 2097152) {
            throw new ParseException(name + " size " + length + " is greater than max 2097152");
        }
        final long limitBefore = input.limit();
        final long startPos = input.position();
        try {
            // A length that runs past the current limit means the data was cut short, and the
            // check fails before the limit is widened.
            if (startPos + length > limitBefore) {
                throw new BufferUnderflowException();
            }
            // Narrowing the limit to the nested message's end makes the nested parse stop there:
            // its hasRemaining loop ends at the boundary. For example, at position 10 with length
            // 4 the limit becomes 14.
            input.limit(startPos + length);
            final T value = codec.parse(input, strictMode, maxDepth - 1);
            // The nested parse must end exactly on the boundary. Stopping early means the bytes
            // did not make up a whole message.
            if (startPos + length != input.position()) {
                throw new BufferOverflowException();
            }
            return value;
        } finally {
            // The outer limit is restored in finally, so the caller's buffer is correct again even
            // when the nested parse throws.
            input.limit(limitBefore);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final Address data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order; measureRecord must list the same
        // fields with matching arguments, or the size it reports will not match the bytes written.
        ProtoWriterTools.writeMessage(out, AddressSchema.ID, data.id(), NodeId.PROTOBUF::write, NodeId.PROTOBUF::measureRecord);
        ProtoWriterTools.writeString(out, AddressSchema.NICKNAME, data.nickname(), true);
        ProtoWriterTools.writeString(out, AddressSchema.SELF_NAME, data.selfName(), true);
        ProtoWriterTools.writeLong(out, AddressSchema.WEIGHT, data.weight(), true);
        ProtoWriterTools.writeString(out, AddressSchema.HOSTNAME_INTERNAL, data.hostnameInternal(), true);
        ProtoWriterTools.writeInteger(out, AddressSchema.PORT_INTERNAL, data.portInternal(), true);
        ProtoWriterTools.writeString(out, AddressSchema.HOSTNAME_EXTERNAL, data.hostnameExternal(), true);
        ProtoWriterTools.writeInteger(out, AddressSchema.PORT_EXTERNAL, data.portExternal(), true);
        ProtoWriterTools.writeBytes(out, AddressSchema.SIGNING_CERTIFICATE, data.signingCertificate(), true);
        ProtoWriterTools.writeBytes(out, AddressSchema.AGREEMENT_CERTIFICATE, data.agreementCertificate(), true);
        ProtoWriterTools.writeString(out, AddressSchema.MEMO, data.memo(), true);
    }

    /** {@inheritDoc} */
    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parsing the whole message is how its encoded length is found; the input's position is
        // left after the message.
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final Address data) {
        // Sums the encoded size of each field, mirroring write one line for one line.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(AddressSchema.ID, data.id(), NodeId.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(AddressSchema.NICKNAME, data.nickname(), true);
        size += ProtoWriterTools.sizeOfString(AddressSchema.SELF_NAME, data.selfName(), true);
        size += ProtoWriterTools.sizeOfLong(AddressSchema.WEIGHT, data.weight(), true);
        size += ProtoWriterTools.sizeOfString(AddressSchema.HOSTNAME_INTERNAL, data.hostnameInternal(), true);
        size += ProtoWriterTools.sizeOfInteger(AddressSchema.PORT_INTERNAL, data.portInternal(), true);
        size += ProtoWriterTools.sizeOfString(AddressSchema.HOSTNAME_EXTERNAL, data.hostnameExternal(), true);
        size += ProtoWriterTools.sizeOfInteger(AddressSchema.PORT_EXTERNAL, data.portExternal(), true);
        size += ProtoWriterTools.sizeOfBytes(AddressSchema.SIGNING_CERTIFICATE, data.signingCertificate(), true);
        size += ProtoWriterTools.sizeOfBytes(AddressSchema.AGREEMENT_CERTIFICATE, data.agreementCertificate(), true);
        size += ProtoWriterTools.sizeOfString(AddressSchema.MEMO, data.memo(), true);
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final Address item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Compares by fully decoding the input and using record equality, so it costs as much as a
        // parse and moves the position forward.
        return item.equals(parse(input));
    }
}

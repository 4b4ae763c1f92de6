/*
 * Converts TokenUpdateNftsTransactionBody records to and from protobuf wire format, with three
 * fields: a nested TokenID, a repeated list of int64 serial numbers, and metadata bytes carried
 * inside a one-field wrapper message. Parsing walks tag/value pairs until the input runs out,
 * collecting values into locals and building the record once at the end, so a repeated singular
 * field keeps its last value while serial numbers accumulate. write and measureRecord cover the
 * same three schema fields in the same order, and must be kept in step so the computed size
 * matches the bytes written.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenUpdateNftsTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenUpdateNftsTransactionBodySchema;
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
 * Codec for TokenUpdateNftsTransactionBody
 */
public final class TokenUpdateNftsTransactionBodyProtoCodec implements Codec<TokenUpdateNftsTransactionBody> {
    /**
     * Default empty constructor
     */
    public TokenUpdateNftsTransactionBodyProtoCodec() {
    }

    /**
     * Reads the message from the current position up to the input's limit; maxDepth drops by one
     * for each nested message, so deeply nested input fails with a ParseException instead of
     * recursing without bound.
     */
    @Override
    @NonNull
     public TokenUpdateNftsTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode,
                                                final int maxDepth) throws ParseException {
         if (maxDepth < 0) {
             throw new ParseException("Reached maximum allowed depth of nested messages");
         }
        try {
            // Fields missing from the input stay null, and the serial list stays the empty list,
            // because the record is built from these locals only after the loop.
            TokenID tokenField = null;
            List<Long> serialNumbersField = Collections.emptyList();
            Bytes metadataField = null;

            // An EOFException while reading a tag means the stream ended between fields, so the
            // loop stops rather than failing.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest the field number; for
                // example tag 18 gives field 18 >>> 3 = 2 and wire type 18 & 7 = 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = TokenUpdateNftsTransactionBodySchema.getField(field);
                // Matching on the whole tag gives each field and wire type pair its own case; a
                // known field arriving with any other wire type reaches the default branch.
                switch (tag) {
                    case 10 /* field 1 [token], wire type 2 (delimited) */ -> {
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        // A zero length means an empty nested message, so the default TokenID is
                        // used without calling the nested parser.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > (1 << 21)) {
                                throw new ParseException("token size "+messageLength+" is greater than max "+(1 << 21));
                            }
                            // The limit is narrowed to the end of the nested message so the
                            // TokenID parser stops at that boundary instead of reading this
                            // message's following fields.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must end exactly at the declared length;
                                // stopping short means its bytes did not match the length prefix.
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the limit in finally keeps the outer input usable even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        tokenField = value;
                    }
                    case 16 /* field 2 [serial_numbers], wire type 0 (varint) */ -> {
                        final long value = ProtoParserTools.readInt64(input);
                        // The cap counts elements gathered so far, up to 2^21 (2,097,152), across
                        // every occurrence of the field.
                        if (serialNumbersField.size() < (1 << 21)) {
                    serialNumbersField = ProtoParserTools.addToList(serialNumbersField, value);
                } else {
                    throw new ParseException("serial_numbers size "+serialNumbersField.size()+" is greater than max "+(1 << 21));
                };
                    }
                    // In packed form one length prefix covers many varints; the prefix counts
                    // bytes, not elements, so serials 1, 2 and 300 give a length of 1 + 1 + 2 = 4.
                    case 18 /* field 2 [serial_numbers], wire type 2 (packed) */ -> {
                        final long valueSize = input.readVarInt(false);
                        if (valueSize > (1 << 21)) {
                    throw new ParseException("serial_numbers size "+valueSize+" is greater than max "+(1 << 21));
                };
                        if (input.remaining() < valueSize) throw new BufferUnderflowException();
                        final long oldLimit0 = input.limit();
                        final long startPos0 = input.position();
                        input.limit(input.position() + valueSize);
                        while (input.hasRemaining()) {
                    final long value;
                    value = ProtoParserTools.readInt64(input);
                    serialNumbersField = ProtoParserTools.addToList(serialNumbersField, value);
                };
                        input.limit(oldLimit0);
                        // After the elements are read and the outer limit restored, the position
                        // must sit exactly at the end of the packed block.
                        if (input.position() != startPos0+valueSize) throw new BufferUnderflowException();
                    }
                    // Metadata arrives as a wrapper message whose field 1 holds the bytes; the
                    // wrapper length bounds the read, and a zero length yields Bytes.EMPTY rather
                    // than null.
                    case 26 /* field 3 [metadata], wire type 2 (bytes wrapper) */ -> {
                        final int wrapperLen = input.readVarInt(false);
                        final Bytes value;
                        if (wrapperLen > 0) {
                    final long oldLimit0 = input.limit();
                    if (input.position() + wrapperLen > oldLimit0) throw new BufferUnderflowException();
                    input.limit(input.position()+wrapperLen);
                    // The inner tag is read only to step past it; the asserts checking field 1 and
                    // wire type 2 run only when Java assertions are enabled.
                    final int tag2 = input.readVarInt(false);
                    assert tag2 >>> 3 == 1;
                    assert (tag2 & 7) == 2;
                    value = ProtoParserTools.readBytes(input, 1 << 21);;
                    input.limit(oldLimit0);
                } else value = Bytes.EMPTY;
                        metadataField = value;
                    }
                    // Field 0 and wire types above 5 are rejected outright; a field absent from
                    // the schema is skipped unless strictMode is set, while a known field whose
                    // wire type matched no case is an encoding error.
                    default -> {
                        // I can now read the wire type and organize the parsing
                        final int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of 0");
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), (1 << 21));
                        }
                        else
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                    }
                }
            }
            return new TokenUpdateNftsTransactionBody(
                tokenField, serialNumbersField, metadataField);
        } catch (Exception parseException) {
             // Any other Exception, including the IOExceptions and buffer exceptions thrown above,
             // is wrapped so callers see a ParseException.
             if(parseException instanceof ParseException p) {
            throw p;
        } else {
            throw new ParseException(parseException);
        }
        }
    }

    /**
     * Writes the fields in field-number order, passing the TokenID codec's write and measureRecord
     * so the nested message can be sized and emitted.
     */
    @Override
    public void write(@NonNull final TokenUpdateNftsTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, TokenUpdateNftsTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::write,TokenID.PROTOBUF::measureRecord);
ProtoWriterTools.writeLongList(out,TokenUpdateNftsTransactionBodySchema.SERIAL_NUMBERS, data.serialNumbers());
ProtoWriterTools.writeOptionalBytes(out,TokenUpdateNftsTransactionBodySchema.METADATA, data.metadata());
    }

    /**
     * Parses the message only to count the bytes it spans, returning the position difference as an
     * int; the input is left positioned after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long startPos = input.position();
        parse(input);
        final long endPos = input.position();
        return (int) (endPos - startPos);
    }

    /**
     * Sums the encoded size of the same three fields that write emits.
     */
    @Override
    public int measureRecord(TokenUpdateNftsTransactionBody data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TokenUpdateNftsTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLongList(TokenUpdateNftsTransactionBodySchema.SERIAL_NUMBERS, data.serialNumbers());
        size += ProtoWriterTools.sizeOfOptionalBytes(TokenUpdateNftsTransactionBodySchema.METADATA, data.metadata());
        return size;
    }

    /**
     * Compares by fully parsing the input and using the record's equals, so it costs as much as
     * parse and advances the input.
     */
    @Override
    public boolean fastEquals(@NonNull final TokenUpdateNftsTransactionBody item,@NonNull final ReadableSequentialData input) throws ParseException{
        return item.equals(parse(input));
    }
}

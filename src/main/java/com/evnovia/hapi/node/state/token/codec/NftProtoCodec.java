/*
 * Converts Nft records to and from the protobuf wire format, using the field numbers and
 * definitions in NftSchema. parse reads one tag after another until the input runs out and
 * dispatches on the full tag, which combines field number and wire type. It decodes each of the
 * seven fields into a local variable and builds the Nft only at the end. The six nested message
 * fields are each read by the matching nested codec inside a temporarily narrowed input limit.
 * write emits the fields in field-number order, measureRecord sums the same fields' encoded sizes,
 * and measure and fastEquals both reuse parse.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.Nft;
import com.evnovia.hapi.node.state.token.schema.NftSchema;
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
 * Protobuf codec for Nft.
 * Implementation based off object schema NftSchema
 */
public final class NftProtoCodec implements Codec<Nft> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Nft parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested parse below receives maxDepth - 1, so the bound counts levels of nesting:
        // with maxDepth 0 this message itself parses, but any non-empty nested field is parsed
        // with -1 and fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object to defaults
            NftID temp_nft_id = null;
            // Message fields start as null, so an absent field stays null in the built Nft, while
            // metadata starts as Bytes.EMPTY; if a field appears more than once, the later value
            // replaces the earlier one.
            AccountID temp_owner_id = null;
            AccountID temp_spender_id = null;
            Timestamp temp_mint_time = null;
            Bytes temp_metadata = Bytes.EMPTY;
            NftID temp_owner_previous_nft_id = null;
            NftID temp_owner_next_nft_id = null;

            // For each field in data bytes, parse them
            while (input.hasRemaining()) {
                int tag;
                try {
                	// Running out of input while reading a tag ends the loop, and with it the
                	// message, instead of failing.
                	tag = input.readVarInt(false);
                } catch (EOFException e) {
                	break;
                }

                // The low three bits of a tag hold the wire type and the rest hold the field
                // number; for tag 0x12 (18), field is 18 >>> 3 = 2 and the wire type is 18 & 7 =
                // 2, length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = NftSchema.getField(field);
                // The switch is on the whole tag, not the field number, so a known field arriving
                // with an unexpected wire type matches no case and reaches default.
                switch (tag) {
                    // 0xA is field 1 shifted left by three, OR wire type 2, so only the
                    // length-delimited form of nft_id is accepted.
                    case /* 1 == nft_id */ 0xA: {
                        final NftID value;
                        final int messageLength = input.readVarInt(false);
                    	// A zero-length nested message is decoded as the DEFAULT instance without
                    	// calling the nested parser, which keeps it distinct from an absent field
                    	// left null.
                    	if (messageLength == 0) {
                    		value = NftID.DEFAULT;
                    	} else {
                    		// Lengths above 2097152 bytes (2 * 1024 * 1024) are rejected before
                    		// any limit is changed.
                    		if (messageLength > /*2M*/ 2097152) {
                    			throw new ParseException("nft_id size " + messageLength + " is greater than max " + /*2M*/ 2097152);
                    		}
                            // Parse the object
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
	                        try {
	                            // The declared length must fit inside the current limit; otherwise
	                            // the nested message would run past the enclosing one.
	                            if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
	                            // Narrowing the limit to the end of the nested message makes the
	                            // nested parser's own hasRemaining loop stop there instead of
	                            // reading on into the outer fields.
	                            input.limit(startPos + messageLength);
	                            value = NftID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
	                            // The nested parser must consume exactly messageLength bytes; for
	                            // startPos 10 and length 4, the position must be 14 afterwards.
	                            if (startPos + messageLength != input.position()) throw new BufferOverflowException();
	                        } finally {
	                            // Restoring the limit in finally lets the outer loop see the
	                            // remaining fields, including after the nested parse throws.
	                            input.limit(limitBefore);
	                        }
                    	}
                        temp_nft_id = value;
                        break;
                    }
                    // Same bounded nested-message steps as nft_id, here with the AccountID codec;
                    // spender_id below repeats them for the same type.
                    case /* 2 == owner_id */ 0x12: {
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                    	if (messageLength == 0) {
                    		value = AccountID.DEFAULT;
                    	} else {
                    		if (messageLength > /*2M*/ 2097152) {
                    			throw new ParseException("owner_id size " + messageLength + " is greater than max " + /*2M*/ 2097152);
                    		}
                            // Parse the object
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
	                        try {
	                            if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
	                            input.limit(startPos + messageLength);
	                            value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
	                            if (startPos + messageLength != input.position()) throw new BufferOverflowException();
	                        } finally {
	                            input.limit(limitBefore);
	                        }
                    	}
                        temp_owner_id = value;
                        break;
                    }
                    case /* 3 == spender_id */ 0x1A: {
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                    	if (messageLength == 0) {
                    		value = AccountID.DEFAULT;
                    	} else {
                    		if (messageLength > /*2M*/ 2097152) {
                    			throw new ParseException("spender_id size " + messageLength + " is greater than max " + /*2M*/ 2097152);
                    		}
                            // Parse the object
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
	                        try {
	                            if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
	                            input.limit(startPos + messageLength);
	                            value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
	                            if (startPos + messageLength != input.position()) throw new BufferOverflowException();
	                        } finally {
	                            input.limit(limitBefore);
	                        }
                    	}
                        temp_spender_id = value;
                        break;
                    }
                    // mint_time follows the same steps with the Timestamp codec.
                    case /* 4 == mint_time */ 0x22: {
                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                    	if (messageLength == 0) {
                    		value = Timestamp.DEFAULT;
                    	} else {
                    		if (messageLength > /*2M*/ 2097152) {
                    			throw new ParseException("mint_time size " + messageLength + " is greater than max " + /*2M*/ 2097152);
                    		}
                            // Parse the object
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
	                        try {
	                            if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
	                            input.limit(startPos + messageLength);
	                            value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
	                            if (startPos + messageLength != input.position()) throw new BufferOverflowException();
	                        } finally {
	                            input.limit(limitBefore);
	                        }
                    	}
                        temp_mint_time = value;
                        break;
                    }
                    case /* 5 == metadata */ 0x2A: {
                        // metadata is a plain length-delimited byte field, read in one call with
                        // the same 2097152-byte cap rather than through a nested codec.
                        final Bytes value = ProtoParserTools.readBytes(input,/*2M*/ 2097152L);
                        temp_metadata = value;
                        break;
                    }
                    // The two owner link fields reuse the NftID codec with the same bounds as
                    // nft_id.
                    case /* 6 == owner_previous_nft_id */ 0x32: {
                        final NftID value;
                        final int messageLength = input.readVarInt(false);
                    	if (messageLength == 0) {
                    		value = NftID.DEFAULT;
                    	} else {
                    		if (messageLength > /*2M*/ 2097152) {
                    			throw new ParseException("owner_previous_nft_id size " + messageLength + " is greater than max " + /*2M*/ 2097152);
                    		}
                            // Parse the object
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
	                        try {
	                            if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
	                            input.limit(startPos + messageLength);
	                            value = NftID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
	                            if (startPos + messageLength != input.position()) throw new BufferOverflowException();
	                        } finally {
	                            input.limit(limitBefore);
	                        }
                    	}
                        temp_owner_previous_nft_id = value;
                        break;
                    }
                    case /* 7 == owner_next_nft_id */ 0x3A: {
                        final NftID value;
                        final int messageLength = input.readVarInt(false);
                    	if (messageLength == 0) {
                    		value = NftID.DEFAULT;
                    	} else {
                    		if (messageLength > /*2M*/ 2097152) {
                    			throw new ParseException("owner_next_nft_id size " + messageLength + " is greater than max " + /*2M*/ 2097152);
                    		}
                            // Parse the object
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
	                        try {
	                            if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
	                            input.limit(startPos + messageLength);
	                            value = NftID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
	                            if (startPos + messageLength != input.position()) throw new BufferOverflowException();
	                        } finally {
	                            input.limit(limitBefore);
	                        }
                    	}
                        temp_owner_next_nft_id = value;
                        break;
                    }
                    default: {
                        // We were unable to match the field, or even figure out what wire-type it had.
                        // So first, based on strict parsing, we will determine if we shall throw an
                        // exception or not.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so any tag from 0 to 7 is
                        // rejected outright.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Protobuf defines wire types 0 to 5 only, so 6 and 7 cannot be skipped
                        // and are rejected.
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " +  wireType);
                        // A field number missing from NftSchema is unknown: strict mode fails, and
                        // otherwise the value is skipped by its wire type with the same
                        // 2097152-byte cap.
                        if (f == null) {
                            if (strictMode) throw new UnknownFieldException(field); // Fail due to unknown field!
                            // Otherwise we don't know how to process it so we will skip it!
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), /*2M*/ 2097152L);
                            break;
                        }
                        // Reaching here means the field number is in NftSchema but the wire type
                        // is wrong, for example tag 0x08 (field 1, wire type 0) for nft_id.
                        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                    }
                }
            }

            // The record is built only after the whole input is consumed, so a failure part way
            // through yields no partial Nft.
            return new Nft(
                    temp_nft_id,
                    temp_owner_id,
                    temp_spender_id,
                    temp_mint_time,
                    temp_metadata,
                    temp_owner_previous_nft_id,
                    temp_owner_next_nft_id);
        } catch (Exception anyException) {
            // Every other exception, including the IOExceptions and buffer exceptions thrown
            // above, is wrapped, so callers only have to handle ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final Nft data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, 1 to 7; each writeMessage call gets the nested
        // codec's measureRecord because a length-delimited field needs its byte count ahead of its
        // body.
        ProtoWriterTools.writeMessage(out, NftSchema.NFT_ID, data.nftId(), NftID.PROTOBUF::write, NftID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, NftSchema.OWNER_ID, data.ownerId(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, NftSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, NftSchema.MINT_TIME, data.mintTime(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        // metadata is written as raw bytes, not as a nested message, matching the readBytes case
        // in parse.
        ProtoWriterTools.writeBytes(out, NftSchema.METADATA, data.metadata(), true);
        ProtoWriterTools.writeMessage(out, NftSchema.OWNER_PREVIOUS_NFT_ID, data.ownerPreviousNftId(), NftID.PROTOBUF::write, NftID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, NftSchema.OWNER_NEXT_NFT_ID, data.ownerNextNftId(), NftID.PROTOBUF::write, NftID.PROTOBUF::measureRecord);
    }

    /**
     * Returns how many bytes one full parse consumes from the current position, advancing input
     * past the message; the long difference is narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(Nft data) {
        // Each line adds the size of exactly what the matching write line emits, so the two
        // methods must be changed together, field by field.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(NftSchema.NFT_ID, data.nftId(), NftID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(NftSchema.OWNER_ID, data.ownerId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(NftSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(NftSchema.MINT_TIME, data.mintTime(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(NftSchema.METADATA, data.metadata(), true);
        size += ProtoWriterTools.sizeOfMessage(NftSchema.OWNER_PREVIOUS_NFT_ID, data.ownerPreviousNftId(), NftID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(NftSchema.OWNER_NEXT_NFT_ID, data.ownerNextNftId(), NftID.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final Nft item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Compares by decoding the whole input into a new Nft and using record equality, so it
        // advances input and throws ParseException on malformed data.
        return item.equals(parse(input));
    }
}

/*
 * Converts a CryptoDeleteLiveHashTransactionBody to and from protobuf bytes: an AccountID message
 * under tag 10 and a raw bytes value under tag 18. The parse method loops over tags, parses the
 * account through AccountID.PROTOBUF inside a limit set to its declared length, and reads the hash
 * bytes directly with a 2097152 byte cap. The write method and measureRecord go over the same two
 * schema fields in the same order, so the size measureRecord returns is the number of bytes write
 * emits.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.CryptoDeleteLiveHashTransactionBody;
import com.evnovia.hapi.node.token.schema.CryptoDeleteLiveHashTransactionBodySchema;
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

public final class CryptoDeleteLiveHashTransactionBodyProtoCodec implements Codec<CryptoDeleteLiveHashTransactionBody> {
    @NonNull
    @Override
    public CryptoDeleteLiveHashTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // maxDepth drops by one for each nested message, so parsing stops with an error once the
        // nesting goes beyond the starting depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Null marks the account as absent from the input; a present but zero-length account
            // becomes AccountID.DEFAULT instead, so the two cases stay distinguishable.
            AccountID accountOfLiveHash = null;
            // The hash is left as empty bytes when tag 18 never appears.
            Bytes liveHashToDelete = Bytes.EMPTY;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of input exactly where the next tag would start counts as a
                    // normal end of message, not an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; 
                }
                // Tag 10 splits into field 1 with wire type 2 (length-delimited), since 10 = 1 <<
                // 3 | 2.
                final int field = tag >>> 3;
                final var fieldDefinition = CryptoDeleteLiveHashTransactionBodySchema.getField(field);
                switch (tag) {
                    case 10: {
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        // A zero declared length needs no nested parse; the field is present with
                        // every value at its default.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("accountOfLiveHash size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // bound the nested message to its declared length
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The AccountID parser has to stop exactly at the narrowed limit;
                                // any gap would mean the declared length and the content disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is put back in finally, so a failed nested parse
                                // cannot leave the input bounded to the account's bytes.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated tag 10 overwrites the earlier account, so the last occurrence
                        // wins.
                        accountOfLiveHash = value;
                        break;
                    }
                    case 18:
                        // A repeated tag 18 likewise replaces the earlier hash; each read is
                        // capped at 2097152 bytes.
                        liveHashToDelete = ProtoParserTools.readBytes(input, 2097152L);
                        break;
                    default:
                        // Any tag not matched above ends up here; a known field sent with the
                        // wrong wire type is rejected by the last branch.
                        final var wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                }
            }

            return new CryptoDeleteLiveHashTransactionBody(accountOfLiveHash, liveHashToDelete);
        } catch (Exception anyException) {
            // Anything other than a ParseException, such as a buffer or IO failure, is wrapped, so
            // parse only throws ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull CryptoDeleteLiveHashTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, CryptoDeleteLiveHashTransactionBodySchema.ACCOUNT_OF_LIVE_HASH, data.accountOfLiveHash(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, CryptoDeleteLiveHashTransactionBodySchema.LIVE_HASH_TO_DELETE, data.liveHashToDelete(), true);
    }

    /**
     * Measures a message already in the input by parsing it and taking the difference in position,
     * which consumes those bytes.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long initialPosition = input.position();
        this.parse(input);
        final long finalPosition = input.position();
        return (int) (finalPosition - initialPosition);
    }

    @Override
    public int measureRecord(CryptoDeleteLiveHashTransactionBody data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(CryptoDeleteLiveHashTransactionBodySchema.ACCOUNT_OF_LIVE_HASH, data.accountOfLiveHash(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(CryptoDeleteLiveHashTransactionBodySchema.LIVE_HASH_TO_DELETE, data.liveHashToDelete(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull CryptoDeleteLiveHashTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // Performs a full decode followed by equals, so it costs as much as calling parse.
        return item.equals(parse(input));
    }

}

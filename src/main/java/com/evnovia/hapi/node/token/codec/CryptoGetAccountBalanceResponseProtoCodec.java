/*
 * Converts a balance response between protobuf bytes and CryptoGetAccountBalanceResponse, which
 * carries a response header, an account ID, a balance and a repeated list of token balances. parse
 * reads tags until the input is exhausted and hands each nested message to its own codec inside a
 * narrowed read limit. It collects the values in locals and builds the record at the end. write
 * emits the four fields in number order, and measureRecord totals their sizes field for field in
 * the same order. measure and fastEquals both rely on a complete parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TokenBalance;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceResponse;
import com.evnovia.hapi.node.token.schema.CryptoGetAccountBalanceResponseSchema;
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
import java.util.Collections;
import java.util.List;

public final class CryptoGetAccountBalanceResponseProtoCodec implements Codec<CryptoGetAccountBalanceResponse> {
    @NonNull
    @Override
    public CryptoGetAccountBalanceResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Nested parses receive maxDepth - 1, so a header, account ID or token balance found while
        // parsing at maxDepth 0 fails when its own parse begins at -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create a place to hold the partially built object
            ResponseHeader header = null;
            // Fields missing from the input keep these starting values: a null header and account
            // ID, a balance of 0 and an empty token list.
            AccountID accountID = null;
            long balance = 0;
            // Starts as the shared immutable empty list; addToList returns the list to keep, so
            // its result is always assigned back instead of mutating this reference.
            List<TokenBalance> tokenBalances = Collections.emptyList();

            // Temp objects
            ResponseHeader tempHeader = null;
            AccountID tempAccountID = null;
            TokenBalance tempTokenBalances;

            // The current field we are parsing
            int field = 0;

            // The current tag (field number + wire type)
            int tag;

            // The definition for the field we are reading
            FieldDefinition fieldDef;

            // Loop until we run out of bytes
            while (input.hasRemaining()) {
                // Read the tag
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // We found the end of the buffer, so we are done
                    break;
                }

                // From the tag we can get the field number
                field = tag >>> 3;

                // Find the field definition for this field number
                fieldDef = CryptoGetAccountBalanceResponseSchema.getField(field);

                // Handle the field
                switch (tag) {
					// Tag 10 is field 1 with wire type 2 (1 << 3 | 2); field 1 with any other wire
					// type ends up in the default branch and is rejected.
					case 10: { // field 1 of type MESSAGE
						// Response header
						final int len = input.readVarInt(false);
						tempHeader = null;
                        if (len == 0) {
                            tempHeader = ResponseHeader.DEFAULT;
                        } else {
                            // Caps a single nested message at 2097152 bytes before the read limit
                            // is changed.
                            if (len > 2097152) {
                                throw new ParseException("header size " + len + " is greater than max 2097152");
                            }

                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length reaching past the current limit means the data is
                                // truncated; the exception is wrapped as a ParseException below.
                                if ((startPos + len) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Confines the header parser to its own len bytes, e.g. from
                                // position 10 with len 4 the limit becomes 14.
                                input.limit(startPos + len);
						        tempHeader = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Requires the nested parser to end exactly at the declared
                                // boundary; ending short would leave bytes to be misread as outer
                                // tags.
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs on success and failure alike, so the outer read limit is
                                // always restored.
                                input.limit(oldLimit);
                            }
                        }


						// A later header field replaces an earlier one.
						header = tempHeader;
						break;
					}
					case 18: { // field 2 of type MESSAGE
						// Account ID
						final int len = input.readVarInt(false);
						tempAccountID = null;
                        if (len == 0) {
                            tempAccountID = AccountID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("accountID size " + len + " is greater than max 2097152");
                            }

                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
						        tempAccountID = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }


						// As with the header, the last account ID on the wire is the one kept.
						accountID = tempAccountID;
						break;
					}
					// Tag 24 is field 3 with wire type 0, a varint.
					case 24: { // field 3 of type UINT64
						// The current balance

						final long value = ProtoParserTools.readUint64(input);



						// Repeated occurrences overwrite, so the last balance on the wire is kept.
						balance = value;
						break;
					}
					case 34: { // field 4 of type MESSAGE
						// Token balances
						final int len = input.readVarInt(false);
						tempTokenBalances = null;
                        // A zero-length element still becomes an entry, the default TokenBalance,
                        // so the list grows by one for every field 4 occurrence.
                        if (len == 0) {
                            tempTokenBalances = TokenBalance.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("tokenBalances size " + len + " is greater than max 2097152");
                            }

                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
						        tempTokenBalances = TokenBalance.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

						final var list = tokenBalances;
						// Checked before adding, so the list holds at most 2097152 entries and the
						// occurrence after that fails.
						if (list.size() >= 2097152) {
						  throw new ParseException("tokenBalances size " + list.size() + " is greater than max 2097152");
                        }
                        // Entries are appended in the order they appear on the wire.
                        tokenBalances = ProtoParserTools.addToList(list, tempTokenBalances);
						break;
					}
                    default: {
                        final int wireType = tag & 7;

                        // Tags 0 to 7 yield field number 0, which protobuf never allows.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // If the field is not defined, either throw an exception or skip it, based on strict mode
                        if (fieldDef == null) {
                            // Unknown fields fail only in strict mode; otherwise skipField moves
                            // past them by their wire type, with 2097152 passed as its limit
                            // argument.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Skip the field, since we don't parse unknown fields
                                ProtoParserTools.skipField(input,ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // Reached when the schema knows the field number but the tag matched
                            // no case above, e.g. tag 25 is field 3 with wire type 1; this is
                            // rejected even when not strict.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // Build the object
            return new CryptoGetAccountBalanceResponse(header, accountID, balance, tokenBalances);
        } catch (final Exception anyException) {
            // Any exception other than ParseException, including the IOExceptions and buffer
            // exceptions above, is wrapped, so ParseException is the only Exception type that
            // leaves parse.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final CryptoGetAccountBalanceResponse data, @NonNull final WritableSequentialData out) throws IOException {

        // Writes fields 1 through 4 in number order, matching the order measureRecord sums them.
        ProtoWriterTools.writeMessage(out, CryptoGetAccountBalanceResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::write, ResponseHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, CryptoGetAccountBalanceResponseSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, CryptoGetAccountBalanceResponseSchema.BALANCE, data.balance(), true);
        ProtoWriterTools.writeMessageList(out, CryptoGetAccountBalanceResponseSchema.TOKEN_BALANCES, data.tokenBalances(), TokenBalance.PROTOBUF::write, TokenBalance.PROTOBUF::measureRecord);
    }

    /**
     * Parses from the current position and reports how many bytes that consumed, leaving the input
     * positioned after them; the long difference is cast to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final CryptoGetAccountBalanceResponse data) {
        int size = 0;
        // Mirrors write field for field; the two must change together or the reported size will
        // not match the emitted bytes.
        size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountBalanceResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountBalanceResponseSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(CryptoGetAccountBalanceResponseSchema.BALANCE, data.balance(), true);
        size += ProtoWriterTools.sizeOfMessageList(CryptoGetAccountBalanceResponseSchema.TOKEN_BALANCES, data.tokenBalances(), TokenBalance.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final CryptoGetAccountBalanceResponse item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Builds a full record from the input and compares with equals, so malformed input throws
        // instead of returning false.
        return item.equals(parse(input));
    }
}

/*
 * Converts a balance query between protobuf wire bytes and the in-memory
 * CryptoGetAccountBalanceQuery, whose balance source is a one-of holding either an account ID or a
 * contract ID. parse reads the input tag by tag and hands each nested message to that type's own
 * codec inside a temporarily narrowed read limit. It builds the record once the bytes run out.
 * write emits the header and then only the one-of branch that is set, and measureRecord adds up
 * the same fields the same way so its size agrees with what write produces. measure and fastEquals
 * both work by running a full parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetAccountBalanceQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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

/**
 * Holds no per-call state; each parse keeps its partial values in local variables, so calls on one
 * instance do not affect each other.
 */
public final class CryptoGetAccountBalanceQueryProtoCodec implements Codec<CryptoGetAccountBalanceQuery> {
    /**
     * Shared value for a query whose balance source never appeared on the wire; parse starts from
     * it and returns it unchanged when neither field 2 nor field 3 is read.
     */
    public static final OneOf<CryptoGetAccountBalanceQuery.BalanceSourceOneOfType> BALANCE_SOURCE_UNSET = new OneOf<>(CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.UNSET, null);

    @NonNull
    @Override
    public CryptoGetAccountBalanceQuery parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check bounds recursion: with
        // maxDepth 0 the top message still parses, but any nested header or ID in it fails here
        // one level down.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create a place to hold the partially built object
            QueryHeader header = null;
            // Fields 2 and 3 both overwrite this variable, so if the input carries both, the one
            // that appears last wins.
            OneOf<CryptoGetAccountBalanceQuery.BalanceSourceOneOfType> balanceSource = BALANCE_SOURCE_UNSET;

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
                    // A tag is the field number shifted left three bits with the wire type in the
                    // low three bits; for tag 18 that gives field 18 >>> 3 = 2 and wire type 18 &
                    // 7 = 2, length-delimited.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // We found the end of the buffer, so we are done
                    break;
                }

                // From the tag we can get the field number
                field = tag >>> 3;

                // Find the field definition for this field number
                fieldDef = CryptoGetAccountBalanceQuerySchema.getField(field);

                // Handle the field
                switch (tag) {
					// Only this exact tag, field 1 with wire type 2, lands here; field 1 sent with
					// any other wire type falls to the default branch, where its known definition
					// leads to the bad-tag error.
					case 10: { // field 1 of type MESSAGE
						// Query header
						final int len = input.readVarInt(false);
						QueryHeader value = null;
                        // An empty message body carries no fields, so the default instance is used
                        // directly without calling the nested parser.
                        if (len == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            // Rejects a declared length above 2097152 bytes before any buffer
                            // limit is touched.
                            if (len > 2097152) {
                                throw new ParseException("header size " + len + " is greater than max 2097152");
                            }

                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit means the enclosing
                                // data is truncated; the exception is wrapped as a ParseException
                                // further down.
                                if ((startPos + len) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit confines the nested parser to exactly len
                                // bytes, e.g. startPos 5 and len 3 give a limit of 8, so it cannot
                                // read into the fields that follow.
                                input.limit(startPos + len);
						        value = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly len bytes; stopping early
                                // would leave its remaining bytes to be misread as outer tags.
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit even when the nested parse throws, so
                                // the outer loop and the caller see the original bounds.
                                input.limit(oldLimit);
                            }
                        }


						// A repeated header field replaces any earlier one; if field 1 never
						// appears the header stays null.
						header = value;
						break;
					}
					case 18: { // field 2 of type MESSAGE
						// Account ID
						final int len = input.readVarInt(false);
						AccountID value = null;
                        if (len == 0) {
                            value = AccountID.DEFAULT;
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
						        value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }


						// Stores the branch kind together with its value; write and measureRecord
						// later choose what to emit by this kind.
						balanceSource = new OneOf<>(CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.ACCOUNT_ID, value);
						break;
					}
					case 26: { // field 3 of type MESSAGE
						// Contract ID
						final int len = input.readVarInt(false);
						ContractID value = null;
                        if (len == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("contractID size " + len + " is greater than max 2097152");
                            }

                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
						        value = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }


						// Same length handling as the account branch, but marking the one-of as a
						// contract ID.
						balanceSource = new OneOf<>(CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.CONTRACT_ID, value);
						break;
					}
                    default: {
                        // Low three bits of the tag; protobuf defines wire types 0 to 5, so
                        // anything higher cannot be skipped.
                        final int wireType = tag & 7;

                        // Field number 0 is never valid in protobuf, and any tag below 8 produces
                        // it.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // If the field is not defined, either throw an exception or skip it, based on strict mode
                        if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Skip the field, since we don't parse unknown fields
                                ProtoParserTools.skipField(input,ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A known field number reaches this branch only with a wire type its
                            // case does not match, so the input is rejected even in lenient mode.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // Build the object
            return new CryptoGetAccountBalanceQuery(header, balanceSource);
        } catch (final Exception anyException) {
            // ParseException passes through unchanged while the IOExceptions and buffer exceptions
            // thrown above are wrapped, so ParseException is the only Exception type that leaves
            // parse.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final CryptoGetAccountBalanceQuery data, @NonNull final WritableSequentialData out) throws IOException {

        // Fields go out in number order: header first, then at most one balance-source branch; an
        // UNSET source writes nothing for fields 2 and 3.
        ProtoWriterTools.writeMessage(out, CryptoGetAccountBalanceQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::write, QueryHeader.PROTOBUF::measureRecord);
        if (data.balanceSource().kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.ACCOUNT_ID) {
            ProtoWriterTools.writeMessage(out, CryptoGetAccountBalanceQuerySchema.ACCOUNT_ID, data.balanceSource().as(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        }
        if (data.balanceSource().kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.CONTRACT_ID) {
            ProtoWriterTools.writeMessage(out, CryptoGetAccountBalanceQuerySchema.CONTRACT_ID, data.balanceSource().as(), ContractID.PROTOBUF::write, ContractID.PROTOBUF::measureRecord);
        }
    }

    /**
     * Returns how many bytes one parse consumes from the current position, leaving the input
     * advanced past them; the long difference is cast to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final CryptoGetAccountBalanceQuery data) {
        int size = 0;
        // Sums the same fields and branch choice as write, so any change to one must be mirrored
        // in the other or the reported size will disagree with the emitted bytes.
        size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountBalanceQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF::measureRecord);
        if (data.balanceSource().kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.ACCOUNT_ID) {
            final int fieldSize = ProtoWriterTools.sizeOfMessage(CryptoGetAccountBalanceQuerySchema.ACCOUNT_ID, data.balanceSource().as(), AccountID.PROTOBUF::measureRecord);
            size += fieldSize;
        }
        if (data.balanceSource().kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.CONTRACT_ID) {
            final int fieldSize = ProtoWriterTools.sizeOfMessage(CryptoGetAccountBalanceQuerySchema.CONTRACT_ID, data.balanceSource().as(), ContractID.PROTOBUF::measureRecord);
            size += fieldSize;
        }
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final CryptoGetAccountBalanceQuery item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes the whole input into a new record and compares with equals, so it costs a full
        // parse and throws on malformed input rather than returning false.
        return item.equals(parse(input));
    }
}

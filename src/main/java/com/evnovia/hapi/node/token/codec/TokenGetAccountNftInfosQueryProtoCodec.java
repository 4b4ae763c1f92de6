/*
 * Reads and writes TokenGetAccountNftInfosQuery in protobuf wire format. The message holds a
 * QueryHeader in field 1, an AccountID in field 2, and two 64-bit integers, start in field 3 and
 * end in field 4. parse loops over tags, reads the two integers directly and hands each nested
 * message to that type's PROTOBUF codec inside a limit narrowed to its declared length. write
 * emits the four fields in field-number order, and measureRecord sums their sizes using the same
 * schema entries and flags, so the two stay in step. fastEquals and measure both reparse the input
 * and advance its position.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.TokenGetAccountNftInfosQuery;
import com.evnovia.hapi.node.token.schema.TokenGetAccountNftInfosQuerySchema;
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

/**
 * Keeps no fields; all parse state lives in locals and in the input's position and limit.
 */
public final class TokenGetAccountNftInfosQueryProtoCodec implements Codec<TokenGetAccountNftInfosQuery> {
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    public TokenGetAccountNftInfosQuery parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth minus one, so excessive nesting is refused
        // here before the input is touched.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The two message fields stay null when absent from the input.
            QueryHeader header = null;
            AccountID accountID = null;
            // The integer fields start at 0, so a query without start or end parses with 0 for
            // that value.
            long start = 0;
            long end = 0;
            // Loops until no bytes remain; repeated occurrences of a field replace the earlier
            // value.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end of stream while reading a tag is treated as the end of the message,
                    // not as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Tag layout is field number shifted left by three plus wire type: 10 and 18 are
                // fields 1 and 2 with wire type 2 (length-delimited), while 24 and 32 are fields 3
                // and 4 with wire type 0 (varint).
                final int fieldNum = tag >>> 3;
                // Consulted only when the tag falls to the default branch.
                FieldDefinition field = TokenGetAccountNftInfosQuerySchema.getField(fieldNum);
                switch (tag) {
                    case 10 -> { // header
                        final QueryHeader newValue;
                        final int len = input.readVarInt(false);
                        // An empty header encodes as zero length and becomes QueryHeader.DEFAULT
                        // with no nested parse.
                        if (len == 0) {
                            newValue = QueryHeader.DEFAULT;
                        } else if (len > 2097152) { // Maximum length of field header in bytes
                            throw new ParseException("header size " + len + " is greater than max " + 2097152);
                        } else {
                            // The limit is cut to startPos plus len for the nested parse, so it
                            // sees only its own bytes. With position 12, length 6 and limit 40,
                            // the nested parse runs against limit 18, must finish at 18, and the
                            // limit goes back to 40.
                            final long originalLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Fails early when the declared length claims more bytes than the
                                // input holds.
                                if (startPos + len > originalLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                newValue = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Anything other than exactly len bytes consumed means a malformed
                                // nested message.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Done in finally so an exception inside the nested parse still
                                // leaves the outer limit intact.
                                input.limit(originalLimit);
                            }
                        }
                        header = newValue;
                    }
                    // Same bounded nested parse as the header, delegating to AccountID's codec.
                    case 18 -> { // accountID
                        final AccountID newValue;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            newValue = AccountID.DEFAULT;
                        } else if (len > 2097152) { // Maximum length of field accountID in bytes
                            throw new ParseException("accountID size " + len + " is greater than max " + 2097152);
                        } else {
                            final long originalLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > originalLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                newValue = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(originalLimit);
                            }
                        }
                        accountID = newValue;
                    }
                    // Field 3 as a varint, read by ProtoParserTools.readInt64; a start sent with
                    // any other wire type does not match this tag and fails in the default branch.
                    case 24 -> { // start
                        final long newValue = ProtoParserTools.readInt64(input);
                        start = newValue;
                    }
                    // Field 4, read the same way as start.
                    case 32 -> { // end
                        final long newValue = ProtoParserTools.readInt64(input);
                        end = newValue;
                    }
                    // Handles every unmatched tag. Field number 0 and wire types above 5 are
                    // invalid encodings. An unknown field fails in strict mode and is otherwise
                    // skipped. A known field with the wrong wire type, such as tag 26 (field 3,
                    // wire type 2), always fails.
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        // Only wire types 0 to 5 exist in protobuf, so 6 and 7 are rejected before
                        // ProtoConstants.get is asked for them.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means the schema has no such field number; skipping is
                        // capped at 2097152 bytes.
                        if (field == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "]" + ", " +
                                    "field [" + fieldNum + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new TokenGetAccountNftInfosQuery(header, accountID, start, end);
        } catch (Exception e) {
            if (e instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(e);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TokenGetAccountNftInfosQuery data,
            @NonNull final WritableSequentialData out) throws IOException {
        // Fields go out in field-number order; the child's measureRecord is passed alongside its
        // write function.
        ProtoWriterTools.writeMessage(out, TokenGetAccountNftInfosQuerySchema.HEADER, data.header(),
                QueryHeader.PROTOBUF::write, QueryHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, TokenGetAccountNftInfosQuerySchema.ACCOUNT_ID, data.accountID(),
                AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        // The same boolean flag is passed to sizeOfLong in measureRecord, so the two must change
        // together.
        ProtoWriterTools.writeLong(out, TokenGetAccountNftInfosQuerySchema.START, data.start(), true);
        ProtoWriterTools.writeLong(out, TokenGetAccountNftInfosQuerySchema.END, data.end(), true);
    }

    /**
     * Parses the input and compares the result with the given object.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public boolean fastEquals(
            @NonNull final TokenGetAccountNftInfosQuery object,
            @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is checked by parsing the whole input and calling equals, so the input position
        // moves to where parsing stopped.
        return object.equals(parse(input));
    }

    /**
     * Measure the record bytes RECURSIVELY. Useful in cases where you cannot
     * buffer (such as when streaming),
     * and you aren't measuring at the top level, or in situations where you
     * can't avoid the object creation from parsing.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int measureRecord(TokenGetAccountNftInfosQuery object) {
        // Sums the same four fields that write emits, each with matching schema entry and flag, so
        // the total matches what write produces.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(TokenGetAccountNftInfosQuerySchema.HEADER, object.header(),
                QueryHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(TokenGetAccountNftInfosQuerySchema.ACCOUNT_ID, object.accountID(),
                AccountID.PROTOBUF::measureRecord);
        // Same flag as the matching writeLong call in write.
        size += ProtoWriterTools.sizeOfLong(TokenGetAccountNftInfosQuerySchema.START, object.start(), true);
        size += ProtoWriterTools.sizeOfLong(TokenGetAccountNftInfosQuerySchema.END, object.end(), true);
        return size;
    }

    /**
     * Measure the remaining bytes in the input, and return how many bytes were read.
     * @throws ParseException if the input is not protobuf.
     */
    @SuppressWarnings("DuplicatedCode")
    public int measure(@NonNull ReadableSequentialData input)
            throws ParseException {
        // Returns the distance a full parse moves the position; the input is left consumed and a
        // bad encoding throws instead.
        long start = input.position();
        parse(input);
        long finish = input.position();
        return (int)(finish - start);
    }
}

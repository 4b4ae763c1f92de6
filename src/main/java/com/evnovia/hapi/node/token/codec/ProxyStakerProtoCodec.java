/*
 * Converts ProxyStaker records to and from protobuf bytes. parse reads tags until the input runs
 * out and builds the record from a nested account ID and a 64-bit amount. write emits those two
 * fields in ascending field order, and measureRecord predicts how many bytes write produces. The
 * account ID is handled by AccountID.PROTOBUF in every direction, so that codec must agree with
 * this one.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.ProxyStaker;
import com.evnovia.hapi.node.token.schema.ProxyStakerSchema;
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
 * Protobuf codec for the {@link ProxyStaker} model class.
 */
public final class ProxyStakerProtoCodec implements Codec<ProxyStaker> {
    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull ProxyStaker parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth) throws ParseException {
        try {
            // Each nested parse gets maxDepth - 1. So a top-level call with maxDepth 0 reads its
            // own fields, but it fails once it reaches an account ID, because that nested call
            // sees -1.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            // A field that never appears keeps its starting value: a null accountID and an amount
            // of 0.
            AccountID accountId = null;
            long amount = 0L;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // We encountered an EOF trying to read a tag; this is normal
                    break;
                }
                final int field = tag >>> 3;
                // Based on the field (the first part of the tag), we know what we're reading; based on
                // the wire type (the second part of the tag), we know *how* to read it
                final FieldDefinition fieldDef = ProxyStakerSchema.getField(field);
                // The cases match the whole tag, not just the field number. Tag 10 is field 1 with
                // wire type 2 (length-delimited), and tag 16 is field 2 with wire type 0 (varint).
                switch (tag) {
                    case 10: {
                        // Parse field accountID of type AccountID
                        final AccountID value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            // A zero-length account ID becomes DEFAULT rather than null, which
                            // keeps "present but empty" apart from "absent".
                            value = AccountID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("accountID size " + len + " is greater than max 2097152");
                            }
                            final long before = input.limit();
                            final long pos = input.position();
                            try {
                                // With position 5, len 3 and limit 20, the limit becomes 8 for the
                                // nested call, so that call stops at the end of its sub-message.
                                // The finally block then restores the limit to 20. A len that runs
                                // past the current limit is rejected first.
                                if (pos + len > before) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly len bytes; stopping short
                                // is reported as an overflow.
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(before);
                            }
                        }
                        // If the field repeats, the later value overwrites the earlier one. The
                        // same holds for amount.
                        accountId = value;
                        break;
                    }
                    case 16: {
                        // Parse field amount of type int64
                        final long value = ProtoParserTools.readInt64(input);
                        amount = value;
                        break;
                    }
                    default: {
                        // Based on the field (the first part of the tag), we know what we're reading; based on
                        // the wire type (the second part of the tag), we know *how* to read it
                        final int wireType = tag & 7;
                        // Field 0 and wire types above 5 are invalid protobuf, so they fail
                        // whatever strictMode is.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDef == null) {
                            // Strict mode rejects an unknown field number; otherwise its payload
                            // is skipped by wire type, with the same 2097152 cap.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // skip unknown field
                                final ProtoConstants wt = ProtoConstants.get(wireType);
                                ProtoParserTools.skipField(input, wt, 2097152L);
                            }
                        } else {
                            // Reaching this line means the schema knows the field number but no
                            // case matched its wire type, such as field 2 arriving with tag 18.
                            throw new IOException("Bad tag [" + tag + "], " + "field [" + field + "] " + "wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new ProxyStaker(accountId, amount);
        } catch (Exception ex) {
            // Every other failure, including buffer underflow, buffer overflow and the
            // IOExceptions above, reaches the caller wrapped as a ParseException.
            if (ex instanceof ParseException pe) throw pe;
            else throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ProxyStaker item, @NonNull final WritableSequentialData output)
            throws IOException {
        AccountID tmpAccountID = item.accountID();
        // The nested measureRecord is passed so the sub-message's length can be computed before
        // its bytes are written.
        ProtoWriterTools.writeMessage(
                output,
                ProxyStakerSchema.ACCOUNT_ID,
                tmpAccountID,
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(output, ProxyStakerSchema.AMOUNT, item.amount(), true);
    }

    /** {@inheritDoc} */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by a full parse, so this call advances the input past the message.
        final var initialPosition = input.position();
        parse(input);
        long bytesRead = input.position() - initialPosition;
        return (int) bytesRead;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ProxyStaker item) {
        // This must sum exactly the fields that write emits, or an enclosing message's length
        // prefix will not match its bytes.
        int size = 0;
        // Size of accountID field
        size += ProtoWriterTools.sizeOfMessage(
                ProxyStakerSchema.ACCOUNT_ID, item.accountID(), AccountID.PROTOBUF::measureRecord);
        // Size of amount field
        size += ProtoWriterTools.sizeOfLong(ProxyStakerSchema.AMOUNT, item.amount(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ProxyStaker item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The whole input is parsed into a new record and compared with equals, so the input is
        // consumed.
        return item.equals(parse(input));
    }
}

/*
 * Converts AccountPendingAirdrop records to and from protobuf bytes; each record holds one pending
 * airdrop value and two pending airdrop ids, a previous one and a next one. parse reads tags until
 * the input runs out. It decodes each of the three length-delimited fields by narrowing the input
 * limit to the nested message and handing that message to the nested type's own codec with one
 * less depth. write emits the same three fields in field order, and measureRecord adds up the
 * sizes of those writes. measure and fastEquals both reuse parse, and the class has no fields, so
 * calls share no state.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.PendingAirdropValue;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
import com.evnovia.hapi.node.state.token.schema.AccountPendingAirdropSchema;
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
 * Protobuf codec for writing and reading the model object: com.evnovia.hapi.node.state.token.AccountPendingAirdrop.
 */
public final class AccountPendingAirdropProtoCodec implements Codec<AccountPendingAirdrop> {
    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull AccountPendingAirdrop parse(@NonNull ReadableSequentialData input, boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested parse passes maxDepth-1, so a top-level call with depth 0 can still read
        // this record, but a nested value inside it is then parsed with -1 and rejected here.
        if (maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input stay null and reach the constructor as null. An empty
            // but present message becomes DEFAULT instead. If a field repeats, the later
            // occurrence overwrites the earlier one.
            PendingAirdropValue pendingAirdropValue = null;
            PendingAirdropId previousAirdrop = null;
            PendingAirdropId nextAirdrop = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop normally, so the
                    // record is built from whatever fields were read before that point.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // A tag is the field number shifted left by three bits, ORed with a wire type. For
                // example, tag 26 is 3<<3|2, which is field 3 with wire type 2 (length-delimited).
                final int field = tag >>> 3;
                FieldDefinition fieldDefinition = AccountPendingAirdropSchema.getField(field);
                // The switch matches the whole tag, not only the field number, so a known field
                // that arrives with an unexpected wire type falls through to the default branch.
                switch (tag) {
                    case 10 -> { //AccountPendingAirdrop[1] tag=10
                        final int messageLength = input.readVarInt(false);
                        final PendingAirdropValue value;
                        // A zero length means no nested bytes to read, so the nested codec is not
                        // called and DEFAULT is used.
                        if (messageLength == 0) {
                            value = PendingAirdropValue.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("pending_airdrop_value size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // This guard rejects a declared length that runs past the current
                                // limit before the limit is moved. For example, startPos 5 with
                                // length 20 against limit 20 throws here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of this submessage instead of reading into the
                                // fields that follow it.
                                input.limit(startPos + messageLength);
                                value = PendingAirdropValue.PROTOBUF.parse(input,strictMode,maxDepth-1);
                                // The nested parser must consume exactly messageLength bytes. For
                                // example, with startPos 5 and length 12, the position must be 17
                                // afterwards. Any other position throws, and the catch below wraps
                                // that as a ParseException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally keeps the outer limit intact even
                                // when the nested parse throws, so later code never sees a
                                // truncated buffer.
                                input.limit(limitBefore);
                            }
                        }
                        pendingAirdropValue = value;
                    }
                    // Tag 18 is field 2 with wire type 2. It is decoded like field 1, using the id
                    // codec.
                    case 18 -> { //AccountPendingAirdrop[2] tag=18
                        final int messageLength = input.readVarInt(false);
                        final PendingAirdropId value;
                        if (messageLength == 0) {
                            value = PendingAirdropId.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("previous_airdrop size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = PendingAirdropId.PROTOBUF.parse(input,strictMode,maxDepth-1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        previousAirdrop = value;
                    }
                    // Tag 26 is field 3 with wire type 2, decoded the same way as field 2.
                    case 26 -> { //AccountPendingAirdrop[3] tag=26
                        final int messageLength = input.readVarInt(false);
                        final PendingAirdropId value;
                        if (messageLength == 0) {
                            value = PendingAirdropId.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("next_airdrop size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = PendingAirdropId.PROTOBUF.parse(input,strictMode,maxDepth-1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        nextAirdrop = value;
                    }
                    default -> {
                        // The low three bits give the wire type. Only values 0 to 5 are accepted,
                        // and field number 0 is always rejected.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // The field is skipped only when the schema has no definition for this
                        // field number and strictMode is off. A known number arriving with the
                        // wrong wire type always fails.
                        if (fieldDefinition == null) {
                            // We don't understand this field because it is not part of the model
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // lenient mode, so the field is skipped
                                ProtoParserTools.skipField(input,ProtoConstants.get(wireType),2097152L);
                            }
                        } else { // We do understand the field, but it wasn't the wire type we were expecting
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // The three fields are passed in field-number order.
            return new AccountPendingAirdrop(pendingAirdropValue, previousAirdrop, nextAirdrop);
        } catch (Exception anyException) {
            // Exceptions that are already ParseException are rethrown unchanged. Anything else,
            // such as IOException or buffer under- and overflow, is wrapped, so callers only ever
            // see ParseException.
            if (anyException instanceof ParseException p) throw p;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull AccountPendingAirdrop data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written as 1, 2, 3 using the nested codecs, and each nested codec also
        // supplies the size needed for the length prefix.
        ProtoWriterTools.writeMessage(out, AccountPendingAirdropSchema.PENDING_AIRDROP_VALUE, data.pendingAirdropValue(), PendingAirdropValue.PROTOBUF::write, PendingAirdropValue.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, AccountPendingAirdropSchema.PREVIOUS_AIRDROP, data.previousAirdrop(), PendingAirdropId.PROTOBUF::write, PendingAirdropId.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, AccountPendingAirdropSchema.NEXT_AIRDROP, data.nextAirdrop(), PendingAirdropId.PROTOBUF::write, PendingAirdropId.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long startPos = input.position();
        // The result is the number of bytes parse advanced, narrowed to int. The parsed record is
        // discarded, and the input position stays moved.
        parse(input);
        final long endPos = input.position();
        return (int)(endPos - startPos);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    public int measureRecord(AccountPendingAirdrop data) {
        // This must add the same three fields as write does, so that the returned size matches the
        // bytes write produces.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(AccountPendingAirdropSchema.PENDING_AIRDROP_VALUE, data.pendingAirdropValue(), PendingAirdropValue.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(AccountPendingAirdropSchema.PREVIOUS_AIRDROP, data.previousAirdrop(), PendingAirdropId.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(AccountPendingAirdropSchema.NEXT_AIRDROP, data.nextAirdrop(), PendingAirdropId.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull AccountPendingAirdrop item, @NonNull ReadableSequentialData input) throws ParseException {
        // The input is fully decoded before comparing, so a malformed input throws instead of
        // returning false.
        return item.equals(parse(input));
    }
}

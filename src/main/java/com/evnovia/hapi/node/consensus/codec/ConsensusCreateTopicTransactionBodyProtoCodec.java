/*
 * Reads and writes a topic-creation transaction body in protobuf wire format. parse loops over
 * tags until the input runs out, reading the memo string and four length-delimited sub-messages,
 * each parsed by its own codec inside a temporarily narrowed input limit; unmatched tags are
 * checked and either rejected or skipped. write and measureRecord walk the same five fields in the
 * same order through ProtoWriterTools, and measure and fastEquals both run a full parse of the
 * input.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema;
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
 * Protocol Buffers codec for com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody
 */
public final class ConsensusCreateTopicTransactionBodyProtoCodec implements Codec<ConsensusCreateTopicTransactionBody> {
    /**
     * No args Constructor
     */
    public ConsensusCreateTopicTransactionBodyProtoCodec() {
    }

    @Override
    @NonNull
    public ConsensusCreateTopicTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, final int maxDepth) throws ParseException {
        // Each sub-message parse passes maxDepth - 1, so nesting deeper than the caller's starting
        // maxDepth is rejected here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try{
            // Fields missing from the input keep these values: an empty memo and null for each
            // sub-message; a repeated field keeps its last value.
            String temp_memo = "";
            Key temp_adminKey = null;
            Key temp_submitKey = null;
            Duration temp_autoRenewPeriod = null;
            AccountID temp_autoRenewAccount = null;
             while (input.hasRemaining()) {
                int tag;
                try{
                    tag = input.readVarInt(false);
                } catch(EOFException eofException) {
                    // Running out of bytes while reading a tag ends the message instead of
                    // failing.
                    break;
                }
                // A protobuf tag packs the field number above three wire-type bits, so tag 58
                // gives field 7.
                final int field = tag >>> 3;
                // Only the default branch uses this lookup, to tell unknown field numbers apart
                // from known ones with an unexpected wire type.
                final FieldDefinition f = ConsensusCreateTopicTransactionBodySchema.getField(field);
                switch (tag) {
                    // 10 is field 1 with wire type 2 (length-delimited); the switch matches a
                    // field only when both its number and its wire type are as expected.
                    case 10 -> {
                        // 2097152 is passed as the size bound, the same bound the sub-messages
                        // below apply to their lengths.
                        final String value = ProtoParserTools.readString(input, 2097152L);
                        temp_memo = value;
                    }
                    // 18 is field 2, length-delimited.
                    case 18 -> {
                        final int length = input.readVarInt(false);
                        final Key value;
                        // A present but zero-length sub-message yields Key.DEFAULT rather than
                        // null, so an empty admin key stays distinguishable from an absent one.
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            // The length is checked before any bytes are read, so an oversized
                            // length prefix fails at once with a ParseException naming the field.
                            if (length > 2097152) {
                                throw new ParseException("adminKey size "+length+" is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            // For example, at position 10 with a length of 20 the sub-message must
                            // end at 30; if the current limit is 25, the check below throws.
                            final long endPos = input.position()+length;
                            try {
                                if (endPos>oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to endPos stops the nested parser's loop at
                                // the end of this sub-message, so it cannot read on into the next
                                // field of the outer message.
                                input.limit(endPos);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // If the nested parse ended anywhere but endPos, the length prefix
                                // did not match the content and parsing fails.
                                if (endPos != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the old limit in finally lets the outer loop read the
                                // rest of the message and leaves the limit as found when an
                                // exception escapes.
                                input.limit(oldLimit);
                            }
                        }
                        temp_adminKey = value;
                    }
                    // 26 is field 3, length-delimited, handled exactly like the admin key.
                    case 26 -> {
                        final int length = input.readVarInt(false);
                        final Key value;
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("submitKey size "+length+" is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long endPos = input.position()+length;
                            try {
                                if (endPos>oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(endPos);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (endPos != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_submitKey = value;
                    }
                    // 50 is field 6, length-delimited, parsed by the Duration codec under the same
                    // length and limit rules.
                    case 50 -> {
                        final int length = input.readVarInt(false);
                        final Duration value;
                        if (length == 0) {
                            value = Duration.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("autoRenewPeriod size "+length+" is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long endPos = input.position()+length;
                            try {
                                if (endPos>oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(endPos);
                                value = Duration.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (endPos != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_autoRenewPeriod = value;
                    }
                    // 58 is field 7, length-delimited, parsed by the AccountID codec under the
                    // same rules.
                    case 58 -> {
                        final int length = input.readVarInt(false);
                        final AccountID value;
                        if (length == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("autoRenewAccount size "+length+" is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long endPos = input.position()+length;
                            try {
                                if (endPos>oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(endPos);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (endPos != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_autoRenewAccount = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, and wire types above 5 are
                        // undefined.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of "+wireType);
                        } else if (f == null) {
                            // This may be an extension field to be handled as an unknown field, or an exception if
                            // strictMode
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // In lenient mode the unknown field's value is skipped according
                                // to its wire type, bounded by 2097152, and parsing continues.
                                ProtoParserTools.skipField(input,ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // Reaching here means the schema returned a definition for this field
                            // number but the tag's wire type matched no case above, for example
                            // tag 16, which is field 2 with wire type 0.
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                        }
                    }
                }
            }
            // The record is built from whatever fields were read; nothing here requires any field
            // to be present.
            return new ConsensusCreateTopicTransactionBody(temp_memo, temp_adminKey, temp_submitKey, temp_autoRenewPeriod, temp_autoRenewAccount);
        } catch (Exception anyException) {
            // A ParseException raised inside, such as a size-limit failure, is rethrown as is;
            // IOExceptions and buffer underflow or overflow errors are wrapped in a new
            // ParseException.
            if (anyException instanceof ParseException parseException){
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull ConsensusCreateTopicTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, the same order measureRecord sums them.
        ProtoWriterTools.writeString(out, ConsensusCreateTopicTransactionBodySchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeMessage(out, ConsensusCreateTopicTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::write,Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ConsensusCreateTopicTransactionBodySchema.SUBMIT_KEY, data.submitKey(), Key.PROTOBUF::write,Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ConsensusCreateTopicTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF::write,Duration.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ConsensusCreateTopicTransactionBodySchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), AccountID.PROTOBUF::write,AccountID.PROTOBUF::measureRecord);
    }

    /**
     * A reusable measureRecord implementation for quickly measuring the data without actually going through the
     * full write process.
     *
     * This method MUST throw a ParseException if parsing does not meet requirements (for example a field
     * is missing that is required).
     *
     * @param in The data input to read from
     * @return The measured size of the data
     */
    public int measure(@NonNull ReadableSequentialData in) throws ParseException {
        // The size is how far the position moves during a full parse, so the input is consumed and
        // left just past the record.
        final long start = in.position();
        parse(in);
        final long end = in.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ConsensusCreateTopicTransactionBody data) {
        // Any change to the fields written in write must be mirrored here, or the measured size
        // will not match the bytes written.
        int size = 0;
        size += ProtoWriterTools.sizeOfString(ConsensusCreateTopicTransactionBodySchema.MEMO, data.memo(), true);
        size += ProtoWriterTools.sizeOfMessage(ConsensusCreateTopicTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ConsensusCreateTopicTransactionBodySchema.SUBMIT_KEY, data.submitKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ConsensusCreateTopicTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ConsensusCreateTopicTransactionBodySchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), AccountID.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ConsensusCreateTopicTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // This fully parses the input with the single-argument parse and compares with equals,
        // advancing the input past the record.
        return item.equals(parse(input));
    }
}

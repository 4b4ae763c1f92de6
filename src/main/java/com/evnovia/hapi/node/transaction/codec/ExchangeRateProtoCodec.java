/*
 * Converts ExchangeRate records to and from protobuf bytes. parse reads the input one tag at a
 * time and collects the two int32 values and the embedded TimestampSeconds into locals. It builds
 * the record only once the input runs out. write emits the same three fields in field-number
 * order, and measureRecord adds up their sizes from the same schema descriptors. measure and
 * fastEquals both run a full parse, and maxDepth limits nesting by dropping one for each embedded
 * level.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.transaction.ExchangeRate;
import com.evnovia.hapi.node.transaction.schema.ExchangeRateSchema;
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
 * Protobuf codec for the class 'com.evnovia.hapi.node.transaction.ExchangeRate'
 */
public final class ExchangeRateProtoCodec implements Codec<ExchangeRate> {
    public ExchangeRateProtoCodec() {}
    @Override
    @NonNull
    public ExchangeRate parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth means the nesting budget is used up. With maxDepth 0 this message is
        // still read, but the embedded timestamp is handed -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the input keep these protobuf defaults, so an empty input yields
            // rates of 0 and 0 with a null expiration time.
            int hbarEquiv_ = 0;
            int centEquiv_ = 0;
            com.evnovia.hapi.node.base.TimestampSeconds expirationTime_ = null;

            // The loop stops when no bytes remain or when reading a tag hits end of stream. A
            // repeated field overwrites the earlier value, so the last occurrence wins.
            while (input.hasRemaining()) {

                final int tag;
                try {
                    // Read the field tag from the next byte(s) in the input
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We are at the end of the input, so just exit
                    break;
                }
                // The tag is a combination of field number and wire type
                final int field = tag >>> 3;

                // Find the field definition for the field number we just read.
                final FieldDefinition fieldDefinition = ExchangeRateSchema.getField(field);

                // The switch is on the whole tag, which is field << 3 | wireType. So 8 is field 1
                // as a varint, 16 is field 2 as a varint, and 26 is field 3 length-delimited (3 <<
                // 3 | 2). A known field sent with any other wire type falls through to default.
                switch (tag) {
                    case 8 -> {
                        // ---- Field #1: hbarEquiv - Constant
                        final int value = ProtoParserTools.readInt32(input);
                        hbarEquiv_ = value;
                    }
                    case 16 -> {
                        // ---- Field #2: centEquiv - Constant
                        final int value = ProtoParserTools.readInt32(input);
                        centEquiv_ = value;
                    }
                    case 26 -> {
                        // ---- Field #3: expirationTime - SingleEmbedded
                        // type=EMBEDDED_TYPE fieldType=COMPLEX_TYPE
                        final com.evnovia.hapi.node.base.TimestampSeconds value;
                        // An embedded message is prefixed by its byte length. Zero length means
                        // every timestamp field is at its default, so the shared DEFAULT instance
                        // is used without parsing.
                        final int length_0 = input.readVarInt(false);
                        if (length_0 == 0) {
                            value = com.evnovia.hapi.node.base.TimestampSeconds.DEFAULT;
                        } else {
                            final long oldLimit_0 = input.limit();

                            // A single embedded message is capped at 2097152 bytes before any
                            // limit is changed.
                            if (length_0 > 2097152) {
                                throw new ParseException("expirationTime size " + length_0 + " is greater than max "
                                        + 2097152);
                            }
                            final long limit_0 = input.position() + length_0;
                            try {
                                // A length that reaches past the current limit means the input is
                                // truncated, for example length 10 with only 4 bytes left. The
                                // outer catch wraps the underflow into a ParseException.
                                if (limit_0 > oldLimit_0) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parse stop at the end of
                                // this sub-message instead of running on into the parent's later
                                // fields.
                                input.limit(limit_0);
                                value = com.evnovia.hapi.node.base.TimestampSeconds.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly the declared length. If it
                                // stops short, the position stays before limit_0 and the input is
                                // rejected.
                                if (limit_0 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored on success and on failure, so the
                                // parent loop carries on reading after the sub-message.
                                input.limit(oldLimit_0);
                            }
                        }
                        expirationTime_ = value;
                    } // Default handling for fields not listed in the schema. We skip them or throw exceptions based on
                    // strict mode.
                    default -> {
                        // The low three bits of the tag hold the wire type.
                        final int wireType = tag & 7;
                    // Field number 0 is never valid in protobuf, so any tag from 0 to 7 is corrupt
                    // input.
                    if (field == 0) {
                        throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                    } else if (wireType > 5) {
                        throw new IOException("Cannot understand wire_type of " + wireType);
                    } else if (fieldDefinition == null) {
                        // The schema has no definition for this field number. Strict mode rejects
                        // it; otherwise skipField steps over its value by wire type, under the
                        // same 2097152 cap.
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        } else {
                            ProtoParserTools.skipField(
                                    input,
                                    ProtoConstants.get(wireType),
                                    2097152L);
                        }
                    } else {
                        // A field number the schema knows reached default only because its tag
                        // matched no case, so it was encoded with an unexpected wire type, e.g.
                        // tag 10 for field 1.
                        throw new IOException("Bad tag [" + tag + "], field ["
                                + field + "] wireType [" + wireType + "]");
                    }
                    }
                } // switch
            } // while

            return new ExchangeRate(hbarEquiv_, centEquiv_, expirationTime_);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged. Every other exception, including the
            // IOExceptions and buffer exceptions above, is wrapped, so callers only ever see
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    @Override
    public void write(@NonNull ExchangeRate data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, with the same tags that parse matches.
        ProtoWriterTools.writeInteger(out, ExchangeRateSchema.HBAR_EQUIV, data.hbarEquiv(), true);
        ProtoWriterTools.writeInteger(out, ExchangeRateSchema.CENT_EQUIV, data.centEquiv(), true);
        // The nested codec's measureRecord is passed along with its write for the embedded
        // timestamp.
        ProtoWriterTools.writeMessage(
                out,
                ExchangeRateSchema.EXPIRATION_TIME,
                data.expirationTime(),
                com.evnovia.hapi.node.base.TimestampSeconds.PROTOBUF::write,
                TimestampSeconds.PROTOBUF::measureRecord);
    }
    /**
     * Returns the number of bytes a full parse consumed, taken from the read position before and
     * after. The input is advanced, so a caller that needs the bytes again must reposition it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }
    @Override
    public int measureRecord(ExchangeRate data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfInteger(ExchangeRateSchema.HBAR_EQUIV, data.hbarEquiv(), true);
        size += ProtoWriterTools.sizeOfInteger(ExchangeRateSchema.CENT_EQUIV, data.centEquiv(), true);
        size += ProtoWriterTools.sizeOfMessage(
                ExchangeRateSchema.EXPIRATION_TIME,
                data.expirationTime(),
                com.evnovia.hapi.node.base.TimestampSeconds.PROTOBUF::measureRecord);
        return size;
    }
    @Override
    public boolean fastEquals(@NonNull final ExchangeRate item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // There is no byte-level shortcut: the input is fully parsed and then compared with the
        // record's equals.
        return item.equals(parse(input));
    }
}

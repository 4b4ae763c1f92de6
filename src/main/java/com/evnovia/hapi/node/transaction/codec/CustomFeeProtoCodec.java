package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.FractionalFee;
import com.evnovia.hapi.node.transaction.RoyaltyFee;
import com.evnovia.hapi.node.transaction.schema.CustomFeeSchema;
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
 * Protobuf codec for CustomFee. The fee oneof holds at most one of fixed, fractional or royalty
 * fee. The collector account and the exempt flag sit outside it and are read and written
 * independently.
 */
public final class CustomFeeProtoCodec implements Codec<CustomFee> {
    /**
     * Sentinel for a fee with no case set. Parsing starts from it, so a message with no fee field
     * yields a fee of kind UNSET.
     */
    public static final OneOf<CustomFee.FeeOneOfType> FEE_UNSET = new OneOf<>(CustomFee.FeeOneOfType.UNSET, null);
    /**
     * Parses a {@link CustomFee} object from the bytes of the provided {@link ReadableSequentialData}.
     *
     * @param input A {@link ReadableSequentialData} with bytes for a {@link CustomFee} object.
     * @param strictMode when set to true an exception will be thrown if an unknown field is encountered.
     * 	When set to false the codec will skip over unknown fields and will NOT store unknown fields inside the
     * 	returned {@link CustomFee} object.
     * @param maxDepth to continue parsing before giving up and throwing a {@link com.evnovia.pbj.runtime.ParseException}.
     * @return A parsed {@link CustomFee} object.
     * @throws ParseException if {@code strictMode==true} and an unknown field encountered or parsing failed
     */
    @NonNull
    @Override
    public CustomFee parse
    (@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth - 1. Nesting deeper than the caller's budget
        // therefore fails here instead of recursing further.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            OneOf<CustomFee.FeeOneOfType> fee = FEE_UNSET;
            AccountID feeCollectorAccountId = null;
            boolean allCollectorsAreExempt = false;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag ends the loop and returns what was read
                    // so far, rather than failing the parse.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The tag packs field number and wire type. For 0x1a, which is 26, the field is 26
                // >>> 3 = 3 and the wire type is 26 & 7 = 2 (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = CustomFeeSchema.getField(field);
                // The switch matches whole tags. A known field number arriving with another wire
                // type therefore drops to default and is rejected there.
                switch (tag) {
                    case 0x0a /* 1 FL [ PBJ FIELD] FixedFee fixed_fee */  -> {
                        FixedFee value;
                        final int length = input.readVarInt(false);
                        // An empty nested message decodes to the type's DEFAULT without touching
                        // the limit.
                        if (length == 0) {
                            value = FixedFee.DEFAULT;
                        } else {
                            // Caps a nested message at 2097152 bytes (2 MiB) before any limit is
                            // changed.
                            if (length > 2097152) throw new ParseException("fixed_fee size "+ length +" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length reaching past the current limit. The outer
                                // catch wraps the buffer exception into a ParseException.
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser see only its own
                                // bytes and stop when hasRemaining turns false.
                                input.limit(startPos + length);
                                value = FixedFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must end exactly at the declared length.
                                // Stopping short is treated as a malformed message.
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally, so the outer loop keeps its own limit even
                                // when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        // Each oneof case replaces any fee read before it, so if several fee
                        // fields appear, the last one in the stream wins.
                        fee = new OneOf<>(CustomFee.FeeOneOfType.FIXED_FEE, value);
                    }
                    case 0x12 /* 2 FL [ PBJ FIELD] FractionalFee fractional_fee */  -> {
                        FractionalFee value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = FractionalFee.DEFAULT;
                        } else {
                            if (length > 2097152) throw new ParseException("fractional_fee size "+ length +" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = FractionalFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        fee = new OneOf<>(CustomFee.FeeOneOfType.FRACTIONAL_FEE, value);
                    }
                    // Not part of the oneof. A repeated field overwrites the earlier value, and an
                    // absent one leaves the collector null.
                    case 0x1a /* 3 FL AccountID fee_collector_account_id */  -> {
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            feeCollectorAccountId = AccountID.DEFAULT;
                        } else {
                            if (length > 2097152) throw new ParseException("fee_collector_account_id size "+ length +" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                feeCollectorAccountId = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    case 0x22 /* 4 FL [ PBJ FIELD] RoyaltyFee royalty_fee */  -> {
                        RoyaltyFee value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = RoyaltyFee.DEFAULT;
                        } else {
                            if (length > 2097152) throw new ParseException("royalty_fee size "+ length +" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = RoyaltyFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        fee = new OneOf<>(CustomFee.FeeOneOfType.ROYALTY_FEE, value);
                    }
                    case 0x28 /* 5 F [PBJ BIT FIELD] boolean all_collectors_are_exempt */ -> {
                        allCollectorsAreExempt = ProtoParserTools.readBool(input);
                    }
                    default -> {
                        // The low three bits give the wire type. Protobuf defines no wire type
                        // above 5.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // A null definition means the field number is unknown. Strict mode fails
                        // on it; otherwise its bytes are skipped, up to 2097152. A known field
                        // landing here carries the wrong wire type.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new CustomFee(fee, feeCollectorAccountId, allCollectorsAreExempt);
        } catch (final Exception anyException) {
            // ParseException passes through unchanged. Every other failure, including the buffer
            // checks above, is wrapped so callers see one exception type.
            if (anyException instanceof ParseException) throw (ParseException) anyException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link CustomFee} object to the provided {@link WritableSequentialData} output stream.
     *
     * @param data CustomFee object to write
     * @param out Output stream to write to
     * @throws IOException if the data stream failed to write
     */
    @Override
    public void write(
            @NonNull final CustomFee data,
            @NonNull final WritableSequentialData out) throws IOException {
        // write FixedFee fixed_fee field
        if (data.fee().kind() == CustomFee.FeeOneOfType.FIXED_FEE) {
            // Fields are written in field-number order, 1 to 5, which is why the collector sits
            // between the fractional and royalty cases. Only the case matching the fee kind is
            // written, and UNSET writes no fee field.
            final FixedFee fixedFee = data.fee().as();
            // The size function is passed so the length prefix can be written ahead of the message
            // body.
            ProtoWriterTools.writeMessage(out, CustomFeeSchema.FIXED_FEE, fixedFee, FixedFee.PROTOBUF::write, FixedFee.PROTOBUF::measureRecord);
        }
        // write FractionalFee fractional_fee field
        if (data.fee().kind() == CustomFee.FeeOneOfType.FRACTIONAL_FEE) {
            final FractionalFee fractionalFee = data.fee().as();
            ProtoWriterTools.writeMessage(out, CustomFeeSchema.FRACTIONAL_FEE, fractionalFee, FractionalFee.PROTOBUF::write, FractionalFee.PROTOBUF::measureRecord);
        }
        // write AccountID fee_collector_account_id field
        ProtoWriterTools.writeMessage(out, CustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID,
            data.feeCollectorAccountId(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        // write RoyaltyFee royalty_fee field
        if (data.fee().kind() == CustomFee.FeeOneOfType.ROYALTY_FEE) {
            final RoyaltyFee royaltyFee = data.fee().as();
            ProtoWriterTools.writeMessage(out, CustomFeeSchema.ROYALTY_FEE, royaltyFee, RoyaltyFee.PROTOBUF::write, RoyaltyFee.PROTOBUF::measureRecord);
        }
        // write boolean all_collectors_are_exempt field
        ProtoWriterTools.writeBoolean(out, CustomFeeSchema.ALL_COLLECTORS_ARE_EXEMPT, data.allCollectorsAreExempt(), true);
    }

    /**
     * Measures the number of bytes the next {@link CustomFee} in the input occupies by parsing it.
     *
     * @param input The input to use. Assumed to be in a state to read the bytes for this object.
     * @return The number of bytes read from the buffer.
     * @throws ParseException If the bytes could not be parsed. This frequently occurs if the
     *     data is not actually PBJ data, but can also occur due to I/O failures.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing, so the input position ends just past the object. The returned count
        // is that advance.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end-start);
    }

    /**
     * Measures the number of bytes it would take to write a {@link CustomFee} to output.
     *
     * @param data object to measure
     * @return Size of the measured object in bytes
     */
    @Override
    public int measureRecord(final CustomFee data) {
        // Must mirror write field for field. Otherwise length prefixes built from this size would
        // disagree with the bytes actually written.
        int size = 0;
        final var fee = data.fee();
        if (fee.kind() == CustomFee.FeeOneOfType.FIXED_FEE) {
            final FixedFee fixedFee = data.fee().as();
            size += ProtoWriterTools.sizeOfMessage(CustomFeeSchema.FIXED_FEE, fixedFee, FixedFee.PROTOBUF::measureRecord);
        }
        if (fee.kind() == CustomFee.FeeOneOfType.FRACTIONAL_FEE) {
            final FractionalFee fractionalFee = data.fee().as();
            size += ProtoWriterTools.sizeOfMessage(CustomFeeSchema.FRACTIONAL_FEE, fractionalFee, FractionalFee.PROTOBUF::measureRecord);
        }
        size += ProtoWriterTools.sizeOfMessage(CustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID,
            data.feeCollectorAccountId(), AccountID.PROTOBUF::measureRecord);
        if (fee.kind() == CustomFee.FeeOneOfType.ROYALTY_FEE) {
            final RoyaltyFee royaltyFee = data.fee().as();
            size += ProtoWriterTools.sizeOfMessage(CustomFeeSchema.ROYALTY_FEE, royaltyFee, RoyaltyFee.PROTOBUF::measureRecord);
        }
        size += ProtoWriterTools.sizeOfBoolean(CustomFeeSchema.ALL_COLLECTORS_ARE_EXEMPT, data.allCollectorsAreExempt(), true);
        return size;
    }

    /**
     * Equality check of an item against the object parsed from the given bytes.
     *
     * @param item The item to compare
     * @param input The bytes to check
     * @return true if the object parsed from the bytes equals the item
     * @throws ParseException if parsing fails
     */
    @Override
    public boolean fastEquals(@NonNull CustomFee item, @NonNull ReadableSequentialData input) throws ParseException {
        // Parses the whole input and compares with equals. The input is consumed, and there is no
        // early exit on a mismatch.
        return item.equals(parse(input));
    }
}

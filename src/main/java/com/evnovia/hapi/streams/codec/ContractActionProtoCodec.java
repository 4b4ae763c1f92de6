/*
 * Converts ContractAction records to and from the protobuf wire format. parse walks the tagged
 * fields one at a time, starting every field from a default value. It hands nested account and
 * contract messages to their own codecs under a temporary input limit, and it builds the record
 * once the input runs out. write emits the fields in ascending field-number order. measureRecord
 * adds up the same fields under the same conditions, so the two must be changed together. measure
 * and fastEquals both call parse on the input, so each consumes one message from it.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.CallOperationType;
import com.evnovia.hapi.streams.ContractAction;
import com.evnovia.hapi.streams.ContractActionType;
import com.evnovia.hapi.streams.schema.ContractActionSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Holds no instance state. The three UNSET constants are the starting values parse gives each
 * oneof group, so a group with no member present in the input stays UNSET in the built record.
 */
public final class ContractActionProtoCodec implements Codec<ContractAction> {
    /**
     * A "tag" representing an unset {@link OneOf}.
     */
    public static final OneOf<ContractAction.CallerOneOfType> CALLER_UNSET = new OneOf<>(ContractAction.CallerOneOfType.UNSET, null);
    /**
     * A "tag" representing an unset {@link OneOf}.
     */
    public static final OneOf<ContractAction.RecipientOneOfType> RECIPIENT_UNSET = new OneOf<>(ContractAction.RecipientOneOfType.UNSET, null);
    /**
     * A "tag" representing an unset {@link OneOf}.
     */
    public static final OneOf<ContractAction.ResultDataOneOfType> RESULT_DATA_UNSET = new OneOf<>(ContractAction.ResultDataOneOfType.UNSET, null);


    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ContractAction parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth - 1. A value of 0 therefore still parses
        // this message but fails on any non-empty nested one, because that nested parse gets -1. A
        // zero-length nested message takes its DEFAULT without a nested parse, so it passes at any
        // depth.
        if (maxDepth < 0) { throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything inside runs under one catch, so any failure reaches the caller as a
        // ParseException.
        try {
            // These are the values kept for fields absent from the input: ordinal 0 of each enum,
            // zero for the numbers, empty bytes and the UNSET oneof tags.
            ContractActionType callType = ContractActionType.fromProtobufOrdinal(0);
            OneOf<ContractAction.CallerOneOfType> caller = CALLER_UNSET;
            long gas = 0L;
            // The trailing underscore keeps this field value apart from the input parameter.
            Bytes input_ = Bytes.EMPTY;
            OneOf<ContractAction.RecipientOneOfType> recipient = RECIPIENT_UNSET;
            long value = 0L;
            long gasUsed = 0L;
            OneOf<ContractAction.ResultDataOneOfType> resultData = RESULT_DATA_UNSET;
            int callDepth = 0;
            CallOperationType callOperationType = CallOperationType.fromProtobufOrdinal(0);
            // Loop through all the bytes until there are no more.
            int tag;
            // Fields may arrive in any order and may repeat. For a repeated scalar field, the last
            // value read wins.
            while (input.hasRemaining()) {
                try {
                    // Reaching end of stream while reading a tag ends the message instead of
                    // failing it.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) { break; }
                // Field tag numbers must never be zero.
                final int field = tag >>> 3;
                // Read the next field.
                final FieldDefinition fieldDefinition = ContractActionSchema.getField(field);
                // The switch is on the whole tag, which is the field number shifted left by three
                // with the wire type in the low three bits. A case therefore matches only when
                // both agree: 8 is field 1 with wire type 0 (varint), and 18 is field 2 with wire
                // type 2 (length-delimited). A known field that arrives with another wire type
                // falls through to default.
                switch (tag) {
                    case 8: // FIELD 1: callType
                    {
                        // The ordinal is read as a varint and mapped through fromProtobufOrdinal.
                        // How an ordinal the enum lacks is handled is left to that method.
                        final ContractActionType typeValue = ContractActionType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        callType = typeValue;
                        break;
                    }

                    // This and callingContract both write to caller, so when both appear, the one
                    // later in the input decides the oneof.
                    case 18: { // FIELD 2: callingAccount
                        final AccountID messageValue;
                        // This is the nested message's length in bytes, read from its varint
                        // prefix.
                        final int messageLength = input.readVarInt(false);
                        // There's a special case that needs to be handled here. Google allows
                        // a message to have a zero length. This would conflict with the "default"
                        // value in PBJ. In this case, we actually need to use the default value
                        // type and not an empty message.
                        if (messageLength == 0) {
                            messageValue = AccountID.DEFAULT;
                        } else {
                            // Lengths above 2097152 are rejected before the input limit is
                            // touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("calling_account size " + messageLength + " is greater than max 2097152");
                            }
                            // Message MUST be of a limited size or we blow out memory on the receiving side. So
                            // we set a limit, then attempt to parse the message.
                            final long oldLimit = input.limit();
                            // Worked example: at position 40 with a length of 12, the nested parse
                            // may read only bytes 40 through 51 and must finish at position 52.
                            final long newLimit = input.position() + messageLength;
                            try {
                                // A length that runs past the enclosing limit means the input is
                                // truncated. The outer catch wraps this underflow into a
                                // ParseException.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of its own bytes instead of reading on into this
                                // message's next field.
                                input.limit(newLimit);
                                messageValue = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested codec must consume exactly the declared length.
                                // Stopping short of it fails here.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer limit comes back
                                // even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        caller = new OneOf<>(ContractAction.CallerOneOfType.CALLING_ACCOUNT ,messageValue);
                        break;
                    }

                    // This is the same length-bounded nested parse as callingAccount, but with
                    // ContractID. It sets the same caller group, so the two replace each other.
                    case 26: { // FIELD 3: callingContract
                        final ContractID messageValue;
                        final int messageLength = input.readVarInt(false);
                        // There's a special case that needs to be handled here. Google allows
                        // a message to have a zero length. This would conflict with the "default"
                        // value in PBJ. In this case, we actually need to use the default value
                        // type and not an empty message.
                        if (messageLength == 0) {
                            messageValue = ContractID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("calling_contract size " + messageLength + " is greater than max 2097152");
                            }
                            // Message MUST be of a limited size or we blow out memory on the receiving side. So
                            // we set a limit, then attempt to parse the message.
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The depth is reduced by one here as well, so contract IDs count
                                // toward the nesting limit too.
                                messageValue = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The oneof kind recorded here is what later makes write and measureRecord
                        // cast caller to ContractID.
                        caller = new OneOf<>(ContractAction.CallerOneOfType.CALLING_CONTRACT ,messageValue);
                        break;
                    }

                    case 32: // FIELD 4: gas
                    {
                        // Field 4 uses wire type 0, and the value is read as a signed 64-bit
                        // varint.
                        final long longValue = ProtoParserTools.readInt64(input);
                        gas = longValue;
                        break;
                    }

                    case 42: // FIELD 5: input
                    {
                        // Byte fields are read with the same 2097152 cap that bounds nested
                        // messages.
                        final Bytes longValue = ProtoParserTools.readBytes(input, 2097152L);
                        input_ = longValue;
                        break;
                    }

                    // The recipient group has three members: recipientAccount, recipientContract
                    // and targetedAddress. Whichever of them appears last in the input is the one
                    // kept.
                    case 50: { // FIELD 6: recipientAccount
                        final AccountID messageValue;
                        final int messageLength = input.readVarInt(false);
                        // There's a special case that needs to be handled here. Google allows
                        // a message to have a zero length. This would conflict with the "default"
                        // value in PBJ. In this case, we actually need to use the default value
                        // type and not an empty message.
                        if (messageLength == 0) {
                            messageValue = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("recipient_account size " + messageLength + " is greater than max 2097152");
                            }
                            // Message MUST be of a limited size or we blow out memory on the receiving side. So
                            // we set a limit, then attempt to parse the message.
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                messageValue = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        recipient = new OneOf<>(ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT ,messageValue);
                        break;
                    }

                    // This is the contract member of recipient, parsed under the same limit checks
                    // as recipientAccount.
                    case 58: { // FIELD 7: recipientContract
                        final ContractID messageValue;
                        final int messageLength = input.readVarInt(false);
                        // There's a special case that needs to be handled here. Google allows
                        // a message to have a zero length. This would conflict with the "default"
                        // value in PBJ. In this case, we actually need to use the default value
                        // type and not an empty message.
                        if (messageLength == 0) {
                            messageValue = ContractID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("recipient_contract size " + messageLength + " is greater than max 2097152");
                            }
                            // Message MUST be of a limited size or we blow out memory on the receiving side. So
                            // we set a limit, then attempt to parse the message.
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                messageValue = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        recipient = new OneOf<>(ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT ,messageValue);
                        break;
                    }

                    case 66: // FIELD 8: targetedAddress
                    {
                        final Bytes longValue = ProtoParserTools.readBytes(input, 2097152L);
                        // targetedAddress stores raw bytes in the recipient group with no nested
                        // parse, so write later casts it to RandomAccessData rather than to a
                        // message type.
                        recipient = new OneOf<>(ContractAction.RecipientOneOfType.TARGETED_ADDRESS ,longValue);
                        break;
                    }

                    case 72: // FIELD 9: value
                    {
                        // value and gasUsed below are both plain int64 varints that overwrite any
                        // earlier occurrence.
                        final long longValue = ProtoParserTools.readInt64(input);
                        value = longValue;
                        break;
                    }

                    case 80: // FIELD 10: gasUsed
                    {
                        final long longValue = ProtoParserTools.readInt64(input);
                        gasUsed = longValue;
                        break;
                    }

                    case 90: // FIELD 11: output
                    {
                        final Bytes longValue = ProtoParserTools.readBytes(input, 2097152L);
                        // output, revertReason and error make up the resultData group. Each stores
                        // raw bytes, and the last one read replaces any earlier one.
                        resultData = new OneOf<>(ContractAction.ResultDataOneOfType.OUTPUT ,longValue);
                        break;
                    }

                    case 98: // FIELD 12: revertReason
                    {
                        final Bytes longValue = ProtoParserTools.readBytes(input, 2097152L);
                        resultData = new OneOf<>(ContractAction.ResultDataOneOfType.REVERT_REASON ,longValue);
                        break;
                    }

                    case 106: // FIELD 13: error
                    {
                        final Bytes longValue = ProtoParserTools.readBytes(input, 2097152L);
                        resultData = new OneOf<>(ContractAction.ResultDataOneOfType.ERROR ,longValue);
                        break;
                    }

                    case 112: // FIELD 14: callDepth
                    {
                        // callDepth is read as an int32 varint; tag 112 is field 14 with wire type
                        // 0.
                        final int intValue = ProtoParserTools.readInt32(input);
                        callDepth = intValue;
                        break;
                    }

                    case 120: // FIELD 15: callOperationType
                    {
                        // This is mapped the same way as callType, with ordinal 0 as the default
                        // when the field is absent.
                        final CallOperationType typeValue = CallOperationType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        callOperationType = typeValue;
                        break;
                    }

                    default: {
                        // There is an ambiguity here... To handle errors we need
                        // to know what type of field we are parsing, but that is
                        // identified by the field number and fetching the field
                        // spec is not free.
                        final int wiretype = tag & 7;
                        // Field number zero is never valid, so any tag from 0 through 7 fails
                        // here.
                        if (field == 0) { throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are not defined by protobuf and cannot be skipped.
                        if (wiretype > 5) { throw new IOException("Cannot understand wire_type of " + wiretype); }
                        // An unknown field number is skipped in lenient mode and rejected in
                        // strict mode. A known number reaching here carries the wrong wire type,
                        // for example tag 9 (field 1, wire type 1), and always fails.
                        if (fieldDefinition == null) {
                            // If not in strict mode, then skip the unknown field.
                            if (!strictMode) {
                                // skipField consumes the field's bytes according to its wire type,
                                // so the loop resumes at the next tag. It is given the same
                                // 2097152 cap.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wiretype), 2097152L);
                            } else {
                                throw new UnknownFieldException(field);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wiretype + "]");
                        }
                    }
                }
            }
            // Fields never seen in the input keep the defaults set before the loop.
            return new ContractAction(
                    callType,
                    caller,
                    gas,
                    input_,
                    recipient,
                    value, gasUsed,
                    resultData,
                    callDepth,
                    callOperationType);
        } catch (final Exception anyException) {
           // ParseExceptions, including the depth and size messages above, pass through unchanged.
           // Anything else, such as the buffer exceptions or IOExceptions thrown in this method,
           // is wrapped.
           if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
        }


    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ContractAction data, @NonNull final WritableSequentialData out)
        throws IOException {
        // Fields go out in ascending field-number order. writeMessage is handed the nested codec's
        // measureRecord to size each nested record, and this codec's own measureRecord must follow
        // the same sequence and conditions.
        ProtoWriterTools.writeEnum(out, ContractActionSchema.CALL_TYPE, data.callType());
        // Only the active member of each oneof is written, so an UNSET group writes nothing. The
        // cast matches the type parse stores for that kind.
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_ACCOUNT) {
            ProtoWriterTools.writeMessage(out, ContractActionSchema.CALLING_ACCOUNT, (AccountID) data.caller().as(),
                            AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        }
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_CONTRACT) {
            ProtoWriterTools.writeMessage(out, ContractActionSchema.CALLING_CONTRACT, (ContractID) data.caller().as(),
                            ContractID.PROTOBUF::write, ContractID.PROTOBUF::measureRecord);
        }
        // The trailing true is passed the same way in measureRecord, so both agree on whether a
        // value is emitted.
        ProtoWriterTools.writeLong(out, ContractActionSchema.GAS, data.gas(), true);
        ProtoWriterTools.writeBytes(out, ContractActionSchema.INPUT, data.input(), true);
        // The recipient members are tested separately, but only one kind can be set, so at most
        // one of these three writes runs.
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT) {
            ProtoWriterTools.writeMessage(out, ContractActionSchema.RECIPIENT_ACCOUNT, (AccountID) data.recipient().as(),
                            AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        }
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT) {
            ProtoWriterTools.writeMessage(out, ContractActionSchema.RECIPIENT_CONTRACT, (ContractID) data.recipient().as(),
                            ContractID.PROTOBUF::write, ContractID.PROTOBUF::measureRecord);
        }
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.TARGETED_ADDRESS) {
            // targetedAddress goes out as a length-delimited byte field rather than a nested
            // message.
            ProtoWriterTools.writeBytes(out, ContractActionSchema.TARGETED_ADDRESS, (RandomAccessData) data.recipient().as(), true);
        }
        ProtoWriterTools.writeLong(out, ContractActionSchema.VALUE, data.value(), true);
        ProtoWriterTools.writeLong(out, ContractActionSchema.GAS_USED, data.gasUsed(), true);
        // The resultData group follows the same one-member rule: output, revertReason or error, or
        // nothing when UNSET.
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.OUTPUT) {
            ProtoWriterTools.writeBytes(out, ContractActionSchema.OUTPUT, (RandomAccessData) data.resultData().as(), true);
        }
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.REVERT_REASON) {
            ProtoWriterTools.writeBytes(out, ContractActionSchema.REVERT_REASON, (RandomAccessData) data.resultData().as(), true);
        }
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.ERROR) {
            ProtoWriterTools.writeBytes(out, ContractActionSchema.ERROR, (RandomAccessData) data.resultData().as(), true);
        }
        ProtoWriterTools.writeInteger(out, ContractActionSchema.CALL_DEPTH, data.callDepth(), true);
        // callOperationType is written last, matching its field number 15.
        ProtoWriterTools.writeEnum(out, ContractActionSchema.CALL_OPERATION_TYPE, data.callOperationType());
    }

    /**
     * Returns how many bytes one parse consumes from the current position and leaves the input
     * advanced past them. The long difference is narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ContractAction data) {
        // The size is the sum, for each field write would emit, of its tag, any length prefix, and
        // its value. Any change to write's conditions or flags must be made here too.
        int size = 0;
        size += ProtoWriterTools.sizeOfEnum(ContractActionSchema.CALL_TYPE, data.callType());
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_ACCOUNT) {
            // A nested message's size includes its own measureRecord result plus the tag and
            // length prefix, and it counts only when caller holds that kind.
            size += ProtoWriterTools.sizeOfMessage(ContractActionSchema.CALLING_ACCOUNT, (AccountID)data.caller().as(), AccountID.PROTOBUF::measureRecord);
        }
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_CONTRACT) {
            size += ProtoWriterTools.sizeOfMessage(ContractActionSchema.CALLING_CONTRACT, (ContractID)data.caller().as(), ContractID.PROTOBUF::measureRecord);
        }
        size += ProtoWriterTools.sizeOfLong(ContractActionSchema.GAS, data.gas(), true);
        // The input bytes are always passed in, with the same flag write uses.
        size += ProtoWriterTools.sizeOfBytes(ContractActionSchema.INPUT, data.input(), true);
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT) {
            size += ProtoWriterTools.sizeOfMessage(ContractActionSchema.RECIPIENT_ACCOUNT, (AccountID)data.recipient().as(), AccountID.PROTOBUF::measureRecord);
        }
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT) {
            size += ProtoWriterTools.sizeOfMessage(ContractActionSchema.RECIPIENT_CONTRACT, (ContractID)data.recipient().as(), ContractID.PROTOBUF::measureRecord);
        }
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.TARGETED_ADDRESS) {
            // targetedAddress is sized as bytes, mirroring the writeBytes call in write.
            size += ProtoWriterTools.sizeOfBytes(ContractActionSchema.TARGETED_ADDRESS, (RandomAccessData)data.recipient().as(), true);
        }
        size += ProtoWriterTools.sizeOfLong(ContractActionSchema.VALUE, data.value(), true);
        size += ProtoWriterTools.sizeOfLong(ContractActionSchema.GAS_USED, data.gasUsed(), true);
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.OUTPUT) {
            // Only the active resultData member adds to the size.
            size += ProtoWriterTools.sizeOfBytes(ContractActionSchema.OUTPUT, (RandomAccessData)data.resultData().as(), true);
        }
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.REVERT_REASON) {
            size += ProtoWriterTools.sizeOfBytes(ContractActionSchema.REVERT_REASON, (RandomAccessData)data.resultData().as(), true);
        }
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.ERROR) {
            size += ProtoWriterTools.sizeOfBytes(ContractActionSchema.ERROR, (RandomAccessData)data.resultData().as(), true);
        }
        size += ProtoWriterTools.sizeOfInteger(ContractActionSchema.CALL_DEPTH, data.callDepth(), true);
        // This closes the sequence with callOperationType, just as write does.
        size += ProtoWriterTools.sizeOfEnum(ContractActionSchema.CALL_OPERATION_TYPE, data.callOperationType());
        return size;
    }

    /**
     * Equality is checked by parsing the input into a new record and comparing it with equals. The
     * input is consumed either way, and parse failures propagate as ParseException.
     */
    @Override
    public boolean fastEquals(@NonNull ContractAction item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }

}

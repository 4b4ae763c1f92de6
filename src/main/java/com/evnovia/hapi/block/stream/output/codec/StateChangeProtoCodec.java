/*
 * Converts a StateChange between protobuf bytes and its record form. parse walks the tagged fields
 * of one message, reading a uint32 state_id and at most one of seven nested change messages into a
 * single OneOf; write, measureRecord and measure go the other way or count bytes. Each nested
 * change is handed to its own PROTOBUF codec inside a temporarily narrowed input limit, with
 * maxDepth reduced by one per level, so every codec in the chain reads from the same shared input
 * position. write and measureRecord must emit and count the same fields, since the StateChanges
 * codec passes this measureRecord to writeMessageList alongside write.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapDeleteChange;
import com.evnovia.hapi.block.stream.output.MapUpdateChange;
import com.evnovia.hapi.block.stream.output.NewStateChange;
import com.evnovia.hapi.block.stream.output.QueuePopChange;
import com.evnovia.hapi.block.stream.output.QueuePushChange;
import com.evnovia.hapi.block.stream.output.RemovedStateChange;
import com.evnovia.hapi.block.stream.output.SingletonUpdateChange;
import com.evnovia.hapi.block.stream.output.StateChange;
import com.evnovia.hapi.block.stream.output.StateChange.ChangeOperationOneOfType;
import com.evnovia.hapi.block.stream.output.schema.StateChangeSchema;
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
 * Generated codec for {@link StateChange}.
 *
 */
public final class StateChangeProtoCodec implements Codec<StateChange> {
    /**
     * The OneOf for this dataItem when it is not set
     */
    public static final OneOf<ChangeOperationOneOfType> CHANGE_OPERATION_UNSET =
            new OneOf<>(ChangeOperationOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StateChange parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth means an enclosing parse has already nested too far. Each nested change
        // below is parsed with maxDepth - 1, so a call at 0 can read its own fields, but any
        // non-empty nested change would be parsed at -1 and rejected here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything inside is wrapped so that any failure that is not already a ParseException,
        // such as an IOException or a buffer under- or overflow, leaves this method as a
        // ParseException.
        try {
            // Fields missing from the input keep these starting values: state_id 0 and an UNSET
            // operation. An empty message therefore yields a StateChange with exactly these.
            int stateId = 0;
            OneOf<ChangeOperationOneOfType> changeOperation = CHANGE_OPERATION_UNSET;

            // Loop until we reached the end of this message (or reached the end of the stream)
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag means the stream ended cleanly between
                    // fields, so the loop stops and returns what was read. An end of stream inside
                    // a field value is not caught here and reaches the outer catch instead.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // We are ok because this means we simply reached the end of the stream
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // For example, tag 42 gives field 42 >>> 3 = 5 and wire type 42 & 7 = 2.
                final int field = tag >>> 3;

                // The schema lookup is only consulted in the default branch, where it tells an
                // unknown field number apart from a known field that arrived with an unexpected
                // wire type.
                final FieldDefinition f = StateChangeSchema.getField(field);
                // Matching on the whole tag rather than the field number means each known field is
                // accepted only with the wire type of its case. For example, tag 10 (field 1 as
                // length-delimited) falls through to default.
                switch (tag) {
                    case 8: // field 1 (state_id), varint
                        {
                            // state_id is read as an unsigned 32-bit varint into an int. A
                            // repeated state_id overwrites the earlier value, so the last one in
                            // the input wins.
                            final int value = ProtoParserTools.readUint32(input);
                            stateId = value;
                            break;
                        }
                    case 18: // field 2 (state_add), length-delimited
                        {
                            final NewStateChange value;
                            {
                                // The nested message's byte length precedes its body. Zero means
                                // an empty message, which maps to the DEFAULT instance without
                                // calling the nested parser, so no depth check happens for it.
                                final int len = input.readVarInt(false);
                                if (len == 0) {
                                    value = NewStateChange.DEFAULT;
                                } else {
                                    // A declared length above 2097152 bytes is refused before any
                                    // limit is moved or any nested parse is attempted.
                                    if (len > 2097152) {
                                        throw new ParseException("state_add size " + len + " is greater than max "
                                                + 2097152);
                                    }
                                    // The outer limit is saved so that finally can restore it
                                    // whether or not the nested parse throws. Otherwise the rest
                                    // of this message would be read against the nested end.
                                    final long oldLimit = input.limit();
                                    final long startPosition = input.position();
                                    try {
                                        // A length that runs past the current limit means the
                                        // bytes are truncated or malformed. For example, position
                                        // 100, len 50 and limit 120 fail here, since 150 > 120.
                                        if (startPosition + len > oldLimit) {
                                            throw new BufferUnderflowException();
                                        }
                                        // Narrowing the limit makes the nested parser's
                                        // hasRemaining loop stop at the end of the nested bytes,
                                        // instead of reading on into this message's later fields.
                                        input.limit(startPosition + len);
                                        // strictMode is passed through unchanged, so unknown
                                        // fields are treated the same way at every nesting level.
                                        value = NewStateChange.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                        // make sure that the nested message consumed exactly its length
                                        if (startPosition + len != input.position()) {
                                            // If the nested parser stopped short of startPosition
                                            // + len, the leftover bytes would otherwise be misread
                                            // as fields of this message, so the mismatch is
                                            // rejected.
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // reset limit
                                        input.limit(oldLimit);
                                    }
                                }
                            }
                            // Every oneof case replaces changeOperation. If several operation
                            // fields appear in the input, only the last one read is kept.
                            changeOperation = new OneOf<>(ChangeOperationOneOfType.STATE_ADD, value);
                            break;
                        }
                    // Parsed exactly as state_add; only the nested codec, the DEFAULT instance,
                    // the error text and the OneOf kind differ.
                    case 26: // field 3 (state_remove), length-delimited
                        {
                            final RemovedStateChange value;
                            {
                                final int len = input.readVarInt(false);
                                if (len == 0) {
                                    value = RemovedStateChange.DEFAULT;
                                } else {
                                    if (len > 2097152) {
                                        throw new ParseException("state_remove size " + len + " is greater than max "
                                                + 2097152);
                                    }
                                    final long oldLimit = input.limit();
                                    final long startPosition = input.position();
                                    try {
                                        if (startPosition + len > oldLimit) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPosition + len);
                                        value = RemovedStateChange.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                        // make sure that the nested message consumed exactly its length
                                        if (startPosition + len != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // reset limit
                                        input.limit(oldLimit);
                                    }
                                }
                            }
                            changeOperation = new OneOf<>(ChangeOperationOneOfType.STATE_REMOVE, value);
                            break;
                        }
                    // Same length-prefixed, limit-narrowing scheme as state_add, yielding a
                    // SINGLETON_UPDATE operation.
                    case 34: // field 4 (singleton_update), length-delimited
                        {
                            final SingletonUpdateChange value;
                            {
                                final int len = input.readVarInt(false);
                                if (len == 0) {
                                    value = SingletonUpdateChange.DEFAULT;
                                } else {
                                    if (len > 2097152) {
                                        throw new ParseException("singleton_update size " + len + " is greater than max "
                                                + 2097152);
                                    }
                                    final long oldLimit = input.limit();
                                    final long startPosition = input.position();
                                    try {
                                        if (startPosition + len > oldLimit) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPosition + len);
                                        value = SingletonUpdateChange.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                        // make sure that the nested message consumed exactly its length
                                        if (startPosition + len != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // reset limit
                                        input.limit(oldLimit);
                                    }
                                }
                            }
                            changeOperation = new OneOf<>(ChangeOperationOneOfType.SINGLETON_UPDATE, value);
                            break;
                        }
                    // Same scheme as state_add, yielding a MAP_UPDATE operation. For example,
                    // bytes 2A 00 give MapUpdateChange.DEFAULT.
                    case 42: // field 5 (map_update), length-delimited
                        {
                            final MapUpdateChange value;
                            {
                                final int len = input.readVarInt(false);
                                if (len == 0) {
                                    value = MapUpdateChange.DEFAULT;
                                } else {
                                    if (len > 2097152) {
                                        throw new ParseException("map_update size " + len + " is greater than max "
                                                + 2097152);
                                    }
                                    final long oldLimit = input.limit();
                                    final long startPosition = input.position();
                                    try {
                                        if (startPosition + len > oldLimit) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPosition + len);
                                        value = MapUpdateChange.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                        // make sure that the nested message consumed exactly its length
                                        if (startPosition + len != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // reset limit
                                        input.limit(oldLimit);
                                    }
                                }
                            }
                            changeOperation = new OneOf<>(ChangeOperationOneOfType.MAP_UPDATE, value);
                            break;
                        }
                    // Same scheme as state_add, yielding a MAP_DELETE operation that replaces any
                    // operation read before it.
                    case 50: // field 6 (map_delete), length-delimited
                        {
                            final MapDeleteChange value;
                            {
                                final int len = input.readVarInt(false);
                                if (len == 0) {
                                    value = MapDeleteChange.DEFAULT;
                                } else {
                                    if (len > 2097152) {
                                        throw new ParseException("map_delete size " + len + " is greater than max "
                                                + 2097152);
                                    }
                                    final long oldLimit = input.limit();
                                    final long startPosition = input.position();
                                    try {
                                        if (startPosition + len > oldLimit) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPosition + len);
                                        value = MapDeleteChange.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                        // make sure that the nested message consumed exactly its length
                                        if (startPosition + len != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // reset limit
                                        input.limit(oldLimit);
                                    }
                                }
                            }
                            changeOperation = new OneOf<>(ChangeOperationOneOfType.MAP_DELETE, value);
                            break;
                        }
                    // Same scheme as state_add, yielding a QUEUE_PUSH operation.
                    case 58: // field 7 (queue_push), length-delimited
                        {
                            final QueuePushChange value;
                            {
                                final int len = input.readVarInt(false);
                                if (len == 0) {
                                    value = QueuePushChange.DEFAULT;
                                } else {
                                    if (len > 2097152) {
                                        throw new ParseException("queue_push size " + len + " is greater than max "
                                                + 2097152);
                                    }
                                    final long oldLimit = input.limit();
                                    final long startPosition = input.position();
                                    try {
                                        if (startPosition + len > oldLimit) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPosition + len);
                                        value = QueuePushChange.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                        // make sure that the nested message consumed exactly its length
                                        if (startPosition + len != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // reset limit
                                        input.limit(oldLimit);
                                    }
                                }
                            }
                            changeOperation = new OneOf<>(ChangeOperationOneOfType.QUEUE_PUSH, value);
                            break;
                        }
                    // Same scheme as state_add, yielding a QUEUE_POP operation.
                    case 66: // field 8 (queue_pop), length-delimited
                        {
                            final QueuePopChange value;
                            {
                                final int len = input.readVarInt(false);
                                if (len == 0) {
                                    value = QueuePopChange.DEFAULT;
                                } else {
                                    if (len > 2097152) {
                                        throw new ParseException("queue_pop size " + len + " is greater than max "
                                                + 2097152);
                                    }
                                    final long oldLimit = input.limit();
                                    final long startPosition = input.position();
                                    try {
                                        if (startPosition + len > oldLimit) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPosition + len);
                                        value = QueuePopChange.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                        // make sure that the nested message consumed exactly its length
                                        if (startPosition + len != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // reset limit
                                        input.limit(oldLimit);
                                    }
                                }
                            }
                            changeOperation = new OneOf<>(ChangeOperationOneOfType.QUEUE_POP, value);
                            break;
                        }
                    default:
                        {
                            // Only tags not matched above reach this point. Wire types 0 to 5 pass
                            // the check below, so 6 and 7 are rejected.
                            final int wireType = tag & 7;
                            // Tags 0 to 7 all decode to field 0, which is rejected here rather
                            // than skipped.
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            } else if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            }
                            // Unknown field, skip it
                            if (f == null) {
                                // f is null here, so the schema does not know this field number,
                                // and strict mode rejects it. A field number the schema does know,
                                // arriving with a wire type no case matched, goes to the else
                                // branch and is thrown as a bad tag.
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                }
                                // In lenient mode the unknown value is discarded according to its
                                // wire type, with 2097152L passed as the bound, and the loop
                                // continues with the next tag.
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2097152L);
                            } else {
                                // A known field, but mismatched wire type
                                throw new IOException("Bad tag [" + tag + "], " + "field [" + field + "]"
                                        + " wireType [" + wireType + "]");
                            }
                        }
                }
            }
            // The record is built only after the input up to its limit has been consumed. For
            // example, bytes 08 05 2A 00 give stateId 5 and a MAP_UPDATE operation holding
            // MapUpdateChange.DEFAULT.
            return new StateChange(stateId, changeOperation);
        } catch (Exception anyException) {
            // ParseExceptions, including those from nested codecs, pass through unchanged so they
            // are not wrapped again. Any other exception is wrapped in a new ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final StateChange data, @NonNull final WritableSequentialData out) throws IOException {
        // state_id is written before the operation, so the fields appear in field-number order.
        ProtoWriterTools.writeInteger(out, StateChangeSchema.STATE_ID, data.stateId(), true);
        // The seven checks below are separate ifs, but a OneOf holds a single kind. So at most one
        // operation is written, and an UNSET operation writes nothing beyond state_id.
        if (data.changeOperation().kind() == ChangeOperationOneOfType.STATE_ADD) {
            // as() returns the stored value typed for the nested codec. The nested write and
            // measureRecord are both handed to writeMessage for this field.
            ProtoWriterTools.writeMessage(
                    out,
                    StateChangeSchema.STATE_ADD,
                    data.changeOperation().as(),
                    NewStateChange.PROTOBUF::write,
                    NewStateChange.PROTOBUF::measureRecord);
        }
        if (data.changeOperation().kind() == ChangeOperationOneOfType.STATE_REMOVE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateChangeSchema.STATE_REMOVE,
                    data.changeOperation().as(),
                    RemovedStateChange.PROTOBUF::write,
                    RemovedStateChange.PROTOBUF::measureRecord);
        }
        if (data.changeOperation().kind() == ChangeOperationOneOfType.SINGLETON_UPDATE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateChangeSchema.SINGLETON_UPDATE,
                    data.changeOperation().as(),
                    SingletonUpdateChange.PROTOBUF::write,
                    SingletonUpdateChange.PROTOBUF::measureRecord);
        }
        if (data.changeOperation().kind() == ChangeOperationOneOfType.MAP_UPDATE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateChangeSchema.MAP_UPDATE,
                    data.changeOperation().as(),
                    MapUpdateChange.PROTOBUF::write,
                    MapUpdateChange.PROTOBUF::measureRecord);
        }
        if (data.changeOperation().kind() == ChangeOperationOneOfType.MAP_DELETE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateChangeSchema.MAP_DELETE,
                    data.changeOperation().as(),
                    MapDeleteChange.PROTOBUF::write,
                    MapDeleteChange.PROTOBUF::measureRecord);
        }
        if (data.changeOperation().kind() == ChangeOperationOneOfType.QUEUE_PUSH) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateChangeSchema.QUEUE_PUSH,
                    data.changeOperation().as(),
                    QueuePushChange.PROTOBUF::write,
                    QueuePushChange.PROTOBUF::measureRecord);
        }
        if (data.changeOperation().kind() == ChangeOperationOneOfType.QUEUE_POP) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateChangeSchema.QUEUE_POP,
                    data.changeOperation().as(),
                    QueuePopChange.PROTOBUF::write,
                    QueuePopChange.PROTOBUF::measureRecord);
        }
    }

    /**
     * Measures the number of bytes of the next message by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses one full message only to advance the input, discarding the result. The input is
        // left positioned just after that message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The byte count is the position difference narrowed to int. For example, positions 10
        // before and 24 after give 14.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(StateChange data) {
        // Mirrors write field for field. The total has to equal the bytes write produces for the
        // same record, so a change to one method needs the same change in the other.
        int size = 0;
        size += ProtoWriterTools.sizeOfInteger(StateChangeSchema.STATE_ID, data.stateId(), true);
        // As in write, only the branch matching the OneOf kind adds bytes, so an UNSET operation
        // contributes 0.
        if (data.changeOperation().kind() == ChangeOperationOneOfType.STATE_ADD) {
            // sizeOfMessage is given the nested codec's measureRecord to size the nested body for
            // this field.
            size += ProtoWriterTools.sizeOfMessage(
                    StateChangeSchema.STATE_ADD,
                    data.changeOperation().as(),
                    NewStateChange.PROTOBUF::measureRecord);
        }
        if (data.changeOperation().kind() == ChangeOperationOneOfType.STATE_REMOVE) {
            size += ProtoWriterTools.sizeOfMessage(
                    StateChangeSchema.STATE_REMOVE,
                    data.changeOperation().as(),
                    RemovedStateChange.PROTOBUF::measureRecord);
        }
        if (data.changeOperation().kind() == ChangeOperationOneOfType.SINGLETON_UPDATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    StateChangeSchema.SINGLETON_UPDATE,
                    data.changeOperation().as(),
                    SingletonUpdateChange.PROTOBUF::measureRecord);
        }
        if (data.changeOperation().kind() == ChangeOperationOneOfType.MAP_UPDATE) {
            size += ProtoWriterTools.sizeOfMessage(
                    StateChangeSchema.MAP_UPDATE,
                    data.changeOperation().as(),
                    MapUpdateChange.PROTOBUF::measureRecord);
        }
        if (data.changeOperation().kind() == ChangeOperationOneOfType.MAP_DELETE) {
            size += ProtoWriterTools.sizeOfMessage(
                    StateChangeSchema.MAP_DELETE,
                    data.changeOperation().as(),
                    MapDeleteChange.PROTOBUF::measureRecord);
        }
        if (data.changeOperation().kind() == ChangeOperationOneOfType.QUEUE_PUSH) {
            size += ProtoWriterTools.sizeOfMessage(
                    StateChangeSchema.QUEUE_PUSH,
                    data.changeOperation().as(),
                    QueuePushChange.PROTOBUF::measureRecord);
        }
        if (data.changeOperation().kind() == ChangeOperationOneOfType.QUEUE_POP) {
            size += ProtoWriterTools.sizeOfMessage(
                    StateChangeSchema.QUEUE_POP,
                    data.changeOperation().as(),
                    QueuePopChange.PROTOBUF::measureRecord);
        }
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final StateChange item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is checked by fully parsing the input and comparing the records with equals.
        // The input is consumed, and a malformed input throws a ParseException instead of
        // returning false.
        return item.equals(parse(input));
    }
}

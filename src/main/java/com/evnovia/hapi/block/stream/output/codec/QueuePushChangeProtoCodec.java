/*
 * Converts QueuePushChange to and from protobuf, where its value is a one-of holding bytes in
 * field 1, a string in field 2 or a TransactionReceiptEntries message in field 3. parse reads tags
 * in a loop and keeps the last value field seen. It hands field 3 to
 * TransactionReceiptEntries.PROTOBUF one depth level lower, and failures are reported as
 * ParseException. write and measureRecord each branch on the one-of kind and must agree on field
 * and size.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.QueuePushChange;
import com.evnovia.hapi.block.stream.output.schema.QueuePushChangeSchema;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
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
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

public final class QueuePushChangeProtoCodec implements Codec<QueuePushChange> {
    /** Constant for an UNSET value for the {@link OneOf} */
    public static final OneOf<QueuePushChange.ValueOneOfType> VALUE_UNSET =
            new OneOf<>(QueuePushChange.ValueOneOfType.UNSET, null);

    @Override
    @NonNull
    public QueuePushChange parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each of the three cases replaces valueOneOf, so if several value fields appear, the
            // last one read wins.
            OneOf<QueuePushChange.ValueOneOfType> valueOneOf = VALUE_UNSET;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                }
                catch (final EOFException ex) {
                    // at end of stream
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = QueuePushChangeSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, which is length-delimited; fields 2 and
                    // 3 use tags 18 and 26 the same way.
                    case 0b1010 -> { // field 1 of type bytes
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value;
                        // The bytes sit inside a nested length-delimited block. The limit is
                        // narrowed to that block, its own tag is read (expected to be field 1,
                        // wire type 2), and the bytes that follow become the value.
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // Rejects a block that would run past the current limit; for example,
                            // position 10 with size 30 and limit 35 needs 40 bytes and throws.
                            if (input.position() + valueTypeMessageSize > beforeLimit) throw new BufferUnderflowException();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            // These asserts check the inner tag only when assertions are enabled;
                            // otherwise the tag is read and discarded unchecked.
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readBytes(input, 2097152);
                            // Restores the outer limit so the later tags of this message can be
                            // read.
                            input.limit(beforeLimit);
                        } else {
                            // A zero-size block stands for empty bytes, while the value kind still
                            // becomes PROTO_BYTES_ELEMENT.
                            value = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
                        }
                        valueOneOf = new OneOf<>(QueuePushChange.ValueOneOfType.PROTO_BYTES_ELEMENT, value);
                    }
                    case 0b10010 -> { // field 2 of type string
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final String value;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            if (input.position() + valueTypeMessageSize > beforeLimit) throw new BufferUnderflowException();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 7) == 2;
                            // Same nested layout as field 1, with the inner value decoded as a
                            // string and 2097152 passed as its maximum size.
                            value = ProtoParserTools.readString(input, 2097152);
                            input.limit(beforeLimit);
                        } else {
                            value = "";
                        }
                        valueOneOf = new OneOf<>(QueuePushChange.ValueOneOfType.PROTO_STRING_ELEMENT, value);
                    }
                    case 0b11010 -> { // field 3 of type message
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries value;
                        // A zero-length message becomes TransactionReceiptEntries.DEFAULT without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            value = TransactionReceiptEntries.DEFAULT;
                        } else {
                            // Lengths above 2097152 bytes (2 MiB) are refused before any limit is
                            // changed.
                            if (messageLength > 2097152) {
                                throw new ParseException("transaction_receipt_entries_element size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser see only this
                                // message's bytes; for example, start 100 and length 20 set the
                                // limit to 120.
                                input.limit(startPos + messageLength);
                                // Passing maxDepth - 1 is what lets the depth check at the top of
                                // parse bound recursion.
                                value = TransactionReceiptEntries.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // ensure we read the expected number of bytes from input
                                if (startPos + messageLength != input.position()) {
                                    // A mismatch raises BufferOverflowException, which the outer
                                    // catch turns into a ParseException.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The finally block restores the outer limit even when the nested
                                // parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        valueOneOf = new OneOf<>(QueuePushChange.ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields fail in strict mode and are skipped by wire type
                        // otherwise. A field the schema knows but whose tag matched no case, such
                        // as one with an unexpected wire type, is reported as a bad tag.
                        if (f == null) {
                            if (strictMode) {
                                // For strict parsing, we fail for unknown fields!
                                throw new UnknownFieldException(field);
                            } else {
                                // Not strict: skip the unknown field and go on with the next tag
                                final ProtoConstants wireTypeB = ProtoConstants.get(wireType);
                                ProtoParserTools.skipField(input, wireTypeB, 2097152);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new QueuePushChange(valueOneOf);
        } catch (Exception anyException) {
            // Rewraps non-ParseException failures, including buffer underflow and overflow, as a
            // ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final QueuePushChange data, @NonNull final WritableSequentialData out) throws IOException {
        // Each check compares the one-of's single kind, so at most one field is written, and an
        // UNSET value writes nothing.
        if (data.value().kind() == QueuePushChange.ValueOneOfType.PROTO_BYTES_ELEMENT) { // field 1 of type bytes
            ProtoWriterTools.writeOptionalBytes(out, QueuePushChangeSchema.PROTO_BYTES_ELEMENT, (com.evnovia.pbj.runtime.io.buffer.Bytes) data.value().as());
        };
        if (data.value().kind() == QueuePushChange.ValueOneOfType.PROTO_STRING_ELEMENT) { // field 2 of type string
            ProtoWriterTools.writeOptionalString(out, QueuePushChangeSchema.PROTO_STRING_ELEMENT, (String) data.value().as());
        };
        if (data.value().kind() == QueuePushChange.ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT) { // field 3 of type message
            ProtoWriterTools.writeMessage(out, QueuePushChangeSchema.TRANSACTION_RECEIPT_ENTRIES_ELEMENT, (com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries) data.value().as(), com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries.PROTOBUF::write, com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries.PROTOBUF::measureRecord);
        };
    }

    /**
     * Returns the size of one encoded message as the position difference around a one-argument
     * parse, narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final QueuePushChange data) {
        int size = 0;
        // Mirrors write branch by branch, so a change to one must be made in the other for sizes
        // to match the written bytes.
        if (data.value().kind() == QueuePushChange.ValueOneOfType.PROTO_BYTES_ELEMENT) { // field 1 of type bytes
            size += ProtoWriterTools.sizeOfOptionalBytes(QueuePushChangeSchema.PROTO_BYTES_ELEMENT, (RandomAccessData) data.value().as());
        }
        if (data.value().kind() == QueuePushChange.ValueOneOfType.PROTO_STRING_ELEMENT) { // field 2 of type string
            size += ProtoWriterTools.sizeOfOptionalString(QueuePushChangeSchema.PROTO_STRING_ELEMENT, (String) data.value().as());
        }
        if (data.value().kind() == QueuePushChange.ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT) { // field 3 of type message
            size += ProtoWriterTools.sizeOfMessage(QueuePushChangeSchema.TRANSACTION_RECEIPT_ENTRIES_ELEMENT, (com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries) data.value().as(), com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries.PROTOBUF::measureRecord);
        }
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final QueuePushChange item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Fully decodes the input and then compares the result with equals.
        return item.equals(parse(input));
    }
}

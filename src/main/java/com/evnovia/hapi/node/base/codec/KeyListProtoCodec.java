/*
 * Parses and writes a list of Key messages in protobuf wire format. parse reads tags until the
 * input runs out. Each tag-10 field is a length-delimited nested Key, decoded inside a temporarily
 * narrowed limit and appended to the list. Unknown fields are skipped unless strictMode is set.
 * write and measureRecord both describe the same repeated keys field and must stay in step,
 * because the byte count from measureRecord is what the encoded size is taken to be.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.schema.KeyListSchema;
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
import java.util.Collections;
import java.util.List;

/**
 * Defines a codec for parsing and writing a KeyList object to and from bytes.
 */
public final class KeyListProtoCodec implements Codec<KeyList> {

    /**
     * Decodes one KeyList from the current position up to the input's limit; nested Keys are
     * parsed with maxDepth - 1, which bounds the recursion.
     */
    @NonNull
    @Override
    public KeyList parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // A negative depth stops parsing before any byte is read; with maxDepth 0 this level still
        // parses, but a nested Key would get -1 and fail.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // An input with no tag-10 fields yields a KeyList over this empty list.
            List<Key> keys = Collections.emptyList();

            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // end of input reached
                    break;
                }

                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = KeyListSchema.getField(field);

                // The switch is on the whole tag, not the field number, so 10 (field 1 << 3 | wire
                // type 2, length-delimited) is the only form accepted for keys.
                switch (tag) {

                    // keys
                    case 10 -> {
                        final int length = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.Key value;
                        // A zero length means an empty nested message, so no bytes are read and
                        // the default Key is used.
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.Key.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("keys size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long nestedOffset = input.position();

                            try {
                                // The nested message must fit inside the current limit; for
                                // example, position 100 with length 30 under limit 120 gives 130 >
                                // 120 and fails.
                                if (nestedOffset + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(nestedOffset + length);
                                value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at the declared length,
                                // otherwise the length prefix and the content disagree.
                                if (nestedOffset + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the caller's view
                                // correct even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }

                        // The count is checked before adding, so the list holds at most 2097152
                        // keys.
                        if (keys.size() >= 2097152) {
                            throw new ParseException(
                                    "keys size " + keys.size() + " is greater than max 2097152");
                        }
                        keys = ProtoParserTools.addToList(keys, value);
                    }

                    // Any tag without a case lands here, including a known field number sent with
                    // an unexpected wire type.
                    default -> {
                        final int fieldNum = tag >>> 3;
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "
                                    + fieldNum);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number missing from the schema is skipped in lenient mode; a
                        // known field number with the wrong tag is always an error.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                final ProtoConstants wireTypeObject = ProtoConstants.get(wireType);
                                // We read it but didn't know about this tag. Now just ignore it.
                                ProtoParserTools.skipField(input, wireTypeObject, 2097152);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], " + "field [" + field
                                    + "] " + "wireType [" + wireType + "]");
                        }
                    }
                }
            }

            return new KeyList(keys);

        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged, and any other exception is wrapped, so
            // callers see one exception type.
            if (anyException instanceof ParseException parseExc) {
                throw parseExc;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final KeyList data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Writes the keys as the repeated field, using Key's own writer and size measure for each
        // element.
        ProtoWriterTools.writeMessageList(
                out,
                KeyListSchema.KEYS,
                data.keys(),
                com.evnovia.hapi.node.base.Key.PROTOBUF::write,
                com.evnovia.hapi.node.base.Key.PROTOBUF::measureRecord);
    }

    /**
     * Returns how many bytes one parse consumes, by parsing from the current position and taking
     * the position difference; the input is left advanced.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long oldPos = input.position();
        this.parse(input);
        final long newPos = input.position();
        return (int) (newPos - oldPos);
    }

    @Override
    public int measureRecord(KeyList data) {
        int size = 0;
        // Size of the encoded keys field, computed with the same schema field and element measure
        // that write uses.
        size += ProtoWriterTools.sizeOfMessageList(
                KeyListSchema.KEYS,
                data.keys(),
                com.evnovia.hapi.node.base.Key.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final KeyList item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the input fully, which consumes it, and compares the result with item by equals.
        return item.equals(parse(input));
    }
}

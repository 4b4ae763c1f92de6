/*
 * Parses and writes a Key message, whose content is a oneof: exactly one of a nested ContractID,
 * ThresholdKey or KeyList message, a second ContractID field, or one of four raw byte fields.
 * parse loops over tags and records only the most recently seen alternative in a OneOf holder.
 * When the input has none of them, the result holds KEY_UNSET. Nested messages are decoded inside
 * a limit narrowed to their declared length, with one less level of depth. Because a KeyList holds
 * Keys and this codec parses KeyLists, the depth counter is what bounds nesting. write and
 * measureRecord branch on the stored kind in the same way, so a new alternative must be added to
 * both, and to parse, to keep sizes and output in agreement.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ThresholdKey;
import com.evnovia.hapi.node.base.schema.KeySchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Defines a codec for parsing and writing a Key object to and from bytes.
 */
public final class KeyProtoCodec implements Codec<Key> {

    /**
     * Shared holder for a Key with no alternative set; parse starts from it and returns it when no
     * oneof field appears.
     */
    public static final OneOf<Key.KeyOneOfType> KEY_UNSET = new OneOf<>(Key.KeyOneOfType.UNSET, null);

    /**
     * Decodes one Key from the current position up to the input's limit; nested messages are
     * parsed with maxDepth - 1.
     */
    @NonNull
    @Override
    public Key parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // Checked before reading anything, so a chain of KeyList and Key nesting deeper than the
        // starting maxDepth fails here instead of recursing without bound.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Each oneof case below replaces this holder, so if several alternatives appear in one
            // input the last one read wins.
            OneOf<Key.KeyOneOfType> key = KEY_UNSET;

            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // Running out of bytes while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // end of input reached
                    break;
                }

                // The field number is the tag shifted right by 3; for tag 42 that gives 5, while
                // tag & 7 gives wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = KeySchema.getField(field);

                // The switch is on the full tag, so each case accepts one field number with one
                // wire type; the same field number with any other wire type goes to default.
                switch (tag) {

                    // contract_id
                    case 10 -> {
                        final int length = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.ContractID value;
                        // A zero-length nested message is read as the default ContractID without
                        // consuming any bytes.
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.ContractID.DEFAULT;
                        } else {
                            // The declared length is capped at 2097152 before any limit is
                            // changed.
                            if (length > 2097152) {
                                throw new ParseException("contractID size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long nestedOffset = input.position();

                            try {
                                // The nested bytes must lie within the current limit; for example,
                                // position 50 with length 20 under limit 60 reaches 70 and fails.
                                if (nestedOffset + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser from reading past
                                // its own message into the following fields.
                                input.limit(nestedOffset + length);
                                value = com.evnovia.hapi.node.base.ContractID.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The nested parse must stop exactly at the declared end; stopping
                                // short or running past means the length prefix is inconsistent.
                                if (nestedOffset + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is put back even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }

                        key = new OneOf<>(Key.KeyOneOfType.CONTRACT_ID, value);
                    }

                    // ed25519
                    case 18 -> {
                        // Tags 18, 26, 34 and 58 (fields 2, 3, 4 and 7, length-delimited) carry
                        // raw bytes; readBytes reads the length prefix and applies the same
                        // 2097152 cap.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152);
                        key = new OneOf<>(Key.KeyOneOfType.ED25519, value);
                    }

                    // rsa_3072
                    case 26 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152);
                        key = new OneOf<>(Key.KeyOneOfType.RSA_3072, value);
                    }

                    // ecdsa_384
                    case 34 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152);
                        key = new OneOf<>(Key.KeyOneOfType.ECDSA_384, value);
                    }

                    // thresholdKey
                    case 42 -> {
                        // thresholdKey uses the same bounded nested-parse sequence as contract_id,
                        // with ThresholdKey's codec and default.
                        final int length = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.ThresholdKey value;
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.ThresholdKey.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("thresholdKey size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long nestedOffset = input.position();

                            try {
                                if (nestedOffset + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(nestedOffset + length);
                                value = com.evnovia.hapi.node.base.ThresholdKey.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (nestedOffset + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        key = new OneOf<>(Key.KeyOneOfType.THRESHOLD_KEY, value);
                    }

                    // keyList
                    case 50 -> {
                        // keyList recurses into the KeyList codec, which in turn calls back into
                        // this codec for each element, one depth level lower each time.
                        final int length = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.KeyList value;
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.KeyList.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("keyList size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long nestedOffset = input.position();

                            try {
                                if (nestedOffset + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(nestedOffset + length);
                                value = com.evnovia.hapi.node.base.KeyList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (nestedOffset + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        key = new OneOf<>(Key.KeyOneOfType.KEY_LIST, value);
                    }

                    // ECDSA_secp256k1
                    case 58 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152);
                        key = new OneOf<>(Key.KeyOneOfType.ECDSA_SECP256K1, value);
                    }

                    // delegatable_contract_id
                    case 66 -> {
                        // Field 8 (tag 66) holds a second ContractID alternative; it has the same
                        // value type as field 1, so only the kind stored with it tells the two
                        // apart.
                        final int length = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.ContractID value;
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.ContractID.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("delegatable_contract_id size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long nestedOffset = input.position();

                            try {
                                if (nestedOffset + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(nestedOffset + length);
                                value = com.evnovia.hapi.node.base.ContractID.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (nestedOffset + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        key = new OneOf<>(Key.KeyOneOfType.DELEGATABLE_CONTRACT_ID, value);
                    }

                    // Reached for tags with no case, including a known field number with a wire
                    // type that does not match it.
                    default -> {
                        final int fieldNum = tag >>> 3;
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so a tag of 0 to 7 is
                        // rejected.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "
                                    + fieldNum);
                        }
                        // Wire types above 5 are not defined by the protobuf format, so the field
                        // cannot be skipped safely.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Fields missing from KeySchema are skipped in lenient mode and rejected
                        // in strict mode; a schema field under the wrong tag always fails.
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

            // The Key wraps whichever alternative was read last, or KEY_UNSET.
            return new Key(key);

        } catch (final Exception anyException) {
            // ParseException passes through unchanged; every other exception, including the buffer
            // checks above, is wrapped in one.
            if (anyException instanceof ParseException parseExc) {
                throw parseExc;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final Key data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Each check compares the stored kind, so exactly one branch writes for a set key and none
        // writes for UNSET, which produces no bytes at all.
        if (data.key().kind() == Key.KeyOneOfType.CONTRACT_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    KeySchema.CONTRACT_ID,
                    data.key().as(),
                    com.evnovia.hapi.node.base.ContractID.PROTOBUF::write,
                    com.evnovia.hapi.node.base.ContractID.PROTOBUF::measureRecord);
        }
        if (data.key().kind() == Key.KeyOneOfType.ED25519) {
            // The four byte alternatives go through writeBytes with the same flag that
            // measureRecord passes to sizeOfBytes.
            ProtoWriterTools.writeBytes(out, KeySchema.ED25519, data.key().as(), true);
        }
        if (data.key().kind() == Key.KeyOneOfType.RSA_3072) {
            ProtoWriterTools.writeBytes(out, KeySchema.RSA_3072, data.key().as(), true);
        }
        if (data.key().kind() == Key.KeyOneOfType.ECDSA_384) {
            ProtoWriterTools.writeBytes(out, KeySchema.ECDSA_384, data.key().as(), true);
        }
        if (data.key().kind() == Key.KeyOneOfType.THRESHOLD_KEY) {
            // Nested messages are written with both their writer and their size measure, since a
            // length-delimited field needs its byte count before its content.
            ProtoWriterTools.writeMessage(
                    out,
                    KeySchema.THRESHOLD_KEY,
                    data.key().as(),
                    com.evnovia.hapi.node.base.ThresholdKey.PROTOBUF::write,
                    com.evnovia.hapi.node.base.ThresholdKey.PROTOBUF::measureRecord);
        }
        if (data.key().kind() == Key.KeyOneOfType.KEY_LIST) {
            ProtoWriterTools.writeMessage(
                    out,
                    KeySchema.KEY_LIST,
                    data.key().as(),
                    com.evnovia.hapi.node.base.KeyList.PROTOBUF::write,
                    com.evnovia.hapi.node.base.KeyList.PROTOBUF::measureRecord);
        }
        if (data.key().kind() == Key.KeyOneOfType.ECDSA_SECP256K1) {
            ProtoWriterTools.writeBytes(out, KeySchema.ECDSA_SECP256K1, data.key().as(), true);
        }
        if (data.key().kind() == Key.KeyOneOfType.DELEGATABLE_CONTRACT_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    KeySchema.DELEGATABLE_CONTRACT_ID,
                    data.key().as(),
                    com.evnovia.hapi.node.base.ContractID.PROTOBUF::write,
                    com.evnovia.hapi.node.base.ContractID.PROTOBUF::measureRecord);
        }
    }

    /**
     * Returns the number of bytes one parse consumes from the current position; the input is left
     * advanced past the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long oldPos = input.position();
        this.parse(input);
        final long newPos = input.position();
        return (int) (newPos - oldPos);
    }

    /**
     * Mirrors write branch for branch and returns 0 for an unset key; if the two disagree, length
     * prefixes written by an enclosing message will not match the bytes that follow.
     */
    @Override
    public int measureRecord(Key data) {
        int size = 0;
        // For nested alternatives the size includes the tag, the length prefix and the nested
        // message's own measured size.
        if (data.key().kind() == Key.KeyOneOfType.CONTRACT_ID) {
            size += ProtoWriterTools.sizeOfMessage(
                    KeySchema.CONTRACT_ID,
                    data.key().as(),
                    com.evnovia.hapi.node.base.ContractID.PROTOBUF::measureRecord);
        }
        if (data.key().kind() == Key.KeyOneOfType.ED25519) {
            size += ProtoWriterTools.sizeOfBytes(KeySchema.ED25519, data.key().as(), true);
        }
        if (data.key().kind() == Key.KeyOneOfType.RSA_3072) {
            size += ProtoWriterTools.sizeOfBytes(KeySchema.RSA_3072, data.key().as(), true);
        }
        if (data.key().kind() == Key.KeyOneOfType.ECDSA_384) {
            size += ProtoWriterTools.sizeOfBytes(KeySchema.ECDSA_384, data.key().as(), true);
        }
        if (data.key().kind() == Key.KeyOneOfType.THRESHOLD_KEY) {
            size += ProtoWriterTools.sizeOfMessage(
                    KeySchema.THRESHOLD_KEY,
                    data.key().as(),
                    com.evnovia.hapi.node.base.ThresholdKey.PROTOBUF::measureRecord);
        }
        if (data.key().kind() == Key.KeyOneOfType.KEY_LIST) {
            size += ProtoWriterTools.sizeOfMessage(
                    KeySchema.KEY_LIST,
                    data.key().as(),
                    com.evnovia.hapi.node.base.KeyList.PROTOBUF::measureRecord);
        }
        if (data.key().kind() == Key.KeyOneOfType.ECDSA_SECP256K1) {
            size += ProtoWriterTools.sizeOfBytes(KeySchema.ECDSA_SECP256K1, data.key().as(), true);
        }
        if (data.key().kind() == Key.KeyOneOfType.DELEGATABLE_CONTRACT_ID) {
            size += ProtoWriterTools.sizeOfMessage(
                    KeySchema.DELEGATABLE_CONTRACT_ID,
                    data.key().as(),
                    com.evnovia.hapi.node.base.ContractID.PROTOBUF::measureRecord);
        }
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final Key item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Compares by parsing the whole input, which consumes it, and then calling equals.
        return item.equals(parse(input));
    }
}

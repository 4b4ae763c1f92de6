package com.evnovia.hapi.block.stream.output.codec;

import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfOptionalBytes;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfOptionalLong;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfOptionalString;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeOptionalBytes;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeOptionalLong;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeOptionalString;

import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.block.stream.output.schema.MapChangeKeySchema;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.state.contract.SlotKey;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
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
 * Defines the codec for parsing and writing the Protocol Buffers wire
 * format for data defined by the {@link MapChangeKey} model class.
 */
public final class MapChangeKeyProtoCodec implements Codec<MapChangeKey> {
    /** Reusable constant for the common case of an unset oneof value */
    public static final OneOf<MapChangeKey.KeyChoiceOneOfType> KEY_CHOICE_UNSET =
            new OneOf<>(MapChangeKey.KeyChoiceOneOfType.UNSET, null);

    /**
     * Parses the data for {@link MapChangeKey} from the {@link ReadableSequentialData} input
     * stream.
     * @param input The data input to parse the {@link MapChangeKey} from. Cannot be null.
     * @param strictMode When {@code true}, input stream that contains unknown fields is rejected with a
     * {@link ParseException}, and when {@code false} the unknown fields are skipped.
     * @param maxDepth A limit on the depth of any nested data structures. Exceeding this limit stops the parsing
     * process and causes a {@link ParseException}.
     * @return a {@link MapChangeKey}
     * @throws ParseException if parsing fails.
     */
    @NonNull
    @Override
    public MapChangeKey parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nesting level passes maxDepth - 1 to the child parser. A top-level call with 0
        // still reads this message, but any nested message then fails here with -1 before it reads
        // a byte.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Starts as the shared UNSET constant. Input with no recognised key field, including
            // empty input, yields a MapChangeKey whose keyChoice kind is UNSET.
            OneOf<MapChangeKey.KeyChoiceOneOfType> keyChoice = KEY_CHOICE_UNSET;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag is (field number << 3) | wire type, read as a plain unsigned varint,
                    // not zigzag.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of bytes while reading a tag ends the message instead of
                    // failing, so input that stops cleanly between fields parses normally.
                    break;
                }
                // Dropping the low three bits leaves the field number; tag 10 gives field 1 and
                // tag 114 gives field 14.
                final int field = tag >>> 3;
                // Looked up by field number only, so it is non-null for a known field even when
                // the tag's wire type is wrong; the default branch relies on this.
                final var fieldDefinition = MapChangeKeySchema.getField(field);
                // Matching on the whole tag checks field number and wire type together. Every key
                // here is length-delimited (wire type 2), so each case is field × 8 + 2: 10 = 1 ×
                // 8 + 2, 114 = 14 × 8 + 2.
                switch (tag) {
                    // The keys form a oneof. Every case overwrites keyChoice, so if several key
                    // fields appear the last one read wins, as protobuf requires.
                    case 10: // MapChangeKey.account_id_key
                    {
                        final AccountID value;
                        final int size = input.readVarInt(false);
                        // A zero length means an empty sub-message, which decodes to the type's
                        // DEFAULT without calling its parser.
                        if (size == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // Continue with the fail fast limit check.
                            if (size > 2_097_152) {
                                // Rejects an oversized length before any limit is changed or bytes
                                // are read. 2_097_152 is 2 × 1024 × 1024, the same cap used below
                                // for bytes, strings and skipped fields.
                                throw new ParseException("account_id_key size " + size + " is greater than max " + 2_097_152);
                            }
                            // Save the current limit
                            final var oldLimit = input.limit();
                            // Get our current position (where we shall start reading from
                            final var startPos = input.position();

                            try {
                                // Limit reading to the size of the expected account_id_key
                                if (startPos + size > oldLimit) {
                                    // A length that runs past the current limit means the input is
                                    // truncated; the outer catch turns this into a ParseException.
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to exactly this field's bytes stops the
                                // child parser, which reads while input has bytes remaining, from
                                // running into the fields that follow.
                                input.limit(startPos + size);
                                // One level of depth is spent per nested message.
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check we read the expected number of bytes and not more
                                if (startPos + size != input.position())  {
                                    // The child must consume exactly size bytes. If it stopped
                                    // short, the rest of the sub-message would be read as fields
                                    // of this message.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the caller's limit comes back even when
                                // the child parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.ACCOUNT_ID_KEY, value);
                    } // case 10
                    break;

                    // Field 2 (2 × 8 + 2 = 18); same steps as case 10 with TokenAssociation.
                    case 18: // MapChangeKey.token_relationship_key
                    {
                        final TokenAssociation value;
                        final int size = input.readVarInt(false);
                        if (size == 0) {
                            value = TokenAssociation.DEFAULT;
                        } else {
                            // Continue with the fail fast limit check.
                            if (size > 2_097_152) {
                                throw new ParseException("token_relationship_key size " + size + " is greater than max " + 2_097_152);
                            }
                            // Save the current limit
                            final var oldLimit = input.limit();
                            // Get our current position (where we shall start reading from
                            final var startPos = input.position();

                            try {
                                // Limit reading to the size of the expected token_relationship_key
                                if (startPos + size > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = TokenAssociation.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check we read the expected number of bytes and not more
                                if (startPos + size != input.position())  {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY, value);
                    } // case 18
                    break;

                    // Field 3 is a wrapped integer. Its length-delimited body holds an inner field
                    // 1 encoded as a varint, so the inner tag is 1 × 8 + 0 = 8.
                    case 26: // MapChangeKey.entity_number_key
                    {
                        final Long value;
                        final int size = input.readVarInt(false);
                        if (size > 0) {
                            final long oldLimit = input.limit();
                            if (input.position() + size > oldLimit) throw new BufferUnderflowException();
                            // The narrowed limit confines the inner tag and varint to this field's
                            // body.
                            input.limit(input.position() + size);
                            final int valueFieldTag = input.readVarInt(false);
                            // These asserts run only with assertions enabled. Without them, any
                            // inner tag is accepted and the varint after it is taken as the value.
                            assert(valueFieldTag >>> 3 == 1);
                            assert ((valueFieldTag & 7) == 0);
                            // Read as unsigned 64-bit, unlike proto_long_key in case 58, which is
                            // signed.
                            value = ProtoParserTools.readUint64(input);
                            input.limit(oldLimit);
                        } else {
                            // A zero-length body means the wrapper carried no value, which maps to
                            // 0.
                            value = 0L;
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.ENTITY_NUMBER_KEY, value);
                    } // case 26
                    break;

                    // Field 4 (4 × 8 + 2 = 34); same steps as case 10 with FileID.
                    case 34: // MapChangeKey.file_id_key
                    {
                        final FileID value;
                        final int size = input.readVarInt(false);
                        if (size == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            // Continue with the fail fast limit check.
                            if (size > 2_097_152) {
                                throw new ParseException("file_id_key size " + size + " is greater than max " + 2_097_152);
                            }
                            // Save the current limit
                            final var oldLimit = input.limit();
                            // Get our current position (where we shall start reading from
                            final var startPos = input.position();

                            try {
                                // Limit reading to the size of the expected file_id_key
                                if (startPos + size > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = FileID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check we read the expected number of bytes and not more
                                if (startPos + size != input.position())  {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.FILE_ID_KEY, value);
                    } // case 34
                    break;

                    // Field 5 (5 × 8 + 2 = 42); same steps as case 10 with NftID.
                    case 42: // MapChangeKey.nft_id_key
                    {
                        final NftID value;
                        final int size = input.readVarInt(false);
                        if (size == 0) {
                            value = NftID.DEFAULT;
                        } else {
                            // Continue with the fail fast limit check.
                            if (size > 2_097_152) {
                                throw new ParseException("nft_id_key size " + size + " is greater than max " + 2_097_152);
                            }
                            // Save the current limit
                            final var oldLimit = input.limit();
                            // Get our current position (where we shall start reading from
                            final var startPos = input.position();

                            try {
                                // Limit reading to the size of the expected nft_id_key
                                if (startPos + size > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = NftID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check we read the expected number of bytes and not more
                                if (startPos + size != input.position())  {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.NFT_ID_KEY, value);
                    } // case 42
                    break;

                    // Field 6 is a wrapped bytes value. Its inner tag is field 1 with wire type 2,
                    // that is 1 × 8 + 2 = 10.
                    case 50: // MapChangeKey.proto_bytes_key
                    {
                        final Bytes value;
                        final int size = input.readVarInt(false);
                        if (size > 0) {
                            final long oldLimit = input.limit();
                            if (input.position() + size > oldLimit) throw new BufferUnderflowException();
                            input.limit(input.position() + size);
                            final int valueFieldTag = input.readVarInt(false);
                            assert(valueFieldTag >>> 3 == 1);
                            assert ((valueFieldTag & 7) == 2);
                            // The byte length inside the wrapper is capped at 2_097_152, like the
                            // message cases.
                            value = ProtoParserTools.readBytes(input, 2_097_152);
                            input.limit(oldLimit);
                        } else {
                            // An empty body maps to Bytes.EMPTY, never null.
                            value = Bytes.EMPTY;
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PROTO_BYTES_KEY, value);
                    } // case 50
                    break;

                    // Field 7 is a wrapped signed 64-bit value with the same inner layout as case
                    // 26, inner tag 8.
                    case 58: // MapChangeKey.proto_long_key
                    {
                        final Long value;
                        final int size = input.readVarInt(false);
                        if (size > 0) {
                            final long oldLimit = input.limit();
                            if (input.position() + size > oldLimit) throw new BufferUnderflowException();
                            input.limit(input.position() + size);
                            final int valueFieldTag = input.readVarInt(false);
                            assert(valueFieldTag >>> 3 == 1);
                            assert ((valueFieldTag & 7) == 0);
                            // Signed read, so a negative long round-trips, unlike the unsigned
                            // read in case 26.
                            value = ProtoParserTools.readInt64(input);
                            input.limit(oldLimit);
                        } else {
                            value = 0L;
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PROTO_LONG_KEY, value);
                    } // case 58
                    break;

                    // Field 8 is a wrapped string with inner tag 10 as in case 50.
                    case 66: // MapChangeKey.proto_string_key
                    {
                        final String value;
                        final int size = input.readVarInt(false);
                        if (size > 0) {
                            final long oldLimit = input.limit();
                            if (input.position() + size > oldLimit) throw new BufferUnderflowException();
                            input.limit(input.position() + size);
                            final int valueFieldTag = input.readVarInt(false);
                            assert(valueFieldTag >>> 3 == 1);
                            assert ((valueFieldTag & 7) == 2);
                            // The string's byte length inside the wrapper is capped at 2_097_152.
                            value = ProtoParserTools.readString(input, 2_097_152);
                            input.limit(oldLimit);
                        } else {
                            // An empty body maps to "", never null.
                            value = "";
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PROTO_STRING_KEY, value);
                    } // case 66
                    break;

                    // Field 9 (9 × 8 + 2 = 74); same steps as case 10 with ScheduleID.
                    case 74: // MapChangeKey.schedule_id_key
                    {
                        final ScheduleID value;
                        final int size = input.readVarInt(false);
                        if (size == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            // Continue with the fail fast limit check.
                            if (size > 2_097_152) {
                                throw new ParseException("schedule_id_key size " + size + " is greater than max " + 2_097_152);
                            }
                            // Save the current limit
                            final var oldLimit = input.limit();
                            // Get our current position (where we shall start reading from
                            final var startPos = input.position();

                            try {
                                // Limit reading to the size of the expected schedule_id_key
                                if (startPos + size > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check we read the expected number of bytes and not more
                                if (startPos + size != input.position())  {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.SCHEDULE_ID_KEY, value);
                    } // case 74
                    break;

                    // Field 10 (10 × 8 + 2 = 82); same steps as case 10 with SlotKey.
                    case 82: // MapChangeKey.slot_key_key
                    {
                        final SlotKey value;
                        final int size = input.readVarInt(false);
                        if (size == 0) {
                            value = SlotKey.DEFAULT;
                        } else {
                            // Continue with the fail fast limit check.
                            if (size > 2_097_152) {
                                throw new ParseException("slot_key_key size " + size + " is greater than max " + 2_097_152);
                            }
                            // Save the current limit
                            final var oldLimit = input.limit();
                            // Get our current position (where we shall start reading from
                            final var startPos = input.position();

                            try {
                                // Limit reading to the size of the expected slot_key_key
                                if (startPos + size > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = SlotKey.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check we read the expected number of bytes and not more
                                if (startPos + size != input.position())  {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.SLOT_KEY_KEY, value);
                    } // case 82
                    break;

                    // Field 11 (11 × 8 + 2 = 90); same steps as case 10 with TokenID.
                    case 90: // MapChangeKey.token_id_key
                    {
                        final TokenID value;
                        final int size = input.readVarInt(false);
                        if (size == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            // Continue with the fail fast limit check.
                            if (size > 2_097_152) {
                                throw new ParseException("token_id_key size " + size + " is greater than max " + 2_097_152);
                            }
                            // Save the current limit
                            final var oldLimit = input.limit();
                            // Get our current position (where we shall start reading from
                            final var startPos = input.position();

                            try {
                                // Limit reading to the size of the expected token_id_key
                                if (startPos + size > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check we read the expected number of bytes and not more
                                if (startPos + size != input.position())  {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.TOKEN_ID_KEY, value);
                    } // case 90
                    break;

                    // Field 12 (12 × 8 + 2 = 98); same steps as case 10 with TopicID.
                    case 98: // MapChangeKey.topic_id_key
                    {
                        final TopicID value;
                        final int size = input.readVarInt(false);
                        if (size == 0) {
                            value = TopicID.DEFAULT;
                        } else {
                            // Continue with the fail fast limit check.
                            if (size > 2_097_152) {
                                throw new ParseException("topic_id_key size " + size + " is greater than max " + 2_097_152);
                            }
                            // Save the current limit
                            final var oldLimit = input.limit();
                            // Get our current position (where we shall start reading from
                            final var startPos = input.position();

                            try {
                                // Limit reading to the size of the expected topic_id_key
                                if (startPos + size > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = TopicID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check we read the expected number of bytes and not more
                                if (startPos + size != input.position())  {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.TOPIC_ID_KEY, value);
                    } // case 98
                    break;

                    // Field 13 (13 × 8 + 2 = 106); same steps as case 10 with ContractID.
                    case 106: // MapChangeKey.contract_id_key
                    {
                        final ContractID value;
                        final int size = input.readVarInt(false);
                        if (size == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            // Continue with the fail fast limit check.
                            if (size > 2_097_152) {
                                throw new ParseException("contract_id_key size " + size + " is greater than max " + 2_097_152);
                            }
                            // Save the current limit
                            final var oldLimit = input.limit();
                            // Get our current position (where we shall start reading from
                            final var startPos = input.position();

                            try {
                                // Limit reading to the size of the expected contract_id_key
                                if (startPos + size > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check we read the expected number of bytes and not more
                                if (startPos + size != input.position())  {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.CONTRACT_ID_KEY, value);
                    } // case 106
                    break;

                    // Field 14 (14 × 8 + 2 = 114); same steps as case 10 with PendingAirdropId.
                    case 114: // MapChangeKey.pending_airdrop_id_key
                    {
                        final PendingAirdropId value;
                        final int size = input.readVarInt(false);
                        if (size == 0) {
                            value = PendingAirdropId.DEFAULT;
                        } else {
                            // Continue with the fail fast limit check.
                            if (size > 2_097_152) {
                                throw new ParseException("pending_airdrop_id_key size " + size + " is greater than max " + 2_097_152);
                            }
                            // Save the current limit
                            final var oldLimit = input.limit();
                            // Get our current position (where we shall start reading from
                            final var startPos = input.position();

                            try {
                                // Limit reading to the size of the expected pending_airdrop_id_key
                                if (startPos + size > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = PendingAirdropId.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check we read the expected number of bytes and not more
                                if (startPos + size != input.position())  {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY, value);
                    } // case 114
                    break;

                    // Reached for unknown field numbers, and for known field numbers that arrive
                    // with an unexpected wire type.
                    default: {
                        final int wireType = tag & 7;
                            // Field number 0 is not a valid protobuf field
                            if (field == 0) {
                                // Field 0 never occurs in valid protobuf; tags 0 through 7 all end
                                // up here.
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            }

                        // A wire type of 6 or 7 is invalid
                        if (wireType > 5) {
                            // Wire types 6 and 7 are undefined, so the field's length cannot be
                            // worked out to skip it.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A known field number with the wrong wire type, for example field 1 sent
                        // as a varint (tag 8), reaches the else branch. It is rejected even in
                        // non-strict mode.
                        if (fieldDefinition == null) {
                            // The field is not understood by this particular version of code.
                            if (strictMode) {
                                // This is panic. Something that doesn't belong on the wire.
                                throw new UnknownFieldException(field);
                            }
                            // In non-strict mode an unknown field is dropped, not kept for writing
                            // back. It is skipped by its wire type so later fields still parse,
                            // and its length is bounded by the same 2_097_152 cap.
                            ProtoParserTools.skipField(input,ProtoConstants.get(wireType),2_097_152);
                            // Goes straight to the next tag; nothing is assigned for a skipped
                            // field.
                            continue;
                        } else {
                            // Strange situation where the tag implied we should have known the field
                            // but it wasn't the tag for it or an alternate definition for it.
                            throw new IOException("Bad tag [" + tag + "], field [" + field +
                                    "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // Exactly one choice, or UNSET, is carried into the model.
            return new MapChangeKey(keyChoice);
        } catch (Exception ex) {
            // ParseException passes through unchanged. Everything else is wrapped, including
            // IOException from the default branch, buffer underflow or overflow, and EOF inside a
            // field, so callers only ever see ParseException.
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    /**
     * Writes a {@link MapChangeKey} to the {@link WritableSequentialData} output stream.
     * @param data The data to write. Cannot be null.
     * @param out The output to write to. Cannot be null.
     * @throws IOException if writing fails
     */
    @Override
    public void write(@NonNull MapChangeKey data, @NonNull WritableSequentialData out) throws IOException {
        // Only the branch matching the current kind writes. An UNSET key writes nothing, giving
        // zero bytes, which parse reads back as UNSET.
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.ACCOUNT_ID_KEY) {
            writeMessage(out, MapChangeKeySchema.ACCOUNT_ID_KEY, data.keyChoice().as(), AccountID.PROTOBUF::write, AccountID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY) {
            writeMessage(out, MapChangeKeySchema.TOKEN_RELATIONSHIP_KEY, data.keyChoice().as(), TokenAssociation.PROTOBUF::write, TokenAssociation.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.ENTITY_NUMBER_KEY) {
            // Parse reads field 3 as a length-delimited body with an inner varint field 1. Output
            // here must take that wrapped form for a write followed by a parse to return the same
            // value.
            writeOptionalLong(out, MapChangeKeySchema.ENTITY_NUMBER_KEY, data.keyChoice().as());
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.FILE_ID_KEY) {
            writeMessage(out, MapChangeKeySchema.FILE_ID_KEY, data.keyChoice().as(), FileID.PROTOBUF::write, FileID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.NFT_ID_KEY) {
            writeMessage(out, MapChangeKeySchema.NFT_ID_KEY, data.keyChoice().as(), NftID.PROTOBUF::write, NftID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_BYTES_KEY) {
            // Must match the wrapped layout parse expects in case 50: length-delimited body, inner
            // tag 10.
            writeOptionalBytes(out, MapChangeKeySchema.PROTO_BYTES_KEY, data.keyChoice().as());
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_LONG_KEY) {
            // Must match the wrapped layout parse expects in case 58: length-delimited body, inner
            // tag 8.
            writeOptionalLong(out, MapChangeKeySchema.PROTO_LONG_KEY, data.keyChoice().as());
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_STRING_KEY) {
            // Must match the wrapped layout parse expects in case 66: length-delimited body, inner
            // tag 10.
            writeOptionalString(out, MapChangeKeySchema.PROTO_STRING_KEY, data.keyChoice().as());
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.SCHEDULE_ID_KEY) {
            writeMessage(out, MapChangeKeySchema.SCHEDULE_ID_KEY, data.keyChoice().as(), ScheduleID.PROTOBUF::write, ScheduleID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.SLOT_KEY_KEY) {
            writeMessage(out, MapChangeKeySchema.SLOT_KEY_KEY, data.keyChoice().as(), SlotKey.PROTOBUF::write, SlotKey.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOKEN_ID_KEY) {
            writeMessage(out, MapChangeKeySchema.TOKEN_ID_KEY, data.keyChoice().as(), TokenID.PROTOBUF::write, TokenID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOPIC_ID_KEY) {
            writeMessage(out, MapChangeKeySchema.TOPIC_ID_KEY, data.keyChoice().as(), TopicID.PROTOBUF::write, TopicID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.CONTRACT_ID_KEY) {
            writeMessage(out, MapChangeKeySchema.CONTRACT_ID_KEY, data.keyChoice().as(), ContractID.PROTOBUF::write, ContractID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY) {
            writeMessage(out, MapChangeKeySchema.PENDING_AIRDROP_ID_KEY, data.keyChoice().as(), PendingAirdropId.PROTOBUF::write, PendingAirdropId.PROTOBUF::measureRecord);
        }
    }

    /**
     * Returns the size of the serialized object, in bytes; this will
     * return the actual number of bytes that will be read from the provided
     * {@link ReadableSequentialData}.
     *
     * @param input The data input to parse the {@link MapChangeKey} from. Cannot be null.
     * @return size of serialized object, in bytes.
     * @throws ParseException if parsing fails.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The whole message is parsed just to find its length. The input is consumed, leaving
        // position after the message, and any parse error propagates.
        final var start = input.position();
        this.parse(input);
        final var end = input.position();
        // The difference of the two positions is cast to int.
        return (int)(end - start);
    }

    /**
     * Returns the size of the intended object, in bytes.
     * <p>
     * Measures the size of the object, in bytes, when serialized
     * to either PBJ or Protocol Buffers, without actually doing the
     * serialization. This is a <strong>potentially</strong>
     * expensive operation, it should not be used unless there is no
     * better alternative.
     *
     * @param data The data to use to measure the size.
     * @return Size of serialized object, in bytes.
     */
    @Override
    public int measureRecord(MapChangeKey data) {
        // Must add up exactly the bytes write() produces for the same kind, since writeMessage
        // uses this to size nested keys. UNSET gives 0.
        int size = 0;
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.ACCOUNT_ID_KEY) {
            size += sizeOfMessage(MapChangeKeySchema.ACCOUNT_ID_KEY, data.keyChoice().as(),AccountID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY) {
            size += sizeOfMessage(MapChangeKeySchema.TOKEN_RELATIONSHIP_KEY, data.keyChoice().as(),TokenAssociation.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.ENTITY_NUMBER_KEY) {
            size += sizeOfOptionalLong(MapChangeKeySchema.ENTITY_NUMBER_KEY, data.keyChoice().as());
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.FILE_ID_KEY) {
            size += sizeOfMessage(MapChangeKeySchema.FILE_ID_KEY, data.keyChoice().as(),FileID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.NFT_ID_KEY) {
            size += sizeOfMessage(MapChangeKeySchema.NFT_ID_KEY, data.keyChoice().as(),NftID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_BYTES_KEY) {
            size += sizeOfOptionalBytes(MapChangeKeySchema.PROTO_BYTES_KEY, data.keyChoice().as());
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_LONG_KEY) {
            size += sizeOfOptionalLong(MapChangeKeySchema.PROTO_LONG_KEY, data.keyChoice().as());
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_STRING_KEY) {
            size += sizeOfOptionalString(MapChangeKeySchema.PROTO_STRING_KEY, data.keyChoice().as());
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.SCHEDULE_ID_KEY) {
            size += sizeOfMessage(MapChangeKeySchema.SCHEDULE_ID_KEY, data.keyChoice().as(),ScheduleID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.SLOT_KEY_KEY) {
            size += sizeOfMessage(MapChangeKeySchema.SLOT_KEY_KEY, data.keyChoice().as(),SlotKey.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOKEN_ID_KEY) {
            size += sizeOfMessage(MapChangeKeySchema.TOKEN_ID_KEY, data.keyChoice().as(),TokenID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOPIC_ID_KEY) {
            size += sizeOfMessage(MapChangeKeySchema.TOPIC_ID_KEY, data.keyChoice().as(),TopicID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.CONTRACT_ID_KEY) {
            size += sizeOfMessage(MapChangeKeySchema.CONTRACT_ID_KEY, data.keyChoice().as(),ContractID.PROTOBUF::measureRecord);
        }
        if (data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY) {
            size += sizeOfMessage(MapChangeKeySchema.PENDING_AIRDROP_ID_KEY, data.keyChoice().as(),PendingAirdropId.PROTOBUF::measureRecord);
        }
        return size;
    }

    /**
     * Compare the contents of this object to the contents of the provided data input stream.
     * This method is functionally equal to:
     *
     * <pre>
     *     this.equals(Codec.parse(input))
     * </pre>
     *
     * @param item The item to compare to. It is an (unparsed) {@link MapChangeKey}.
     * @param input the data input stream which can be parsed to an item to compare to.
     *      It must not be null.
     * @return true if, and only if, parsing the {@code input} results in our same object.
     */
    @Override
    public boolean fastEquals(@NonNull MapChangeKey item, @NonNull ReadableSequentialData input) throws ParseException {
        // Parses a full MapChangeKey and compares it with equals. The input position advances past
        // the parsed bytes, and a parse failure throws instead of returning false.
        return item.equals(this.parse(input));
    }
}

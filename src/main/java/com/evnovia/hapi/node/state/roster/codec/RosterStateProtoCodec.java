/*
 * Converts RosterState values to and from the protobuf wire format. parse walks the tagged fields
 * of the input: it reads the candidate hash as bytes, and it hands each round_roster_pairs entry
 * to RoundRosterPair.PROTOBUF with the input limit narrowed to that entry. write and measureRecord
 * emit and size the same two fields through ProtoWriterTools. measure and fastEquals both call
 * parse(input), so they consume the input just as parse does. The codec keeps no state of its own.
 */
package com.evnovia.hapi.node.state.roster.codec;

import static com.evnovia.hapi.node.state.roster.schema.RosterStateSchema.CANDIDATE_ROSTER_HASH;
import static com.evnovia.hapi.node.state.roster.schema.RosterStateSchema.ROUND_ROSTER_PAIRS;

import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.roster.RoundRosterPair;
import com.evnovia.hapi.node.state.roster.schema.RosterStateSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
import java.util.Collections;
import java.util.List;

/**
 * Defines encoding and decoding methods for {@link RosterState} objects.
 */
@SuppressWarnings("DuplicatedCode")
public final class RosterStateProtoCodec implements Codec<RosterState> {

    @Override
    @NonNull
    public RosterState parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each nested message level (see the call into
        // RoundRosterPair.PROTOBUF), so a negative value means the nesting is deeper than the
        // caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // field values of the parsed result, starting from their defaults
            Bytes candidateRosterHash = Bytes.EMPTY;

            // Starts as the shared empty list; the list returned by ProtoParserTools.addToList is
            // assigned back after each append.
            List<RoundRosterPair> roundRosterPairs = Collections.emptyList();
            // loop through fields, parsing nested messages with their own codec
            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag is treated as the normal end of the
                    // message, not as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag is (field number << 3) | wire type, so tag 10 is field 1 and tag 18 is
                // field 2, both with wire type 2 (length-delimited); the switch matches whole
                // tags, so a known field sent with another wire type falls through to default.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = RosterStateSchema.getField(field);
                switch (tag) {
                        // candidate_roster_hash
                    case 10 -> candidateRosterHash =
                            ProtoParserTools.readBytes(input, 2097152L);
                        // round_roster_pairs
                    case 18 -> {
                        // Length prefix of one nested RoundRosterPair; a length of zero yields the
                        // default entry, which is still appended to the list.
                        final int length = input.readVarInt(false);
                        final RoundRosterPair value;
                        if (length == 0) {
                            value = RoundRosterPair.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException(
                                        "round_roster_pairs size " + length + " is greater than max 2097152");
                            }
                            // restrict the input to the nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a prefix that claims more bytes than remain before the
                                // current limit, e.g. length 50 at position 100 with limit 120
                                // needs 150 > 120.
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parse stop at this entry's
                                // end, because its field loop runs only while input has remaining
                                // bytes.
                                input.limit(startPos + length);
                                value = RoundRosterPair.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly length bytes; the finally
                                // block restores the outer limit whether parsing succeeds or
                                // throws, so later fields see the full input again.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Caps the number of entries at 2097152 before another one is appended.
                        if (roundRosterPairs.size() >= 2097152) {
                            throw new ParseException("round_roster_pairs size " + roundRosterPairs.size()
                                    + " is greater than max 2097152");
                        }
                        roundRosterPairs = ProtoParserTools.addToList(roundRosterPairs, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            // Field number 0 is never a valid protobuf field.
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown field numbers fail in strict mode and are otherwise skipped by
                        // their wire type; a known field number that reaches here carries an
                        // unexpected wire type, e.g. tag 8 (field 1, varint) for the bytes field.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            return new RosterState(candidateRosterHash, roundRosterPairs);
        } catch (Exception anyException) {
            // Every other failure, including IOException and buffer underflow or overflow, is
            // wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes field 1 and then field 2; measureRecord sums sizes from the same ProtoWriterTools
     * terms, so the measured size of a record should match the bytes written here.
     */
    @Override
    public void write(@NonNull final RosterState data, @NonNull final WritableSequentialData out) throws IOException {
        // write candidate_roster_hash field
        ProtoWriterTools.writeBytes(out, CANDIDATE_ROSTER_HASH, data.candidateRosterHash(), true);
        // write round_roster_pairs field
        ProtoWriterTools.writeMessageList(
            out,
            ROUND_ROSTER_PAIRS,
            data.roundRosterPairs(),
            RoundRosterPair.PROTOBUF::write,
            RoundRosterPair.PROTOBUF::measureRecord);
    }

    /**
     * Reads bytes for nested type and gets it's length.
     *
     * @param input data to parse
     * @return number of bytes that this object takes up
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // read bytes and throw away
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The byte count is the position advance caused by parsing one message, which leaves the
        // input positioned after that message.
        return (int) (end - start);
    }

    /**
     * Adds the encoded size of the hash field and of the pair list, where each pair is sized by
     * its own measureRecord, mirroring write.
     */
    @Override
    public int measureRecord(RosterState data) {
        int size = 0;
        size +=
                ProtoWriterTools.sizeOfBytes(CANDIDATE_ROSTER_HASH, data.candidateRosterHash(), true);
        size +=
            ProtoWriterTools.sizeOfMessageList(ROUND_ROSTER_PAIRS, data.roundRosterPairs(), RoundRosterPair.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final RosterState item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input and compares it with equals, so this consumes the input and costs
        // as much as a full parse.
        return item.equals(parse(input));
    }
}

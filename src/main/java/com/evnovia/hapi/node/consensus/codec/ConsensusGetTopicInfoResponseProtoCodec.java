/*
 * Converts a topic-info response between its record form and protobuf bytes. parse reads tags in a
 * loop, parses each of the three length-delimited fields (header, topic ID, topic info) with the
 * nested type's codec inside a narrowed input limit, and builds the record from what it collected.
 * write and measureRecord walk the same three schema fields in field-number order, so the size
 * measureRecord reports lines up with what write emits. measure and fastEquals both reuse parse.
 * No state is kept between calls; parsing moves only the input's position and temporarily its
 * limit.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoResponse;
import com.evnovia.hapi.node.consensus.schema.ConsensusGetTopicInfoResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Codec that reads and writes the contents of a ConsensusGetTopicInfoResponse as a stream of bytes in protobuf format.
 */
public final class ConsensusGetTopicInfoResponseProtoCodec implements Codec<ConsensusGetTopicInfoResponse> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ConsensusGetTopicInfoResponse parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws com.evnovia.pbj.runtime.ParseException {
        // maxDepth drops by one for each nested message, so a negative value here means the
        // message sits one level deeper than the caller allowed.
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException(
                    "Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize all fields to default values
            com.evnovia.hapi.node.base.ResponseHeader temp_header = null;
            com.evnovia.hapi.node.base.TopicID temp_topicID = null;
            // All three fields start as null; any field absent from the input is passed to the
            // record constructor as null.
            com.evnovia.hapi.node.consensus.ConsensusTopicInfo temp_topicInfo = null;
            // Loop until we have processed to the end of input
            while (input.hasRemaining()) {
                // Current tag as read from the last call to readVarInt
                final int tag;
                // Protobuf field number
                final int field;
                // Get the field definition for given field number
                final com.evnovia.pbj.runtime.FieldDefinition f;
                // Running out of bytes while reading a tag ends the loop quietly instead of
                // raising an error.
                try {
                    tag = input.readVarInt(false);
                    field = tag >>> 3;
                    f = ConsensusGetTopicInfoResponseSchema.getField(field);
                } catch (EOFException ex) {
                    // there are no more bytes to read
                    break;
                }
                // Now handle the field
                switch (tag) {
                    // 0xA decodes as field 1, wire type 2; (0xA >>> 3) is 1 and (0xA & 7) is 2.
                    case 0xA: { // Case 1 ResponseHeader
                        com.evnovia.hapi.node.base.ResponseHeader value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.ResponseHeader.DEFAULT;
                        } else {
                            if (length > 2 * 1024 * 1024) {
                                throw new com.evnovia.pbj.runtime.
                                        ParseException("header size " + length
                                        + " is greater than max 2097152");
                            }
                            // Saving the limit and position lets the nested parse be boxed to
                            // exactly this field's bytes and the outer view be put back
                            // afterwards.
                            final long limitBefore = input.limit();
                            final long oldPos = input.position();
                            try {
                                // A length reaching past the current limit cannot be satisfied;
                                // with position 20, limit 24 and length 8, the end at 28 exceeds
                                // 24 and throws an underflow.
                                if (oldPos + length > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(oldPos + length);
                                value = com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // A position other than oldPos + length after the nested parse
                                // means the nested bytes did not line up with the declared length.
                                if (oldPos + length != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }

                            } finally {
                                // The original limit is restored whether or not the nested parse
                                // succeeded, so the outer loop sees the rest of the message.
                                input.limit(limitBefore);
                            }
                        }
                        temp_header = value;
                        break;
                    }
                    // 0x12 is field 2, wire type 2, since 2 << 3 | 2 = 18.
                    case 0x12: { // Case 2 TopicID
                        com.evnovia.hapi.node.base.TopicID value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.TopicID.DEFAULT;
                        } else {
                            if (length > 2 * 1024 * 1024) {
                                throw new com.evnovia.pbj.runtime.
                                        ParseException("topicID size " + length
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long oldPos = input.position();
                            try {
                                if (oldPos + length > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(oldPos + length);
                                value = com.evnovia.hapi.node.base.TopicID.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (oldPos + length != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }

                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_topicID = value;
                        break;
                    }
                    // 0x2A is field 5, wire type 2, since 5 << 3 | 2 = 42; tags for field numbers
                    // 3 and 4 match no case and go to the default branch.
                    case 0x2A: { // Case 5 ConsensusTopicInfo
                        com.evnovia.hapi.node.consensus.ConsensusTopicInfo value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = com.evnovia.hapi.node.consensus.ConsensusTopicInfo.DEFAULT;
                        } else {
                            if (length > 2 * 1024 * 1024) {
                                throw new com.evnovia.pbj.runtime.
                                        ParseException("topicInfo size " + length
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long oldPos = input.position();
                            try {
                                if (oldPos + length > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(oldPos + length);
                                value = com.evnovia.hapi.node.consensus.ConsensusTopicInfo.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (oldPos + length != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }

                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_topicInfo = value;
                        break;
                    }
                    // Only the three handled tags bypass this branch; every other tag, including a
                    // known field number with a different wire type, lands here.
                    default: {
                        // unknown field , so just skip it
                        final var wireType = tag & 7;
                        if (field == 0) {
                            throw new java.io.IOException("Bad protobuf encoding. "
                                    + "We read a field value of " + field);
                        }
                        // Wire types above 5 are not defined by protobuf, so there is no rule for
                        // how far to skip.
                        if (wireType > 5) {
                            throw new java.io.IOException("Cannot understand "
                                    + "wire_type of " + wireType);
                        }
                        // A field number the schema lacks fails in strict mode and is otherwise
                        // skipped, bounded by 2097152 bytes.
                        if (f == null) { // if no field definition found then unknown
                            // so we will just skip past it
                            if (strictMode) {
                                throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
                            }
                            // skip unknown bytes
                            com.evnovia.pbj.runtime.ProtoParserTools.skipField(input,
                                    com.evnovia.pbj.runtime.ProtoConstants.get(wireType), 2 * 1024 * 1024);
                            break;
                        } else {
                            // A non-null field definition here means the field number is known but
                            // the tag's wire type is not the handled one, for example field 5 sent
                            // as a varint (tag 0x28).
                            throw new java.io.IOException("Bad tag ["
                                    + tag + "], field [" + field
                                    + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // If a field was repeated in the input, its last occurrence is the one kept here.
            return new ConsensusGetTopicInfoResponse(temp_header,temp_topicID,temp_topicInfo);
        } catch (final Exception e) {
            // ParseException passes through unchanged and every other exception is wrapped in one,
            // so callers see a single exception type.
            if(e instanceof com.evnovia.pbj.runtime.ParseException parseException){
                throw parseException;
            }
            throw new com.evnovia.pbj.runtime.ParseException(e);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(
            @NonNull final ConsensusGetTopicInfoResponse data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Each field goes through writeMessage with the nested codec's write and measureRecord, in
        // the order header, topic ID, topic info.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out,
                ConsensusGetTopicInfoResponseSchema.HEADER,
                data.header(),
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF::write,
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF::measureRecord);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out,
                ConsensusGetTopicInfoResponseSchema.TOPIC_ID,
                data.topicID(),
                com.evnovia.hapi.node.base.TopicID.PROTOBUF::write,
                com.evnovia.hapi.node.base.TopicID.PROTOBUF::measureRecord);
        // Field 5 is written last, matching its field number.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out,
                ConsensusGetTopicInfoResponseSchema.TOPIC_INFO,
                data.topicInfo(),
                com.evnovia.hapi.node.consensus.ConsensusTopicInfo.PROTOBUF::write,
                com.evnovia.hapi.node.consensus.ConsensusTopicInfo.PROTOBUF::measureRecord);
    }
    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input)
            throws com.evnovia.pbj.runtime.ParseException {
        // Counts the bytes a full parse consumes from the current position; the input ends up
        // positioned after the message.
        final long oldPos = input.position();
        parse(input); // sneaky, lets just parse it and measure the length of it
        final long newPos = input.position();
        return (int)(newPos - oldPos);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ConsensusGetTopicInfoResponse data) {
        // Adds the encoded size of each of the three fields, using the same schema definitions and
        // nested measureRecord functions that write uses.
        int size = 0;
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(
                ConsensusGetTopicInfoResponseSchema.HEADER,
                data.header(),
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF::measureRecord);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(
                ConsensusGetTopicInfoResponseSchema.TOPIC_ID,
                data.topicID(),
                com.evnovia.hapi.node.base.TopicID.PROTOBUF::measureRecord);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(
                ConsensusGetTopicInfoResponseSchema.TOPIC_INFO,
                data.topicInfo(),
                com.evnovia.hapi.node.consensus.ConsensusTopicInfo.PROTOBUF::measureRecord);
        return size;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ConsensusGetTopicInfoResponse item, @NonNull final ReadableSequentialData input)
            throws com.evnovia.pbj.runtime.ParseException {
        // Equality is decided by parsing the entire input and comparing records, not by comparing
        // bytes.
        return item.equals(parse(input));
    }
}

/*
 * Converts a topic-info query between its record form and protobuf bytes. parse walks the input
 * tag by tag and hands each length-delimited nested message to that type's own codec inside a
 * temporarily narrowed input limit, then builds the record from the fields it saw. write and
 * measureRecord emit and size the same two schema fields in the same order, header then topic ID.
 * measure and fastEquals both work by running a full parse. The codec holds no fields; all parsing
 * state lives in the input's position and limit.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoQuery;
import com.evnovia.hapi.node.consensus.schema.ConsensusGetTopicInfoQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Codec that reads and writes the contents of a ConsensusGetTopicInfoQuery as a stream of bytes in protobuf format.
 */
public final class ConsensusGetTopicInfoQueryProtoCodec implements Codec<ConsensusGetTopicInfoQuery> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ConsensusGetTopicInfoQuery parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws com.evnovia.pbj.runtime.ParseException {
        // Each nested parse receives maxDepth - 1, so depth counts down one per level of nesting;
        // with maxDepth 1 this message and its direct children parse, but a grandchild would
        // receive -1 and be rejected here.
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException(
                    "Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize all fields to default values
            com.evnovia.hapi.node.base.QueryHeader temp_header = null;
            // Fields never seen in the input stay null and reach the record constructor that way.
            com.evnovia.hapi.node.base.TopicID temp_topicID = null;
            // Loop until we have processed to the end of input
            while (input.hasRemaining()) {
                // Current tag as read from the last call to readVarInt
                final int tag;
                // Protobuf field number
                final int field;
                // Get the field definition for given field number
                final com.evnovia.pbj.runtime.FieldDefinition f;
                // An EOFException while reading a tag is treated as the end of the message rather
                // than as an error.
                try {
                    tag = input.readVarInt(false);
                    // The low three bits of a tag hold the wire type and the rest hold the field
                    // number; for tag 0x12 (18), 18 >>> 3 gives field 2 and 18 & 7 gives wire type
                    // 2.
                    field = tag >>> 3;
                    f = ConsensusGetTopicInfoQuerySchema.getField(field);
                } catch (EOFException ex) {
                    // there are no more bytes to read
                    break;
                }
                // Now handle the field
                switch (tag) {
                    // 0xA is field 1 with wire type 2 (length-delimited), since 1 << 3 | 2 = 10;
                    // field 1 sent with any other wire type does not match here and falls to the
                    // default branch.
                    case 0xA: { // Case 1 QueryHeader
                        com.evnovia.hapi.node.base.QueryHeader value;
                        final int length = input.readVarInt(false);
                        // A zero length carries no bytes, so the nested type's DEFAULT instance is
                        // used without calling its parser.
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.QueryHeader.DEFAULT;
                        } else {
                            // Declared lengths above 2097152 bytes are rejected before the input
                            // limit is touched.
                            if (length > 2 * 1024 * 1024) {
                                throw new com.evnovia.pbj.runtime.
                                        ParseException("header size " + length
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long oldPos = input.position();
                            try {
                                // The declared length must fit inside the current limit; at
                                // position 10 with limit 12, a length of 5 would end at 15 and is
                                // rejected as an underflow.
                                if (oldPos + length > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of this field makes the nested
                                // parser's own hasRemaining loop stop at the field boundary
                                // instead of reading into later outer fields.
                                input.limit(oldPos + length);
                                value = com.evnovia.hapi.node.base.QueryHeader.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly the declared length; if
                                // it stops short, the mismatch is reported as an overflow.
                                if (oldPos + length != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }

                            } finally {
                                // Restoring the limit in finally returns the outer loop to the
                                // full input even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // If the field appears more than once, each occurrence overwrites the
                        // last, so the final one wins.
                        temp_header = value;
                        break;
                    }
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
                    // Both handled tags were matched above, so this branch sees either a field
                    // number the schema does not define or a defined field sent with an unexpected
                    // wire type.
                    default: {
                        // unknown field , so just skip it
                        final var wireType = tag & 7;
                        // Tags 0 to 7 all carry field number 0, which is not a valid protobuf
                        // field.
                        if (field == 0) {
                            throw new java.io.IOException("Bad protobuf encoding. "
                                    + "We read a field value of " + field);
                        }
                        // Protobuf defines wire types 0 to 5 only; 6 and 7 give no way to know how
                        // many bytes to skip.
                        if (wireType > 5) {
                            throw new java.io.IOException("Cannot understand "
                                    + "wire_type of " + wireType);
                        }
                        // An undefined field is rejected in strict mode and otherwise skipped,
                        // with skipField held to the same 2097152-byte bound.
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
                            // The schema defines this field, but its wire type does not match the
                            // handled case, for example field 1 sent as a varint (tag 0x8).
                            throw new java.io.IOException("Bad tag ["
                                    + tag + "], field [" + field
                                    + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new ConsensusGetTopicInfoQuery(temp_header,temp_topicID);
        } catch (final Exception e) {
            // Any other exception, including IOException and the buffer exceptions raised above,
            // is wrapped, so callers only handle ParseException.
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
            @NonNull final ConsensusGetTopicInfoQuery data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, each through the nested codec's write and
        // measureRecord.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out,
                ConsensusGetTopicInfoQuerySchema.HEADER,
                data.header(),
                com.evnovia.hapi.node.base.QueryHeader.PROTOBUF::write,
                com.evnovia.hapi.node.base.QueryHeader.PROTOBUF::measureRecord);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out,
                ConsensusGetTopicInfoQuerySchema.TOPIC_ID,
                data.topicID(),
                com.evnovia.hapi.node.base.TopicID.PROTOBUF::write,
                com.evnovia.hapi.node.base.TopicID.PROTOBUF::measureRecord);
    }
    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input)
            throws com.evnovia.pbj.runtime.ParseException {
        // The length is found by parsing from the current position and returning how far the
        // position moved, so it costs a full parse and leaves the input just past the message.
        final long oldPos = input.position();
        parse(input); // sneaky, lets just parse it and measure the length of it
        final long newPos = input.position();
        return (int)(newPos - oldPos);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ConsensusGetTopicInfoQuery data) {
        // Sums the encoded sizes of the same two schema fields that write emits.
        int size = 0;
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(
                ConsensusGetTopicInfoQuerySchema.HEADER,
                data.header(),
                com.evnovia.hapi.node.base.QueryHeader.PROTOBUF::measureRecord);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(
                ConsensusGetTopicInfoQuerySchema.TOPIC_ID,
                data.topicID(),
                com.evnovia.hapi.node.base.TopicID.PROTOBUF::measureRecord);
        return size;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ConsensusGetTopicInfoQuery item, @NonNull final ReadableSequentialData input)
            throws com.evnovia.pbj.runtime.ParseException {
        // No byte-level shortcut is taken: the input is fully parsed and then compared with the
        // record's equals.
        return item.equals(parse(input));
    }
}

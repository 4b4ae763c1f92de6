/*
 * Converts TopicID records, three 64-bit numbers, to and from protobuf bytes. parse reads varint
 * fields 1 to 3 into locals that default to 0 and builds the record at the end, while write and
 * measureRecord walk the same three fields in the same order so their sizes agree.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.base.schema.TopicIDSchema;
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

/**
 * Protobuf codec for the {@link com.evnovia.hapi.node.base.TopicID} record.
 */
public final class TopicIDProtoCodec implements Codec<TopicID> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public TopicID parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A TopicID has no nested messages, but a negative depth passed down by an enclosing
        // parser is still rejected.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the input stay 0, so an empty input gives a TopicID of 0, 0, 0.
            long shardNum = 0L;
            long realmNum = 0L;
            long topicNum = 0L;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Hitting the end of data while reading a tag ends the message instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                int field = tag >>> 3;
                FieldDefinition fieldDef = TopicIDSchema.getField(field);
                // Each tag is the field number shifted left by 3 with wire type 0, such as 24 = 3
                // << 3 for topicNum; a later duplicate of a field overwrites the earlier value.
                switch (tag) {
                    // field 1 (shardNum), varint
                    case 8 -> {
                        shardNum = ProtoParserTools.readInt64(input);
                    }
                    // field 2 (realmNum), varint
                    case 16 -> {
                        realmNum = ProtoParserTools.readInt64(input);
                    }
                    // field 3 (topicNum), varint
                    case 24 -> {
                        topicNum = ProtoParserTools.readInt64(input);
                    }
                    default -> {
                        // Field 0 and wire types above 5 are malformed. Unknown fields are
                        // rejected in strict mode or skipped otherwise, while a known field with
                        // another wire type, such as tag 26 (field 3, wire type 2), is an error.
                        final int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new TopicID(shardNum, realmNum, topicNum);
        } catch (Exception ex) {
            // just wrap whatever happened in ParseException
            if (ex instanceof ParseException) throw (ParseException) ex;
            // Failures that are not already a ParseException are wrapped so callers see a single
            // exception type.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TopicID data, @NonNull final WritableSequentialData out) throws IOException {
        // Same field order and trailing flag as the sizeOfLong calls in measureRecord, which must
        // stay in step with these writes.
        ProtoWriterTools.writeLong(out, TopicIDSchema.SHARD_NUM, data.shardNum(), true);
        ProtoWriterTools.writeLong(out, TopicIDSchema.REALM_NUM, data.realmNum(), true);
        ProtoWriterTools.writeLong(out, TopicIDSchema.TOPIC_NUM, data.topicNum(), true);
    }

    /**
     * {@inheritDoc}
     *
     * @throws ParseException propagated by {@link #parse(ReadableSequentialData)}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Counts bytes by parsing and subtracting positions, leaving the input after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TopicID data) {
        // Sum of the three field sizes; it must match what write emits for the same record.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(TopicIDSchema.SHARD_NUM, data.shardNum(), true);
        size += ProtoWriterTools.sizeOfLong(TopicIDSchema.REALM_NUM, data.realmNum(), true);
        size += ProtoWriterTools.sizeOfLong(TopicIDSchema.TOPIC_NUM, data.topicNum(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TopicID item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the input fully and compares by record equality rather than by bytes.
        return item.equals(parse(input));
    }
}

/*
 * Reads and writes a topic-deletion transaction body whose only field is a topic ID, carried as
 * field 1 in length-delimited form. parse reads tags until the input ends, hands the topic ID
 * bytes to the TopicID codec inside a limit narrowed to that sub-message, and rejects or skips
 * other tags; write and measureRecord emit and size that single field, while measure and
 * fastEquals run a full parse.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody;
import com.evnovia.hapi.node.consensus.schema.ConsensusDeleteTopicTransactionBodySchema;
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

/**
 * Protocol Buffers codec for com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody
 */
public final class ConsensusDeleteTopicTransactionBodyProtoCodec implements Codec<ConsensusDeleteTopicTransactionBody> {
    /**
     * No args Constructor
     */
    public ConsensusDeleteTopicTransactionBodyProtoCodec() {
    }

    @Override
    @NonNull
    public ConsensusDeleteTopicTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, final int maxDepth) throws ParseException {
        // Rejects parsing once the depth budget is spent; the nested TopicID parse gets maxDepth -
        // 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try{
            // Without a topic ID in the input the record is built with null; a zero-length one
            // gives TopicID.DEFAULT instead.
            TopicID temp_topicID = null;
             while (input.hasRemaining()) {
                int tag;
                try{
                    tag = input.readVarInt(false);
                } catch(EOFException eofException) {
                    // An end of stream while reading a tag is treated as the normal end of the
                    // message.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = ConsensusDeleteTopicTransactionBodySchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 shifted left three bits combined with wire type 2: (1 <<
                    // 3) | 2.
                    case 10 -> {
                        final int length = input.readVarInt(false);
                        final TopicID value;
                        if (length == 0) {
                            value = TopicID.DEFAULT;
                        } else {
                            // Lengths above 2097152 bytes are refused before the limit is touched.
                            if (length > 2097152) {
                                throw new ParseException("topicID size "+length+" is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long endPos = input.position()+length;
                            try {
                                // A sub-message whose end lies beyond the current limit means the
                                // input is truncated; the BufferUnderflowException is wrapped in a
                                // ParseException by the outer catch.
                                if (endPos>oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(endPos);
                                value = TopicID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // If the TopicID parse stopped anywhere but endPos, the declared
                                // length and the content disagree.
                                if (endPos != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Runs even on failure, so the input never keeps the narrowed
                                // limit.
                                input.limit(oldLimit);
                            }
                        }
                        temp_topicID = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Any tag other than 10 lands here: a zero field number or a wire type
                        // above 5 is malformed, an unknown number is rejected in strict mode or
                        // skipped otherwise, and a known number with the wrong wire type is an
                        // error.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of "+wireType);
                        } else if (f == null) {
                            // This may be an extension field to be handled as an unknown field, or an exception if
                            // strictMode
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input,ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                        }
                    }
                }
            }
            return new ConsensusDeleteTopicTransactionBody(temp_topicID);
        } catch (Exception anyException) {
            // Keeps ParseExceptions raised inside, such as the size check, unwrapped; every other
            // exception becomes the cause of a new ParseException.
            if (anyException instanceof ParseException parseException){
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull ConsensusDeleteTopicTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        // The same field definition and TopicID measureRecord function are used by measureRecord
        // below, keeping the written bytes and the measured size in step.
        ProtoWriterTools.writeMessage(out, ConsensusDeleteTopicTransactionBodySchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF::write,TopicID.PROTOBUF::measureRecord);
    }

    /**
     * A reusable measureRecord implementation for quickly measuring the data without actually going through the
     * full write process.
     *
     * This method MUST throw a ParseException if parsing does not meet requirements (for example a field
     * is missing that is required).
     *
     * @param in The data input to read from
     * @return The measured size of the data
     */
    public int measure(@NonNull ReadableSequentialData in) throws ParseException {
        // Measures by parsing: the returned size is the number of bytes the parse consumed, and
        // the input is left positioned after them.
        final long start = in.position();
        parse(in);
        final long end = in.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ConsensusDeleteTopicTransactionBody data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(ConsensusDeleteTopicTransactionBodySchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ConsensusDeleteTopicTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // Parses the whole input and compares with equals, so it costs a full parse and consumes
        // the input.
        return item.equals(parse(input));
    }
}

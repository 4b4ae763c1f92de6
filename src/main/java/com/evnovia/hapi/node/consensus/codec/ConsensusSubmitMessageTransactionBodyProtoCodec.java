package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
import com.evnovia.hapi.node.consensus.schema.ConsensusSubmitMessageTransactionBodySchema;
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

/**
 * Protobuf codec for {@link ConsensusSubmitMessageTransactionBody}.
 */
public final class ConsensusSubmitMessageTransactionBodyProtoCodec implements Codec<ConsensusSubmitMessageTransactionBody> {

    @NonNull
    @Override
    public ConsensusSubmitMessageTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            TopicID topicID = null;
            Bytes message = Bytes.EMPTY;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = ConsensusSubmitMessageTransactionBodySchema.getField(field);
                switch (tag) {
                    case 0x0a /* 1 TopicID topicID */ -> {
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            topicID = TopicID.DEFAULT;
                        } else {
                            if (length > 2097152) throw new ParseException("topicID size " + length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                topicID = TopicID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    case 0x12 /* 2 bytes message */ -> message = ProtoParserTools.readBytes(input, 2097152L);
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new ConsensusSubmitMessageTransactionBody(topicID, message);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final ConsensusSubmitMessageTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, ConsensusSubmitMessageTransactionBodySchema.TOPIC_ID, data.topicID(),
                TopicID.PROTOBUF::write, TopicID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, ConsensusSubmitMessageTransactionBodySchema.MESSAGE, data.message(), true);
    }

    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(final ConsensusSubmitMessageTransactionBody data) {
        int size = ProtoWriterTools.sizeOfMessage(ConsensusSubmitMessageTransactionBodySchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(ConsensusSubmitMessageTransactionBodySchema.MESSAGE, data.message(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final ConsensusSubmitMessageTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}

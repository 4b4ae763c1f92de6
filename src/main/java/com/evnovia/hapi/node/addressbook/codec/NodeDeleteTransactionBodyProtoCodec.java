package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.schema.NodeDeleteTransactionBodySchema;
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
 * Protobuf wire codec for NodeDeleteTransactionBody. Its only handled field is node_id, field 1, a
 * varint.
 */
public final class NodeDeleteTransactionBodyProtoCodec implements Codec<NodeDeleteTransactionBody> {

    /**
     * Parses the object from the bytes provided in {@code input}.
     *
     * @param input The input data stream that contains the serialized bytes for the data object.
     * @param strictMode When true, any parsing issues will throw exceptions. Otherwise, parse as much as possible.
     * @param maxDepth Maximum nesting level for the data.
     * @return Fully parsed object
     * @throws ParseException If something goes wrong
     */
    @NonNull
    public NodeDeleteTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // This check sits before the try, so this ParseException reaches the caller unwrapped.
        // This message parses no nested messages.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The value stays 0 when field 1 is absent. A repeated field 1 keeps the last value.
            long temp_node_id = 0L;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of input while reading a tag ends the message normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // This is a valid way to detect the end of the input. We will just stop trying to read.
                    break;
                }
                final int field = tag >>> 3;
                // The field is looked up before the switch so the default branch can separate
                // unknown fields from a known field sent with the wrong wire type.
                final FieldDefinition f = NodeDeleteTransactionBodySchema.getField(field);
    
                switch (tag) {
                    // 8 = (1 << 3) | 0, which is field 1, varint. Field 1 sent length-delimited
                    // arrives as tag 10 and goes to the default branch.
                    case 8 -> {
                        // The value is held in a signed long, so uint64 values above
                        // Long.MAX_VALUE appear negative.
                        long value = ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Non-strict mode skips unknown fields, bounded by the 2097152 cap,
                            // and continues with the next tag.
                            ProtoParserTools.skipField(input,ProtoConstants.get(wireType),2097152);
                        } else {
                            throw new IOException("Bad tag [" +tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
    
            return new NodeDeleteTransactionBody(                    temp_node_id
            );
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Anything else is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    /**
     * Writes the object to the given output.
     *
     * @param nodeDeleteTransactionBody the object to write
     * @param output the writable data to write to
     */
    public void write(@NonNull final NodeDeleteTransactionBody nodeDeleteTransactionBody, @NonNull final WritableSequentialData output) throws IOException {
        ProtoWriterTools.writeLong(output,NodeDeleteTransactionBodySchema.NODE_ID,nodeDeleteTransactionBody.nodeId(),true);
    }

    /**
     * Parses an object from the input and returns the number of bytes it took.
     *
     * @param input the input stream to read bytes from
     * @return the number of bytes read
     * @throws ParseException if parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // This advances input past the parsed bytes and returns how far its position moved, cast
        // to int.
        final long offset = input.position();
        parse(input);
        return (int)(input.position()-offset);
    }

    /**
     * Measure a given record already in memory
     *
     * @param nodeDeleteTransactionBody The data to measure
     */
    public int measureRecord(NodeDeleteTransactionBody nodeDeleteTransactionBody) {
        int size = 0;
        // This must match the call in write so the measured size equals the bytes written.
        size += ProtoWriterTools.sizeOfLong(NodeDeleteTransactionBodySchema.NODE_ID, nodeDeleteTransactionBody.nodeId(), true);
        return size;
    }

    /**
     * Fast equality check that data contained in {@link ReadableSequentialData input stream} is equal to object.
     *
     * @param item  the object to compare with
     * @param input the input stream to read bytes from
     * @return true if the bytes have the same values in the same order, otherwise false
     * @throws ParseException if parsing fails
     */
    public boolean fastEquals(@NonNull final NodeDeleteTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        // This parses the input and compares with equals rather than comparing bytes. It also
        // advances input.
        return item.equals(parse(input));
    }
}

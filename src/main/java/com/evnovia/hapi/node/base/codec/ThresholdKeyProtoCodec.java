package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ThresholdKey;
import com.evnovia.hapi.node.base.schema.ThresholdKeySchema;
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
 * Protobuf Codec for ThresholdKeySchema to do parsing and writing.
 */
public final class ThresholdKeyProtoCodec implements Codec<ThresholdKey> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ThresholdKey parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // keys is parsed with maxDepth - 1, so deep nesting through KeyList fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // If a field is absent, threshold stays 0 and keys stays null. A present but empty
            // keys field gives KeyList.DEFAULT instead, so absent and empty stay distinguishable.
            int threshold = 0;
            KeyList keys = null;
            // loop through all the bytes in the buffer until we reach the end. Each iteration should read up to and
            // including one field. When we reach the end, there is no data left to read.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // read the tag_type field key, which is a varInt following protobuf encoding specification 
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    //end of buffer, break out of the fields loop
                    break;
                }
                // Extract the field number
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = ThresholdKeySchema.getField(field);
                // Tag 8 is field 1 as a varint; tag 18 is field 2 as a length-delimited message.
                switch(tag) {
                    // field 1: threshold
                    case 8->{ // start field 1: threshold - reading uint32
                        final int value = ProtoParserTools.readUint32(input);
                        threshold = value;
                    }
                    // field 2: keys
                    case 18->{ // start field 2: keys - reading message
                        final KeyList value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = KeyList.DEFAULT;
                        } else {
                            if(length > 2097152) {
                                throw new ParseException("keys size "+length+" is greater than max "+2097152);
                            }
                            // The outer limit is saved and restored in finally, so the loop
                            // resumes after the keys message even if the nested parse throws.
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                // The declared length runs past the bytes left in the enclosing
                                // message.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // limit the input to the size of the message
                                input.limit(newLimit);
                                value = KeyList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested KeyList parse must consume exactly the declared
                                // length.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                //noinspection ThrowFromFinallyBlock
                                input.limit(oldLimit);
                            }
                        }
                        keys = value;
                    }
                    default ->{
                        // Not one of the known tags: validate it, then skip or reject it
                        final int wireType = tag & 7;
                        if(field == 0){
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types above 5 are not defined by protobuf
                        if(wireType > 5) {
                          throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields are skipped unless strictMode is set. A known field with
                        // the wrong wire type is rejected in both modes.
                        if(fieldDef == null) {
                            // Field is not part of the schema
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // skip over the unknown field
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                        } else {
                               throw new IOException("Bad tag [" + tag + "]," + " field ["+field+"]"+ " wireType [" + wireType+"]");
                         }
                    }
                }
            }
            return new ThresholdKey(
                threshold,
                keys);
        } catch (Exception anyException) {
            // Only ParseException leaves this method; any other exception is wrapped.
            if(anyException instanceof ParseException e) {
                throw e;
            }
            throw new ParseException(anyException);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ThresholdKey data, @NonNull final WritableSequentialData out)
         throws IOException {
        ProtoWriterTools.writeInteger(out, ThresholdKeySchema.THRESHOLD,data.threshold(), true);
        // The length prefix comes from KeyList measureRecord, so the two must agree.
        ProtoWriterTools.writeMessage(out, ThresholdKeySchema.KEYS,data.keys(), KeyList.PROTOBUF::write, KeyList.PROTOBUF::measureRecord);
     }
    
    /**
     * Parses a message from the input and returns the number of bytes it occupied.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses and consumes one message, returning the bytes the parse advanced, narrowed to
        // int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ThresholdKey data) {
        int size = 0;
        // Must size the same fields write emits, or an enclosing message's length prefix will be
        // off.
        size += ProtoWriterTools.sizeOfInteger(ThresholdKeySchema.THRESHOLD,data.threshold(),true);
        size += ProtoWriterTools.sizeOfMessage(ThresholdKeySchema.KEYS, data.keys(), KeyList.PROTOBUF::measureRecord);
        return size;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ThresholdKey item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Does a full parse, not a shortcut, and advances the input.
        return item.equals(parse(input));
    }
}

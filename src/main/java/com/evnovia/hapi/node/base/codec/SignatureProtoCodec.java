/*
 * Converts Signature records to and from protobuf wire bytes. A Signature holds at most one choice
 * among four raw byte variants and two nested message variants. parse reads the input one tagged
 * field at a time and remembers the most recent variant it sees. It hands nested
 * ThresholdSignature and SignatureList bodies to their own codecs on a narrowed input limit, with
 * one less level of allowed depth. write and measureRecord branch on the same variant kind, so the
 * size measureRecord reports matches what write emits, and measure and fastEquals both run a full
 * parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Signature;
import com.evnovia.hapi.node.base.SignatureList;
import com.evnovia.hapi.node.base.ThresholdSignature;
import com.evnovia.hapi.node.base.schema.SignatureSchema;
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
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf Codec for SignatureSchema to do parsing and writing.
 */
public final class SignatureProtoCodec implements Codec<Signature> {
    /** The single OneOf instance that has been set to {@link Signature.SignatureOneOfType#UNSET} */
    public static final OneOf<Signature.SignatureOneOfType> SIGNATURE_UNSET = new OneOf<>(Signature.SignatureOneOfType.UNSET, null);
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Signature parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Depth guard: each nested message is parsed with maxDepth - 1. With maxDepth 0 this
        // message still parses, but a nested thresholdSignature or signatureList call receives -1
        // and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the shared UNSET value, so input with no variant field yields an unset
            // Signature. Each variant case below replaces it, so when several variant fields occur
            // the last one read wins.
            OneOf<Signature.SignatureOneOfType> signature = SIGNATURE_UNSET;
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
                // Looked up before the switch only for the default branch, where a non-null
                // definition means a known field number arrived with an unexpected wire type.
                final FieldDefinition fieldDef = SignatureSchema.getField(field);
                // Switching on the whole tag, (field << 3) | wireType, matches field number and
                // wire type together. For example, 10 is field 1 with wire type 2
                // (length-delimited), and 42 is field 5 with wire type 2.
                switch(tag) {
                    // field 1: contract
                    case 10->{ // start field 1: contract - reading bytes
                        // Reads a length-prefixed byte string, passing 2097152 as the largest
                        // length it accepts.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152);
                        signature = new OneOf<>(Signature.SignatureOneOfType.CONTRACT, value);
                    }
                    // field 2: ed25519
                    case 18->{ // start field 2: ed25519 - reading bytes
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152);
                        signature = new OneOf<>(Signature.SignatureOneOfType.ED25519, value);
                    }
                    // field 3: RSA_3072
                    case 26->{ // start field 3: RSA_3072 - reading bytes
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152);
                        signature = new OneOf<>(Signature.SignatureOneOfType.RSA_3072, value);
                    }
                    // field 4: ECDSA_384
                    case 34->{ // start field 4: ECDSA_384 - reading bytes
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152);
                        signature = new OneOf<>(Signature.SignatureOneOfType.ECDSA_384, value);
                    }
                    // field 5: thresholdSignature
                    case 42->{ // start field 5: thresholdSignature - reading message
                        final ThresholdSignature value;
                        // Byte length of the nested message. Zero means an empty message, which
                        // maps to the shared DEFAULT instance without calling the nested codec.
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = ThresholdSignature.DEFAULT;
                        } else {
                            if(length > 2097152) {
                                throw new ParseException("thresholdSignature size "+length+" is greater than max "+2097152);
                            }
                            // The outer limit is saved so the finally block can restore it,
                            // letting the loop continue past the nested message over the full
                            // buffer.
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                // A declared length that runs past the current limit means the
                                // message is truncated. For example, position 10, length 20 and
                                // limit 25 give newLimit 30, which is greater than 25.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // limit the input to the size of the message
                                input.limit(newLimit);
                                // The nested codec reads until no bytes remain, so the narrowed
                                // limit is what stops it at the end of its own bytes.
                                value = ThresholdSignature.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly the declared length;
                                // stopping short of newLimit is rejected.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                //noinspection ThrowFromFinallyBlock
                                input.limit(oldLimit);
                            }
                        }
                        signature = new OneOf<>(Signature.SignatureOneOfType.THRESHOLD_SIGNATURE, value);
                    }
                    // field 6: signatureList
                    case 50->{ // start field 6: signatureList - reading message
                        // Same bounded nested parse as thresholdSignature, delegating to the
                        // SignatureList codec.
                        final SignatureList value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = SignatureList.DEFAULT;
                        } else {
                            if(length > 2097152) {
                                throw new ParseException("signatureList size "+length+" is greater than max "+2097152);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // limit the input to the size of the message
                                input.limit(newLimit);
                                value = SignatureList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                //noinspection ThrowFromFinallyBlock
                                input.limit(oldLimit);
                            }
                        }
                        signature = new OneOf<>(Signature.SignatureOneOfType.SIGNATURE_LIST, value);
                    }
                    // Worked example: tag 11 gives field 1 with wire type 3. It passes both checks
                    // below, finds field 1 in the schema, and ends in the bad-tag error.
                    default ->{
                        // Not one of the known tags: validate it, then skip or reject it
                        final int wireType = tag & 7;
                        // Tags 0 through 7 all decode to field 0, which protobuf never assigns.
                        if(field == 0){
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types above 5 are not defined by protobuf
                        if(wireType > 5) {
                          throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if(fieldDef == null) {
                            // Field is not part of the schema
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // skip over the unknown field
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                        } else {
                               // A schema field that reaches this branch carries a wire type other
                               // than the one its case expects, so the data is rejected rather
                               // than misread.
                               throw new IOException("Bad tag [" + tag + "]," + " field ["+field+"]"+ " wireType [" + wireType+"]");
                         }
                    }
                }
            }
            // The record is built once, after the loop, from the last variant recorded.
            return new Signature(signature);
        } catch (Exception anyException) {
            // ParseException passes through unchanged. Any other Exception, including the
            // IOExceptions and buffer exceptions thrown above, is wrapped, so callers see a
            // ParseException for all of them.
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
    public void write(@NonNull final Signature data, @NonNull final WritableSequentialData out)
         throws IOException {
        // Only the branch matching the current kind writes, so an UNSET signature emits no bytes.
        // Byte variants are read back as RandomAccessData for writing.
        if (data.signature().kind() == Signature.SignatureOneOfType.CONTRACT) {
             ProtoWriterTools.writeBytes(out, SignatureSchema.CONTRACT,data.signature().<RandomAccessData>as(), true);
         }
        if (data.signature().kind() == Signature.SignatureOneOfType.ED25519) {
             ProtoWriterTools.writeBytes(out, SignatureSchema.ED25519,data.signature().<RandomAccessData>as(), true);
         }
        if (data.signature().kind() == Signature.SignatureOneOfType.RSA_3072) {
             ProtoWriterTools.writeBytes(out, SignatureSchema.RSA_3072,data.signature().<RandomAccessData>as(), true);
         }
        if (data.signature().kind() == Signature.SignatureOneOfType.ECDSA_384) {
             ProtoWriterTools.writeBytes(out, SignatureSchema.ECDSA_384,data.signature().<RandomAccessData>as(), true);
         }
        if (data.signature().kind() == Signature.SignatureOneOfType.THRESHOLD_SIGNATURE) {
             // Nested variants are written through the nested codec's write, with its
             // measureRecord passed alongside for the message size.
             ProtoWriterTools.writeMessage(out, SignatureSchema.THRESHOLD_SIGNATURE,data.signature().<ThresholdSignature>as(), ThresholdSignature.PROTOBUF::write, ThresholdSignature.PROTOBUF::measureRecord);
         }
        if (data.signature().kind() == Signature.SignatureOneOfType.SIGNATURE_LIST) {
             ProtoWriterTools.writeMessage(out, SignatureSchema.SIGNATURE_LIST,data.signature().<SignatureList>as(), SignatureList.PROTOBUF::write, SignatureList.PROTOBUF::measureRecord);
         }
     }
    
    /**
     * Parses a message from the input and returns the number of bytes it occupied.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing: the count returned is how far the position moved, so the message is
        // consumed and the position is left just after it.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(Signature data) {
        // Mirrors write branch for branch, so any change to one must be made in the other or the
        // size will disagree with the bytes written. An UNSET signature measures 0.
        int size = 0;
        if (data.signature().kind() == Signature.SignatureOneOfType.CONTRACT) {
             size += ProtoWriterTools.sizeOfBytes(SignatureSchema.CONTRACT,data.signature().<RandomAccessData>as(),true);
         }
        if (data.signature().kind() == Signature.SignatureOneOfType.ED25519) {
             size += ProtoWriterTools.sizeOfBytes(SignatureSchema.ED25519,data.signature().<RandomAccessData>as(),true);
         }
        if (data.signature().kind() == Signature.SignatureOneOfType.RSA_3072) {
             size += ProtoWriterTools.sizeOfBytes(SignatureSchema.RSA_3072,data.signature().<RandomAccessData>as(),true);
         }
        if (data.signature().kind() == Signature.SignatureOneOfType.ECDSA_384) {
             size += ProtoWriterTools.sizeOfBytes(SignatureSchema.ECDSA_384,data.signature().<RandomAccessData>as(),true);
         }
        if (data.signature().kind() == Signature.SignatureOneOfType.THRESHOLD_SIGNATURE) {
             size += ProtoWriterTools.sizeOfMessage(SignatureSchema.THRESHOLD_SIGNATURE, data.signature().<ThresholdSignature>as(), ThresholdSignature.PROTOBUF::measureRecord);
         }
        if (data.signature().kind() == Signature.SignatureOneOfType.SIGNATURE_LIST) {
             size += ProtoWriterTools.sizeOfMessage(SignatureSchema.SIGNATURE_LIST, data.signature().<SignatureList>as(), SignatureList.PROTOBUF::measureRecord);
         }
        return size;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final Signature item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decided by fully parsing the input into a new Signature and comparing with equals, so it
        // costs a complete parse and advances the input.
        return item.equals(parse(input));
    }
}

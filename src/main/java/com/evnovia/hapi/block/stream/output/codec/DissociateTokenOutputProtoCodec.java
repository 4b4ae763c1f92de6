/*
 * Decodes the protobuf form of a DissociateTokenOutput, a record for which this codec handles no
 * field values. parse consumes tags until the input ends, lets lenient mode skip fields the schema
 * lacks, rejects every other tag, then returns a new instance holding nothing from the input.
 * measure and fastEquals delegate to parse, write emits nothing and measureRecord returns zero.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.DissociateTokenOutput;
import com.evnovia.hapi.block.stream.output.schema.DissociateTokenOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf Codec for the {@link DissociateTokenOutput} record.
 */
public final class DissociateTokenOutputProtoCodec implements Codec<DissociateTokenOutput> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public DissociateTokenOutput parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // A negative depth budget is rejected before the input is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            try {
                while (input.hasRemaining()) {
                    int tag;
                    try {
                        // An EOFException on the tag read breaks the loop, so a stream that ends
                        // mid-tag still returns an instance.
                        tag = input.readVarInt(false);
                    } catch (EOFException ignored) {
                        break;
                    }

                    final var field = tag >>> 3;
                    // A null lookup means the field number is unknown to the schema, which sends
                    // the tag to the skip-or-reject branch.
                    final var f = DissociateTokenOutputSchema.getField(field);
                    // No case labels exist, so default handles every tag and runs each check
                    // below.
                    switch (tag) {
                        default:
                            final var wt = tag & 7;
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            }
                            // Wire types above 5 are refused; tag 31 is field 3 with wire type 7
                            // and throws here.
                            if (wt > 5) {
                                throw new IOException("Cannot understand wire_type of " + wt);
                            } else if (f == null) {
                                // Strict mode throws on a field the schema lacks; lenient mode
                                // skips its bytes and reads the next tag.
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                } else {
                                    ProtoParserTools.skipField(
                                            input, ProtoConstants.get(wt), 2097152L);
                                }
                            } else {
                                // The field tag was mangled.
                                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wt
                                        + "]");
                            }
                            // Reached only after a skip, since any field the schema knows throws
                            // in the else branch above.
                            break;
                        }
                }

                return new DissociateTokenOutput();
            } catch (Exception anyException) {
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                } else {
                    // Other exceptions, such as the IOException for a bad tag, are wrapped so
                    // callers see only ParseException.
                    throw new ParseException(anyException);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull DissociateTokenOutput data, @NonNull WritableSequentialData out) throws IOException {}

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicateExpressions")
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final var end = input.position();
        // The result is end minus start narrowed to int; positions 20 and 26 give 6.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(DissociateTokenOutput data) {
        // Always zero, matching write, which outputs no bytes.
        int size = 0;
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull DissociateTokenOutput item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Equality is found by parsing the input fully and calling equals on the decoded instance.
        return item.equals(parse(input));
    }
}

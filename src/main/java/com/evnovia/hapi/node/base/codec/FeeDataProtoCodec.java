/*
 * Reads and writes FeeData in protobuf wire format. parse walks the input tag by tag, fills three
 * FeeComponents fields and a SubType enum, and then builds one FeeData from them. write and
 * measureRecord emit and size the same four fields in field-number order. Each nested
 * FeeComponents is decoded by its own PROTOBUF codec inside a temporarily narrowed input limit,
 * with one less level of depth allowed. measure and fastEquals both run parse, so both advance the
 * input past the message they read.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeComponents;
import com.evnovia.hapi.node.base.FeeData;
import com.evnovia.hapi.node.base.SubType;
import com.evnovia.hapi.node.base.schema.FeeDataSchema;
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
 * protobuf codec for FeeData.
 */
public final class FeeDataProtoCodec implements Codec<FeeData> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public FeeData parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check bounds recursion. With
        // maxDepth 0 the top message still parses, but any non-empty nested FeeComponents is
        // called with -1 and fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Message fields stay null when their tag never appears, so an absent field can be
            // told apart from an empty one, which becomes DEFAULT.
            FeeComponents nodedata = null;
            FeeComponents networkdata = null;
            FeeComponents servicedata = null;
            // The sub type starts at protobuf ordinal 0 and keeps it when field 4 is absent.
            SubType subtype = SubType.fromProtobufOrdinal(0);
            while (input.hasRemaining()) {
                final int tag;
                // An EOFException while reading a tag is taken as the end of the message rather
                // than an error, and ends the loop just as hasRemaining does.
                try { tag = input.readVarInt(false); }
                catch (EOFException ex) {  break; }
                final int field = tag >>> 3;
                // The schema lookup is used only in the default branch, where it tells an unknown
                // field apart from a known field sent with another wire type.
                final FieldDefinition fieldDef = FeeDataSchema.getField(field);
                // Cases match the whole tag, which is the field number times 8 plus the wire type.
                // So 10, 18 and 26 are fields 1 to 3 as length-delimited messages, and 32 is field
                // 4 as a varint; any other wire type for these fields falls to default.
                switch (tag) {
                    case 10: {
                        final com.evnovia.hapi.node.base.FeeComponents value;
                        final int length = input.readVarInt(false);
                        // A zero length gives the shared DEFAULT instance without calling the
                        // nested parser, so an empty nested message is accepted even when no depth
                        // is left.
                        if (length == 0) value = com.evnovia.hapi.node.base.FeeComponents.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("nodedata size "+length+" is greater than max 2097152");
                            // Saving the limit and position lets the nested parser see only this
                            // field's bytes: with startPos 40 and length 6 the limit becomes 46,
                            // and after parsing the position must be exactly 46. A length that
                            // runs past the current limit fails with underflow, and a nested parse
                            // that ends elsewhere fails with overflow. The finally block restores
                            // the outer limit in every case, so the outer loop reads on against
                            // the right bound.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = com.evnovia.hapi.node.base.FeeComponents.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + length) != input.position()) throw new BufferOverflowException();
                            } finally { input.limit(oldLimit); }
                        }
                        // A repeated occurrence of field 1 replaces the earlier value rather than
                        // merging with it.
                        nodedata = value;
                        break;
                    }
                    case 18: {
                        final com.evnovia.hapi.node.base.FeeComponents value;
                        final int length = input.readVarInt(false);
                        if (length == 0) value = com.evnovia.hapi.node.base.FeeComponents.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("networkdata size "+length+" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = com.evnovia.hapi.node.base.FeeComponents.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + length) != input.position()) throw new BufferOverflowException();
                            } finally { input.limit(oldLimit); }
                        }
                        networkdata = value;
                        break;
                    }
                    case 26: {
                        final com.evnovia.hapi.node.base.FeeComponents value;
                        final int length = input.readVarInt(false);
                        if (length == 0) value = com.evnovia.hapi.node.base.FeeComponents.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("servicedata size "+length+" is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + length) > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = com.evnovia.hapi.node.base.FeeComponents.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + length) != input.position()) throw new BufferOverflowException();
                            } finally { input.limit(oldLimit); }
                        }
                        servicedata = value;
                        break;
                    }
                    case 32: {
                        // readEnum reads the varint ordinal, which fromProtobufOrdinal maps to a
                        // SubType; a later field 4 overwrites an earlier one.
                        subtype = SubType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        break;
                    }
                    default: {
                        // Field 0 and wire types 6 and 7 are rejected first. A field number the
                        // schema does not know is skipped in lenient mode or raises
                        // UnknownFieldException in strict mode. A field number the schema knows,
                        // but sent with a wire type the cases above do not match, ends in the bad
                        // tag error.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of "+wireType);
                        }
                        if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Skipped fields use the same 2097152 cap as nested lengths, and
                                // their bytes are discarded, not kept in the result.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                        }
                        break;
                    }
                }
            }
            return new FeeData(nodedata, networkdata, servicedata, subtype);
        } catch (Exception ex) {
            if(ex instanceof ParseException outerStrict) throw outerStrict;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final FeeData data, @NonNull final WritableSequentialData out) throws IOException {
        // write emits fields in number order 1 to 4, and measureRecord adds the sizes of the same
        // four fields; both must change together or the size will not match the written bytes.
        ProtoWriterTools.writeMessage(out, FeeDataSchema.NODEDATA, data.nodedata(),
            com.evnovia.hapi.node.base.FeeComponents.PROTOBUF::write, com.evnovia.hapi.node.base.FeeComponents.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, FeeDataSchema.NETWORKDATA, data.networkdata(),
            com.evnovia.hapi.node.base.FeeComponents.PROTOBUF::write, com.evnovia.hapi.node.base.FeeComponents.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, FeeDataSchema.SERVICEDATA, data.servicedata(),
            com.evnovia.hapi.node.base.FeeComponents.PROTOBUF::write, com.evnovia.hapi.node.base.FeeComponents.PROTOBUF::measureRecord);
        ProtoWriterTools.writeEnum(out, FeeDataSchema.SUB_TYPE, data.subType());
    }

    /**
     * Returns how many bytes the next message in the input occupies, by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is the distance the position moved during parse, so the input is left just
        // after the message and is not rewound.
        final long startPosition = input.position();
        parse(input);
        final long endPosition = input.position();
        return (int)(endPosition-startPosition);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final FeeData data) {
        // Each sizeOf call mirrors one writer call in write, with nested messages sized through
        // FeeComponents' measureRecord.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(FeeDataSchema.NODEDATA, data.nodedata(),
            com.evnovia.hapi.node.base.FeeComponents.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(FeeDataSchema.NETWORKDATA, data.networkdata(),
            com.evnovia.hapi.node.base.FeeComponents.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(FeeDataSchema.SERVICEDATA, data.servicedata(),
            com.evnovia.hapi.node.base.FeeComponents.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfEnum(FeeDataSchema.SUB_TYPE, data.subType());
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final FeeData item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the whole message and compares the result with equals, so the input is consumed
        // just as by parse, and any ParseException propagates.
        return item.equals(parse(input));
    }
}

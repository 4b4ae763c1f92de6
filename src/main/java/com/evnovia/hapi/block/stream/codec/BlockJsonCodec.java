/*
 * Reads and writes a block as JSON; the block's only field is its list of items. parse reads the
 * "items" array and hands each element to the block item codec at one less depth. toJSON writes
 * the list through the same item codec and leaves the field out when the list is empty. A missing
 * "items" key and an empty list therefore mean the same thing in both directions.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.Block;
import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link Block}.
 */
public final class BlockJsonCodec implements JsonCodec<Block> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public Block parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            // The block is the outer object, so this is where a negative depth from the caller is
            // caught before any item is read.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults to an immutable empty list, so a block with no "items" key parses to an
            // empty block.
            List<BlockItem> temp_items = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // A repeated "items" key replaces the earlier list rather than adding to it;
                    // each element parses at maxDepth - 1.
                    case "items" -> temp_items = JsonTools.parseObjArray(kvPair.value().arr(), BlockItem.JSON,
                            maxDepth - 1);
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The list comes straight from the parse above, or the empty default when the key
            // never appeared.
            return new Block(temp_items);
        } catch (final Exception ex) {
            // Failures from any item, at any depth, arrive here and are wrapped as one
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final Block data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list writes no field, so an empty block prints as bare braces and parses back
        // to the empty default, which is equal by List equality.
        if (!data.items().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "items", BlockItem.JSON, data.items()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}

package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.file.FileUpdateTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * JSON codec for {@link FileUpdateTransactionBody}, which has no fields: its JSON form is an empty object.
 */
public final class FileUpdateTransactionBodyJsonCodec implements JsonCodec<FileUpdateTransactionBody> {

    @Override
    @NonNull
    public FileUpdateTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        if (strictMode && !root.pair().isEmpty()) {
            throw new ParseException(new UnknownFieldException(root.pair().get(0).STRING().getText()));
        }
        return FileUpdateTransactionBody.DEFAULT;
    }

    @Override
    public String toJSON(@NonNull final FileUpdateTransactionBody data, final String indent, final boolean inline) {
        return (inline ? "{\n" : indent + "{\n") + indent + "}";
    }
}

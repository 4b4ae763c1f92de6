package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.file.codec.FileAppendTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.FileAppendTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Transaction body that appends contents to a file. The project's own files show none of its fields.
 */
public record FileAppendTransactionBody() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FileAppendTransactionBody> PROTOBUF = new FileAppendTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FileAppendTransactionBody> JSON = new FileAppendTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final FileAppendTransactionBody DEFAULT = new FileAppendTransactionBody();
}

package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.file.codec.FileUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.FileUpdateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Transaction body that updates a file. The project's own files show none of its fields.
 */
public record FileUpdateTransactionBody() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FileUpdateTransactionBody> PROTOBUF = new FileUpdateTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FileUpdateTransactionBody> JSON = new FileUpdateTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final FileUpdateTransactionBody DEFAULT = new FileUpdateTransactionBody();
}

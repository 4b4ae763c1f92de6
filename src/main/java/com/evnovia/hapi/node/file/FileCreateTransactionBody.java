/*
 * Holds a file-create transaction body as an immutable record, with shared protobuf and JSON codec
 * instances and a DEFAULT value. The compact constructor swaps a null contents or memo for an
 * empty value, so those two accessors never return null. The five message fields can still be
 * null, which means not set, so DEFAULT has empty contents, an empty memo and null everywhere
 * else.
 */
package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.codec.FileCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.FileCreateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that creates a file.
 *
 * @param expirationTime the expiration time (null when not set)
 * @param keys the keys (null when not set)
 * @param contents the contents
 * @param shardID the shard ID (null when not set)
 * @param realmID the realm ID (null when not set)
 * @param newRealmAdminKey the new realm admin key (null when not set)
 * @param memo the memo
 */
public record FileCreateTransactionBody(
        @Nullable Timestamp expirationTime,
        @Nullable KeyList keys,
        @NonNull Bytes contents,
        @Nullable ShardID shardID,
        @Nullable RealmID realmID,
        @Nullable Key newRealmAdminKey,
        @NonNull String memo
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FileCreateTransactionBody> PROTOBUF = new FileCreateTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FileCreateTransactionBody> JSON = new FileCreateTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final FileCreateTransactionBody DEFAULT = new FileCreateTransactionBody(null, null, null, null, null, null, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public FileCreateTransactionBody {
        // Bytes.EMPTY takes the place of null, so code such as the JSON codec can call
        // contents().length() without first checking for null.
        contents = contents != null ? contents : Bytes.EMPTY;
        // An empty memo counts as not set, and the JSON codec leaves it out whenever isEmpty() is
        // true.
        memo = memo != null ? memo : "";
    }
}

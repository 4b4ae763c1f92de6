package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.RealmIDJsonCodec;
import com.evnovia.hapi.node.base.codec.RealmIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The identifier of a realm.
 *
 * @param shardNum Field 1, shardNum
 * @param realmNum Field 2, realmNum
 */
public record RealmID(long shardNum, long realmNum) {
    /** Protobuf codec */
    public static final Codec<RealmID> PROTOBUF = new RealmIDProtoCodec();
    /** JSON codec */
    public static final JsonCodec<RealmID> JSON = new RealmIDJsonCodec();
    /** The instance with every field at its default */
    public static final RealmID DEFAULT = new RealmID(0L, 0L);
}

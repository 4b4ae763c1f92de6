/*
 * Holds the reply to a records query: header, account and a list of transaction records. The
 * constructor swaps a null list for the shared immutable empty list. DEFAULT, and any record built
 * with null, reports zero records instead of failing when iterated.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountRecordsResponseProtoCodec;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.pbj.runtime.Codec;
import java.util.Collections;
import java.util.List;

/**
 * The CryptoGetAccountRecordsResponse message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoGetAccountRecordsResponse(
        ResponseHeader header,
        AccountID accountID,
        List<TransactionRecord> records) {
    /** Protobuf codec. */
    public static final Codec<CryptoGetAccountRecordsResponse> PROTOBUF = new CryptoGetAccountRecordsResponseProtoCodec();
    /** The instance with every field at its default. */
    public static final CryptoGetAccountRecordsResponse DEFAULT = new CryptoGetAccountRecordsResponse(null, null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public CryptoGetAccountRecordsResponse {
        // Only null is replaced; an empty list passed in stays the caller's own instance.
        records = records == null ? Collections.emptyList() : records;
    }
}

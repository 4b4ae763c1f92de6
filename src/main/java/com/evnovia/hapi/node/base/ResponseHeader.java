/*
 * Carries a query response's precheck code, response type, cost and state proof bytes, with
 * protobuf and JSON codecs. DEFAULT resolves both enums through ordinal 0, giving OK and
 * ResponseType.DEFAULT, with cost 0 and an empty proof.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ResponseHeaderJsonCodec;
import com.evnovia.hapi.node.base.codec.ResponseHeaderProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * The header of every query response.
 *
 * @param nodeTransactionPrecheckCode Field 1, nodeTransactionPrecheckCode
 * @param responseType Field 2, responseType
 * @param cost Field 3, cost
 * @param stateProof Field 4, stateProof
 */
public record ResponseHeader(
        ResponseCodeEnum nodeTransactionPrecheckCode,
        ResponseType responseType,
        long cost,
        @NonNull Bytes stateProof
) {
    /** Protobuf codec */
    public static final Codec<ResponseHeader> PROTOBUF = new ResponseHeaderProtoCodec();
    /** JSON codec */
    public static final JsonCodec<ResponseHeader> JSON = new ResponseHeaderJsonCodec();
    /** The instance with every field at its default */
    public static final ResponseHeader DEFAULT = new ResponseHeader(ResponseCodeEnum.fromProtobufOrdinal(0), ResponseType.fromProtobufOrdinal(0), 0L, Bytes.EMPTY);

    /** Turns null values into the defaults. */
    public ResponseHeader {
        // Only stateProof gets a fallback; the two enum fields are not checked and stay null if
        // passed null.
        stateProof = stateProof != null ? stateProof : Bytes.EMPTY;
    }
}

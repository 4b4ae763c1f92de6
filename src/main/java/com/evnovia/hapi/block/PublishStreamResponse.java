package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.PublishStreamResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * A response on the publish stream: an acknowledgement or the end of the stream.
 *
 * @param response the {@code response} oneof, UNSET when no member is set
 */
public record PublishStreamResponse(
        @NonNull OneOf<ResponseOneOfType> response
) {
    /** Protobuf codec for this message. */
    public static final Codec<PublishStreamResponse> PROTOBUF = new PublishStreamResponseProtoCodec();

    /**
     * Fills in defaults for null fields.
     */
    public PublishStreamResponse {
        if (response == null) {
            response = PublishStreamResponseProtoCodec.RESPONSE_UNSET;
        }
    }

    /**
     * The members of the {@code response} oneof.
     */
    public enum ResponseOneOfType implements EnumWithProtoMetadata {
        /** No member set. */
        UNSET(-1, "UNSET"),
        /** Field 1: acknowledgement. */
        ACKNOWLEDGEMENT(1, "acknowledgement"),
        /** Field 2: status. */
        STATUS(2, "status");

        /** The proto field number. */
        private final int protoOrdinal;
        /** The proto field name. */
        private final String protoName;

        ResponseOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }
    }

    /**
     * @return the {@code status} member, or null if another member (or none) is set
     */
    public @Nullable EndOfStream status() {
        return response.kind() == ResponseOneOfType.STATUS ? response.as() : null;
    }
}

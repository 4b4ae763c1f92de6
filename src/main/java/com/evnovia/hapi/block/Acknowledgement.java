package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.AcknowledgementProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * An acknowledgement of a whole block or of a single item.
 *
 * @param acknowledgements the {@code acknowledgements} oneof, UNSET when no member is set
 */
public record Acknowledgement(
        @NonNull OneOf<AcknowledgementsOneOfType> acknowledgements
) {
    /** Protobuf codec for this message. */
    public static final Codec<Acknowledgement> PROTOBUF = new AcknowledgementProtoCodec();

    /** Instance with every field at its default value. */
    public static final Acknowledgement DEFAULT = new Acknowledgement(null);

    /**
     * Fills in defaults for null fields.
     */
    public Acknowledgement {
        if (acknowledgements == null) {
            acknowledgements = AcknowledgementProtoCodec.ACKNOWLEDGEMENTS_UNSET;
        }
    }

    /**
     * The members of the {@code acknowledgements} oneof.
     */
    public enum AcknowledgementsOneOfType implements EnumWithProtoMetadata {
        /** No member set. */
        UNSET(-1, "UNSET"),
        /** Field 1: block_ack. */
        BLOCK_ACK(1, "block_ack"),
        /** Field 2: item_ack. */
        ITEM_ACK(2, "item_ack");

        /** The proto field number. */
        private final int protoOrdinal;
        /** The proto field name. */
        private final String protoName;

        AcknowledgementsOneOfType(final int protoOrdinal, final String protoName) {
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
     * @return the {@code block_ack} member, or null if another member (or none) is set
     */
    public @Nullable BlockAcknowledgement blockAck() {
        return acknowledgements.kind() == AcknowledgementsOneOfType.BLOCK_ACK ? acknowledgements.as() : null;
    }

    /**
     * @return the {@code item_ack} member, or null if another member (or none) is set
     */
    public @Nullable ItemAcknowledgement itemAck() {
        return acknowledgements.kind() == AcknowledgementsOneOfType.ITEM_ACK ? acknowledgements.as() : null;
    }
}

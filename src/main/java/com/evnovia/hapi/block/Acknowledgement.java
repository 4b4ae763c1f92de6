package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.AcknowledgementProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;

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
}

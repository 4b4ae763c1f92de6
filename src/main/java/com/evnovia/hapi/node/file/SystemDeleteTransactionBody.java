/*
 * Holds a system-delete transaction body whose one field, id, is a one-of naming either a file or
 * a contract. The nested IdOneOfType enum labels which of the two is set. The compact constructor
 * swaps a null id for an UNSET one-of with a null value, so id() never returns null and DEFAULT
 * reads as nothing set. Each enum constant carries a proto field number and name that tie the
 * chosen kind to its field on the wire.
 */
package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.codec.SystemDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.SystemDeleteTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Transaction body that deletes a file or contract by the system. Its id mirrors SystemUndeleteTransactionBody; no other field shows in the project's own files.
 *
 * @param id the one of fileID, contractID that is set, or UNSET
 */
public record SystemDeleteTransactionBody(
        @NonNull OneOf<IdOneOfType> id
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<SystemDeleteTransactionBody> PROTOBUF = new SystemDeleteTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<SystemDeleteTransactionBody> JSON = new SystemDeleteTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final SystemDeleteTransactionBody DEFAULT = new SystemDeleteTransactionBody(null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public SystemDeleteTransactionBody {
        // DEFAULT passes null here, so it ends up with kind UNSET and no value, not a null id.
        id = id != null ? id : new OneOf<>(IdOneOfType.UNSET, null);
    }

    /** The kinds of the id one-of, each with its field number and proto field name. */
    public enum IdOneOfType implements EnumWithProtoMetadata {
        /** Nothing set */
        UNSET(-1, "UNSET"),
        /** Field 1, fileID */
        FILE_ID(1, "fileID"),
        /** Field 2, contractID */
        CONTRACT_ID(2, "contractID");

        /**
         * The field number on the wire for this kind. UNSET uses -1, which no protobuf field
         * number can equal, so it never matches a real field.
         */
        private final int protoOrdinal;
        /**
         * The field name as the proto schema spells it, for example fileID for FILE_ID.
         */
        private final String protoName;

        IdOneOfType(final int protoOrdinal, final String protoName) {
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

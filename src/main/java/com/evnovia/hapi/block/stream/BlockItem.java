package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.BlockItemJsonCodec;
import com.evnovia.hapi.block.stream.codec.BlockItemProtoCodec;
import com.evnovia.hapi.block.stream.input.EventHeader;
import com.evnovia.hapi.block.stream.input.RoundHeader;
import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.block.stream.output.StateChanges;
import com.evnovia.hapi.block.stream.output.TransactionOutput;
import com.evnovia.hapi.block.stream.output.TransactionResult;
import com.evnovia.hapi.platform.event.EventTransaction;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A single item in a block.
 * <p>
 * The kind of item is held in a "oneof" field, see {@link ItemOneOfType}.
 * </p>
 *
 * @param item One of the item kinds in {@link ItemOneOfType}; it must be supplied.
 *
 * @throws NullPointerException if the field {@code item} is null.
 */
public record BlockItem(OneOf<BlockItem.ItemOneOfType> item) {

    /**
     * Protobuf codec for reading and writing in PROTOBUF format.
     */
    public static final Codec<BlockItem> PROTOBUF = new BlockItemProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<BlockItem> JSON = new BlockItemJsonCodec();

    /**
     * Default instance constant, useful for default equality check.
     */
    public static final BlockItem DEFAULT = newBuilder().build();

    /**
     * Every instance passes through here, including DEFAULT, so item is never null afterwards.
     * newBuilder().build() passes the builder's starting value, ITEM_UNSET.
     */
    public BlockItem {
        Objects.requireNonNull(item, "Parameter 'item' must be supplied and can not be null");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // An item equal to DEFAULT's item adds nothing, so result stays at 1 before mixing, the
        // same as for a null item.
        int result = 1;
        // the default item adds nothing to the hash
        if (item != null && !item.equals(DEFAULT.item)) {
            result = 31 * result + item.hashCode();
        }
        // Same mixing as Block.hashCode. It is done in a long so the shifts keep their high bits
        // until the cast takes the low 32.
        long hashCode = result;
        hashCode += hashCode << 30;
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        return (int)hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object that) {
        // Only another BlockItem can be equal, and null gives false.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final BlockItem thatObj = (BlockItem) that;
        // The constructor rejects a null item, so equality comes down to item.equals below.
        if (item == null && thatObj.item != null) {
            return false;
        }
        if (item != null && !item.equals(thatObj.item)) {
            return false;
        }
        return true;
    }

    /**
     * Type to define exclusive (oneof) fields in {@link com.evnovia.hapi.block.stream.BlockItem}.
     */
    public enum ItemOneOfType implements EnumWithProtoMetadata {

        /** Internal constant for the delegate to use for 'not set' state. */
        UNSET(-1, "UNSET"),
        /** Alias for field_number 1 (block_header), with original proto field name block_header */
        BLOCK_HEADER(1, "block_header"),
        /** Alias for field_number 2 (event_header), with original proto field name event_header */
        EVENT_HEADER(2, "event_header"),
        /** Alias for field_number 3 (round_header), with original proto field name round_header */
        ROUND_HEADER(3, "round_header"),
        /** Alias for field_number 4 (event_transaction), with original proto field name event_transaction */
        EVENT_TRANSACTION(4, "event_transaction"),
        /** Alias for field_number 5 (transaction_result), with original proto field name transaction_result */
        TRANSACTION_RESULT(5, "transaction_result"),
        /** Alias for field_number 6 (transaction_output), with original proto field name transaction_output */
        TRANSACTION_OUTPUT(6, "transaction_output"),
        /** Alias for field_number 7 (state_changes), with original proto field name state_changes */
        STATE_CHANGES(7, "state_changes"),
        /** Alias for field_number 8 (filtered_item_hash), with original proto field name filtered_item_hash */
        FILTERED_ITEM_HASH(8, "filtered_item_hash"),
        /** Alias for field_number 9 (block_proof), with original proto field name block_proof */
        BLOCK_PROOF(9, "block_proof"),
        /** Alias for field_number 10 (record_file), with original proto field name record_file */
        RECORD_FILE(10, "record_file");

        /** The protocol buffer field ordinal. */
        private final int protoOrdinal;

        /** The protocol buffer field name. */
        private final String protoName;

        /**
         * protoOrdinal is the proto field number. UNSET uses -1, which no field carries.
         */
        ItemOneOfType(final int protoOrdinal, String protocName){
            this.protoOrdinal = protoOrdinal;
            this.protoName = protocName;
        }

        /** Get the protobuf ordinal, or field number, for this value*/
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /** Get the protobuf field name for this value */
        public String protoName() {
            return protoName;
        }

        /**
         * Return the ItemOneOfType for this protobuf field ordinal
         * @param ordinal The protobuf field ordinal or field number
         * @return The enumeration constant for that field number
         * @throws IllegalArgumentException if the ordinal is unknown
         */
        public static ItemOneOfType fromProtobufOrdinal(int ordinal){
            // UNSET has no case here, so -1, 0 and anything above 10 throw. The result is always a
            // real field.
            return switch (ordinal) {
                case 1 -> BLOCK_HEADER;
                case 2 -> EVENT_HEADER;
                case 3 -> ROUND_HEADER;
                case 4 -> EVENT_TRANSACTION;
                case 5 -> TRANSACTION_RESULT;
                case 6 -> TRANSACTION_OUTPUT;
                case 7 -> STATE_CHANGES;
                case 8 -> FILTERED_ITEM_HASH;
                case 9 -> BLOCK_PROOF;
                case 10 -> RECORD_FILE;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Return the ItemOneOfType for this java Object field name
         * @param name The enum constant name or protobuf field name
         * @return The ItemOneOfType enum constant for that field name
         * @throws IllegalArgumentException if the name is unknown
         */
        public static ItemOneOfType fromString(String name){
            // Accepts either the proto field name or the constant name, case-sensitive. "UNSET"
            // and mixed case throw. A null name throws NullPointerException from the switch
            // itself.
            return switch (name) {
                case "block_header", "BLOCK_HEADER" -> BLOCK_HEADER;
                case "event_header", "EVENT_HEADER" -> EVENT_HEADER;
                case "round_header", "ROUND_HEADER" -> ROUND_HEADER;
                case "event_transaction", "EVENT_TRANSACTION" -> EVENT_TRANSACTION;
                case "transaction_result", "TRANSACTION_RESULT" -> TRANSACTION_RESULT;
                case "transaction_output", "TRANSACTION_OUTPUT" -> TRANSACTION_OUTPUT;
                case "state_changes", "STATE_CHANGES" -> STATE_CHANGES;
                case "filtered_item_hash", "FILTERED_ITEM_HASH" -> FILTERED_ITEM_HASH;
                case "block_proof", "BLOCK_PROOF" -> BLOCK_PROOF;
                case "record_file", "RECORD_FILE" -> RECORD_FILE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * Convenience method to get oneOf field with {@link ItemOneOfType#BLOCK_HEADER} kind (block_header)
     * @return the value, if the current kind of field is block_header, otherwise null
     */
    @Nullable
    public BlockHeader blockHeader() {
        // Returns null both when another kind is set and when block_header was set with a null
        // value, which the @Nullable builder setters allow. The cast relies on each setter pairing
        // a kind with its own value type.
        return item().kind() == ItemOneOfType.BLOCK_HEADER ? (BlockHeader)item().value() : null;
    }

    /**
     * @return true if field item is set to oneof type block_header
     */
    public boolean hasBlockHeader() {
        // Checks only the kind, so it can be true while blockHeader() returns null.
        return item().kind() == ItemOneOfType.BLOCK_HEADER;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#BLOCK_HEADER}
     * (block_header) with fallback value if it is not the current field type.
     *
     * @param defaultValue A fallback value to return if field item is not set to type block_header
     * @return <b>item</b>, if the current kind of field is block_header
     */
    public BlockHeader blockHeaderOrElse(@NonNull BlockHeader defaultValue) {
        // Only the kind is checked, so a block_header kind holding null returns null here, not
        // defaultValue.
        return hasBlockHeader() ? blockHeader() : defaultValue;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#BLOCK_HEADER}
     * (block_header) with exception throwing fallback.
     *
     * @return The current value of the oneof with kind BLOCK_HEADER
     * @throws NullPointerException if this field is not set to type block_header
     */
    @NonNull
    public BlockHeader blockHeaderOrThrow() {
        // Throws both when another kind is set and when block_header holds null. The message does
        // not tell the two apart.
        return Objects.requireNonNull(blockHeader(), "Field blockHeader is null");
    }

    /**
     * Convenience method to get oneOf field with {@link ItemOneOfType#EVENT_HEADER} kind (event_header)
     * @return the value, if the current kind of field is event_header, otherwise null
     */
    @Nullable
    public EventHeader eventHeader() {
        // Null when another kind is set, or when event_header was set to null.
        return item().kind() == ItemOneOfType.EVENT_HEADER ? (EventHeader)item().value() : null;
    }

    /**
     * @return true if field item is set to oneof type event_header
     */
    public boolean hasEventHeader() {
        // Checks only the kind, so it may be true while eventHeader() is null.
        return item().kind() == ItemOneOfType.EVENT_HEADER;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#EVENT_HEADER}
     * (event_header) with fallback value if it is not the current field type.
     *
     * @param defaultValue A fallback value to return if field item is not set to type event_header
     * @return <b>item</b>, if the current kind of field is event_header
     */
    public EventHeader eventHeaderOrElse(@NonNull EventHeader defaultValue) {
        // A null event_header value is returned as is, not replaced by defaultValue.
        return hasEventHeader() ? eventHeader() : defaultValue;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#EVENT_HEADER}
     * (event_header) with exception throwing fallback.
     *
     * @return The current value of the oneof with kind EVENT_HEADER
     * @throws NullPointerException if this field is not set to type event_header
     */
    @NonNull
    public EventHeader eventHeaderOrThrow() {
        // Throws alike for another kind and for a null event_header value.
        return Objects.requireNonNull(eventHeader(), "Field eventHeader is null");
    }

    /**
     * Convenience method to get oneOf field with {@link ItemOneOfType#ROUND_HEADER} kind (round_header)
     * @return the value, if the current kind of field is round_header, otherwise null
     */
    @Nullable
    public RoundHeader roundHeader() {
        // Null when another kind is set, or when round_header was set to null.
        return item().kind() == ItemOneOfType.ROUND_HEADER ? (RoundHeader)item().value() : null;
    }

    /**
     * @return true if field item is set to oneof type round_header
     */
    public boolean hasRoundHeader() {
        // Checks only the kind, so it may be true while roundHeader() is null.
        return item().kind() == ItemOneOfType.ROUND_HEADER;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#ROUND_HEADER}
     * (round_header) with fallback value if it is not the current field type.
     *
     * @param defaultValue A fallback value to return if field item is not set to type round_header
     * @return <b>item</b>, if the current kind of field is round_header
     */
    public RoundHeader roundHeaderOrElse(@NonNull RoundHeader defaultValue) {
        // A null round_header value is returned as is, not replaced by defaultValue.
        return hasRoundHeader() ? roundHeader() : defaultValue;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#ROUND_HEADER}
     * (round_header) with exception throwing fallback.
     *
     * @return The current value of the oneof with kind ROUND_HEADER
     * @throws NullPointerException if this field is not set to type round_header
     */
    @NonNull
    public RoundHeader roundHeaderOrThrow() {
        // Throws alike for another kind and for a null round_header value.
        return Objects.requireNonNull(roundHeader(), "Field roundHeader is null");
    }

    /**
     * Convenience method to get oneOf field with {@link ItemOneOfType#EVENT_TRANSACTION} kind (event_transaction)
     * @return the value, if the current kind of field is event_transaction, otherwise null
     */
    @Nullable
    public EventTransaction eventTransaction() {
        // Null when another kind is set, or when event_transaction was set to null.
        return item().kind() == ItemOneOfType.EVENT_TRANSACTION ? (EventTransaction)item().value() : null;
    }

    /**
     * @return true if field item is set to oneof type event_transaction
     */
    public boolean hasEventTransaction() {
        // Checks only the kind, so it may be true while eventTransaction() is null.
        return item().kind() == ItemOneOfType.EVENT_TRANSACTION;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#EVENT_TRANSACTION}
     * (event_transaction) with fallback value if it is not the current field type.
     *
     * @param defaultValue A fallback value to return if field item is not set to type event_transaction
     * @return <b>item</b>, if the current kind of field is event_transaction
     */
    public EventTransaction eventTransactionOrElse(@NonNull EventTransaction defaultValue) {
        // A null event_transaction value is returned as is, not replaced by defaultValue.
        return hasEventTransaction() ? eventTransaction() : defaultValue;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#EVENT_TRANSACTION}
     * (event_transaction) with exception throwing fallback.
     *
     * @return The current value of the oneof with kind EVENT_TRANSACTION
     * @throws NullPointerException if this field is not set to type event_transaction
     */
    @NonNull
    public EventTransaction eventTransactionOrThrow() {
        // Throws alike for another kind and for a null event_transaction value.
        return Objects.requireNonNull(eventTransaction(), "Field eventTransaction is null");
    }

    /**
     * Convenience method to get oneOf field with {@link ItemOneOfType#TRANSACTION_RESULT} kind (transaction_result)
     * @return the value, if the current kind of field is transaction_result, otherwise null
     */
    @Nullable
    public TransactionResult transactionResult() {
        // Null when another kind is set, or when transaction_result was set to null.
        return item().kind() == ItemOneOfType.TRANSACTION_RESULT ? (TransactionResult)item().value() : null;
    }

    /**
     * @return true if field item is set to oneof type transaction_result
     */
    public boolean hasTransactionResult() {
        // Checks only the kind, so it may be true while transactionResult() is null.
        return item().kind() == ItemOneOfType.TRANSACTION_RESULT;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#TRANSACTION_RESULT}
     * (transaction_result) with fallback value if it is not the current field type.
     *
     * @param defaultValue A fallback value to return if field item is not set to type transaction_result
     * @return <b>item</b>, if the current kind of field is transaction_result
     */
    public TransactionResult transactionResultOrElse(@NonNull TransactionResult defaultValue) {
        // A null transaction_result value is returned as is, not replaced by defaultValue.
        return hasTransactionResult() ? transactionResult() : defaultValue;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#TRANSACTION_RESULT}
     * (transaction_result) with exception throwing fallback.
     *
     * @return The current value of the oneof with kind TRANSACTION_RESULT
     * @throws NullPointerException if this field is not set to type transaction_result
     */
    @NonNull
    public TransactionResult transactionResultOrThrow() {
        // Throws alike for another kind and for a null transaction_result value.
        return Objects.requireNonNull(transactionResult(), "Field transactionResult is null");
    }

    /**
     * Convenience method to get oneOf field with {@link ItemOneOfType#TRANSACTION_OUTPUT} kind (transaction_output)
     * @return the value, if the current kind of field is transaction_output, otherwise null
     */
    @Nullable
    public TransactionOutput transactionOutput() {
        // Null when another kind is set, or when transaction_output was set to null.
        return item().kind() == ItemOneOfType.TRANSACTION_OUTPUT ? (TransactionOutput)item().value() : null;
    }

    /**
     * @return true if field item is set to oneof type transaction_output
     */
    public boolean hasTransactionOutput() {
        // Checks only the kind, so it may be true while transactionOutput() is null.
        return item().kind() == ItemOneOfType.TRANSACTION_OUTPUT;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#TRANSACTION_OUTPUT}
     * (transaction_output) with fallback value if it is not the current field type.
     *
     * @param defaultValue A fallback value to return if field item is not set to type transaction_output
     * @return <b>item</b>, if the current kind of field is transaction_output
     */
    public TransactionOutput transactionOutputOrElse(@NonNull TransactionOutput defaultValue) {
        // A null transaction_output value is returned as is, not replaced by defaultValue.
        return hasTransactionOutput() ? transactionOutput() : defaultValue;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#TRANSACTION_OUTPUT}
     * (transaction_output) with exception throwing fallback.
     *
     * @return The current value of the oneof with kind TRANSACTION_OUTPUT
     * @throws NullPointerException if this field is not set to type transaction_output
     */
    @NonNull
    public TransactionOutput transactionOutputOrThrow() {
        // Throws alike for another kind and for a null transaction_output value.
        return Objects.requireNonNull(transactionOutput(), "Field transactionOutput is null");
    }

    /**
     * Convenience method to get oneOf field with {@link ItemOneOfType#STATE_CHANGES} kind (state_changes)
     * @return the value, if the current kind of field is state_changes, otherwise null
     */
    @Nullable
    public StateChanges stateChanges() {
        // Null when another kind is set, or when state_changes was set to null.
        return item().kind() == ItemOneOfType.STATE_CHANGES ?  (StateChanges)item().value() : null;
    }

    /**
     * @return true if field item is set to oneof type state_changes
     */
    public boolean hasStateChanges() {
        // Checks only the kind, so it may be true while stateChanges() is null.
        return item().kind() == ItemOneOfType.STATE_CHANGES;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#STATE_CHANGES}
     * (state_changes) with fallback value if it is not the current field type.
     *
     * @param defaultValue A fallback value to return if field item is not set to type state_changes
     * @return <b>item</b>, if the current kind of field is state_changes
     */
    public StateChanges stateChangesOrElse(@NonNull StateChanges defaultValue) {
        // A null state_changes value is returned as is, not replaced by defaultValue.
        return hasStateChanges() ? stateChanges() : defaultValue;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#STATE_CHANGES}
     * (state_changes) with exception throwing fallback.
     *
     * @return The current value of the oneof with kind STATE_CHANGES
     * @throws NullPointerException if this field is not set to type state_changes
     */
    @NonNull
    public StateChanges stateChangesOrThrow() {
        // Throws alike for another kind and for a null state_changes value.
        return Objects.requireNonNull(stateChanges(), "Field stateChanges is null");
    }

    /**
     * Convenience method to get oneOf field with {@link ItemOneOfType#FILTERED_ITEM_HASH} kind (filtered_item_hash)
     * @return the value, if the current kind of field is filtered_item_hash, otherwise null
     */
    @Nullable
    public FilteredItemHash filteredItemHash() {
        // Null when another kind is set, or when filtered_item_hash was set to null.
        return item().kind() == ItemOneOfType.FILTERED_ITEM_HASH ? (FilteredItemHash)item().value() : null;
    }

    /**
     * @return true if field item is set to oneof type filtered_item_hash
     */
    public boolean hasFilteredItemHash() {
        // Checks only the kind, so it may be true while filteredItemHash() is null.
        return item().kind() == ItemOneOfType.FILTERED_ITEM_HASH;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#FILTERED_ITEM_HASH}
     * (filtered_item_hash) with fallback value if it is not the current field type.
     *
     * @param defaultValue A fallback value to return if field item is not set to type filtered_item_hash
     * @return <b>item</b>, if the current kind of field is filtered_item_hash
     */
    public FilteredItemHash filteredItemHashOrElse(@NonNull FilteredItemHash defaultValue) {
        // A null filtered_item_hash value is returned as is, not replaced by defaultValue.
        return hasFilteredItemHash() ? filteredItemHash() : defaultValue;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#FILTERED_ITEM_HASH}
     * (filtered_item_hash) with exception throwing fallback.
     *
     * @return The current value of the oneof with kind FILTERED_ITEM_HASH
     * @throws NullPointerException if this field is not set to type filtered_item_hash
     */
    @NonNull
    public FilteredItemHash filteredItemHashOrThrow() {
        // Throws alike for another kind and for a null filtered_item_hash value.
        return Objects.requireNonNull(filteredItemHash(), "Field filteredItemHash is null");
    }

    /**
     * Convenience method to get oneOf field with {@link ItemOneOfType#BLOCK_PROOF} kind (block_proof)
     * @return the value, if the current kind of field is block_proof, otherwise null
     */
    @Nullable
    public BlockProof blockProof() {
        // Null when another kind is set, or when block_proof was set to null.
        return item().kind() == ItemOneOfType.BLOCK_PROOF ? (BlockProof)item().value() : null;
    }

    /**
     * @return true if field item is set to oneof type block_proof
     */
    public boolean hasBlockProof() {
        // Checks only the kind, so it may be true while blockProof() is null.
        return item().kind() == ItemOneOfType.BLOCK_PROOF;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#BLOCK_PROOF}
     * (block_proof) with fallback value if it is not the current field type.
     *
     * @param defaultValue A fallback value to return if field item is not set to type block_proof
     * @return <b>item</b>, if the current kind of field is block_proof
     */
    public BlockProof blockProofOrElse(@NonNull BlockProof defaultValue) {
        // A null block_proof value is returned as is, not replaced by defaultValue.
        return hasBlockProof() ? blockProof() : defaultValue;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#BLOCK_PROOF}
     * (block_proof) with exception throwing fallback.
     *
     * @return The current value of the oneof with kind BLOCK_PROOF
     * @throws NullPointerException if this field is not set to type block_proof
     */
    @NonNull
    public BlockProof blockProofOrThrow() {
        // Throws alike for another kind and for a null block_proof value.
        return Objects.requireNonNull(blockProof(), "Field blockProof is null");
    }

    /**
     * Convenience method to get oneOf field with {@link ItemOneOfType#RECORD_FILE} kind (record_file)
     * @return the value, if the current kind of field is record_file, otherwise null
     */
    @Nullable
    public RecordFileItem recordFile() {
        // Null when another kind is set, or when record_file was set to null.
        return item().kind() == ItemOneOfType.RECORD_FILE ? (RecordFileItem)item().value() : null;
    }

    /**
     * @return true if field item is set to oneof type record_file
     */
    public boolean hasRecordFile() {
        // Checks only the kind, so it may be true while recordFile() is null.
        return item().kind() == ItemOneOfType.RECORD_FILE;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#RECORD_FILE}
     * (record_file) with fallback value if it is not the current field type.
     *
     * @param defaultValue A fallback value to return if field item is not set to type record_file
     * @return <b>item</b>, if the current kind of field is record_file
     */
    public RecordFileItem recordFileOrElse(@NonNull RecordFileItem defaultValue) {
        // A null record_file value is returned as is, not replaced by defaultValue.
        return hasRecordFile() ? recordFile() : defaultValue;
    }

    /**
     * Getter convenience method for field {@link ItemOneOfType#RECORD_FILE}
     * (record_file) with exception throwing fallback.
     *
     * @return The current value of the oneof with kind RECORD_FILE
     * @throws NullPointerException if this field is not set to type record_file
     */
    @NonNull
    public RecordFileItem recordFileOrThrow() {
        // Throws alike for another kind and for a null record_file value.
        return Objects.requireNonNull(recordFile(), "Field recordFile is null");
    }

    /**
     * Returns a builder that is equivalent to this BlockItem instance.
     * @return new builder object   that is equivalent to this BlockItem instance
     */
    public Builder copyBuilder() {
        // The builder starts from this record's OneOf. Its setters replace that reference, so this
        // record never changes.
        return new Builder(item);

        }

    /**
     * Returns a new Builder instance
     * @return new blank builder object
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Holds a single OneOf, and every setter overwrites it, so only the last kind set reaches
     * build().
     */
    public static final class Builder {

        /**
         * This is the same OneOf that DEFAULT holds, so newBuilder().build() gives an item equal
         * to DEFAULT.
         */
        private OneOf<ItemOneOfType> item = BlockItemProtoCodec.ITEM_UNSET;

        public Builder() {

        }

        public Builder(OneOf<ItemOneOfType> itemValue) {

            // Stored without a check. A null is only rejected when build() runs the record
            // constructor.
            this.item = itemValue;
        }

        public BlockItem build() {

            // Throws NullPointerException if item was set to null through the constructor above.
            return new BlockItem(item);
        }

        /**
         * Setter for oneOf field(s) of type {@link ItemOneOfType#EVENT_HEADER}
         * (event_header==2) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param eventHeader A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder eventHeader(@Nullable EventHeader eventHeader) {
            // Replaces any kind set earlier. A null eventHeader is kept as the value, so
            // hasEventHeader() is true while eventHeader() is null.
            this.item = new OneOf<>(ItemOneOfType.EVENT_HEADER, eventHeader);
            return this;
        }

        /**
         * Setter for a oneOf field to type {@link ItemOneOfType#EVENT_HEADER}
         * (event_header==2) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param eventHeader A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder eventHeader(EventHeader.Builder eventHeader) {
            // Calls build() at once, so later changes to the passed builder do not reach this
            // item. A null builder throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.EVENT_HEADER, eventHeader.build());
            return this;
        }

        /**
         * Setter for oneOf field(s) of type {@link ItemOneOfType#RECORD_FILE}
         * (record_file==10) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param recordFile A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder recordFile(@Nullable RecordFileItem recordFile) {
            // Replaces any kind set earlier. A null recordFile is kept as the value under kind
            // record_file.
            this.item = new OneOf<>(ItemOneOfType.RECORD_FILE, recordFile);
            return this;
        }

        /**
         * Setter for a oneOf field to type {@link ItemOneOfType#RECORD_FILE}
         * (record_file==10) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param recordFile A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder recordFile(RecordFileItem.Builder recordFile) {
            // Built at once, so later changes to the passed builder are not seen. A null builder
            // throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.RECORD_FILE, recordFile.build());
            return this;
        }

        /**
         * Setter for oneOf field(s) of type {@link ItemOneOfType#FILTERED_ITEM_HASH}
         * (filtered_item_hash==8) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param filteredItemHash A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder filteredItemHash(@Nullable FilteredItemHash filteredItemHash) {
            // Replaces any kind set earlier. A null filteredItemHash is kept as the value under
            // kind filtered_item_hash.
            this.item = new OneOf<>(ItemOneOfType.FILTERED_ITEM_HASH, filteredItemHash);
            return this;
        }

        /**
         * Setter for a oneOf field to type {@link ItemOneOfType#FILTERED_ITEM_HASH}
         * (filtered_item_hash==8) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param filteredItemHash A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder filteredItemHash(FilteredItemHash.Builder filteredItemHash) {
            // Built at once, so later changes to the passed builder are not seen. A null builder
            // throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.FILTERED_ITEM_HASH, filteredItemHash.build());
            return this;
        }

        /**
         * Setter for oneOf field(s) of type {@link ItemOneOfType#EVENT_TRANSACTION}
         * (event_transaction==4) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param eventTransaction A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder eventTransaction(@Nullable EventTransaction eventTransaction) {
            // Replaces any kind set earlier. A null eventTransaction is kept as the value under
            // kind event_transaction.
            this.item = new OneOf<>(ItemOneOfType.EVENT_TRANSACTION, eventTransaction);
            return this;
        }

        /**
         * Setter for a oneOf field to type {@link ItemOneOfType#EVENT_TRANSACTION}
         * (event_transaction==4) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param eventTransaction A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder eventTransaction(EventTransaction.Builder eventTransaction) {
            // Built at once, so later changes to the passed builder are not seen. A null builder
            // throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.EVENT_TRANSACTION, eventTransaction.build());
            return this;
        }

        /**
         * Setter for oneOf field(s) of type {@link ItemOneOfType#TRANSACTION_RESULT}
         * (transaction_result==5) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param transactionResult A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder transactionResult(@Nullable TransactionResult transactionResult) {
            // Replaces any kind set earlier. A null transactionResult is kept as the value under
            // kind transaction_result.
            this.item = new OneOf<>(ItemOneOfType.TRANSACTION_RESULT, transactionResult);
            return this;
        }

        /**
         * Setter for a oneOf field to type {@link ItemOneOfType#TRANSACTION_RESULT}
         * (transaction_result==5) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param transactionResult A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder transactionResult(TransactionResult.Builder transactionResult) {
            // Built at once, so later changes to the passed builder are not seen. A null builder
            // throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.TRANSACTION_RESULT, transactionResult.build());
            return this;
        }

        /**
         * Setter for oneOf field(s) of type {@link ItemOneOfType#TRANSACTION_OUTPUT}
         * (transaction_output==6) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param transactionOutput A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder transactionOutput(@Nullable TransactionOutput transactionOutput) {
            // Replaces any kind set earlier. A null transactionOutput is kept as the value under
            // kind transaction_output.
            this.item = new OneOf<>(ItemOneOfType.TRANSACTION_OUTPUT, transactionOutput);
            return this;
        }

        /**
         * Setter for a oneOf field to type {@link ItemOneOfType#TRANSACTION_OUTPUT}
         * (transaction_output==6) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param transactionOutput A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder transactionOutput(TransactionOutput.Builder transactionOutput) {
            // Built at once, so later changes to the passed builder are not seen. A null builder
            // throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.TRANSACTION_OUTPUT, transactionOutput.build());
            return this;
        }

        /**
         * Setter for oneOf field(s) of type {@link ItemOneOfType#BLOCK_PROOF}
         * (block_proof==9) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param blockProof A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder blockProof(@Nullable BlockProof blockProof) {
            // Replaces any kind set earlier. A null blockProof is kept as the value under kind
            // block_proof.
            this.item = new OneOf<>(ItemOneOfType.BLOCK_PROOF, blockProof);
            return this;
        }

        /**
         * Setter for a oneOf field to type {@link ItemOneOfType#BLOCK_PROOF}
         * (block_proof==9) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param blockProof A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder blockProof(BlockProof.Builder blockProof) {
            // Built at once, so later changes to the passed builder are not seen. A null builder
            // throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.BLOCK_PROOF, blockProof.build());
            return this;
        }

        /**
         * Setter for oneOf field(s) of type {@link ItemOneOfType#STATE_CHANGES}
         * (state_changes==7) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param stateChanges A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder stateChanges(@Nullable StateChanges stateChanges) {
            // Replaces any kind set earlier. A null stateChanges is kept as the value under kind
            // state_changes.
            this.item = new OneOf<>(ItemOneOfType.STATE_CHANGES, stateChanges);
            return this;
        }

        /**
         * Setter for a oneOf field to type {@link ItemOneOfType#STATE_CHANGES}
         * (state_changes==7) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param stateChanges A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder stateChanges(StateChanges.Builder stateChanges) {
            // Built at once, so later changes to the passed builder are not seen. A null builder
            // throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.STATE_CHANGES, stateChanges.build());
            return this;
        }

        /**
         * Setter for oneOf field(s) of type {@link ItemOneOfType#ROUND_HEADER}
         * (round_header==3) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param roundHeader A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder roundHeader(@Nullable RoundHeader roundHeader) {
            // Replaces any kind set earlier. A null roundHeader is kept as the value under kind
            // round_header.
            this.item = new OneOf<>(ItemOneOfType.ROUND_HEADER, roundHeader);
            return this;
        }

        /**
         * Setter for a oneOf field to type {@link ItemOneOfType#ROUND_HEADER}
         * (round_header==3) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param roundHeader A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder roundHeader(RoundHeader.Builder roundHeader) {
            // Built at once, so later changes to the passed builder are not seen. A null builder
            // throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.ROUND_HEADER, roundHeader.build());
            return this;
        }

        /**
         * Setter for oneOf field(s) of type {@link ItemOneOfType#BLOCK_HEADER}
         * (block_header==1) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param blockHeader A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder blockHeader(@Nullable BlockHeader blockHeader) {
            // Replaces any kind set earlier. A null blockHeader is kept as the value under kind
            // block_header.
            this.item = new OneOf<>(ItemOneOfType.BLOCK_HEADER, blockHeader);
            return this;
        }

        /**
         * Setter for a oneOf field to type {@link ItemOneOfType#BLOCK_HEADER}
         * (block_header==1) .
         * <p>
         * Convenience method to automate use of <b>item</b><code>.kind</code> and <b>item</b><code>.value</code>
         * </p>
         *
         * @param blockHeader A value to set and automatically wrap in <code>OneOf</code>
         */
        public Builder blockHeader(BlockHeader.Builder blockHeader) {
            // Built at once, so later changes to the passed builder are not seen. A null builder
            // throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.BLOCK_HEADER, blockHeader.build());
            return this;
        }
    }

}

package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.MapChangeValueJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.MapChangeValueProtoCodec;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.state.contract.Bytecode;
import com.evnovia.hapi.node.state.contract.SlotValue;
import com.evnovia.hapi.node.state.file.File;
import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
import com.evnovia.hapi.node.state.token.Nft;
import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.state.token.TokenRelation;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * Value in a key-value map change, held as a `oneof`.
 *
 * @param valueChoice OneOf type (oneof) of this `MapChangeValue`
 */
public record MapChangeValue(
        @NonNull OneOf<ValueChoiceOneOfType> valueChoice
) {
    /**
     * A codec for reading and writing
     * protobuf wire format.
     */
    public static final Codec<MapChangeValue> PROTOBUF = new MapChangeValueProtoCodec();

    /**
     * A codec for Json wire encoding
     */
    public static final JsonCodec<MapChangeValue> JSON = new MapChangeValueJsonCodec();

    /**
     * A default instance of MapChangeValue with all members defaulted.
     */
    public static final MapChangeValue DEFAULT = newBuilder().build();

    /**
     * Create a MapChangeValue.
     *
     * @param valueChoice the oneof value, must not be null
     */
    public MapChangeValue {
        // Every path into the record runs this check, Builder.build() included. So valueChoice is
        // never null on a constructed object, and the getters can call kind() without a check. The
        // constructor does not check the kind against the runtime type of the value.
        if (valueChoice == null) {
            throw new NullPointerException("Parameter 'valueChoice' must be supplied and can not be null");
        }
        // a null string value is treated as unset
        if (valueChoice.kind() == ValueChoiceOneOfType.PROTO_STRING_VALUE && valueChoice.value() == null) {
            // Only the string kind is normalized here. A null string becomes UNSET, so
            // hasProtoStringValue() is false and the object equals one built with no choice at
            // all. Every other kind keeps its kind even when its value is null.
            valueChoice = new OneOf<>(ValueChoiceOneOfType.UNSET, null);
        }
    }

    /**
     * Protobuf field value mapping for MapChangeValue
     */
    public enum ValueChoiceOneOfType implements EnumWithProtoMetadata {
        /**
         * Value used if no field is set.
         */
        UNSET(-1, "UNSET"),
        /**
         * Proto field for "account_value"
         */
        ACCOUNT_VALUE(1, "account_value"),
        /**
         * Proto field for "account_id_value"
         */
        ACCOUNT_ID_VALUE(2, "account_id_value"),
        /**
         * Proto field for "bytecode_value"
         */
        BYTECODE_VALUE(3, "bytecode_value"),
        /**
         * Proto field for "file_value"
         */
        FILE_VALUE(4, "file_value"),
        /**
         * Proto field for "nft_value"
         */
        NFT_VALUE(5, "nft_value"),
        /**
         * Proto field for "proto_string_value"
         */
        PROTO_STRING_VALUE(6, "proto_string_value"),
        /**
         * Proto field for "schedule_value"
         */
        SCHEDULE_VALUE(7, "schedule_value"),
        /**
         * Proto field for "schedule_list_value"
         */
        SCHEDULE_LIST_VALUE(8, "schedule_list_value"),
        /**
         * Proto field for "slot_value_value"
         */
        SLOT_VALUE_VALUE(9, "slot_value_value"),
        /**
         * Proto field for "staking_node_info_value"
         */
        STAKING_NODE_INFO_VALUE(10, "staking_node_info_value"),
        /**
         * Proto field for "token_value"
         */
        TOKEN_VALUE(11, "token_value"),
        /**
         * Proto field for "token_relation_value"
         */
        TOKEN_RELATION_VALUE(12, "token_relation_value"),
        /**
         * Proto field for "topic_value"
         */
        TOPIC_VALUE(13, "topic_value"),
        /**
         * Proto field for "node_value"
         */
        NODE_VALUE(14, "node_value"),
        /**
         * Proto field for "account_pending_airdrop_value"
         */
        ACCOUNT_PENDING_AIRDROP_VALUE(15, "account_pending_airdrop_value"),
        /**
         * Proto field for "roster_value"
         */
        ROSTER_VALUE(16, "roster_value");

        /** The ordinal of the protobuf field definition in
         * the containing protobuf `message` definition.
         */
        final private int protoOrdinal;

        /** The name of the protobuf field definition in
         * the containing protobuf `message` definition.
         */
        private final String protoName;

        /**
         * Construct the `ValueChoiceOneOfType` enum item.
         *
         * @param protoOrdinal The ordinal of the protobuf field
         * @param protoName The name of the protobuf field
         */
        ValueChoiceOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /** 
         * Get the ordinal of the protobuf field definition in
         * the containing protobuf `message` definition.
         *
         * @return the ordinal of the protobuf field.
         */
        @Override
        public int protoOrdinal(){
            return protoOrdinal;
        }

        /** 
         * Get the name of the protobuf field definition in
         * the containing protobuf `message` definition.
         *
         * @return the name of the protobuf field.
         */
        public String protoName(){
            return protoName;
        }

        /**
         * Retrieve the enum item corresponding to the protobuf ordinal.
         *
         * @param ordinal The oneof field ordinal to be mapped to an enum value.
         * @return The enum value corresponding to the ordinal.
         * @throws IllegalArgumentException if the specified ordinal does not map to a
         * valid enum value.
         */
        public static ValueChoiceOneOfType fromProtobufOrdinal(int ordinal) {
            ValueChoiceOneOfType returnValue;
            switch (ordinal) {
                case 1 -> returnValue = ACCOUNT_VALUE;
                case 2 -> returnValue = ACCOUNT_ID_VALUE;
                case 3 -> returnValue = BYTECODE_VALUE;
                case 4 -> returnValue = FILE_VALUE;
                case 5 -> returnValue = NFT_VALUE;
                case 6 -> returnValue = PROTO_STRING_VALUE;
                case 7 -> returnValue = SCHEDULE_VALUE;
                case 8 -> returnValue = SCHEDULE_LIST_VALUE;
                case 9 -> returnValue = SLOT_VALUE_VALUE;
                case 10 -> returnValue = STAKING_NODE_INFO_VALUE;
                case 11 -> returnValue = TOKEN_VALUE;
                case 12 -> returnValue = TOKEN_RELATION_VALUE;
                case 13 -> returnValue = TOPIC_VALUE;
                case 14 -> returnValue = NODE_VALUE;
                case 15 -> returnValue = ACCOUNT_PENDING_AIRDROP_VALUE;
                case 16 -> returnValue = ROSTER_VALUE;
                // UNSET's ordinal -1 is not mapped, so -1, 0 and any number above 16 throw. These
                // cases must stay in step with the ordinals passed to the enum constants, and a
                // new constant needs a case here too.
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            }
            return returnValue;
        }

        /**
         * Retrieve the enum item corresponding to the name.
         *
         * @param name The field name to be mapped to an enum value.
         * @return The enum value corresponding to the name.
         * @throws IllegalArgumentException if the specified string does not map to a
         * valid enum value.
         */
        public static ValueChoiceOneOfType fromString(String name) {
            ValueChoiceOneOfType returnValue;
            // A null name throws NullPointerException from the switch itself. Both the proto field
            // name and the enum constant name are accepted, but "UNSET" is not and throws.
            switch (name) {
                case "account_value", "ACCOUNT_VALUE" -> returnValue = ACCOUNT_VALUE;
                case "account_id_value", "ACCOUNT_ID_VALUE" -> returnValue = ACCOUNT_ID_VALUE;
                case "bytecode_value", "BYTECODE_VALUE" -> returnValue = BYTECODE_VALUE;
                case "file_value", "FILE_VALUE" -> returnValue = FILE_VALUE;
                case "nft_value", "NFT_VALUE" -> returnValue = NFT_VALUE;
                case "proto_string_value", "PROTO_STRING_VALUE" -> returnValue = PROTO_STRING_VALUE;
                case "schedule_value", "SCHEDULE_VALUE" -> returnValue = SCHEDULE_VALUE;
                case "schedule_list_value", "SCHEDULE_LIST_VALUE" -> returnValue = SCHEDULE_LIST_VALUE;
                case "slot_value_value", "SLOT_VALUE_VALUE" -> returnValue = SLOT_VALUE_VALUE;
                case "staking_node_info_value", "STAKING_NODE_INFO_VALUE" -> returnValue = STAKING_NODE_INFO_VALUE;
                case "token_value", "TOKEN_VALUE" -> returnValue = TOKEN_VALUE;
                case "token_relation_value", "TOKEN_RELATION_VALUE" -> returnValue = TOKEN_RELATION_VALUE;
                case "topic_value", "TOPIC_VALUE" -> returnValue = TOPIC_VALUE;
                case "node_value", "NODE_VALUE" -> returnValue = NODE_VALUE;
                case "account_pending_airdrop_value", "ACCOUNT_PENDING_AIRDROP_VALUE" -> returnValue = ACCOUNT_PENDING_AIRDROP_VALUE;
                case "roster_value", "ROSTER_VALUE" -> returnValue = ROSTER_VALUE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            }
            return returnValue;
        }
    }

/**
 * A mutable builder to construct records.
 */
public static final class Builder {

    /**
     * The builder starts from the codec's VALUE_CHOICE_UNSET. DEFAULT is built from a fresh
     * builder, so this is the value hashCode treats as the default.
     */
    private OneOf<ValueChoiceOneOfType> valueChoice = MapChangeValueProtoCodec.VALUE_CHOICE_UNSET;

    /**
     * Create a new empty builder
     */
    public Builder() { }

    /**
     * Create a new builder with all fields set 
     *
     * @param valueChoice the oneof value
     */
    public Builder(OneOf<ValueChoiceOneOfType> valueChoice) {
        // There is no null check here. A null choice is only rejected when build() runs the record
        // constructor.
        this.valueChoice = valueChoice;
    }

    /**
     * Create a new immutable POJO object from this mutable builder.
     *
     * @return created POJO
     */
    public MapChangeValue build() {
        // This runs the record constructor, so at this point a null choice throws
        // NullPointerException and a null string becomes UNSET.
        return new MapChangeValue(valueChoice);
    }

    /**
     * Set the `oneof` to an Account value.
     *
     * @param accountValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder accountValue (@Nullable Account accountValue) {
        // Each setter replaces the whole choice, so only the last setter called before build()
        // takes effect. A null value is kept under the ACCOUNT_VALUE kind, so hasAccountValue() on
        // the result is true.
        valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_VALUE, accountValue);
        return this;
    }

    /**
     * Set the `oneof` to an Account value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder accountValue (Account.Builder builderValue) {
        // The nested builder is built at this point, so later changes to it do not reach this
        // builder. A null builderValue throws NullPointerException.
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to an AccountID value.
     *
     * @param accountIdValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder accountIdValue (@Nullable AccountID accountIdValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_ID_VALUE, accountIdValue);
        return this;
    }

    /**
     * Set the `oneof` to an AccountID value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder accountIdValue (AccountID.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_ID_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to a Bytecode value.
     *
     * @param bytecodeValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder bytecodeValue (@Nullable Bytecode bytecodeValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.BYTECODE_VALUE, bytecodeValue);
        return this;
    }

    /**
     * Set the `oneof` to a Bytecode value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder bytecodeValue (Bytecode.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.BYTECODE_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to a File value.
     *
     * @param fileValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder fileValue (@Nullable File fileValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.FILE_VALUE, fileValue);
        return this;
    }

    /**
     * Set the `oneof` to a File value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder fileValue (File.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.FILE_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to an Nft value.
     *
     * @param nftValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder nftValue (@Nullable Nft nftValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.NFT_VALUE, nftValue);
        return this;
    }

    /**
     * Set the `oneof` to an Nft value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder nftValue (Nft.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.NFT_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to a String value; a null value leaves the built object unset.
     *
     * @param protoStringValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder protoStringValue (@Nullable String protoStringValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.PROTO_STRING_VALUE, protoStringValue);
        return this;
    }

    /**
     * Set the `oneof` to a Schedule value.
     *
     * @param scheduleValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder scheduleValue (@Nullable Schedule scheduleValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULE_VALUE, scheduleValue);
        return this;
    }

    /**
     * Set the `oneof` to a Schedule value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder scheduleValue (Schedule.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULE_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to a ScheduleList value.
     *
     * @param scheduleListValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder scheduleListValue (@Nullable ScheduleList scheduleListValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULE_LIST_VALUE, scheduleListValue);
        return this;
    }

    /**
     * Set the `oneof` to a ScheduleList value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder scheduleListValue (ScheduleList.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULE_LIST_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to a SlotValue value.
     *
     * @param slotValueValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder slotValueValue (@Nullable SlotValue slotValueValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.SLOT_VALUE_VALUE, slotValueValue);
        return this;
    }

    /**
     * Set the `oneof` to a SlotValue value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder slotValueValue (SlotValue.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.SLOT_VALUE_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to a StakingNodeInfo value.
     *
     * @param stakingNodeInfoValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder stakingNodeInfoValue (@Nullable StakingNodeInfo stakingNodeInfoValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE, stakingNodeInfoValue);
        return this;
    }

    /**
     * Set the `oneof` to a StakingNodeInfo value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder stakingNodeInfoValue (StakingNodeInfo.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to a Token value.
     *
     * @param tokenValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder tokenValue (@Nullable Token tokenValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.TOKEN_VALUE, tokenValue);
        return this;
    }

    /**
     * Set the `oneof` to a Token value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder tokenValue (Token.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TOKEN_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to a TokenRelation value.
     *
     * @param tokenRelationValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder tokenRelationValue (@Nullable TokenRelation tokenRelationValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.TOKEN_RELATION_VALUE, tokenRelationValue);
        return this;
    }

    /**
     * Set the `oneof` to a TokenRelation value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder tokenRelationValue (TokenRelation.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TOKEN_RELATION_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to a Topic value.
     *
     * @param topicValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder topicValue (@Nullable Topic topicValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.TOPIC_VALUE, topicValue);
        return this;
    }

    /**
     * Set the `oneof` to a Topic value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder topicValue (Topic.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TOPIC_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to a Node value.
     *
     * @param nodeValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder nodeValue (@Nullable Node nodeValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.NODE_VALUE, nodeValue);
        return this;
    }

    /**
     * Set the `oneof` to a Node value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder nodeValue (Node.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.NODE_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to an AccountPendingAirdrop value.
     *
     * @param accountPendingAirdropValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder accountPendingAirdropValue (@Nullable AccountPendingAirdrop accountPendingAirdropValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE, accountPendingAirdropValue);
        return this;
    }

    /**
     * Set the `oneof` to an AccountPendingAirdrop value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder accountPendingAirdropValue (AccountPendingAirdrop.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE, builderValue.build());
        return this;
    }

    /**
     * Set the `oneof` to a Roster value.
     *
     * @param rosterValue the value to set the builder field
     * @return a reference to this Builder
     */

    public Builder rosterValue (@Nullable Roster rosterValue) {
        valueChoice = new OneOf<>(ValueChoiceOneOfType.ROSTER_VALUE, rosterValue);
        return this;
    }

    /**
     * Set the `oneof` to a Roster value.
     *
     * @param builderValue
     *     the builder to use to set the field value.  The created object will
     *     be stored in the built object.
     * @return a reference to this Builder
     */
    public Builder rosterValue (Roster.Builder builderValue) {
        this.valueChoice = new OneOf<>(ValueChoiceOneOfType.ROSTER_VALUE, builderValue.build());
        return this;
    }
}

    /**
     * Override equals to compare the `oneof` values.
     *
     * @param that Another object to compare `this` to, so we can decide if they are equivalent
     * @return True if this object is equal to `that`, else false.
     */
    @Override
    public boolean equals(final Object that) {
        // The getClass() comparison rejects null and other types. Records are final, so no
        // subclass can reach the cast below.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final MapChangeValue thatObj = (MapChangeValue)that;
        // Equality rests entirely on OneOf.equals for the single field, so kind and value take
        // part as OneOf defines them.
        if (this.valueChoice == null && thatObj.valueChoice != null) {
            return false;
        } else if (this.valueChoice != null && !this.valueChoice.equals(thatObj.valueChoice)) {
            return false;
        }
        return true;
    }

    /**
     * Override hashCode.
     *
     * @return the int hash value for this object
     */
    @Override
    public int hashCode() {
        int result = 1;
        // Combine the hash code of the field unless it holds the default value
        if (this.valueChoice != null  && !this.valueChoice.equals(DEFAULT.valueChoice)) {
            // This is int arithmetic, and overflow wraps, which does not matter for a hash.
            result = 31 * result + this.valueChoice.hashCode();
        }
        // Mix the bits in 64 bit for better distribution of hash codes
        long hashCode = result;
        // Mixing is done in a long, and the final cast keeps only the low 32 bits. For the default
        // object, result 1 becomes 1 + 2^30 = 1073741825 here. The next step XORs in 1073741825
        // >>> 27 = 8, giving 1073741833.
        hashCode += (hashCode << 30);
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
     * Getter for member "account_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable Account accountValue() {
        // The cast depends on the value having the type its kind names, and the Builder setters
        // always pair them that way. When the kind was set with a null value, this returns null.
        return valueChoice.kind() ==  ValueChoiceOneOfType.ACCOUNT_VALUE ? (Account) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "account_value" field is set.
     *
     * @return true if the field `accountValue` is set.
     */
    public boolean hasAccountValue() {
        // This reflects the kind only, so it is true even when a setter stored a null value under
        // this kind.
        return valueChoice.kind() == ValueChoiceOneOfType.ACCOUNT_VALUE;
    }

    /**
     * Convenience method to get the value of the "account_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `accountValue`, or the provided defaultValue if unset.
     */
    public Account accountValueOrElse(@NonNull final Account defaultValue) {
        // This tests the kind, not the value. When the kind is ACCOUNT_VALUE but the value is
        // null, it returns null instead of defaultValue.
        return hasAccountValue() ? accountValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "account_value" field.
     *
     * @return the non-null value of the field `accountValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public Account accountValueOrThrow() {
        // This throws both when another kind is chosen and when this kind was set with a null
        // value.
        return Objects.requireNonNull(accountValue(), "Field accountValue is null");
    }

    /**
     * Getter for member "account_id_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable AccountID accountIdValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.ACCOUNT_ID_VALUE ? (AccountID) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "account_id_value" field is set.
     *
     * @return true if the field `accountIdValue` is set.
     */
    public boolean hasAccountIdValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.ACCOUNT_ID_VALUE;
    }

    /**
     * Convenience method to get the value of the "account_id_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `accountIdValue`, or the provided defaultValue if unset.
     */
    public AccountID accountIdValueOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountIdValue() ? accountIdValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "account_id_value" field.
     *
     * @return the non-null value of the field `accountIdValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public AccountID accountIdValueOrThrow() {
        return Objects.requireNonNull(accountIdValue(), "Field accountIdValue is null");
    }

    /**
     * Getter for member "bytecode_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable Bytecode bytecodeValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.BYTECODE_VALUE ? (Bytecode) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "bytecode_value" field is set.
     *
     * @return true if the field `bytecodeValue` is set.
     */
    public boolean hasBytecodeValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.BYTECODE_VALUE;
    }

    /**
     * Convenience method to get the value of the "bytecode_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `bytecodeValue`, or the provided defaultValue if unset.
     */
    public Bytecode bytecodeValueOrElse(@NonNull final Bytecode defaultValue) {
        return hasBytecodeValue() ? bytecodeValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "bytecode_value" field.
     *
     * @return the non-null value of the field `bytecodeValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public Bytecode bytecodeValueOrThrow() {
        return Objects.requireNonNull(bytecodeValue(), "Field bytecodeValue is null");
    }

    /**
     * Getter for member "file_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable File fileValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.FILE_VALUE ? (File) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "file_value" field is set.
     *
     * @return true if the field `fileValue` is set.
     */
    public boolean hasFileValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.FILE_VALUE;
    }

    /**
     * Convenience method to get the value of the "file_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `fileValue`, or the provided defaultValue if unset.
     */
    public File fileValueOrElse(@NonNull final File defaultValue) {
        return hasFileValue() ? fileValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "file_value" field.
     *
     * @return the non-null value of the field `fileValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public File fileValueOrThrow() {
        return Objects.requireNonNull(fileValue(), "Field fileValue is null");
    }

    /**
     * Getter for member "nft_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable Nft nftValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.NFT_VALUE ? (Nft) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "nft_value" field is set.
     *
     * @return true if the field `nftValue` is set.
     */
    public boolean hasNftValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.NFT_VALUE;
    }

    /**
     * Convenience method to get the value of the "nft_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `nftValue`, or the provided defaultValue if unset.
     */
    public Nft nftValueOrElse(@NonNull final Nft defaultValue) {
        return hasNftValue() ? nftValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "nft_value" field.
     *
     * @return the non-null value of the field `nftValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public Nft nftValueOrThrow() {
        return Objects.requireNonNull(nftValue(), "Field nftValue is null");
    }

    /**
     * Getter for member "proto_string_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable String protoStringValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.PROTO_STRING_VALUE ? (String) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "proto_string_value" field is set.
     *
     * @return true if the field `protoStringValue` is set.
     */
    public boolean hasProtoStringValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.PROTO_STRING_VALUE;
    }

    /**
     * Convenience method to get the value of the "proto_string_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `protoStringValue`, or the provided defaultValue if unset.
     */
    public String protoStringValueOrElse(@NonNull final String defaultValue) {
        // A PROTO_STRING_VALUE kind always carries a non-null string, because the constructor
        // turns a null string into UNSET. So, unlike the other kinds, a set kind here never yields
        // null.
        return hasProtoStringValue() ? protoStringValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "proto_string_value" field.
     *
     * @return the non-null value of the field `protoStringValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public String protoStringValueOrThrow() {
        // Since the string kind never holds null, this throws only when UNSET or another kind is
        // chosen.
        return Objects.requireNonNull(protoStringValue(), "Field protoStringValue is null");
    }

    /**
     * Getter for member "schedule_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable Schedule scheduleValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.SCHEDULE_VALUE ? (Schedule) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "schedule_value" field is set.
     *
     * @return true if the field `scheduleValue` is set.
     */
    public boolean hasScheduleValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.SCHEDULE_VALUE;
    }

    /**
     * Convenience method to get the value of the "schedule_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `scheduleValue`, or the provided defaultValue if unset.
     */
    public Schedule scheduleValueOrElse(@NonNull final Schedule defaultValue) {
        return hasScheduleValue() ? scheduleValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "schedule_value" field.
     *
     * @return the non-null value of the field `scheduleValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public Schedule scheduleValueOrThrow() {
        return Objects.requireNonNull(scheduleValue(), "Field scheduleValue is null");
    }

    /**
     * Getter for member "schedule_list_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable ScheduleList scheduleListValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.SCHEDULE_LIST_VALUE ? (ScheduleList) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "schedule_list_value" field is set.
     *
     * @return true if the field `scheduleListValue` is set.
     */
    public boolean hasScheduleListValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.SCHEDULE_LIST_VALUE;
    }

    /**
     * Convenience method to get the value of the "schedule_list_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `scheduleListValue`, or the provided defaultValue if unset.
     */
    public ScheduleList scheduleListValueOrElse(@NonNull final ScheduleList defaultValue) {
        return hasScheduleListValue() ? scheduleListValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "schedule_list_value" field.
     *
     * @return the non-null value of the field `scheduleListValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public ScheduleList scheduleListValueOrThrow() {
        return Objects.requireNonNull(scheduleListValue(), "Field scheduleListValue is null");
    }

    /**
     * Getter for member "slot_value_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable SlotValue slotValueValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.SLOT_VALUE_VALUE ? (SlotValue) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "slot_value_value" field is set.
     *
     * @return true if the field `slotValueValue` is set.
     */
    public boolean hasSlotValueValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.SLOT_VALUE_VALUE;
    }

    /**
     * Convenience method to get the value of the "slot_value_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `slotValueValue`, or the provided defaultValue if unset.
     */
    public SlotValue slotValueValueOrElse(@NonNull final SlotValue defaultValue) {
        return hasSlotValueValue() ? slotValueValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "slot_value_value" field.
     *
     * @return the non-null value of the field `slotValueValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public SlotValue slotValueValueOrThrow() {
        return Objects.requireNonNull(slotValueValue(), "Field slotValueValue is null");
    }

    /**
     * Getter for member "staking_node_info_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable StakingNodeInfo stakingNodeInfoValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE ? (StakingNodeInfo) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "staking_node_info_value" field is set.
     *
     * @return true if the field `stakingNodeInfoValue` is set.
     */
    public boolean hasStakingNodeInfoValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE;
    }

    /**
     * Convenience method to get the value of the "staking_node_info_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `stakingNodeInfoValue`, or the provided defaultValue if unset.
     */
    public StakingNodeInfo stakingNodeInfoValueOrElse(@NonNull final StakingNodeInfo defaultValue) {
        return hasStakingNodeInfoValue() ? stakingNodeInfoValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "staking_node_info_value" field.
     *
     * @return the non-null value of the field `stakingNodeInfoValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public StakingNodeInfo stakingNodeInfoValueOrThrow() {
        return Objects.requireNonNull(stakingNodeInfoValue(), "Field stakingNodeInfoValue is null");
    }

    /**
     * Getter for member "token_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable Token tokenValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.TOKEN_VALUE ? (Token) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "token_value" field is set.
     *
     * @return true if the field `tokenValue` is set.
     */
    public boolean hasTokenValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TOKEN_VALUE;
    }

    /**
     * Convenience method to get the value of the "token_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `tokenValue`, or the provided defaultValue if unset.
     */
    public Token tokenValueOrElse(@NonNull final Token defaultValue) {
        return hasTokenValue() ? tokenValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "token_value" field.
     *
     * @return the non-null value of the field `tokenValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public Token tokenValueOrThrow() {
        return Objects.requireNonNull(tokenValue(), "Field tokenValue is null");
    }

    /**
     * Getter for member "token_relation_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable TokenRelation tokenRelationValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.TOKEN_RELATION_VALUE ? (TokenRelation) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "token_relation_value" field is set.
     *
     * @return true if the field `tokenRelationValue` is set.
     */
    public boolean hasTokenRelationValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TOKEN_RELATION_VALUE;
    }

    /**
     * Convenience method to get the value of the "token_relation_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `tokenRelationValue`, or the provided defaultValue if unset.
     */
    public TokenRelation tokenRelationValueOrElse(@NonNull final TokenRelation defaultValue) {
        return hasTokenRelationValue() ? tokenRelationValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "token_relation_value" field.
     *
     * @return the non-null value of the field `tokenRelationValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public TokenRelation tokenRelationValueOrThrow() {
        return Objects.requireNonNull(tokenRelationValue(), "Field tokenRelationValue is null");
    }

    /**
     * Getter for member "topic_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable Topic topicValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.TOPIC_VALUE ? (Topic) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "topic_value" field is set.
     *
     * @return true if the field `topicValue` is set.
     */
    public boolean hasTopicValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TOPIC_VALUE;
    }

    /**
     * Convenience method to get the value of the "topic_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `topicValue`, or the provided defaultValue if unset.
     */
    public Topic topicValueOrElse(@NonNull final Topic defaultValue) {
        return hasTopicValue() ? topicValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "topic_value" field.
     *
     * @return the non-null value of the field `topicValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public Topic topicValueOrThrow() {
        return Objects.requireNonNull(topicValue(), "Field topicValue is null");
    }

    /**
     * Getter for member "node_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable Node nodeValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.NODE_VALUE ? (Node) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "node_value" field is set.
     *
     * @return true if the field `nodeValue` is set.
     */
    public boolean hasNodeValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.NODE_VALUE;
    }

    /**
     * Convenience method to get the value of the "node_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `nodeValue`, or the provided defaultValue if unset.
     */
    public Node nodeValueOrElse(@NonNull final Node defaultValue) {
        return hasNodeValue() ? nodeValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "node_value" field.
     *
     * @return the non-null value of the field `nodeValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public Node nodeValueOrThrow() {
        return Objects.requireNonNull(nodeValue(), "Field nodeValue is null");
    }

    /**
     * Getter for member "account_pending_airdrop_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable AccountPendingAirdrop accountPendingAirdropValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE ? (AccountPendingAirdrop) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "account_pending_airdrop_value" field is set.
     *
     * @return true if the field `accountPendingAirdropValue` is set.
     */
    public boolean hasAccountPendingAirdropValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE;
    }

    /**
     * Convenience method to get the value of the "account_pending_airdrop_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `accountPendingAirdropValue`, or the provided defaultValue if unset.
     */
    public AccountPendingAirdrop accountPendingAirdropValueOrElse(@NonNull final AccountPendingAirdrop defaultValue) {
        return hasAccountPendingAirdropValue() ? accountPendingAirdropValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "account_pending_airdrop_value" field.
     *
     * @return the non-null value of the field `accountPendingAirdropValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public AccountPendingAirdrop accountPendingAirdropValueOrThrow() {
        return Objects.requireNonNull(accountPendingAirdropValue(), "Field accountPendingAirdropValue is null");
    }

    /**
     * Getter for member "roster_value", which is a `oneof` field.
     *
     * @return The field value, or `null` if unset.  Will not throw.
     */
    public @Nullable Roster rosterValue() {
        return valueChoice.kind() ==  ValueChoiceOneOfType.ROSTER_VALUE ? (Roster) valueChoice.value() : null;
    }

    /**
     * Convenience method to test whether the "roster_value" field is set.
     *
     * @return true if the field `rosterValue` is set.
     */
    public boolean hasRosterValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.ROSTER_VALUE;
    }

    /**
     * Convenience method to get the value of the "roster_value" field.
     *
     * @param defaultValue the value to return if the field is unset
     * @return value of the field `rosterValue`, or the provided defaultValue if unset.
     */
    public Roster rosterValueOrElse(@NonNull final Roster defaultValue) {
        return hasRosterValue() ? rosterValue() : defaultValue;
    }

    /**
     * Convenience method to get the value of the "roster_value" field.
     *
     * @return the non-null value of the field `rosterValue`
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public Roster rosterValueOrThrow() {
        return Objects.requireNonNull(rosterValue(), "Field rosterValue is null");
    }

    /**
     * Converts this `MapChangeValue` to a mutable `Builder` containing this
     * object's field values.
     *
     * @return A mutable `Builder` containing this object's field values.
     */
    public Builder copyBuilder() {
        // The new builder shares this object's choice. Its setters assign a new OneOf rather than
        // changing the shared one, so edits to the builder leave this record as it was.
        return new Builder(valueChoice);
    }

    /**
     * Creates a new Builder object.
     *
     * @return A new mutable `Builder` containing all default field values.
     */
    public static Builder newBuilder() {
        // Building a fresh builder with no setters called gives an object equal to DEFAULT, since
        // both start from the same initial choice.
        return new Builder();
    }

};

package com.evnovia.hapi.block.stream.output;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * An enum defining all possible state identifiers.
 */
public enum StateIdentifier implements EnumWithProtoMetadata {
    /**
     * State Id for Topics.
     */
    STATE_ID_TOPICS(0, "STATE_ID_TOPICS"),
    /**
     * State Id for EntityId.
     */
    STATE_ID_ENTITY_ID(1, "STATE_ID_ENTITY_ID"),
    /**
     * State Id for Accounts.
     */
    STATE_ID_ACCOUNTS(2, "STATE_ID_ACCOUNTS"),
    /**
     * State Id for Aliases.
     */
    STATE_ID_ALIASES(3, "STATE_ID_ALIASES"),
    /**
     * State Id for ContractStorage.
     */
    STATE_ID_CONTRACT_STORAGE(4, "STATE_ID_CONTRACT_STORAGE"),
    /**
     * State Id for ContractBytecode.
     */
    STATE_ID_CONTRACT_BYTECODE(5, "STATE_ID_CONTRACT_BYTECODE"),
    /**
     * State Id for Files.
     */
    STATE_ID_FILES(6, "STATE_ID_FILES"),
    /**
     * State Id for Tokens.
     */
    STATE_ID_TOKENS(7, "STATE_ID_TOKENS"),
    /**
     * State Id for Nfts.
     */
    STATE_ID_NFTS(8, "STATE_ID_NFTS"),
    /**
     * State Id for TokenRelations.
     */
    STATE_ID_TOKEN_RELATIONS(9, "STATE_ID_TOKEN_RELATIONS"),
    /**
     * State Id for StakingInfo.
     */
    STATE_ID_STAKING_INFO(10, "STATE_ID_STAKING_INFO"),
    /**
     * State Id for NetworkRewards.
     */
    STATE_ID_NETWORK_REWARDS(11, "STATE_ID_NETWORK_REWARDS"),
    /**
     * State Id for ThrottleUsage.
     */
    STATE_ID_THROTTLE_USAGE(12, "STATE_ID_THROTTLE_USAGE"),
    /**
     * State Id for CongestionStarts.
     */
    STATE_ID_CONGESTION_STARTS(13, "STATE_ID_CONGESTION_STARTS"),
    /**
     * State Id for SchedulesById.
     */
    STATE_ID_SCHEDULES_BY_ID(14, "STATE_ID_SCHEDULES_BY_ID"),
    /**
     * State Id for SchedulesByExpiry.
     */
    STATE_ID_SCHEDULES_BY_EXPIRY(15, "STATE_ID_SCHEDULES_BY_EXPIRY"),
    /**
     * State Id for SchedulesByEquality.
     */
    STATE_ID_SCHEDULES_BY_EQUALITY(16, "STATE_ID_SCHEDULES_BY_EQUALITY"),
    /**
     * State Id for MidnightRates.
     */
    STATE_ID_MIDNIGHT_RATES(17, "STATE_ID_MIDNIGHT_RATES"),
    /**
     * State Id for RunningHashes.
     */
    STATE_ID_RUNNING_HASHES(18, "STATE_ID_RUNNING_HASHES"),
    /**
     * State Id for BlockInfo.
     */
    STATE_ID_BLOCK_INFO(19, "STATE_ID_BLOCK_INFO"),
    /**
     * State Id for Nodes.
     */
    STATE_ID_NODES(20, "STATE_ID_NODES"),
    /**
     * State Id for UpgradeFile.
     */
    STATE_ID_UPGRADE_FILE(21, "STATE_ID_UPGRADE_FILE"),
    /**
     * State Id for UpgradeFileHash.
     */
    STATE_ID_UPGRADE_FILE_HASH(22, "STATE_ID_UPGRADE_FILE_HASH"),
    /**
     * State Id for FreezeTime.
     */
    STATE_ID_FREEZE_TIME(23, "STATE_ID_FREEZE_TIME"),
    /**
     * State Id for BlockStreamInfo.
     */
    STATE_ID_BLOCK_STREAM_INFO(24, "STATE_ID_BLOCK_STREAM_INFO"),
    /**
     * State Id for PendingAirdrops.
     */
    STATE_ID_PENDING_AIRDROPS(25, "STATE_ID_PENDING_AIRDROPS"),
    /**
     * State Id for PlatformState.
     */
    STATE_ID_PLATFORM_STATE(26, "STATE_ID_PLATFORM_STATE"),
    /**
     * State Id for RosterState.
     */
    STATE_ID_ROSTER_STATE(27, "STATE_ID_ROSTER_STATE"),
    /**
     * State Id for Rosters.
     */
    STATE_ID_ROSTERS(28, "STATE_ID_ROSTERS"),
    /**
     * State Id for the queue of transaction receipts
     */
    STATE_ID_TRANSACTION_RECEIPTS_QUEUE(126, "STATE_ID_TRANSACTION_RECEIPTS_QUEUE"),
    /**
     * State Id for UpgradeData150.
     */
    STATE_ID_UPGRADE_DATA_150(10001, "STATE_ID_UPGRADE_DATA_150"),
    /**
     * State Id for UpgradeData151.
     */
    STATE_ID_UPGRADE_DATA_151(10002, "STATE_ID_UPGRADE_DATA_151"),
    /**
     * State Id for UpgradeData152.
     */
    STATE_ID_UPGRADE_DATA_152(10003, "STATE_ID_UPGRADE_DATA_152"),
    /**
     * State Id for UpgradeData153.
     */
    STATE_ID_UPGRADE_DATA_153(10004, "STATE_ID_UPGRADE_DATA_153"),
    /**
     * State Id for UpgradeData154.
     */
    STATE_ID_UPGRADE_DATA_154(10005, "STATE_ID_UPGRADE_DATA_154"),
    /**
     * State Id for UpgradeData155.
     */
    STATE_ID_UPGRADE_DATA_155(10006, "STATE_ID_UPGRADE_DATA_155"),
    /**
     * State Id for UpgradeData156.
     */
    STATE_ID_UPGRADE_DATA_156(10007, "STATE_ID_UPGRADE_DATA_156"),
    /**
     * State Id for UpgradeData157.
     */
    STATE_ID_UPGRADE_DATA_157(10008, "STATE_ID_UPGRADE_DATA_157"),
    /**
     * State Id for UpgradeData158.
     */
    STATE_ID_UPGRADE_DATA_158(10009, "STATE_ID_UPGRADE_DATA_158"),
    /**
     * State Id for UpgradeData159.
     */
    STATE_ID_UPGRADE_DATA_159(10010, "STATE_ID_UPGRADE_DATA_159");

    /**
     * The protobuf ordinal for this enum value.
     */
    private final int protoOrdinal;

    /**
     * The protobuf name for this enum value.
     */
    private final String protoName;

    /**
     * This is the value used on the wire, not Java's ordinal(). The two differ from
     * STATE_ID_TRANSACTION_RECEIPTS_QUEUE onward: that constant has ordinal() 29 but protoOrdinal
     * 126.
     */
    public int protoOrdinal() {
        return this.protoOrdinal;
    }

    /**
     * For every constant shown, this string equals name(). fromString matches against these exact
     * strings.
     */
    public String protoName() {
        return this.protoName;
    }

    /**
     * Constructor for this {@link StateIdentifier} enum. Do not call directly,
     * but use {@link StateIdentifier#fromProtobufOrdinal(int)}.
     *
     * @param protoOrdinal The protobuf ordinal for this enum value
     * @param protoName    The protobuf name for this enum value
     */
    StateIdentifier(final int protoOrdinal, String protoName) {
        // Every ordinal and name given here must also be added by hand as a case in
        // fromProtobufOrdinal and fromString. The switches are not derived from these fields, so a
        // constant left out of them can be written but fails to read back.
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * Convert an protobuf ordinal value to the corresponding {@link StateIdentifier}.
     *
     * @param ordinal The ordinal value.
     * @return The {@link StateIdentifier} with the given ordinal.
     * @throws IllegalArgumentException If the ordinal is not a valid value for this enum type.
     */
    public static com.evnovia.hapi.block.stream.output.StateIdentifier fromProtobufOrdinal(final int ordinal) {
        // Only the listed values decode. The gaps 29 to 125 and 127 to 10000, any negative number,
        // and anything above 10010 all reach the default branch. They throw
        // IllegalArgumentException rather than mapping to a fallback constant.
        return switch (ordinal) {
            case 0 -> STATE_ID_TOPICS;
            case 1 -> STATE_ID_ENTITY_ID;
            case 2 -> STATE_ID_ACCOUNTS;
            case 3 -> STATE_ID_ALIASES;
            case 4 -> STATE_ID_CONTRACT_STORAGE;
            case 5 -> STATE_ID_CONTRACT_BYTECODE;
            case 6 -> STATE_ID_FILES;
            case 7 -> STATE_ID_TOKENS;
            case 8 -> STATE_ID_NFTS;
            case 9 -> STATE_ID_TOKEN_RELATIONS;
            case 10 -> STATE_ID_STAKING_INFO;
            case 11 -> STATE_ID_NETWORK_REWARDS;
            case 12 -> STATE_ID_THROTTLE_USAGE;
            case 13 -> STATE_ID_CONGESTION_STARTS;
            case 14 -> STATE_ID_SCHEDULES_BY_ID;
            case 15 -> STATE_ID_SCHEDULES_BY_EXPIRY;
            case 16 -> STATE_ID_SCHEDULES_BY_EQUALITY;
            case 17 -> STATE_ID_MIDNIGHT_RATES;
            case 18 -> STATE_ID_RUNNING_HASHES;
            case 19 -> STATE_ID_BLOCK_INFO;
            case 20 -> STATE_ID_NODES;
            case 21 -> STATE_ID_UPGRADE_FILE;
            case 22 -> STATE_ID_UPGRADE_FILE_HASH;
            case 23 -> STATE_ID_FREEZE_TIME;
            case 24 -> STATE_ID_BLOCK_STREAM_INFO;
            case 25 -> STATE_ID_PENDING_AIRDROPS;
            case 26 -> STATE_ID_PLATFORM_STATE;
            case 27 -> STATE_ID_ROSTER_STATE;
            case 28 -> STATE_ID_ROSTERS;
            case 126 -> STATE_ID_TRANSACTION_RECEIPTS_QUEUE;
            // The suffix in these names is not the ordinal. UPGRADE_DATA_150 is 10001, and each
            // later suffix adds one, up to 159 at 10010.
            case 10001 -> STATE_ID_UPGRADE_DATA_150;
            case 10002 -> STATE_ID_UPGRADE_DATA_151;
            case 10003 -> STATE_ID_UPGRADE_DATA_152;
            case 10004 -> STATE_ID_UPGRADE_DATA_153;
            case 10005 -> STATE_ID_UPGRADE_DATA_154;
            case 10006 -> STATE_ID_UPGRADE_DATA_155;
            case 10007 -> STATE_ID_UPGRADE_DATA_156;
            case 10008 -> STATE_ID_UPGRADE_DATA_157;
            case 10009 -> STATE_ID_UPGRADE_DATA_158;
            case 10010 -> STATE_ID_UPGRADE_DATA_159;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Convert the String format name value to the corresponding {@link StateIdentifier}.
     *
     * @param name The name of the enumerated type.
     * @return The corresponding {@link StateIdentifier} object.
     * @throws IllegalArgumentException If the name is not a valid value for this enum type.
     */
    public static com.evnovia.hapi.block.stream.output.StateIdentifier fromString(final String name) {
        // Matching is exact and case-sensitive against protoName. A null name throws
        // NullPointerException from the String switch itself, before the default branch is
        // reached.
        return switch (name) {
            case "STATE_ID_TOPICS" -> STATE_ID_TOPICS;
            case "STATE_ID_ENTITY_ID" -> STATE_ID_ENTITY_ID;
            case "STATE_ID_ACCOUNTS" -> STATE_ID_ACCOUNTS;
            case "STATE_ID_ALIASES" -> STATE_ID_ALIASES;
            case "STATE_ID_CONTRACT_STORAGE" -> STATE_ID_CONTRACT_STORAGE;
            case "STATE_ID_CONTRACT_BYTECODE" -> STATE_ID_CONTRACT_BYTECODE;
            case "STATE_ID_FILES" -> STATE_ID_FILES;
            case "STATE_ID_TOKENS" -> STATE_ID_TOKENS;
            case "STATE_ID_NFTS" -> STATE_ID_NFTS;
            case "STATE_ID_TOKEN_RELATIONS" -> STATE_ID_TOKEN_RELATIONS;
            case "STATE_ID_STAKING_INFO" -> STATE_ID_STAKING_INFO;
            case "STATE_ID_NETWORK_REWARDS" -> STATE_ID_NETWORK_REWARDS;
            case "STATE_ID_THROTTLE_USAGE" -> STATE_ID_THROTTLE_USAGE;
            case "STATE_ID_CONGESTION_STARTS" -> STATE_ID_CONGESTION_STARTS;
            case "STATE_ID_SCHEDULES_BY_ID" -> STATE_ID_SCHEDULES_BY_ID;
            case "STATE_ID_SCHEDULES_BY_EXPIRY" -> STATE_ID_SCHEDULES_BY_EXPIRY;
            case "STATE_ID_SCHEDULES_BY_EQUALITY" -> STATE_ID_SCHEDULES_BY_EQUALITY;
            case "STATE_ID_MIDNIGHT_RATES" -> STATE_ID_MIDNIGHT_RATES;
            case "STATE_ID_RUNNING_HASHES" -> STATE_ID_RUNNING_HASHES;
            case "STATE_ID_BLOCK_INFO" -> STATE_ID_BLOCK_INFO;
            case "STATE_ID_NODES" -> STATE_ID_NODES;
            case "STATE_ID_UPGRADE_FILE" -> STATE_ID_UPGRADE_FILE;
            case "STATE_ID_UPGRADE_FILE_HASH" -> STATE_ID_UPGRADE_FILE_HASH;
            case "STATE_ID_FREEZE_TIME" -> STATE_ID_FREEZE_TIME;
            case "STATE_ID_BLOCK_STREAM_INFO" -> STATE_ID_BLOCK_STREAM_INFO;
            case "STATE_ID_PENDING_AIRDROPS" -> STATE_ID_PENDING_AIRDROPS;
            case "STATE_ID_PLATFORM_STATE" -> STATE_ID_PLATFORM_STATE;
            case "STATE_ID_ROSTER_STATE" -> STATE_ID_ROSTER_STATE;
            case "STATE_ID_ROSTERS" -> STATE_ID_ROSTERS;
            case "STATE_ID_TRANSACTION_RECEIPTS_QUEUE" -> STATE_ID_TRANSACTION_RECEIPTS_QUEUE;
            case "STATE_ID_UPGRADE_DATA_150" -> STATE_ID_UPGRADE_DATA_150;
            case "STATE_ID_UPGRADE_DATA_151" -> STATE_ID_UPGRADE_DATA_151;
            case "STATE_ID_UPGRADE_DATA_152" -> STATE_ID_UPGRADE_DATA_152;
            case "STATE_ID_UPGRADE_DATA_153" -> STATE_ID_UPGRADE_DATA_153;
            case "STATE_ID_UPGRADE_DATA_154" -> STATE_ID_UPGRADE_DATA_154;
            case "STATE_ID_UPGRADE_DATA_155" -> STATE_ID_UPGRADE_DATA_155;
            case "STATE_ID_UPGRADE_DATA_156" -> STATE_ID_UPGRADE_DATA_156;
            case "STATE_ID_UPGRADE_DATA_157" -> STATE_ID_UPGRADE_DATA_157;
            case "STATE_ID_UPGRADE_DATA_158" -> STATE_ID_UPGRADE_DATA_158;
            case "STATE_ID_UPGRADE_DATA_159" -> STATE_ID_UPGRADE_DATA_159;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }
}

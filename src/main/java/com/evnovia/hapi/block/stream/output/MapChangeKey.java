package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.MapChangeKeyJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.MapChangeKeyProtoCodec;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.state.contract.SlotKey;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A key identifying the specific change to an entry in a map state.<br/>
 *
 * The "oneof" `key_choice` should have a field for every type that is used for map keys in the Evnovia network.<br/>
 * If a key is needed, but does not have a specific message in a `key_choice` entry, one may be added ad hoc.<br/>
 * The `key_choice` entry should have the same name as the `type` of the key that will be used.<br/>
 *
 * @param keyChoice The key, as one of the supported map key types
 */
public record MapChangeKey(
        @NonNull OneOf<KeyChoiceOneOfType> keyChoice)
        {
    /**
     * Protocol Buffers codec for a MapChangeKey.
     */
    public static final Codec<MapChangeKey> PROTOBUF = new MapChangeKeyProtoCodec();
    /**
     * JSON FUTURE codec for a MapChangeKey.
     */
    public static final JsonCodec<MapChangeKey> JSON = new MapChangeKeyJsonCodec();
    /**
     * A MapChangeKey default instance.
     */
    public static final MapChangeKey DEFAULT = newBuilder().build();

    /**
     * Create a pre-populated MapChangeKey.
     *
     * @param keyChoice The key, as one of the supported map key types
     */
    public MapChangeKey {
        // A null OneOf is rejected, not defaulted. To express "no key", pass an unset OneOf, as
        // the no-argument Builder does with MapChangeKeyProtoCodec.KEY_CHOICE_UNSET.
        if (keyChoice == null) {
            throw new NullPointerException("Parameter 'keyChoice' must be supplied and can not be null");
        }
        // A oneof of one of these kinds without a value is treated as unset
        if (keyChoice.kind() == KeyChoiceOneOfType.ENTITY_NUMBER_KEY && keyChoice.value() == null) {
            // Reassigning the compact-constructor parameter changes what gets stored in the record
            // field. So entityNumberKey(null) set through the builder reads back as UNSET, and
            // hasEntityNumberKey() is false.
            keyChoice = new OneOf<>(KeyChoiceOneOfType.UNSET, null);
        }
        // An empty but non-null Bytes value is not collapsed. It stays under PROTO_BYTES_KEY and
        // is a different key from an unset one.
        if (keyChoice.kind() == KeyChoiceOneOfType.PROTO_BYTES_KEY && keyChoice.value() == null) {
            keyChoice = new OneOf<>(KeyChoiceOneOfType.UNSET, null);
        }
        // After this step a PROTO_LONG_KEY kind always carries a non-null Long, so
        // protoLongKeyOrThrow() can only fail on a kind mismatch.
        if (keyChoice.kind() == KeyChoiceOneOfType.PROTO_LONG_KEY && keyChoice.value() == null) {
            keyChoice = new OneOf<>(KeyChoiceOneOfType.UNSET, null);
        }
        // Strings follow the same rule: only null collapses, and any non-null string keeps the
        // PROTO_STRING_KEY kind.
        if (keyChoice.kind() == KeyChoiceOneOfType.PROTO_STRING_KEY && keyChoice.value() == null) {
            keyChoice = new OneOf<>(KeyChoiceOneOfType.UNSET, null);
        }
    }

    /**
     * Override for {@link Record#hashCode()}.
     *
     * @return The hash code.
     */
    @Override
    public int hashCode() {
        // With a start value of 1, any instance whose keyChoice equals DEFAULT's mixes nothing
        // into result and hashes exactly like DEFAULT.
        int result = 1;

        // A choice equal to DEFAULT's adds nothing, which keeps hashing consistent with equals:
        // equal choices either both skip or both add the same term. For example, a keyChoice whose
        // own hashCode is 7 gives result 31 * 1 + 7 = 38 before mixing.
        if (keyChoice != null && !keyChoice.equals(DEFAULT.keyChoice)) {result = 31 * result + keyChoice.hashCode();}
        // Working in 64 bits lets the left shifts push bits above bit 31. The right-shift XOR
        // steps then bring them back into the low 32 bits that the final cast keeps.
        long hashCode = result;
        // The alternating add-shift and xor-shift steps spread a small result such as 38 across
        // all bits. The sequence is fixed, so changing any shift amount or the order changes every
        // hash value this class produces.
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);

        // The cast keeps only the low 32 bits. The high half affects the result only through the
        // earlier right shifts.
        return (int) hashCode;
    }

    /**
     * Override for {@link Record#equals(Object)}.
     *
     * @param that The object to compare with.
     * @return {@code true} if the objects are equal; {@code false} otherwise.
     */
    @Override
    public boolean equals(Object that) {
        // Requires an exact class match. A null argument returns false instead of throwing.
        if (that == null || this.getClass() != that.getClass()) return false;
        MapChangeKey thatObj = (MapChangeKey)that;
        // keyChoice is never null once the constructor has run, so the outcome always comes from
        // keyChoice.equals on the other key's choice.
        if (keyChoice == null && thatObj.keyChoice != null) return false;
        if (keyChoice != null && !keyChoice.equals(thatObj.keyChoice)) return false;
        return true;
    }

    /**
     * A wrapper to contain the field `accountIdKey`.
     *
     * @return An AccountID, to be used for a map change key, or null if the kind does not match.
     */
    @Nullable
    public AccountID accountIdKey() {
        // The cast trusts that the value's class matches the kind. The constructor never checks
        // this, so a hand-built OneOf with a mismatched value fails here with ClassCastException.
        // The Builder setters always pair the kind with the matching type.
        return keyChoice.kind() == KeyChoiceOneOfType.ACCOUNT_ID_KEY ? (AccountID) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#ACCOUNT_ID_KEY}.
     *
     * @return true if the OneOf is of kind ACCOUNT_ID_KEY, false otherwise
     */
    public boolean hasAccountIdKey() {
        // This checks the kind only. For message kinds, a true result does not promise a non-null
        // value.
        return keyChoice.kind() == KeyChoiceOneOfType.ACCOUNT_ID_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link AccountID} accountIdKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     AccountID value = accountIdKeyOrElse(AccountID.DEFAULT);
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the AccountID value, or the fallback value
     */
    public AccountID accountIdKeyOrElse(@NonNull AccountID defaultValue) {
        // When the kind matches, the stored value is returned even if it is null. So after
        // accountIdKey(null) the fallback is not used and null comes back.
        return hasAccountIdKey() ? accountIdKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link AccountID} accountIdKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         AccountID value = oneOfType.accountIdKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match {@link KeyChoiceOneOfType#ACCOUNT_ID_KEY} or the value is null
     * @return a non-null AccountID as specified in the PBJ schema
     */
    @NonNull
    public AccountID accountIdKeyOrThrow() {
        // Fails with the same NullPointerException message in two cases: the kind differs, or
        // ACCOUNT_ID_KEY holds a null value.
        return Objects.requireNonNull(accountIdKey(),"Field accountIdKey is null");
    }

    /**
     * A wrapper to contain the field `tokenRelationshipKey`.
     *
     * @return A TokenAssociation,
     * to be used for a map change key, or null if the kind does not match.
     */
    @Nullable
    public TokenAssociation tokenRelationshipKey() {
        // Same kind-then-cast rule as accountIdKey. Returns null for every other kind, including
        // UNSET.
        return keyChoice.kind() == KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY ? (TokenAssociation) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#TOKEN_RELATIONSHIP_KEY}.
     *
     * @return true if the OneOf is of kind TOKEN_RELATIONSHIP_KEY, false otherwise
     */
    public boolean hasTokenRelationshipKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link TokenAssociation} tokenRelationshipKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     TokenAssociation value = tokenRelationshipKeyOrElse(TokenAssociation.DEFAULT);
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the TokenAssociation value, or the fallback value
     */
    public TokenAssociation tokenRelationshipKeyOrElse(@NonNull TokenAssociation defaultValue) {
        // As with accountIdKeyOrElse, a matching kind with a null value returns null, not the
        // fallback.
        return hasTokenRelationshipKey() ? tokenRelationshipKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link TokenAssociation} tokenRelationshipKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         TokenAssociation value = oneOfType.tokenRelationshipKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match {@link KeyChoiceOneOfType#TOKEN_RELATIONSHIP_KEY} or the value is null
     * @return a non-null TokenAssociation as specified in the PBJ schema
     */
    @NonNull
    public TokenAssociation tokenRelationshipKeyOrThrow() {
        return Objects.requireNonNull(tokenRelationshipKey(),"Field tokenRelationshipKey is null");
    }

    /**
     * A wrapper to contain the field `entityNumberKey`.
     *
     * @return A pure entity number,
     * to be used for a map change key, or null if the kind does not match.
     */
    @Nullable
    public Long entityNumberKey() {
        // A null Long never appears under this kind because the constructor turns it into UNSET. A
        // matching kind therefore always yields a non-null value.
        return keyChoice.kind() == KeyChoiceOneOfType.ENTITY_NUMBER_KEY ? (Long) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#ENTITY_NUMBER_KEY}.
     *
     * @return true if the OneOf is of kind ENTITY_NUMBER_KEY, false otherwise
     */
    public boolean hasEntityNumberKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.ENTITY_NUMBER_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link Long} entityNumberKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     Long value = entityNumberKeyOrElse(0L);
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the int64 value, or the fallback value
     */
    public Long entityNumberKeyOrElse(@NonNull Long defaultValue) {
        // Unlike the message kinds, this returns null only when the kind differs and the caller
        // passed a null defaultValue.
        return hasEntityNumberKey() ? entityNumberKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link Long} entityNumberKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         Long value = oneOfType.entityNumberKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match
     *     {@link KeyChoiceOneOfType#ENTITY_NUMBER_KEY}
     * @return a non-null int64 as specified in the PBJ schema
     */
    @NonNull
    public Long entityNumberKeyOrThrow() {
        // Throws only when the kind differs, since null values of this kind are collapsed to UNSET
        // at construction.
        return Objects.requireNonNull(entityNumberKey(),"Field entityNumberKey is null");
    }

    /**
     * A wrapper to contain the field `fileIdKey`.
     *
     * @return An file id,
     * to be used for a map change key, or null if the kind does not match.
     */
    @Nullable
    public FileID fileIdKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.FILE_ID_KEY ? (FileID) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#FILE_ID_KEY}.
     *
     * @return true if the OneOf is of kind FILE_ID_KEY, false otherwise
     */
    public boolean hasFileIdKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.FILE_ID_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link FileID} fileIdKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     FileID value = fileIdKeyOrElse(FileID.DEFAULT);
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the FileID value, or the fallback value
     */
    public FileID fileIdKeyOrElse(@NonNull FileID defaultValue) {
        return hasFileIdKey() ? fileIdKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link FileID} fileIdKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         FileID value = oneOfType.fileIdKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match {@link KeyChoiceOneOfType#FILE_ID_KEY} or the value is null
     * @return a non-null FileID as specified in the PBJ schema
     */
    @NonNull
    public FileID fileIdKeyOrThrow() {
        return Objects.requireNonNull(fileIdKey(),"Field fileIdKey is null");
    }

    /**
     * A wrapper to contain the field `nftIdKey`.
     *
     * @return An NftID,
     * to be used for a map change key, or null if the kind does not match.
     */
    @Nullable
    public NftID nftIdKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.NFT_ID_KEY ? (NftID) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#NFT_ID_KEY}.
     *
     * @return true if the OneOf is of kind NFT_ID_KEY, false otherwise
     */
    public boolean hasNftIdKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.NFT_ID_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link NftID} nftIdKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     NftID value = nftIdKeyOrElse(NftID.DEFAULT);
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the NftID value, or the fallback value
     */
    public NftID nftIdKeyOrElse(@NonNull NftID defaultValue) {
        return hasNftIdKey() ? nftIdKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link NftID} nftIdKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         NftID value = oneOfType.nftIdKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match {@link KeyChoiceOneOfType#NFT_ID_KEY} or the value is null
     * @return a non-null NftID as specified in the PBJ schema
     */
    @NonNull
    public NftID nftIdKeyOrThrow() {
        return Objects.requireNonNull(nftIdKey(),"Field nftIdKey is null");
    }

    /**
     * A wrapper to contain the field `protoBytesKey`.
     *
     * @return Bytes to use underneath the oneOf directly with protobuf messages,
     * or null if the kind does not match.<br/>
     * `proto_bytes_key` is to be used for a map key that is using the default protoc compiler in Java.<br/>
     * When using built-in types like a timestamp or accountID and using the built-in protobuf library,
     * this key will be used.
     */
    @Nullable
    public Bytes protoBytesKey() {
        // An empty Bytes value is returned as is. Only a null value was collapsed to UNSET.
        return keyChoice.kind() == KeyChoiceOneOfType.PROTO_BYTES_KEY ? (Bytes) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#PROTO_BYTES_KEY}.
     *
     * @return true if the OneOf is of kind PROTO_BYTES_KEY, false otherwise
     */
    public boolean hasProtoBytesKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.PROTO_BYTES_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link Bytes} protoBytesKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     Bytes value = protoBytesKeyOrElse(Bytes.EMPTY);
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the Bytes value, or the fallback value
     */
    public Bytes protoBytesKeyOrElse(@NonNull Bytes defaultValue) {
        // A Bytes.EMPTY fallback looks the same as a stored empty key. Use hasProtoBytesKey() to
        // tell the two apart.
        return hasProtoBytesKey() ? protoBytesKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link Bytes} protoBytesKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         Bytes value = oneOfType.protoBytesKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match {@link KeyChoiceOneOfType#PROTO_BYTES_KEY}
     * @return a non-null Bytes as specified in the PBJ schema
     */
    @NonNull
    public Bytes protoBytesKeyOrThrow() {
        return Objects.requireNonNull(protoBytesKey(),"Field protoBytesKey is null");
    }

    /**
     * A wrapper to contain the field `protoLongKey`.
     *
     * @return A long to use underneath the oneOf directly with protobuf messages,
     * or null if the kind does not match.<br/>
     * `proto_long_key` is to be used for a map key that is using the default protoc compiler in Java.<br/>
     * When using a built-in type like a long using the built-in protobuf library, this key will be used.
     */
    @Nullable
    public Long protoLongKey() {
        // entityNumberKey and protoLongKey both hold a Long but under different kinds. A key set
        // through one of them reads as null through the other.
        return keyChoice.kind() == KeyChoiceOneOfType.PROTO_LONG_KEY ? (Long) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#PROTO_LONG_KEY}.
     *
     * @return true if the OneOf is of kind PROTO_LONG_KEY, false otherwise
     */
    public boolean hasProtoLongKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.PROTO_LONG_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link Long} protoLongKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     Long value = protoLongKeyOrElse(0L);
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the int64 value, or the fallback value
     */
    public Long protoLongKeyOrElse(@NonNull Long defaultValue) {
        // A fallback of 0L looks the same as a stored 0. hasProtoLongKey() tells them apart.
        return hasProtoLongKey() ? protoLongKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link Long} protoLongKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         Long value = oneOfType.protoLongKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match
     *     {@link KeyChoiceOneOfType#PROTO_LONG_KEY}
     * @return a non-null int64 as specified in the PBJ schema
     */
    @NonNull
    public Long protoLongKeyOrThrow() {
        // Only a kind mismatch can make this throw, because PROTO_LONG_KEY never holds null after
        // construction.
        return Objects.requireNonNull(protoLongKey(),"Field protoLongKey is null");
    }

    /**
     * A wrapper to contain the field `protoStringKey`.
     *
     * @return A string to use underneath the oneOf directly with protobuf messages,
     * or null if the kind does not match.<br/>
     * `proto_string_key` is to be used for a map key that is using the default protoc compiler in Java.<br/>
     * When using a built-in type like a string using the built-in protobuf library, this key will be used.
     */
    @Nullable
    public String protoStringKey() {
        // Non-null whenever the kind matches, by the same construction rule as the other scalar
        // kinds.
        return keyChoice.kind() == KeyChoiceOneOfType.PROTO_STRING_KEY ? (String) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#PROTO_STRING_KEY}.
     *
     * @return true if the OneOf is of kind PROTO_STRING_KEY, false otherwise
     */
    public boolean hasProtoStringKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.PROTO_STRING_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link String} protoStringKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     String value = protoStringKeyOrElse("");
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the string value, or the fallback value
     */
    public String protoStringKeyOrElse(@NonNull String defaultValue) {
        return hasProtoStringKey() ? protoStringKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link String} protoStringKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         String value = oneOfType.protoStringKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match
     *     {@link KeyChoiceOneOfType#PROTO_STRING_KEY}
     * @return a non-null string as specified in the PBJ schema
     */
    @NonNull
    public String protoStringKeyOrThrow() {
        return Objects.requireNonNull(protoStringKey(),"Field protoStringKey is null");
    }

    /**
     * A wrapper to contain the field `scheduleIdKey`.
     *
     * @return An schedule id,
     * to be used for a map change key, or null if the kind does not match.
     */
    @Nullable
    public ScheduleID scheduleIdKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.SCHEDULE_ID_KEY ? (ScheduleID) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#SCHEDULE_ID_KEY}.
     *
     * @return true if the OneOf is of kind SCHEDULE_ID_KEY, false otherwise
     */
    public boolean hasScheduleIdKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.SCHEDULE_ID_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link ScheduleID} scheduleIdKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     ScheduleID value = scheduleIdKeyOrElse(ScheduleID.DEFAULT);
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the ScheduleID value, or the fallback value
     */
    public ScheduleID scheduleIdKeyOrElse(@NonNull ScheduleID defaultValue) {
        return hasScheduleIdKey() ? scheduleIdKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link ScheduleID} scheduleIdKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         ScheduleID value = oneOfType.scheduleIdKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match {@link KeyChoiceOneOfType#SCHEDULE_ID_KEY} or the value is null
     * @return a non-null ScheduleID as specified in the PBJ schema
     */
    @NonNull
    public ScheduleID scheduleIdKeyOrThrow() {
        return Objects.requireNonNull(scheduleIdKey(),"Field scheduleIdKey is null");
    }

    /**
     * A wrapper to contain the field `slotKeyKey`.
     *
     * @return A slot key to use for a map change key
     * directly with protobuf messages, or null if the kind does not match.
     */
    @Nullable
    public SlotKey slotKeyKey() {
        // SlotKey follows the message-kind rules. The kind can match while the value is null, and
        // slotKeyKeyOrElse then returns null instead of its fallback.
        return keyChoice.kind() == KeyChoiceOneOfType.SLOT_KEY_KEY ? (SlotKey) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#SLOT_KEY_KEY}.
     *
     * @return true if the OneOf is of kind SLOT_KEY_KEY, false otherwise
     */
    public boolean hasSlotKeyKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.SLOT_KEY_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link SlotKey} slotKeyKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     SlotKey value = slotKeyKeyOrElse(SlotKey.DEFAULT);
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the SlotKey value, or the fallback value
     */
    public SlotKey slotKeyKeyOrElse(@NonNull SlotKey defaultValue) {
        return hasSlotKeyKey() ? slotKeyKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link SlotKey} slotKeyKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         SlotKey value = oneOfType.slotKeyKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match {@link KeyChoiceOneOfType#SLOT_KEY_KEY} or the value is null
     * @return a non-null SlotKey as specified in the PBJ schema
     */
    @NonNull
    public SlotKey slotKeyKeyOrThrow() {
        return Objects.requireNonNull(slotKeyKey(),"Field slotKeyKey is null");
    }

    /**
     * A wrapper to contain the field `tokenIdKey`.
     *
     * @return An token id,
     * to be used for a map change key, or null if the kind does not match.
     */
    @Nullable
    public TokenID tokenIdKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.TOKEN_ID_KEY ? (TokenID) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#TOKEN_ID_KEY}.
     *
     * @return true if the OneOf is of kind TOKEN_ID_KEY, false otherwise
     */
    public boolean hasTokenIdKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.TOKEN_ID_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link TokenID} tokenIdKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     TokenID value = tokenIdKeyOrElse(TokenID.DEFAULT);
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the TokenID value, or the fallback value
     */
    public TokenID tokenIdKeyOrElse(@NonNull TokenID defaultValue) {
        return hasTokenIdKey() ? tokenIdKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link TokenID} tokenIdKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         TokenID value = oneOfType.tokenIdKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match {@link KeyChoiceOneOfType#TOKEN_ID_KEY} or the value is null
     * @return a non-null TokenID as specified in the PBJ schema
     */
    @NonNull
    public TokenID tokenIdKeyOrThrow() {
        return Objects.requireNonNull(tokenIdKey(),"Field tokenIdKey is null");
    }

    /**
     * A wrapper to contain the field `topicIdKey`.
     *
     * @return A topic id,
     * to be used for a map change key, or null if the kind does not match.
     */
    @Nullable
    public TopicID topicIdKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.TOPIC_ID_KEY ? (TopicID) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#TOPIC_ID_KEY}.
     *
     * @return true if the OneOf is of kind topic_id_key, false otherwise
     */
    public boolean hasTopicIdKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.TOPIC_ID_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link TopicID} topicIdKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     TopicID value = topicIdKeyOrElse(TopicID.DEFAULT);
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the TopicID value, or the fallback value
     */
    public TopicID topicIdKeyOrElse(@NonNull TopicID defaultValue) {
        return hasTopicIdKey() ? topicIdKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link TopicID} topicIdKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         TopicID value = oneOfType.topicIdKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match {@link KeyChoiceOneOfType#TOPIC_ID_KEY} or the value is null
     * @return a non-null TopicID as specified in the PBJ schema
     */
    @NonNull
    public TopicID topicIdKeyOrThrow() {
        return Objects.requireNonNull(topicIdKey(),"Field topicIdKey is null");
    }

    /**
     * A wrapper to contain the field `contractIdKey`.
     *
     * @return A contract id,
     * to be used for a map change key, or null if the kind does not match.
     */
    @Nullable
    public ContractID contractIdKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.CONTRACT_ID_KEY ? (ContractID) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#CONTRACT_ID_KEY}.
     *
     * @return true if the OneOf is of kind CONTRACT_ID_KEY, false otherwise
     */
    public boolean hasContractIdKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.CONTRACT_ID_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link ContractID} contractIdKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     ContractID value = contractIdKeyOrElse(ContractID.DEFAULT);
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the ContractID value, or the fallback value
     */
    public ContractID contractIdKeyOrElse(@NonNull ContractID defaultValue) {
        return hasContractIdKey() ? contractIdKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link ContractID} contractIdKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         ContractID value = oneOfType.contractIdKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match {@link KeyChoiceOneOfType#CONTRACT_ID_KEY} or the value is null
     * @return a non-null ContractID as specified in the PBJ schema
     */
    @NonNull
    public ContractID contractIdKeyOrThrow() {
        return Objects.requireNonNull(contractIdKey(),"Field contractIdKey is null");
    }

    /**
     * A wrapper to contain the field `pendingAirdropIdKey`.
     *
     * @return A pending airdrop id,
     * to be used for a map change key, or null if the kind does not match.
     */
    @Nullable
    public PendingAirdropId pendingAirdropIdKey() {
        // Message kind: a null PendingAirdropId set through the builder stays under
        // PENDING_AIRDROP_ID_KEY, so this can return null even when hasPendingAirdropIdKey() is
        // true.
        return keyChoice.kind() == KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY ? (PendingAirdropId) keyChoice.value() : null;
    }

    /**
     * A convenience method to check if the OneOf keyChoice
     * kind is {@link KeyChoiceOneOfType#PENDING_AIRDROP_ID_KEY}.
     *
     * @return true if the OneOf is of kind PENDING_AIRDROP_ID_KEY, false otherwise
     */
    public boolean hasPendingAirdropIdKey() {
        return keyChoice.kind() == KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY;
    }

    /**
     * An &quot;unchecked accessor&quot; to the value in this oneof of
     * type {@link PendingAirdropId} pendingAirdropIdKey.<br/>
     * Returns the fallback value if the {@code kind} does not match.
     * This method allows for handling fallback values in
     * a more compact, inline code style (as example below).
     * <pre>{@code
     *     PendingAirdropId value = pendingAirdropIdKeyOrElse(PendingAirdropId.DEFAULT);
     * }</pre>
     *
     * @param defaultValue fallback value to return
     * @return the PendingAirdropId value, or the fallback value
     */
    public PendingAirdropId pendingAirdropIdKeyOrElse(@NonNull PendingAirdropId defaultValue) {
        return hasPendingAirdropIdKey() ? pendingAirdropIdKey() : defaultValue;
    }

    /**
     * A &quot;checked accessor&quot; to the value in this oneof of
     * type {@link PendingAirdropId} pendingAirdropIdKey.<br/>
     * This method follows the pattern of &quot;checked accessors&quot;
     * and validates the {@code kind} before attempting to access, and
     * failing if {@code kind} does not match.
     * <pre>{@code
     *     try {
     *         PendingAirdropId value = oneOfType.pendingAirdropIdKeyOrThrow();
     *     } catch (NullPointerException e) {
     *         // This is okay, do not do anything.
     *     }
     * }</pre>
     *
     * @throws NullPointerException if {@code kind()} does not match
     *     {@link KeyChoiceOneOfType#PENDING_AIRDROP_ID_KEY} or the value is null
     * @return a non-null PendingAirdropId as specified in the PBJ schema
     */
    @NonNull
    public PendingAirdropId pendingAirdropIdKeyOrThrow() {
        // Throws both for another kind and for PENDING_AIRDROP_ID_KEY holding null.
        return Objects.requireNonNull(pendingAirdropIdKey(),"Field pendingAirdropIdKey is null");
    }

    /**
     * Return a builder that contains all the same values as this message.
     * <p>
     * This is primarily used for easy updates of an existing message.
     *
     * @return new builder with same settings as this message
     */
    public Builder copyBuilder() {
        // The builder starts from the already normalized choice, so building it without changes
        // yields a key equal to this one.
        return new Builder(keyChoice);
    }

    /**
     * Return a new builder to create new immutable objects. Builder constructor arguments are required
     * fields of this object.
     *
     * @return a new builder for building this object
     */
    public static Builder newBuilder() {
        // Starts from the unset choice, so building it with no setter gives a key equal to
        // DEFAULT, which is built the same way.
        return new Builder();
    }

    /**
     * A builder class for creating a new immutable MapChangeKey object.
     */
    public static final class Builder {
        // Variables for ever model field in the MapChangeKey
        private OneOf<KeyChoiceOneOfType> keyChoice = MapChangeKeyProtoCodec.KEY_CHOICE_UNSET;

        /**
         * Create a new Builder
         */
        public Builder(){}

        /**
         * Create a new Builder containing all the data from the provided model object.
         * This is primarily used for easy updates of an existing object.
         */
        public Builder(OneOf<KeyChoiceOneOfType> keyChoice) {
            // There is no null check here. A null choice is only caught when build() runs the
            // record constructor, which throws NullPointerException.
            this.keyChoice = keyChoice;
        }

        /**
         * Build a new immutable MapChangeKey object
         */
        public MapChangeKey build() {
            // Each call creates a new instance from the current choice. The builder can be reused,
            // and later setter calls do not affect keys already built.
            return new MapChangeKey(keyChoice);
        }

        /**
         * A builder method to set the wrapper field `accountIdKey`.
         * @param accountIdKey An AccountID, to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder accountIdKey(@Nullable AccountID accountIdKey) {
            // Every setter replaces the whole oneof, so only the last kind set survives. Passing
            // null keeps ACCOUNT_ID_KEY with a null value.
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.ACCOUNT_ID_KEY, accountIdKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `accountIdKey`.
         * @param builder An AccountID.builder, to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder accountIdKey(AccountID.Builder builder) {
            // builder.build() runs immediately, so later changes to that builder do not reach this
            // key. A null builder throws NullPointerException here.
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.ACCOUNT_ID_KEY, builder.build());
            return this;
        }

        /**
         * A builder method to set the wrapper field `tokenRelationshipKey`.
         * @param tokenRelationshipKey A TokenAssociation,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder tokenRelationshipKey(@Nullable TokenAssociation tokenRelationshipKey) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY, tokenRelationshipKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `tokenRelationshipKey`.
         * @param builder A TokenAssociation.Builder,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder tokenRelationshipKey(TokenAssociation.Builder builder) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY, builder.build());
            return this;
        }

        /**
         * A builder method to set the wrapper field `entityNumberKey`.
         * @param entityNumberKey A pure entity number,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder entityNumberKey(@Nullable Long entityNumberKey) {
            // Passing null here yields an UNSET key after build(), not an ENTITY_NUMBER_KEY key.
            // It also clears whatever kind was set before.
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.ENTITY_NUMBER_KEY, entityNumberKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `fileIdKey`.
         * @param fileIdKey An file id,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder fileIdKey(@Nullable FileID fileIdKey) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.FILE_ID_KEY, fileIdKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `fileIdKey`.
         * @param builder An file id.builder,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder fileIdKey(FileID.Builder builder) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.FILE_ID_KEY, builder.build());
            return this;
        }

        /**
         * A builder method to set the wrapper field `nftIdKey`.
         * @param nftIdKey An NftID,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder nftIdKey(@Nullable NftID nftIdKey) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.NFT_ID_KEY, nftIdKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `nftIdKey`.
         * @param builder An NftID.builder,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder nftIdKey(NftID.Builder builder) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.NFT_ID_KEY, builder.build());
            return this;
        }

        /**
         * A builder method to set the wrapper field `protoBytesKey`.
         * @param protoBytesKey Bytes to use underneath the oneOf directly with protobuf messages.<br/>
         * `proto_bytes_key` is to be used for a map key that is using the default protoc compiler in Java.<br/>
         * When using built-in types like a timestamp or accountID and using the built-in protobuf library,
         * this key will be used.
         * @return a reference to this Builder
         */
        public Builder protoBytesKey(@Nullable Bytes protoBytesKey) {
            // A null argument collapses to UNSET on build(), wiping out any kind set by an earlier
            // setter.
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.PROTO_BYTES_KEY, protoBytesKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `protoLongKey`.
         * @param protoLongKey A long to use underneath the oneOf directly with protobuf messages.<br/>
         * `proto_long_key` is to be used for a map key that is using the default protoc compiler in Java.<br/>
         * When using a built-in type like a long using the built-in protobuf library, this key will be used.
         * @return a reference to this Builder
         */
        public Builder protoLongKey(@Nullable Long protoLongKey) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.PROTO_LONG_KEY, protoLongKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `protoStringKey`.
         * @param protoStringKey A string to use underneath the oneOf directly with protobuf messages.<br/>
         * `proto_string_key` is to be used for a map key that is using the default protoc compiler in Java.<br/>
         * When using a built-in type like a string using the built-in protobuf library, this key will be used.
         * @return a reference to this Builder
         */
        public Builder protoStringKey(@Nullable String protoStringKey) {
            // The same rule holds for strings: null clears the choice to UNSET once built.
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.PROTO_STRING_KEY, protoStringKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `scheduleIdKey`.
         * @param scheduleIdKey An schedule id,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder scheduleIdKey(@Nullable ScheduleID scheduleIdKey) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.SCHEDULE_ID_KEY, scheduleIdKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `scheduleIdKey`.
         * @param builder An schedule id.builder,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder scheduleIdKey(ScheduleID.Builder builder) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.SCHEDULE_ID_KEY, builder.build());
            return this;
        }

        /**
         * A builder method to set the wrapper field `slotKeyKey`.
         * @param slotKeyKey A slot key to use for a map change key
         * directly with protobuf messages.
         * @return a reference to this Builder
         */
        public Builder slotKeyKey(@Nullable SlotKey slotKeyKey) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.SLOT_KEY_KEY, slotKeyKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `slotKeyKey`.
         * @param builder A slot key.builder to use for a map change key
         * directly with protobuf messages.
         * @return a reference to this Builder
         */
        public Builder slotKeyKey(SlotKey.Builder builder) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.SLOT_KEY_KEY, builder.build());
            return this;
        }

        /**
         * A builder method to set the wrapper field `tokenIdKey`.
         * @param tokenIdKey An token id,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder tokenIdKey(@Nullable TokenID tokenIdKey) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TOKEN_ID_KEY, tokenIdKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `tokenIdKey`.
         * @param builder An token id.builder,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder tokenIdKey(TokenID.Builder builder) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TOKEN_ID_KEY, builder.build());
            return this;
        }

        /**
         * A builder method to set the wrapper field `topicIdKey`.
         * @param topicIdKey A topic id,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder topicIdKey(@Nullable TopicID topicIdKey) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TOPIC_ID_KEY, topicIdKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `topicIdKey`.
         * @param builder A topic id.builder,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder topicIdKey(TopicID.Builder builder) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TOPIC_ID_KEY, builder.build());
            return this;
        }

        /**
         * A builder method to set the wrapper field `contractIdKey`.
         * @param contractIdKey A contract id,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder contractIdKey(@Nullable ContractID contractIdKey) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.CONTRACT_ID_KEY, contractIdKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `contractIdKey`.
         * @param builder A contract id.builder,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder contractIdKey(ContractID.Builder builder) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.CONTRACT_ID_KEY, builder.build());
            return this;
        }

        /**
         * A builder method to set the wrapper field `pendingAirdropIdKey`.
         * @param pendingAirdropIdKey A pending airdrop id,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder pendingAirdropIdKey(@Nullable PendingAirdropId pendingAirdropIdKey) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY, pendingAirdropIdKey);
            return this;
        }

        /**
         * A builder method to set the wrapper field `pendingAirdropIdKey`.
         * @param builder A pending airdrop id,
         * to be used for a map change key.
         * @return a reference to this Builder
         */
        public Builder pendingAirdropIdKey(PendingAirdropId.Builder builder) {
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY, builder.build());
            return this;
        }
    }

    /**
     * An enum for the one of values in this object
     * {@link MapChangeKey}.
     */
    public enum KeyChoiceOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET uses -1, which is outside the range of protobuf field numbers, so it never matches
         * a wire field; fromProtobufOrdinal and fromString both reject it. Its Java ordinal() is
         * 0, the only place the two numberings differ. Every other constant's ordinal() equals its
         * protoOrdinal, for example 1 for ACCOUNT_ID_KEY.
         */
        UNSET(-1,"UNSET"),
        /**
         * The numbers are the oneof field numbers, and protoName is the lowercase field name that
         * fromString also accepts. Changing a number here without changing the matching case in
         * fromProtobufOrdinal makes the two disagree.
         */
        ACCOUNT_ID_KEY(1,"account_id_key"),
        TOKEN_RELATIONSHIP_KEY(2,"token_relationship_key"),
        ENTITY_NUMBER_KEY(3,"entity_number_key"),
        FILE_ID_KEY(4,"file_id_key"),
        NFT_ID_KEY(5,"nft_id_key"),
        PROTO_BYTES_KEY(6,"proto_bytes_key"),
        PROTO_LONG_KEY(7,"proto_long_key"),
        PROTO_STRING_KEY(8,"proto_string_key"),
        SCHEDULE_ID_KEY(9,"schedule_id_key"),
        SLOT_KEY_KEY(10,"slot_key_key"),
        TOKEN_ID_KEY(11,"token_id_key"),
        TOPIC_ID_KEY(12,"topic_id_key"),
        CONTRACT_ID_KEY(13,"contract_id_key"),
        /**
         * A new member needs its own case in both fromProtobufOrdinal and fromString. Neither
         * switch is derived from values(), so a missing case makes that member fail to parse with
         * IllegalArgumentException.
         */
        PENDING_AIRDROP_ID_KEY(14,"pending_airdrop_id_key"),;

        /** The ordinal in the protobuf schema, which may not match the enum ordinal */
        private final int protoOrdinal;

        /** The one of name in the protobuf schema */
        private final String protoName;

        /** Constructor, we provide the ordinal as it is different from the java enum ordinal */
        KeyChoiceOneOfType(final int protoOrdinal, String protoName) {
            // protoOrdinal and protoName are fixed per constant. The codecs and the parsers below
            // depend on them staying in step with each other.
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String protoName() {
            return this.protoName;
        }

        /**
         * Get an enum value from a protobuf ordinal
         *
         * @param ordinal Protobuf ordinal of the enum value
         * @return corresponding enum value
         * @throws IllegalArgumentException if no enum value for the provided ordinal
         */
        public static MapChangeKey.KeyChoiceOneOfType fromProtobufOrdinal(
                final int ordinal) {
            // Maps only field numbers 1 to 14. Zero, negative values including UNSET's -1, and
            // anything above 14 throw.
            switch (ordinal) {
            case 1 -> {
                return ACCOUNT_ID_KEY;
            }
            case 2 -> {
                return TOKEN_RELATIONSHIP_KEY;
            }
            case 3 -> {
                return ENTITY_NUMBER_KEY;
            }
            case 4 -> {
                return FILE_ID_KEY;
            }
            case 5 -> {
                return NFT_ID_KEY;
            }
            case 6 -> {
                return PROTO_BYTES_KEY;
            }
            case 7 -> {
                return PROTO_LONG_KEY;
            }
            case 8 -> {
                return PROTO_STRING_KEY;
            }
            case 9 -> {
                return SCHEDULE_ID_KEY;
            }
            case 10 -> {
                return SLOT_KEY_KEY;
            }
            case 11 -> {
                return TOKEN_ID_KEY;
            }
            case 12 -> {
                return TOPIC_ID_KEY;
            }
            case 13 -> {
                return CONTRACT_ID_KEY;
            }
            case 14 -> {
                return PENDING_AIRDROP_ID_KEY;
            }
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        }
    }

    /**
     * Parse a oneof type name for text streams.
     *
     * @param name The name of the one of
     * @return corresponding enum value
     * @throws IllegalArgumentException if the name is not a known member name
     */
    public static MapChangeKey.KeyChoiceOneOfType fromString(String name) {
        // A null name throws NullPointerException from the string switch. Mixed case such as
        // "Account_Id_Key", and both "UNSET" and "unset", fall through to the default branch and
        // throw IllegalArgumentException.
        switch (name) {
            // Test both upper and lower case, as both are used in old and new protobuf parsers
            case "ACCOUNT_ID_KEY": case "account_id_key": return ACCOUNT_ID_KEY;
            case "TOKEN_RELATIONSHIP_KEY": case "token_relationship_key": return TOKEN_RELATIONSHIP_KEY;
            case "ENTITY_NUMBER_KEY": case "entity_number_key": return ENTITY_NUMBER_KEY;
            case "FILE_ID_KEY": case "file_id_key": return FILE_ID_KEY;
            case "NFT_ID_KEY": case "nft_id_key": return NFT_ID_KEY;
            case "PROTO_BYTES_KEY": case "proto_bytes_key": return PROTO_BYTES_KEY;
            case "PROTO_LONG_KEY": case "proto_long_key": return PROTO_LONG_KEY;
            case "PROTO_STRING_KEY": case "proto_string_key": return PROTO_STRING_KEY;
            case "SCHEDULE_ID_KEY": case "schedule_id_key": return SCHEDULE_ID_KEY;
            case "SLOT_KEY_KEY": case "slot_key_key": return SLOT_KEY_KEY;
            case "TOKEN_ID_KEY": case "token_id_key": return TOKEN_ID_KEY;
            case "TOPIC_ID_KEY": case "topic_id_key": return TOPIC_ID_KEY;
            case "CONTRACT_ID_KEY": case "contract_id_key": return CONTRACT_ID_KEY;
            case "PENDING_AIRDROP_ID_KEY": case "pending_airdrop_id_key": return PENDING_AIRDROP_ID_KEY;
            default: throw new IllegalArgumentException("Unknown token kyc status " + name);
        }
    }
    }
}

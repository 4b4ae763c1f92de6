/*
 * Defines an immutable protobuf message holding three things: a repeated list of
 * TransactionSidecarRecord entries, a bytes hash, and a oneof whose payload is a
 * ContractFunctionResult stored either as a call result (field 3) or a create result (field 4).
 * Populated messages come from the nested Builder: callers mutate the builder, then build() or
 * buildPartial() moves its list, hash and oneof into a new instance. Parsing goes from the static
 * parseFrom overloads through PARSER, which runs Builder.mergeFrom over a CodedInputStream and
 * returns buildPartial(). Serialization, sizing, equals and hashCode all read fields in
 * field-number order and consult the oneof case before touching the payload. The descriptor and
 * reflection table both come from SmartContractService and are shared by the message and the
 * builder.
 */
package com.evnovia.hapi.block.stream.output.protoc;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.evretor.api.proto.java.ContractFunctionResult;
import com.evretor.api.proto.java.ContractFunctionResultOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Protobuf type {@code com.evnovia.hapi.block.stream.output.EthereumOutput}
 * </p>
 */
public final class EthereumOutput extends GeneratedMessageV3 implements EthereumOutputOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Called only from Builder.buildPartial, which assigns the fields directly afterwards. The
     * superclass call takes over the builder's unknown fields. sidecars_ stays null until
     * buildPartialRepeatedFields sets it.
     */
    private EthereumOutput(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Builds the empty state used by DEFAULT_INSTANCE and newInstance: no sidecars, an empty hash,
     * and no oneof member, because ethResultCase_ starts at 0.
     */
    private EthereumOutput() {
        sidecars_ = Collections.emptyList();
        ethereumHash_ = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Called by the protobuf runtime when it needs a blank instance of this type. It returns a
     * fresh empty message, not the shared default.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new EthereumOutput();
    }

    /**
     * hashCode folds this descriptor's hash into every message hash, and the Builder returns the
     * same descriptor.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return com.evnovia.hapi.block.stream.output.protoc.SmartContractService
                .internal_static_com_evnovia_hapi_block_stream_output_EthereumOutput_descriptor;
    }

    /**
     * Maps descriptor fields to the accessors of this class and of Builder.
     * ensureFieldAccessorsInitialized binds them on first use, and reflective getField and
     * setField calls depend on that table.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return com.evnovia.hapi.block.stream.output.protoc.SmartContractService
                .internal_static_com_evnovia_hapi_block_stream_output_EthereumOutput_fieldAccessorTable
                .ensureFieldAccessorsInitialized(EthereumOutput.class, EthereumOutput.Builder.class);
    }

    /**
     * Records which oneof member is set: 0 for none, 3 for the call result and 4 for the create
     * result. These values equal both the field numbers and the EthResultCase numbers.
     */
    private int ethResultCase_ = 0;

    /**
     * Holds the ContractFunctionResult for the member that ethResultCase_ names. Every reader in
     * this class checks the case before casting it.
     */
    @SuppressWarnings("serial")
    private Object ethResult_;
    /**
     * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
     */
    @SuppressWarnings("serial")
    public static final int SIDECARS_FIELD_NUMBER = 1;

    /**
     * Read-only once the message is built. buildPartialRepeatedFields hands over either an
     * unmodifiable or empty list, or the list built by the field builder.
     */
    private List<com.evnovia.services.stream.proto.TransactionSidecarRecord> sidecars_;
    /**
     * <code>bytes ethereum_hash = 2;</code>
     */
    @SuppressWarnings("serial")
    public static final int ETHEREUM_HASH_FIELD_NUMBER = 2;

    /**
     * Names the active oneof member. Its numbers are the field numbers, so forNumber turns the
     * stored int into an enum and getNumber turns it back.
     */
    public enum EthResultCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
        ETHEREUM_CALL_RESULT(3),
        ETHEREUM_CREATE_RESULT(4),
        ETHRESULT_NOT_SET(0);
        private final int value;

        private EthResultCase(int value) {
            this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static EthResultCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Any number other than 0, 3 or 4 yields null; for example, forNumber(5) returns null.
         * Within this class ethResultCase_ is only assigned 0, 3 or 4, so getEthResultCase gets a
         * non-null value.
         */
        public static EthResultCase forNumber(int value) {
            switch (value) {
                case 3:
                    return ETHEREUM_CALL_RESULT;
                case 4:
                    return ETHEREUM_CREATE_RESULT;
                case 0:
                    return ETHRESULT_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    public EthResultCase getEthResultCase() {
        return EthResultCase.forNumber(ethResultCase_);
    }

    /**
     * Field numbers of the two oneof members. hashCode mixes them in so that the two members stay
     * distinct.
     */
    public static final int ETHEREUM_CALL_RESULT_FIELD_NUMBER = 3;

    public static final int ETHEREUM_CREATE_RESULT_FIELD_NUMBER = 4;
    /**
     * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
     */
    @Override
    public List<com.evnovia.services.stream.proto.TransactionSidecarRecord> getSidecarsList() {
        // Returns the stored list itself, which is read-only, so callers cannot add sidecars to a
        // built message.
        return sidecars_;
    }
    /**
     * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
     */
    @Override
    public List<? extends com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder> getSidecarsOrBuilderList() {
        // Returns the same list widened to the OrBuilder type, since each built message also
        // serves as its own OrBuilder.
        return sidecars_;
    }
    /**
     * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
     */
    @Override
    public int getSidecarsCount() {
        return sidecars_.size();
    }
    /**
     * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
     */
    @Override
    public com.evnovia.services.stream.proto.TransactionSidecarRecord getSidecars(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count-1, as List.get does.
        return sidecars_.get(index);
    }
    /**
     * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
     */
    @Override
    public com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder getSidecarsOrBuilder(int index) {
        return sidecars_.get(index);
    }

    @SuppressWarnings("serial")
    private com.google.protobuf.ByteString ethereumHash_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes ethereum_hash = 2;</code>
     * @return The ethereumHash.
     */
    @Override
    public com.google.protobuf.ByteString getEthereumHash() {
        return ethereumHash_;
    }
    /**
     * <code>ContractFunctionResult ethereum_call_result = 3;</code>
     * @return Whether the ethereumCallResult field is set.
     */
    @Override
    public boolean hasEthereumCallResult() {
        return ethResultCase_ == 3;
    }
    /**
     * <code>ContractFunctionResult ethereum_call_result = 3;</code>
     * @return The ethereumCallResult.
     */
    @Override
    public ContractFunctionResult getEthereumCallResult() {
        // When the oneof holds the create result instead, this returns the default instance rather
        // than that object, so one member's payload never appears through the other member's
        // getter.
        if (ethResultCase_ == 3) {
            return (ContractFunctionResult) ethResult_;
        }
        return ContractFunctionResult.getDefaultInstance();
    }
    /**
     * <code>ContractFunctionResult ethereum_call_result = 3;</code>
     */
    @Override
    public ContractFunctionResultOrBuilder getEthereumCallResultOrBuilder() {
        if (ethResultCase_ == 3) {
            return (ContractFunctionResult) ethResult_;
        }
        return ContractFunctionResult.getDefaultInstance();
    }
    /**
     * <code>ContractFunctionResult ethereum_create_result = 4;</code>
     * @return Whether the ethereumCreateResult field is set.
     */
    @Override
    public boolean hasEthereumCreateResult() {
        return ethResultCase_ == 4;
    }
    /**
     * <code>ContractFunctionResult ethereum_create_result = 4;</code>
     * @return The ethereumCreateResult.
     */
    @Override
    public ContractFunctionResult getEthereumCreateResult() {
        if (ethResultCase_ == 4) {
            return (ContractFunctionResult) ethResult_;
        }
        return ContractFunctionResult.getDefaultInstance();
    }
    /**
     * <code>ContractFunctionResult ethereum_create_result = 4;</code>
     */
    @Override
    public ContractFunctionResultOrBuilder getEthereumCreateResultOrBuilder() {
        if (ethResultCase_ == 4) {
            return (ContractFunctionResult) ethResult_;
        }
        return ContractFunctionResult.getDefaultInstance();
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // No required fields or nested checks exist here, so the first call stores 1 and each
        // later call returns true from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending field-number order. Each sidecar becomes its own
        // length-delimited field-1 entry, in list order.
        for (int i = 0; i < sidecars_.size(); i++) {
            output.writeMessage(1, sidecars_.get(i));
        }
        // An empty hash is left out entirely, which is how a default bytes value is encoded.
        if (!ethereumHash_.isEmpty()) {
            output.writeBytes(2, ethereumHash_);
        }
        // At most one of these two branches runs, because ethResultCase_ holds a single value.
        // With case 0, nothing from the oneof is written.
        if (ethResultCase_ == 3) {
            output.writeMessage(3, (ContractFunctionResult) ethResult_);
        }
        if (ethResultCase_ == 4) {
            output.writeMessage(4, (ContractFunctionResult) ethResult_);
        }
        // Unknown fields kept from parsing are written last, so data for field numbers this schema
        // does not define survives a parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until it is first computed. The message is immutable, so the cached
        // total stays valid. The total must match what writeTo emits, which is why both methods
        // test the same conditions.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < sidecars_.size(); i++) {
            // computeMessageSize counts the tag and the length prefix. For example, a sidecar
            // whose body is 20 bytes costs 1 tag byte, 1 length byte and 20 body bytes, 22 in
            // total.
            size += CodedOutputStream.computeMessageSize(1, sidecars_.get(i));
        }
        if (!ethereumHash_.isEmpty()) {
            // For example, a 32-byte hash adds 1 tag byte, 1 length byte and 32 data bytes, 34 in
            // all.
            size += CodedOutputStream.computeBytesSize(2, ethereumHash_);
        }
        if (ethResultCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (ContractFunctionResult) ethResult_);
        }
        if (ethResultCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (ContractFunctionResult) ethResult_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EthereumOutput)) {
            // Objects that are not EthereumOutput fall back to the superclass's generic
            // comparison.
            return super.equals(obj);
        }
        EthereumOutput other = (EthereumOutput) obj;

        // Lists compare element by element in order, so the same sidecars in a different order
        // make the messages unequal.
        if (!getSidecarsList().equals(other.getSidecarsList())) return false;
        if (!getEthereumHash().equals(other.getEthereumHash())) return false;
        // Comparing cases first makes a call result unequal to an identical create result. The
        // switch below then only compares the member that both messages share.
        if (!getEthResultCase().equals(other.getEthResultCase())) return false;
        switch (ethResultCase_) {
            case 3:
                if (!getEthereumCallResult().equals(other.getEthereumCallResult())) return false;
                break;
            case 4:
                if (!getEthereumCreateResult().equals(other.getEthereumCreateResult())) return false;
                break;
            case 0:
            default:
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode 0 means not yet computed. A computed hash that happens to be 0 is
        // therefore recalculated on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each present field mixes in its number, then its value hash. For the hash field that is
        // hash = 37*hash+2 followed by hash = 53*hash+valueHash. Sidecars are skipped when the
        // list is empty, and the hash is always mixed in; both choices agree with equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (getSidecarsCount() > 0) {
            hash = (37 * hash) + SIDECARS_FIELD_NUMBER;
            hash = (53 * hash) + getSidecarsList().hashCode();
        }
        hash = (37 * hash) + ETHEREUM_HASH_FIELD_NUMBER;
        hash = (53 * hash) + getEthereumHash().hashCode();
        // Mixing in 3 or 4 keeps a call result and a create result with equal contents from
        // producing the same hash, matching equals.
        switch (ethResultCase_) {
            case 3:
                hash = (37 * hash) + ETHEREUM_CALL_RESULT_FIELD_NUMBER;
                hash = (53 * hash) + getEthereumCallResult().hashCode();
                break;
            case 4:
                hash = (37 * hash) + ETHEREUM_CREATE_RESULT_FIELD_NUMBER;
                hash = (53 * hash) + getEthereumCreateResult().hashCode();
                break;
            case 0:
            default:
        }
        // Unknown fields take part in the hash, just as they do in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each byte-based parseFrom overload delegates to PARSER and throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static EthereumOutput parseFrom(java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EthereumOutput parseFrom(
            java.nio.ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EthereumOutput parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EthereumOutput parseFrom(
            com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EthereumOutput parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EthereumOutput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException, which rethrows an underlying IOException as
     * it is instead of leaving it wrapped.
     */
    public static EthereumOutput parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EthereumOutput parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length first and then exactly that many bytes, so several messages can follow
     * one another in one stream. It returns null when the stream is already at its end.
     */
    public static EthereumOutput parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static EthereumOutput parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static EthereumOutput parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EthereumOutput parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, whose toBuilder gives a blank Builder without any merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(EthereumOutput prototype) {
        // Copies prototype's fields into a new builder through the typed mergeFrom, so edits made
        // to the builder afterwards never affect prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so that case is detected by identity
        // and skipped. Any other message is merged field by field.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <p>
     * Protobuf type {@code com.evnovia.hapi.block.stream.output.EthereumOutput}
     * </p>
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements EthereumOutputOrBuilder {
        /**
         * The builder keeps each field in one of two forms. Sidecars live in a plain list until a
         * nested builder is requested, after which sidecarsBuilder_ owns them. Each oneof member
         * lives in ethResult_ until its SingleFieldBuilderV3 exists. Accessors below branch on
         * whichever form is active.
         */
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return com.evnovia.hapi.block.stream.output.protoc.SmartContractService
                    .internal_static_com_evnovia_hapi_block_stream_output_EthereumOutput_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return com.evnovia.hapi.block.stream.output.protoc.SmartContractService
                    .internal_static_com_evnovia_hapi_block_stream_output_EthereumOutput_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(EthereumOutput.class, EthereumOutput.Builder.class);
        }

        // Construct using com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.newBuilder()
        private Builder() {}

        private Builder(BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            // Resets every field to its default. Field builders that already exist are cleared
            // rather than dropped, while the plain list is reset to the shared empty list with the
            // ownership bit off.
            super.clear();
            bitField0_ = 0;
            if (sidecarsBuilder_ == null) {
                sidecars_ = Collections.emptyList();
            } else {
                // While a field builder is active, sidecars_ must stay null, because that builder
                // alone holds the elements.
                sidecars_ = null;
                sidecarsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000001);
            ethereumHash_ = com.google.protobuf.ByteString.EMPTY;
            if (ethereumCallResultBuilder_ != null) {
                ethereumCallResultBuilder_.clear();
            }
            if (ethereumCreateResultBuilder_ != null) {
                ethereumCreateResultBuilder_.clear();
            }
            // The oneof field builders above are emptied but stay allocated. Setting case 0 makes
            // each getter return the default instance instead of reading them.
            ethResultCase_ = 0;
            ethResult_ = null;
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return com.evnovia.hapi.block.stream.output.protoc.SmartContractService
                    .internal_static_com_evnovia_hapi_block_stream_output_EthereumOutput_descriptor;
        }

        @Override
        public EthereumOutput getDefaultInstanceForType() {
            return EthereumOutput.getDefaultInstance();
        }

        @Override
        public EthereumOutput build() {
            // Unlike buildPartial, this checks isInitialized. That check always passes here, so
            // both methods return the same message.
            EthereumOutput result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public EthereumOutput buildPartial() {
            // Copies the state into a new message in three steps. buildPartial0 runs only when a
            // presence bit is set, so an untouched hash keeps the message's empty initializer.
            EthereumOutput result = new EthereumOutput(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(EthereumOutput result) {
            // Freezes the list. If this builder owns a mutable copy (bit 0x1), the copy is wrapped
            // read-only and the bit is cleared, so the message and the builder share one list that
            // neither can change. A later edit copies it again through ensureSidecarsIsMutable.
            if (sidecarsBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    sidecars_ = Collections.unmodifiableList(sidecars_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.sidecars_ = sidecars_;
            } else {
                // In builder mode, build() produces a list of built element messages.
                result.sidecars_ = sidecarsBuilder_.build();
            }
        }

        private void buildPartial0(EthereumOutput result) {
            int from_bitField0_ = bitField0_;
            // Bit 0x2 records that the hash was set or parsed. Without it, the message keeps its
            // empty default.
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.ethereumHash_ = ethereumHash_;
            }
        }

        private void buildPartialOneofs(EthereumOutput result) {
            // Copies the case and the plain payload first. If a field builder for the active
            // member exists, its built message replaces the payload, because ethResult_ is null
            // while that builder owns the value.
            result.ethResultCase_ = ethResultCase_;
            result.ethResult_ = this.ethResult_;
            if (ethResultCase_ == 3 && ethereumCallResultBuilder_ != null) {
                result.ethResult_ = ethereumCallResultBuilder_.build();
            }
            if (ethResultCase_ == 4 && ethereumCreateResultBuilder_ != null) {
                result.ethResult_ = ethereumCreateResultBuilder_.build();
            }
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * These reflective overrides only narrow the return type to Builder for chaining. The
         * superclass does the work through the field accessor table.
         */
        @Override
        public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // A Message of another type falls back to the superclass's reflective merge. An
            // EthereumOutput takes the typed merge below.
            if (other instanceof EthereumOutput) {
                return mergeFrom((EthereumOutput) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(EthereumOutput other) {
            // Merging the default instance changes nothing, so the method returns at once after a
            // reference check.
            if (other == EthereumOutput.getDefaultInstance()) return this;
            // Sidecars from other are appended after any already present. When this builder has
            // none, it shares other's read-only list and clears the ownership bit, putting off any
            // copy until the next edit; for example, merging 2 sidecars into an empty builder
            // copies nothing.
            if (sidecarsBuilder_ == null) {
                if (!other.sidecars_.isEmpty()) {
                    if (sidecars_.isEmpty()) {
                        sidecars_ = other.sidecars_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureSidecarsIsMutable();
                        sidecars_.addAll(other.sidecars_);
                    }
                    onChanged();
                }
            } else {
                if (!other.sidecars_.isEmpty()) {
                    // An empty field builder is disposed of and replaced by other's list. A new
                    // field builder is created only when alwaysUseFieldBuilders is set; otherwise
                    // the plain list form takes over again.
                    if (sidecarsBuilder_.isEmpty()) {
                        sidecarsBuilder_.dispose();
                        sidecarsBuilder_ = null;
                        sidecars_ = other.sidecars_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        sidecarsBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ? getSidecarsFieldBuilder() : null;
                    } else {
                        sidecarsBuilder_.addAllMessages(other.sidecars_);
                    }
                }
            }
            // Only a hash that is not the shared EMPTY instance is copied, so merging a message
            // without a hash keeps the current one. A copied hash overwrites the current one
            // rather than being appended to it.
            if (other.getEthereumHash() != com.google.protobuf.ByteString.EMPTY) {
                setEthereumHash(other.getEthereumHash());
            }
            // A member set in other is merged into this builder. If this builder holds the same
            // member, the two are merged field by field; if it holds the other member, that member
            // is replaced. An unset oneof in other leaves this builder's oneof as it is.
            switch (other.getEthResultCase()) {
                case ETHEREUM_CALL_RESULT: {
                    mergeEthereumCallResult(other.getEthereumCallResult());
                    break;
                }
                case ETHEREUM_CREATE_RESULT: {
                    mergeEthereumCreateResult(other.getEthereumCreateResult());
                    break;
                }
                case ETHRESULT_NOT_SET: {
                    break;
                }
            }
            // Unknown fields are merged as well, so fields this schema does not define survive the
            // merge.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the builder can always be built.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry is rejected up front, before any nested readMessage call could
            // receive it.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop. Each tag is
                    // fieldNumber << 3 | wireType. All four known fields are length-delimited
                    // (wire type 2), so field 3, for example, gives 3 << 3 | 2 = 26.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1. Each occurrence appends one more sidecar, so repeated
                        // entries build up in wire order.
                        case 10: {
                            com.evnovia.services.stream.proto.TransactionSidecarRecord m =
                                    input.readMessage(
                                            com.evnovia.services.stream.proto.TransactionSidecarRecord.parser(),
                                            extensionRegistry);
                            if (sidecarsBuilder_ == null) {
                                ensureSidecarsIsMutable();
                                sidecars_.add(m);
                            } else {
                                sidecarsBuilder_.addMessage(m);
                            }
                            break;
                        } // case 10
                        // Tag 18 is field 2. A later occurrence overwrites an earlier one, and bit
                        // 0x2 marks the hash for buildPartial0.
                        case 18: {
                            ethereumHash_ = input.readBytes();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        // Tag 26 is field 3. It is parsed directly into the call result's field
                        // builder, which then owns the value, and the case becomes 3.
                        case 26: {
                            input.readMessage(getEthereumCallResultFieldBuilder().getBuilder(), extensionRegistry);
                            ethResultCase_ = 3;
                            break;
                        } // case 26
                        // Tag 34 is field 4. It is handled the same way through the create
                        // result's field builder, and the case becomes 4.
                        case 34: {
                            input.readMessage(getEthereumCreateResultFieldBuilder().getBuilder(), extensionRegistry);
                            ethResultCase_ = 4;
                            break;
                        } // case 34
                        default: {
                            // Any other tag is kept as an unknown field. parseUnknownField returns
                            // false only for an end-group tag, which also stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the original IOException when the parse failure
                // wrapped one, so stream errors surface as they happened.
                throw e.unwrapIOException();
            } finally {
                // onChanged runs even when parsing fails, so a parent builder learns about fields
                // read before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Holds the builder's copy of the oneof state. ethResult_ holds a plain
         * ContractFunctionResult only while the matching field builder is absent.
         */
        private int ethResultCase_ = 0;
        private Object ethResult_;

        public EthResultCase getEthResultCase() {
            return EthResultCase.forNumber(ethResultCase_);
        }

        /**
         * Resets only the case and the plain payload. Any field builder already created is left as
         * it is.
         */
        public Builder clearEthResult() {
            ethResultCase_ = 0;
            ethResult_ = null;
            onChanged();
            return this;
        }

        /**
         * Presence bits: 0x1 means sidecars_ is a mutable ArrayList owned by this builder; 0x2
         * means ethereumHash_ was set or parsed.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list and is copied before its first change.
         */
        private List<com.evnovia.services.stream.proto.TransactionSidecarRecord> sidecars_ = Collections.emptyList();

        /**
         * Copy-on-write: the first edit replaces a shared or read-only list with a private
         * ArrayList and sets bit 0x1, so later edits change it in place. Each list-mode edit calls
         * this before touching sidecars_.
         */
        private void ensureSidecarsIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                sidecars_ = new ArrayList<>(sidecars_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Created by getSidecarsFieldBuilder. Once it exists it owns the elements and sidecars_ is
         * null, and each sidecar accessor branches on which of the two is in use.
         */
        private RepeatedFieldBuilderV3<
                        com.evnovia.services.stream.proto.TransactionSidecarRecord,
                        com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder,
                        com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder>
                sidecarsBuilder_;
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public List<com.evnovia.services.stream.proto.TransactionSidecarRecord> getSidecarsList() {
            // Returns a read-only view in list mode, so changes must go through the add and set
            // methods, which also call onChanged.
            if (sidecarsBuilder_ == null) {
                return Collections.unmodifiableList(sidecars_);
            } else {
                return sidecarsBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public int getSidecarsCount() {
            if (sidecarsBuilder_ == null) {
                return sidecars_.size();
            } else {
                return sidecarsBuilder_.getCount();
            }
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public com.evnovia.services.stream.proto.TransactionSidecarRecord getSidecars(int index) {
            if (sidecarsBuilder_ == null) {
                return sidecars_.get(index);
            } else {
                return sidecarsBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public Builder setSidecars(
                int index, com.evnovia.services.stream.proto.TransactionSidecarRecord value) {
            if (sidecarsBuilder_ == null) {
                // In list mode a null value is rejected here, before the list is copied or
                // changed.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSidecarsIsMutable();
                sidecars_.set(index, value);
                onChanged();
            } else {
                sidecarsBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public Builder setSidecars(
                int index, com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder builderForValue) {
            if (sidecarsBuilder_ == null) {
                ensureSidecarsIsMutable();
                // builderForValue is built right away, so later changes to it do not reach the
                // stored sidecar.
                sidecars_.set(index, builderForValue.build());
                onChanged();
            } else {
                sidecarsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public Builder addSidecars(com.evnovia.services.stream.proto.TransactionSidecarRecord value) {
            if (sidecarsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSidecarsIsMutable();
                sidecars_.add(value);
                onChanged();
            } else {
                sidecarsBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public Builder addSidecars(
                int index, com.evnovia.services.stream.proto.TransactionSidecarRecord value) {
            if (sidecarsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSidecarsIsMutable();
                // Inserts at index and shifts later entries up. An index equal to the count
                // appends.
                sidecars_.add(index, value);
                onChanged();
            } else {
                sidecarsBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public Builder addSidecars(com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder builderForValue) {
            if (sidecarsBuilder_ == null) {
                ensureSidecarsIsMutable();
                sidecars_.add(builderForValue.build());
                onChanged();
            } else {
                sidecarsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public Builder addSidecars(
                int index, com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder builderForValue) {
            if (sidecarsBuilder_ == null) {
                ensureSidecarsIsMutable();
                sidecars_.add(index, builderForValue.build());
                onChanged();
            } else {
                sidecarsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public Builder addAllSidecars(
                Iterable<? extends com.evnovia.services.stream.proto.TransactionSidecarRecord> values) {
            if (sidecarsBuilder_ == null) {
                ensureSidecarsIsMutable();
                // Adds each value in iteration order to the privately owned list.
                AbstractMessageLite.Builder.addAll(values, sidecars_);
                onChanged();
            } else {
                sidecarsBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public Builder clearSidecars() {
            if (sidecarsBuilder_ == null) {
                // Goes back to the shared empty list and gives up ownership (bit 0x1), so nothing
                // is copied until the next edit.
                sidecars_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                sidecarsBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public Builder removeSidecars(int index) {
            if (sidecarsBuilder_ == null) {
                ensureSidecarsIsMutable();
                sidecars_.remove(index);
                onChanged();
            } else {
                sidecarsBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder getSidecarsBuilder(int index) {
            // Asking for an element builder switches the field to builder mode through
            // getSidecarsFieldBuilder, and no method here switches it back except mergeFrom when
            // that builder is empty.
            return getSidecarsFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder getSidecarsOrBuilder(int index) {
            if (sidecarsBuilder_ == null) {
                return sidecars_.get(index);
            } else {
                return sidecarsBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public List<? extends com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder>
                getSidecarsOrBuilderList() {
            if (sidecarsBuilder_ != null) {
                return sidecarsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(sidecars_);
            }
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder addSidecarsBuilder() {
            // Appends a new empty sidecar and returns its builder. Edits made through that builder
            // show up in this builder's list.
            return getSidecarsFieldBuilder()
                    .addBuilder(com.evnovia.services.stream.proto.TransactionSidecarRecord.getDefaultInstance());
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder addSidecarsBuilder(int index) {
            return getSidecarsFieldBuilder()
                    .addBuilder(
                            index,
                            com.evnovia.services.stream.proto.TransactionSidecarRecord.getDefaultInstance());
        }
        /**
         * <code>repeated TransactionSidecarRecord sidecars = 1;</code>
         */
        public List<com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder> getSidecarsBuilderList() {
            return getSidecarsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                        com.evnovia.services.stream.proto.TransactionSidecarRecord,
                        com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder,
                        com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder>
                getSidecarsFieldBuilder() {
            // Hands the current list to a new RepeatedFieldBuilderV3. It passes whether the list
            // is privately owned, so the field builder knows whether it may change the list in
            // place, together with the parent and clean flag used for change notification.
            // sidecars_ is then nulled so that only the field builder holds the elements.
            if (sidecarsBuilder_ == null) {
                sidecarsBuilder_ = new RepeatedFieldBuilderV3<
                        com.evnovia.services.stream.proto.TransactionSidecarRecord,
                        com.evnovia.services.stream.proto.TransactionSidecarRecord.Builder,
                        com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder>(
                        sidecars_, ((bitField0_ & 0x00000001) != 0), getParentForChildren(), isClean());
                sidecars_ = null;
            }
            return sidecarsBuilder_;
        }

        private com.google.protobuf.ByteString ethereumHash_ = com.google.protobuf.ByteString.EMPTY;
        /**
         * <code>bytes ethereum_hash = 2;</code>
         * @return The ethereumHash.
         */
        @Override
        public com.google.protobuf.ByteString getEthereumHash() {
            return ethereumHash_;
        }
        /**
         * <code>bytes ethereum_hash = 2;</code>
         * @param value The ethereumHash to set.
         * @return This builder for chaining.
         */
        public Builder setEthereumHash(com.google.protobuf.ByteString value) {
            // Null is rejected. An empty ByteString is accepted and still sets bit 0x2, although
            // writeTo will leave it out.
            if (value == null) {
                throw new NullPointerException();
            }
            ethereumHash_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>bytes ethereum_hash = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearEthereumHash() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Restores the default instance's empty hash and clears bit 0x2.
            ethereumHash_ = getDefaultInstance().getEthereumHash();
            onChanged();
            return this;
        }

        private SingleFieldBuilderV3<ContractFunctionResult, ContractFunctionResult.Builder,
                        ContractFunctionResultOrBuilder>
                ethereumCallResultBuilder_;
        /**
         * <code>ContractFunctionResult ethereum_call_result = 3;</code>
         * @return Whether the ethereumCallResult field is set.
         */
        @Override
        public boolean hasEthereumCallResult() {
            return ethResultCase_ == 3;
        }
        /**
         * <code>ContractFunctionResult ethereum_call_result = 3;</code>
         * @return The ethereumCallResult.
         */
        @Override
        public ContractFunctionResult getEthereumCallResult() {
            // Reads from the field builder once one exists, and otherwise from ethResult_. In both
            // forms, a case other than 3 yields the default instance.
            if (ethereumCallResultBuilder_ == null) {
                if (ethResultCase_ == 3) {
                    return (ContractFunctionResult) ethResult_;
                }
                return ContractFunctionResult.getDefaultInstance();
            } else {
                if (ethResultCase_ == 3) {
                    return ethereumCallResultBuilder_.getMessage();
                }
                return ContractFunctionResult.getDefaultInstance();
            }
        }
        /**
         * <code>ContractFunctionResult ethereum_call_result = 3;</code>
         */
        public Builder setEthereumCallResult(ContractFunctionResult value) {
            // Replaces whichever member is currently set, including a create result, because the
            // case becomes 3 whatever it was before.
            if (ethereumCallResultBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ethResult_ = value;
                onChanged();
            } else {
                ethereumCallResultBuilder_.setMessage(value);
            }
            ethResultCase_ = 3;
            return this;
        }
        /**
         * <code>ContractFunctionResult ethereum_call_result = 3;</code>
         */
        public Builder setEthereumCallResult(ContractFunctionResult.Builder builderForValue) {
            if (ethereumCallResultBuilder_ == null) {
                ethResult_ = builderForValue.build();
                onChanged();
            } else {
                ethereumCallResultBuilder_.setMessage(builderForValue.build());
            }
            ethResultCase_ = 3;
            return this;
        }
        /**
         * <code>ContractFunctionResult ethereum_call_result = 3;</code>
         */
        public Builder mergeEthereumCallResult(ContractFunctionResult value) {
            if (ethereumCallResultBuilder_ == null) {
                // An existing call result that is not the default instance is merged field by
                // field into a new message. Otherwise value is stored as it is, so a create result
                // present at that time is simply replaced.
                if (ethResultCase_ == 3
                        && ethResult_ != ContractFunctionResult.getDefaultInstance()) {
                    // buildPartial is used so that the merged result skips the initialization
                    // check.
                    ethResult_ = ContractFunctionResult.newBuilder((ContractFunctionResult) ethResult_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    ethResult_ = value;
                }
                onChanged();
            } else {
                // Builder mode makes the same choice: merge when this member is active, otherwise
                // overwrite the field builder's contents.
                if (ethResultCase_ == 3) {
                    ethereumCallResultBuilder_.mergeFrom(value);
                } else {
                    ethereumCallResultBuilder_.setMessage(value);
                }
            }
            ethResultCase_ = 3;
            return this;
        }
        /**
         * <code>ContractFunctionResult ethereum_call_result = 3;</code>
         */
        public Builder clearEthereumCallResult() {
            // When another member is set, the oneof is left alone, so clearing the call result
            // does not unset a create result. In builder mode the field builder is emptied either
            // way.
            if (ethereumCallResultBuilder_ == null) {
                if (ethResultCase_ == 3) {
                    ethResultCase_ = 0;
                    ethResult_ = null;
                    onChanged();
                }
            } else {
                if (ethResultCase_ == 3) {
                    ethResultCase_ = 0;
                    ethResult_ = null;
                }
                ethereumCallResultBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>ContractFunctionResult ethereum_call_result = 3;</code>
         */
        public ContractFunctionResult.Builder getEthereumCallResultBuilder() {
            // Returns a live nested builder. Calling it makes the call result the active member,
            // even if nothing is written afterwards.
            return getEthereumCallResultFieldBuilder().getBuilder();
        }
        /**
         * <code>ContractFunctionResult ethereum_call_result = 3;</code>
         */
        @Override
        public ContractFunctionResultOrBuilder getEthereumCallResultOrBuilder() {
            // A live field builder is returned as an OrBuilder only while case 3 is active.
            // Otherwise the plain payload or the default instance is returned.
            if ((ethResultCase_ == 3) && (ethereumCallResultBuilder_ != null)) {
                return ethereumCallResultBuilder_.getMessageOrBuilder();
            } else {
                if (ethResultCase_ == 3) {
                    return (ContractFunctionResult) ethResult_;
                }
                return ContractFunctionResult.getDefaultInstance();
            }
        }
        /**
         * <code>ContractFunctionResult ethereum_call_result = 3;</code>
         */
        private SingleFieldBuilderV3<ContractFunctionResult, ContractFunctionResult.Builder,
                        ContractFunctionResultOrBuilder>
                getEthereumCallResultFieldBuilder() {
            // On first use, seeds the field builder with the current payload, or with the default
            // instance when the other member was set, and hands ownership to it by nulling
            // ethResult_. Every call sets case 3 and calls onChanged.
            if (ethereumCallResultBuilder_ == null) {
                if (!(ethResultCase_ == 3)) {
                    ethResult_ = ContractFunctionResult.getDefaultInstance();
                }
                ethereumCallResultBuilder_ = new SingleFieldBuilderV3<
                        ContractFunctionResult,
                        ContractFunctionResult.Builder,
                        ContractFunctionResultOrBuilder>(
                        (ContractFunctionResult) ethResult_, getParentForChildren(), isClean());
                ethResult_ = null;
            }
            ethResultCase_ = 3;
            onChanged();
            return ethereumCallResultBuilder_;
        }

        private SingleFieldBuilderV3<ContractFunctionResult, ContractFunctionResult.Builder,
                        ContractFunctionResultOrBuilder>
                ethereumCreateResultBuilder_;
        /**
         * <code>ContractFunctionResult ethereum_create_result = 4;</code>
         * @return Whether the ethereumCreateResult field is set.
         */
        @Override
        public boolean hasEthereumCreateResult() {
            return ethResultCase_ == 4;
        }
        /**
         * <code>ContractFunctionResult ethereum_create_result = 4;</code>
         * @return The ethereumCreateResult.
         */
        @Override
        public ContractFunctionResult getEthereumCreateResult() {
            // Same lookup as getEthereumCallResult, keyed on case 4 and the create result's field
            // builder.
            if (ethereumCreateResultBuilder_ == null) {
                if (ethResultCase_ == 4) {
                    return (ContractFunctionResult) ethResult_;
                }
                return ContractFunctionResult.getDefaultInstance();
            } else {
                if (ethResultCase_ == 4) {
                    return ethereumCreateResultBuilder_.getMessage();
                }
                return ContractFunctionResult.getDefaultInstance();
            }
        }
        /**
         * <code>ContractFunctionResult ethereum_create_result = 4;</code>
         */
        public Builder setEthereumCreateResult(ContractFunctionResult value) {
            // Works like setEthereumCallResult but with case 4, so setting it replaces a call
            // result.
            if (ethereumCreateResultBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ethResult_ = value;
                onChanged();
            } else {
                ethereumCreateResultBuilder_.setMessage(value);
            }
            ethResultCase_ = 4;
            return this;
        }
        /**
         * <code>ContractFunctionResult ethereum_create_result = 4;</code>
         */
        public Builder setEthereumCreateResult(ContractFunctionResult.Builder builderForValue) {
            if (ethereumCreateResultBuilder_ == null) {
                ethResult_ = builderForValue.build();
                onChanged();
            } else {
                ethereumCreateResultBuilder_.setMessage(builderForValue.build());
            }
            ethResultCase_ = 4;
            return this;
        }
        /**
         * <code>ContractFunctionResult ethereum_create_result = 4;</code>
         */
        public Builder mergeEthereumCreateResult(ContractFunctionResult value) {
            if (ethereumCreateResultBuilder_ == null) {
                // Merges only into an existing create result that is not the default instance. A
                // call result present at that time is replaced by value.
                if (ethResultCase_ == 4
                        && ethResult_ != ContractFunctionResult.getDefaultInstance()) {
                    ethResult_ = ContractFunctionResult.newBuilder((ContractFunctionResult) ethResult_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    ethResult_ = value;
                }
                onChanged();
            } else {
                if (ethResultCase_ == 4) {
                    ethereumCreateResultBuilder_.mergeFrom(value);
                } else {
                    ethereumCreateResultBuilder_.setMessage(value);
                }
            }
            ethResultCase_ = 4;
            return this;
        }
        /**
         * <code>ContractFunctionResult ethereum_create_result = 4;</code>
         */
        public Builder clearEthereumCreateResult() {
            // A set call result is left untouched; only case 4 is cleared here.
            if (ethereumCreateResultBuilder_ == null) {
                if (ethResultCase_ == 4) {
                    ethResultCase_ = 0;
                    ethResult_ = null;
                    onChanged();
                }
            } else {
                if (ethResultCase_ == 4) {
                    ethResultCase_ = 0;
                    ethResult_ = null;
                }
                ethereumCreateResultBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>ContractFunctionResult ethereum_create_result = 4;</code>
         */
        public ContractFunctionResult.Builder getEthereumCreateResultBuilder() {
            // As a side effect, this makes the create result the active member.
            return getEthereumCreateResultFieldBuilder().getBuilder();
        }
        /**
         * <code>ContractFunctionResult ethereum_create_result = 4;</code>
         */
        @Override
        public ContractFunctionResultOrBuilder getEthereumCreateResultOrBuilder() {
            if ((ethResultCase_ == 4) && (ethereumCreateResultBuilder_ != null)) {
                return ethereumCreateResultBuilder_.getMessageOrBuilder();
            } else {
                if (ethResultCase_ == 4) {
                    return (ContractFunctionResult) ethResult_;
                }
                return ContractFunctionResult.getDefaultInstance();
            }
        }
        /**
         * <code>ContractFunctionResult ethereum_create_result = 4;</code>
         */
        private SingleFieldBuilderV3<ContractFunctionResult, ContractFunctionResult.Builder,
                        ContractFunctionResultOrBuilder>
                getEthereumCreateResultFieldBuilder() {
            // Performs the same ownership handoff as getEthereumCallResultFieldBuilder, for case
            // 4.
            if (ethereumCreateResultBuilder_ == null) {
                if (!(ethResultCase_ == 4)) {
                    ethResult_ = ContractFunctionResult.getDefaultInstance();
                }
                ethereumCreateResultBuilder_ = new SingleFieldBuilderV3<
                        ContractFunctionResult,
                        ContractFunctionResult.Builder,
                        ContractFunctionResultOrBuilder>(
                        (ContractFunctionResult) ethResult_, getParentForChildren(), isClean());
                ethResult_ = null;
            }
            ethResultCase_ = 4;
            onChanged();
            return ethereumCreateResultBuilder_;
        }

        @Override
        public final Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Both overrides only mark the methods final and keep the Builder return type.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.stream.output.EthereumOutput)
    }

    // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.stream.output.EthereumOutput)
    private static final EthereumOutput DEFAULT_INSTANCE;

    static {
        // Shared empty instance used by newBuilder and getDefaultInstance, and compared by
        // reference in toBuilder and mergeFrom.
        DEFAULT_INSTANCE = new EthereumOutput();
    }

    public static EthereumOutput getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<EthereumOutput> PARSER = new AbstractParser<EthereumOutput>() {
        @Override
        public EthereumOutput parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses into a new builder. On any failure, the partly parsed message is attached to
            // the exception through setUnfinishedMessage, so callers can see what was read.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // UninitializedMessageException is converted so that each failure here surfaces as
                // an InvalidProtocolBufferException.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Plain IOExceptions are wrapped the same way, with the partial message attached.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check. AbstractParser's public parse methods
            // run that check afterwards, and it always passes for this type.
            return builder.buildPartial();
        }
    };

    /**
     * Exposes PARSER to code that reads this message as a nested field, the way
     * TransactionSidecarRecord.parser() is used in Builder.mergeFrom.
     */
    public static Parser<EthereumOutput> parser() {
        return PARSER;
    }

    @Override
    public Parser<EthereumOutput> getParserForType() {
        return PARSER;
    }

    @Override
    public EthereumOutput getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}

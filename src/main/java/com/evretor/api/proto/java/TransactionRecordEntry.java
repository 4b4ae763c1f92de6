/*
 * Holds one immutable record entry made of a 64-bit node id, an optional payer account message and
 * an optional transaction record message, and converts it to and from the protocol buffer wire
 * format. Instances come from the nested Builder, or from the shared PARSER, which feeds a fresh
 * Builder through its stream-reading mergeFrom and then calls buildPartial. Presence of the two
 * nested messages is tracked in a bit mask whose layout differs between builder and message, and
 * buildPartial0 translates one into the other. Serialized size and hash code are computed once and
 * cached, which relies on a built message never changing afterwards.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

/**
 * <pre>
 * *
 * Entry containing a transaction record together with a node id and a payer account id.
 * </pre>
 *
 * Protobuf type {@code proto.TransactionRecordEntry}
 */
public final class TransactionRecordEntry extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:proto.TransactionRecordEntry)
        TransactionRecordEntryOrBuilder {
private static final long serialVersionUID = 0L;
    // Use TransactionRecordEntry.newBuilder() to construct.
    private TransactionRecordEntry(GeneratedMessageV3.Builder<?> builder) {
        // The superclass constructor takes over the builder's unknown fields; the declared fields
        // are copied in afterwards by the builder's buildPartial0.
        super(builder);
    }
    private TransactionRecordEntry() {
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Used by the protobuf runtime to create an empty instance, so every field starts at its
        // default: node id 0 and both nested messages absent.
        return new TransactionRecordEntry();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
        // The descriptor lives in the Recordcache holder and is shared by this message and its
        // Builder, so both always describe the same schema.
        return Recordcache.internal_static_proto_TransactionRecordEntry_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
        // Binds the reflective accessor table to this class and its Builder on first use;
        // descriptor-based calls such as getField and setField go through it.
        return Recordcache.internal_static_proto_TransactionRecordEntry_fieldAccessorTable
                            .ensureFieldAccessorsInitialized(
                                    com.evretor.api.proto.java.TransactionRecordEntry.class, com.evretor.api.proto.java.TransactionRecordEntry.Builder.class);
    }

    /**
     * Message presence bits: 0x1 means payerAccountId is set and 0x2 means transactionRecord is
     * set. The node id has no bit here, so for it "present" can only mean "non-zero".
     */
    private int bitField0_;
    public static final int NODE_ID_FIELD_NUMBER = 1;
    /**
     * Zero doubles as "unset" for this field: writeTo omits it, and the builder's typed mergeFrom
     * skips it.
     */
    private long nodeId_ = 0L;
    /**
     * <pre>
     * *
     * The node id of this transaction record.
     * </pre>
     *
     * <code>int64 node_id = 1;</code>
     * @return The nodeId.
     */
    @Override
    public long getNodeId() {
        return nodeId_;
    }

    public static final int PAYER_ACCOUNT_ID_FIELD_NUMBER = 2;
    private AccountID payerAccountId_;
    /**
     * <pre>
     * *
     * The payer account id of the transaction.
     * </pre>
     *
     * <code>.proto.AccountID payer_account_id = 2;</code>
     * @return Whether the payerAccountId field is set.
     */
    @Override
    public boolean hasPayerAccountId() {
        // The bit is set only by buildPartial0 when the builder had the field marked present, even
        // if the value was the empty default message. In that case this returns true and writeTo
        // emits an empty nested message.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * *
     * The payer account id of the transaction.
     * </pre>
     *
     * <code>.proto.AccountID payer_account_id = 2;</code>
     * @return The payerAccountId.
     */
    @Override
    public AccountID getPayerAccountId() {
        // Never returns null. An unset field yields the default instance, which cannot be told
        // apart from an explicitly set empty message without calling hasPayerAccountId.
        return payerAccountId_ == null ? AccountID.getDefaultInstance() : payerAccountId_;
    }
    /**
     * <pre>
     * *
     * The payer account id of the transaction.
     * </pre>
     *
     * <code>.proto.AccountID payer_account_id = 2;</code>
     */
    @Override
    public AccountIDOrBuilder getPayerAccountIdOrBuilder() {
        // A built AccountID is itself its OrBuilder view, so this returns the same object as the
        // plain getter.
        return payerAccountId_ == null ? AccountID.getDefaultInstance() : payerAccountId_;
    }

    public static final int TRANSACTION_RECORD_FIELD_NUMBER = 3;
    private TransactionRecord transactionRecord_;
    /**
     * <pre>
     * *
     * The transaction record.
     * </pre>
     *
     * <code>.proto.TransactionRecord transaction_record = 3;</code>
     * @return Whether the transactionRecord field is set.
     */
    @Override
    public boolean hasTransactionRecord() {
        // Same presence rule as the payer field, using message bit 0x2.
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * *
     * The transaction record.
     * </pre>
     *
     * <code>.proto.TransactionRecord transaction_record = 3;</code>
     * @return The transactionRecord.
     */
    @Override
    public TransactionRecord getTransactionRecord() {
        // Never returns null; an absent record reads as TransactionRecord's default instance.
        return transactionRecord_ == null ? TransactionRecord.getDefaultInstance() : transactionRecord_;
    }
    /**
     * <pre>
     * *
     * The transaction record.
     * </pre>
     *
     * <code>.proto.TransactionRecord transaction_record = 3;</code>
     */
    @Override
    public TransactionRecordOrBuilder getTransactionRecordOrBuilder() {
        return transactionRecord_ == null ? TransactionRecord.getDefaultInstance() : transactionRecord_;
    }

    /**
     * Cache of the initialization check: -1 means not yet computed, 0 means false and 1 means
     * true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields, so there is nothing to inspect and the cache always
        // becomes 1. As a result, build never throws for this type.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
        // A node id of 0 writes nothing, so 0 and an unset id produce identical bytes. For
        // example, node id 7 writes tag byte 8 followed by the varint 7, two bytes in all; a
        // negative int64 always takes ten varint bytes.
        if (nodeId_ != 0L) {
            output.writeInt64(1, nodeId_);
        }
        // Nested messages are written according to the presence bit, not their content. A field
        // set to an empty message still writes its tag and a zero length.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(2, getPayerAccountId());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(3, getTransactionRecord());
        }
        // Unknown fields kept from parsing are written back last, so data this schema does not
        // recognise survives a parse and re-serialize round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize comes from the superclass and starts at -1, which means "not yet computed".
        // Caching is correct only because a built message never changes.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // These conditions must mirror writeTo exactly. Enclosing messages use this size as the
        // length prefix, so any mismatch would corrupt the surrounding bytes. Example:
        // computeInt64Size(1, 7) is 2, one tag byte plus one value byte.
        if (nodeId_ != 0L) {
            size += CodedOutputStream
                        .computeInt64Size(1, nodeId_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(2, getPayerAccountId());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(3, getTransactionRecord());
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
        // Objects of any other type are passed to the superclass comparison, which works through
        // descriptors and field maps.
        if (!(obj instanceof com.evretor.api.proto.java.TransactionRecordEntry)) {
            return super.equals(obj);
        }
        com.evretor.api.proto.java.TransactionRecordEntry other = (com.evretor.api.proto.java.TransactionRecordEntry) obj;

        // The node id is compared by value only. The nested fields must also agree on presence, so
        // an entry with the payer set to an empty AccountID is unequal to one with it unset, even
        // though both getters return equal values.
        if (getNodeId()
            != other.getNodeId()) return false;
        if (hasPayerAccountId() != other.hasPayerAccountId()) return false;
        if (hasPayerAccountId()) {
            if (!getPayerAccountId()
                .equals(other.getPayerAccountId())) return false;
        }
        if (hasTransactionRecord() != other.hasTransactionRecord()) return false;
        if (hasTransactionRecord()) {
            if (!getTransactionRecord()
                .equals(other.getTransactionRecord())) return false;
        }
        // Unknown fields take part in equality, so two entries that differ only in unrecognised
        // data are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks "not computed". A hash that happens to work out to 0 is simply recomputed on
        // each call, which is slower but still correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor separates different message types that hold equal values. Each
        // field is mixed with its field number before its value, so the same value stored under a
        // different field changes the hash.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + NODE_ID_FIELD_NUMBER;
        // hashLong folds the 64-bit value to 32 bits by XOR-ing its high and low halves.
        hash = (53 * hash) + Internal.hashLong(
            getNodeId());
        // Only present nested fields are hashed, which keeps hashCode consistent with equals.
        if (hasPayerAccountId()) {
            hash = (37 * hash) + PAYER_ACCOUNT_ID_FIELD_NUMBER;
            hash = (53 * hash) + getPayerAccountId().hashCode();
        }
        if (hasTransactionRecord()) {
            hash = (37 * hash) + TRANSACTION_RECORD_FIELD_NUMBER;
            hash = (53 * hash) + getTransactionRecord().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static com.evretor.api.proto.java.TransactionRecordEntry parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload ends in PARSER. The byte-based forms report malformed input as
        // InvalidProtocolBufferException, with the partly read message attached.
        return PARSER.parseFrom(data);
    }
    public static com.evretor.api.proto.java.TransactionRecordEntry parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.evretor.api.proto.java.TransactionRecordEntry parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.evretor.api.proto.java.TransactionRecordEntry parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.evretor.api.proto.java.TransactionRecordEntry parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.evretor.api.proto.java.TransactionRecordEntry parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.evretor.api.proto.java.TransactionRecordEntry parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Stream forms go through parseWithIOException, which unwraps an IOException that the
        // parser carried inside InvalidProtocolBufferException, so callers see the original I/O
        // failure.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static com.evretor.api.proto.java.TransactionRecordEntry parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.evretor.api.proto.java.TransactionRecordEntry parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix before the message, so several entries can be read back to
        // back from one stream. It returns null when the stream is already at its end.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static com.evretor.api.proto.java.TransactionRecordEntry parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.evretor.api.proto.java.TransactionRecordEntry parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static com.evretor.api.proto.java.TransactionRecordEntry parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Starting from the default instance hits the shortcut in toBuilder, so this returns an
        // empty builder without running any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.evretor.api.proto.java.TransactionRecordEntry prototype) {
        // This merges rather than copies. Because the starting builder is empty, the result
        // matches the prototype, apart from a node id of 0, which the merge skips and leaves at
        // its default of 0 anyway.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The identity test against the shared default instance avoids a merge that could add
        // nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder created with a parent notifies that parent through onChanged whenever it is
        // modified, which lets an enclosing builder track edits to this nested one.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     * *
     * Entry containing a transaction record together with a node id and a payer account id.
     * </pre>
     *
     * Protobuf type {@code proto.TransactionRecordEntry}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:proto.TransactionRecordEntry)
            com.evretor.api.proto.java.TransactionRecordEntryOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
            return Recordcache.internal_static_proto_TransactionRecordEntry_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            return Recordcache.internal_static_proto_TransactionRecordEntry_fieldAccessorTable
                                .ensureFieldAccessorsInitialized(
                                        com.evretor.api.proto.java.TransactionRecordEntry.class, com.evretor.api.proto.java.TransactionRecordEntry.Builder.class);
        }

        // Construct using com.evretor.api.proto.java.TransactionRecordEntry.newBuilder()
        private Builder() {
            // Field builders are created here only when the runtime flag forces them; otherwise
            // they are created lazily.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // When the runtime flag alwaysUseFieldBuilders is on, both nested field builders are
            // created up front, which moves the nested values out of the plain fields straight
            // away.
            if (com.evretor.api.proto.java.TransactionRecordEntry.alwaysUseFieldBuilders) {
                getPayerAccountIdFieldBuilder();
                getTransactionRecordFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            // super.clear resets the unknown fields. Each field builder is then disposed, which
            // detaches it from this builder, so later edits made through a previously returned
            // nested builder no longer mark this one changed.
            super.clear();
            bitField0_ = 0;
            nodeId_ = 0L;
            payerAccountId_ = null;
            if (payerAccountIdBuilder_ != null) {
                payerAccountIdBuilder_.dispose();
                payerAccountIdBuilder_ = null;
            }
            transactionRecord_ = null;
            if (transactionRecordBuilder_ != null) {
                transactionRecordBuilder_.dispose();
                transactionRecordBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
            return Recordcache.internal_static_proto_TransactionRecordEntry_descriptor;
        }

        @Override
        public com.evretor.api.proto.java.TransactionRecordEntry getDefaultInstanceForType() {
            return com.evretor.api.proto.java.TransactionRecordEntry.getDefaultInstance();
        }

        @Override
        public com.evretor.api.proto.java.TransactionRecordEntry build() {
            com.evretor.api.proto.java.TransactionRecordEntry result = buildPartial();
            // Because isInitialized always returns true for this type, this check never throws
            // here.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public com.evretor.api.proto.java.TransactionRecordEntry buildPartial() {
            // The constructor takes over only the unknown fields; declared fields are copied in by
            // buildPartial0.
            com.evretor.api.proto.java.TransactionRecordEntry result = new com.evretor.api.proto.java.TransactionRecordEntry(this);
            // When no builder bits are set, nothing is copied and the result keeps every default.
            if (bitField0_ != 0) { buildPartial0(result); }
            onBuilt();
            return result;
        }

        private void buildPartial0(com.evretor.api.proto.java.TransactionRecordEntry result) {
            // Translates builder bits into message bits. Builder 0x1 copies the node id, which has
            // no message bit; builder 0x2 becomes message 0x1; builder 0x4 becomes message 0x2.
            // Example: builder bits 0x5 (node id and record) produce message bits 0x2, so
            // hasPayerAccountId is false and hasTransactionRecord is true.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.nodeId_ = nodeId_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // While a field builder exists the plain field is null, so the value must come
                // from a build() snapshot of that builder.
                result.payerAccountId_ = payerAccountIdBuilder_ == null
                    ? payerAccountId_
                    : payerAccountIdBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.transactionRecord_ = transactionRecordBuilder_ == null
                    ? transactionRecord_
                    : transactionRecordBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            // OR-ing into a freshly constructed result, whose bits are still 0, is equivalent to
            // assigning them.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            // This override and those that follow only narrow the return type to Builder, so calls
            // can be chained.
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // Messages of the same type take the typed merge below; any other message is merged by
            // the superclass through descriptors.
            if (other instanceof com.evretor.api.proto.java.TransactionRecordEntry) {
                return mergeFrom((com.evretor.api.proto.java.TransactionRecordEntry)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(com.evretor.api.proto.java.TransactionRecordEntry other) {
            // The default instance has nothing to contribute, so an identity test skips the whole
            // merge.
            if (other == com.evretor.api.proto.java.TransactionRecordEntry.getDefaultInstance()) return this;
            // A node id of zero is skipped, so it never overwrites an existing value. For example,
            // this builder's 5 merged with the other's 0 stays 5, while merging with 9 gives 9.
            if (other.getNodeId() != 0L) {
                setNodeId(other.getNodeId());
            }
            // Nested messages are merged recursively, field by field, rather than replaced.
            if (other.hasPayerAccountId()) {
                mergePayerAccountId(other.getPayerAccountId());
            }
            if (other.hasTransactionRecord()) {
                mergeTransactionRecord(other.getTransactionRecord());
            }
            // The other message's unknown fields are added to this builder's, and the parent is
            // notified once at the end.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always buildable.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A registry is mandatory; callers without extensions pass the empty registry.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by three, ORed with the wire type.
                    // readTag returns 0 at the end of the input or of the current length limit,
                    // which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 with wire type 0 (varint), so 1 << 3 | 0 = 8.
                        case 8: {
                            nodeId_ = input.readInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        // Tag 18 is field 2, length-delimited (2 << 3 | 2). Reading into the field
                        // builder's builder merges into any value already present, so repeated
                        // occurrences of field 2 combine rather than the last one replacing the
                        // rest.
                        case 18: {
                            input.readMessage(
                                getPayerAccountIdFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        // Tag 26 is field 3, length-delimited (3 << 3 | 2), with the same
                        // merge-on-repeat behaviour.
                        case 26: {
                            input.readMessage(
                                getTransactionRecordFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        default: {
                            // Unrecognised tags are stored as unknown fields. A false return means
                            // an end-group tag was read, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Unwraps so that an I/O failure carried inside the protobuf exception surfaces as
                // a plain IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure. Fields read before the error remain in the builder, and
                // PARSER attaches them as the unfinished message.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Builder presence bits: 0x1 is nodeId, 0x2 is payerAccountId and 0x4 is
         * transactionRecord. They sit one position higher than the message's bits because the node
         * id has a bit here.
         */
        private int bitField0_;

        private long nodeId_ ;
        /**
         * <pre>
         * *
         * The node id of this transaction record.
         * </pre>
         *
         * <code>int64 node_id = 1;</code>
         * @return The nodeId.
         */
        @Override
        public long getNodeId() {
            return nodeId_;
        }
        /**
         * <pre>
         * *
         * The node id of this transaction record.
         * </pre>
         *
         * <code>int64 node_id = 1;</code>
         * @param value The nodeId to set.
         * @return This builder for chaining.
         */
        public Builder setNodeId(long value) {

            nodeId_ = value;
            // The bit is set even when the value is 0. It only controls copying in buildPartial0;
            // serialization still omits a zero id.
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * *
         * The node id of this transaction record.
         * </pre>
         *
         * <code>int64 node_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearNodeId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            nodeId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * The nested value lives in exactly one place: this plain field or payerAccountIdBuilder_.
         * Once the field builder exists, this field stays null.
         */
        private AccountID payerAccountId_;
        private SingleFieldBuilderV3<
            AccountID, AccountID.Builder, AccountIDOrBuilder> payerAccountIdBuilder_;
        /**
         * <pre>
         * *
         * The payer account id of the transaction.
         * </pre>
         *
         * <code>.proto.AccountID payer_account_id = 2;</code>
         * @return Whether the payerAccountId field is set.
         */
        @Override
        public boolean hasPayerAccountId() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <pre>
         * *
         * The payer account id of the transaction.
         * </pre>
         *
         * <code>.proto.AccountID payer_account_id = 2;</code>
         * @return The payerAccountId.
         */
        @Override
        public AccountID getPayerAccountId() {
            // The field builder is checked first because, once it exists, the plain field is null.
            if (payerAccountIdBuilder_ == null) {
                return payerAccountId_ == null ? AccountID.getDefaultInstance() : payerAccountId_;
            } else {
                return payerAccountIdBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * *
         * The payer account id of the transaction.
         * </pre>
         *
         * <code>.proto.AccountID payer_account_id = 2;</code>
         */
        public Builder setPayerAccountId(AccountID value) {
            if (payerAccountIdBuilder_ == null) {
                // Null is rejected explicitly only on this plain-field path.
                if (value == null) {
                    throw new NullPointerException();
                }
                payerAccountId_ = value;
            } else {
                payerAccountIdBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * *
         * The payer account id of the transaction.
         * </pre>
         *
         * <code>.proto.AccountID payer_account_id = 2;</code>
         */
        public Builder setPayerAccountId(
            AccountID.Builder builderForValue) {
            if (payerAccountIdBuilder_ == null) {
                // The value is built immediately, so later changes to builderForValue are not
                // reflected in this builder.
                payerAccountId_ = builderForValue.build();
            } else {
                payerAccountIdBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * *
         * The payer account id of the transaction.
         * </pre>
         *
         * <code>.proto.AccountID payer_account_id = 2;</code>
         */
        public Builder mergePayerAccountId(AccountID value) {
            if (payerAccountIdBuilder_ == null) {
                // A merge happens only over an existing non-default value; otherwise the value
                // simply replaces the field. Example: merging X into an unset field stores X
                // itself, while merging X over a set value A overlays X's set fields onto A.
                if (((bitField0_ & 0x00000002) != 0) &&
                    payerAccountId_ != null &&
                    payerAccountId_ != AccountID.getDefaultInstance()) {
                    // getPayerAccountIdBuilder moves the current value into a field builder and
                    // marks the field present before the merge.
                    getPayerAccountIdBuilder().mergeFrom(value);
                } else {
                    payerAccountId_ = value;
                }
            } else {
                payerAccountIdBuilder_.mergeFrom(value);
            }
            if (payerAccountId_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }
        /**
         * <pre>
         * *
         * The payer account id of the transaction.
         * </pre>
         *
         * <code>.proto.AccountID payer_account_id = 2;</code>
         */
        public Builder clearPayerAccountId() {
            // Disposing detaches the old field builder, so edits made through a previously
            // returned builder no longer reach this one.
            bitField0_ = (bitField0_ & ~0x00000002);
            payerAccountId_ = null;
            if (payerAccountIdBuilder_ != null) {
                payerAccountIdBuilder_.dispose();
                payerAccountIdBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <pre>
         * *
         * The payer account id of the transaction.
         * </pre>
         *
         * <code>.proto.AccountID payer_account_id = 2;</code>
         */
        public AccountID.Builder getPayerAccountIdBuilder() {
            // The field is marked present before the builder is returned, so merely fetching it
            // makes the field present. Left untouched, it then serializes as an empty message.
            bitField0_ |= 0x00000002;
            onChanged();
            return getPayerAccountIdFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * *
         * The payer account id of the transaction.
         * </pre>
         *
         * <code>.proto.AccountID payer_account_id = 2;</code>
         */
        @Override
        public AccountIDOrBuilder getPayerAccountIdOrBuilder() {
            if (payerAccountIdBuilder_ != null) {
                // Returns the live nested builder when one exists, so the view reflects later
                // edits.
                return payerAccountIdBuilder_.getMessageOrBuilder();
            } else {
                return payerAccountId_ == null ?
                    AccountID.getDefaultInstance() : payerAccountId_;
            }
        }
        /**
         * <pre>
         * *
         * The payer account id of the transaction.
         * </pre>
         *
         * <code>.proto.AccountID payer_account_id = 2;</code>
         */
        private SingleFieldBuilderV3<
            AccountID, AccountID.Builder, AccountIDOrBuilder>
            getPayerAccountIdFieldBuilder() {
            if (payerAccountIdBuilder_ == null) {
                // The new field builder is seeded with the current value, and isClean tells it
                // whether this builder has unreported changes. The plain field is then cleared,
                // leaving the field builder as the only holder.
                payerAccountIdBuilder_ = new SingleFieldBuilderV3<>(
                        getPayerAccountId(),
                        getParentForChildren(),
                        isClean());
                payerAccountId_ = null;
            }
            return payerAccountIdBuilder_;
        }

        /**
         * Follows the same single-holder rule as the payer field, using builder bit 0x4.
         */
        private TransactionRecord transactionRecord_;
        private SingleFieldBuilderV3<
            TransactionRecord, TransactionRecord.Builder, TransactionRecordOrBuilder> transactionRecordBuilder_;
        /**
         * <pre>
         * *
         * The transaction record.
         * </pre>
         *
         * <code>.proto.TransactionRecord transaction_record = 3;</code>
         * @return Whether the transactionRecord field is set.
         */
        @Override
        public boolean hasTransactionRecord() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <pre>
         * *
         * The transaction record.
         * </pre>
         *
         * <code>.proto.TransactionRecord transaction_record = 3;</code>
         * @return The transactionRecord.
         */
        @Override
        public TransactionRecord getTransactionRecord() {
            // The field builder is checked first; an absent record reads as the default instance.
            if (transactionRecordBuilder_ == null) {
                return transactionRecord_ == null ? TransactionRecord.getDefaultInstance() : transactionRecord_;
            } else {
                return transactionRecordBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * *
         * The transaction record.
         * </pre>
         *
         * <code>.proto.TransactionRecord transaction_record = 3;</code>
         */
        public Builder setTransactionRecord(TransactionRecord value) {
            if (transactionRecordBuilder_ == null) {
                if (value == null) {
                    // Null is rejected explicitly only when no field builder exists yet.
                    throw new NullPointerException();
                }
                transactionRecord_ = value;
            } else {
                transactionRecordBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * *
         * The transaction record.
         * </pre>
         *
         * <code>.proto.TransactionRecord transaction_record = 3;</code>
         */
        public Builder setTransactionRecord(
            TransactionRecord.Builder builderForValue) {
            if (transactionRecordBuilder_ == null) {
                // The value is built at once; later edits to builderForValue are not picked up.
                transactionRecord_ = builderForValue.build();
            } else {
                transactionRecordBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * *
         * The transaction record.
         * </pre>
         *
         * <code>.proto.TransactionRecord transaction_record = 3;</code>
         */
        public Builder mergeTransactionRecord(TransactionRecord value) {
            if (transactionRecordBuilder_ == null) {
                // Merges over an existing non-default record; otherwise the given value is stored
                // as is.
                if (((bitField0_ & 0x00000004) != 0) &&
                    transactionRecord_ != null &&
                    transactionRecord_ != TransactionRecord.getDefaultInstance()) {
                    getTransactionRecordBuilder().mergeFrom(value);
                } else {
                    transactionRecord_ = value;
                }
            } else {
                transactionRecordBuilder_.mergeFrom(value);
            }
            if (transactionRecord_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }
        /**
         * <pre>
         * *
         * The transaction record.
         * </pre>
         *
         * <code>.proto.TransactionRecord transaction_record = 3;</code>
         */
        public Builder clearTransactionRecord() {
            // Clears the bit and the value, and detaches any field builder.
            bitField0_ = (bitField0_ & ~0x00000004);
            transactionRecord_ = null;
            if (transactionRecordBuilder_ != null) {
                transactionRecordBuilder_.dispose();
                transactionRecordBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <pre>
         * *
         * The transaction record.
         * </pre>
         *
         * <code>.proto.TransactionRecord transaction_record = 3;</code>
         */
        public TransactionRecord.Builder getTransactionRecordBuilder() {
            // Marks the record present even if the returned builder is never modified.
            bitField0_ |= 0x00000004;
            onChanged();
            return getTransactionRecordFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * *
         * The transaction record.
         * </pre>
         *
         * <code>.proto.TransactionRecord transaction_record = 3;</code>
         */
        @Override
        public TransactionRecordOrBuilder getTransactionRecordOrBuilder() {
            if (transactionRecordBuilder_ != null) {
                return transactionRecordBuilder_.getMessageOrBuilder();
            } else {
                return transactionRecord_ == null ?
                    TransactionRecord.getDefaultInstance() : transactionRecord_;
            }
        }
        /**
         * <pre>
         * *
         * The transaction record.
         * </pre>
         *
         * <code>.proto.TransactionRecord transaction_record = 3;</code>
         */
        private SingleFieldBuilderV3<
            TransactionRecord, TransactionRecord.Builder, TransactionRecordOrBuilder>
            getTransactionRecordFieldBuilder() {
            if (transactionRecordBuilder_ == null) {
                // Seeds the field builder with the current record, then nulls the plain field so
                // the two never disagree.
                transactionRecordBuilder_ = new SingleFieldBuilderV3<>(
                        getTransactionRecord(),
                        getParentForChildren(),
                        isClean());
                transactionRecord_ = null;
            }
            return transactionRecordBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // These overrides exist only to return the Builder type for chaining.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:proto.TransactionRecordEntry)
    }

    // @@protoc_insertion_point(class_scope:proto.TransactionRecordEntry)
    private static final com.evretor.api.proto.java.TransactionRecordEntry DEFAULT_INSTANCE;
    static {
        // The shared instance with every field at its default. It also serves as an identity
        // sentinel in toBuilder and in the typed mergeFrom.
        DEFAULT_INSTANCE = new com.evretor.api.proto.java.TransactionRecordEntry();
    }

    public static com.evretor.api.proto.java.TransactionRecordEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<TransactionRecordEntry>
        PARSER = new AbstractParser<TransactionRecordEntry>() {
        @Override
        public TransactionRecordEntry parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call uses its own builder, and the anonymous parser holds no state, so the one
            // PARSER instance can be shared.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Malformed input still yields whatever fields were read before the error,
                // attached to the exception.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // An initialization failure is reported as the same InvalidProtocolBufferException
                // type, with the partial message attached.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Any other I/O failure is wrapped, again carrying the partial message.
                throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check, so this is the "partial" part of
            // parsePartialFrom.
            return builder.buildPartial();
        }
    };

    public static Parser<TransactionRecordEntry> parser() {
        return PARSER;
    }

    @Override
    public Parser<TransactionRecordEntry> getParserForType() {
        // Every access path returns the same PARSER instance.
        return PARSER;
    }

    @Override
    public com.evretor.api.proto.java.TransactionRecordEntry getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

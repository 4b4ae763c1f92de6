/*
 * Holds a protobuf message with two optional nested SignatureObject fields, file_signature (field
 * 1) and metadata_signature (field 2), together with a Builder that assembles it. Both the message
 * and the builder track which fields are present with bit flags, 0x1 for field 1 and 0x2 for field
 * 2, and Builder.buildPartial copies only the flagged values and their bits into a fresh message.
 * Parsing runs through the static PARSER: it fills a new Builder with mergeFrom(CodedInputStream,
 * registry) and then calls buildPartial. writeTo and getSerializedSize emit only the flagged
 * fields plus any unknown fields. Serialized size and hash code are cached after their first
 * computation.
 */
package com.evnovia.services.stream.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

// Protobuf type {@code proto.SignatureFile}
public final class SignatureFile extends GeneratedMessageV3
        implements
        // @@protoc_insertion_point(message_implements:proto.SignatureFile)
        SignatureFileOrBuilder {

    /**
     * Fixed version id for the Serializable contract inherited from the base message class.
     */
    private static final long serialVersionUID = 0L;
    // Use SignatureFile.newBuilder() to construct.
    private SignatureFile(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes over the builder's unknown fields; field values and presence
        // bits are filled in afterwards by Builder.buildPartial0.
        super(builder);
    }

    /**
     * Leaves both fields null and bitField0_ zero, which is the empty state shared by
     * DEFAULT_INSTANCE and newInstance.
     */
    private SignatureFile() {}

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        // Returns a fresh empty message; the parameter's type only limits who can call this.
        return new SignatureFile();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // The descriptor lives in SignatureFileOuterClass; it drives reflective access and is also
        // mixed into hashCode.
        return SignatureFileOuterClass.internal_static_proto_SignatureFile_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and its Builder on first use, so
        // reflective get/set by FieldDescriptor resolves to the methods below.
        return SignatureFileOuterClass
                .internal_static_proto_SignatureFile_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.evnovia.services.stream.proto.SignatureFile.class,
                        com.evnovia.services.stream.proto.SignatureFile.Builder.class);
    }

    /**
     * Presence bits: 0x1 marks file_signature and 0x2 marks metadata_signature. A field counts as
     * set only when its bit is on, regardless of whether the reference is null.
     */
    private int bitField0_;
    /**
     * Field number 1 is mixed into hashCode, and on the wire it appears as tag 10, i.e. (1 << 3) |
     * 2 for a length-delimited field.
     */
    public static final int FILE_SIGNATURE_FIELD_NUMBER = 1;
    private com.evnovia.services.stream.proto.SignatureObject fileSignature_;
    /**
     *
     *
     * <pre>
     * signature on the file hash
     * </pre>
     *
     * <code>.proto.SignatureObject file_signature = 1;</code>
     *
     * @return Whether the fileSignature field is set.
     */
    @Override
    public boolean hasFileSignature() {
        // Presence is decided by the bit alone, so a field explicitly set to an empty
        // SignatureObject still reports true.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     *
     *
     * <pre>
     * signature on the file hash
     * </pre>
     *
     * <code>.proto.SignatureObject file_signature = 1;</code>
     *
     * @return The fileSignature.
     */
    @Override
    public com.evnovia.services.stream.proto.SignatureObject getFileSignature() {
        // An unset field returns the shared default SignatureObject instead of null, so callers
        // can chain getters safely but need hasFileSignature to tell "unset" from "set but empty".
        return fileSignature_ == null
                ? com.evnovia.services.stream.proto.SignatureObject.getDefaultInstance()
                : fileSignature_;
    }
    /**
     *
     *
     * <pre>
     * signature on the file hash
     * </pre>
     *
     * <code>.proto.SignatureObject file_signature = 1;</code>
     */
    @Override
    public com.evnovia.services.stream.proto.SignatureObjectOrBuilder
            getFileSignatureOrBuilder() {
        // The message itself implements the OrBuilder view, so the same object as getFileSignature
        // is returned.
        return fileSignature_ == null
                ? com.evnovia.services.stream.proto.SignatureObject.getDefaultInstance()
                : fileSignature_;
    }

    /**
     * Field number 2 appears on the wire as tag 18, i.e. (2 << 3) | 2.
     */
    public static final int METADATA_SIGNATURE_FIELD_NUMBER = 2;
    private com.evnovia.services.stream.proto.SignatureObject metadataSignature_;
    /**
     *
     *
     * <pre>
     * signature on the metadata hash
     * </pre>
     *
     * <code>.proto.SignatureObject metadata_signature = 2;</code>
     *
     * @return Whether the metadataSignature field is set.
     */
    @Override
    public boolean hasMetadataSignature() {
        // Same rule as field 1, using bit 0x2.
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     *
     *
     * <pre>
     * signature on the metadata hash
     * </pre>
     *
     * <code>.proto.SignatureObject metadata_signature = 2;</code>
     *
     * @return The metadataSignature.
     */
    @Override
    public com.evnovia.services.stream.proto.SignatureObject getMetadataSignature() {
        // Returns the default SignatureObject when unset, never null.
        return metadataSignature_ == null
                ? com.evnovia.services.stream.proto.SignatureObject.getDefaultInstance()
                : metadataSignature_;
    }
    /**
     *
     *
     * <pre>
     * signature on the metadata hash
     * </pre>
     *
     * <code>.proto.SignatureObject metadata_signature = 2;</code>
     */
    @Override
    public com.evnovia.services.stream.proto.SignatureObjectOrBuilder
            getMetadataSignatureOrBuilder() {
        return metadataSignature_ == null
                ? com.evnovia.services.stream.proto.SignatureObject.getDefaultInstance()
                : metadataSignature_;
    }

    /**
     * Three-state cache: -1 means not yet checked, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // A cached answer is returned directly; with no required fields the check below always
        // resolves to true.
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Nothing can fail the check, so the cache is set to 1 on the first call.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
        // Only fields whose presence bit is on are written, in ascending field-number order.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getFileSignature());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(2, getMetadataSignature());
        }
        // Unrecognised fields kept during parsing are written back out, so a parse-then-write
        // round trip keeps them.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation and is then reused on every later call.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // computeMessageSize counts the tag, the varint length prefix and the nested bytes; a
            // 30-byte SignatureObject adds 1 + 1 + 30 = 32.
            size += CodedOutputStream.computeMessageSize(1, getFileSignature());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(2, getMetadataSignature());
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
        if (!(obj instanceof com.evnovia.services.stream.proto.SignatureFile)) {
            // Objects of any other type are handed to the base class comparison.
            return super.equals(obj);
        }
        com.evnovia.services.stream.proto.SignatureFile other =
                (com.evnovia.services.stream.proto.SignatureFile) obj;

        // Presence must match before values are compared, because an unset field and a field set
        // to an empty object both return the same default value from their getters.
        if (hasFileSignature() != other.hasFileSignature()) return false;
        if (hasFileSignature()) {
            if (!getFileSignature().equals(other.getFileSignature())) return false;
        }
        if (hasMetadataSignature() != other.hasMetadataSignature()) return false;
        if (hasMetadataSignature()) {
            if (!getMetadataSignature().equals(other.getMetadataSignature())) return false;
        }
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognised data are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a hash that happens to be 0 is simply recomputed on each
        // call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and folds in the descriptor, then the field number and value hash for each
        // set field, so moving a value from field 1 to field 2 usually changes the hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasFileSignature()) {
            hash = (37 * hash) + FILE_SIGNATURE_FIELD_NUMBER;
            hash = (53 * hash) + getFileSignature().hashCode();
        }
        if (hasMetadataSignature()) {
            hash = (37 * hash) + METADATA_SIGNATURE_FIELD_NUMBER;
            hash = (53 * hash) + getMetadataSignature().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static com.evnovia.services.stream.proto.SignatureFile parseFrom(
            java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Every parseFrom overload delegates to the shared PARSER; the byte-array, ByteBuffer and
        // ByteString forms report bad input as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static com.evnovia.services.stream.proto.SignatureFile parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.evnovia.services.stream.proto.SignatureFile parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.evnovia.services.stream.proto.SignatureFile parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.evnovia.services.stream.proto.SignatureFile parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.evnovia.services.stream.proto.SignatureFile parseFrom(
            byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.evnovia.services.stream.proto.SignatureFile parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The stream forms go through parseWithIOException, so an I/O failure on the stream
        // surfaces as IOException rather than a protocol error.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static com.evnovia.services.stream.proto.SignatureFile parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.evnovia.services.stream.proto.SignatureFile parseDelimitedFrom(
            java.io.InputStream input) throws java.io.IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // sit one after another on a stream; it returns null if the stream is already at its end.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static com.evnovia.services.stream.proto.SignatureFile parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.evnovia.services.stream.proto.SignatureFile parseFrom(
            com.google.protobuf.CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static com.evnovia.services.stream.proto.SignatureFile parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Reflective callers reach the same empty builder as newBuilder().
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the empty default, which toBuilder turns into a blank Builder without a
        // merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(
            com.evnovia.services.stream.proto.SignatureFile prototype) {
        // Copies the prototype's set fields into a blank builder; nested messages are merged in,
        // not shared through a builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity check skips the merge for the default instance, which has nothing set.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        // The parent is notified through onChanged whenever this nested builder is edited.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code proto.SignatureFile}
     */
    public static final class Builder
            extends GeneratedMessageV3.Builder<Builder>
            implements
            // @@protoc_insertion_point(builder_implements:proto.SignatureFile)
            com.evnovia.services.stream.proto.SignatureFileOrBuilder {
        /**
         * Same descriptor as the message, exposed on the builder for reflective use.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return SignatureFileOuterClass.internal_static_proto_SignatureFile_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SignatureFileOuterClass
                    .internal_static_proto_SignatureFile_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.evnovia.services.stream.proto.SignatureFile.class,
                            com.evnovia.services.stream.proto.SignatureFile.Builder.class);
        }

        // Construct using com.evnovia.services.stream.proto.SignatureFile.newBuilder()
        private Builder() {
            // May create both nested field builders eagerly, depending on the flag checked below.
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the inherited alwaysUseFieldBuilders flag is on, both nested field builders are
            // created up front instead of on first use.
            if (com.evnovia.services.stream.proto.SignatureFile.alwaysUseFieldBuilders) {
                getFileSignatureFieldBuilder();
                getMetadataSignatureFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // The base clear resets unknown fields. After that, both presence bits, stored values
            // and nested builders are dropped, and dispose detaches each nested builder from this
            // one.
            super.clear();
            bitField0_ = 0;
            fileSignature_ = null;
            if (fileSignatureBuilder_ != null) {
                fileSignatureBuilder_.dispose();
                fileSignatureBuilder_ = null;
            }
            metadataSignature_ = null;
            if (metadataSignatureBuilder_ != null) {
                metadataSignatureBuilder_.dispose();
                metadataSignatureBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SignatureFileOuterClass.internal_static_proto_SignatureFile_descriptor;
        }

        @Override
        public com.evnovia.services.stream.proto.SignatureFile getDefaultInstanceForType() {
            return com.evnovia.services.stream.proto.SignatureFile.getDefaultInstance();
        }

        @Override
        public com.evnovia.services.stream.proto.SignatureFile build() {
            // Because isInitialized is always true for this message, build never throws here and
            // returns the same result as buildPartial.
            com.evnovia.services.stream.proto.SignatureFile result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public com.evnovia.services.stream.proto.SignatureFile buildPartial() {
            com.evnovia.services.stream.proto.SignatureFile result =
                    new com.evnovia.services.stream.proto.SignatureFile(this);
            // With no bits set, the result keeps null fields and zero bits, which is the same
            // state as an empty message.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(
                com.evnovia.services.stream.proto.SignatureFile result) {
            // Only flagged fields are copied; a nested builder, if present, is built into an
            // immutable value at this point, so later edits to the builder don't reach the result.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.fileSignature_ =
                        fileSignatureBuilder_ == null
                                ? fileSignature_
                                : fileSignatureBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.metadataSignature_ =
                        metadataSignatureBuilder_ == null
                                ? metadataSignature_
                                : metadataSignatureBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            // The result is freshly constructed with zero bits, so OR-ing in the collected bits
            // gives exactly the builder's flagged fields.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            // This and the following overrides only narrow the return type to Builder so calls can
            // be chained.
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Instances of this type take the typed merge below; any other Message goes through
            // the base class's reflective merge.
            if (other instanceof com.evnovia.services.stream.proto.SignatureFile) {
                return mergeFrom((com.evnovia.services.stream.proto.SignatureFile) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(
                com.evnovia.services.stream.proto.SignatureFile other) {
            // The default instance has nothing set, so merging it would be a no-op; the identity
            // check returns early and skips onChanged.
            if (other == com.evnovia.services.stream.proto.SignatureFile.getDefaultInstance())
                return this;
            // Set nested fields are merged field by field into existing values rather than
            // replacing them.
            if (other.hasFileSignature()) {
                mergeFileSignature(other.getFileSignature());
            }
            if (other.hasMetadataSignature()) {
                mergeMetadataSignature(other.getMetadataSignature());
            }
            // The other message's unknown fields are added to this builder's unknown fields.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input. Any other tag packs the field number
                    // and wire type as (number << 3) | type.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            {
                                // Parsing merges into the nested builder, so if field 1 appears
                                // twice in the input the two occurrences are combined rather than
                                // the second replacing the first.
                                input.readMessage(
                                        getFileSignatureFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                // The bit is set after a successful read; if readMessage throws,
                                // the field may be partly filled but unflagged.
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                        case 18:
                            {
                                input.readMessage(
                                        getMetadataSignatureFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                        // Tags not handled above, including field 1 or 2 arriving with an
                        // unexpected wire type such as tag 8, are stored as unknown fields. An
                        // end-group tag makes parseUnknownField return false, which ends the loop.
                        default:
                            {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // An I/O error that was wrapped in a protocol exception is rethrown as the
                // original IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so a parent builder hears about partly parsed data.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder-side presence bits, with the same layout as the message's bitField0_.
         */
        private int bitField0_;

        /**
         * Holds the value only until a nested builder is created; after that fileSignature_ is
         * null and fileSignatureBuilder_ is the only copy.
         */
        private com.evnovia.services.stream.proto.SignatureObject fileSignature_;
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evnovia.services.stream.proto.SignatureObject,
                        com.evnovia.services.stream.proto.SignatureObject.Builder,
                        com.evnovia.services.stream.proto.SignatureObjectOrBuilder>
                fileSignatureBuilder_;
        /**
         *
         *
         * <pre>
         * signature on the file hash
         * </pre>
         *
         * <code>.proto.SignatureObject file_signature = 1;</code>
         *
         * @return Whether the fileSignature field is set.
         */
        public boolean hasFileSignature() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         *
         *
         * <pre>
         * signature on the file hash
         * </pre>
         *
         * <code>.proto.SignatureObject file_signature = 1;</code>
         *
         * @return The fileSignature.
         */
        public com.evnovia.services.stream.proto.SignatureObject getFileSignature() {
            // Reads through the nested builder when one exists, because fileSignature_ has been
            // cleared at that point.
            if (fileSignatureBuilder_ == null) {
                return fileSignature_ == null
                        ? com.evnovia.services.stream.proto.SignatureObject.getDefaultInstance()
                        : fileSignature_;
            } else {
                return fileSignatureBuilder_.getMessage();
            }
        }
        /**
         *
         *
         * <pre>
         * signature on the file hash
         * </pre>
         *
         * <code>.proto.SignatureObject file_signature = 1;</code>
         */
        public Builder setFileSignature(
                com.evnovia.services.stream.proto.SignatureObject value) {
            // With no nested builder, null is rejected here; otherwise the value is handed to the
            // nested builder.
            if (fileSignatureBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                fileSignature_ = value;
            } else {
                fileSignatureBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         *
         *
         * <pre>
         * signature on the file hash
         * </pre>
         *
         * <code>.proto.SignatureObject file_signature = 1;</code>
         */
        public Builder setFileSignature(
                com.evnovia.services.stream.proto.SignatureObject.Builder
                        builderForValue) {
            if (fileSignatureBuilder_ == null) {
                // Takes a snapshot via build(), so later edits to builderForValue don't affect
                // this field.
                fileSignature_ = builderForValue.build();
            } else {
                fileSignatureBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         *
         *
         * <pre>
         * signature on the file hash
         * </pre>
         *
         * <code>.proto.SignatureObject file_signature = 1;</code>
         */
        public Builder mergeFileSignature(
                com.evnovia.services.stream.proto.SignatureObject value) {
            if (fileSignatureBuilder_ == null) {
                // Merges only when the field is already set to a non-default object; for example,
                // a current value with one sub-field set merged with a value carrying another
                // yields both. Otherwise the incoming value is simply stored.
                if (((bitField0_ & 0x00000001) != 0)
                        && fileSignature_ != null
                        && fileSignature_
                        != com.evnovia.services.stream.proto.SignatureObject.getDefaultInstance()) {
                    // getFileSignatureBuilder also sets the presence bit and moves the current
                    // value into a nested builder before the merge.
                    getFileSignatureBuilder().mergeFrom(value);
                } else {
                    fileSignature_ = value;
                }
            } else {
                fileSignatureBuilder_.mergeFrom(value);
            }
            if (fileSignature_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }
        /**
         *
         *
         * <pre>
         * signature on the file hash
         * </pre>
         *
         * <code>.proto.SignatureObject file_signature = 1;</code>
         */
        public Builder clearFileSignature() {
            // Drops the value and detaches any nested builder, so the next access starts again
            // from the default.
            bitField0_ = (bitField0_ & ~0x00000001);
            fileSignature_ = null;
            if (fileSignatureBuilder_ != null) {
                fileSignatureBuilder_.dispose();
                fileSignatureBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         *
         *
         * <pre>
         * signature on the file hash
         * </pre>
         *
         * <code>.proto.SignatureObject file_signature = 1;</code>
         */
        public com.evnovia.services.stream.proto.SignatureObject.Builder getFileSignatureBuilder() {
            // Handing out the mutable nested builder marks the field present at once, even if the
            // caller never changes it.
            bitField0_ |= 0x00000001;
            onChanged();
            return getFileSignatureFieldBuilder().getBuilder();
        }
        /**
         *
         *
         * <pre>
         * signature on the file hash
         * </pre>
         *
         * <code>.proto.SignatureObject file_signature = 1;</code>
         */
        public com.evnovia.services.stream.proto.SignatureObjectOrBuilder
                getFileSignatureOrBuilder() {
            // Returns a read-only view without building a new message when a nested builder
            // exists.
            if (fileSignatureBuilder_ != null) {
                return fileSignatureBuilder_.getMessageOrBuilder();
            } else {
                return fileSignature_ == null
                        ? com.evnovia.services.stream.proto.SignatureObject.getDefaultInstance()
                        : fileSignature_;
            }
        }
        /**
         *
         *
         * <pre>
         * signature on the file hash
         * </pre>
         *
         * <code>.proto.SignatureObject file_signature = 1;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evnovia.services.stream.proto.SignatureObject,
                        com.evnovia.services.stream.proto.SignatureObject.Builder,
                        com.evnovia.services.stream.proto.SignatureObjectOrBuilder>
                getFileSignatureFieldBuilder() {
            // Created lazily and seeded with the current value; giving it this builder as parent
            // lets nested edits call onChanged here.
            if (fileSignatureBuilder_ == null) {
                fileSignatureBuilder_ =
                        new com.google.protobuf.SingleFieldBuilderV3<
                                com.evnovia.services.stream.proto.SignatureObject,
                                com.evnovia.services.stream.proto.SignatureObject.Builder,
                                com.evnovia.services.stream.proto.SignatureObjectOrBuilder>(
                                getFileSignature(), getParentForChildren(), isClean());
                // Cleared so the nested builder is the single place the value lives.
                fileSignature_ = null;
            }
            return fileSignatureBuilder_;
        }

        /**
         * Follows the same value-or-nested-builder rule as fileSignature_, using bit 0x2.
         */
        private com.evnovia.services.stream.proto.SignatureObject metadataSignature_;
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evnovia.services.stream.proto.SignatureObject,
                        com.evnovia.services.stream.proto.SignatureObject.Builder,
                        com.evnovia.services.stream.proto.SignatureObjectOrBuilder>
                metadataSignatureBuilder_;
        /**
         *
         *
         * <pre>
         * signature on the metadata hash
         * </pre>
         *
         * <code>.proto.SignatureObject metadata_signature = 2;</code>
         *
         * @return Whether the metadataSignature field is set.
         */
        public boolean hasMetadataSignature() {
            // Presence depends only on bit 0x2.
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         *
         *
         * <pre>
         * signature on the metadata hash
         * </pre>
         *
         * <code>.proto.SignatureObject metadata_signature = 2;</code>
         *
         * @return The metadataSignature.
         */
        public com.evnovia.services.stream.proto.SignatureObject getMetadataSignature() {
            // When a nested builder exists, reads go through it.
            if (metadataSignatureBuilder_ == null) {
                return metadataSignature_ == null
                        ? com.evnovia.services.stream.proto.SignatureObject.getDefaultInstance()
                        : metadataSignature_;
            } else {
                return metadataSignatureBuilder_.getMessage();
            }
        }
        /**
         *
         *
         * <pre>
         * signature on the metadata hash
         * </pre>
         *
         * <code>.proto.SignatureObject metadata_signature = 2;</code>
         */
        public Builder setMetadataSignature(
                com.evnovia.services.stream.proto.SignatureObject value) {
            // Null is rejected only on the plain-value path; otherwise the nested builder receives
            // the value.
            if (metadataSignatureBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                metadataSignature_ = value;
            } else {
                metadataSignatureBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         *
         *
         * <pre>
         * signature on the metadata hash
         * </pre>
         *
         * <code>.proto.SignatureObject metadata_signature = 2;</code>
         */
        public Builder setMetadataSignature(
                com.evnovia.services.stream.proto.SignatureObject.Builder
                        builderForValue) {
            if (metadataSignatureBuilder_ == null) {
                // Stores a built snapshot of builderForValue.
                metadataSignature_ = builderForValue.build();
            } else {
                metadataSignatureBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         *
         *
         * <pre>
         * signature on the metadata hash
         * </pre>
         *
         * <code>.proto.SignatureObject metadata_signature = 2;</code>
         */
        public Builder mergeMetadataSignature(
                com.evnovia.services.stream.proto.SignatureObject value) {
            if (metadataSignatureBuilder_ == null) {
                // Merges into an existing non-default value; otherwise replaces the field.
                if (((bitField0_ & 0x00000002) != 0)
                        && metadataSignature_ != null
                        && metadataSignature_
                        != com.evnovia.services.stream.proto.SignatureObject.getDefaultInstance()) {
                    getMetadataSignatureBuilder().mergeFrom(value);
                } else {
                    metadataSignature_ = value;
                }
            } else {
                metadataSignatureBuilder_.mergeFrom(value);
            }
            if (metadataSignature_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }
        /**
         *
         *
         * <pre>
         * signature on the metadata hash
         * </pre>
         *
         * <code>.proto.SignatureObject metadata_signature = 2;</code>
         */
        public Builder clearMetadataSignature() {
            // Clears bit 0x2 and the value, then detaches any nested builder.
            bitField0_ = (bitField0_ & ~0x00000002);
            metadataSignature_ = null;
            if (metadataSignatureBuilder_ != null) {
                metadataSignatureBuilder_.dispose();
                metadataSignatureBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         *
         *
         * <pre>
         * signature on the metadata hash
         * </pre>
         *
         * <code>.proto.SignatureObject metadata_signature = 2;</code>
         */
        public com.evnovia.services.stream.proto.SignatureObject.Builder
                getMetadataSignatureBuilder() {
            // Marks the field present before returning the mutable builder.
            bitField0_ |= 0x00000002;
            onChanged();
            return getMetadataSignatureFieldBuilder().getBuilder();
        }
        /**
         *
         *
         * <pre>
         * signature on the metadata hash
         * </pre>
         *
         * <code>.proto.SignatureObject metadata_signature = 2;</code>
         */
        public com.evnovia.services.stream.proto.SignatureObjectOrBuilder
                getMetadataSignatureOrBuilder() {
            // Returns a live view from the nested builder, or the stored value, or the default.
            if (metadataSignatureBuilder_ != null) {
                return metadataSignatureBuilder_.getMessageOrBuilder();
            } else {
                return metadataSignature_ == null
                        ? com.evnovia.services.stream.proto.SignatureObject.getDefaultInstance()
                        : metadataSignature_;
            }
        }
        /**
         *
         *
         * <pre>
         * signature on the metadata hash
         * </pre>
         *
         * <code>.proto.SignatureObject metadata_signature = 2;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evnovia.services.stream.proto.SignatureObject,
                        com.evnovia.services.stream.proto.SignatureObject.Builder,
                        com.evnovia.services.stream.proto.SignatureObjectOrBuilder>
                getMetadataSignatureFieldBuilder() {
            // Created on first use from the current value, after which metadataSignature_ is set
            // to null.
            if (metadataSignatureBuilder_ == null) {
                metadataSignatureBuilder_ =
                        new com.google.protobuf.SingleFieldBuilderV3<
                                com.evnovia.services.stream.proto.SignatureObject,
                                com.evnovia.services.stream.proto.SignatureObject.Builder,
                                com.evnovia.services.stream.proto.SignatureObjectOrBuilder>(
                                getMetadataSignature(), getParentForChildren(), isClean());
                metadataSignature_ = null;
            }
            return metadataSignatureBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Narrows the return type only; the base class stores the set.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:proto.SignatureFile)
    }

    // @@protoc_insertion_point(class_scope:proto.SignatureFile)
    private static final com.evnovia.services.stream.proto.SignatureFile DEFAULT_INSTANCE;

    static {
        // Created once at class load with nothing set. It is shared, returned by
        // getDefaultInstance, and used as an identity sentinel in toBuilder and mergeFrom.
        DEFAULT_INSTANCE = new com.evnovia.services.stream.proto.SignatureFile();
    }

    public static com.evnovia.services.stream.proto.SignatureFile
            getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses by filling a fresh Builder. On any failure, the exception carries whatever was built
     * so far, so callers can inspect the partly read message.
     */
    private static final com.google.protobuf.Parser<SignatureFile> PARSER =
            new com.google.protobuf.AbstractParser<SignatureFile>() {
                @Override
                public SignatureFile parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    Builder builder = newBuilder();
                    try {
                        // Reading stops at the end of input or at an end-group tag; unrecognised
                        // fields end up in the builder's unknown fields.
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (com.google.protobuf.UninitializedMessageException e) {
                        // An uninitialized-message error is reported as a protocol error, so
                        // callers only need to handle one exception type.
                        throw e.asInvalidProtocolBufferException()
                                .setUnfinishedMessage(builder.buildPartial());
                    } catch (java.io.IOException e) {
                        // A plain IOException is wrapped in a protocol exception as well, with the
                        // partial message attached.
                        throw new com.google.protobuf.InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // Uses buildPartial to skip the initialization check, which can never fail for
                    // this message anyway.
                    return builder.buildPartial();
                }
            };

    /**
     * Exposes the shared parser for code that works with any message type.
     */
    public static com.google.protobuf.Parser<SignatureFile> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<SignatureFile> getParserForType() {
        // Same shared parser, reached from an instance.
        return PARSER;
    }

    @Override
    public com.evnovia.services.stream.proto.SignatureFile
            getDefaultInstanceForType() {
        // Same shared empty instance as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }
}

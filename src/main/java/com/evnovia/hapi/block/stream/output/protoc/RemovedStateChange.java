/*
 * Represents a protocol buffer message with no declared fields, so its whole content is whatever
 * unknown fields it carries, and writing, sizing, equality and hashing all reduce to that
 * unknown-field set. Bytes enter through the static parseFrom and parseDelimitedFrom methods,
 * which all hand off to PARSER. PARSER makes a Builder, runs its stream mergeFrom loop that keeps
 * every nonzero tag as an unknown field, and then takes buildPartial. The Builder is the only
 * route to a non-default instance, and StateChangesOuterClass supplies the descriptor and accessor
 * table. Size and hash are worked out once and cached on the message.
 */
package com.evnovia.hapi.block.stream.output.protoc;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RemovedStateChange extends GeneratedMessageV3 implements RemovedStateChangeOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Called by Builder.buildPartial; the superclass constructor takes the builder's unknown
     * fields, which are the message's only content.
     */
    private RemovedStateChange(GeneratedMessageV3.Builder<?> builder) {
        super((GeneratedMessageV3.Builder) builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance; the instance starts with an empty unknown-field
     * set.
     */
    private RemovedStateChange() {}

    /**
     * Reflective instantiation hook of GeneratedMessageV3; the parameter only selects this
     * overload and is not read.
     */
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new RemovedStateChange();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return StateChangesOuterClass.internal_static_com_evnovia_hapi_block_stream_output_RemovedStateChange_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the shared table to this class and its Builder on
        // first use, so later calls get the same prepared table.
        return StateChangesOuterClass
                .internal_static_com_evnovia_hapi_block_stream_output_RemovedStateChange_fieldAccessorTable
                .ensureFieldAccessorsInitialized(RemovedStateChange.class, RemovedStateChange.Builder.class);
    }

    /**
     * Caches the isInitialized answer: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * No field is required, so the first call stores 1 and later calls take the fast branch.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;

        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * With no declared fields, the wire form is exactly the kept unknown fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        this.getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize is -1 until computed; an instance with no unknown fields sizes to 0, and that 0
     * is cached too because the check compares against -1, not 0.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;

        if (size != -1) {
            return size;
        } else {
            size = 0;
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Objects of other types go to the superclass comparison; two instances of this type are equal
     * exactly when their unknown fields match, so two empty messages are equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof RemovedStateChange other)) {
            return super.equals(obj);
        } else if (!this.getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * A cached value of 0 counts as not computed, so a hash that works out to 0 is recomputed on
     * every call. Worked through: 19 * 41 = 779, plus the descriptor hash, and that sum times 29
     * plus the unknown-field hash.
     */
    public int hashCode() {
        int hash = 41;

        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Each parseFrom overload delegates to PARSER, which throws InvalidProtocolBufferException
     * carrying the partly built message when the bytes are malformed.
     */
    public static RemovedStateChange parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return RemovedStateChange.PARSER.parseFrom(byteBuffer);
    }

    public static RemovedStateChange parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return RemovedStateChange.PARSER.parseFrom(byteBuffer, extensionRegistry);
    }

    public static RemovedStateChange parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return RemovedStateChange.PARSER.parseFrom(data);
    }

    public static RemovedStateChange parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return RemovedStateChange.PARSER.parseFrom(data, extensionRegistry);
    }

    public static RemovedStateChange parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return RemovedStateChange.PARSER.parseFrom(data);
    }

    public static RemovedStateChange parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return RemovedStateChange.PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseWithIOException lets a stream IOException surface as itself rather than wrapped in
     * InvalidProtocolBufferException.
     */
    public static RemovedStateChange parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(
                RemovedStateChange.PARSER, input);
    }

    public static RemovedStateChange parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(
                RemovedStateChange.PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream; at end of stream it returns null.
     */
    public static RemovedStateChange parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(
                RemovedStateChange.PARSER, input);
    }

    public static RemovedStateChange parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(
                RemovedStateChange.PARSER, input, extensionRegistry);
    }

    public static RemovedStateChange parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(
                RemovedStateChange.PARSER, input);
    }

    public static RemovedStateChange parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(
                RemovedStateChange.PARSER, input, extensionRegistry);
    }

    public RemovedStateChange.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Calling toBuilder on the default instance yields a fresh empty Builder with no merge step.
     */
    public static RemovedStateChange.Builder newBuilder() {
        return RemovedStateChange.DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The prototype's unknown fields are copied into the new builder; a default prototype adds
     * nothing.
     */
    public static RemovedStateChange.Builder newBuilder(RemovedStateChange prototype) {
        return RemovedStateChange.DEFAULT_INSTANCE
                .toBuilder()
                .mergeFrom(prototype);
    }

    /**
     * Skipping mergeFrom for the default instance saves the work, since it has nothing to copy.
     */
    public RemovedStateChange.Builder toBuilder() {
        return this == RemovedStateChange.DEFAULT_INSTANCE
                ? new RemovedStateChange.Builder()
                : new RemovedStateChange.Builder().mergeFrom(this);
    }

    /**
     * The parent link lets a builder nested inside another message's builder tell that parent when
     * it changes.
     */
    protected RemovedStateChange.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderparent) {
        RemovedStateChange.Builder builder = new RemovedStateChange.Builder(builderparent);

        return builder;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<RemovedStateChange.Builder>
            implements RemovedStateChangeOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return StateChangesOuterClass
                    .internal_static_com_evnovia_hapi_block_stream_output_RemovedStateChange_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return StateChangesOuterClass
                    .internal_static_com_evnovia_hapi_block_stream_output_RemovedStateChange_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(RemovedStateChange.class, RemovedStateChange.Builder.class);
        }

        private Builder() {}

        private Builder(GeneratedMessageV3.BuilderParent builderparent) {
            super(builderparent);
        }

        /**
         * Drops the unknown fields gathered so far through the superclass.
         */
        public RemovedStateChange.Builder clear() {
            super.clear();
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return StateChangesOuterClass
                    .internal_static_com_evnovia_hapi_block_stream_output_RemovedStateChange_descriptor;
        }

        public RemovedStateChange getDefaultInstanceForType() {
            return RemovedStateChange.getDefaultInstance();
        }

        /**
         * isInitialized on a new message stores 1 and returns true, so here build yields the same
         * result as buildPartial.
         */
        public RemovedStateChange build() {
            RemovedStateChange result = this.buildPartial();

            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * The message takes the builder's unknown fields through its constructor; onBuilt then
         * marks the builder as built, so a parent builder is told of any later changes.
         */
        public RemovedStateChange buildPartial() {
            RemovedStateChange result = new RemovedStateChange(this);

            this.onBuilt();
            return result;
        }

        public RemovedStateChange.Builder clone() {
            return super.clone();
        }

        public RemovedStateChange.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public RemovedStateChange.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public RemovedStateChange.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public RemovedStateChange.Builder setRepeatedField(
                Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public RemovedStateChange.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Instances of this type go to the cheaper typed overload below; any other Message is
         * merged by the superclass through descriptors.
         */
        public RemovedStateChange.Builder mergeFrom(Message message) {
            if (message instanceof RemovedStateChange) {
                return this.mergeFrom((RemovedStateChange) message);
            } else {
                super.mergeFrom(message);
                return this;
            }
        }

        /**
         * The default instance holds no unknown fields, so merging it returns early and skips
         * onChanged.
         */
        public RemovedStateChange.Builder mergeFrom(RemovedStateChange other) {
            if (other == RemovedStateChange.getDefaultInstance()) {
                return this;
            } else {
                this.mergeUnknownFields(other.getUnknownFields());
                this.onChanged();
                return this;
            }
        }

        /**
         * There are no required fields to check, so the builder reports ready to build.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * A null registry is refused up front with NullPointerException, before any input is read.
         */
        public RemovedStateChange.Builder mergeFrom(CodedInputStream input,
                                                    ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                try {
                    boolean done = false;

                    while (!done) {
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();

                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                // There are no known field numbers, so each nonzero tag is kept as
                                // an unknown field; parseUnknownField returns false at an
                                // end-group tag, which also ends this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Hands back the underlying IOException when one caused the failure, and
                    // otherwise rethrows the protocol error.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even after a failure, because fields read before the error stay in the
                    // builder and a parent builder must still learn of them.
                    this.onChanged();
                }

                return this;
            }
        }

        public final RemovedStateChange.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final RemovedStateChange.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared empty instance that newBuilder starts from and that Builder.mergeFrom compares
     * against to skip merging.
     */
    private static final RemovedStateChange DEFAULT_INSTANCE = new RemovedStateChange();

    public static RemovedStateChange getDefaultInstance() {
        return RemovedStateChange.DEFAULT_INSTANCE;
    }

    /**
     * Shared parser behind every static parse method; on a failure it attaches what was read so
     * far, taken with buildPartial, so callers can inspect the partial message.
     */
    private static final Parser<RemovedStateChange> PARSER =
            new AbstractParser<RemovedStateChange>() {
                public RemovedStateChange parsePartialFrom(
                        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    RemovedStateChange.Builder builder = RemovedStateChange.newBuilder();

                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(
                                builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // An uninitialized-message error is turned into a protocol error, so
                        // callers see one exception type.
                        throw e.asInvalidProtocolBufferException()
                                .setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Other I/O errors are wrapped the same way, so checked failures leave
                        // this method as InvalidProtocolBufferException.
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }

                    // No initialization check is made here; that is left to whoever calls
                    // parsePartialFrom.
                    return builder.buildPartial();
                }
            };

    public static Parser<RemovedStateChange> parser() {
        return RemovedStateChange.PARSER;
    }

    public Parser<RemovedStateChange> getParserForType() {
        return RemovedStateChange.PARSER;
    }

    public RemovedStateChange getDefaultInstanceForType() {
        return RemovedStateChange.DEFAULT_INSTANCE;
    }
}

package com.evnovia.hapi.block.stream.output.protoc;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.evnovia.services.stream.proto.TransactionSidecarRecord;
import com.evnovia.services.stream.proto.TransactionSidecarRecordOrBuilder;
import com.evretor.api.proto.java.ContractFunctionResult;
import com.evretor.api.proto.java.ContractFunctionResultOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Protocol Buffers message holding the output of a contract call: the
 * sidecar records produced and the contract call result.
 * </p>
 */
public final class CallContractOutput extends GeneratedMessageV3 implements CallContractOutputOrBuilder {
   private static final long serialVersionUID = 0L;

   /**
    * In the built message only bit 0x1 is used, and it records that contract_call_result was set.
    * The builder numbers its bits differently, and buildPartial0 translates between the two.
    */
   private int bitField0_;
   public static final int SIDECARS_FIELD_NUMBER = 1;

   private List<TransactionSidecarRecord> sidecars_;

   public static final int CONTRACT_CALL_RESULT_FIELD_NUMBER = 2;

   private ContractFunctionResult contractCallResult_;

   /**
    * sidecars_ and bitField0_ are filled in afterwards by buildPartial.
    */
   private CallContractOutput(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   private CallContractOutput() {
      // Starts with an empty list so getters never see null; DEFAULT_INSTANCE is built this way.
      this.sidecars_ = Collections.emptyList();
   }

   @Override
   protected Object newInstance(UnusedPrivateParameter unused) {
      return new CallContractOutput();
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return SmartContractService.internal_static_com_evnovia_hapi_block_stream_output_CallContractOutput_descriptor;
   }

   @Override
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return SmartContractService.internal_static_com_evnovia_hapi_block_stream_output_CallContractOutput_fieldAccessorTable
              .ensureFieldAccessorsInitialized(CallContractOutput.class, CallContractOutput.Builder.class);
   }

   /**
    * <p>
    * A list of sidecar records produced while handling a contract call.
    * </p><p>
    * This field is OPTIONAL.
    * </p>
    *
    * @return A list containing the <i>sidecars</i>.
    */
   @Override
   public List<TransactionSidecarRecord> getSidecarsList() {
      return this.sidecars_;
   }

   /**
    * <p>
    * A list of sidecar records produced while handling a contract call.
    * </p><p>
    * This field is OPTIONAL.
    * </p>
    *
    * @return A list containing the <i>sidecars</i>.
    */
   @Override
   public List<? extends TransactionSidecarRecordOrBuilder> getSidecarsOrBuilderList() {
      // The same list serves both views, since a record is its own OrBuilder.
      return this.sidecars_;
   }

   /**
    * <p>
    * A list of sidecar records produced while handling a contract call.
    * </p><p>
    * This field is OPTIONAL.
    * </p>
    *
    * @return The count of <i>sidecars</i>.
    */
   @Override
   public int getSidecarsCount() {
      return this.sidecars_.size();
   }

   /**
    * <p>
    * A list of sidecar records produced while handling a contract call.
    * </p>
    *
    * @param index
    *     the index of the <i>sidecars</i> value to return
    * @return the specified <i>sidecars</i> value.
    */
   @Override
   public TransactionSidecarRecord getSidecars(int index) {
      return this.sidecars_.get(index);
   }

   /**
    * <p>
    * A list of sidecar records produced while handling a contract call.
    * </p>
    *
    * @param index
    *     the index of the <i>sidecars</i> value to return
    * @return the specified <i>sidecars</i> value.</br>
    */
   @Override
   public TransactionSidecarRecordOrBuilder getSidecarsOrBuilder(int index) {
      return this.sidecars_.get(index);
   }

   /**
    * <p>
    * The full details of a contract call result.
    * </p>
    *
    * @return whether the <i>contract_call_result</i> field is set
    */
   @Override
   public boolean hasContractCallResult() {
      // Message bit 0x1 means the field is set.
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * <p>
    * The full details of a contract call result.
    * </p>
    *
    * @return the value of the <i>contract_call_result</i> field
    */
   @Override
   public ContractFunctionResult getContractCallResult() {
      // Never returns null: an unset field reads as the default instance. Use
      // hasContractCallResult to tell unset apart from default.
      return this.contractCallResult_ == null
              ? ContractFunctionResult.getDefaultInstance()
              : this.contractCallResult_;
   }

   /**
    * <p>
    * The full details of a contract call result.
    * </p>
    *
    * @return the value of the <i>contract_call_result</i> field
    */
   @Override
   public ContractFunctionResultOrBuilder getContractCallResultOrBuilder() {
      return this.contractCallResult_ == null
              ? ContractFunctionResult.getDefaultInstance()
              : this.contractCallResult_;
   }

   private byte memoizedIsInitialized = -1;

   @Override
   public final boolean isInitialized() {
      // -1 means not yet checked, 1 means true and 0 means false. This message has no required
      // fields, so the check always ends in true.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      this.memoizedIsInitialized = 1;
      return true;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in field-number order, followed by the unknown fields kept from
      // parsing.
      for (int i = 0; i < this.sidecars_.size(); i++) output.writeMessage(1, this.sidecars_.get(i));
      if ((this.bitField0_ & 1) != 0) output.writeMessage(2, getContractCallResult());
      getUnknownFields().writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      // -1 means not yet computed. The sum must cover exactly what writeTo emits, field by field,
      // or length prefixes written by callers will not match the bytes.
      int size = this.memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < this.sidecars_.size(); i++)
         size += CodedOutputStream.computeMessageSize(1, this.sidecars_.get(i));
      if ((this.bitField0_ & 1) != 0)
         size += CodedOutputStream.computeMessageSize(2, getContractCallResult());
      size += getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) return true;
      // Objects of any other type fall back to the superclass comparison.
      if (!(obj instanceof CallContractOutput)) return super.equals(obj);
      CallContractOutput other = (CallContractOutput) obj;

      if (!getSidecarsList().equals(other.getSidecarsList())) return false;
      // Presence is compared first because an unset field and a field set to the default instance
      // read back the same value through getContractCallResult.
      if (hasContractCallResult() != other.hasContractCallResult()) return false;
      if (hasContractCallResult()) {
         if (!getContractCallResult().equals(other.getContractCallResult())) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // 0 means not yet computed, so a message whose hash works out to 0 recomputes it on every
      // call. Caching is valid because a built message does not change.
      if (this.memoizedHashCode != 0) return this.memoizedHashCode;

      int hash = 41;
      // Each field mixes in its field number before its value, so equal values in different fields
      // do not hash alike. Sidecars add nothing when the list is empty, which agrees with equals
      // treating all empty lists as equal.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getSidecarsCount() > 0) {
         hash = (37 * hash) + 1;
         hash = (53 * hash) + getSidecarsList().hashCode();
      }
      if (hasContractCallResult()) {
         hash = (37 * hash) + 2;
         hash = (53 * hash) + getContractCallResult().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return hash;
   }

   public static CallContractOutput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CallContractOutput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CallContractOutput parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CallContractOutput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CallContractOutput parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CallContractOutput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CallContractOutput parseFrom(InputStream input) throws IOException {
      return parseWithIOException(PARSER, input);
   }

   public static CallContractOutput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static CallContractOutput parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedWithIOException(PARSER, input);
   }

   public static CallContractOutput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static CallContractOutput parseFrom(CodedInputStream input) throws IOException {
      return parseWithIOException(PARSER, input);
   }

   public static CallContractOutput parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public CallContractOutput.Builder newBuilderForType() {
      return newBuilder();
   }

   public static CallContractOutput.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static CallContractOutput.Builder newBuilder(CallContractOutput prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   public CallContractOutput.Builder toBuilder() {
      // The default instance has nothing to merge, so a fresh builder is returned directly.
      return (this == DEFAULT_INSTANCE) ? (
              new CallContractOutput.Builder()) : (
              new CallContractOutput.Builder()).mergeFrom(this);
   }

   @Override
   protected CallContractOutput.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      CallContractOutput.Builder builder = new CallContractOutput.Builder(parent);
      return builder;
   }

   /**
    * Mutable counterpart of the message. Each field lives either in its plain field or in its
    * field builder, never both: once a field builder exists, the plain field is null.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<CallContractOutput.Builder> implements CallContractOutputOrBuilder {
      /**
       * Bit 0x1 means sidecars_ is a private ArrayList that this builder may change in place. When
       * the bit is clear, the list may be shared or immutable and must be copied before any
       * change. Bit 0x2 means contract_call_result is set.
       */
      private int bitField0_;

      public static final Descriptors.Descriptor getDescriptor() {
         return SmartContractService.internal_static_com_evnovia_hapi_block_stream_output_CallContractOutput_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return SmartContractService.internal_static_com_evnovia_hapi_block_stream_output_CallContractOutput_fieldAccessorTable
                 .ensureFieldAccessorsInitialized(CallContractOutput.class, CallContractOutput.Builder.class);
      }

      private Builder() {
         maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         maybeForceBuilderInitialization();
      }

      /**
       * With alwaysUseFieldBuilders set, both field builders are created at once, so every
       * accessor takes its field-builder branch.
       */
      private void maybeForceBuilderInitialization() {
         if (CallContractOutput.alwaysUseFieldBuilders) {
            getSidecarsFieldBuilder();
            getContractCallResultFieldBuilder();
         }
      }

      @Override
      public CallContractOutput.Builder clear() {
         super.clear();
         this.bitField0_ = 0;
         if (this.sidecarsBuilder_ == null) {
            this.sidecars_ = Collections.emptyList();
         } else {
            // While a field builder is in charge, sidecars_ stays null and the field builder
            // itself is emptied.
            this.sidecars_ = null;
            this.sidecarsBuilder_.clear();
         }
         // 0xFFFFFFFE clears only bit 0x1, the sidecar ownership flag.
         this.bitField0_ = (this.bitField0_ & 0xFFFFFFFE);
         this.contractCallResult_ = null;
         if (this.contractCallResultBuilder_ != null) {
            // Disposing detaches the nested builder, so it no longer reports changes to this
            // builder.
            this.contractCallResultBuilder_.dispose();
            this.contractCallResultBuilder_ = null;
         }
         return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return SmartContractService.internal_static_com_evnovia_hapi_block_stream_output_CallContractOutput_descriptor;
      }

      @Override
      public CallContractOutput getDefaultInstanceForType() {
         return CallContractOutput.getDefaultInstance();
      }

      @Override
      public CallContractOutput build() {
         CallContractOutput result = buildPartial();
         // isInitialized is always true here, so this never throws.
         if (!result.isInitialized()) throw newUninitializedMessageException(result);
         return result;
      }

      @Override
      public CallContractOutput buildPartial() {
         CallContractOutput result = new CallContractOutput(this);

         buildPartialRepeatedFields(result);
         // This runs after buildPartialRepeatedFields, which has already cleared bit 0x1. So the
         // call is skipped when contract_call_result is unset, even if the builder owned its
         // sidecar list.
         if (this.bitField0_ != 0) buildPartial0(result);
         onBuilt();
         return result;
      }

      private void buildPartialRepeatedFields(CallContractOutput result) {
         if (this.sidecarsBuilder_ == null) {
            if ((this.bitField0_ & 0x1) != 0) {
               // The built message keeps this same list, so the list is frozen and ownership is
               // dropped. The next edit on this builder then copies the list instead of changing a
               // message that is already built.
               this.sidecars_ = Collections.unmodifiableList(this.sidecars_);
               this.bitField0_ = (this.bitField0_ & 0xFFFFFFFE);
            }
            result.sidecars_ = this.sidecars_;
         } else {
            result.sidecars_ = this.sidecarsBuilder_.build();
         }
      }

      private void buildPartial0(CallContractOutput result) {
         int from_bitField0_ = this.bitField0_;

         int to_bitField0_ = 0;
         // Builder bit 0x2 becomes message bit 0x1.
         if ((from_bitField0_ & 0x2) != 0) {
            result.contractCallResult_ = (this.contractCallResultBuilder_ == null) ? this.contractCallResult_ : this.contractCallResultBuilder_
                    .build();
            to_bitField0_ |= 0x1;
         }
         result.bitField0_ |= to_bitField0_;
      }

      @Override
      public CallContractOutput.Builder clone() {
         return super.clone();
      }

      @Override
      public CallContractOutput.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      @Override
      public CallContractOutput.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      @Override
      public CallContractOutput.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      @Override
      public CallContractOutput.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      @Override
      public CallContractOutput.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      @Override
      public CallContractOutput.Builder mergeFrom(Message other) {
         // Messages of the same type take the typed path; anything else is merged by descriptor
         // through the superclass.
         if (other instanceof CallContractOutput) return mergeFrom((CallContractOutput) other);
         super.mergeFrom(other);
         return this;
      }

      public CallContractOutput.Builder mergeFrom(CallContractOutput other) {
         // Merging the default instance changes nothing, so it returns early.
         if (other == CallContractOutput.getDefaultInstance()) return this;
         if (this.sidecarsBuilder_ == null) {
            if (!other.sidecars_.isEmpty()) {
               if (this.sidecars_.isEmpty()) {
                  // Takes other's list without copying and clears ownership, so a later add copies
                  // it first. This keeps merging into an empty builder cheap.
                  this.sidecars_ = other.sidecars_;
                  this.bitField0_ = (this.bitField0_ & 0xFFFFFFFE);
               } else {
                  ensureSidecarsIsMutable();
                  this.sidecars_.addAll(other.sidecars_);
               }
               onChanged();
            }
         } else if (!other.sidecars_.isEmpty()) {
            // An empty field builder is thrown away and replaced by other's list, shared the same
            // way as above. A new field builder is made only when alwaysUseFieldBuilders demands
            // it.
            if (this.sidecarsBuilder_.isEmpty()) {
               this.sidecarsBuilder_.dispose();
               this.sidecarsBuilder_ = null;
               this.sidecars_ = other.sidecars_;
               this.bitField0_ = (this.bitField0_ & 0xFFFFFFFE);
               this.sidecarsBuilder_ = CallContractOutput.alwaysUseFieldBuilders ?
                       getSidecarsFieldBuilder() : null;
            } else {
               this.sidecarsBuilder_.addAllMessages(other.sidecars_);
            }
         }
         // Merges into an existing value rather than replacing it.
         if (other.hasContractCallResult()) mergeContractCallResult(other.getContractCallResult());
         mergeUnknownFields(other.getUnknownFields());
         onChanged();
         return this;
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public CallContractOutput.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         // Rejects a null registry up front rather than failing partway through the input.
         if (extensionRegistry == null) throw new NullPointerException();
         try {
            boolean done = false;
            while (!done) {
               int tag = input.readTag();
               switch (tag) {
                  // readTag returns 0 at end of input, so this ends the loop normally.
                  case 0:
                     done = true;
                     continue;
                  // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. Each
                  // occurrence appends one sidecar record, in stream order.
                  case 10:
                     TransactionSidecarRecord m = input.readMessage(TransactionSidecarRecord.parser(), extensionRegistry);
                     if (this.sidecarsBuilder_ == null) {
                        ensureSidecarsIsMutable();
                        this.sidecars_.add(m);
                     } else {
                        this.sidecarsBuilder_.addMessage(m);
                     }
                     continue;
                  // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18. Reading into the
                  // existing nested builder means a second occurrence merges into the first rather
                  // than replacing it.
                  case 18:
                     input.readMessage(getContractCallResultFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0_ |= 0x2;
                     continue;
               }
               // Any other tag is kept as an unknown field so it survives re-serialization.
               // parseUnknownField returns false on an end-group tag, which also ends this
               // message.
               if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Hands back the underlying IOException when the parse error only wrapped one.
            throw e.unwrapIOException();
         } finally {
            // Runs on success and failure alike, so a parent builder learns of fields already
            // merged before the error.
            onChanged();
         }
         return this;
      }

      private List<TransactionSidecarRecord> sidecars_ = Collections.emptyList();

      private RepeatedFieldBuilderV3<TransactionSidecarRecord, TransactionSidecarRecord.Builder, TransactionSidecarRecordOrBuilder> sidecarsBuilder_;

      /**
       * Copy-on-write: the first change after sharing or building copies the list into a new
       * ArrayList and takes ownership.
       */
      private void ensureSidecarsIsMutable() {
         if ((this.bitField0_ & 0x1) == 0) {
            this.sidecars_ = new ArrayList<>(this.sidecars_);
            this.bitField0_ |= 0x1;
         }
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p><p>
       * This field is OPTIONAL.
       * </p>
       *
       * @return A list containing the <i>sidecars</i>.
       */
      @Override
      public List<TransactionSidecarRecord> getSidecarsList() {
         // Read-only view, so callers cannot change the list behind the ownership flag.
         if (this.sidecarsBuilder_ == null) return Collections.unmodifiableList(this.sidecars_);
         return this.sidecarsBuilder_.getMessageList();
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p><p>
       * This field is OPTIONAL.
       * </p>
       *
       * @return The count of <i>sidecars</i>.
       */
      @Override
      public int getSidecarsCount() {
         if (this.sidecarsBuilder_ == null) return this.sidecars_.size();
         return this.sidecarsBuilder_.getCount();
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @param index
       *     the index of the <i>sidecars</i> value to return
       * @return the specified <i>sidecars</i> value.
       */
      @Override
      public TransactionSidecarRecord getSidecars(int index) {
         if (this.sidecarsBuilder_ == null) return this.sidecars_.get(index);
         return this.sidecarsBuilder_.getMessage(index);
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @param index
       *     the index of the <i>sidecars</i> value to set
       * @param value
       *     the new <i>sidecars</i> value
       * @return a builder for additional calls.</br>
       */
      public CallContractOutput.Builder setSidecars(int index, TransactionSidecarRecord value) {
         if (this.sidecarsBuilder_ == null) {
            // null is rejected on this path before the list is touched.
            if (value == null) throw new NullPointerException();
            ensureSidecarsIsMutable();
            this.sidecars_.set(index, value);
            onChanged();
         } else {
            this.sidecarsBuilder_.setMessage(index, value);
         }
         return this;
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @param index
       *     the index of the <i>sidecars</i> value to set
       * @param builderForValue
       *     the builder with a new <i>sidecars</i> value
       * @return a builder for additional calls.</br>
       */
      public CallContractOutput.Builder setSidecars(int index, TransactionSidecarRecord.Builder builderForValue) {
         if (this.sidecarsBuilder_ == null) {
            ensureSidecarsIsMutable();
            // builderForValue is built at the moment of the call; later changes to it are not seen
            // here.
            this.sidecars_.set(index, builderForValue.build());
            onChanged();
         } else {
            this.sidecarsBuilder_.setMessage(index, builderForValue.build());
         }
         return this;
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @param value
       *     the new <i>sidecars</i> value to add
       * @return a builder for additional calls.</br>
       */
      public CallContractOutput.Builder addSidecars(TransactionSidecarRecord value) {
         if (this.sidecarsBuilder_ == null) {
            if (value == null) throw new NullPointerException();
            ensureSidecarsIsMutable();
            this.sidecars_.add(value);
            onChanged();
         } else {
            this.sidecarsBuilder_.addMessage(value);
         }
         return this;
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @param index
       *     the index to add the new <i>sidecars</i> value to
       * @param value
       *     the new <i>sidecars</i> value to add
       * @return a builder for additional calls.</br>
       */
      public CallContractOutput.Builder addSidecars(int index, TransactionSidecarRecord value) {
         if (this.sidecarsBuilder_ == null) {
            if (value == null) throw new NullPointerException();
            ensureSidecarsIsMutable();
            this.sidecars_.add(index, value);
            onChanged();
         } else {
            this.sidecarsBuilder_.addMessage(index, value);
         }
         return this;
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @param builderForValue
       *     the new <i>sidecars</i> value to add
       * @return a builder for additional calls.</br>
       */
      public CallContractOutput.Builder addSidecars(TransactionSidecarRecord.Builder builderForValue) {
         if (this.sidecarsBuilder_ == null) {
            ensureSidecarsIsMutable();
            this.sidecars_.add(builderForValue.build());
            onChanged();
         } else {
            this.sidecarsBuilder_.addMessage(builderForValue.build());
         }
         return this;
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @param index
       *     the index to add the new <i>sidecars</i> value to
       * @param builderForValue
       *     the new <i>sidecars</i> value to add
       * @return a builder for additional calls.</br>
       */
      public CallContractOutput.Builder addSidecars(int index, TransactionSidecarRecord.Builder builderForValue) {
         if (this.sidecarsBuilder_ == null) {
            ensureSidecarsIsMutable();
            this.sidecars_.add(index, builderForValue.build());
            onChanged();
         } else {
            this.sidecarsBuilder_.addMessage(index, builderForValue.build());
         }
         return this;
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @param values
       *     the new <i>sidecars</i> values to add
       * @return a builder for additional calls.</br>
       */
      public CallContractOutput.Builder addAllSidecars(Iterable<? extends TransactionSidecarRecord> values) {
         if (this.sidecarsBuilder_ == null) {
            ensureSidecarsIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.sidecars_);
            onChanged();
         } else {
            this.sidecarsBuilder_.addAllMessages(values);
         }
         return this;
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @return a builder for additional calls.</br>
       */
      public CallContractOutput.Builder clearSidecars() {
         if (this.sidecarsBuilder_ == null) {
            // Going back to the shared empty list also drops ownership, so the next add copies.
            this.sidecars_ = Collections.emptyList();
            this.bitField0_ = (this.bitField0_ & 0xFFFFFFFE);
            onChanged();
         } else {
            this.sidecarsBuilder_.clear();
         }
         return this;
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @param index
       *     the index of the <i>sidecars</i> value to remove
       * @return a builder for additional calls.</br>
       */
      public CallContractOutput.Builder removeSidecars(int index) {
         if (this.sidecarsBuilder_ == null) {
            ensureSidecarsIsMutable();
            this.sidecars_.remove(index);
            onChanged();
         } else {
            this.sidecarsBuilder_.remove(index);
         }
         return this;
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @param index
       *     the index of the <i>sidecars</i> value to update
       * @return a builder for the specified <i>sidecars</i> value.</br>
       */
      public TransactionSidecarRecord.Builder getSidecarsBuilder(int index) {
         return getSidecarsFieldBuilder().getBuilder(index);
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @param index
       *     the index of the <i>sidecars</i> value to return
       * @return the specified <i>sidecars</i> value.</br>
       */
      @Override
      public TransactionSidecarRecordOrBuilder getSidecarsOrBuilder(int index) {
         if (this.sidecarsBuilder_ == null) return this.sidecars_.get(index);
         return this.sidecarsBuilder_.getMessageOrBuilder(index);
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p><p>
       * This field is OPTIONAL.
       * </p>
       *
       * @return the list of <i>sidecars</i> values; or a list of values builders.
       */
      @Override
      public List<? extends TransactionSidecarRecordOrBuilder> getSidecarsOrBuilderList() {
         if (this.sidecarsBuilder_ != null) return this.sidecarsBuilder_.getMessageOrBuilderList();
         return Collections.unmodifiableList(this.sidecars_);
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @return a builder for a new <i>sidecars</i> value.</br>
       */
      public TransactionSidecarRecord.Builder addSidecarsBuilder() {
         // Appends a default record and returns its builder. Edits made through that builder show
         // up in this builder.
         return getSidecarsFieldBuilder().addBuilder(TransactionSidecarRecord.getDefaultInstance());
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @param index
       *     the index to insert a new <i>sidecars</i> value at
       * @return a builder for a new <i>sidecars</i> value.</br>
       */
      public TransactionSidecarRecord.Builder addSidecarsBuilder(int index) {
         return getSidecarsFieldBuilder().addBuilder(index, TransactionSidecarRecord.getDefaultInstance());
      }

      /**
       * <p>
       * A list of sidecar records produced while handling a contract call.
       * </p>
       *
       * @return the list of <i>sidecars</i> builders.
       */
      public List<TransactionSidecarRecord.Builder> getSidecarsBuilderList() {
         return getSidecarsFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<TransactionSidecarRecord, TransactionSidecarRecord.Builder, TransactionSidecarRecordOrBuilder> getSidecarsFieldBuilder() {
         if (this.sidecarsBuilder_ == null) {

            // The ownership flag tells the field builder whether it may change the list in place
            // or must copy it first. sidecars_ is then nulled, and from here on every sidecar
            // accessor goes through sidecarsBuilder_.
            this.sidecarsBuilder_ = new RepeatedFieldBuilderV3<>(this.sidecars_, ((this.bitField0_ & 0x1) != 0), getParentForChildren(), isClean());
            this.sidecars_ = null;
         }
         return this.sidecarsBuilder_;
      }

      private ContractFunctionResult contractCallResult_;

      private SingleFieldBuilderV3<ContractFunctionResult, ContractFunctionResult.Builder, ContractFunctionResultOrBuilder> contractCallResultBuilder_;

      /**
       * <p>
       * The full details of a contract call result.
       * </p>
       *
       * @return whether the <i>contract_call_result</i> field is set
       */
      @Override
      public boolean hasContractCallResult() {
         return ((this.bitField0_ & 0x2) != 0);
      }

      /**
       * <p>
       * The full details of a contract call result.
       * </p>
       *
       * @return the value of the <i>contract_call_result</i> field
       */
      @Override
      public ContractFunctionResult getContractCallResult() {
         if (this.contractCallResultBuilder_ == null)
            return (this.contractCallResult_ == null) ? ContractFunctionResult.getDefaultInstance() : this.contractCallResult_;
         return this.contractCallResultBuilder_.getMessage();
      }

      /**
       * <p>
       * The full details of a contract call result.
       * </p>
       *
       * @param value
       *     the new <i>contract_call_result</i> value
       * @return a builder for additional calls.
       */
      public CallContractOutput.Builder setContractCallResult(ContractFunctionResult value) {
         if (this.contractCallResultBuilder_ == null) {
            if (value == null) throw new NullPointerException();
            this.contractCallResult_ = value;
         } else {
            this.contractCallResultBuilder_.setMessage(value);
         }
         this.bitField0_ |= 0x2;
         onChanged();
         return this;
      }

      /**
       * <p>
       * The full details of a contract call result.
       * </p>
       *
       * @param builderForValue
       *     the new <i>contract_call_result</i> builder value
       * @return a builder for additional calls.
       */
      public CallContractOutput.Builder setContractCallResult(ContractFunctionResult.Builder builderForValue) {
         if (this.contractCallResultBuilder_ == null) {
            this.contractCallResult_ = builderForValue.build();
         } else {
            this.contractCallResultBuilder_.setMessage(builderForValue.build());
         }
         this.bitField0_ |= 0x2;
         onChanged();
         return this;
      }

      /**
       * <p>
       * The full details of a contract call result.
       * </p>
       *
       * @param value
       *     the <i>contract_call_result</i> value to merge in
       * @return a builder for additional calls.
       */
      public CallContractOutput.Builder mergeContractCallResult(ContractFunctionResult value) {
         if (this.contractCallResultBuilder_ == null) {
            // Merges field by field only when a real, non-default value is already present.
            // Otherwise value simply replaces the field.
            if (((this.bitField0_ & 0x2) != 0) && this.contractCallResult_ != null && this.contractCallResult_ != ContractFunctionResult
                    .getDefaultInstance()) {
               getContractCallResultBuilder().mergeFrom(value);
            } else {
               this.contractCallResult_ = value;
            }
         } else {
            this.contractCallResultBuilder_.mergeFrom(value);
         }
         if (this.contractCallResult_ != null) {
            this.bitField0_ |= 0x2;
            onChanged();
         }
         return this;
      }

      /**
       * <p>
       * The full details of a contract call result.
       * </p>
       *
       * @return a builder for additional calls.
       */
      public CallContractOutput.Builder clearContractCallResult() {
         // 0xFFFFFFFD clears only bit 0x2, the presence flag for contract_call_result.
         this.bitField0_ = (this.bitField0_ & 0xFFFFFFFD);
         this.contractCallResult_ = null;
         if (this.contractCallResultBuilder_ != null) {
            this.contractCallResultBuilder_.dispose();
            this.contractCallResultBuilder_ = null;
         }
         onChanged();
         return this;
      }

      /**
       * <p>
       * The full details of a contract call result.
       * </p>
       *
       * @return a builder for the <i>contract_call_result</i> field
       */
      public ContractFunctionResult.Builder getContractCallResultBuilder() {
         // Asking for the nested builder marks the field as set, even if the caller never changes
         // it. An untouched field is then written out as an empty message.
         this.bitField0_ |= 0x2;
         onChanged();
         return getContractCallResultFieldBuilder().getBuilder();
      }

      /**
       * <p>
       * The full details of a contract call result.
       * </p>
       *
       * @return the value of the <i>contract_call_result</i> field
       */
      @Override
      public ContractFunctionResultOrBuilder getContractCallResultOrBuilder() {
         if (this.contractCallResultBuilder_ != null) return this.contractCallResultBuilder_.getMessageOrBuilder();
         return (this.contractCallResult_ == null) ? ContractFunctionResult
                 .getDefaultInstance() : this.contractCallResult_;
      }

      /**
       * <p>
       * The full details of a contract call result.
       * </p>
       *
       * @return the field builder for the <i>contract_call_result</i> field
       */
      private SingleFieldBuilderV3<ContractFunctionResult, ContractFunctionResult.Builder, ContractFunctionResultOrBuilder> getContractCallResultFieldBuilder() {
         if (this.contractCallResultBuilder_ == null) {
            // Seeds the field builder with the current value, or with the default instance when
            // unset. contractCallResult_ is then nulled, so the field builder is the only holder
            // of the value.
            this.contractCallResultBuilder_ = new SingleFieldBuilderV3<>(getContractCallResult(),
                    getParentForChildren(), isClean());
            this.contractCallResult_ = null;
         }
         return this.contractCallResultBuilder_;
      }

      @Override
      public final CallContractOutput.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      @Override
      public final CallContractOutput.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }

   /**
    * Shared empty instance. newBuilder starts from it, and getContractCallResult-style defaults
    * compare against it by identity.
    */
   private static final CallContractOutput DEFAULT_INSTANCE = new CallContractOutput();

   public static CallContractOutput getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private static final Parser<CallContractOutput> PARSER = new AbstractParser<CallContractOutput>() {
      @Override
      public CallContractOutput parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         CallContractOutput.Builder builder = newBuilder();
         try {
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Each failure carries the part already read, built without checks, so a caller can
            // inspect it.
            throw e.setUnfinishedMessage(builder.buildPartial());
         } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
         } catch (IOException e) {
            // Other I/O errors are wrapped, so callers only ever see
            // InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e))
                    .setUnfinishedMessage(builder.buildPartial());
         }
         // buildPartial skips the isInitialized check. Nothing is lost, since this message has no
         // required fields.
         return builder.buildPartial();
      }
   };

   public static Parser<CallContractOutput> parser() {
      return PARSER;
   }

   @Override
   public Parser<CallContractOutput> getParserForType() {
      return PARSER;
   }

   @Override
   public CallContractOutput getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }
}

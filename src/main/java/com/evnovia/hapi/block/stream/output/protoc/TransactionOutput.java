package com.evnovia.hapi.block.stream.output.protoc;

/**
 * A collection of transaction outputs that accompanies a specific
 * transaction in a block.
 */
public final class TransactionOutput extends com.google.protobuf.GeneratedMessageV3
    implements
    // @@protoc_insertion_point(message_implements:com.evnovia.hapi.block.stream.output.TransactionOutput)
    TransactionOutputOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use TransactionOutput.newBuilder() to construct.
  private TransactionOutput(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used only for the shared default instance and for newInstance. It leaves the oneof unset.
   */
  private TransactionOutput() {
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new TransactionOutput();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.evnovia.hapi.block.stream.output.protoc.TransactionOutputOuterClass.internal_static_com_evnovia_hapi_block_stream_output_TransactionOutput_descriptor;
  }

  @java.lang.Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflection accessors to this class and its Builder on first use. Later calls reuse
    // the bound table.
    return com.evnovia.hapi.block.stream.output.protoc.TransactionOutputOuterClass.internal_static_com_evnovia_hapi_block_stream_output_TransactionOutput_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evnovia.hapi.block.stream.output.protoc.TransactionOutput.class, com.evnovia.hapi.block.stream.output.protoc.TransactionOutput.Builder.class);
  }

  /**
   * Number of the set oneof member, 0 to 8 in all code here, with 0 meaning none. transaction_
   * holds a message of the matching type, or null when the number is 0. Every cast in the getters,
   * writeTo and getSerializedSize relies on the two agreeing, so they must always be changed
   * together.
   */
  private int transactionCase_ = 0;
  private java.lang.Object transaction_;
  /**
   * Selector for the oneof. Each constant's number equals the field number of its member, and 0
   * stands for no member set.
   */
  public enum TransactionCase
      implements com.google.protobuf.Internal.EnumLite,
      com.google.protobuf.AbstractMessageLite.InternalOneOfEnum {
    CRYPTO_TRANSFER(1),
    UTIL_PRNG(2),
    CONTRACT_CALL(3),
    ETHEREUM_CALL(4),
    CONTRACT_CREATE(5),
    CREATE_SCHEDULE(6),
    SIGN_SCHEDULE(7),
    TOKEN_AIRDROP(8),
    TRANSACTION_NOT_SET(0);
    private final int value;
    private TransactionCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static TransactionCase valueOf(int value) {
      // Alias of forNumber, with the same null result for unknown numbers.
      return forNumber(value);
    }

    /**
     * Maps a field number to its constant. Any number other than 0 to 8 yields null, not an
     * exception.
     */
    public static TransactionCase forNumber(int value) {
      switch (value) {
        case 1: return CRYPTO_TRANSFER;
        case 2: return UTIL_PRNG;
        case 3: return CONTRACT_CALL;
        case 4: return ETHEREUM_CALL;
        case 5: return CONTRACT_CREATE;
        case 6: return CREATE_SCHEDULE;
        case 7: return SIGN_SCHEDULE;
        case 8: return TOKEN_AIRDROP;
        case 0: return TRANSACTION_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Never null here, because transactionCase_ only takes values forNumber knows.
   */
  public TransactionCase
  getTransactionCase() {
    return TransactionCase.forNumber(
        transactionCase_);
  }

  public static final int CRYPTO_TRANSFER_FIELD_NUMBER = 1;
  /**
   * <pre>
   * Contains a stream response for a crypto transfer if one is
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
   * @return Whether the cryptoTransfer field is set.
   */
  public boolean hasCryptoTransfer() {
    // Presence comes from the case number alone, so a set but empty CryptoTransferOutput still
    // counts as present.
    return transactionCase_ == 1;
  }
  /**
   * <pre>
   * Contains a stream response for a crypto transfer if one is
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
   * @return The cryptoTransfer.
   */
  public com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput getCryptoTransfer() {
    // Returns the shared default instance instead of null when another member or none is set. Use
    // hasCryptoTransfer() to tell an unset member from an empty one.
    if (transactionCase_ == 1) {
      return (com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput.getDefaultInstance();
  }
  /**
   * <pre>
   * Contains a stream response for a crypto transfer if one is
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
   */
  public com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutputOrBuilder getCryptoTransferOrBuilder() {
    // Same rule as getCryptoTransfer: the stored message when this member is active, otherwise the
    // default instance.
    if (transactionCase_ == 1) {
       return (com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput.getDefaultInstance();
  }

  public static final int UTIL_PRNG_FIELD_NUMBER = 2;
  /**
   * <pre>
   * Contains a stream response for a utility pseudorandom number
   * generation if one is associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
   * @return Whether the utilPrng field is set.
   */
  public boolean hasUtilPrng() {
    return transactionCase_ == 2;
  }
  /**
   * <pre>
   * Contains a stream response for a utility pseudorandom number
   * generation if one is associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
   * @return The utilPrng.
   */
  public com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput getUtilPrng() {
    // Returns the default instance when util_prng is not the active member. Only hasUtilPrng()
    // tells unset from empty.
    if (transactionCase_ == 2) {
      return (com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput.getDefaultInstance();
  }
  /**
   * <pre>
   * Contains a stream response for a utility pseudorandom number
   * generation if one is associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
   */
  public com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutputOrBuilder getUtilPrngOrBuilder() {
    if (transactionCase_ == 2) {
       return (com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput.getDefaultInstance();
  }

  public static final int CONTRACT_CALL_FIELD_NUMBER = 3;
  /**
   * <pre>
   * Contains a stream response for a contract call if one is
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
   * @return Whether the contractCall field is set.
   */
  public boolean hasContractCall() {
    return transactionCase_ == 3;
  }
  /**
   * <pre>
   * Contains a stream response for a contract call if one is
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
   * @return The contractCall.
   */
  public com.evnovia.hapi.block.stream.output.protoc.CallContractOutput getContractCall() {
    // Returns the default instance when contract_call is not the active member. Only
    // hasContractCall() tells unset from empty.
    if (transactionCase_ == 3) {
      return (com.evnovia.hapi.block.stream.output.protoc.CallContractOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.CallContractOutput.getDefaultInstance();
  }
  /**
   * <pre>
   * Contains a stream response for a contract call if one is
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
   */
  public com.evnovia.hapi.block.stream.output.protoc.CallContractOutputOrBuilder getContractCallOrBuilder() {
    if (transactionCase_ == 3) {
       return (com.evnovia.hapi.block.stream.output.protoc.CallContractOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.CallContractOutput.getDefaultInstance();
  }

  public static final int ETHEREUM_CALL_FIELD_NUMBER = 4;
  /**
   * <pre>
   * Contains a stream response for an Ethereum call if one is
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
   * @return Whether the ethereumCall field is set.
   */
  public boolean hasEthereumCall() {
    return transactionCase_ == 4;
  }
  /**
   * <pre>
   * Contains a stream response for an Ethereum call if one is
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
   * @return The ethereumCall.
   */
  public com.evnovia.hapi.block.stream.output.protoc.EthereumOutput getEthereumCall() {
    // Returns the default instance when ethereum_call is not the active member. Only
    // hasEthereumCall() tells unset from empty.
    if (transactionCase_ == 4) {
      return (com.evnovia.hapi.block.stream.output.protoc.EthereumOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.getDefaultInstance();
  }
  /**
   * <pre>
   * Contains a stream response for an Ethereum call if one is
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
   */
  public com.evnovia.hapi.block.stream.output.protoc.EthereumOutputOrBuilder getEthereumCallOrBuilder() {
    if (transactionCase_ == 4) {
       return (com.evnovia.hapi.block.stream.output.protoc.EthereumOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.getDefaultInstance();
  }

  public static final int CONTRACT_CREATE_FIELD_NUMBER = 5;
  /**
   * <pre>
   * Contains a stream response for a contract creation if one
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
   * @return Whether the contractCreate field is set.
   */
  public boolean hasContractCreate() {
    return transactionCase_ == 5;
  }
  /**
   * <pre>
   * Contains a stream response for a contract creation if one
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
   * @return The contractCreate.
   */
  public com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput getContractCreate() {
    // Returns the default instance when contract_create is not the active member. Only
    // hasContractCreate() tells unset from empty.
    if (transactionCase_ == 5) {
      return (com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.getDefaultInstance();
  }
  /**
   * <pre>
   * Contains a stream response for a contract creation if one
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
   */
  public com.evnovia.hapi.block.stream.output.protoc.CreateContractOutputOrBuilder getContractCreateOrBuilder() {
    if (transactionCase_ == 5) {
       return (com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.getDefaultInstance();
  }

  public static final int CREATE_SCHEDULE_FIELD_NUMBER = 6;
  /**
   * <pre>
   * Contains a stream response for a schedule creation if one
   * is associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
   * @return Whether the createSchedule field is set.
   */
  public boolean hasCreateSchedule() {
    return transactionCase_ == 6;
  }
  /**
   * <pre>
   * Contains a stream response for a schedule creation if one
   * is associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
   * @return The createSchedule.
   */
  public com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput getCreateSchedule() {
    // Returns the default instance when create_schedule is not the active member. Only
    // hasCreateSchedule() tells unset from empty.
    if (transactionCase_ == 6) {
      return (com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput.getDefaultInstance();
  }
  /**
   * <pre>
   * Contains a stream response for a schedule creation if one
   * is associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
   */
  public com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutputOrBuilder getCreateScheduleOrBuilder() {
    if (transactionCase_ == 6) {
       return (com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput.getDefaultInstance();
  }

  public static final int SIGN_SCHEDULE_FIELD_NUMBER = 7;
  /**
   * <pre>
   * Contains a stream response for a schedule signing if one
   * is associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
   * @return Whether the signSchedule field is set.
   */
  public boolean hasSignSchedule() {
    return transactionCase_ == 7;
  }
  /**
   * <pre>
   * Contains a stream response for a schedule signing if one
   * is associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
   * @return The signSchedule.
   */
  public com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput getSignSchedule() {
    // Returns the default instance when sign_schedule is not the active member. Only
    // hasSignSchedule() tells unset from empty.
    if (transactionCase_ == 7) {
      return (com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput.getDefaultInstance();
  }
  /**
   * <pre>
   * Contains a stream response for a schedule signing if one
   * is associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
   */
  public com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutputOrBuilder getSignScheduleOrBuilder() {
    if (transactionCase_ == 7) {
       return (com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput.getDefaultInstance();
  }

  public static final int TOKEN_AIRDROP_FIELD_NUMBER = 8;
  /**
   * <pre>
   * Contains a stream response for a token airdrop if one is
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
   * @return Whether the tokenAirdrop field is set.
   */
  public boolean hasTokenAirdrop() {
    return transactionCase_ == 8;
  }
  /**
   * <pre>
   * Contains a stream response for a token airdrop if one is
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
   * @return The tokenAirdrop.
   */
  public com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput getTokenAirdrop() {
    // Returns the default instance when token_airdrop is not the active member. Only
    // hasTokenAirdrop() tells unset from empty.
    if (transactionCase_ == 8) {
      return (com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput.getDefaultInstance();
  }
  /**
   * <pre>
   * Contains a stream response for a token airdrop if one is
   * associated with the block item
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
   */
  public com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutputOrBuilder getTokenAirdropOrBuilder() {
    if (transactionCase_ == 8) {
       return (com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput) transaction_;
    }
    return com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput.getDefaultInstance();
  }

  /**
   * -1 means not yet checked, and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Nothing is checked before caching true, so every instance counts as initialized.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // At most one branch writes, since transactionCase_ names a single member. Each branch writes
    // its payload as a length-delimited message under its own field number.
    if (transactionCase_ == 1) {
      output.writeMessage(1, (com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput) transaction_);
    }
    if (transactionCase_ == 2) {
      output.writeMessage(2, (com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput) transaction_);
    }
    if (transactionCase_ == 3) {
      output.writeMessage(3, (com.evnovia.hapi.block.stream.output.protoc.CallContractOutput) transaction_);
    }
    if (transactionCase_ == 4) {
      output.writeMessage(4, (com.evnovia.hapi.block.stream.output.protoc.EthereumOutput) transaction_);
    }
    if (transactionCase_ == 5) {
      output.writeMessage(5, (com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput) transaction_);
    }
    if (transactionCase_ == 6) {
      output.writeMessage(6, (com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput) transaction_);
    }
    if (transactionCase_ == 7) {
      output.writeMessage(7, (com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput) transaction_);
    }
    if (transactionCase_ == 8) {
      output.writeMessage(8, (com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput) transaction_);
    }
    // Unknown fields kept from parsing are written last, so a parse followed by a reserialize
    // keeps them.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed. A built message does not change afterwards, so the
    // first result is reused.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Must cover exactly the same fields as writeTo, or the reported size will not match the bytes
    // written. For example, field 1 holding a 5-byte payload costs 1 tag byte, 1 length byte and 5
    // payload bytes, 7 in all.
    if (transactionCase_ == 1) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, (com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput) transaction_);
    }
    if (transactionCase_ == 2) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, (com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput) transaction_);
    }
    if (transactionCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, (com.evnovia.hapi.block.stream.output.protoc.CallContractOutput) transaction_);
    }
    if (transactionCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, (com.evnovia.hapi.block.stream.output.protoc.EthereumOutput) transaction_);
    }
    if (transactionCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, (com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput) transaction_);
    }
    if (transactionCase_ == 6) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, (com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput) transaction_);
    }
    if (transactionCase_ == 7) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, (com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput) transaction_);
    }
    if (transactionCase_ == 8) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(8, (com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput) transaction_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // Two messages are equal only when the same member is set with equal contents and their
    // unknown fields match. An object of another class goes to the superclass comparison.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.evnovia.hapi.block.stream.output.protoc.TransactionOutput)) {
      return super.equals(obj);
    }
    com.evnovia.hapi.block.stream.output.protoc.TransactionOutput other = (com.evnovia.hapi.block.stream.output.protoc.TransactionOutput) obj;

    // Cases are compared first because an unset member and a set-but-empty one both make the
    // getter return the default instance. Without this check, the two would compare equal.
    if (!getTransactionCase().equals(other.getTransactionCase())) return false;
    switch (transactionCase_) {
      case 1:
        if (!getCryptoTransfer()
            .equals(other.getCryptoTransfer())) return false;
        break;
      case 2:
        if (!getUtilPrng()
            .equals(other.getUtilPrng())) return false;
        break;
      case 3:
        if (!getContractCall()
            .equals(other.getContractCall())) return false;
        break;
      case 4:
        if (!getEthereumCall()
            .equals(other.getEthereumCall())) return false;
        break;
      case 5:
        if (!getContractCreate()
            .equals(other.getContractCreate())) return false;
        break;
      case 6:
        if (!getCreateSchedule()
            .equals(other.getCreateSchedule())) return false;
        break;
      case 7:
        if (!getSignSchedule()
            .equals(other.getSignSchedule())) return false;
        break;
      case 8:
        if (!getTokenAirdrop()
            .equals(other.getTokenAirdrop())) return false;
        break;
      case 0:
      default:
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that happens to come out as 0 is computed again on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor makes messages of different types with the same content hash apart.
    hash = (19 * hash) + getDescriptor().hashCode();
    switch (transactionCase_) {
      case 1:
        // The field number goes in before the payload hash, so equal payloads under different
        // members give different inputs to the hash. Anything equals compares must also feed the
        // hash.
        hash = (37 * hash) + CRYPTO_TRANSFER_FIELD_NUMBER;
        hash = (53 * hash) + getCryptoTransfer().hashCode();
        break;
      case 2:
        hash = (37 * hash) + UTIL_PRNG_FIELD_NUMBER;
        hash = (53 * hash) + getUtilPrng().hashCode();
        break;
      case 3:
        hash = (37 * hash) + CONTRACT_CALL_FIELD_NUMBER;
        hash = (53 * hash) + getContractCall().hashCode();
        break;
      case 4:
        hash = (37 * hash) + ETHEREUM_CALL_FIELD_NUMBER;
        hash = (53 * hash) + getEthereumCall().hashCode();
        break;
      case 5:
        hash = (37 * hash) + CONTRACT_CREATE_FIELD_NUMBER;
        hash = (53 * hash) + getContractCreate().hashCode();
        break;
      case 6:
        hash = (37 * hash) + CREATE_SCHEDULE_FIELD_NUMBER;
        hash = (53 * hash) + getCreateSchedule().hashCode();
        break;
      case 7:
        hash = (37 * hash) + SIGN_SCHEDULE_FIELD_NUMBER;
        hash = (53 * hash) + getSignSchedule().hashCode();
        break;
      case 8:
        hash = (37 * hash) + TOKEN_AIRDROP_FIELD_NUMBER;
        hash = (53 * hash) + getTokenAirdrop().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Parses one whole message from the buffer. Malformed bytes raise
   * InvalidProtocolBufferException.
   */
  public static com.evnovia.hapi.block.stream.output.protoc.TransactionOutput parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.TransactionOutput parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.TransactionOutput parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.TransactionOutput parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.TransactionOutput parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.TransactionOutput parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Reads the stream to its end as a single message. I/O failures surface as IOException, not
   * wrapped.
   */
  public static com.evnovia.hapi.block.stream.output.protoc.TransactionOutput parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.TransactionOutput parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Expects a varint length prefix and reads only that many bytes, so several messages can follow
   * each other in one stream. Returns null if the stream ends before a prefix.
   */
  public static com.evnovia.hapi.block.stream.output.protoc.TransactionOutput parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.TransactionOutput parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.TransactionOutput parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.stream.output.protoc.TransactionOutput parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, which toBuilder turns into a fresh, empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype's member and unknown fields into a new builder. The prototype itself is
   * not changed.
   */
  public static Builder newBuilder(com.evnovia.hapi.block.stream.output.protoc.TransactionOutput prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Skips merging for the default instance, which has nothing to copy.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * This builder is tied to a parent builder, so its changes are reported upward through
   * onChanged.
   */
  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * A collection of transaction outputs that accompanies a specific
   * transaction in a block.
   * </pre>
   *
   * Protobuf type {@code com.evnovia.hapi.block.stream.output.TransactionOutput}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.stream.output.TransactionOutput)
      com.evnovia.hapi.block.stream.output.protoc.TransactionOutputOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evnovia.hapi.block.stream.output.protoc.TransactionOutputOuterClass.internal_static_com_evnovia_hapi_block_stream_output_TransactionOutput_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evnovia.hapi.block.stream.output.protoc.TransactionOutputOuterClass.internal_static_com_evnovia_hapi_block_stream_output_TransactionOutput_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evnovia.hapi.block.stream.output.protoc.TransactionOutput.class, com.evnovia.hapi.block.stream.output.protoc.TransactionOutput.Builder.class);
    }

    // Construct using com.evnovia.hapi.block.stream.output.protoc.TransactionOutput.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    /**
     * Resets to no member set. Field builders are emptied but kept, so a later getXBuilder() call
     * reuses them.
     */
    @java.lang.Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      if (cryptoTransferBuilder_ != null) {
        cryptoTransferBuilder_.clear();
      }
      if (utilPrngBuilder_ != null) {
        utilPrngBuilder_.clear();
      }
      if (contractCallBuilder_ != null) {
        contractCallBuilder_.clear();
      }
      if (ethereumCallBuilder_ != null) {
        ethereumCallBuilder_.clear();
      }
      if (contractCreateBuilder_ != null) {
        contractCreateBuilder_.clear();
      }
      if (createScheduleBuilder_ != null) {
        createScheduleBuilder_.clear();
      }
      if (signScheduleBuilder_ != null) {
        signScheduleBuilder_.clear();
      }
      if (tokenAirdropBuilder_ != null) {
        tokenAirdropBuilder_.clear();
      }
      transactionCase_ = 0;
      transaction_ = null;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.evnovia.hapi.block.stream.output.protoc.TransactionOutputOuterClass.internal_static_com_evnovia_hapi_block_stream_output_TransactionOutput_descriptor;
    }

    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.TransactionOutput getDefaultInstanceForType() {
      return com.evnovia.hapi.block.stream.output.protoc.TransactionOutput.getDefaultInstance();
    }

    /**
     * Unlike buildPartial, this checks initialization first. Since isInitialized always returns
     * true here, the two give the same result.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.TransactionOutput build() {
      com.evnovia.hapi.block.stream.output.protoc.TransactionOutput result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Each call makes a new message, and the builder stays usable afterwards. onBuilt records the
     * build for change tracking with a parent builder.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.TransactionOutput buildPartial() {
      com.evnovia.hapi.block.stream.output.protoc.TransactionOutput result = new com.evnovia.hapi.block.stream.output.protoc.TransactionOutput(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      buildPartialOneofs(result);
      onBuilt();
      return result;
    }

    private void buildPartial0(com.evnovia.hapi.block.stream.output.protoc.TransactionOutput result) {
      int from_bitField0_ = bitField0_;
    }

    /**
     * Copies the oneof into the new message. transaction_ is copied first, and only the field
     * builder of the active case overwrites it with a built value. Field builders of inactive
     * cases are ignored, so whatever they still hold does not reach the result.
     */
    private void buildPartialOneofs(com.evnovia.hapi.block.stream.output.protoc.TransactionOutput result) {
      result.transactionCase_ = transactionCase_;
      result.transaction_ = this.transaction_;
      if (transactionCase_ == 1 &&
          cryptoTransferBuilder_ != null) {
        result.transaction_ = cryptoTransferBuilder_.build();
      }
      if (transactionCase_ == 2 &&
          utilPrngBuilder_ != null) {
        result.transaction_ = utilPrngBuilder_.build();
      }
      if (transactionCase_ == 3 &&
          contractCallBuilder_ != null) {
        result.transaction_ = contractCallBuilder_.build();
      }
      if (transactionCase_ == 4 &&
          ethereumCallBuilder_ != null) {
        result.transaction_ = ethereumCallBuilder_.build();
      }
      if (transactionCase_ == 5 &&
          contractCreateBuilder_ != null) {
        result.transaction_ = contractCreateBuilder_.build();
      }
      if (transactionCase_ == 6 &&
          createScheduleBuilder_ != null) {
        result.transaction_ = createScheduleBuilder_.build();
      }
      if (transactionCase_ == 7 &&
          signScheduleBuilder_ != null) {
        result.transaction_ = signScheduleBuilder_.build();
      }
      if (transactionCase_ == 8 &&
          tokenAirdropBuilder_ != null) {
        result.transaction_ = tokenAirdropBuilder_.build();
      }
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, java.lang.Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.addRepeatedField(field, value);
    }
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A message of this same type takes the typed merge. Any other message goes through the
      // reflective merge in the superclass, which matches fields by descriptor.
      if (other instanceof com.evnovia.hapi.block.stream.output.protoc.TransactionOutput) {
        return mergeFrom((com.evnovia.hapi.block.stream.output.protoc.TransactionOutput)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.evnovia.hapi.block.stream.output.protoc.TransactionOutput other) {
      // Merging the shared default changes nothing, so it returns early and also skips onChanged.
      if (other == com.evnovia.hapi.block.stream.output.protoc.TransactionOutput.getDefaultInstance()) return this;
      // Only the member set in other is merged. A different member set here is replaced, and the
      // same member is merged field by field. An unset other leaves this builder's member as it
      // was.
      switch (other.getTransactionCase()) {
        case CRYPTO_TRANSFER: {
          mergeCryptoTransfer(other.getCryptoTransfer());
          break;
        }
        case UTIL_PRNG: {
          mergeUtilPrng(other.getUtilPrng());
          break;
        }
        case CONTRACT_CALL: {
          mergeContractCall(other.getContractCall());
          break;
        }
        case ETHEREUM_CALL: {
          mergeEthereumCall(other.getEthereumCall());
          break;
        }
        case CONTRACT_CREATE: {
          mergeContractCreate(other.getContractCreate());
          break;
        }
        case CREATE_SCHEDULE: {
          mergeCreateSchedule(other.getCreateSchedule());
          break;
        }
        case SIGN_SCHEDULE: {
          mergeSignSchedule(other.getSignSchedule());
          break;
        }
        case TOKEN_AIRDROP: {
          mergeTokenAirdrop(other.getTokenAirdrop());
          break;
        }
        case TRANSACTION_NOT_SET: {
          break;
        }
      }
      // Unknown fields from other are added to the ones already held, not swapped in.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry fails here at once, rather than later inside a nested readMessage.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 once the input is used up, which ends the loop.
            case 0:
              done = true;
              break;
            // Each tag is the field number shifted left by 3, plus wire type 2 for
            // length-delimited data. Field 1 gives 1*8+2 = 10, field 2 gives 18, and field 8 gives
            // 8*8+2 = 66.
            case 10: {
              // Reads straight into the field builder, which also switches the case to 1. A later
              // copy of the same field is read into the same builder, so it merges with what is
              // already there instead of replacing it.
              input.readMessage(
                  getCryptoTransferFieldBuilder().getBuilder(),
                  extensionRegistry);
              transactionCase_ = 1;
              break;
            } // case 10
            case 18: {
              input.readMessage(
                  getUtilPrngFieldBuilder().getBuilder(),
                  extensionRegistry);
              transactionCase_ = 2;
              break;
            } // case 18
            case 26: {
              input.readMessage(
                  getContractCallFieldBuilder().getBuilder(),
                  extensionRegistry);
              transactionCase_ = 3;
              break;
            } // case 26
            case 34: {
              input.readMessage(
                  getEthereumCallFieldBuilder().getBuilder(),
                  extensionRegistry);
              transactionCase_ = 4;
              break;
            } // case 34
            case 42: {
              input.readMessage(
                  getContractCreateFieldBuilder().getBuilder(),
                  extensionRegistry);
              transactionCase_ = 5;
              break;
            } // case 42
            case 50: {
              input.readMessage(
                  getCreateScheduleFieldBuilder().getBuilder(),
                  extensionRegistry);
              transactionCase_ = 6;
              break;
            } // case 50
            case 58: {
              input.readMessage(
                  getSignScheduleFieldBuilder().getBuilder(),
                  extensionRegistry);
              transactionCase_ = 7;
              break;
            } // case 58
            case 66: {
              input.readMessage(
                  getTokenAirdropFieldBuilder().getBuilder(),
                  extensionRegistry);
              transactionCase_ = 8;
              break;
            } // case 66
            default: {
              // Tags for fields outside 1 to 8 are kept as unknown fields, so they are written
              // back out by writeTo. A false return means an end-group tag closed this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException hands back the underlying IOException when the failure was really an
        // I/O error, so callers see the original exception type.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder still learns that this one holds
        // partly read content.
        onChanged();
      } // finally
      return this;
    }
    /**
     * The builder keeps the oneof in one of two forms. Either a plain message sits in
     * transaction_, or, once a field builder for a member has been asked for, the value lives
     * inside that field builder and transaction_ is null. Every accessor below checks for the
     * field builder first for that reason.
     */
    private int transactionCase_ = 0;
    private java.lang.Object transaction_;
    public TransactionCase
        getTransactionCase() {
      return TransactionCase.forNumber(
          transactionCase_);
    }

    /**
     * Drops the active member. Unlike clear(), this does not empty the field builders.
     */
    public Builder clearTransaction() {
      transactionCase_ = 0;
      transaction_ = null;
      onChanged();
      return this;
    }

    private int bitField0_;

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput, com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutputOrBuilder> cryptoTransferBuilder_;
    /**
     * <pre>
     * Contains a stream response for a crypto transfer if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
     * @return Whether the cryptoTransfer field is set.
     */
    @java.lang.Override
    public boolean hasCryptoTransfer() {
      return transactionCase_ == 1;
    }
    /**
     * <pre>
     * Contains a stream response for a crypto transfer if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
     * @return The cryptoTransfer.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput getCryptoTransfer() {
      // Reads from the field builder when one exists, because transaction_ is then null. Returns
      // the default instance, not null, when another member or none is set.
      if (cryptoTransferBuilder_ == null) {
        if (transactionCase_ == 1) {
          return (com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput.getDefaultInstance();
      } else {
        if (transactionCase_ == 1) {
          return cryptoTransferBuilder_.getMessage();
        }
        return com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a crypto transfer if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
     */
    public Builder setCryptoTransfer(com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput value) {
      // Replaces whatever member the oneof held with value and sets the case to 1. Null is
      // rejected here on the path with no field builder.
      if (cryptoTransferBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        transaction_ = value;
        onChanged();
      } else {
        cryptoTransferBuilder_.setMessage(value);
      }
      transactionCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a crypto transfer if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
     */
    public Builder setCryptoTransfer(
        com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput.Builder builderForValue) {
      // builderForValue is built at call time, so later edits to that builder do not reach this
      // one.
      if (cryptoTransferBuilder_ == null) {
        transaction_ = builderForValue.build();
        onChanged();
      } else {
        cryptoTransferBuilder_.setMessage(builderForValue.build());
      }
      transactionCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a crypto transfer if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
     */
    public Builder mergeCryptoTransfer(com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput value) {
      // Merges value into the crypto transfer member. Without a field builder: if this member is
      // already set to a non-default message, a merged copy is built and stored, and neither input
      // is changed; otherwise value itself is stored, replacing any other member. With a field
      // builder, the merge or replacement happens inside it. Either way the case ends as 1.
      if (cryptoTransferBuilder_ == null) {
        if (transactionCase_ == 1 &&
            transaction_ != com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput.getDefaultInstance()) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput.newBuilder((com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput) transaction_)
              .mergeFrom(value).buildPartial();
        } else {
          transaction_ = value;
        }
        onChanged();
      } else {
        if (transactionCase_ == 1) {
          cryptoTransferBuilder_.mergeFrom(value);
        } else {
          cryptoTransferBuilder_.setMessage(value);
        }
      }
      transactionCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a crypto transfer if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
     */
    public Builder clearCryptoTransfer() {
      // Clears the oneof only when crypto transfer is the active member; if another member is set,
      // it is left alone. An existing field builder is emptied either way but kept for reuse.
      if (cryptoTransferBuilder_ == null) {
        if (transactionCase_ == 1) {
          transactionCase_ = 0;
          transaction_ = null;
          onChanged();
        }
      } else {
        if (transactionCase_ == 1) {
          transactionCase_ = 0;
          transaction_ = null;
        }
        cryptoTransferBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a crypto transfer if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
     */
    public com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput.Builder getCryptoTransferBuilder() {
      // Returns a mutable builder for this member, switching the oneof to crypto transfer and
      // discarding any other member. Edits made through it appear in the next build.
      return getCryptoTransferFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Contains a stream response for a crypto transfer if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutputOrBuilder getCryptoTransferOrBuilder() {
      // Returns the live builder view when this member is active and has a field builder, so the
      // result can change with later edits. Otherwise it returns the stored message or the default
      // instance.
      if ((transactionCase_ == 1) && (cryptoTransferBuilder_ != null)) {
        return cryptoTransferBuilder_.getMessageOrBuilder();
      } else {
        if (transactionCase_ == 1) {
          return (com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a crypto transfer if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput, com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutputOrBuilder>
        getCryptoTransferFieldBuilder() {
      // Moves the crypto transfer payload out of transaction_ and into a field builder made on
      // first use; afterwards transaction_ stays null and the builder is the only holder. If
      // another member was active, transaction_ is first set to the default instance, so asking
      // for this builder discards whatever the oneof held. The case is forced to 1 even when the
      // builder already existed, which is how parsing and getCryptoTransferBuilder() select this
      // member.
      if (cryptoTransferBuilder_ == null) {
        if (!(transactionCase_ == 1)) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput.getDefaultInstance();
        }
        cryptoTransferBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput, com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutputOrBuilder>(
                (com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput) transaction_,
                getParentForChildren(),
                isClean());
        // From here on the field builder owns the value. Getters and buildPartialOneofs read it
        // from cryptoTransferBuilder_, not from transaction_.
        transaction_ = null;
      }
      transactionCase_ = 1;
      onChanged();
      return cryptoTransferBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput, com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutputOrBuilder> utilPrngBuilder_;
    /**
     * <pre>
     * Contains a stream response for a utility pseudorandom number
     * generation if one is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
     * @return Whether the utilPrng field is set.
     */
    @java.lang.Override
    public boolean hasUtilPrng() {
      return transactionCase_ == 2;
    }
    /**
     * <pre>
     * Contains a stream response for a utility pseudorandom number
     * generation if one is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
     * @return The utilPrng.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput getUtilPrng() {
      // Reads from the field builder when one exists, since transaction_ is then null. Returns the
      // default instance when util_prng is not active.
      if (utilPrngBuilder_ == null) {
        if (transactionCase_ == 2) {
          return (com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput.getDefaultInstance();
      } else {
        if (transactionCase_ == 2) {
          return utilPrngBuilder_.getMessage();
        }
        return com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a utility pseudorandom number
     * generation if one is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
     */
    public Builder setUtilPrng(com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput value) {
      // Replaces any active member with value and sets the case to 2. Null is rejected on the path
      // with no field builder.
      if (utilPrngBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        transaction_ = value;
        onChanged();
      } else {
        utilPrngBuilder_.setMessage(value);
      }
      transactionCase_ = 2;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a utility pseudorandom number
     * generation if one is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
     */
    public Builder setUtilPrng(
        com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput.Builder builderForValue) {
      if (utilPrngBuilder_ == null) {
        transaction_ = builderForValue.build();
        onChanged();
      } else {
        utilPrngBuilder_.setMessage(builderForValue.build());
      }
      transactionCase_ = 2;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a utility pseudorandom number
     * generation if one is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
     */
    public Builder mergeUtilPrng(com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput value) {
      // Same merge rule as mergeCryptoTransfer: a non-default util_prng already set is merged with
      // value into a new copy, and anything else is replaced by value. The case ends as 2.
      if (utilPrngBuilder_ == null) {
        if (transactionCase_ == 2 &&
            transaction_ != com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput.getDefaultInstance()) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput.newBuilder((com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput) transaction_)
              .mergeFrom(value).buildPartial();
        } else {
          transaction_ = value;
        }
        onChanged();
      } else {
        if (transactionCase_ == 2) {
          utilPrngBuilder_.mergeFrom(value);
        } else {
          utilPrngBuilder_.setMessage(value);
        }
      }
      transactionCase_ = 2;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a utility pseudorandom number
     * generation if one is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
     */
    public Builder clearUtilPrng() {
      // Acts on the oneof only if util_prng is active, leaving another member untouched. The field
      // builder, if any, is emptied either way.
      if (utilPrngBuilder_ == null) {
        if (transactionCase_ == 2) {
          transactionCase_ = 0;
          transaction_ = null;
          onChanged();
        }
      } else {
        if (transactionCase_ == 2) {
          transactionCase_ = 0;
          transaction_ = null;
        }
        utilPrngBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a utility pseudorandom number
     * generation if one is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
     */
    public com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput.Builder getUtilPrngBuilder() {
      // Switches the oneof to util_prng, dropping any other member, and returns a builder whose
      // edits appear in the next build.
      return getUtilPrngFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Contains a stream response for a utility pseudorandom number
     * generation if one is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutputOrBuilder getUtilPrngOrBuilder() {
      if ((transactionCase_ == 2) && (utilPrngBuilder_ != null)) {
        return utilPrngBuilder_.getMessageOrBuilder();
      } else {
        if (transactionCase_ == 2) {
          return (com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a utility pseudorandom number
     * generation if one is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput, com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutputOrBuilder>
        getUtilPrngFieldBuilder() {
      // Moves the payload into a field builder made on first use, replacing another member's
      // payload with the default first. transaction_ is then null and the case is forced to 2.
      if (utilPrngBuilder_ == null) {
        if (!(transactionCase_ == 2)) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput.getDefaultInstance();
        }
        utilPrngBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput, com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutputOrBuilder>(
                (com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput) transaction_,
                getParentForChildren(),
                isClean());
        transaction_ = null;
      }
      transactionCase_ = 2;
      onChanged();
      return utilPrngBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.CallContractOutput, com.evnovia.hapi.block.stream.output.protoc.CallContractOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.CallContractOutputOrBuilder> contractCallBuilder_;
    /**
     * <pre>
     * Contains a stream response for a contract call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
     * @return Whether the contractCall field is set.
     */
    @java.lang.Override
    public boolean hasContractCall() {
      return transactionCase_ == 3;
    }
    /**
     * <pre>
     * Contains a stream response for a contract call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
     * @return The contractCall.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.CallContractOutput getContractCall() {
      // Reads from the field builder when one exists. Returns the default instance when
      // contract_call is not active.
      if (contractCallBuilder_ == null) {
        if (transactionCase_ == 3) {
          return (com.evnovia.hapi.block.stream.output.protoc.CallContractOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.CallContractOutput.getDefaultInstance();
      } else {
        if (transactionCase_ == 3) {
          return contractCallBuilder_.getMessage();
        }
        return com.evnovia.hapi.block.stream.output.protoc.CallContractOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a contract call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
     */
    public Builder setContractCall(com.evnovia.hapi.block.stream.output.protoc.CallContractOutput value) {
      if (contractCallBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        transaction_ = value;
        onChanged();
      } else {
        contractCallBuilder_.setMessage(value);
      }
      transactionCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a contract call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
     */
    public Builder setContractCall(
        com.evnovia.hapi.block.stream.output.protoc.CallContractOutput.Builder builderForValue) {
      if (contractCallBuilder_ == null) {
        transaction_ = builderForValue.build();
        onChanged();
      } else {
        contractCallBuilder_.setMessage(builderForValue.build());
      }
      transactionCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a contract call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
     */
    public Builder mergeContractCall(com.evnovia.hapi.block.stream.output.protoc.CallContractOutput value) {
      // Merges into a non-default contract_call already set, building a new copy; otherwise value
      // replaces any member. The case ends as 3.
      if (contractCallBuilder_ == null) {
        if (transactionCase_ == 3 &&
            transaction_ != com.evnovia.hapi.block.stream.output.protoc.CallContractOutput.getDefaultInstance()) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.CallContractOutput.newBuilder((com.evnovia.hapi.block.stream.output.protoc.CallContractOutput) transaction_)
              .mergeFrom(value).buildPartial();
        } else {
          transaction_ = value;
        }
        onChanged();
      } else {
        if (transactionCase_ == 3) {
          contractCallBuilder_.mergeFrom(value);
        } else {
          contractCallBuilder_.setMessage(value);
        }
      }
      transactionCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a contract call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
     */
    public Builder clearContractCall() {
      // Acts on the oneof only if contract_call is active. The field builder, if any, is emptied
      // either way.
      if (contractCallBuilder_ == null) {
        if (transactionCase_ == 3) {
          transactionCase_ = 0;
          transaction_ = null;
          onChanged();
        }
      } else {
        if (transactionCase_ == 3) {
          transactionCase_ = 0;
          transaction_ = null;
        }
        contractCallBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a contract call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
     */
    public com.evnovia.hapi.block.stream.output.protoc.CallContractOutput.Builder getContractCallBuilder() {
      // Switches the oneof to contract_call, dropping any other member, and returns a builder
      // whose edits appear in the next build.
      return getContractCallFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Contains a stream response for a contract call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.CallContractOutputOrBuilder getContractCallOrBuilder() {
      if ((transactionCase_ == 3) && (contractCallBuilder_ != null)) {
        return contractCallBuilder_.getMessageOrBuilder();
      } else {
        if (transactionCase_ == 3) {
          return (com.evnovia.hapi.block.stream.output.protoc.CallContractOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.CallContractOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a contract call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.CallContractOutput, com.evnovia.hapi.block.stream.output.protoc.CallContractOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.CallContractOutputOrBuilder>
        getContractCallFieldBuilder() {
      // Moves the payload into a field builder made on first use. Another member's payload is
      // replaced by the default first, and the case is forced to 3.
      if (contractCallBuilder_ == null) {
        if (!(transactionCase_ == 3)) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.CallContractOutput.getDefaultInstance();
        }
        contractCallBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evnovia.hapi.block.stream.output.protoc.CallContractOutput, com.evnovia.hapi.block.stream.output.protoc.CallContractOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.CallContractOutputOrBuilder>(
                (com.evnovia.hapi.block.stream.output.protoc.CallContractOutput) transaction_,
                getParentForChildren(),
                isClean());
        transaction_ = null;
      }
      transactionCase_ = 3;
      onChanged();
      return contractCallBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.EthereumOutput, com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.EthereumOutputOrBuilder> ethereumCallBuilder_;
    /**
     * <pre>
     * Contains a stream response for an Ethereum call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
     * @return Whether the ethereumCall field is set.
     */
    @java.lang.Override
    public boolean hasEthereumCall() {
      return transactionCase_ == 4;
    }
    /**
     * <pre>
     * Contains a stream response for an Ethereum call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
     * @return The ethereumCall.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.EthereumOutput getEthereumCall() {
      // Reads from the field builder when one exists. Returns the default instance when
      // ethereum_call is not active.
      if (ethereumCallBuilder_ == null) {
        if (transactionCase_ == 4) {
          return (com.evnovia.hapi.block.stream.output.protoc.EthereumOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.getDefaultInstance();
      } else {
        if (transactionCase_ == 4) {
          return ethereumCallBuilder_.getMessage();
        }
        return com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for an Ethereum call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
     */
    public Builder setEthereumCall(com.evnovia.hapi.block.stream.output.protoc.EthereumOutput value) {
      if (ethereumCallBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        transaction_ = value;
        onChanged();
      } else {
        ethereumCallBuilder_.setMessage(value);
      }
      transactionCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for an Ethereum call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
     */
    public Builder setEthereumCall(
        com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.Builder builderForValue) {
      if (ethereumCallBuilder_ == null) {
        transaction_ = builderForValue.build();
        onChanged();
      } else {
        ethereumCallBuilder_.setMessage(builderForValue.build());
      }
      transactionCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for an Ethereum call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
     */
    public Builder mergeEthereumCall(com.evnovia.hapi.block.stream.output.protoc.EthereumOutput value) {
      // Merges into a non-default ethereum_call already set, building a new copy; otherwise value
      // replaces any member. The case ends as 4.
      if (ethereumCallBuilder_ == null) {
        if (transactionCase_ == 4 &&
            transaction_ != com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.getDefaultInstance()) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.newBuilder((com.evnovia.hapi.block.stream.output.protoc.EthereumOutput) transaction_)
              .mergeFrom(value).buildPartial();
        } else {
          transaction_ = value;
        }
        onChanged();
      } else {
        if (transactionCase_ == 4) {
          ethereumCallBuilder_.mergeFrom(value);
        } else {
          ethereumCallBuilder_.setMessage(value);
        }
      }
      transactionCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for an Ethereum call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
     */
    public Builder clearEthereumCall() {
      // Acts on the oneof only if ethereum_call is active. The field builder, if any, is emptied
      // either way.
      if (ethereumCallBuilder_ == null) {
        if (transactionCase_ == 4) {
          transactionCase_ = 0;
          transaction_ = null;
          onChanged();
        }
      } else {
        if (transactionCase_ == 4) {
          transactionCase_ = 0;
          transaction_ = null;
        }
        ethereumCallBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for an Ethereum call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
     */
    public com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.Builder getEthereumCallBuilder() {
      // Switches the oneof to ethereum_call, dropping any other member, and returns a builder
      // whose edits appear in the next build.
      return getEthereumCallFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Contains a stream response for an Ethereum call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.EthereumOutputOrBuilder getEthereumCallOrBuilder() {
      if ((transactionCase_ == 4) && (ethereumCallBuilder_ != null)) {
        return ethereumCallBuilder_.getMessageOrBuilder();
      } else {
        if (transactionCase_ == 4) {
          return (com.evnovia.hapi.block.stream.output.protoc.EthereumOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for an Ethereum call if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.EthereumOutput, com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.EthereumOutputOrBuilder>
        getEthereumCallFieldBuilder() {
      // Moves the payload into a field builder made on first use. Another member's payload is
      // replaced by the default first, and the case is forced to 4.
      if (ethereumCallBuilder_ == null) {
        if (!(transactionCase_ == 4)) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.getDefaultInstance();
        }
        ethereumCallBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evnovia.hapi.block.stream.output.protoc.EthereumOutput, com.evnovia.hapi.block.stream.output.protoc.EthereumOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.EthereumOutputOrBuilder>(
                (com.evnovia.hapi.block.stream.output.protoc.EthereumOutput) transaction_,
                getParentForChildren(),
                isClean());
        transaction_ = null;
      }
      transactionCase_ = 4;
      onChanged();
      return ethereumCallBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput, com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.CreateContractOutputOrBuilder> contractCreateBuilder_;
    /**
     * <pre>
     * Contains a stream response for a contract creation if one
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
     * @return Whether the contractCreate field is set.
     */
    @java.lang.Override
    public boolean hasContractCreate() {
      return transactionCase_ == 5;
    }
    /**
     * <pre>
     * Contains a stream response for a contract creation if one
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
     * @return The contractCreate.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput getContractCreate() {
      // Reads from the field builder when one exists. Returns the default instance when
      // contract_create is not active.
      if (contractCreateBuilder_ == null) {
        if (transactionCase_ == 5) {
          return (com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.getDefaultInstance();
      } else {
        if (transactionCase_ == 5) {
          return contractCreateBuilder_.getMessage();
        }
        return com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a contract creation if one
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
     */
    public Builder setContractCreate(com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput value) {
      if (contractCreateBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        transaction_ = value;
        onChanged();
      } else {
        contractCreateBuilder_.setMessage(value);
      }
      transactionCase_ = 5;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a contract creation if one
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
     */
    public Builder setContractCreate(
        com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.Builder builderForValue) {
      if (contractCreateBuilder_ == null) {
        transaction_ = builderForValue.build();
        onChanged();
      } else {
        contractCreateBuilder_.setMessage(builderForValue.build());
      }
      transactionCase_ = 5;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a contract creation if one
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
     */
    public Builder mergeContractCreate(com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput value) {
      // Merges into a non-default contract_create already set, building a new copy; otherwise
      // value replaces any member. The case ends as 5.
      if (contractCreateBuilder_ == null) {
        if (transactionCase_ == 5 &&
            transaction_ != com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.getDefaultInstance()) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.newBuilder((com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput) transaction_)
              .mergeFrom(value).buildPartial();
        } else {
          transaction_ = value;
        }
        onChanged();
      } else {
        if (transactionCase_ == 5) {
          contractCreateBuilder_.mergeFrom(value);
        } else {
          contractCreateBuilder_.setMessage(value);
        }
      }
      transactionCase_ = 5;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a contract creation if one
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
     */
    public Builder clearContractCreate() {
      // Acts on the oneof only if contract_create is active. The field builder, if any, is emptied
      // either way.
      if (contractCreateBuilder_ == null) {
        if (transactionCase_ == 5) {
          transactionCase_ = 0;
          transaction_ = null;
          onChanged();
        }
      } else {
        if (transactionCase_ == 5) {
          transactionCase_ = 0;
          transaction_ = null;
        }
        contractCreateBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a contract creation if one
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
     */
    public com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.Builder getContractCreateBuilder() {
      // Switches the oneof to contract_create, dropping any other member, and returns a builder
      // whose edits appear in the next build.
      return getContractCreateFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Contains a stream response for a contract creation if one
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.CreateContractOutputOrBuilder getContractCreateOrBuilder() {
      if ((transactionCase_ == 5) && (contractCreateBuilder_ != null)) {
        return contractCreateBuilder_.getMessageOrBuilder();
      } else {
        if (transactionCase_ == 5) {
          return (com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a contract creation if one
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput, com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.CreateContractOutputOrBuilder>
        getContractCreateFieldBuilder() {
      // Moves the payload into a field builder made on first use. Another member's payload is
      // replaced by the default first, and the case is forced to 5.
      if (contractCreateBuilder_ == null) {
        if (!(transactionCase_ == 5)) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.getDefaultInstance();
        }
        contractCreateBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput, com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.CreateContractOutputOrBuilder>(
                (com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput) transaction_,
                getParentForChildren(),
                isClean());
        transaction_ = null;
      }
      transactionCase_ = 5;
      onChanged();
      return contractCreateBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput, com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutputOrBuilder> createScheduleBuilder_;
    /**
     * <pre>
     * Contains a stream response for a schedule creation if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
     * @return Whether the createSchedule field is set.
     */
    @java.lang.Override
    public boolean hasCreateSchedule() {
      return transactionCase_ == 6;
    }
    /**
     * <pre>
     * Contains a stream response for a schedule creation if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
     * @return The createSchedule.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput getCreateSchedule() {
      // Reads from the field builder when one exists. Returns the default instance when
      // create_schedule is not active.
      if (createScheduleBuilder_ == null) {
        if (transactionCase_ == 6) {
          return (com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput.getDefaultInstance();
      } else {
        if (transactionCase_ == 6) {
          return createScheduleBuilder_.getMessage();
        }
        return com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a schedule creation if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
     */
    public Builder setCreateSchedule(com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput value) {
      if (createScheduleBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        transaction_ = value;
        onChanged();
      } else {
        createScheduleBuilder_.setMessage(value);
      }
      transactionCase_ = 6;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a schedule creation if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
     */
    public Builder setCreateSchedule(
        com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput.Builder builderForValue) {
      if (createScheduleBuilder_ == null) {
        transaction_ = builderForValue.build();
        onChanged();
      } else {
        createScheduleBuilder_.setMessage(builderForValue.build());
      }
      transactionCase_ = 6;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a schedule creation if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
     */
    public Builder mergeCreateSchedule(com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput value) {
      // Merges into a non-default create_schedule already set, building a new copy; otherwise
      // value replaces any member. The case ends as 6.
      if (createScheduleBuilder_ == null) {
        if (transactionCase_ == 6 &&
            transaction_ != com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput.getDefaultInstance()) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput.newBuilder((com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput) transaction_)
              .mergeFrom(value).buildPartial();
        } else {
          transaction_ = value;
        }
        onChanged();
      } else {
        if (transactionCase_ == 6) {
          createScheduleBuilder_.mergeFrom(value);
        } else {
          createScheduleBuilder_.setMessage(value);
        }
      }
      transactionCase_ = 6;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a schedule creation if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
     */
    public Builder clearCreateSchedule() {
      // Acts on the oneof only if create_schedule is active. The field builder, if any, is emptied
      // either way.
      if (createScheduleBuilder_ == null) {
        if (transactionCase_ == 6) {
          transactionCase_ = 0;
          transaction_ = null;
          onChanged();
        }
      } else {
        if (transactionCase_ == 6) {
          transactionCase_ = 0;
          transaction_ = null;
        }
        createScheduleBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a schedule creation if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
     */
    public com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput.Builder getCreateScheduleBuilder() {
      // Switches the oneof to create_schedule, dropping any other member, and returns a builder
      // whose edits appear in the next build.
      return getCreateScheduleFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Contains a stream response for a schedule creation if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutputOrBuilder getCreateScheduleOrBuilder() {
      if ((transactionCase_ == 6) && (createScheduleBuilder_ != null)) {
        return createScheduleBuilder_.getMessageOrBuilder();
      } else {
        if (transactionCase_ == 6) {
          return (com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a schedule creation if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput, com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutputOrBuilder>
        getCreateScheduleFieldBuilder() {
      // Moves the payload into a field builder made on first use. Another member's payload is
      // replaced by the default first, and the case is forced to 6.
      if (createScheduleBuilder_ == null) {
        if (!(transactionCase_ == 6)) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput.getDefaultInstance();
        }
        createScheduleBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput, com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutputOrBuilder>(
                (com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput) transaction_,
                getParentForChildren(),
                isClean());
        transaction_ = null;
      }
      transactionCase_ = 6;
      onChanged();
      return createScheduleBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput, com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutputOrBuilder> signScheduleBuilder_;
    /**
     * <pre>
     * Contains a stream response for a schedule signing if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
     * @return Whether the signSchedule field is set.
     */
    @java.lang.Override
    public boolean hasSignSchedule() {
      return transactionCase_ == 7;
    }
    /**
     * <pre>
     * Contains a stream response for a schedule signing if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
     * @return The signSchedule.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput getSignSchedule() {
      // Reads from the field builder when one exists. Returns the default instance when
      // sign_schedule is not active.
      if (signScheduleBuilder_ == null) {
        if (transactionCase_ == 7) {
          return (com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput.getDefaultInstance();
      } else {
        if (transactionCase_ == 7) {
          return signScheduleBuilder_.getMessage();
        }
        return com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a schedule signing if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
     */
    public Builder setSignSchedule(com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput value) {
      if (signScheduleBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        transaction_ = value;
        onChanged();
      } else {
        signScheduleBuilder_.setMessage(value);
      }
      transactionCase_ = 7;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a schedule signing if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
     */
    public Builder setSignSchedule(
        com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput.Builder builderForValue) {
      if (signScheduleBuilder_ == null) {
        transaction_ = builderForValue.build();
        onChanged();
      } else {
        signScheduleBuilder_.setMessage(builderForValue.build());
      }
      transactionCase_ = 7;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a schedule signing if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
     */
    public Builder mergeSignSchedule(com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput value) {
      // Merges into a non-default sign_schedule already set, building a new copy; otherwise value
      // replaces any member. The case ends as 7.
      if (signScheduleBuilder_ == null) {
        if (transactionCase_ == 7 &&
            transaction_ != com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput.getDefaultInstance()) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput.newBuilder((com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput) transaction_)
              .mergeFrom(value).buildPartial();
        } else {
          transaction_ = value;
        }
        onChanged();
      } else {
        if (transactionCase_ == 7) {
          signScheduleBuilder_.mergeFrom(value);
        } else {
          signScheduleBuilder_.setMessage(value);
        }
      }
      transactionCase_ = 7;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a schedule signing if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
     */
    public Builder clearSignSchedule() {
      // Acts on the oneof only if sign_schedule is active. The field builder, if any, is emptied
      // either way.
      if (signScheduleBuilder_ == null) {
        if (transactionCase_ == 7) {
          transactionCase_ = 0;
          transaction_ = null;
          onChanged();
        }
      } else {
        if (transactionCase_ == 7) {
          transactionCase_ = 0;
          transaction_ = null;
        }
        signScheduleBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a schedule signing if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
     */
    public com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput.Builder getSignScheduleBuilder() {
      // Switches the oneof to sign_schedule, dropping any other member, and returns a builder
      // whose edits appear in the next build.
      return getSignScheduleFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Contains a stream response for a schedule signing if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutputOrBuilder getSignScheduleOrBuilder() {
      if ((transactionCase_ == 7) && (signScheduleBuilder_ != null)) {
        return signScheduleBuilder_.getMessageOrBuilder();
      } else {
        if (transactionCase_ == 7) {
          return (com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a schedule signing if one
     * is associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput, com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutputOrBuilder>
        getSignScheduleFieldBuilder() {
      // Moves the payload into a field builder made on first use. Another member's payload is
      // replaced by the default first, and the case is forced to 7.
      if (signScheduleBuilder_ == null) {
        if (!(transactionCase_ == 7)) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput.getDefaultInstance();
        }
        signScheduleBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput, com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutputOrBuilder>(
                (com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput) transaction_,
                getParentForChildren(),
                isClean());
        transaction_ = null;
      }
      transactionCase_ = 7;
      onChanged();
      return signScheduleBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput, com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutputOrBuilder> tokenAirdropBuilder_;
    /**
     * <pre>
     * Contains a stream response for a token airdrop if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
     * @return Whether the tokenAirdrop field is set.
     */
    @java.lang.Override
    public boolean hasTokenAirdrop() {
      return transactionCase_ == 8;
    }
    /**
     * <pre>
     * Contains a stream response for a token airdrop if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
     * @return The tokenAirdrop.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput getTokenAirdrop() {
      // Reads from the field builder when one exists. Returns the default instance when
      // token_airdrop is not active.
      if (tokenAirdropBuilder_ == null) {
        if (transactionCase_ == 8) {
          return (com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput.getDefaultInstance();
      } else {
        if (transactionCase_ == 8) {
          return tokenAirdropBuilder_.getMessage();
        }
        return com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a token airdrop if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
     */
    public Builder setTokenAirdrop(com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput value) {
      if (tokenAirdropBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        transaction_ = value;
        onChanged();
      } else {
        tokenAirdropBuilder_.setMessage(value);
      }
      transactionCase_ = 8;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a token airdrop if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
     */
    public Builder setTokenAirdrop(
        com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput.Builder builderForValue) {
      if (tokenAirdropBuilder_ == null) {
        transaction_ = builderForValue.build();
        onChanged();
      } else {
        tokenAirdropBuilder_.setMessage(builderForValue.build());
      }
      transactionCase_ = 8;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a token airdrop if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
     */
    public Builder mergeTokenAirdrop(com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput value) {
      // Merges into a non-default token_airdrop already set, building a new copy; otherwise value
      // replaces any member. The case ends as 8.
      if (tokenAirdropBuilder_ == null) {
        if (transactionCase_ == 8 &&
            transaction_ != com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput.getDefaultInstance()) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput.newBuilder((com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput) transaction_)
              .mergeFrom(value).buildPartial();
        } else {
          transaction_ = value;
        }
        onChanged();
      } else {
        if (transactionCase_ == 8) {
          tokenAirdropBuilder_.mergeFrom(value);
        } else {
          tokenAirdropBuilder_.setMessage(value);
        }
      }
      transactionCase_ = 8;
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a token airdrop if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
     */
    public Builder clearTokenAirdrop() {
      // Acts on the oneof only if token_airdrop is active. The field builder, if any, is emptied
      // either way.
      if (tokenAirdropBuilder_ == null) {
        if (transactionCase_ == 8) {
          transactionCase_ = 0;
          transaction_ = null;
          onChanged();
        }
      } else {
        if (transactionCase_ == 8) {
          transactionCase_ = 0;
          transaction_ = null;
        }
        tokenAirdropBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Contains a stream response for a token airdrop if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
     */
    public com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput.Builder getTokenAirdropBuilder() {
      // Switches the oneof to token_airdrop, dropping any other member, and returns a builder
      // whose edits appear in the next build.
      return getTokenAirdropFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Contains a stream response for a token airdrop if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutputOrBuilder getTokenAirdropOrBuilder() {
      if ((transactionCase_ == 8) && (tokenAirdropBuilder_ != null)) {
        return tokenAirdropBuilder_.getMessageOrBuilder();
      } else {
        if (transactionCase_ == 8) {
          return (com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput) transaction_;
        }
        return com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Contains a stream response for a token airdrop if one is
     * associated with the block item
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput, com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutputOrBuilder>
        getTokenAirdropFieldBuilder() {
      // Moves the payload into a field builder made on first use. Another member's payload is
      // replaced by the default first, and the case is forced to 8.
      if (tokenAirdropBuilder_ == null) {
        if (!(transactionCase_ == 8)) {
          transaction_ = com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput.getDefaultInstance();
        }
        tokenAirdropBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput, com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput.Builder, com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutputOrBuilder>(
                (com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput) transaction_,
                getParentForChildren(),
                isClean());
        transaction_ = null;
      }
      transactionCase_ = 8;
      onChanged();
      return tokenAirdropBuilder_;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.stream.output.TransactionOutput)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.stream.output.TransactionOutput)
  private static final com.evnovia.hapi.block.stream.output.protoc.TransactionOutput DEFAULT_INSTANCE;
  static {
    // The shared empty message, with no member set. mergeFrom and toBuilder compare against it by
    // identity, so it must stay a single instance.
    DEFAULT_INSTANCE = new com.evnovia.hapi.block.stream.output.protoc.TransactionOutput();
  }

  public static com.evnovia.hapi.block.stream.output.protoc.TransactionOutput getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<TransactionOutput>
      PARSER = new com.google.protobuf.AbstractParser<TransactionOutput>() {
    @java.lang.Override
    public TransactionOutput parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse gets its own Builder, so the parser keeps no state between calls and one
      // instance can serve several threads.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Every failure path rethrows as InvalidProtocolBufferException with the content read so
        // far attached, so callers can inspect the partial message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check. Completeness is left to the parseFrom methods
      // that call this parser.
      return builder.buildPartial();
    }
  };

  /**
   * The one shared parser behind every parseFrom and parseDelimitedFrom method above.
   */
  public static com.google.protobuf.Parser<TransactionOutput> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<TransactionOutput> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.evnovia.hapi.block.stream.output.protoc.TransactionOutput getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

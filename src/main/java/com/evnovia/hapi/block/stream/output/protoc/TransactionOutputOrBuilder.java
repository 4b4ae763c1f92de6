package com.evnovia.hapi.block.stream.output.protoc;

/**
 * Read-only view shared by TransactionOutput and its builder. The eight message fields form the
 * oneof named "Transaction", so at most one of them is set at a time, and setting one on the
 * builder clears whichever was set before. For a field that is not set, its has method returns
 * false and its getter returns the type's default instance rather than null. Check the has method
 * or getTransactionCase before relying on a value.
 */
public interface TransactionOutputOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.block.stream.output.TransactionOutput)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
   * @return Whether the cryptoTransfer field is set.
   */
  boolean hasCryptoTransfer();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
   * @return The cryptoTransfer.
   */
  com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutput getCryptoTransfer();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.CryptoTransferOutput crypto_transfer = 1;</code>
   */
  com.evnovia.hapi.block.stream.output.protoc.CryptoTransferOutputOrBuilder getCryptoTransferOrBuilder();

  /**
   * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
   * @return Whether the utilPrng field is set.
   */
  boolean hasUtilPrng();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
   * @return The utilPrng.
   */
  com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutput getUtilPrng();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.UtilPrngOutput util_prng = 2;</code>
   */
  com.evnovia.hapi.block.stream.output.protoc.UtilPrngOutputOrBuilder getUtilPrngOrBuilder();

  /**
   * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
   * @return Whether the contractCall field is set.
   */
  boolean hasContractCall();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
   * @return The contractCall.
   */
  com.evnovia.hapi.block.stream.output.protoc.CallContractOutput getContractCall();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.CallContractOutput contract_call = 3;</code>
   */
  com.evnovia.hapi.block.stream.output.protoc.CallContractOutputOrBuilder getContractCallOrBuilder();

  /**
   * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
   * @return Whether the ethereumCall field is set.
   */
  boolean hasEthereumCall();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
   * @return The ethereumCall.
   */
  com.evnovia.hapi.block.stream.output.protoc.EthereumOutput getEthereumCall();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.EthereumOutput ethereum_call = 4;</code>
   */
  com.evnovia.hapi.block.stream.output.protoc.EthereumOutputOrBuilder getEthereumCallOrBuilder();

  /**
   * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
   * @return Whether the contractCreate field is set.
   */
  boolean hasContractCreate();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
   * @return The contractCreate.
   */
  com.evnovia.hapi.block.stream.output.protoc.CreateContractOutput getContractCreate();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.CreateContractOutput contract_create = 5;</code>
   */
  com.evnovia.hapi.block.stream.output.protoc.CreateContractOutputOrBuilder getContractCreateOrBuilder();

  /**
   * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
   * @return Whether the createSchedule field is set.
   */
  boolean hasCreateSchedule();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
   * @return The createSchedule.
   */
  com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutput getCreateSchedule();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.CreateScheduleOutput create_schedule = 6;</code>
   */
  com.evnovia.hapi.block.stream.output.protoc.CreateScheduleOutputOrBuilder getCreateScheduleOrBuilder();

  /**
   * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
   * @return Whether the signSchedule field is set.
   */
  boolean hasSignSchedule();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
   * @return The signSchedule.
   */
  com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutput getSignSchedule();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.SignScheduleOutput sign_schedule = 7;</code>
   */
  com.evnovia.hapi.block.stream.output.protoc.SignScheduleOutputOrBuilder getSignScheduleOrBuilder();

  /**
   * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
   * @return Whether the tokenAirdrop field is set.
   */
  boolean hasTokenAirdrop();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
   * @return The tokenAirdrop.
   */
  com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutput getTokenAirdrop();
  /**
   * <code>.com.evnovia.hapi.block.stream.output.TokenAirdropOutput token_airdrop = 8;</code>
   */
  com.evnovia.hapi.block.stream.output.protoc.TokenAirdropOutputOrBuilder getTokenAirdropOrBuilder();

  /**
   * Tells which of the eight fields is set, or TRANSACTION_NOT_SET when none is, for example on a
   * freshly built empty message. Switching on this value is cheaper than calling each has method
   * in turn.
   */
  com.evnovia.hapi.block.stream.output.protoc.TransactionOutput.TransactionCase getTransactionCase();
}

package com.evnovia.hapi.block.stream.output.protoc;

/**
 * Read-only view shared by TokenAirdropOutput and its builder, so code can read either one without
 * building first. The repeated field is empty when nothing was added, never null.
 */
public interface TokenAirdropOutputOrBuilder
    extends
    // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.block.stream.output.TokenAirdropOutput)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * Full details of custom fees assessed during
   * the transfers in this transactions
   * </pre>
   *
   * <code>repeated .proto.AssessedCustomFee assessed_custom_fees = 1;</code>
   */
  java.util.List<com.evretor.api.proto.java.AssessedCustomFee>
      getAssessedCustomFeesList();
  /**
   * <pre>
   * Full details of custom fees assessed during
   * the transfers in this transactions
   * </pre>
   *
   * <code>repeated .proto.AssessedCustomFee assessed_custom_fees = 1;</code>
   */
  com.evretor.api.proto.java.AssessedCustomFee getAssessedCustomFees(int index);
  /**
   * <pre>
   * Full details of custom fees assessed during
   * the transfers in this transactions
   * </pre>
   *
   * <code>repeated .proto.AssessedCustomFee assessed_custom_fees = 1;</code>
   */
  int getAssessedCustomFeesCount();
  /**
   * <pre>
   * Full details of custom fees assessed during
   * the transfers in this transactions
   * </pre>
   *
   * <code>repeated .proto.AssessedCustomFee assessed_custom_fees = 1;</code>
   */
  java.util.List<? extends com.evretor.api.proto.java.AssessedCustomFeeOrBuilder>
      getAssessedCustomFeesOrBuilderList();
  /**
   * <pre>
   * Full details of custom fees assessed during
   * the transfers in this transactions
   * </pre>
   *
   * <code>repeated .proto.AssessedCustomFee assessed_custom_fees = 1;</code>
   */
  com.evretor.api.proto.java.AssessedCustomFeeOrBuilder getAssessedCustomFeesOrBuilder(
      int index);
}

package com.evnovia.hapi.platform.event.legacy;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class StateSignatureTransactionOuterClass {
  private StateSignatureTransactionOuterClass() {}

  static final Descriptors.Descriptor internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_descriptor;

  static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_fieldAccessorTable;

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static Descriptors.FileDescriptor descriptor;

  static {
    String[] descriptorData = {
      "\n'event/state_signature_transaction.proto\u0012\u001ecom.evnovia.hapi.p"
          + "latform.event\"K\n\u0019StateSignatureTransaction\u0012\r\n\u0005round"
          + "\u0018\u0001 \u0001(\u0003\u0012\u0011\n\tsignature\u0018\u0002 \u0001(\f\u0012\f\n\u0004hash\u0018"
          + "\u0003 \u0001(\fB)\n%com.evnovia.hapi.platform.event."
          + "legacyP\u0001b\u0006proto3"
    };

    descriptor =
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData, new Descriptors.FileDescriptor[] {});

    internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_descriptor =
        getDescriptor().getMessageTypes().get(0);

    internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_descriptor,
            new String[] {"Round", "Signature", "Hash"});
  }
}

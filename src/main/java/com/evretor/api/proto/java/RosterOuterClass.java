/*
 * Builds the protobuf file descriptor for the roster messages once, when the class loads, along
 * with a message descriptor and a reflection accessor table for each of its two message types. The
 * static block parses the embedded serialized descriptor against the BasicTypes descriptor it
 * depends on. It then takes message types 0 and 1 and pairs each with its accessor names. No
 * extensions are registered.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class RosterOuterClass {
    private RosterOuterClass() {}

    /**
     * Empty because the descriptor declares no extensions, so the registry is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    /**
     * Delegates to the lite overload so that both registry kinds get the same empty registration.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Returns the descriptor the static block assigned, which is set before any caller can reach
     * this method.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;
    static final Descriptors.Descriptor internal_static_com_evnovia_hapi_node_state_roster_Roster_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_node_state_roster_Roster_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_evnovia_hapi_node_state_roster_RosterEntry_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_node_state_roster_RosterEntry_fieldAccessorTable;

    static {
        // Dependencies must be listed in the same order as the embedded descriptor's imports, and
        // calling BasicTypes.getDescriptor() forces that class to initialize first.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                new String[] {
                    "\n\031state/roster/roster.proto\022\"com.evnovia" +
                    ".hapi.node.state.roster\032\021basic_types.pro" +
                    "to\"Q\n\006Roster\022G\n\016roster_entries\030\001 \003(\0132/.c" +
                    "om.evnovia.hapi.node.state.roster.Roster" +
                    "Entry\"\232\001\n\013RosterEntry\022\017\n\007node_id\030\001 \001(\004\022\016" +
                    "\n\006weight\030\002 \001(\004\022\035\n\025gossip_ca_certificate\030" +
                    "\003 \001(\014\022\032\n\022tss_encryption_key\030\004 \001(\014\022/\n\017gos" +
                    "sip_endpoint\030\005 \003(\0132\026.proto.ServiceEndpoi" +
                    "ntB\036\n\032com.evretor.api.proto.javaP\001b\006prot" +
                    "o3"
                },
                new Descriptors.FileDescriptor[] {BasicTypes.getDescriptor()});
        // Message types are indexed in declaration order, so index 0 picks the first declared
        // message.
        internal_static_com_evnovia_hapi_node_state_roster_Roster_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Accessor names must follow field order, and each resolves by reflection to the generated
        // getters and setters.
        internal_static_com_evnovia_hapi_node_state_roster_Roster_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_evnovia_hapi_node_state_roster_Roster_descriptor,
                        new String[] {
                            "RosterEntries",
                        });
        internal_static_com_evnovia_hapi_node_state_roster_RosterEntry_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_com_evnovia_hapi_node_state_roster_RosterEntry_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_evnovia_hapi_node_state_roster_RosterEntry_descriptor,
                        new String[] {
                            "NodeId", "Weight", "GossipCaCertificate", "TssEncryptionKey", "GossipEndpoint",
                        });
        // Repeats the dependency lookup, which only makes sure BasicTypes has been initialized.
        BasicTypes.getDescriptor();
    }
}

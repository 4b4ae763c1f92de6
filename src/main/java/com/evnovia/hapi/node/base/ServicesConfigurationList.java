/*
 * Holds an ordered list of Setting entries as an immutable record value, with a protobuf codec and
 * a shared default instance whose list is empty. The constructor makes sure nameValue is never
 * null.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ServicesConfigurationListProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A list of configuration settings.
 *
 * @param nameValue Field 1, nameValue
 */
public record ServicesConfigurationList(@NonNull List<Setting> nameValue) {
    /** Protobuf codec */
    public static final Codec<ServicesConfigurationList> PROTOBUF = new ServicesConfigurationListProtoCodec();
    /** The instance with every field at its default */
    public static final ServicesConfigurationList DEFAULT = new ServicesConfigurationList(Collections.emptyList());

    /** Turns null values into the defaults. */
    public ServicesConfigurationList {
        // A null list becomes the shared empty list, so callers can iterate nameValue without a
        // null check. A non-null list is stored as passed; it is not copied here.
        nameValue = nameValue != null ? nameValue : Collections.emptyList();
    }
}

/*
 * Carries one name, value and byte payload as a record, with a protobuf codec and a default
 * instance built from empty text and Bytes.EMPTY.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SettingProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * One configuration setting: a name, a value and optional data.
 *
 * @param name Field 1, name
 * @param value Field 2, value
 * @param data Field 3, data
 */
public record Setting(@NonNull String name, @NonNull String value, @NonNull Bytes data) {
    /** Protobuf codec */
    public static final Codec<Setting> PROTOBUF = new SettingProtoCodec();
    /** The instance with every field at its default */
    public static final Setting DEFAULT = new Setting("", "", Bytes.EMPTY);

    /** Turns null values into the defaults. */
    public Setting {
        // Each null component is replaced by its empty default before assignment, so name, value
        // and data are never null after construction. For example, new Setting(null, "x", null)
        // yields an empty-string name and Bytes.EMPTY data.
        name = name != null ? name : "";
        value = value != null ? value : "";
        data = data != null ? data : Bytes.EMPTY;
    }
}

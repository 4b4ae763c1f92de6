/*
 * Holds a contract's code bytes as an immutable record, with shared codec instances, a default
 * instance and a builder that all agree on the empty default.
 */
package com.evnovia.hapi.node.state.contract;

import com.evnovia.hapi.node.state.contract.codec.BytecodeJsonCodec;
import com.evnovia.hapi.node.state.contract.codec.BytecodeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * The bytecode of a contract.
 */
public record Bytecode(
        @NonNull Bytes code) {
    /** Protobuf codec for reading and writing Bytecode */
    public static final Codec<Bytecode> PROTOBUF = new BytecodeProtoCodec();
    /** JSON codec for reading and writing Bytecode */
    public static final JsonCodec<Bytecode> JSON = new BytecodeJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final Bytecode DEFAULT = new Bytecode(Bytes.EMPTY);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public Bytecode {
        // Only null is replaced; an empty Bytes is kept as given, so code() never returns null,
        // and DEFAULT and an untouched builder produce equal records.
        if (code == null) code = Bytes.EMPTY;
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for Bytecode. */
    public static final class Builder {
        private Bytes code = Bytes.EMPTY;

        /** Builds the record. */
        public Bytecode build() {
            return new Bytecode(code);
        }

        /** Sets code. */
        public Builder code(Bytes code) {
            // Null is accepted here and turned into Bytes.EMPTY by the record constructor when
            // build() runs.
            this.code = code;
            return this;
        }
    }
}

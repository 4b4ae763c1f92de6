/*
 * Holds a semantic version of three int parts plus pre-release and build strings, with protobuf
 * and JSON codecs. The compact constructor turns null strings into empty ones, so pre() and
 * build() are never null, and the Builder sets each part before build creates the record.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SemanticVersionJsonCodec;
import com.evnovia.hapi.node.base.codec.SemanticVersionProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A semantic version: major, minor, patch, pre-release and build.
 *
 * @param major Field 1, major
 * @param minor Field 2, minor
 * @param patch Field 3, patch
 * @param pre Field 4, pre
 * @param build Field 5, build
 */
public record SemanticVersion(int major, int minor, int patch, @NonNull String pre, @NonNull String build) {
    /** Protobuf codec */
    public static final Codec<SemanticVersion> PROTOBUF = new SemanticVersionProtoCodec();
    /** JSON codec */
    public static final JsonCodec<SemanticVersion> JSON = new SemanticVersionJsonCodec();
    /** The instance with every field at its default */
    public static final SemanticVersion DEFAULT = new SemanticVersion(0, 0, 0, "", "");

    /** Turns null values into the defaults. */
    public SemanticVersion {
        // Only null is replaced; no format checks apply, so negative numbers or any string pass
        // through, and DEFAULT is 0.0.0 with empty pre and build.
        pre = pre != null ? pre : "";
        build = build != null ? build : "";
    }

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of SemanticVersion */
    public static final class Builder {
        private int major = 0;
        private int minor = 0;
        private int patch = 0;
        private String pre = "";
        private String build = "";

        /** Sets the major. */
        public Builder major(int value) {
            this.major = value;
            return this;
        }

        /** Sets the minor. */
        public Builder minor(int value) {
            this.minor = value;
            return this;
        }

        /** Sets the patch. */
        public Builder patch(int value) {
            this.patch = value;
            return this;
        }

        /** Sets the pre. */
        public Builder pre(String value) {
            this.pre = value;
            return this;
        }

        /** Sets the build. */
        public Builder build(String value) {
            // build(String) sets the build label and returns the builder, while build() with no
            // argument creates the record; the overloads differ only by the parameter.
            this.build = value;
            return this;
        }

        /** Builds the SemanticVersion. */
        public SemanticVersion build() {
            // Null strings set through the builder become "" in the constructor; for example
            // newBuilder().major(1).minor(2).build() gives 1, 2, 0, "", "".
            return new SemanticVersion(major, minor, patch, pre, build);
        }
    }
}

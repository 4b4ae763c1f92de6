/*
 * Immutable record holding the account amounts of a transfer list, with protobuf and JSON codecs,
 * an empty DEFAULT and a Builder that passes its list to the record constructor; the compact
 * constructor guarantees the list is never null.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TransferListJsonCodec;
import com.evnovia.hapi.node.base.codec.TransferListProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A list of hbar transfers between accounts.
 *
 * @param accountAmounts Field 1, accountAmounts
 */
public record TransferList(@NonNull List<AccountAmount> accountAmounts) {
    /** Protobuf codec */
    public static final Codec<TransferList> PROTOBUF = new TransferListProtoCodec();
    /** JSON codec */
    public static final JsonCodec<TransferList> JSON = new TransferListJsonCodec();
    /** The instance with every field at its default */
    public static final TransferList DEFAULT = new TransferList(Collections.emptyList());

    /** Turns null values into the defaults. */
    public TransferList {
        // Null becomes the empty list, so accountAmounts() never returns null; this also covers a
        // Builder whose setter was given null.
        accountAmounts = accountAmounts != null ? accountAmounts : Collections.emptyList();
    }

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of TransferList */
    public static final class Builder {
        /**
         * Starts empty, so build() without a setter call gives a record equal to DEFAULT.
         */
        private List<AccountAmount> accountAmounts = Collections.emptyList();

        /** Sets the accountAmounts. */
        public Builder accountAmounts(List<AccountAmount> value) {
            // The list is kept by reference, not copied, so changes the caller makes to it before
            // build() show up in the result.
            this.accountAmounts = value;
            return this;
        }

        /** Builds the TransferList. */
        public TransferList build() {
            return new TransferList(accountAmounts);
        }
    }
}

/*
 * Stand-in for play-services-wallet's TransactionInfo (not served by any registry): the price,
 * its status and currency of a Google Pay request, made by its Builder.
 */
package com.google.android.gms.wallet;

public final class TransactionInfo {

    private String totalPrice;
    private int totalPriceStatus;
    private String currencyCode;

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new TransactionInfo().new Builder();
    }

    public final class Builder {

        private Builder() {
        }

        public Builder setTotalPrice(String totalPrice) {
            TransactionInfo.this.totalPrice = totalPrice;
            return this;
        }

        public Builder setTotalPriceStatus(int totalPriceStatus) {
            TransactionInfo.this.totalPriceStatus = totalPriceStatus;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            TransactionInfo.this.currencyCode = currencyCode;
            return this;
        }

        public TransactionInfo build() {
            return TransactionInfo.this;
        }
    }
}

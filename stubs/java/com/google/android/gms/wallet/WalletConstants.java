/*
 * Stand-in for play-services-wallet's WalletConstants (not served by any registry): the total
 * price status the code names.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int TOTAL_PRICE_STATUS_FINAL = 3;

    private WalletConstants() {
    }
}

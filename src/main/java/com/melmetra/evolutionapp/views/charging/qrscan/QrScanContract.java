/*
 * Pairs a presenter that parses a scanned barcode with the view callbacks it reports to: an error,
 * invalid information, or a valid charger and connector pair.
 */
package com.melmetra.evolutionapp.views.charging.qrscan;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.melmetra.evolutionapp.views.BaseView;

interface QrScanContract {

    @FunctionalInterface
    interface Presenter {
        void parseData(BarcodeResult result);
    }

    interface View extends BaseView {
        void onError();

        void onInValidInfo();

        void onValidCode(String chargerId, String ConnectorId);

        void showScanUnsuccessfulDialog();
    }
}

/*
 * Shows a live camera barcode view that decodes continuously and hands each decoded result to a
 * shared ChargingDataProcessor, which also handles manual entry and problem reports. getInstance
 * packs the station and the charger, connector and name strings into the arguments, but initViews
 * reads back only the station, then wires the three buttons and asks for the camera permission.
 * The scanner's running state follows the lifecycle and page visibility. It resumes in onStart, in
 * onResume and when the page becomes visible. It pauses in onPause, onStop, onDestroyView and
 * onDestroy, when the page is hidden, and after each decoded result.
 */
package com.melmetra.evolutionapp.views.charging.qrscan;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.melmetra.evolutionapp.ChargingDataProcessor;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.views.BaseFragment;

import java.util.List;

public class QRScanningFragment extends BaseFragment implements View.OnClickListener, PermissionListener, BarcodeCallback {
    private static final String ARG_STATION = "station";
    private static final String ARG_CHARGER_ID = "chargerId";
    private static final String ARG_CONNECTOR_ID = "connectorId";
    private static final String ARG_CHARGER_NAME = "charger_name";
    private BarcodeView barcodeScannerView;
    /**
     * Created in initViews and used by the button handlers and by barcodeResult, so none of those
     * can run before initViews.
     */
    ChargingDataProcessor processor;
    /**
     * Held only in this instance field, set by getInstance, and not stored in the arguments
     * bundle.
     */
    private boolean addedFromHome;
    /**
     * Station read back from the arguments in initViews and passed to the problem report unless
     * addedFromHome is set.
     */
    public ChargingStations chargingStation;
    /**
     * Assigned directly by getInstance rather than read from the arguments; nothing in this class
     * reads it.
     */
    public ChargingStations detailChargingStation;

    public QRScanningFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create an instance of this fragment.
     */
    public static Fragment getInstance(ChargingStations station, String chargerId, String connectorId, String chargerName, boolean addedFromHome) {
        // The charger id, connector id and charger name go into the arguments, but this class
        // never reads them back.
        QRScanningFragment fragment = new QRScanningFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_STATION, station);
        fragment.detailChargingStation = station;
        args.putString(ARG_CHARGER_ID, chargerId);
        args.putString(ARG_CONNECTOR_ID, connectorId);
        args.putString(ARG_CHARGER_NAME, chargerName);
        fragment.setArguments(args);
        fragment.addedFromHome = addedFromHome;
        return fragment;
    }

    @Override
    public void showSnackBar(boolean isSuccess, String message) {
        AppUtils.showSnackBar(getView(), isSuccess, message);
    }

    /**
     * The null check lets lifecycle or visibility callbacks that arrive before initViews has
     * created the scanner view do nothing.
     */
    public void resumeBarCode() {
        if (this.barcodeScannerView != null)
            this.barcodeScannerView.resume();
    }

    public void pauseBarCode() {
        if (this.barcodeScannerView != null)
            this.barcodeScannerView.pause();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_qr_scanning, container, false);
    }

    /**
     * Uses the view and baseActivity supplied by BaseFragment. The processor is created before
     * decodeContinuous so that a result arriving right after registration has somewhere to go.
     */
    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            chargingStation = (ChargingStations) bundle.getSerializable(ARG_STATION);

        }

        processor = ChargingDataProcessor.getInstance(baseActivity, this, null, null);
        barcodeScannerView = view.findViewById(R.id.zxing_barcode_scanner);
        // Registers this fragment as the callback for every decoded barcode; frames are decoded
        // only while the view is resumed.
        barcodeScannerView.decodeContinuous(this);
        view.findViewById(R.id.frag_qr_scanning_btn_manual).setOnClickListener(this);
        view.findViewById(R.id.frag_qr_scanning_iv_back).setOnClickListener(this);
        view.findViewById(R.id.frag_qr_scanning_iv_report).setOnClickListener(this);

        // Both listener callbacks below are empty, so granting or denying the camera permission
        // triggers nothing further in this class.
        TedPermission.with(baseActivity)
                .setPermissionListener(this)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }


    /**
     * A pager can call this before the view exists, hence the null check. pauseAndWait blocks
     * until the camera is closed, not just until the pause is requested.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (barcodeScannerView != null) {
            if (isVisibleToUser) {
                resumeBarCode();
            } else {
                barcodeScannerView.pauseAndWait();

            }
        }
    }

    /**
     * Handles results from a scan activity started through IntentIntegrator. parseActivityResult
     * returns null for request codes that are not its own, and null contents mean the scan was
     * cancelled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                showSnackBar(true, "Cancelled from fragment");
            } else {
                showSnackBar(true, "Scanned from fragment: " + result.getContents());
            }
        }
    }

    @Override
    public void onResume() {
        // The scanner is resumed before super.onResume, which is the reverse of onStart, where it
        // is resumed after super.onStart.
        Log.e("====onResume====");
        resumeBarCode();
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        resumeBarCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frag_qr_scanning_btn_manual:
                processor.manualEntryPressed();
                break;
            case R.id.frag_qr_scanning_iv_back:
                baseActivity.goBack();
                break;
            case R.id.frag_qr_scanning_iv_report:
                // The report receives the station read from the arguments, which addedFromHome
                // clears.
                if (addedFromHome)
                    chargingStation = null;
                processor.moveToProblemReport(chargingStation);
                break;
        }
    }

    /**
     * pauseAndWait makes sure the camera is released before the view hierarchy is torn down.
     */
    @Override
    public void onDestroyView() {
        if (barcodeScannerView != null)
            barcodeScannerView.pauseAndWait();
        super.onDestroyView();
    }

    /**
     * Plain pause is enough here because onDestroyView has normally already paused and waited.
     */
    @Override
    public void onDestroy() {
        if (barcodeScannerView != null)
            barcodeScannerView.pause();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (barcodeScannerView != null)
            barcodeScannerView.pauseAndWait();
        super.onPause();
    }

    /**
     * Unlike the other callbacks, this one has no null guard, so it requires initViews to have set
     * barcodeScannerView.
     */
    @Override
    public void onStop() {
        barcodeScannerView.pause();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        baseActivity.goBack();

    }

    /**
     * Nothing happens on grant; the scanner starts through the resume calls in the lifecycle
     * callbacks.
     */
    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {

    }

    /**
     * The scanner is paused before the result is forwarded, so no further results arrive while the
     * processor handles this one; scanning restarts only when resumeBarCode or a lifecycle
     * callback resumes it.
     */
    @Override
    public void barcodeResult(BarcodeResult result) {
        barcodeScannerView.pause();
        processor.onBarcodeResult(result);
    }

    /**
     * Candidate points are ignored, so nothing is drawn to hint at a partly detected code.
     */
    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }
}

/*
 * Tests of the three ways Home reaches the charging-type screen: a scanned QR code, typed charger
 * and port, and a port's start button in a station's detail. Each test waits for Home to start an
 * activity, then checks that ChargingProcessActivity gets the charger id in upper case and the
 * connector as extras. scanned makes a real QR image with zxing and decodes it again, so the scan
 * fragment's callback receives a result as from a camera. waitStarted and collect are the waiting
 * and view-search helpers the tests share.
 */
package com.melmetra.evolutionapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.views.charging.ChargingProcessActivity;
import com.melmetra.evolutionapp.views.charging.manualentry.ManualEntryFragment;
import com.melmetra.evolutionapp.views.charging.qrscan.QRScanningFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.stationdetail.StationDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The charger and port come from a scanned QR code or are typed, then the charging-type screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ChargingStartTest extends ChargingTestBase {

  /** The camera is the host's: the QR code is made and decoded by zxing, and its result handed to the scanner's callback. */
  static BarcodeResult scanned(String text) throws Exception {
    // The 200 by 200 matrix becomes row-major ARGB pixels, at index y * width + x: opaque black
    // for a set module, opaque white otherwise.
    BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
    int[] pixels = new int[m.getWidth() * m.getHeight()];
    for (int y = 0; y < m.getHeight(); y++)
      for (int x = 0; x < m.getWidth(); x++) pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
    // The QR code is decoded back, so the Result carries text and format as a real scan would. The
    // BarcodeResult gets no source image.
    Result r = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(m.getWidth(), m.getHeight(), pixels))));
    return new BarcodeResult(r, null);
  }

  /**
   * getNextStartedActivity hands each intent out once, so the intent is kept from the round that
   * saw it. The one-slot array lets the lambda store it.
   */
  static Intent waitStarted(HomeActivity home) {
    Intent[] next = new Intent[1];
    await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
    return next[0];
  }

  @Test
  public void scannedChargerQrOpensChargingTypeAndUnknownCodeShowsUnsuccessfulScan() throws Exception {
    HomeActivity home = signIn(newDriver());
    home.findViewById(R.id.home_qr_scan).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    QRScanningFragment scan = shown(home, QRScanningFragment.class);
    assertNotNull(scan);

    // The lower-case "sj-102" reaches the charging screen as "SJ-102".
    scan.barcodeResult(scanned("{\"charger_number\":\"sj-102\",\"connector_number\":\"1\"}"));
    Intent next = waitStarted(home);
    assertEquals(ChargingProcessActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("SJ-102", next.getStringExtra("chargerStr"));
    assertEquals("1", next.getStringExtra("connectorStr"));

    // An unknown charger gives the unsuccessful-scan dialog. Its manual option opens typed entry
    // on Home.
    scan.barcodeResult(scanned("{\"charger_number\":\"NO-SUCH\",\"connector_number\":\"1\"}"));
    Dialog dialog = dialogWith(R.id.qr_dialog_title);
    assertEquals("Scan unsuccessful", text(dialog.getWindow().getDecorView(), R.id.qr_dialog_title));
    assertEquals(home.getString(R.string.new_message_qr), text(dialog.getWindow().getDecorView(), R.id.messageView));
    dialog.findViewById(R.id.layout_alert_dialog_scan_unsuccessful_try_manually).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(shown(home, ManualEntryFragment.class));
  }

  @Test
  public void typedChargerAndPortOpenChargingTypeAndEmptyFieldIsFlagged() {
    HomeActivity home = signIn(newDriver());
    home.findViewById(R.id.home_qr_scan).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    shown(home, QRScanningFragment.class).getView().findViewById(R.id.frag_qr_scanning_btn_manual).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    View manual = shown(home, ManualEntryFragment.class).getView();

    ((EditText) manual.findViewById(R.id.frag_manual_entry_et_charger)).setText("oak-201");
    manual.findViewById(R.id.frag_manual_entry_btn_next).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(home.getString(R.string.empty_field_manual_entry), TestSupport.snackbarText(home));
    assertEquals(null, shadowOf(home).getNextStartedActivity());

    ((EditText) manual.findViewById(R.id.frag_manual_entry_ct)).setText(" 2 ");
    manual.findViewById(R.id.frag_manual_entry_btn_next).performClick();
    Intent next = waitStarted(home);
    assertEquals(ChargingProcessActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("OAK-201", next.getStringExtra("chargerStr"));
    assertEquals("2", next.getStringExtra("connectorStr"));

    ((EditText) manual.findViewById(R.id.frag_manual_entry_et_charger)).setText("NO-SUCH");
    manual.findViewById(R.id.frag_manual_entry_btn_next).performClick();
    Dialog dialog = dialogWith(R.id.qr_dialog_title);
    assertEquals(home.getString(R.string.manual_entry_fail_title),
        ((TextView) dialog.findViewById(R.id.qr_dialog_title)).getText().toString());
    assertTrue(dialog.isShowing());
  }

  /**
   * Walks the view tree depth first and gathers every view with the id. Port rows may repeat the
   * id, and findViewById would return only the first.
   */
  private static void collect(View v, int id, java.util.List<View> out) {
    if (v.getId() == id) out.add(v);
    if (v instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
  }

  @Test
  public void portStartInStationPortListOpensChargingType() {
    HomeActivity home = signIn(newDriver());
    // As Home's station card and list open a station.
    home.addFragment(StationDetailFragment.getInstance("st-oak-lakeside", false));
    java.util.List<View> starts = new java.util.ArrayList<>();
    // The port list fills asynchronously, so each round searches again. Only shown start buttons
    // with a click listener are kept.
    await(() -> {
      starts.clear();
      collect(home.getWindow().getDecorView(), R.id.portChargeStart, starts);
      starts.removeIf(v -> !v.hasOnClickListeners() || !v.isShown());
      return !starts.isEmpty();
    });
    starts.get(0).performClick();
    Intent next = waitStarted(home);
    assertEquals(ChargingProcessActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("OAK-201", next.getStringExtra("chargerStr"));
    // Either port may be the first row with a usable start button, so 1 or 2 is accepted.
    assertTrue(next.getStringExtra("connectorStr").matches("[12]"));
  }
}

/*
 * A callback pair for a dialog's two buttons; each receives the dialog so the implementer can
 * dismiss it.
 */
package com.melmetra.evolutionapp.utils;

import android.app.Dialog;

public interface CustomAlertListener {

  void positiveButtonClick(Dialog dialog);

  void negativeButtonClick(Dialog dialog);
}

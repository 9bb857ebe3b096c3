/*
 * Contract that presenters use to show messages, toggle a loader and handle a 401 sign-out.
 */
package com.melmetra.evolutionapp.views;

public interface BaseView {
  void showSnackBar(boolean isInterruptive, String message);

  void showToast(int messageId);

  void showToast(String message);

  void showLoader();

  void hideLoader();

  void onUnAuthorized();
}

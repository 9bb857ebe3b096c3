/*
 * Pairs a view that can go to login or resend email with a resend presenter.
 */
package com.melmetra.evolutionapp.views;

public interface IntentSignupContract {
  interface View extends BaseView {
    void moveToLogin();
    void resendEmail();
  }

  interface Presenter {
    void resendEmail();
  }
}

/*
 * Base presenter that holds the context and the screen's BaseView. Subclasses pass themselves to
 * Volley as the error listener. isInternetActive lets a presenter check connectivity before a
 * request and warns the user when offline. The context is cast to BaseActivity on errors, so it
 * must be one.
 */
package com.melmetra.evolutionapp.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.utils.Log;

/**
 * Shared Volley error handling. A 401 sends the view to login, other HTTP errors show a message,
 * and failures with no response show the generic server error message.
 */
public class BasePresenter implements Response.ErrorListener {

  protected Context context;
  private final BaseView baseView;

  protected BasePresenter(Context context, BaseView baseView) {
    this.context = context;
    this.baseView = baseView;
  }

  /**
   * getActiveNetworkInfo can return null when no network exists, and that counts as offline. In
   * that case a snack bar is shown and false is returned.
   */
  protected boolean isInternetActive() {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
    if (!isConnected) {
      baseView.showSnackBar(true,
          context.getString(R.string.validation_internet_connection));
    }
    return isConnected;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Once the activity is destroyed, the error is ignored completely, so no loader or snack bar
    // calls reach a torn-down screen.
    if (baseView != null && context != null &&
        !((BaseActivity) context).isDestroyed()) {
      baseView.hideLoader();
      if (error.networkResponse != null) {
        NetworkResponse response = error.networkResponse;
        Log.e("statusCode = " + response.statusCode);
        if (response.statusCode == 401) {
          baseView.onUnAuthorized();
        } else {
          // The error's own message, when non-null, replaces the generic server error text.
          String default_error_msg = context.getString(R.string.server_error);
          if (error.getMessage() != null) {
            default_error_msg = error.getMessage();
          }
          baseView.showSnackBar(true, default_error_msg);
        }
      } else {
        // With no HTTP response, the loader is hidden and the generic server error is shown.
        if (error.getMessage() != null &&
            error.getMessage().contains("SSLHandshakeException")) {
          Log.e("SSLHandshakeException");
        }
        baseView.showSnackBar(true, context.getString(R.string.server_error));
      }
    }
  }
}

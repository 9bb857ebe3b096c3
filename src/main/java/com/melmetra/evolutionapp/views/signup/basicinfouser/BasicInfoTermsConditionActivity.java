/*
 * Shows either the terms or the privacy policy as HTML in a WebView, chosen by the DOC_TYPE extra
 * that the sign-up screen's links set to terms or policy.
 */
package com.melmetra.evolutionapp.views.signup.basicinfouser;

import android.os.Bundle;
import android.webkit.WebView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TermsAndPrivacy;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.views.BaseActivity;

public class BasicInfoTermsConditionActivity extends BaseActivity {

    /**
     * Intent extra key. Its value is compared case-insensitively, and terms selects the terms
     * text.
     */
    public static final String DOC_TYPE = "doc-type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_condition);

        // The extra must be present: a null type would make the equalsIgnoreCase call below throw.
        String type = getIntent().getStringExtra(DOC_TYPE);

        WebView webView = findViewById(R.id.webview);

        // Pinch zoom stays available while the on-screen zoom buttons are hidden; wide viewport
        // with overview mode lays the page out wide and zooms out to fit the screen.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Any value other than terms, such as policy, shows the policy.
        if(type.equalsIgnoreCase("terms"))
            webView.loadDataWithBaseURL(null, TermsAndPrivacy.getTerms(), "text/html", "UTF-8", null);
        else
            webView.loadDataWithBaseURL(null, TermsAndPrivacy.getPolicy(), "text/html", "UTF-8", null);


    }

    @Override
    public void showSnackBar(boolean isError, String mgs) {
        AppUtils.showSnackBar( findViewById(R.id.rootView), isError,  mgs);
    }

    @Override
    public void onChargeUpdates(Object charge) {

    }
}

/*
 * Shows the help screen and turns taps into actions. initViews creates a HelpPresenter and
 * registers this fragment as the click listener for each row. Phone, website and report rows go
 * through the presenter, which calls straight back into this fragment's matching method. Terms and
 * privacy rows are handled here directly. Back navigation uses the hosting activity, which
 * onAttach captures as a NavigationFragmentsInterface.
 */
package com.melmetra.evolutionapp.views.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.home.NavigationFragmentsInterface;
import com.melmetra.evolutionapp.views.signup.basicinfouser.BasicInfoTermsConditionActivity;

/**
 * @file : HelpFragment
 * @description : Display help activity with customer support and report a problem feature along with all terms and conditions
 */

public class HelpFragment extends BaseFragment implements View.OnClickListener, HelpContract.View {

    private HelpContract.Presenter presenter;
    /**
     * Set in onAttach and used by onBackPressed. It is null until the fragment is attached.
     */
    private NavigationFragmentsInterface navigationFragmentsInterface;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_help, container, false);
    }


    @Override
    public void onBackPressed() {
        navigationFragmentsInterface.goBack();
    }

    @Override
    public void showSnackBar(boolean error, String message) {
        AppUtils.showSnackBar(getView(), error, message);
    }

    @Override
    public void initViews() {
        // Must run before any click arrives, because onClick dereferences presenter.
        presenter = new HelpPresenter(context, this);
        view.findViewById(R.id.fragment_help_ll_phone).setOnClickListener(this);
        view.findViewById(R.id.fragment_help_ll_website).setOnClickListener(this);
        view.findViewById(R.id.fragment_help_ll_report_a_problem).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(getString(R.string.help));
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        // The toolbar back arrow uses baseActivity.goBack, while the system back press goes
        // through navigationFragmentsInterface.
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> baseActivity.goBack());
        view.findViewById(R.id.fragment_help_ll_terms_condition).setOnClickListener(this);
        view.findViewById(R.id.fragment_help_ll_privacy_policy).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Row ids that match no case are ignored.
        switch (v.getId()) {
            case R.id.fragment_help_ll_phone:
                presenter.dialPhone();
                break;
            case R.id.fragment_help_ll_website:
                presenter.openLink();
                break;
            case R.id.fragment_help_ll_report_a_problem:
                presenter.openReportProblemScreen();
                break;
            case R.id.fragment_help_ll_terms_condition:
                openTermsDisplay();
                break;
            case R.id.fragment_help_ll_privacy_policy:
                openPrivacyDisplay();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the hosting activity does not implement
        // NavigationFragmentsInterface.
        navigationFragmentsInterface = (NavigationFragmentsInterface) getActivity();
    }

    @Override
    public void dialPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + "5550100000"));
        startActivity(intent);
    }

    @Override
    public void openLink() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.help-site.example/"));
        startActivity(browserIntent);
    }

    @Override
    public void openReportProblemScreen() {
        // The fragment is created without getInstance arguments, so no station is prefilled and
        // the station field stays editable.
        baseActivity.addFragment(new ReportProblemFragment());
    }

    /**
     * This method is used to open privacy policy screen
     */

    private void openPrivacyDisplay() {
        Intent privacy = new Intent(context, BasicInfoTermsConditionActivity.class);
        // The "doc-type" extra tells BasicInfoTermsConditionActivity which document to show. This
        // method passes "policy" and openTermsDisplay passes "terms".
        privacy.putExtra("doc-type", "policy");
        startActivity(privacy);
    }

    /**
     * This method is used to open terms and condition screen
     */

    private void openTermsDisplay() {
        Intent term = new Intent(context, BasicInfoTermsConditionActivity.class);
        term.putExtra("doc-type", "terms");
        startActivity(term);
    }
}

/*
 * Lets the user pick charging port "1" or "2", reports the choice through the public delegate,
 * then closes the screen through the host activity's goBack. Callers set delegate after
 * getInstance; when it is null the choice is dropped, but the screen still closes. The toolbar
 * arrow closes the screen without reporting any port.
 */
package com.melmetra.evolutionapp.views.charging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.views.BaseFragment;

public class ChooseChargingPort extends BaseFragment implements View.OnClickListener {

    public interface FragmentListener {
        void onPortSelected(String selectedPort);
    }

    /**
     * Set by the caller, not kept in the arguments, so it is null in a fragment the system
     * rebuilds through the no-argument constructor.
     */
    public FragmentListener delegate;

    public static ChooseChargingPort getInstance() {
        ChooseChargingPort fragment = new ChooseChargingPort();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_ports, container, false);
    }

    /**
     * Messages sent to this screen are discarded; no snackbar is shown.
     */
    @Override
    public void showSnackBar(boolean b, String message) {

    }

    @Override
    protected void initViews() {

        view.findViewById(R.id.tv_port_one).setOnClickListener(this);
        view.findViewById(R.id.tv_port_two).setOnClickListener(this);
        TextView tvHeader = view.findViewById(R.id.toolbar_tv_header);
        tvHeader.setText(" Select Charging Port");
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
        baseActivity.goBack();
    }

    @Override
    public void onClick(View v) {
        // The port is reported before onBackPressed runs, so the listener gets "1" or "2" while
        // this screen is still shown.
        switch (v.getId()) {
            case R.id.tv_port_one:
                if (delegate != null) delegate.onPortSelected("1");
                onBackPressed();
                break;
            case R.id.tv_port_two:
                if (delegate != null) delegate.onPortSelected("2");
                onBackPressed();
                break;
            case R.id.toolbar_iv_back:
                onBackPressed();
                break;
        }
    }
}

/*
 * Shows the notification history screen. initViews sets up the toolbar, then asks a lazily created
 * presenter to fetch history. The history comes back through getBroadCastHistory, which either
 * fills a RecyclerView or shows an empty placeholder. The toolbar's back button returns through
 * the host activity's navigation interface. Its second button, restyled with a settings icon,
 * opens the notification settings screen.
 */
package com.melmetra.evolutionapp.views.Notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.BroadcastHistory;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.account.notificationsettings.NotificationSettingsFragment;
import com.melmetra.evolutionapp.views.home.NavigationFragmentsInterface;

import java.util.List;

/**
 * Notifications Fragment, the user notification listing screen.
 */
public class NotificationsListFragment extends BaseFragment implements NotificationScreenContract.view, View.OnClickListener {

    private NotificationListAdapter notificationsListAdapter;
    private NavigationFragmentsInterface navigationFragmentsInterface;
    private NotificationListPresenter notificationListPresenter;
    private List<BroadcastHistory> broadcastHistoryList;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static NotificationsListFragment newInstance() {
        NotificationsListFragment fragment = new NotificationsListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Creates the presenter on first use only, so repeated calls share one instance tied to this
     * fragment as its view.
     */
    private NotificationListPresenter getNotificationListPresenter() {
        if (notificationListPresenter == null) {
            notificationListPresenter = new NotificationListPresenter(baseActivity, this);
        }
        return notificationListPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_notification_list, container, false);
    }

    @Override
    public void showSnackBar(boolean isError, String message) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement NavigationFragmentsInterface; any other host makes this
        // cast throw ClassCastException.
        navigationFragmentsInterface = (NavigationFragmentsInterface) getActivity();
    }

    @Override
    public void onBackPressed() {
        navigationFragmentsInterface.goBack();
    }


    @Override
    protected void initViews() {
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);

        view.findViewById(R.id.toolbar_ll_cal).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_cal).setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_cal).setOnClickListener(this);

        // The calendar toolbar view is reused as the settings button, with the settings icon set
        // both as its left drawable and as its background.
        TextView settings = view.findViewById(R.id.toolbar_iv_cal);
        settings.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_settings, 0, 0, 0);
        settings.setBackground(getContext().getDrawable(R.drawable.ic_settings));
        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(getString(R.string.notificatn));

        // Starts the fetch; the list itself is built later, in getBroadCastHistory.
        getNotificationListPresenter().getBroadHistory();
    }

    @Override
    public void getBroadCastHistory(List<BroadcastHistory> broadcastHistoryList) {

        System.out.println("sizee  == " + (broadcastHistoryList != null ? broadcastHistoryList.size() : 0)+" "+broadcastHistoryList);

        // A non-empty result gets a fresh adapter and layout manager on every delivery. A null or
        // empty list instead shows the empty-state layout and hides the RecyclerView.
        if (broadcastHistoryList!=null && broadcastHistoryList.size() > 0) {

            RecyclerView recyclerView = view.findViewById(R.id.fragment_adapter_notification_list);
            notificationsListAdapter = new NotificationListAdapter(context, broadcastHistoryList);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(notificationsListAdapter);
        }else{
            view.findViewById(R.id.fragment_notifications_ll_empty).setVisibility(View.VISIBLE);
            view.findViewById(R.id.fragment_adapter_notification_list).setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {
        // The back button delegates to onBackPressed, which asks the host to go back. The settings
        // button adds a new NotificationSettingsFragment on top.
        if (v.getId() == R.id.toolbar_iv_back) {
            onBackPressed();
        }
        if (v.getId() == R.id.toolbar_iv_cal) {
                baseActivity.addFragment(new NotificationSettingsFragment());
        }
    }
}

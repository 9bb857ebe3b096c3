/*
 * Lists the user's saved credit cards with the primary card first, and opens either the card
 * detail screen or the add-card flow. initViews sets up the RecyclerView, asks CardListPresenter
 * for the cards, and registers an UpdateCardListListenerReceiver for "update_card" broadcasts;
 * onDestroyView unregisters it. Each broadcast reloads the list. If a broadcast says the primary
 * card was deleted, onSuccess asks UpdateCardPresenter to make the first remaining card primary,
 * and makeCardDefaultSuccess then marks that card locally. After each load the "card" preference
 * records whether the user has any cards.
 */
package com.melmetra.evolutionapp.views.paymentoptions.cardslisting;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.CreditCardCards;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.home.NavigationFragmentsInterface;
import com.melmetra.evolutionapp.views.paymentoptions.carddetail.CardDetailFragment;
import com.melmetra.evolutionapp.views.paymentoptions.carddetail.UpdateCardContract;
import com.melmetra.evolutionapp.views.paymentoptions.carddetail.UpdateCardPresenter;
import com.melmetra.evolutionapp.views.signup.addcard.AddCardActivity;

import java.util.Collections;
import java.util.List;

public class PaymentOptionsFragment extends BaseFragment implements View.OnClickListener,
        CardItemClickListener, UpdateCardListListenerReceiver.UpdateCardListListener, CardListContract.View,
        UpdateCardContract.View {

    /**
     * Set by casting the host activity in onAttach, so attaching to an activity that does not
     * implement NavigationFragmentsInterface throws ClassCastException.
     */
    private NavigationFragmentsInterface navigationFragmentInterface;
    private CardListContract.Presenter cardListPresenter;
    private AdapterCards adapterChargingPoints;
    private RecyclerView rvCardLists;
    /**
     * Latest list from the presenter; the adapter shows this same list object, so clearing it here
     * also clears what the adapter displays.
     */
    private List<CreditCardCards> cardsList;
    private UpdateCardPresenter cardUpdatePresenter;
    private UpdateCardListListenerReceiver updateReceiver;
    /**
     * Set by each update broadcast and read after the next load to decide whether a new primary
     * card must be chosen; initViews resets it to false.
     */
    private boolean isPrimaryDelete;

    public PaymentOptionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void showSnackBar(boolean isSuccess, String message) {
        AppUtils.showSnackBar(getView(), isSuccess, message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_garage, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigationFragmentInterface = (NavigationFragmentsInterface) getActivity();
    }


    @Override
    public void onBackPressed() {
        navigationFragmentInterface.goBack();
    }

    @Override
    public void initViews() {
        // The first load never promotes a card.
        isPrimaryDelete = false;
        getCardList();
        view.findViewById(R.id.frag_garage_ll_add_car).setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        view.findViewById(R.id.frag_garage_tv_add_new).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(baseActivity.getString(R.string.payment_options));
        ((TextView) view.findViewById(R.id.frag_garage_tv_header)).setText(baseActivity.getString(R.string.credit_cards));
        ((TextView) view.findViewById(R.id.frag_garage_tv_add_new)).setText(baseActivity.getString(R.string.add_credit_card));
        rvCardLists = view.findViewById(R.id.frag_garage_rv_vehicle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvCardLists.setLayoutManager(linearLayoutManager);
        rvCardLists.setItemAnimator(new DefaultItemAnimator());
        updateReceiver = new UpdateCardListListenerReceiver(this);
        // Listens for the "update_card" action that CardDetailFragment broadcasts; this
        // registration is paired with the unregister call in onDestroyView.
        baseActivity.registerReceiver(updateReceiver, new IntentFilter("update_card"));
    }

    @Override
    public void onDestroyView() {
        // Balances the registration made in initViews, so each created view registers once and
        // each destroyed view unregisters once.
        baseActivity.unregisterReceiver(updateReceiver);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.frag_garage_tv_add_new || view.getId() == R.id.frag_garage_ll_add_car) {
            // The add-card screen opens only when isSessionActive returns false, and
            // "payment_options" is passed to AddCardActivity.getIntent.
            if (!AppUtils.isSessionActive(getActivity()))
                startActivity(AddCardActivity.getIntent(baseActivity, "payment_options"));
        } else if (view.getId() == R.id.toolbar_iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onCardSelected(int position) {
        // The position comes from an adapter built on this same cardsList, so the index selects
        // the tapped card.
        baseActivity.addFragment(CardDetailFragment.getInstance(cardsList.get(position)));
    }

    @Override
    public void onCardUpdateListener(boolean isPrimaryDelete) {
        // The flag is stored before reloading because onSuccess reads it when the new list
        // arrives.
        this.isPrimaryDelete = isPrimaryDelete;
        getCardList();
    }

    @Override
    public void onEmptyList() {
        // Reached on a null response: the flag is cleared and any displayed list is emptied; if no
        // list has loaded yet, nothing is redrawn.
        PreferenceUtils.saveBoolean("card", false);
        if (adapterChargingPoints != null && cardsList != null) {
            cardsList.clear();
            adapterChargingPoints.notifyDataSetChanged();
        }
    }

    private void getCardList() {
        // The presenter is created once and reused for every reload.
        if (cardListPresenter == null) {
            cardListPresenter = new CardListPresenter(baseActivity, this);
        }
        cardListPresenter.getCards(PreferenceUtils.getString("user_id"));
    }

    private UpdateCardPresenter getPresenterInstance() {
        if (cardUpdatePresenter == null) {
            cardUpdatePresenter = new UpdateCardPresenter(baseActivity, this);
        }
        return cardUpdatePresenter;
    }

    @Override
    public void onSuccess(List<CreditCardCards> cardsList) {
        this.cardsList = cardsList;
        // Sorting and setting the "card" flag to true happen only when at least one card came
        // back.
        if (!this.cardsList.isEmpty()){
            PreferenceUtils.saveBoolean("card", true);
            // Primary card first
            Collections.sort(this.cardsList, (e1, e2) -> e2.getPrimary().compareTo(e1.getPrimary()));
        } else {
            PreferenceUtils.saveBoolean("card", false);
        }
        // Each load builds a new adapter over the new list rather than notifying the old one.
        adapterChargingPoints = new AdapterCards(this.cardsList,
                baseActivity, this);
        rvCardLists.setAdapter(adapterChargingPoints);
        // After a primary card was deleted, the card at index 0 of the sorted list is sent to
        // become primary.
        if (isPrimaryDelete && !this.cardsList.isEmpty()) {
            getPresenterInstance().markDefault(PreferenceUtils.getString("user_id"),
                    this.cardsList.get(0).getCreditCardId());
        }
    }

    @Override
    public void makeCardDefaultSuccess() {
        // Applies the server change locally instead of reloading: the first card is flagged
        // primary and the adapter is rebuilt so its primary label shows; isPrimaryDelete keeps its
        // value until the next broadcast overwrites it.
        cardsList.get(0).setPrimary(true);
        adapterChargingPoints = new AdapterCards(cardsList, baseActivity, this);
        rvCardLists.setAdapter(adapterChargingPoints);
    }

    /**
     * Deletions start from CardDetailFragment, which handles its own success; this screen learns
     * of them through the "update_card" broadcast.
     */
    @Override
    public void cardDeletionSuccess() {

    }
}

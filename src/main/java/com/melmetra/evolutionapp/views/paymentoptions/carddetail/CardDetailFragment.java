/*
 * Shows one saved credit card, passed in through the fragment arguments, and lets the user delete
 * it or make it the default card. initViews reads the card from the arguments and fills the
 * toolbar title, brand icon, holder name, masked number and expiry date. The delete button and the
 * default checkbox hand their requests to an UpdateCardPresenter that is created on first use.
 * When the presenter reports success, the fragment sends an "update_card" broadcast so the card
 * list can refresh. A deletion broadcast also says whether the deleted card was primary, and the
 * fragment then leaves the screen.
 */
package com.melmetra.evolutionapp.views.paymentoptions.carddetail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.CreditCardCards;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.CustomAlertListener;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CardDetailFragment#getInstance(CreditCardCards)} factory method to
 * create an instance of this fragment.
 */

public class CardDetailFragment extends BaseFragment implements View.OnClickListener, UpdateCardContract.View,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Bundle key under which getInstance stores the card and initViews reads it back.
     */
    private static final String ARG_CARD_DETAIL = "card_detail";

    /**
     * Card shown on this screen, set in initViews; the delete, default and success handlers all
     * read it, so they rely on initViews having run first.
     */
    private CreditCardCards cardDetail;
    /**
     * Created on first use by getPresenterInstance, so no presenter exists until the user deletes
     * a card or ticks the default box.
     */
    private UpdateCardPresenter cardUpdatePresenter;


    public CardDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CardDetailFragment.
     */
    public static Fragment getInstance(CreditCardCards cardDetail) {
        CardDetailFragment fragment = new CardDetailFragment();
        Bundle args = new Bundle();
        // The card goes into the arguments Bundle as a Serializable, so it is restored along with
        // the arguments when the fragment is re-created.
        args.putSerializable(ARG_CARD_DETAIL, cardDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_card_detail, container, false);
    }

    @Override
    public void onBackPressed() {
        // Back handling is passed to the host activity's goBack.
        baseActivity.goBack();
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            cardDetail = (CreditCardCards) getArguments().getSerializable(ARG_CARD_DETAIL);
        }
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        // The title is the card type followed by the last four digits; for example, type "Visa"
        // with number "4111111111111111" gives "Visa 1111".
        StringBuilder vehicleFullDetails = new StringBuilder().
                append(cardDetail.getType()).append(" ").
                append(cardDetail.getNumber().substring(cardDetail.getNumber().length() - 4));
        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(vehicleFullDetails);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        view.findViewById(R.id.frag_card_detail_btn_delete).setOnClickListener(this);
        ImageView ivCard = view.findViewById(R.id.frag_card_detail_iv_card);
        TextView tvCardNo = view.findViewById(R.id.frag_card_detail_tv_card_no);
        TextView tvCardName = view.findViewById(R.id.frag_card_detail_tv_card_name);
        TextView tvExpDate = view.findViewById(R.id.frag_card_detail_tv_exp_date);
        tvCardName.setText(cardDetail.getName() != null ? cardDetail.getName() : "");
        // Brand matching ignores case, so "VISA" and "visa" both pick the Visa icon; "American
        // Express" must include the space, and any other type falls back to the generic card icon.
        if (cardDetail.getType().equalsIgnoreCase("visa")) {
            ivCard.setImageDrawable(baseActivity.getDrawable(R.drawable.ic_visa_enabled));
        } else if (cardDetail.getType().equalsIgnoreCase("mastercard")) {
            ivCard.setImageDrawable(baseActivity.getDrawable(R.drawable.ic_mastercard_enabled));
        } else if (cardDetail.getType().equalsIgnoreCase("discover")) {
            ivCard.setImageDrawable(baseActivity.getDrawable(R.drawable.ic_discover_enabled));
        } else if (cardDetail.getType().equalsIgnoreCase("American Express")) {
            ivCard.setImageDrawable(context.getDrawable(R.drawable.ic_americanexpress_enabled));
        } else {
            ivCard.setImageDrawable(context.getDrawable(R.drawable.ic_generic_card_enabled));
        }
        // The make-default checkbox is hidden when this card is already primary, so only a
        // non-primary card can be promoted from this screen.
        view.findViewById(R.id.frag_card_detail_cb_default).setVisibility(cardDetail.getPrimary() ? View.GONE : View.VISIBLE);
        ((CheckBox) view.findViewById(R.id.frag_card_detail_cb_default)).setOnCheckedChangeListener(this);
        // The year is cut to its last two digits when it is longer than two characters, so "2027"
        // becomes "27" while "27" is passed unchanged; the month is passed as stored, and both
        // fill the date_format string resource.
        tvExpDate.setText(baseActivity.getString(R.string.date_format, cardDetail.getExpirationMonth(),
                cardDetail.getExpirationYear().length() > 2
                        ? cardDetail.getExpirationYear().substring(cardDetail.getExpirationYear().length() - 2)
                        : cardDetail.getExpirationYear()));
        // The card number is shown through display_card_no with only its last four digits.
        tvCardNo.setText(baseActivity.getString(R.string.display_card_no, cardDetail.getNumber().substring(cardDetail.getNumber().length() - 4)));
    }

    @Override
    public void onClick(View view) {
        // The confirmation dialog opens only when AppUtils.isSessionActive returns false;
        // otherwise the tap does nothing here.
        if (view.getId() == R.id.frag_card_detail_btn_delete) {
            if (!AppUtils.isSessionActive(getActivity()))
                onDeleteCard();
        } else if (view.getId() == R.id.toolbar_iv_back) {
            // The back arrow goes through the activity's back handling rather than calling goBack
            // directly.
            baseActivity.onBackPressed();
        }
    }

    /**
     * Builds one presenter, with this fragment as its view, and reuses it for both delete and
     * make-default requests.
     */
    private UpdateCardPresenter getPresenterInstance() {
        if (cardUpdatePresenter == null) {
            cardUpdatePresenter = new UpdateCardPresenter(baseActivity, this);
        }
        return cardUpdatePresenter;
    }

    @Override
    public void cardDeletionSuccess() {
        // Tells receivers of the "update_card" action that a card is gone; delete_card_primary
        // lets the list screen know whether it must choose a new default, and then this screen
        // closes.
        Intent intent = new Intent("update_card");
        intent.putExtra("delete_card_primary", cardDetail.getPrimary());
        baseActivity.sendBroadcast(intent);
        baseActivity.goBack();
    }

    @Override
    public void makeCardDefaultSuccess() {
        // This broadcast has no extra, so receivers read delete_card_primary as false and only
        // reload the list.
        Intent intent = new Intent("update_card");
        baseActivity.sendBroadcast(intent);
    }

    private void onDeleteCard() {
        // The dialog wording differs when the card being deleted is the primary one.
        String message = getString(cardDetail.getPrimary() ? R.string.delete_default_card_pop_up :
                R.string.delete_card_pop_up);
        AppUtils.showCustomAlertWithListener(baseActivity, message,
                getString(R.string.yes), getString(R.string.no), new CustomAlertListener() {

                    @Override
                    public void positiveButtonClick(Dialog dialog) {
                        // The delete request is sent only after the user confirms with the
                        // positive button; both buttons dismiss the dialog.
                        getPresenterInstance().deleteCard(PreferenceUtils.getString("user_id"),
                                cardDetail.getCreditCardId());
                        dialog.dismiss();
                    }

                    @Override
                    public void negativeButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only checking the box sends a request; unchecking it sends nothing.
        if (isChecked) {
            getPresenterInstance().markDefault(PreferenceUtils.getString("user_id"),
                    cardDetail.getCreditCardId());
        }
    }

    @Override
    public void showSnackBar(boolean isSuccess, String message) {
        AppUtils.showSnackBar(getView(), isSuccess, message);
    }
}

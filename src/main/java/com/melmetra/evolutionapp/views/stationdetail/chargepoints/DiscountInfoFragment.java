/*
 * Shows the details of one discount: its name, the station's name, its value and its expiry time.
 * getInstance stores the discount list and the station in the fragment arguments under class-name
 * keys, and initViews reads them back under the same keys. Only the first discount in the list is
 * shown. Its value text is first built from whichever of amount, percent or rate is set, and is
 * then replaced by a type-specific label when the discount type is recognised.
 */
package com.melmetra.evolutionapp.views.stationdetail.chargepoints;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.views.BaseFragment;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiscountInfoFragment extends BaseFragment {

    public static Fragment getInstance(List<Discount> lstDiscounts, ChargingStations stationInfo) {
        DiscountInfoFragment fragment = new DiscountInfoFragment();

        Bundle arguments = new Bundle();
        // The key joins two class names and must match the one read in initViews. The cast is
        // needed because Bundle stores Serializable values, so a List that is not an ArrayList
        // fails here with a ClassCastException.
        arguments.putSerializable(Discount.class.getName() + List.class.getName(), (ArrayList<Discount>) lstDiscounts);
        arguments.putSerializable(ChargingStations.class.getName(), stationInfo);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discount_info, container, false);
    }

    @Override
    public void initViews() {
        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(getString(R.string.discount));
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener((v) -> baseActivity.onBackPressed());

        TextView nameValue = (TextView) view.findViewById(R.id.nameValue);
        TextView chargingStationValue = (TextView) view.findViewById(R.id.chargingStationValue);
        TextView discountValue = (TextView) view.findViewById(R.id.discountValue);
        TextView expDateValue = (TextView) view.findViewById(R.id.expDateValue);

        List<Discount> lstDiscounts = null;
        ChargingStations mStationInfo = null;

        // These are compared case-insensitively with the discount's type, and the index order
        // picks the label format: 0 is per kWh, 1 is percent and 2 is per transaction.
        String[] discountTypes = {"rateDiscount", "percentDiscount", "amount"};

        if (getArguments() != null) {
            lstDiscounts = (List<Discount>) getArguments().getSerializable(Discount.class.getName() + List.class.getName());
            mStationInfo = (ChargingStations) getArguments().get(ChargingStations.class.getName());
        }

        Discount mDiscount = null;
        // An empty or missing list leaves every field with its layout text.
        if (lstDiscounts != null && lstDiscounts.size() > 0) {
            mDiscount = lstDiscounts.get(0);
        }

        if (mDiscount != null) {
            String discountType = mDiscount.getType();
            nameValue.setText(mDiscount.getName());
            chargingStationValue.setText(mStationInfo.getStationName());
            // Fallback order is amount, then percent with a "%" suffix, then rate. For example, an
            // empty amount with percent 10 gives "10%". This text stays on screen only when the
            // type matches none of the known types.
            String mDiscountValue = mDiscount.getAmount();
            if((mDiscountValue == null || mDiscountValue.isEmpty()) && mDiscount.getPercentDiscount() != null)
                mDiscountValue = mDiscount.getPercentDiscount()+"%";
            if((mDiscountValue == null || mDiscountValue.isEmpty())&& mDiscount.getRateDiscount() != null)
                mDiscountValue = mDiscount.getRateDiscount().toString();
            if(mDiscountValue == null )
                mDiscountValue = "";
            discountValue.setText(mDiscountValue);
            // The end date is taken as seconds and multiplied by 1000 to get the milliseconds that
            // Date expects, so 1700000000 becomes 1700000000000.
            BigDecimal bd = mDiscount.getEndDate().multiply(new BigDecimal(1000));
            Log.e(bd.toString());
            Date mDate = new Date(bd.longValue());
            // The pattern gives the short weekday, day, short month, year and 12-hour time with
            // AM/PM, using the device's default locale and time zone.
            expDateValue.setText(new SimpleDateFormat("E, dd MMM yyyy hh:mm a").format(mDate));

            // A matched type overwrites the fallback text. For example, rateDiscount 0.5 is shown
            // as "$" plus the two-decimal value plus " off/kWh".
            if (discountType.equalsIgnoreCase(discountTypes[0])) {
                discountValue.setText("$" + AppUtils.convertToTwoDecimals(mDiscount.getRateDiscount() != null
                        ? mDiscount.getRateDiscount().toString() : "") + " off/kWh");
            } else if (discountType.equalsIgnoreCase(discountTypes[1])) {
                discountValue.setText(AppUtils.convertToTwoDecimals(mDiscount.getPercentDiscount() != null
                        ? mDiscount.getPercentDiscount().toString() : "") + "% Off");
            }
            else if (discountType.equalsIgnoreCase(discountTypes[2])) {
                discountValue.setText("$" + AppUtils.convertToTwoDecimals(mDiscount.getAmount()) + " off/transaction");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes to the hosting activity's goBack rather than the default back
        // handling.
        baseActivity.goBack();
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        AppUtils.showSnackBar(getView(), isError, message);
    }

}

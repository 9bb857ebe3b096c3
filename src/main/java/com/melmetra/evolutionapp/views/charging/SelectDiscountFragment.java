/*
 * Lists the discounts passed to getInstance and reports the user's choice through the public
 * delegate before closing. Tapping a row reaches selectedDiscount through DiscountAdapter. A back
 * press reports a placeholder Discount whose name, id and amount are empty strings, meaning no
 * discount, while the toolbar arrow closes without reporting anything. The list is read from the
 * arguments in onCreate, before initViews builds the adapter from it.
 */
package com.melmetra.evolutionapp.views.charging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.views.BaseFragment;

import java.io.Serializable;
import java.util.List;

public class SelectDiscountFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key written by getInstance and read by onCreate.
     */
    public static String DISCOUNT_DATA = "discount-data";

    private List<Discount> discounts;
    private SelectDiscountFragment fragement;

    public interface FragmentDiscountListener {
        void onDiscountSelected(Discount selectedDiscount);
    }

    public FragmentDiscountListener delegate;

    public static SelectDiscountFragment getInstance(List<Discount> discounts) {
        SelectDiscountFragment fragment = new SelectDiscountFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException when the given List implementation is not
        // Serializable.
        bundle.putSerializable(DISCOUNT_DATA, (Serializable) discounts);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_discount, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // discounts stays null when the key is absent, and the adapter then shows zero rows.
            discounts = (List<Discount>) bundle.getSerializable(DISCOUNT_DATA);
        }
    }

    @Override
    public void showSnackBar(boolean b, String message) {

    }

    @Override
    protected void initViews() {
        TextView tvHeader = view.findViewById(R.id.toolbar_tv_header);
        tvHeader.setText(" Select Discount");
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);

        // The adapter gets this fragment so a row tap can call selectedDiscount.
        fragement = this;
        RecyclerView rv = view.findViewById(R.id.adapter);
        DiscountAdapter adapter = new DiscountAdapter(context, discounts, fragement);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_iv_back:
                // Unlike onBackPressed, the arrow closes the screen without notifying the
                // delegate.
                baseActivity.goBack();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        if (delegate != null) {
            // The listener receives the empty-field Discount, so it has to treat an empty id as no
            // selection.
            delegate.onDiscountSelected(noDiscountSelected());
        }
        baseActivity.goBack();
    }

    /**
     * A new placeholder is built on each call, so each back press sends its own object.
     */
    private Discount noDiscountSelected() {
        Discount discount = new Discount();
        discount.setName("");
        discount.setDiscountId("");
        discount.setAmount("");

        return discount;
    }

    public void selectedDiscount(Discount discount) {
        Log.e("Selected Discount " + discount);
        if (delegate != null) {
            delegate.onDiscountSelected(discount);
        }
        // The screen closes only after the delegate has been given the choice, so the listener
        // sees it before navigation.
        baseActivity.goBack();
    }
}

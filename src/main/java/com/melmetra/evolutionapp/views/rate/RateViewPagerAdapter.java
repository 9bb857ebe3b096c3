/*
 * Pager adapter that builds one page per rate profile. Each page shows the profile's day as a
 * header and a grid with one row per time band, giving the start-stop time range and the price,
 * plus a green asterisk when the band is discounted. Pages are built in instantiateItem, added to
 * the container, and also kept in a position-keyed map that getLayout exposes. With a null or
 * empty list the adapter still reports one page, whose grid is empty and whose header is left as
 * inflated.
 */
package com.melmetra.evolutionapp.views.rate;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.RateProfileSchema;
import com.melmetra.evolutionapp.client.model.RateProfileSchemaProfileDay;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class RateViewPagerAdapter extends PagerAdapter {
    private static final String TAG = "RateViewPagerAdapter";
    private LayoutInflater layoutInflater;
    private Context context;
    private List<RateProfileSchema> rateProfileSchemasList;
    /**
     * Holds the last page view built for each position. destroyItem does not remove entries, so
     * views stay here after the pager drops them.
     */
    private TreeMap<Integer, View> layout;

    public RateViewPagerAdapter(Context context, List<RateProfileSchema> rateProfileSchemasList) {
        this.context = context;
        this.rateProfileSchemasList = rateProfileSchemasList;
        layout = new TreeMap<>();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not attached here, because container.addView attaches the page after its grid has been
        // filled.
        View view = layoutInflater.inflate(R.layout.row_rate, container, false);
        TextView txtGridTitle = view.findViewById(R.id.tv_header_name);
        GridLayout gridLayout = view.findViewById(R.id.grid_layout);
        gridLayout.removeAllViews();
        if (rateProfileSchemasList != null && rateProfileSchemasList.size() > 0) {
            txtGridTitle.setText(rateProfileSchemasList.get(position).getDay());
            List<RateProfileSchemaProfileDay> rateProfileSchemaProfileList = rateProfileSchemasList.get(position).getProfileDay();
            for (int i = 0; i < rateProfileSchemaProfileList.size(); i++) {
                View rowGridView = LayoutInflater.from(context).inflate(R.layout.grid_layout, null, true);
                TextView tvRateName =  rowGridView.findViewById(R.id.tv_rate_name);
                TextView tvRatePrice =  rowGridView.findViewById(R.id.tv_rate_price);
                // Times such as 08:00:00 and 17:30:00 become "08 AM - 05 PM", followed by trailing
                // spaces as padding.
                tvRateName.setText(convertTo24Hour(rateProfileSchemaProfileList.get(i).getStartTime()) + " - " + convertTo24Hour(rateProfileSchemaProfileList.get(i).getStopTime()) + "        ");
                // Built from the rate's toString and the unit string; a null rate throws here.
                String txtRate = "$" + rateProfileSchemaProfileList.get(i).getRate().toString() + rateProfileSchemaProfileList.get(i).getUnit();
                String discounted = rateProfileSchemaProfileList.get(i).getDiscounted();
                String superScript = "";
                // Only the text true, in any letter case, marks a band as discounted.
                if (discounted!= null && !discounted.isEmpty() && discounted.equalsIgnoreCase("true"))
                    superScript = "*";

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(txtRate + " ");
                // The colour span covers just the asterisk. When there is none, start equals end,
                // the span is empty, and the price keeps its normal colour.
                int start = builder.length();
                builder.append(superScript);
                int end = builder.length();
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF008C20")), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvRatePrice.setText(builder);

                gridLayout.addView(rowGridView);
            }
        }
        layout.put(position, view);
        container.addView(view);
        return view;

    }

    /**
     * The container is cast to ViewPager, so this adapter only works inside one.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
        ((ViewPager) collection).removeView((View) view);
    }

    /**
     * Returns null for a position whose page has not been built yet.
     */
    public View getLayout(int position) {
        return layout.get(position);
    }

    @Override
    public int getCount() {
        // Reports one page even when there is no data.
        if (rateProfileSchemasList != null && rateProfileSchemasList.size() > 0)
            return rateProfileSchemasList.size();
        return 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself, so identity comparison matches a page to
        // its key.
        return view == o;
    }

    /**
     * Despite the name, the output is 12-hour. The input is parsed as HH:mm:ss and reformatted as
     * a two-digit hour with an uppercased AM/PM marker, dropping the minutes, e.g. 14:30:00 gives
     * 02 PM. Null or empty input comes back unchanged. Unparseable input leaves d null, the format
     * call then throws, and the outer catch returns the input.
     */
    public static String  convertTo24Hour(String timeInString){
        String strTime = "";
        try {
            if (timeInString != null && !timeInString.isEmpty()) {
                DateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
                Date d = null;
                try {
                    d = sdf2.parse(timeInString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                strTime = strTime += (new SimpleDateFormat("hh aa").format(d));
                strTime = strTime != null ? strTime.toUpperCase() : timeInString;
                return strTime;
            }
        }catch (Exception e){
            e.printStackTrace();
            return timeInString;
        }
        return timeInString;
    }

    /**
     * Returns the live map, so callers see and can change the adapter's own cache.
     */
    public TreeMap<Integer, View> getLayout() {
        return layout;
    }

}

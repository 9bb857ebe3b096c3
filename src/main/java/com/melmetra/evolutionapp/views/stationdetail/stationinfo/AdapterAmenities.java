/*
 * Shows amenity names as grid rows with an icon and a label. Each name is compared
 * case-insensitively with localised string resources to pick its drawable, and matched rows show
 * the name exactly as it was received. Each bind first clears the row, so a recycled row never
 * keeps the icon or label from its previous item. A null list is treated as empty.
 */
package com.melmetra.evolutionapp.views.stationdetail.stationinfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

import java.util.List;

public class AdapterAmenities extends RecyclerView.Adapter<AdapterAmenities.MyViewHolder> {

    private final String[] arrayAmenitiesName;
    private final TypedArray arrayAmenitiesImages;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never reads from it.
     */
    private List<String> amenitiesList;
    /**
     * Used in onBindViewHolder to resolve the string resources each amenity name is compared
     * against.
     */
    private Context context;

    AdapterAmenities(Context context, List<String> amenitiesList) {
        arrayAmenitiesName = context.getResources().getStringArray(R.array.array_amenities);
        arrayAmenitiesImages = context.getResources().obtainTypedArray(R.array.array_amenities_images);
        arrayAmenitiesImages.recycle();
        this.amenitiesList = amenitiesList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_layout_amenities, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        String amenity = amenitiesList.get(i);
        // Null, empty or unrecognised amenities leave the row's icon and label empty.
        myViewHolder.ivAmenity.setImageDrawable(null);
        myViewHolder.tvName.setText("");
        // Each branch sets both the icon and the label. A name that matches no resource keeps the
        // cleared, empty row.
        if (amenity != null && !amenity.isEmpty()) {
            if (amenity.equalsIgnoreCase(context.getString(R.string.wheelchair_accessible))) {
                myViewHolder.ivAmenity.setImageResource(R.drawable.ic_wheelchair_accessible);
                myViewHolder.tvName.setText(amenity);
            } else if (amenity.equalsIgnoreCase(context.getString(R.string.food))) {
                myViewHolder.ivAmenity.setImageResource(R.drawable.ic_food);
                myViewHolder.tvName.setText(amenity);
            } else if (amenity.equalsIgnoreCase(context.getString(R.string.wifi))) {
                myViewHolder.ivAmenity.setImageResource(R.drawable.ic_wifi);
                myViewHolder.tvName.setText(amenity);
            } else if (amenity.equalsIgnoreCase(context.getString(R.string.pet_friendly))) {
                myViewHolder.ivAmenity.setImageResource(R.drawable.ic_pet_friendly);
                myViewHolder.tvName.setText(amenity);
            } else if (amenity.equalsIgnoreCase(context.getString(R.string.rest_rooms))) {
                myViewHolder.ivAmenity.setImageResource(R.drawable.ic_bathroom);
                myViewHolder.tvName.setText(amenity);
            } else if (amenity.equalsIgnoreCase(context.getString(R.string.overnight_accommodations))
                    | amenity.equalsIgnoreCase(context.getString(R.string.overnight_accomodations))) {
                myViewHolder.ivAmenity.setImageResource(R.drawable.ic_overnight_accomidations);
                myViewHolder.tvName.setText(amenity);
            } else if (amenity.equalsIgnoreCase(context.getString(R.string.gym))) {
                myViewHolder.ivAmenity.setImageResource(R.drawable.ic_gym);
                myViewHolder.tvName.setText(amenity);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the size otherwise.
        return ((amenitiesList != null && amenitiesList.size() > 0) ? amenitiesList.size() : 0);
    }

    /**
     * Holds the label and icon views found once per inflated row, so binding does not search the
     * layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView tvName;
        private final ImageView ivAmenity;

        MyViewHolder(View viewItem) {
            super(viewItem);
            tvName = viewItem.findViewById(R.id.lt_amenities_tv_name);
            ivAmenity = viewItem.findViewById(R.id.lt_amenities_iv);
        }
    }
}

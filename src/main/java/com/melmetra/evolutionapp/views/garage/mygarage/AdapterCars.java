/*
 * Shows each vehicle of a list as a row with its display name, a badge that appears only for the
 * primary vehicle, and a thumbnail image loaded by vehicle id. The view holder builds each row and
 * passes taps to the listener as a row position, so the caller looks the vehicle up in its own
 * list. The adapter keeps a reference to the list it is given rather than its own copy, so the
 * item count and every bound row follow that list's current contents.
 */
package com.melmetra.evolutionapp.views.garage.mygarage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterCars extends RecyclerView.Adapter<AdapterCars.MyViewHolder> {

   private final List<Vehicle> garageList;
   private final Context context;
   private final GarageItemClickListener garageItemClickListener;

   AdapterCars(List<Vehicle> garageList, Context context, GarageItemClickListener garageItemClickListener) {
      this.garageList = garageList;
      this.context = context;
      this.garageItemClickListener = garageItemClickListener;
   }

   @NonNull
   @Override
   public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // Passing the parent with attachToRoot false gives the row the parent's layout params but
      // leaves attaching the row to RecyclerView.
      @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_garage_vehicle, parent, false);
      return new MyViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
      //Enabling log
      Picasso.get().setLoggingEnabled(true);
      holder.tvCarName.setText(AppUtils.getVehicleName(garageList.get(position).getMake(), garageList.get(position).getModel(), garageList.get(position).getYear()));
      // GONE rather than INVISIBLE removes the badge's space on rows that are not primary.
      holder.tvPrimary.setVisibility(garageList.get(position).getPrimary() ? View.VISIBLE : View.GONE);
      AppUtils.getImage(context, holder.ivCar, "vehicle", "thumbnail", garageList.get(position).getVehicleId());
   }

   @Override
   public int getItemCount() {
      return garageList.size();
   }

   class MyViewHolder extends RecyclerView.ViewHolder {
      private final TextView tvCarName, tvPrimary;
      private final ImageView ivCar;

      MyViewHolder(View view) {
         super(view);
         tvCarName = view.findViewById(R.id.adapter_garage_tv_name);
         ivCar = view.findViewById(R.id.adpt_garage_iv_vehicle);
         tvPrimary = view.findViewById(R.id.adapter_garage_tv_primary);
         // The position is read when the row is tapped, not when the holder is built, because
         // RecyclerView reuses holders for different rows.
         view.setOnClickListener(view1 -> garageItemClickListener.onVehicleSelected(getAdapterPosition()));
      }
   }
}

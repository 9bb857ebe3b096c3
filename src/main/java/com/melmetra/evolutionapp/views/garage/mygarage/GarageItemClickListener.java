/*
 * Callback a vehicle row uses to report a tap by its adapter position.
 */
package com.melmetra.evolutionapp.views.garage.mygarage;

@FunctionalInterface
interface GarageItemClickListener {
   void onVehicleSelected(int position);
}

/*
 * Callback through which card rows report a tap by list position.
 */
package com.melmetra.evolutionapp.views.paymentoptions.cardslisting;

@FunctionalInterface
interface CardItemClickListener {
    void onCardSelected(int position);
}

/*
 * Empty marker interface; this fragment implements it and hands itself to the charge-points page.
 */
package com.melmetra.evolutionapp.views.stationdetail;

public interface ConnectorListener {
}

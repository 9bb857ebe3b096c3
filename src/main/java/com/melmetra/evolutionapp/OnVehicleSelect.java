package com.melmetra.evolutionapp;

/**
 * Told when a vehicle has been added, so the caller can carry on with it.
 */
public interface OnVehicleSelect {
    void selectVehicle();
}

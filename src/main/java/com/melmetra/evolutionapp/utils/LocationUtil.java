package com.melmetra.evolutionapp.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.BaseFragment;

import java.util.Locale;

/**
 * Handles permission checks, the location-settings prompt and the last-known-location lookup for a
 * fragment, and delivers the result through LocationInterface. It serves as its own listener for
 * the location task and the settings check.
 */
public class LocationUtil extends LocationCallback implements OnCompleteListener<Location>, ResultCallback<LocationSettingsResult> {

	/**
	 * Requests go through the fragment, so the outcome arrives in the fragment's
	 * onRequestPermissionsResult under code 101.
	 */
	public static final String LOC_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
	public static final int MY_PERMISSIONS_REQUEST_LOCATION = 101;
	/**
	 * Request code for startResolutionForResult; the user's answer reaches the activity's
	 * onActivityResult with this code.
	 */
	public static final int LOCATION_GPS_DIALOG = 111;
	
	private Location location;
	private final BaseFragment fragment;
	private final BaseActivity baseActivity;
	
	private final LocationInterface locationInterface;
	private final FusedLocationProviderClient mFusedLocationProviderClient;

	public LocationUtil(BaseActivity baseActivity, BaseFragment fragment,
						LocationInterface locationInterface) {
		this.baseActivity = baseActivity;
		this.fragment = fragment;
		this.locationInterface = locationInterface;
		LocationRequest locationRequest = new LocationRequest();
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		locationRequest.setInterval(10000);
		locationRequest.setFastestInterval(2000);
		mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(baseActivity);
	}

	/**
	 * @param context context for checking if location services are enabled.
	 * @return true if location service is on.
	 */
	public static boolean checkLocationServicesOn(Context context) {
		// If reading a provider throws, the flags stay false and services are reported as off.
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean gps_enabled = false;
		boolean network_enabled = false;

		try {
			gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
			network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception ex) {
			Log.logError(ex);
		}
		// Either the GPS or the network provider being on counts as on.
		return (gps_enabled || network_enabled);
	}

	/**
	 * Opens Google Maps navigation to the given coordinates.
	 *
	 * @param context current activity context
	 * @param lat     latitude of latlong
	 * @param longi   longitude of latlong
	 */
	public static void openLocationNavigation(Context context, String lat, String longi) {
		// The coordinates are inserted as given; e.g. "12.5" and "77.6" give
		// "google.navigation:q=12.5,77.6".
		String gmmIntentUri = String.format(Locale.ENGLISH, "google.navigation:q=%s,%s", lat, longi);
		Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(gmmIntentUri));
		// Pinned to the Maps package, so startActivity throws ActivityNotFoundException when that
		// app is not installed.
		mapIntent.setPackage("com.google.android.apps.maps");
		context.startActivity(mapIntent);
	}

	public Location getLocationModel() {
		return location;
	}

	public void setLocationModel(Location location) {
		this.location = location;
	}

	/**
	 * Function to check location permission and run the callbacks
	 */
	public void checkLocationPermission() {
		// Not granted: show a rationale or request directly. Granted: fetch the location if
		// services are on, otherwise prompt to enable them.
		if (ContextCompat.checkSelfPermission(baseActivity, LOC_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
			// Should we show an explanation?
			if (ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, LOC_PERMISSION)) {
				// Show an explanation to the user *asynchronously* -- don't block
				// this thread waiting for the user's response! After the user
				// sees the explanation, try again to request the permission.
				showRationaleDialog();
			} else {
				// No explanation needed, we can request the permission.
				fragment.requestPermissions(new String[]{LOC_PERMISSION}, MY_PERMISSIONS_REQUEST_LOCATION);
			}
		} else {
			if (checkLocationServicesOn(baseActivity)) {
				getDeviceLocation();
			} else {
				displayLocationSettingsRequest(fragment.getContext());
			}
		}
	}

	/**
	 * Show the rationale dialog which requests the permission to the user.
	 */
	public void showRationaleDialog() {
		new AlertDialog.Builder(baseActivity)
				.setMessage(baseActivity.getString(R.string.rationale_location))
				.setPositiveButton(R.string.ok_caps, (dialog, which) ->
						fragment.requestPermissions(new String[]{LOC_PERMISSION},
								MY_PERMISSIONS_REQUEST_LOCATION))
				.setNegativeButton(R.string.cancel, null)
				.create()
				.show();
	}

	/********************************* LOCATION AND GPS AVAILABLE CHECKING METHODS	 *********************************/
	/**
	 * Displays a dialog with a message that requires user to enable the location service
	 * settings.
	 */
	public void displayLocationSettingsRequest(Context context) {

		GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(context).addApi(
				LocationServices.API).build();
		mGoogleApiClient.connect();
		LocationRequest mLocationRequest = LocationRequest.create();
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		mLocationRequest.setInterval(10000);
		mLocationRequest.setFastestInterval(5000);
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

		// Marks location as required, which changes how the resolution dialog is worded.
		builder.setAlwaysShow(true);

		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

		// The outcome is delivered to onResult on this object.
		result.setResultCallback(settingsResult -> {
			mGoogleApiClient.disconnect();
			onResult(settingsResult);
		});
	}

	@Override
	public void onResult(@NonNull LocationSettingsResult result) {
		final Status status = result.getStatus();
		// Only RESOLUTION_REQUIRED is acted on; every other status is ignored and no location is
		// fetched from here.
		switch (status.getStatusCode()) {
			case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
				resolveLocationGpsDialog(status);
				break;
		}
	}

	/**
	 * Prompt the dialog to user for enabling GPS location option from settings
	 *
	 * @param status status object for gps request solution.
	 */
	private void resolveLocationGpsDialog(Status status) {
		try {
			// Shows the system dialog; the answer goes to baseActivity with LOCATION_GPS_DIALOG,
			// not to this object.
			status.startResolutionForResult(baseActivity, LOCATION_GPS_DIALOG);
		} catch (IntentSender.SendIntentException e) {
			Log.logError(e);
		}
	}

	@Override
	public void onComplete(@NonNull Task<Location> task) {
		// A failed task produces no callback; a successful one may still carry a null location,
		// which is passed on as is.
		if (task.isSuccessful()) {
			location = task.getResult();
			locationInterface.currentLocation(location);
		}
	}

	/**
	 * Get the device last location.
	 */
	public void getDeviceLocation() {
		try {

			// Get the best and most recent location of the device, which may be null in rare
			// cases when a location is not available.
			Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
			// The listener is scoped to the activity, so it is removed when the activity stops and
			// a later result is dropped.
			if (locationResult != null)
				locationResult.addOnCompleteListener(baseActivity, this);
		}
		catch (SecurityException e) {
			// Thrown when the location permission is not held at call time.
			Log.logError(e);
		}
	}

	@FunctionalInterface
	public interface LocationInterface {
		void currentLocation(Location location);
	}
}

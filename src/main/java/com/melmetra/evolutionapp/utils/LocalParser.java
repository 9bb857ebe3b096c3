/*
 * Turns a charge-session JSON object from the server into a ChargeStatus, copying each known key
 * only when it is present and leaving absent ones unset. Text fields take the value's string form,
 * amounts go through parseFloat, times go through parseDate, the status text is mapped to a
 * StatusEnum, and a nested discounts object becomes a Discount. parseFloat and parseDate absorb
 * bad input and return 0 or null, so one malformed field does not stop the rest from being read.
 */
package com.melmetra.evolutionapp.utils;

import com.google.gson.JsonParseException;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.client.model.Discount;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalParser {
	
	/**
	 * Each get() is guarded by has(), so a missing key is skipped and does not throw; only a JSON
	 * error that escapes those guards makes the method return null.
	 */
	public static ChargeStatus chargeStatus(JSONObject jResult) {

		try{
			ChargeStatus chargeStatus = new ChargeStatus();
			if(jResult.has("progressPercent")){
				// Values are stored as their toString text, so a numeric 42 becomes "42" and a
				// JSON null becomes "null".
				chargeStatus.setProgressPercent(jResult.get("progressPercent").toString());
			}
			if(jResult.has("year")){
				chargeStatus.setYear(jResult.get("year").toString());
			}
			if(jResult.has("connectorId")){
				chargeStatus.setConnectorId(jResult.get("connectorId").toString());
			}
			if(jResult.has("chargeType")){
				chargeStatus.setChargeType(jResult.get("chargeType").toString());
			}
			if(jResult.has("delivered")){
				// Amounts go through parseFloat, so an empty, "null" or non-numeric value is
				// stored as 0 instead of failing the parse.
				chargeStatus.setDelivered(parseFloat(jResult.get("delivered").toString()));
			}
			if(jResult.has("discountCharges")){
				chargeStatus.setDiscountCharges(parseFloat(jResult.get("discountCharges").toString()));
			}
			if(jResult.has("stationName")){
				chargeStatus.setStationName(jResult.get("stationName").toString());
			}
			if(jResult.has("model")){
				chargeStatus.setModel(jResult.get("model").toString());
			}
			if(jResult.has("vehicleId")){
				chargeStatus.setVehicleId(jResult.get("vehicleId").toString());
			}
			if(jResult.has("make")){
				chargeStatus.setMake(jResult.get("make").toString());
			}
			if(jResult.has("paymentStatus")){
				chargeStatus.setPaymentStatus(jResult.get("paymentStatus").toString());
			}
			if(jResult.has("stationId")){
				chargeStatus.setStationId(jResult.get("stationId").toString());
			}
			if(jResult.has("parkingCharges")){
				chargeStatus.setParkingCharges(parseFloat(jResult.get("parkingCharges").toString()));
			}
			if(jResult.has("SOC")){
				chargeStatus.setSOC(jResult.get("SOC").toString());
			}
			if(jResult.has("parkingDiscountCharges")){
				chargeStatus.setParkingDiscountCharges(parseFloat(jResult.get("parkingDiscountCharges").toString()));
			}
			if(jResult.has("chargerId")){
				chargeStatus.setChargerId(jResult.get("chargerId").toString());
			}
			if(jResult.has("reservationCharges")){
				chargeStatus.setReservationCharges(parseFloat(jResult.get("reservationCharges").toString()));
			}
			if(jResult.has("transactionId")){
				chargeStatus.setTransactionId(jResult.get("transactionId").toString());
			}
			if(jResult.has("totalDiscountCharges")){
				chargeStatus.setTotalDiscountCharges(parseFloat(jResult.get("totalDiscountCharges").toString()));
			}
			if(jResult.has("charges")){
				chargeStatus.setCharges(parseFloat(jResult.get("charges").toString()));
			}
			if(jResult.has("statusDescription")){
				chargeStatus.setStatusDescription(jResult.get("statusDescription").toString());
			}
			if(jResult.has("isFavoriteStation")){
				// parseBoolean gives true only for "true" in any letter case; any other text,
				// including "1", gives false.
				chargeStatus.setIsFavoriteStation(Boolean.parseBoolean(jResult.get("isFavoriteStation").toString()));
			}
			if(jResult.has("thumbNailImageUrl")){
				chargeStatus.setThumbNailImageUrl(jResult.get("thumbNailImageUrl").toString());
			}
				
			if(jResult.has("taxCharges")){
				chargeStatus.setTaxCharges(parseFloat(jResult.get("taxCharges").toString()));
			}
			
			if(jResult.has("finalCharges")){
				chargeStatus.setFinalCharges(parseFloat(jResult.get("finalCharges").toString()));
			}
			
			// A Discount is always built, but it is attached only by the check further down, so a
			// response without a usable discount leaves discounts unset.
			Discount disc = new Discount();
			
			// Kept in its own try so that a discounts value that is not an object, which makes the
			// cast throw, is printed and skipped while the status and dates below are still read.
			try {
				if (jResult.has("discounts") && jResult.get("discounts") != null) {
					JSONObject discounts = (JSONObject) jResult.get("discounts");
					if (discounts.has("discountId"))
						disc.setDiscountId(discounts.get("discountId").toString());
					if (discounts.has("name"))
						disc.setName(discounts.get("name").toString());
					if (discounts.has("type"))
						disc.setType(discounts.get("type").toString());
					if (discounts.has("amount"))
						disc.setAmount(discounts.get("amount").toString());
					if (discounts.has("rateDiscount")&& discounts.get("rateDiscount")!= null){
						disc.setRateDiscount(parseFloat(discounts.get("rateDiscount")+""));
					}
					if (discounts.has("percentDiscount")&& discounts.get("percentDiscount")!= null){
						disc.setPercentDiscount(parseFloat(discounts.get("percentDiscount")+""));
					}
					// Both id and type are required; a discount that carries only a name or an
					// amount is dropped.
					if(disc.getDiscountId() != null && disc.getType() != null){
						chargeStatus.setDiscounts(disc);
						System.out.println(disc);
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			if(jResult.has("status")){
				String status = jResult.get("status").toString();
				// Matched ignoring case, so "progress" and "PROGRESS" both give Progress; a status
				// not in this list leaves the field as it was.
				if(status.equalsIgnoreCase("Progress")){
					chargeStatus.setStatus(ChargeStatus.StatusEnum.Progress);
				}else if(status.equalsIgnoreCase("Ended")){
					chargeStatus.setStatus(ChargeStatus.StatusEnum.Ended);
				}else if(status.equalsIgnoreCase("Paused")){
					chargeStatus.setStatus(ChargeStatus.StatusEnum.Paused);
				}else if(status.equalsIgnoreCase("Error")){
					chargeStatus.setStatus(ChargeStatus.StatusEnum.Error);
				}else if(status.equalsIgnoreCase("Offline")){
					chargeStatus.setStatus(ChargeStatus.StatusEnum.Offline);
				}else if(status.equalsIgnoreCase("SuspendedEVSE")){
					chargeStatus.setStatus(ChargeStatus.StatusEnum.SuspendedEVSE);
				}else if(status.equalsIgnoreCase("SuspendedEV")){
					chargeStatus.setStatus(ChargeStatus.StatusEnum.SuspendedEV);
				}else if(status.equalsIgnoreCase("Online")){
					chargeStatus.setStatus(ChargeStatus.StatusEnum.Online);
				}else if(status.equalsIgnoreCase("Finished")){
					chargeStatus.setStatus(ChargeStatus.StatusEnum.Finished);
				}else if(status.equalsIgnoreCase("Zombie")){
					chargeStatus.setStatus(ChargeStatus.StatusEnum.Zombie);
				}
			}
			if(jResult.has("chargingStart")){
				// parseDate returns null when the text fits neither the ISO pattern nor epoch
				// milliseconds, and the field is then set to null.
				chargeStatus.setChargingStart(parseDate(jResult.get("chargingStart").toString()));
			}
			if(jResult.has("chargingEnd")){
				chargeStatus.setChargingEnd(parseDate(jResult.get("chargingEnd").toString()));
			}
			// A JSON null here leaves the parking time without a date.
			if(jResult.has("parkingStart")) {
				if(jResult.get("parkingStart").toString() == null || jResult.get("parkingStart").toString() == "null") {
				}else {
					String parkingStart = jResult.get("parkingStart").toString();
					if (parkingStart != null)
						chargeStatus.setParkingStart(parseDate(parkingStart));
				}
			}
			if(jResult.has("parkingStop")) {
				if(jResult.get("parkingStop").toString() == null || jResult.get("parkingStop").toString() == "null") {
				}else {
					
					String parkingStop = jResult.get("parkingStop").toString();
					if (parkingStop != null)
						chargeStatus.setParkingStop(parseDate(parkingStop));
				}
			}
			
			return chargeStatus;
		}catch(JsonParseException | JSONException e){
			e.printStackTrace();
			// Callers get null here instead of the partly filled object and must handle that.
			return null;
		}
	}
	
	/**
	 * Returns 0 for null, empty or "null" text and for anything Float.parseFloat rejects: "12.5"
	 * gives 12.5f, but "abc" prints the NumberFormatException and gives 0.
	 */
	public static float parseFloat(String value){
	   	float f = 0;
	   	try{
	   		if(null != value && !value.isEmpty() && !value.equalsIgnoreCase("null")){
	   			f = Float.parseFloat(value);	
	   		}
	   	}catch(Exception e){	
	   		e.printStackTrace();
	   	}
	   	return f;
	}
	
	/**
	 * Reads an ISO UTC timestamp with milliseconds, falls back to epoch milliseconds, and returns
	 * null when neither fits.
	 */
	public static Date parseDate(String value){
	   	Date date = null;
	   	try{
	   		if(null != value && value !="null"){
	   			date = new Date();
	   			// The quoted 'Z' matches the letter literally, so the zone comes from setTimeZone
	   			// and the text is read as UTC; a new formatter on each call means no
	   			// SimpleDateFormat is shared between threads.
	   			SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	   		    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
	   		    date = sdf.parse(value);
	   		}
	   	}catch(ParseException e){	
	   		e.printStackTrace();
	   		// Fall back to a value given in epoch milliseconds
	   		try{
	   			// Reached only after the pattern fails: "1500" becomes a Date 1500 ms after the
	   			// epoch, and text that is neither format yields null.
	   			long milli = Long.parseLong(value);
	   			date = new Date(milli);
	   		}catch(Exception perEx1){	
	   			date = null;
	   		}
	   	}
	   	return date;
	}
}

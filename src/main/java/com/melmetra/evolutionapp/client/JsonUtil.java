/*
 * Builds one shared Gson setup that writes null fields and reads Date values from JSON numbers of
 * epoch seconds, and offers helpers that serialize objects and parse JSON into model objects or
 * lists of them. Parsing maps the given Class's simple name, compared case-insensitively, to a
 * TypeToken for that model or a List of it. Unmatched names fall back to Object or List<Object>.
 * getGson builds a fresh Gson from the public static builder on every call, so later changes to
 * the builder reach later calls. Two private helpers shift Date instants between time zones by
 * adding raw and daylight-saving offsets.
 */
package com.melmetra.evolutionapp.client;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.melmetra.evolutionapp.client.model.Amenities;
import com.melmetra.evolutionapp.client.model.ApiResponse;
import com.melmetra.evolutionapp.client.model.Association;
import com.melmetra.evolutionapp.client.model.BasicUser;
import com.melmetra.evolutionapp.client.model.ChargeApiResponse;
import com.melmetra.evolutionapp.client.model.ChargeHistory;
import com.melmetra.evolutionapp.client.model.ChargeHistoryLocation;
import com.melmetra.evolutionapp.client.model.ChargeHistoryTransactions;
import com.melmetra.evolutionapp.client.model.ChargeMax;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.client.model.ChargeTime;
import com.melmetra.evolutionapp.client.model.ChargeUntil;
import com.melmetra.evolutionapp.client.model.ChargeUpto;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors;
import com.melmetra.evolutionapp.client.model.ChargingStationsHours;
import com.melmetra.evolutionapp.client.model.ConnectorDetails;
import com.melmetra.evolutionapp.client.model.Coordinates;
import com.melmetra.evolutionapp.client.model.CreditCard;
import com.melmetra.evolutionapp.client.model.CreditCardAddress;
import com.melmetra.evolutionapp.client.model.CreditCardCards;
import com.melmetra.evolutionapp.client.model.CreditCardResponse;
import com.melmetra.evolutionapp.client.model.CreditCardResponseIssues;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.client.model.EV;
import com.melmetra.evolutionapp.client.model.FavoriteStations;
import com.melmetra.evolutionapp.client.model.Image;
import com.melmetra.evolutionapp.client.model.NotificationUpdate;
import com.melmetra.evolutionapp.client.model.ReportProblem;
import com.melmetra.evolutionapp.client.model.StopCharge;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.UserAddress;
import com.melmetra.evolutionapp.client.model.UserPreferences;
import com.melmetra.evolutionapp.client.model.UserPreferencesNotification;
import com.melmetra.evolutionapp.client.model.UserUpdate;
import com.melmetra.evolutionapp.client.model.UserUpdateGarage;
import com.melmetra.evolutionapp.client.model.Vehicle;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class JsonUtil
{

	/**
	 * Writes str at error level under the tag "JsonUtil", but only when OATILog.LOGS_ENABLED is
	 * true.
	 */
	static void log(String str) {
		if (OATILog.LOGS_ENABLED)
			Log.e(JsonUtil.class.getSimpleName(), str);
	}

	/**
	 * Shared and publicly reachable; any setting or adapter added to it later applies to each Gson
	 * that getGson creates afterwards, but not to ones already built.
	 */
	public static GsonBuilder gsonBuilder;

	static {
		gsonBuilder = new GsonBuilder();
		// Fields holding null are written as JSON null instead of being left out.
		gsonBuilder.serializeNulls();
		// This pattern governs writing Dates only; reading goes through the deserializer
		// registered below, so incoming Dates must be epoch seconds rather than strings in this
		// pattern.
		gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

		// Dates arrive as epoch seconds
		gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>()
		{

			// Reads the element as a primitive number of seconds and scales it to the milliseconds
			// Date expects, e.g. 1600000000 becomes 1600000000000 ms; an object or array element
			// makes getAsJsonPrimitive throw.
			@Override
			public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
			{

				// getAsLong yields a long, so the multiplication runs in long arithmetic and
				// second counts past the int range still convert.
				Date date_string = new Date(json.getAsJsonPrimitive().getAsLong() * 1000);
				return date_string;
			}
		});

	}

	/**
	 * Moves the instant by the gap between two zones: it subtracts fromTZ's raw offset, plus its
	 * DST savings if needed, then adds toTZ's. From "UTC" to "GMT+02:00" it subtracts 0 and adds
	 * 7,200,000 ms, so 10:00 UTC becomes 12:00 UTC. Zone IDs that are not recognised resolve to
	 * GMT, which adds a zero offset.
	 */
	private static Date offsetTimeZone(Date date,String fromTZ, String toTZ)
	{
		// Construct FROM and TO TimeZone instances
		TimeZone fromTimeZone = TimeZone.getTimeZone(fromTZ);
		TimeZone toTimeZone = TimeZone.getTimeZone(toTZ);

		// The calendar's zone only changes how its fields read; adding MILLISECOND moves the
		// underlying instant by exactly the amount given.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(fromTimeZone);
		calendar.setTime(date);

		// Goes to standard output on every call, whatever LOGS_ENABLED says.
		System.out.println("Input: " + calendar.getTime() + " in " + fromTimeZone.getDisplayName());

		// Lets date-time "lose" its original timezone context
		// by offseting with FROM TimeZone
		calendar.add(Calendar.MILLISECOND, fromTimeZone.getRawOffset() * -1);
		// including its daylight saving offset
		if (fromTimeZone.inDaylightTime(calendar.getTime()))
		{
			// calendar.getTimeZone() is fromTimeZone, set earlier, so this removes the source
			// zone's DST savings.
			calendar.add(Calendar.MILLISECOND, calendar.getTimeZone().getDSTSavings() * -1);
		}

		// and re-apply the intended TimeZone context
		calendar.add(Calendar.MILLISECOND, toTimeZone.getRawOffset());
		// Tested on the intermediate instant, after the source offsets are removed and the target
		// raw offset is added.
		if (toTimeZone.inDaylightTime(calendar.getTime()))
		{
			calendar.add(Calendar.MILLISECOND, toTimeZone.getDSTSavings());
		}
		return calendar.getTime();
	}

	/**
	 * Returns timestamp (in ms) moved forward by the zone's raw offset, plus its DST savings when
	 * the moved instant is in daylight time; timestamp 0 with "GMT+05:30" gives 19,800,000 ms.
	 */
	private static Date getDateForTimeZone(long timestamp, TimeZone timeZone)
	{
		Date dateForTimeZone = null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
		calendar.setTimeInMillis(timestamp);
		calendar.add(Calendar.MILLISECOND, timeZone.getRawOffset());
		if (timeZone.inDaylightTime(calendar.getTime()))
		{
			calendar.add(Calendar.MILLISECOND, timeZone.getDSTSavings());
		}
		dateForTimeZone = calendar.getTime();

		return dateForTimeZone;
	}

	/**
	 * Builds a new Gson on each call rather than caching one, so every serialize or parse pays
	 * that construction.
	 */
	public static Gson getGson() {
		return gsonBuilder.create();
	}

	public static String serialize(Object object) {
		return (getGson().toJson(object));
	}

	/**
	 * T is unchecked: the value is a List of the matched model, so the caller must receive it as
	 * such or the cast fails at the caller's assignment.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> T deserializeToList(String json, Class type) {
		List<T> list = getGson().fromJson(json, getListTypeForDeserialization(type));
		return (T) list;
	}

	/**
	 * For a class no branch matches, the result is built as Object rather than as that class.
	 */
	@SuppressWarnings("rawtypes")
	public static <T> T deserializeToObject(String json, Class type) {
		return getGson().fromJson(json, getTypeForDeserialization(type));
	}

	/**
	 * Each branch's anonymous TypeToken subclass carries the full generic List type Gson needs.
	 * Only the simple name is compared, so a class from another package with a model's name gets
	 * that model's list type.
	 */
	@SuppressWarnings("rawtypes")
	public static Type getListTypeForDeserialization(Class type)	{
		Type typ;
		// Simple names drop the package and array classes end in "[]", so User[].class gives
		// "User[]" and falls to List<Object>; a null class throws here.
		String element = type.getSimpleName();

		// Each test is a whole-string match, so "User" never catches "UserAddress" and branch
		// order does not change the result; a new model needs a branch here and in
		// getTypeForDeserialization.
		if ("ApiResponse".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ApiResponse>>() {}.getType();
		}
		else if ("Association".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<Association>>() {}.getType();
		}
		else if ("BasicUser".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<BasicUser>>() {}.getType();
		}
		else if ("ChargeApiResponse".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ChargeApiResponse>>() {}.getType();
		}
		else if ("ChargeHistory".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ChargeHistory>>() {}.getType();
		}
		else if ("ChargeHistoryLocation".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ChargeHistoryLocation>>() {}.getType();
		}
		else if ("ChargeHistoryTransactions".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ChargeHistoryTransactions>>() {}.getType();
		}
		else if ("ChargeMax".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ChargeMax>>() {}.getType();
		}
		else if ("ChargeStatus".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ChargeStatus>>() {}.getType();
		}
		else if ("ChargeTime".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ChargeTime>>() {}.getType();
		}
		else if ("ChargeUntil".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ChargeUntil>>() {}.getType();
		}
		else if ("ChargeUpto".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ChargeUpto>>() {}.getType();
		}
		else if ("ChargingStations".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ChargingStations>>() {}.getType();
		}

		else if ("ChargingStationsChargers".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ChargingStationsChargers>>() {}.getType();
		}
		else if ("ChargingStationsConnectors".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ChargingStationsConnectors>>() {}.getType();
		}
		else if ("ChargingStationsHours".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ChargingStationsHours>>() {}.getType();
		}
		else if ("ConnectorDetails".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ConnectorDetails>>() {}.getType();
		}
		else if ("Coordinates".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<Coordinates>>() {}.getType();
		}
		else if ("CreditCard".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<CreditCard>>() {}.getType();
		}
		else if ("CreditCardAddress".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<CreditCardAddress>>() {}.getType();
		}
		else if ("CreditCardCards".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<CreditCardCards>>() {}.getType();
		}
		else if ("CreditCardResponse".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<CreditCardResponse>>() {}.getType();
		}
		else if ("CreditCardResponseIssues".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<CreditCardResponseIssues>>() {}.getType();
		}
		else if ("Discount".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<Discount>>() {}.getType();
		}
		else if ("EV".equalsIgnoreCase(element)) {
			// Being case-insensitive, this also matches a class named "Ev" or "ev".
			typ = new TypeToken<List<EV>>() {}.getType();
		}
		else if ("FavoriteStations".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<FavoriteStations>>() {}.getType();
		}
		else if ("Image".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<Image>>() {}.getType();
		}
		else if ("NotificationUpdate".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<NotificationUpdate>>() {}.getType();
		}
		else if ("ReportProblem".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<ReportProblem>>() {}.getType();
		}
		else if ("StopCharge".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<StopCharge>>() {}.getType();
		}
		else if ("User".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<User>>() {}.getType();
		}
		else if ("UserAddress".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<UserAddress>>() {}.getType();
		}
		else if ("UserPreferences".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<UserPreferences>>() {}.getType();
		}
		else if ("UserPreferencesNotification".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<UserPreferencesNotification>>() {}.getType();
		}
		else if ("UserUpdate".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<UserUpdate>>() {}.getType();
		}
		else if ("UserUpdateGarage".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<UserUpdateGarage>>() {}.getType();
		}
		else if ("Vehicle".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<Vehicle>>() {}.getType();
		}
		else if ("Amenities".equalsIgnoreCase(element)) {
			typ = new TypeToken<List<Amenities>>() {}.getType();
		}
		else {
			// Unmatched names fall back to List<Object>, whose elements come
			// back as Gson's generic maps and primitives.
			typ = new TypeToken<List<Object>>() {}.getType();
		}

		return typ;
	}

	/**
	 * Single-object twin of getListTypeForDeserialization with the same name matching; for a
	 * non-generic model the returned Type is just that model's Class.
	 */
	@SuppressWarnings("rawtypes")
	public static Type getTypeForDeserialization(Class type) {
		Type typ;
		String element = type.getSimpleName();

		if ("ApiResponse".equalsIgnoreCase(element)) {
			typ = new TypeToken<ApiResponse>() {}.getType();
		}
		else if ("Association".equalsIgnoreCase(element)) {
			typ = new TypeToken<Association>() {}.getType();
		}
		else if ("BasicUser".equalsIgnoreCase(element)) {
			typ = new TypeToken<BasicUser>() {}.getType();
		}
		else if ("ChargeApiResponse".equalsIgnoreCase(element)) {
			typ = new TypeToken<ChargeApiResponse>() {}.getType();
		}
		else if ("ChargeHistory".equalsIgnoreCase(element)) {
			typ = new TypeToken<ChargeHistory>() {}.getType();
		}
		else if ("ChargeHistoryLocation".equalsIgnoreCase(element)) {
			typ = new TypeToken<ChargeHistoryLocation>() {}.getType();
		}
		else if ("ChargeHistoryTransactions".equalsIgnoreCase(element)) {
			typ = new TypeToken<ChargeHistoryTransactions>() {}.getType();
		}
		else if ("ChargeMax".equalsIgnoreCase(element)) {
			typ = new TypeToken<ChargeMax>() {}.getType();
		}
		else if ("ChargeStatus".equalsIgnoreCase(element)) {
			typ = new TypeToken<ChargeStatus>() {}.getType();
		}
		else if ("ChargeTime".equalsIgnoreCase(element)) {
			typ = new TypeToken<ChargeTime>() {}.getType();
		}
		else if ("ChargeUntil".equalsIgnoreCase(element)) {
			typ = new TypeToken<ChargeUntil>() {}.getType();
		}
		else if ("ChargeUpto".equalsIgnoreCase(element)) {
			typ = new TypeToken<ChargeUpto>() {}.getType();
		}
		else if ("ChargingStations".equalsIgnoreCase(element)) {
			typ = new TypeToken<ChargingStations>() {}.getType();
		}

		else if ("ChargingStationsChargers".equalsIgnoreCase(element)) {
			typ = new TypeToken<ChargingStationsChargers>() {}.getType();
		}
		else if ("ChargingStationsConnectors".equalsIgnoreCase(element)) {
			typ = new TypeToken<ChargingStationsConnectors>() {}.getType();
		}
		else if ("ChargingStationsHours".equalsIgnoreCase(element)) {
			typ = new TypeToken<ChargingStationsHours>() {}.getType();
		}
		else if ("ConnectorDetails".equalsIgnoreCase(element)) {
			typ = new TypeToken<ConnectorDetails>() {}.getType();
		}
		else if ("Coordinates".equalsIgnoreCase(element)) {
			typ = new TypeToken<Coordinates>() {}.getType();
		}
		else if ("CreditCard".equalsIgnoreCase(element)) {
			typ = new TypeToken<CreditCard>() {}.getType();
		}
		else if ("CreditCardAddress".equalsIgnoreCase(element)) {
			typ = new TypeToken<CreditCardAddress>() {}.getType();
		}
		else if ("CreditCardCards".equalsIgnoreCase(element)) {
			typ = new TypeToken<CreditCardCards>() {}.getType();
		}
		else if ("CreditCardResponse".equalsIgnoreCase(element)) {
			typ = new TypeToken<CreditCardResponse>() {}.getType();
		}
		else if ("CreditCardResponseIssues".equalsIgnoreCase(element)) {
			typ = new TypeToken<CreditCardResponseIssues>() {}.getType();
		}
		else if ("Discount".equalsIgnoreCase(element)) {
			typ = new TypeToken<Discount>() {}.getType();
		}
		else if ("EV".equalsIgnoreCase(element)) {
			typ = new TypeToken<EV>() {}.getType();
		}
		else if ("FavoriteStations".equalsIgnoreCase(element)) {
			typ = new TypeToken<FavoriteStations>() {}.getType();
		}
		else if ("Image".equalsIgnoreCase(element)) {
			typ = new TypeToken<Image>() {}.getType();
		}
		else if ("NotificationUpdate".equalsIgnoreCase(element)) {
			typ = new TypeToken<NotificationUpdate>() {}.getType();
		}
		else if ("ReportProblem".equalsIgnoreCase(element)) {
			typ = new TypeToken<ReportProblem>() {}.getType();
		}
		else if ("StopCharge".equalsIgnoreCase(element)) {
			typ = new TypeToken<StopCharge>() {}.getType();
		}
		else if ("User".equalsIgnoreCase(element)) {
			typ = new TypeToken<User>() {}.getType();
		}
		else if ("UserAddress".equalsIgnoreCase(element)) {
			typ = new TypeToken<UserAddress>() {}.getType();
		}
		else if ("UserPreferences".equalsIgnoreCase(element)) {
			typ = new TypeToken<UserPreferences>() {}.getType();
		}
		else if ("UserPreferencesNotification".equalsIgnoreCase(element)) {
			typ = new TypeToken<UserPreferencesNotification>() {}.getType();
		}
		else if ("UserUpdate".equalsIgnoreCase(element)) {
			typ = new TypeToken<UserUpdate>() {}.getType();
		}
		else if ("UserUpdateGarage".equalsIgnoreCase(element)) {
			typ = new TypeToken<UserUpdateGarage>() {}.getType();
		}
		else if ("Vehicle".equalsIgnoreCase(element)) {
			typ = new TypeToken<Vehicle>() {}.getType();
		}
		else if ("Amenities".equalsIgnoreCase(element)) {
			typ = new TypeToken<Amenities>() {}.getType();
		}
		else {
			// Gson then yields its generic maps, lists, strings, numbers or booleans instead of an
			// instance of the requested class.
			typ = new TypeToken<Object>() {}.getType();
		}

		return typ;
	}

}

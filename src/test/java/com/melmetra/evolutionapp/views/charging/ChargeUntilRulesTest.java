/*
 * Checks ChargingPresenter's charge-until rules through a recording proxy of its view. A time
 * picked on a 12-hour clock counts as started when the presenter calls showLoader, and as refused
 * when it shows the five-minute snackbar instead. Picks are made relative to the real clock, so
 * each case is an offset in minutes from now. The end-hour conversion is then checked under a New
 * York default zone.
 */
package com.melmetra.evolutionapp.views.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** The charge-until time rules of ChargingPresenter: tomorrow, the 59-second margin, the 5-minute minimum and the UTC end hour. */
@RunWith(RobolectricTestRunner.class)
public class ChargeUntilRulesTest {

  /**
   * Names of the view methods the presenter called during the latest pick; startUntil clears it
   * first, so contains and get(0) see only that pick.
   */
  private final List<String> calls = new ArrayList<>();

  /** Picks the clock time now + minutes (12-hour picker values) and reports whether the start was sent. */
  private boolean startUntil(ChargingPresenter presenter, int minutesFromNow) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.MINUTE, minutesFromNow);
    calls.clear();
    // Calendar.HOUR runs 0 to 11, so twelve o'clock is passed as 0, with AM_PM telling morning
    // from afternoon. Seconds are dropped, so a pick of now + 6 minutes lies 6 minutes minus the
    // current seconds ahead: between 5 min 1 s and 6 min.
    presenter.startChargeUntil(c.get(Calendar.HOUR), c.get(Calendar.MINUTE), c.get(Calendar.AM_PM));
    return calls.contains("showLoader");
  }

  /** Stops the timers, services and Volley threads this test started (see TestSupport). */
  @After
  public void releaseWhatTheTestStarted() {
    TestSupport.releaseWhatTheTestStarted();
  }

  @Test
  public void untilTimeIsTomorrowWhenPastGetsMarginAndNeedsFiveMinutes() {
    ChargingContract.View view = (ChargingContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[]{ChargingContract.View.class}, (p, m, args) -> {
          // The second argument of showSnackBar, the shown text, is kept after a colon, so a
          // refusal message can be compared whole.
          calls.add(m.getName() + (m.getName().equals("showSnackBar") ? ":" + args[1] : ""));
          return null;
        });
    ChargingPresenter presenter = new ChargingPresenter(RuntimeEnvironment.getApplication(), view, "SJ-101", "1");

    assertTrue("an hour back is tomorrow", startUntil(presenter, -60));
    assertTrue("6 minutes 59 s ahead", startUntil(presenter, 7));
    assertTrue("5 minutes plus the 59 s margin", startUntil(presenter, 6));

    Calendar earliest = Calendar.getInstance();
    earliest.add(Calendar.MINUTE, 5);
    assertFalse("under 5 minutes", startUntil(presenter, 4));
    // The refusal is the first view call of that pick. Its resource text has {} filled with the
    // earliest allowed time, now + 5 minutes, written as hh:mm a.
    assertEquals("showSnackBar:" + RuntimeEnvironment.getApplication().getString(R.string.min_5_min_message_charge_until)
        .replace("{}", new SimpleDateFormat("hh:mm a").format(earliest.getTime())), calls.get(0));
    assertFalse("this minute is not tomorrow", startUntil(presenter, 0));

    TimeZone zone = TimeZone.getDefault();
    try {
      TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
      Calendar local = Calendar.getInstance();
      // clear() zeroes the milliseconds, which set leaves alone, so the expected strings end in
      // .000Z.
      local.clear();
      local.set(2024, Calendar.JANUARY, 15, 14, 5, 0);
      // January is standard time, UTC−5, so 14:05 local is 19:05 UTC.
      assertEquals("2024-01-15T19:05:00.000Z", ChargingPresenter.getEndHourString(local.getTime()));
      local.set(2024, Calendar.JULY, 15, 22, 30, 0);
      // July is daylight time, UTC−4, so 22:30 local is 02:30 UTC on the next day, and the date
      // moves to the 16th.
      assertEquals("2024-07-16T02:30:00.000Z", ChargingPresenter.getEndHourString(local.getTime()));
    } finally {
      // The saved zone is put back even when an assertion fails, so later tests do not run in New
      // York time.
      TimeZone.setDefault(zone);
    }
  }
}

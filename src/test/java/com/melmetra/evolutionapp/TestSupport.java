package com.melmetra.evolutionapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import evserver.EvServer;

/** Shared by the tests: the server replacement, and waiting for Volley's answers on the main looper. */
public final class TestSupport {

  private TestSupport() {
  }

  public static void startServer() {
    EvServer.start();
  }

  /** Runs the main looper until the condition holds (Volley posts its answers there), for at most 15 s. */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue("timed out", condition.getAsBoolean());
  }
}

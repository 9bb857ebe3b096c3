/*
 * Stand-in for Braintree's UserCanceledException (not served by any registry): the user left the
 * payment sheet.
 */
package com.braintreepayments.api;

public class UserCanceledException extends Exception {
}

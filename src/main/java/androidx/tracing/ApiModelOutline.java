/*
 * The non-empty static methods each pass their arguments straight to one platform or AndroidX
 * call: builder constructors for measurement and topics requests, a job content-trigger
 * constructor, field writes on BitmapFactory.Options, and attribute-saving calls on RecyclerView
 * and ViewPager2. The class holds no state and no method calls another, so calls can come in any
 * order.
 */
package androidx.tracing;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/** Static wrappers around newer platform APIs so callers can reach them without direct references. */
public final class ApiModelOutline {
  /**
   * Returns the builder before build is called, so the caller can finish configuring it.
   */
  public static WebSourceRegistrationRequest.Builder createWebSourceRegistrationRequestBuilder(List sourceParams, Uri topOriginUri) {
    return new WebSourceRegistrationRequest.Builder(sourceParams, topOriginUri);
  }
  public static WebTriggerRegistrationRequest.Builder createWebTriggerRegistrationRequestBuilder(List triggerParams, Uri destination) {
    return new WebTriggerRegistrationRequest.Builder(triggerParams, destination);
  }
  public static GetTopicsRequest.Builder createGetTopicsRequestBuilder() {
    return new GetTopicsRequest.Builder();
  }
  /**
   * flags is passed through unchecked; JobInfo.TriggerContentUri decides how it is read.
   */
  public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
    return new JobInfo.TriggerContentUri(uri, flags);
  }
  // Intentionally empty.
  public static void noOp() {
  }
  /**
   * Writes the field on the caller's own Options object, so the value stays for any later use of
   * that same instance.
   */
  public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config outConfig) {
    options.outConfig = outConfig;
  }
  public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
    options.inPreferredColorSpace = inPreferredColorSpace;
  }
  /**
   * Java picks between this and the ViewPager2 overload by the static type of the first argument,
   * since the other parameters match.
   */
  public static void saveAttributeDataForStyleable(RecyclerView view, Context context, int[] styleable, AttributeSet attrs, TypedArray array, int defStyleAttr, int defStyleRes) {
    view.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, defStyleRes);
  }
  public static void saveAttributeDataForStyleable(ViewPager2 pager, Context context, int[] styleable, AttributeSet attrs, TypedArray array, int defStyleAttr, int defStyleRes) {
    pager.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, defStyleRes);
  }
  // Intentionally empty.
  public static void doNothing() {
  }
  /**
   * Like setOutConfig, this changes the passed Options in place; a null options throws
   * NullPointerException at the field write.
   */
  public static void setOutColorSpace(BitmapFactory.Options options, ColorSpace outColorSpace) {
    options.outColorSpace = outColorSpace;
  }
  // Intentionally empty.
  public static void ignore() {
  }
  // Intentionally empty.
  public static void skip() {
  }
}

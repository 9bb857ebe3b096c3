/*
 * Downloads one image over HTTPS in the background and shows it in an ImageView, with an animated
 * loader in between. onPreExecute saves the view's drawable and scale type and shows the loader.
 * doInBackground fetches the first execute argument, sending the stored app token as the
 * Authorization header, and decodes a Bitmap. onPostExecute shows that bitmap, or the fallback
 * image when the result is null.
 */
package com.melmetra.evolutionapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

    ImageView imageView;
    Drawable defaultImage;
    Drawable imageBackGround;
    Drawable imageSource;
    ImageView.ScaleType prevScaleType;

    public ImageDownloadTask(ImageView imageView){
        this.imageView = imageView;
    }

    /**
     * Must be called before execute, because onPreExecute falls back to the view's current
     * drawable when no default is set.
     */
    public void setDefaultImage(Drawable defaultImage) {
        this.defaultImage = defaultImage;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(imageView != null) {
            imageBackGround = imageView.getBackground();
            imageSource = imageView.getDrawable();
            prevScaleType = imageView.getScaleType();
            if(defaultImage == null) {
                defaultImage = imageSource;
            }
            imageView.setBackgroundColor(Color.WHITE);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            // The loader resource must be an AnimationDrawable, or the cast on the next line
            // throws.
            imageView.setImageResource(R.drawable.oati_loader_drawable);
            ((AnimationDrawable) imageView.getDrawable()).start();
        }
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        Bitmap bitmap=null;
        String imageURL = params[0];
        String token =PreferenceUtils.getString("app_token");


        try {
            // If the wait is interrupted, the interrupt flag is restored and the result is null,
            // so the fallback image is shown.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        HttpsURLConnection connection = null;
        try {
            // Download Image from URL
            URL url = new URL(imageURL);
            // The cast requires an https URL; any other connection type throws here and is caught
            // below.
            connection = (HttpsURLConnection) url.openConnection();
            connection.setRequestProperty("Authorization", token);

            // A non-200 status is turned into an exception so it takes the same logging path and
            // null result as network errors.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new RuntimeException("Request Failed. HTTP Error Code: " + connection.getResponseCode());
            InputStream in = connection.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
        } catch (Exception e) {
            com.melmetra.evolutionapp.utils.Log.e("Error "+ e.getMessage());
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if(result != null){
            imageView.setBackgroundColor(Color.TRANSPARENT);
            imageView.setScaleType(prevScaleType);
            imageView.setImageBitmap(result);
        }else {
            imageView.setScaleType(prevScaleType);
            imageView.setImageDrawable(defaultImage);
        }

    }

}

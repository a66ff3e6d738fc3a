/*
 * Serves as both a network response listener and an image-picker result callback for several
 * activities, casting host to the type each path needs. As the picker callback it shows the chosen
 * image on a PlanImages screen and passes a decoded bitmap to saveImage. As a response listener,
 * kind 0 stores subscription details for AllPlans and refreshes its status. Kind 1 stores Homepage
 * settings across many preference files and may show an update notice. Any other kind logs and
 * closes a PolicyListInfo screen. A host of the wrong type makes the cast throw
 * ClassCastException.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements Response.Listener<String>, ActivityResultCallback<Uri> {
    /**
     * Selects the onResponse branch, and with it the activity type host is cast to.
     */
    public final int kind;
    public final AppCompatActivity host;

    public ResponseHandler(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.host = activity;
    }

    @Override
    public void onActivityResult(Uri object) {
        Uri uri = (Uri) object;
        // The picker path works only when host is a PlanImages activity.
        com.garrotec.LICleader1.PlanImages activityplanimages = (com.garrotec.LICleader1.PlanImages) (host);
        // A null uri means the picker returned without a choice, so only a toast is shown.
        if (uri == null)
            Toast.makeText(activityplanimages, "No image Selected", Toast.LENGTH_SHORT)
                    .show();
        else {
            // Glide loads the image into planImage by itself, so the view updates even if decoding
            // or saving below fails.
            com.bumptech.glide.Glide.with(activityplanimages.getApplicationContext()).load(uri).into(activityplanimages.planImage);
            try {
                Bitmap bitmap;
                ContentResolver contentresolver = activityplanimages.getContentResolver();
                // Below API 28 the MediaStore call decodes the bitmap; from 28 on, ImageDecoder
                // does.
                if (Build.VERSION.SDK_INT < 28)
                    bitmap = MediaStore.Images.Media.getBitmap(contentresolver, uri);
                else
                    bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentresolver, uri));
                activityplanimages.saveImage(bitmap);
            } catch (Exception ignored) {
                // Any failure in decoding or in saveImage ends in this toast and is otherwise
                // dropped.
                Toast.makeText(activityplanimages, "Image could not be saved", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onResponse(String s) {
        switch (kind) {
            case 0 -> {
                // Kind 0 requires host to be AllPlans.
                AllPlans allPlans = (AllPlans) (host);
                Log.e("getUrls_Volley", "" + s);
                // A null body is skipped. A JSON error stops the remaining writes, but values
                // already committed stay stored.
                if (s != null) {
                    try {
                        JSONObject response = new JSONObject(s);
                        JSONObject subscriptionDetails = response.getJSONObject("SubscriptionDetails");
                        // Each value gets its own edit and commit to the "SubscriptionDetails"
                        // file (mode 0 is MODE_PRIVATE) and is stored as a string.
                        allPlans.getSharedPreferences("SubscriptionDetails", 0).edit().putString("Visible", "" + subscriptionDetails.getString("Visible")).commit();
                        allPlans.getSharedPreferences("SubscriptionDetails", 0).edit().putString("RegistrationStatus", "" + subscriptionDetails.getString("RegistrationStatus")).commit();
                        allPlans.getSharedPreferences("SubscriptionDetails", 0).edit().putString("ExpireDate", "" + subscriptionDetails.getString("ExpireDate")).commit();
                        // Runs only after all three values are committed, so the activity sees the
                        // new details.
                        allPlans.updateSubscriptionStatus();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            case 1 -> {
                // Kind 1 requires host to be Homepage.
                Homepage homepage = (Homepage) (host);
                Log.e("getUrls_Volley", "" + s);
                if (s != null) {
                    try {
                        JSONObject response = new JSONObject(s);
                        // Most keys go into a preference file named after the key itself.
                        // getString throws JSONException for a missing key, which ends parsing
                        // there and skips every write after it.
                        homepage.getSharedPreferences("PremiumCalculator_url", 0).edit().putString("PremiumCalculator_url", "" + response.getString("PremiumCalculator_url")).commit();
                        homepage.getSharedPreferences("PayPremium_url", 0).edit().putString("PayPremium_url", "" + response.getString("PayPremium_url")).commit();
                        homepage.getSharedPreferences("portal_url", 0).edit().putString("portal_url", "" + response.getString("portal_url")).commit();
                        homepage.getSharedPreferences("ananda_url", 0).edit().putString("ananda_url", "" + response.getString("ananda_url")).commit();
                        homepage.getSharedPreferences("adsBtn_text", 0).edit().putString("adsBtn_text", "" + response.getString("adsBtn_text")).commit();
                        homepage.getSharedPreferences("register_url1", 0).edit().putString("register_url1", "" + response.getString("register_url1")).commit();
                        homepage.getSharedPreferences("Amazon_url", 0).edit().putString("Amazon_url", "" + response.getString("Amazon_url")).commit();
                        homepage.getSharedPreferences("ShowSubscription", 0).edit().putString("ShowSubscription", "" + response.getString("ShowSubscription")).commit();
                        // version is stored as an int so it can be compared with the installed
                        // versionCode below.
                        homepage.getSharedPreferences("version", 0).edit().putInt("version", response.getInt("version")).commit();
                        homepage.getSharedPreferences("register_url", 0).edit().putString("register_url", "" + response.getString("register_url")).commit();
                        homepage.getSharedPreferences("Status_url", 0).edit().putString("Status_url", "" + response.getString("Status_url")).commit();
                        // The "Visible" value goes to the "ShowAds" file and "RemoveAds" to the
                        // "RemoveAds" file, both stored under the key "Visible".
                        homepage.getSharedPreferences("ShowAds", 0).edit().putInt("Visible", response.getInt("Visible")).commit();
                        homepage.getSharedPreferences("RemoveAds", 0).edit().putInt("Visible", response.getInt("RemoveAds")).commit();
                        homepage.getSharedPreferences("WebViewURL", 0).edit().putString("WebViewURL", response.getString("WebViewURL")).commit();
                        homepage.getSharedPreferences("UlipText", 0).edit().putString("UlipText", response.getString("UlipText")).commit();
                        // Nested objects are read the same way. If one is missing, the method
                        // throws and skips the rest, including the update check.
                        JSONObject amazon = response.getJSONObject("Amazon");
                        homepage.getSharedPreferences("Amazon", 0).edit().putInt("Visible", amazon.getInt("Visible")).commit();
                        homepage.getSharedPreferences("Amazon", 0).edit().putString("Text", "" + amazon.getString("Text")).commit();
                        // Rating is read as a double and narrowed to float for storage.
                        homepage.getSharedPreferences("Amazon", 0).edit().putFloat("Rating", (float) amazon.getDouble("Rating")).commit();
                        homepage.getSharedPreferences("Amazon", 0).edit().putString("DealText", "" + amazon.getString("DealText")).commit();
                        homepage.getSharedPreferences("Amazon", 0).edit().putString("Price", "" + amazon.getString("Price")).commit();
                        homepage.getSharedPreferences("Amazon", 0).edit().putString("ActualPrice", "" + amazon.getString("ActualPrice")).commit();
                        homepage.getSharedPreferences("Amazon", 0).edit().putString("Image_URL", "" + amazon.getString("Image_URL")).commit();
                        homepage.getSharedPreferences("Amazon", 0).edit().putString("Redirect_URL", "" + amazon.getString("Redirect_URL")).commit();
                        homepage.getSharedPreferences("Amazon", 0).edit().putString("ReviewCount", amazon.getString("ReviewCount")).commit();
                        JSONObject amazonPopup = response.getJSONObject("Amazon_popup");
                        homepage.getSharedPreferences("Amazon_popup", 0).edit().putInt("Visible", amazonPopup.getInt("Visible")).commit();
                        homepage.getSharedPreferences("Amazon_popup", 0).edit().putString("URL", "" + amazonPopup.getString("URL")).commit();
                        JSONObject subscriptionDetails = response.getJSONObject("SubscriptionDetails");
                        homepage.getSharedPreferences("SubscriptionDetails", 0).edit().putString("Visible", "" + subscriptionDetails.getString("Visible")).commit();
                        homepage.getSharedPreferences("SubscriptionDetails", 0).edit().putString("RegistrationStatus", "" + subscriptionDetails.getString("RegistrationStatus")).commit();
                        homepage.getSharedPreferences("SubscriptionDetails", 0).edit().putString("ExpireDate", "" + subscriptionDetails.getString("ExpireDate")).commit();
                        Log.e("ptyg", "" + amazon.getString("Text"));
                        // The value is discarded, but a missing "open_app" key still throws and
                        // skips the update check.
                        response.getString("open_app");
                        // For example, a server version of 12 against an installed versionCode of
                        // 11 shows "Update Available". An equal or lower version hides the link.
                        if (response.getInt("version") > homepage.packageInfo.versionCode) {
                            homepage.linkText.setVisibility(View.VISIBLE);
                            homepage.linkText.setText("Update Available");
                            // The popup appears only when UpdateText is non-empty; otherwise only
                            // the link text is shown.
                            if (response.getString("UpdateText").toString().length() != 0) {
                                Dialog dialog = new Dialog(homepage);
                                dialog.setContentView(R.layout.smalltextpopup);
                                TextView textview = dialog.findViewById(R.id.smallPopupText);
                                Button button = dialog.findViewById(R.id.dialog_confirm);
                                textview.setText("" + response.getString("UpdateText"));
                                // Selector 1 makes DialogButtonListener cancel this popup.
                                button.setOnClickListener(new DialogButtonListener(dialog, 1));
                                dialog.show();
                            }
                        } else {
                            homepage.linkText.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            default -> {
                // Any kind other than 0 or 1 ignores the body apart from logging it and closes the
                // host, which must be PolicyListInfo.
                Log.e("MyProfile_Volley", "" + s);
                PolicyListInfo policyListInfo = (PolicyListInfo) (host);
                policyListInfo.finish();
            }
        }
    }
}

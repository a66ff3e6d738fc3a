package com.garrotec.LICleader1;

import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Callback selected by kind. Kind 3: MyProfile1's picked image is shown in its photo view.
 * Kind 4: PolicyRecord's tabs take their titles from tabTitles.
 */
public final class ImagePickTabCallback implements ActivityResultCallback<Uri>, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public ImagePickTabCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        // kind 3
        MyProfile1 profile = (MyProfile1) target;
        if (uri == null) {
            Toast.makeText(profile, "No image Selected", Toast.LENGTH_SHORT).show();
        } else {
            profile.img.setImageURI(uri);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // kind 4
        PolicyRecord record = (PolicyRecord) target;
        tab.setText(record.tabTitles[position]);
    }
}

package com.garrotec.LICleader1;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.IOException;

/**
 * Gallery picking for the profile photo: what the picker is launched with, and the picked image
 * read back as a bitmap.
 */
public final class ImagePicker {
    public static final ImagePicker INSTANCE = new ImagePicker();

    // input of the image picker: images only
    public final String getPhotoGalleryEvent() {
        return "image/*";
    }

    // API 28 and above decode through ImageDecoder, older releases through MediaStore.
    public static Bitmap getBitmapFromUriNew(Uri uri, Context context) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();
        if (Build.VERSION.SDK_INT >= 28) {
            return ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri));
        }
        return MediaStore.Images.Media.getBitmap(contentResolver, uri);
    }
}

// Stand-in for linchaolong's ImagePicker: startChooser opens Android's own pick-image chooser (titled
// by setTitle) and hands the returned image to the Callback; with setCropImage(true) it then asks
// Android's crop action for the picked image and hands the cropped copy (saved in the cache folder)
// to onCropImage, or the picked image itself when no app on the device crops. The activity forwards
// its onActivityResult here.
package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImagePicker {
    private static final int REQUEST_PICK = 0x5101;
    private static final int REQUEST_CROP = 0x5102;
    private static final String ACTION_CROP = "com.android.camera.action.CROP";

    private String title;
    private boolean cropImage;
    private Callback callback;
    private Uri picked;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    public void startChooser(Activity activity, Callback callback) {
        this.callback = callback;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(pick, title), REQUEST_PICK);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (callback == null || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK && data.getData() != null) {
            picked = data.getData();
            callback.onPickImage(picked);
            if (cropImage) {
                crop(activity);
            }
        } else if (requestCode == REQUEST_CROP) {
            Bitmap bitmap = data.getParcelableExtra("data");
            if (bitmap != null) {
                File file = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    callback.onCropImage(Uri.fromFile(file));
                } catch (IOException e) {
                    callback.onCropImage(picked);
                }
            } else {
                callback.onCropImage(data.getData() != null ? data.getData() : picked);
            }
        }
    }

    /** This picker asks for no permission: Android's chooser grants read access to what it returns. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults) {
    }

    private void crop(Activity activity) {
        Intent crop = new Intent(ACTION_CROP);
        crop.setDataAndType(picked, "image/*");
        crop.putExtra("crop", "true");
        crop.putExtra("aspectX", 1);
        crop.putExtra("aspectY", 1);
        crop.putExtra("outputX", 300);
        crop.putExtra("outputY", 300);
        crop.putExtra("return-data", true);
        crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (crop.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(crop, REQUEST_CROP);
        } else {
            callback.onCropImage(picked);
        }
    }

    /** What the caller of startChooser gets back. */
    public abstract static class Callback {
        public abstract void onPickImage(Uri imageUri);

        public void onCropImage(Uri imageUri) {
        }
    }
}

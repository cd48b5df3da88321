package cn.tellazo.dklibrary.dkui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.tellazo.dklibrary.R;

/**
 * Lets the user take a photo or pick one from the gallery and hands back the path of a local
 * JPEG file in the app's external files folder (Android/data/, where screens tell a new picture
 * from an uploaded one). With crop on, the picture is cut to the centre: to the output size when one is given,
 * else to a square of its shorter side. The activity must forward onActivityResult here.
 * <p>
 * The camera writes through a FileProvider with authority {@code <package>.dkfileprovider} over
 * res/xml/dk_file_paths.xml, which the manifest has to declare.
 */
public class PhotoPicker {

    private static final int REQUEST_CAMERA = 0x3101;
    private static final int REQUEST_ALBUM = 0x3102;

    private final Activity mActivity;
    private final int mRequestCamera;
    private final int mRequestAlbum;
    private final int mOutWidth;
    private final int mOutHeight;
    private boolean mCrop;
    private File mCameraFile;
    private PhotoPickerListener mListener;

    public interface PhotoPickerListener {
        void onPick(String path);
    }

    public PhotoPicker(Activity activity) {
        this(activity, REQUEST_CAMERA, REQUEST_ALBUM, 0, 0);
    }

    /**
     * Each kind of picker uses its own request codes, so two pickers on one screen don't both take
     * a result.
     */
    protected PhotoPicker(Activity activity, int requestCamera, int requestAlbum, int outWidth, int outHeight) {
        mActivity = activity;
        mRequestCamera = requestCamera;
        mRequestAlbum = requestAlbum;
        mOutWidth = outWidth;
        mOutHeight = outHeight;
    }

    public void setPhotoPickerListener(PhotoPickerListener listener) {
        mListener = listener;
    }

    /**
     * Offers camera or gallery.
     *
     * @param crop whether to cut the chosen picture to the centre
     */
    public void showDialog(boolean crop) {
        mCrop = crop;
        String[] items = {mActivity.getString(R.string.dk_photo_picker_camera), mActivity.getString(R.string.dk_photo_picker_album)};
        new AlertDialog.Builder(mActivity)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        openCamera();
                    } else {
                        openAlbum();
                    }
                })
                .setNegativeButton(R.string.dk_cancel, null)
                .show();
    }

    private void openCamera() {
        mCameraFile = newFile("camera");
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".dkfileprovider", mCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, mRequestCamera);
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, mRequestAlbum);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            File picked;
            if (requestCode == mRequestCamera && mCameraFile != null) {
                picked = mCameraFile;
            } else if (requestCode == mRequestAlbum && data != null && data.getData() != null) {
                picked = newFile("album");
                try (InputStream in = mActivity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(picked)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                return;
            }
            if (mCrop) {
                picked = crop(picked);
            }
            if (mListener != null) {
                mListener.onPick(picked.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cuts the centre of the picture to the output aspect ratio (a square when no size is set) and
     * scales it to the output size when one is set.
     */
    private File crop(File source) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        int orientation = new ExifInterface(source.getAbsolutePath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                break;
        }
        if (!matrix.isIdentity()) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = mOutWidth > 0 && mOutHeight > 0 ? (float) mOutWidth / mOutHeight : 1f;
        int cropWidth = width;
        int cropHeight = Math.round(width / ratio);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        if (mOutWidth > 0 && mOutHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, mOutWidth, mOutHeight, true);
        }
        File out = newFile("crop");
        try (OutputStream os = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return out;
    }

    private File newFile(String prefix) {
        File dir = new File(mActivity.getExternalFilesDir(null), "photos");
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }
}

package com.dtk.lib_base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures to the app's picture folder.
 */
public class BitmapSaveUtil {

    private BitmapSaveUtil() {
    }

    /** Writes the bitmap as a JPEG of the given quality, and says whether it was saved. */
    public static File saveBitmap(Context context, Bitmap bitmap, int quality, String fileName) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        // try-with-resources closes the stream on both the saved path and the failed path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // The toast names the folder, not the file.
            Toast.makeText(context, "图片已保存到" + file.getParent(), Toast.LENGTH_LONG).show();
            return file;
        } catch (IOException e) {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
            // Null tells the caller nothing was saved. The failure toast has already been shown.
            return null;
        }
    }
}

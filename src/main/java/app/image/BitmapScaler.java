/*
 * Decodes an image file at reduced resolution: a bounds-only pass reads its size, a whole-number
 * sample factor is taken from the longer side, then a second pass decodes the pixels.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapScaler {
    public Bitmap decodeSampled(String imagePath,float reqWidth, float reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // RGB_565 stays set on the reused options, so the final decode uses it too.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(imagePath, options);
        // 使用计算出的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        int inSampleSize;

        // Squares use the width; e.g. 4000x3000 with reqWidth 1000 gives 4, and 1500x3000 with
        // reqHeight 800 truncates 3.75 to 3.
        if (imageWidth >= imageHeight && imageWidth > reqWidth) {
            inSampleSize = (int)(imageWidth / reqWidth);
        } else if (imageWidth < imageHeight && imageHeight > reqHeight) {
            inSampleSize = (int)(options.outHeight / reqHeight);
        } else {
            inSampleSize = 1;
        }

        if(inSampleSize <= 0){
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        return bitmap;
    }
}

package cn.zensaro.media.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Utilities for manipulating bitmaps.
 */
public final class BitmapUtils {
    private static final String[] STRINGS = {
            decrypt(""),
            decrypt(""),
            decrypt(""),
            decrypt(""),
            decrypt(""),
            decrypt(""),
            decrypt(""),
            decrypt(""),
            decrypt("")
    };

    /**
     * Calculates the sample size for decoding a bitmap.
     *
     * @param options   Bitmap options holding the raw size
     * @param maxPixels Factor applied to {@code maxSize} to get the target edge length.
     * @param maxSize   Target edge length before scaling.
     *
     * @return sample size
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, float maxPixels, int maxSize) {
        Logger.debug(STRINGS[3], STRINGS[1] + maxPixels + STRINGS[5] + maxSize);

        int size = (int) (maxSize * maxPixels);
        int maxNumOfPixels = (int) Math.pow(size, 2.0);
        // Raw height and width of image
        final double height = options.outHeight;
        final double width = options.outWidth;

        int maxSizeInSampleSize = size == -1 ? 128 : (int) Math.min(Math.floor(width / size), Math.floor(height / size));
        int maxPixelsInSampleSize = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(width * height / maxNumOfPixels));
        int inSampleSize = maxPixelsInSampleSize;

        if (maxSizeInSampleSize >= maxPixelsInSampleSize) {
            if (maxNumOfPixels == -1 && size == -1) {
                inSampleSize = 1;
            } else if (size != -1) {
                inSampleSize = maxSizeInSampleSize;
            }
        }

        // consider memory
        int roundedSize;
        if (inSampleSize <= 8) {
            roundedSize = 1;
            while (roundedSize < inSampleSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (inSampleSize + 7) / 8 * 8;
        }


        Logger.debug(STRINGS[3], STRINGS[4] + options.outWidth + STRINGS[2] + options.outHeight);
        Logger.debug(STRINGS[3], STRINGS[0] + roundedSize);

        return roundedSize;
    }

    /**
     * Read and decode bitmap image from file with path {@code pathName} and given {@code size} threshold.
     *
     * @param pathName  image file path
     * @param options   Bitmap options
     * @param size      Maximum size constraint
     * @param maxPixels Maximum pixels constraint
     *
     * @return decoded Bitmap
     */
    public static synchronized Bitmap decodeSampledBitmap(final String pathName, BitmapFactory.Options options, int size, float maxPixels) {
        if (options == null) {
            options = new BitmapFactory.Options();
        }
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        BitmapFactory.Options realOptions = new BitmapFactory.Options();
        realOptions.inSampleSize = calculateInSampleSize(options, maxPixels, size);
        realOptions.outWidth = options.outWidth;
        realOptions.outHeight = options.outHeight;
        realOptions.inJustDecodeBounds = false;


        return BitmapFactory.decodeFile(pathName, realOptions);
    }

    /**
     * Save image into a folder below the given directory.
     *
     * @param dir      The directory path.
     * @param bitmap   Image bitmap.
     * @param fileName File name, should keep it unique from others.
     *
     * @return The image absolute file path.
     */
    public static synchronized String saveBitmap(String dir, Bitmap bitmap, String fileName) {
        return writeBitmap(dir, bitmap, STRINGS[8], fileName);
    }

    private static synchronized String writeBitmap(String dir, Bitmap bitmap, String outfilename, final String fileName) {
        if (bitmap == null) {
            return null;
        }

        FileOutputStream fos = null;
        File file = null;
        StringBuilder sb = new StringBuilder();
        sb.append(dir).append("").append(outfilename);
        String dirPath = sb.toString();
        String filePath = null;
        try {
            File fileDir = new File(dirPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            sb.setLength(0);
            sb.append(fileDir.getAbsoluteFile()).append("").append(fileName);
            file = new File(sb.toString());

            // create the file if it does not exist yet
            file.createNewFile();
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();

            filePath = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return filePath;
    }

    /**
     * Decode Bitmap and save as thumbnail.
     */
    public static String decodeAndSaveThumbnail(String pathname, BitmapFactory.Options options, float maxPixels, String fileName, String dirName) {
        Bitmap bitmap = decodeSampledBitmap(pathname, options, 150, maxPixels);
        String thumbPath = null;
        if (bitmap != null) {
            thumbPath = saveCompressedImage(dirName, bitmap, fileName);
            bitmap.recycle();
        }
        return thumbPath;
    }

    public static synchronized String saveImage(String dir, Bitmap bitmap, String fileName) {
        return writeBitmap(dir, bitmap, STRINGS[6], fileName);
    }

    private static synchronized String saveCompressedImage(String dir, Bitmap bitmap, String fileName) {
        return writeBitmap(dir, bitmap, STRINGS[7], fileName);
    }

    // Reverses the XOR masking applied to the string constants.
    private static String decrypt(String text) {
        char[] chars = text.toCharArray();
        int i = 0;
        do {
            int slot = i % 5;
            chars[i] ^= slot == 0 ? 10 : slot == 1 ? 117 : slot == 2 ? 87 : slot == 3 ? 39 : 93;
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}

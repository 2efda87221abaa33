/*
 * Builds storage paths under a caller-given root by joining a fixed root folder with optional sub
 * directories, and offers helpers to read a whole file into bytes, copy a file, delete a tree,
 * save a bitmap as PNG and create a directory chain. Every path builder goes through buildPath,
 * which skips empty segments, and the four nested or sub variants return "" when subDir is empty
 * or userName is null. The static block must fill STRINGS before it derives the two directory
 * suffixes, because both suffixes read STRINGS[4]. sdCardPath is set once at class load from the
 * external storage directory.
 */
package cn.zensaro.media.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import app.log.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    /**
     * Filled in the static block; index 0 is the log tag, and index 4 is shared by both directory
     * suffixes and the nested path builders.
     */
    private static final String[] STRINGS;
    private static final String primaryDirSuffix;
    private static final String secondaryDirSuffix;
    /**
     * Public and not final, so other code can reassign it after class initialization.
     */
    public static String sdCardPath;

    public static String secondaryDir(String path) {
        return path + secondaryDirSuffix;
    }

    public static String primaryDir(String path) {
        return path + primaryDirSuffix;
    }

    /**
     * For path "/a", this yields "/a" + secondaryDirSuffix + separator + fileName; primaryPath
     * differs only in the suffix.
     */
    public static String secondaryPath(String path, String fileName) {
        return secondaryDir(path) + File.separator + fileName;
    }

    public static String primaryPath(String path, String fileName) {
        return primaryDir(path) + File.separator + fileName;
    }

    /**
     * Joins the app root path, the fixed root folder and every non-empty sub directory with the file separator.
     *
     * @param BASE    App root path
     * @param subDirs sub directories, empty ones are skipped
     */
    private static String buildPath(String BASE, String... subDirs) {
        // The fixed folder STRINGS[10] always follows BASE, even when no sub directories are
        // given.
        String fullPath = BASE + File.separator + STRINGS[10];
        for (String subDir : subDirs) {
            // TextUtils.isEmpty treats null and "" alike, so buildPath("/r", null, "x") gives "/r"
            // + separator + STRINGS[10] + separator + "x".
            if (!TextUtils.isEmpty(subDir)) {
                fullPath = fullPath + File.separator + subDir;
            }
        }
        return fullPath;
    }

    public static String getNestedFilePath(String BASE, String subDir2, String userName, String subDir, String fileName) {
        String filePath = "";
        // Segments run subDir2, fileName, userName joined to subDir, then STRINGS[4] and
        // STRINGS[3], so fileName sits above the user folder rather than at the end.
        filePath = TextUtils.isEmpty(subDir) || userName == null ? "" : buildPath(BASE, subDir2, fileName, userName + "" + subDir, STRINGS[4], STRINGS[3]);
        return filePath;
    }

    public static String getOtherNestedFilePath(String BASE, String subDir2, String userName, String subDir, String fileName) {
        String filePath = "";
        // Same layout as getNestedFilePath, but the last segment is STRINGS[9].
        filePath = TextUtils.isEmpty(subDir) || userName == null ? "" : buildPath(BASE, subDir2, fileName, userName + "" + subDir, STRINGS[4], STRINGS[9]);
        return filePath;
    }

    public static String getSubFilePath(String BASE, String subDir2, String userName, String subDir, String fileName) {
        String filePath = "";
        // Same leading segments as the nested variants, followed by the single fixed folder
        // STRINGS[2].
        filePath = TextUtils.isEmpty(subDir) || userName == null ? "" : buildPath(BASE, subDir2, fileName, userName + "" + subDir, STRINGS[2]);
        return filePath;
    }

    public static String getOtherSubFilePath(String BASE, String subDir2, String userName, String subDir, String fileName) {
        String filePath = "";
        filePath = TextUtils.isEmpty(subDir) || userName == null ? "" : buildPath(BASE, subDir2, fileName, userName + "" + subDir, STRINGS[6]);
        return filePath;
    }

    public static byte[] readFileBytes(String filePath) {
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            int len;
            // Copies 1024 bytes at a time until read returns -1 at end of stream.
            while ((len = fis.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }

            fis.close();
            out.close();
            // toByteArray still works after close, because closing a ByteArrayOutputStream has no
            // effect.
            return out.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void deleteFile(String BASE, String subDir, String myUsername, String fileName, String otherUsername) {
        String filePath = "";
        if (!TextUtils.isEmpty(fileName) && myUsername != null) {
            // Segments run subDir, otherUsername, then myUsername joined to fileName; when the
            // guard fails, filePath stays "".
            filePath = buildPath(BASE, subDir, otherUsername, myUsername + "" + fileName);
        }

        deleteRecursively(new File(filePath));
    }

    private static void deleteRecursively(File f) {
        // Children go first, because File.delete removes a directory only when it is empty.
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            for (File file : files) {
                deleteRecursively(file);
            }
        }

        // Failure is only logged, so callers cannot tell whether the tree was fully removed.
        if (!f.delete()) {
            Logger.debug(STRINGS[0], STRINGS[1] + f);
        }

    }

    public static void copyFile(File sourceFile, File targetFile) throws IOException {
        Logger.debug(STRINGS[0], STRINGS[8] + sourceFile + STRINGS[7] + targetFile);
        // Parent directories are created only for a missing target; an existing target is
        // truncated and overwritten by FileOutputStream.
        if (!targetFile.exists()) {
            targetFile.getParentFile().mkdirs();
        }

        InputStream sourceInput = null;
        OutputStream targetOutput = null;

        try {
            sourceInput = new FileInputStream(sourceFile);
            targetOutput = new FileOutputStream(targetFile);

            byte[] bufs = new byte[1024];

            int len;
            // For a FileInputStream, read returns -1 only at end of file, which ends the loop.
            while ((len = sourceInput.read(bufs)) > 0) {
                targetOutput.write(bufs, 0, len);
            }
        } finally {
            // Both streams are closed whether the copy finishes or throws; IOExceptions propagate
            // to the caller.
            if (sourceInput != null) {
                sourceInput.close();
            }

            if (targetOutput != null) {
                targetOutput.close();
            }

        }

    }

    /**
     * Save bitmap `bitmap` to file with `filePath`
     */
    public static File saveBitmapToFile(Bitmap bitmap, String filePath) {
        if (bitmap != null && filePath != null) {
            File file = new File(filePath);
            BufferedOutputStream fos = null;

            try {
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                }

                fos = new BufferedOutputStream(new FileOutputStream(file));
                // PNG is lossless, so Android ignores the quality value here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (IOException e) {
                Logger.warnWithThrowable(STRINGS[0], STRINGS[5], e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Logger.errorWithThrowable(STRINGS[0], e.getMessage(), e);
                    }
                }

            }

            // The File is returned even when writing failed, because the IOException is only
            // logged.
            return file;
        } else {
            return null;
        }
    }

    public static File getOrCreateFile(String filePath, String fileName) {
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Only the directory chain is created; the returned File itself may not exist yet.
        return new File(filePath, fileName);
    }

    // Reverses the XOR masking applied to the string constants.
    private static String decrypt(String text) {
        char[] chars = text.toCharArray();
        int i = 0;
        do {
            // The key cycles through five values by index modulo 5, and intern returns the shared
            // canonical copy of the result.
            int slot = i % 5;
            chars[i] ^= slot == 0 ? 116 : slot == 1 ? 67 : slot == 2 ? 35 : slot == 3 ? 44 : 12;
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    static {
        STRINGS = new String[]{
                decrypt(""),
                decrypt(""),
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
        // Both suffixes are separator, STRINGS[4], separator, followed by a final segment that
        // differs between primary and secondary.
        primaryDirSuffix = File.separator + STRINGS[4] + File.separator + decrypt("");
        secondaryDirSuffix = File.separator + STRINGS[4] + File.separator + decrypt("");

        // Concatenating with "" turns the File into its path string.
        sdCardPath = Environment.getExternalStorageDirectory() + "";
    }
}

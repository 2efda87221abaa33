/*
 * Downloads the media attached to chat messages (images, thumbnails, voice clips and files) into
 * per-user, per-conversation local directories and reports the outcome through a
 * DownloadCompletionCallback. Each public download method first calls shouldDownload, which
 * rejects a bad request or answers at once when the target file already exists; it then builds the
 * destination file, wraps it in a FileDownloadHandler and passes both to resolveUrl. resolveUrl
 * maps the URL's first path segment to a concrete download URL and starts the HTTP transfer. The
 * handler forwards progress to listeners registered in MessageMediaCache, can verify a CRC32 or
 * Etag on success, and retries with growing pauses after an error or a mismatch. The fields
 * callback, downloadUrl, retryCount and isThumbnail are shared between this object and its
 * handler, so starting a second download on the same instance overwrites them.
 */
package cn.zensaro.biz.download;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import accounts.AppConfig;
import accounts.CurrentUser;
import cn.zensaro.biz.dispatch.CallbackHelper;
import cn.zensaro.biz.dispatch.MessageMediaCache;
import cn.zensaro.biz.dispatch.StringUtils;
import cn.zensaro.biz.model.InternalMessage;
import cn.zensaro.media.task.ExecutorFactory;
import cn.zensaro.media.task.Task;
import cn.zensaro.media.util.BitmapUtils;
import cn.zensaro.media.util.FileUtils;
import cn.zensaro.network.nativehttp.download.HttpDownloadCallback;
import cn.zensaro.network.nativehttp.download.NativeHttpClient;
import cn.zensaro.support.qiniu.android.utils.Crc32;
import cn.zensaro.support.qiniu.android.utils.Etag;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.enums.ContentType;
import app.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class MediaDownloader {

    /**
     * Shared by every instance; startDownload uses it to run the blocking HTTP call off the
     * caller's thread when the handler's runOnUiThread flag is set.
     */
    public static final ExecutorService DOWNLOAD_EXECUTOR;
    /**
     * Filled once by the static initializer below; entries serve as log tags, log and callback
     * messages, URL parts and the kind keys passed to buildFile.
     */
    private static final String[] STRINGS;
    /**
     * Set by resolveUrl and reused by retry, so a retry requests exactly the URL of the first
     * attempt rather than resolving it again.
     */
    private String downloadUrl;
    /**
     * Selects the thumbnail directory in shouldDownload and the thumbnail URL form in resolveUrl;
     * downloadImage is the only method here that sets it to true.
     */
    private boolean isThumbnail;
    /**
     * Holds the callback of the latest download started on this instance; resolveUrl's failure
     * paths and the handler's notifyResult both report to it.
     */
    private DownloadCompletionCallback callback;
    /**
     * Counts failed attempts; retry gives up once it passes 3, and no download method here resets
     * it.
     */
    private int retryCount;

    static {
        // Decodes the string table; each character is XORed with a five-entry key.
        String[] decoded = new String[21];
        // Each pass of the outer loop decodes one entry: every character is XORed with one of five
        // constants chosen by its position modulo 5, so position 7 uses the third constant and
        // position 5 reuses the first.
        String encoded = "";
        // The first result goes to the default case, which stores index 0 and moves to state 0;
        // each later case stores its index and advances, and case 19 stores index 20 and leaves,
        // so all 21 slots are filled in order.
        int state = -1;
        int index = 0;
        decode: while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int count = length = chars.length;
            int pos = 0;
            int pending;
            // Both paths converge: with pending clear, the length check runs first and then sets
            // pending, so the XOR step below always handles one character per turn.
            if (count <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int keyPos = pos;
                    while (true) {
                        // Only one character is changed per turn; the break below leaves after
                        // that single change, and pos is then moved past it.
                        char ch = chars[pos];
                        int keyIndex = keyPos % 5;
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 89 : 112 : 98 : 52 : 28));
                        keyPos++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyPos;
                    pending = 0;
                    continue;
                }
                // When every character has been processed, the decoded text is interned and the
                // switch stores it and loads the next entry.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (state) {
                        case 0:
                            decoded[index] = value;
                            encoded = "";
                            state = 1;
                            index = 2;
                            continue decode;
                        case 1:
                            decoded[index] = value;
                            encoded = "";
                            state = 2;
                            index = 3;
                            continue decode;
                        case 2:
                            decoded[index] = value;
                            encoded = "";
                            state = 3;
                            index = 4;
                            continue decode;
                        case 3:
                            decoded[index] = value;
                            encoded = "";
                            state = 4;
                            index = 5;
                            continue decode;
                        case 4:
                            decoded[index] = value;
                            encoded = "";
                            state = 5;
                            index = 6;
                            continue decode;
                        case 5:
                            decoded[index] = value;
                            encoded = "";
                            state = 6;
                            index = 7;
                            continue decode;
                        case 6:
                            decoded[index] = value;
                            encoded = "";
                            state = 7;
                            index = 8;
                            continue decode;
                        case 7:
                            decoded[index] = value;
                            encoded = "";
                            state = 8;
                            index = 9;
                            continue decode;
                        case 8:
                            decoded[index] = value;
                            encoded = "";
                            state = 9;
                            index = 10;
                            continue decode;
                        case 9:
                            decoded[index] = value;
                            encoded = "";
                            state = 10;
                            index = 11;
                            continue decode;
                        case 10:
                            decoded[index] = value;
                            encoded = "";
                            state = 11;
                            index = 12;
                            continue decode;
                        case 11:
                            decoded[index] = value;
                            encoded = "";
                            state = 12;
                            index = 13;
                            continue decode;
                        case 12:
                            decoded[index] = value;
                            encoded = "";
                            state = 13;
                            index = 14;
                            continue decode;
                        case 13:
                            decoded[index] = value;
                            encoded = "";
                            state = 14;
                            index = 15;
                            continue decode;
                        case 14:
                            decoded[index] = value;
                            encoded = "";
                            state = 15;
                            index = 16;
                            continue decode;
                        case 15:
                            decoded[index] = value;
                            encoded = "";
                            state = 16;
                            index = 17;
                            continue decode;
                        case 16:
                            decoded[index] = value;
                            encoded = "";
                            state = 17;
                            index = 18;
                            continue decode;
                        case 17:
                            decoded[index] = value;
                            encoded = "";
                            state = 18;
                            index = 19;
                            continue decode;
                        case 18:
                            decoded[index] = value;
                            index = 20;
                            encoded = "";
                            state = 19;
                            continue decode;
                        case 19:
                            decoded[index] = value;
                            break decode;
                        default:
                            decoded[index] = value;
                            encoded = "";
                            state = 0;
                            index = 1;
                            continue decode;
                    }
                }
                pending = 1;
            }
        }
        STRINGS = decoded;
        // Created after the string table, so the executor exists before any instance can start a
        // download.
        DOWNLOAD_EXECUTOR = ExecutorFactory.createExecutor();
    }

    /**
     * Starts with no failed attempts and the full-image mode that shouldDownload and resolveUrl
     * use by default.
     */
    public MediaDownloader() {
        this.retryCount = 0;
        this.isThumbnail = false;
    }

    /**
     * Returns the local destination for a download: the directory depends on content type, user id
     * and the conversation's target type, id and app key, and the file name is the URL's last path
     * segment. That is the same path shouldDownload checks, so a finished download is found there
     * next time. For images, a kind equal to STRINGS[5] picks the full-image directory and any
     * other kind the thumbnail directory; content types other than image, voice and file give
     * null.
     */
    private static File buildFile(InternalMessage message, ContentType type, String url, String kind) {
        String dir;
        switch (type) {
            case image:
                dir = kind.equals(STRINGS[5])
                        ? FileUtils.getImagePath(AppConfig.appContext, String.valueOf(CurrentUser.getUid()),
                        message.getTargetType().toString(), message.getTargetID(), message.getTargetAppKey())
                        : FileUtils.getThumbnailPath(AppConfig.appContext, String.valueOf(CurrentUser.getUid()),
                        message.getTargetType().toString(), message.getTargetID(), message.getTargetAppKey());
                break;
            case voice:
                dir = FileUtils.getVoicePath(AppConfig.appContext, String.valueOf(CurrentUser.getUid()),
                        message.getTargetType().toString(), message.getTargetID(), message.getTargetAppKey());
                break;
            case file:
                dir = FileUtils.getFilePath(AppConfig.appContext, String.valueOf(CurrentUser.getUid()),
                        message.getTargetType().toString(), message.getTargetID(), message.getTargetAppKey());
                break;
            default:
                return null;
        }
        return FileUtils.getOrCreateFile(dir, StringUtils.lastPathSegment(url));
    }

    /**
     * NativeHttpClient.download blocks until the transfer ends and reports through the handler's
     * callbacks. With runOnUiThread set, the call is moved to DOWNLOAD_EXECUTOR; otherwise it runs
     * on the calling thread. retry also comes through here, so a retry follows the same threading
     * rule as the first attempt.
     */
    private void startDownload(final String url, final MediaDownloader.FileDownloadHandler handler) {
        if (handler.runOnUiThread) {
            Task.call(new Callable<Object>() {
                @Override
                public final Object call() throws Exception {
                    CallbackHelper.getClient();
                    NativeHttpClient.download(url, handler);
                    return null;
                }
            }, DOWNLOAD_EXECUTOR);
            return;
        }
        CallbackHelper.getClient();
        NativeHttpClient.download(url, handler);
    }

    /**
     * Turns a stored media URL into the address actually fetched, chosen by the URL's first path
     * segment compared case-insensitively against three known values. The first scheme builds a
     * resized URL from width and height for thumbnails, the second adds a content-type-specific
     * part, and the third delegates thumbnail scaling to buildScaledUrl. Any failure, including an
     * unknown or absent segment, notifies this.callback with code 871101, so callers must set that
     * field before calling.
     */
    private void resolveUrl(String url, ContentType type, boolean thumbnail, int width, int height,
            MediaDownloader.FileDownloadHandler handler) {
        // Cleared first so that neither this call nor a later retry can fetch a URL left over from
        // an earlier download on this instance.
        this.downloadUrl = "";
        String storage = StringUtils.firstPathSegment(url);
        if (!TextUtils.isEmpty(storage)) {
            if (storage.equalsIgnoreCase(STRINGS[12])) {
                // Width and height matter only in this branch; the other schemes ignore them.
                this.downloadUrl = thumbnail
                        ? StringUtils.buildResizedStorageUrl(url, STRINGS[16], "", "", String.valueOf(width), "",
                        String.valueOf(height))
                        : StringUtils.buildStorageUrl(url);
            } else if (storage.equalsIgnoreCase(STRINGS[11])) {
                // Under this scheme, content types other than image, voice and file leave
                // downloadUrl at its cleared value, and the validity check below then decides.
                if (type.equals(ContentType.image)) {
                    if (thumbnail) {
                        this.downloadUrl = StringUtils.buildMediaUrl(url, STRINGS[13], STRINGS[20]);
                    } else {
                        this.downloadUrl = StringUtils.buildMediaUrl(url, STRINGS[13], null);
                    }
                } else if (type.equals(ContentType.voice)) {
                    this.downloadUrl = StringUtils.buildMediaUrl(url, STRINGS[17], null);
                } else if (type.equals(ContentType.file)) {
                    this.downloadUrl = StringUtils.buildMediaUrl(url, STRINGS[14], null);
                }
            } else if (storage.equalsIgnoreCase(STRINGS[18])) {
                this.downloadUrl = StringUtils.buildScaledUrl(url, thumbnail);
            }

            Logger.debug(STRINGS[4], new StringBuilder(STRINGS[10]).append(this.downloadUrl).toString());
            // Only a URL that passes isInvalidUrl is fetched; otherwise the caller gets the same
            // 871101 error as for a missing segment.
            if (!StringUtils.isInvalidUrl(this.downloadUrl)) {
                this.startDownload(this.downloadUrl, handler);
                return;
            }
            Logger.warnDetailed(STRINGS[4], STRINGS[19]);
            CallbackHelper.notifyCallback(this.callback, 871101, STRINGS[2]);
            return;
        }
        // Reached when the URL has no first path segment to pick a scheme from.
        Logger.warnDetailed(STRINGS[4], STRINGS[15]);
        CallbackHelper.notifyCallback(this.callback, 871101, STRINGS[2]);
    }

    /**
     * Returns false when the download must not start, either because it was rejected
     * or because the file already exists locally and the callback has been notified.
     */
    private boolean shouldDownload(InternalMessage message, String url, DownloadCompletionCallback callback) {
        // checkPreconditions decides whether the request may proceed at all; on refusal this
        // method returns without touching the message.
        if (!CallbackHelper.checkPreconditions(STRINGS[1], callback)) {
            return false;
        }
        // A null message cannot name a target directory, so the callback gets error 871101 instead
        // of a download.
        if (message == null) {
            Logger.warnDetailed(STRINGS[4], STRINGS[3]);
            CallbackHelper.notifyCallback(callback, 871101, STRINGS[2]);
            return false;
        }
        String localPath;
        // Builds the expected local path exactly as buildFile does: directory, separator, then the
        // URL's last path segment. Content types without a media directory give null and so always
        // download.
        switch (message.getContentType()) {
            case image:
                if (!this.isThumbnail) {
                    localPath = new StringBuilder()
                            .append(FileUtils.getImagePath(AppConfig.appContext, String.valueOf(CurrentUser.getUid()),
                                    message.getTargetType().toString(), message.getTargetID(),
                                    message.getTargetAppKey()))
                            .append(File.separator).append(StringUtils.lastPathSegment(url)).toString();
                    break;
                }
                localPath = new StringBuilder()
                        .append(FileUtils.getThumbnailPath(AppConfig.appContext, String.valueOf(CurrentUser.getUid()),
                                message.getTargetType().toString(), message.getTargetID(),
                                message.getTargetAppKey()))
                        .append(File.separator).append(StringUtils.lastPathSegment(url)).toString();
                break;
            case voice:
                localPath = new StringBuilder()
                        .append(FileUtils.getVoicePath(AppConfig.appContext, String.valueOf(CurrentUser.getUid()),
                                message.getTargetType().toString(), message.getTargetID(),
                                message.getTargetAppKey()))
                        .append(File.separator).append(StringUtils.lastPathSegment(url)).toString();
                break;
            case file:
                localPath = new StringBuilder()
                        .append(FileUtils.getFilePath(AppConfig.appContext, String.valueOf(CurrentUser.getUid()),
                                message.getTargetType().toString(), message.getTargetID(),
                                message.getTargetAppKey()))
                        .append(File.separator).append(StringUtils.lastPathSegment(url)).toString();
                break;
            default:
                localPath = null;
                break;
        }
        // Only the file's existence is checked, not its size or hash; an existing file is reported
        // as success with code 0 through dispatchCallback, and no network request is made.
        if (localPath != null && new File(localPath).exists()) {
            CallbackHelper.dispatchCallback(true, callback, 0, STRINGS[0], new File(localPath));
            return false;
        }
        return true;
    }

    public final void downloadImage(InternalMessage message, int imageWidth, int imageHeight,
            String url, DownloadCompletionCallback callback, boolean runOnUiThread) {
        // Set before the check, so that it looks for a cached thumbnail, not the full image.
        this.isThumbnail = true;
        if (shouldDownload(message, url, callback)) {
            ContentType image = ContentType.image;
            this.callback = callback;
            // BitmapFactory.Options only carries the original dimensions here, so
            // calculateInSampleSize can derive a divisor for a target of AppConfig.thumbnailWidth
            // by 150 pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = imageWidth;
            options.outHeight = imageHeight;
            int sampleSize = BitmapUtils.calculateInSampleSize(options,
                    AppConfig.thumbnailWidth, 150);
            // Integer division by the sample size gives the requested thumbnail size; for example,
            // if it returns 4, a 1200 by 900 image is requested as 300 by 225.
            int scaledWidth = options.outWidth / sampleSize;
            int scaledHeight = options.outHeight / sampleSize;
            // The kind key STRINGS[7] is passed to buildFile to pick the image directory;
            // shouldDownload checked the thumbnail directory because isThumbnail was set above.
            File file = buildFile(message, image, url, STRINGS[7]);
            FileDownloadHandler fileDownloadHandler = new FileDownloadHandler(file, message, null);
            fileDownloadHandler.runOnUiThread = runOnUiThread;
            // The scaled dimensions reach resolveUrl and are used there only under the
            // resized-storage scheme.
            resolveUrl(url, image, this.isThumbnail, scaledWidth, scaledHeight, fileDownloadHandler);
        }
    }

    public final void downloadImageWithVerifier(InternalMessage message, String url,
            ExpectedHash expectedHash, DownloadCompletionCallback callback) {
        // isThumbnail is not changed here, so this call uses whatever value the instance already
        // holds, both in the cache check and in resolveUrl.
        if (shouldDownload(message, url, callback)) {
            ContentType image = ContentType.image;
            this.callback = callback;
            // STRINGS[5] is the kind key that buildFile maps to the full-image directory.
            File file = buildFile(message, image, url, STRINGS[5]);
            // The expected hash makes onSuccess verify the file before reporting success.
            FileDownloadHandler fileDownloadHandler = new FileDownloadHandler(file, message,
                    expectedHash);
            // False keeps the transfer, any retry pauses and the verification on the calling
            // thread, so this call blocks until the download ends.
            fileDownloadHandler.runOnUiThread = false;
            resolveUrl(url, image, this.isThumbnail, 0, 0, fileDownloadHandler);
        }
    }

    public final void downloadVoice(InternalMessage message, String url, DownloadCompletionCallback callback,
            boolean runOnUiThread) {
        if (shouldDownload(message, url, callback)) {
            ContentType voice = ContentType.voice;
            this.callback = callback;
            // The suffix is added before both the file name and the request, so the stored voice
            // file is named after the suffixed URL's last segment.
            String voiceUrl = url + STRINGS[8];
            File file = buildFile(message, voice, voiceUrl, STRINGS[9]);
            FileDownloadHandler fileDownloadHandler = new FileDownloadHandler(file, message,
                    null);
            // The caller's flag decides both where the transfer runs and how notifyResult delivers
            // the result.
            fileDownloadHandler.runOnUiThread = runOnUiThread;
            resolveUrl(voiceUrl, voice, this.isThumbnail, 0, 0, fileDownloadHandler);
        }
    }

    /**
     * Fetches a generic file into the conversation's file directory and verifies it against
     * expectedHash before success is reported.
     */
    public final void downloadFile(InternalMessage message, String url, ExpectedHash expectedHash,
            DownloadCompletionCallback callback) {
        if (shouldDownload(message, url, callback)) {
            ContentType file = ContentType.file;
            this.callback = callback;
            File file2 = buildFile(message, file, url, STRINGS[6]);
            FileDownloadHandler fileDownloadHandler = new FileDownloadHandler(file2, message,
                    expectedHash);
            // Like downloadImageWithVerifier, this runs the download synchronously on the calling
            // thread.
            fileDownloadHandler.runOnUiThread = false;
            resolveUrl(url, file, this.isThumbnail, 0, 0, fileDownloadHandler);
        }
    }

    /**
     * Receives the HTTP client's callbacks for one destination file, passed to the superclass
     * constructor. As a non-static inner class it reads and updates the outer instance's callback,
     * downloadUrl and retryCount, so all retries of a download share one attempt counter and reuse
     * the same handler and file.
     */
    final class FileDownloadHandler extends HttpDownloadCallback {

        private static final String[] STRINGS;
        /**
         * Read by startDownload to move the transfer to DOWNLOAD_EXECUTOR, and by notifyResult to
         * choose dispatchCallback over notifyCallback.
         */
        boolean runOnUiThread;
        /**
         * Highest fraction reported so far; starting at zero means a first report of exactly zero
         * is never sent.
         */
        private double lastProgress = 0.0D;
        /**
         * Supplies the target id, app key and message id that key the progress listeners in
         * MessageMediaCache.
         */
        private InternalMessage message;
        private MediaDownloader.ExpectedHash expectedHash;

        static {
            // Decodes the string table; each character is XORed with a five-entry key.
            String[] decoded = new String[7];
            String encoded = "";
            // Starting at -1 sends the first result to the innermost else, which stores index 0;
            // each later state stores its slot and advances, and state 5 stores index 6 and ends
            // the loop.
            int state = -1;
            int index = 0;
            decode: while (true) {
                char[] chars = encoded.toCharArray();
                int length;
                int count = length = chars.length;
                int pos = 0;
                int pending;
                if (count <= 1) {
                    pending = 1;
                } else {
                    pending = 0;
                }
                while (true) {
                    if (pending != 0) {
                        int keyPos = pos;
                        while (true) {
                            char ch = chars[pos];
                            int keyIndex = keyPos % 5;
                            chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 62 : 43 : 95 : 8 : 60));
                            keyPos++;
                            if (length != 0) {
                                break;
                            }
                            pos = length;
                        }
                        pos = keyPos;
                        pending = 0;
                        continue;
                    }
                    if (length <= pos) {
                        String value = new String(chars).intern();
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state != 3) {
                                        if (state != 4) {
                                            if (state == 5) {
                                                decoded[index] = value;
                                                break decode;
                                            }
                                            decoded[index] = value;
                                            encoded = "";
                                            state = 0;
                                            index = 1;
                                        } else {
                                            decoded[index] = value;
                                            index = 6;
                                            encoded = "";
                                            state = 5;
                                        }
                                    } else {
                                        decoded[index] = value;
                                        encoded = "";
                                        state = 4;
                                        index = 5;
                                    }
                                } else {
                                    decoded[index] = value;
                                    encoded = "";
                                    state = 3;
                                    index = 4;
                                }
                            } else {
                                decoded[index] = value;
                                encoded = "";
                                state = 2;
                                index = 3;
                            }
                        } else {
                            decoded[index] = value;
                            encoded = "";
                            state = 1;
                            index = 2;
                        }
                        // Leaves only the inner loop, so the outer loop restarts on the next
                        // entry.
                        break;
                    }
                    pending = 1;
                }
            }
            STRINGS = decoded;
        }

        public FileDownloadHandler(File file, InternalMessage message, MediaDownloader.ExpectedHash expectedHash) {
            super(file);
            this.message = message;
            this.expectedHash = expectedHash;
        }

        /**
         * Progress listeners for this message are removed before the result is sent; progress
         * tasks already queued on an executor can still run afterwards.
         */
        private void notifyResult(int code, String description, File file) {
            MessageMediaCache.removeProgressCallbacks(this.message.getTargetID(), this.message.getTargetAppKey(),
                    this.message.getId());
            if (this.runOnUiThread) {
                CallbackHelper.dispatchCallback(true, MediaDownloader.this.callback, code, description, file);
            } else {
                CallbackHelper.notifyCallback(MediaDownloader.this.callback, code, description, file);
            }
        }

        /**
         * Called after an HTTP error or a failed checksum. The counter is incremented before the
         * check, so there are at most four attempts: retries 1, 2 and 3 pause 2, 4 and 8 seconds
         * (2 to the power of the count), and the fourth failure reports 871404 with no file.
         */
        private void retry() {
            Logger.warn(STRINGS[2], new StringBuilder(STRINGS[4]).append(MediaDownloader.this.retryCount).toString());
            MediaDownloader.this.retryCount++;
            if (MediaDownloader.this.retryCount > 3) {
                this.notifyResult(871404, STRINGS[5], null);
            } else {
                // Exponential backoff before the next attempt.
                try {
                    // The sleep blocks whichever thread delivered the failure, which is the
                    // transfer thread when the download runs synchronously.
                    Thread.sleep((long) (Math.pow(2.0D, MediaDownloader.this.retryCount) * 1000.0D));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                MediaDownloader outer = MediaDownloader.this;
                // Re-requests the URL saved by resolveUrl with this same handler, so the same file
                // and expected hash are used again.
                outer.startDownload(outer.downloadUrl, this);
            }
        }

        /**
         * A CRC32 of zero means no CRC was given, so the Etag of the file is compared
         * case-insensitively with the expected one, and a null Etag fails. Any nonzero CRC32 must
         * equal the file's CRC32. An IOException while reading counts as a mismatch, so onSuccess
         * deletes the file and retries.
         */
        private boolean verifyChecksum(File file) {
            try {
                long expectedCrc = this.expectedHash.crc32;
                if (0L == expectedCrc) {
                    String etag = Etag.file(file);
                    return etag != null && etag.equalsIgnoreCase(this.expectedHash.etag);
                }
                if (expectedCrc == Crc32.file(file)) {
                    return true;
                }
            } catch (IOException e) {
            }
            return false;
        }

        @Override
        public final void onError(int statusCode) {
            Logger.warnDetailed(STRINGS[2], new StringBuilder(STRINGS[6]).append(statusCode).toString());
            this.retry();
        }

        @Override
        public final void onProgress(long current, long total) {
            // The long total is promoted to double, so a total of zero does not throw; 0/0 gives
            // NaN, which the advance check never reports, and a nonzero current gives Infinity.
            final double progress = (double) current / total;
            // Listeners are looked up on every progress event, so ones added during the transfer
            // still receive later updates, and null means none are registered.
            Collection<ProgressUpdateCallback> callbacks = MessageMediaCache.getProgressCallbacks(
                    this.message.getTargetID(), this.message.getTargetAppKey(), this.message.getId());
            if (callbacks != null) {
                for (final ProgressUpdateCallback progressCallback : callbacks) {
                    // Each listener gets its own task on the UI or background executor, as it
                    // requests.
                    Executor executor = progressCallback.isRunInUIThread()
                            ? Task.UI_THREAD_EXECUTOR : Task.BACKGROUND_EXECUTOR;
                    Task.call(new Callable<Object>() {
                        private static final String[] STRINGS;

                        static {
                            // Decodes the string table; each character is XORed with a five-entry key.
                            String[] decoded = new String[3];
                            String encoded = "";
                            int state = -1;
                            int index = 0;
                            decode: while (true) {
                                char[] chars = encoded.toCharArray();
                                int length;
                                int count = length = chars.length;
                                int pos = 0;
                                int pending;
                                if (count <= 1) {
                                    pending = 1;
                                } else {
                                    pending = 0;
                                }
                                while (true) {
                                    if (pending != 0) {
                                        int keyPos = pos;
                                        while (true) {
                                            char ch = chars[pos];
                                            int keyIndex = keyPos % 5;
                                            chars[pos] = (char) (ch
                                                    ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 9 : 29 : 60 : 50 : 5));
                                            keyPos++;
                                            if (length != 0) {
                                                break;
                                            }
                                            pos = length;
                                        }
                                        pos = keyPos;
                                        pending = 0;
                                        continue;
                                    }
                                    if (length <= pos) {
                                        String value = new String(chars).intern();
                                        if (state != 0) {
                                            if (state == 1) {
                                                decoded[index] = value;
                                                break decode;
                                            }
                                            decoded[index] = value;
                                            encoded = "";
                                            state = 0;
                                            index = 1;
                                        } else {
                                            decoded[index] = value;
                                            encoded = "";
                                            state = 1;
                                            index = 2;
                                        }
                                        break;
                                    }
                                    pending = 1;
                                }
                            }
                            STRINGS = decoded;
                        }

                        // Reports the progress only when it has advanced.
                        private Void notifyProgress() throws Exception {
                            try {
                                double last = FileDownloadHandler.this.lastProgress;
                                double latest = progress;
                                if (last < latest) {
                                    CallbackHelper.dispatchCallback(true, progressCallback, 0, STRINGS[1], latest);
                                    FileDownloadHandler.this.lastProgress = progress;
                                }
                            } catch (Throwable e) {
                                Logger.error(STRINGS[0], STRINGS[2], e);
                            }
                            return null;
                        }

                        @Override
                        public final Object call() throws Exception {
                            return notifyProgress();
                        }
                    }, executor);
                }
            }
        }

        @Override
        public final void onSuccess(File file) {
            // Without an expected hash the file is accepted as received; with one, a mismatch
            // deletes the file and uses the same retry budget as HTTP errors.
            if (this.expectedHash != null && !this.verifyChecksum(file)) {
                Logger.debug(STRINGS[2], STRINGS[3]);
                file.delete();
                this.retry();
                return;
            }

            Logger.info(STRINGS[2], new StringBuilder(STRINGS[0]).append(file).toString());
            // Success is reported with code 0 and the downloaded file.
            this.notifyResult(0, STRINGS[1], file);
        }
    }

    /**
     * Expected checksum for a downloaded file; a nonzero crc32 takes precedence, and a crc32 of
     * zero makes verifyChecksum compare the Etag instead.
     */
    public static final class ExpectedHash {

        public long crc32;
        public String etag;

        /**
         * Defaults to a CRC32 of zero, so the Etag check applies unless a CRC32 is assigned.
         */
        public ExpectedHash() {
            this.crc32 = 0L;
            this.etag = "";
        }
    }
}

package app.ads;

/**
 * A pushed APK offer: the app's name and remote url, the APK size in bytes (the download is
 * complete when the local file has this length), and the app id and version for the statistics.
 */
public final class DownloadTaskInfo {
    /**
     * All fields start empty or 0, never null.
     */
    public String name = "";
    public String url = "";
    public long fileSize = 0L;
    public String appId = "";
    public String appVersion = "";
}

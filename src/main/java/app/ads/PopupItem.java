package app.ads;

public final class PopupItem {
    public String title = "";
    public long time = 0;
    public String value = "";
    public boolean enabled = false;
    public String tag = "";

    /**
     * enabled and tag keep their defaults; only title, time and value are set here.
     */
    public PopupItem(String str, long j, String str2) {
        this.title = str;
        this.time = j;
        this.value = str2;
    }
}

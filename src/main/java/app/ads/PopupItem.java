package app.ads;

public final class PopupItem {
    public String name = "";
    public long time = 0;
    public String value = "";
    public boolean checked = false;
    public String extra = "";

    /**
     * checked and extra keep their defaults; only name, time and value are set here.
     */
    public PopupItem(String str, long j, String str2) {
        this.name = str;
        this.time = j;
        this.value = str2;
    }
}

package app.data.model;

/** A photo (type 1) or video (type 2) of a profile; duration in seconds. */
public class MediaItem {
    private String url = "";
    public long id;
    public int status;
    public int type;
    public int duration;
    public boolean isDefault;
    public boolean isSelected;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

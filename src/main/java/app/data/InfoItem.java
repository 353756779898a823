package app.data;

/** One row of a profile: its kind (tv.fenlenia.jiaoyou.data.InfoType) and its text. */
public class InfoItem {
    private int type;
    private String content = "";

    public InfoItem() {
    }

    public InfoItem(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

package tv.fenlenia.jiaoyou.data.entity;

/** The banners of the home lists' banner row. */
public enum SubBannerType {
    VIDEO_PAIR(1),
    VOICE_PAIR(2),
    MARGINAL_PAIR(3),
    BEAUTY_AREA(4);

    private final int type;

    SubBannerType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

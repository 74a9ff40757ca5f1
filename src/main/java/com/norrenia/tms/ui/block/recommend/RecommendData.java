/*
 * One row of the recommended-accounts block: the account's id, avatar, flag, title and subtitle,
 * its follower count and whether the user follows it (checked).
 */
package com.norrenia.tms.ui.block.recommend;

/**
 * Only count and checked have setters, so a row's follow state and follower count can change in
 * place while its id and texts stay as built.
 */
public class RecommendData {
    private final long id;
    /**
     * May be null, because CommunityPresenter passes null when the column has no icon.
     */
    private final String avatar;
    private final String flag;
    private final String title;
    private final String subtitle;
    /**
     * Starts as the column's follower count from the backend.
     */
    private long count;
    /**
     * Starts as the column's follow state from the backend.
     */
    private boolean checked;

    public RecommendData(long id, String avatar, String flag, String title, String subtitle, long count, boolean checked) {
        this.id = id;
        this.avatar = avatar;
        this.flag = flag;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.checked = checked;
    }

    public long getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

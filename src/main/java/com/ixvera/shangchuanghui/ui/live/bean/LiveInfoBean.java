package com.ixvera.shangchuanghui.ui.live.bean;

/**
 * A live room card: cover, title, host avatar and nickname.
 */
public class LiveInfoBean {

    private String avatar;
    private String thumb;
    private String title;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }
}

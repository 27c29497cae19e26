package com.ixvera.shangchuanghui.ui.live.bean;

/**
 * A page of live rooms; each room is a RecordsBean.
 */
public class LiveListNewBean {

    public static class RecordsBean {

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
}

/*
 * Read-only holder of the anchor's previous room settings: with no setters or constructor, the
 * fields stay null unless something outside the class assigns them.
 */
package com.ixvera.shangchuanghui.ui.live.bean;

/**
 * The anchor's latest room, used to prefill the create-live form.
 */
public class LiveRoomHistoryBean {

    private String title;
    /**
     * Tag and topic each come as an id plus a display name, so a form can show the name while
     * keeping the id.
     */
    private String tags_id;
    private String tags_id_name;
    private String topic_id;
    private String topic_id_name;
    private String city;
    private String thumb_url;

    public String getTitle() {
        return title;
    }

    public String getTags_id() {
        return tags_id;
    }

    public String getTags_id_name() {
        return tags_id_name;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getTopic_id_name() {
        return topic_id_name;
    }

    public String getCity() {
        return city;
    }

    public String getThumb_url() {
        return thumb_url;
    }
}

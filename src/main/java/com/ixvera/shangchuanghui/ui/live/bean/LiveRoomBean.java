package com.ixvera.shangchuanghui.ui.live.bean;

import java.io.Serializable;

/**
 * A created live room; handed to the live screen as "liveInfo".
 */
public class LiveRoomBean implements Serializable {

    private String id;
    private String title;
    private String stream;
    private String thumb;
    private String city;
    private String tags_id;
    private String topic_id;
    private String live_type;

    public String getTitle() {
        return title;
    }

    public String getStream() {
        return stream;
    }
}

package com.ixvera.shangchuanghui.ui.live.bean;

/**
 * A live topic or tag, as the topic and tag lists give it.
 */
public class LiveTopicTagBean implements FilterableBean {

    private String id;
    private String title;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getFilterString() {
        return title;
    }
}

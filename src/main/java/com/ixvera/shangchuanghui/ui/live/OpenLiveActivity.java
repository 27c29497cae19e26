/*
 * The base activity inflates the layout named by getLayoutId, then initData reads the room passed
 * as a Serializable extra and writes its title and stream into two text views.
 */
package com.ixvera.shangchuanghui.ui.live;

import android.widget.TextView;

import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.base.BaseActivity;
import com.ixvera.shangchuanghui.ui.live.bean.LiveRoomBean;

/**
 * The live screen: shows the room it receives in "liveInfo".
 */
public class OpenLiveActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_live;
    }

    @Override
    protected void initData() {
        // Only title and stream are shown; the bean's other fields are not read here.
        LiveRoomBean liveRoomBean = (LiveRoomBean) getIntent().getSerializableExtra("liveInfo");
        TextView tvTitle = findViewById(R.id.tv_live_title);
        TextView tvStream = findViewById(R.id.tv_live_stream);
        tvTitle.setText(liveRoomBean.getTitle());
        tvStream.setText(liveRoomBean.getStream());
    }
}

/*
 * Lists live broadcasts as cards, one for each LiveListNewBean.RecordsBean held through the
 * AFinalRecyclerViewAdapter base class. onCreateCustomerViewHolder inflates a card layout, and
 * onBindCustomerViewHolder fetches the record with getItem and passes it to the holder's
 * setContent. setContent loads the cover and avatar pictures, sets the title and nickname, and
 * forwards card taps to the base class's mOnItemClickListener.
 */
package com.ixvera.shangchuanghui.ui.live.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shangchuanghui.adapter.BaseRecyclerViewHolder;
import com.ixvera.shangchuanghui.api.NetUrlUtils;
import com.ixvera.shangchuanghui.ui.live.bean.LiveListNewBean;
import com.ixvera.shangchuanghui.ui.live.widget.CircleImageView;
import com.ixvera.shangchuanghui.ui.live.widget.RoundImageView;

public class LiveListAdapter extends AFinalRecyclerViewAdapter<LiveListNewBean.RecordsBean> {

    private Context context;

    public LiveListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        View v = m_Inflater.inflate(R.layout.item_main_tuijian_live, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast relies on the holder having come from onCreateCustomerViewHolder above.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        LiveListNewBean.RecordsBean mBean = getItem(position);
        viewHolder.setContent(mBean, position);
    }

    protected class MyViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.img_mylikeit_listimg)
        RoundImageView imgMylikeitListimg;
        @BindView(R.id.tv_mylikeit_listtv)
        TextView tvMylikeitListtv;
        @BindView(R.id.img_mylikeit_listheadimg)
        CircleImageView imgMylikeitListheadimg;
        @BindView(R.id.img_mylikeit_listname)
        TextView imgMylikeitListname;
        @BindView(R.id.cardview_likeit)
        CardView cardviewLikeit;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        private void setContent(LiveListNewBean.RecordsBean mBean, int position) {
            // The cover widget's shape settings are applied again on every bind, before its
            // picture loads.
            imgMylikeitListimg.setType(1);
            imgMylikeitListimg.setBorderRadius(6);
            // Each picture path goes through NetUrlUtils.createPhotoUrl, with its own default
            // image for that view: the header default for the avatar and the picture default for
            // the cover.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getAvatar()), imgMylikeitListheadimg, m_Context, R.mipmap.ic_default_header);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getThumb()), imgMylikeitListimg, m_Context, R.mipmap.ic_default_pic);
            tvMylikeitListtv.setText(mBean.getTitle());
            imgMylikeitListname.setText(mBean.getNickname());

            // The listener captures this bind's position and record. mOnItemClickListener is read
            // only when the card is tapped, so it may be set after binding but must not be null at
            // tap time.
            cardviewLikeit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position,mBean);
                }
            });
        }
    }

}

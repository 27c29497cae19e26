/*
 * Lists live entries as cards showing a cover thumbnail, title, host avatar and nickname taken
 * from a LiveInfoBean. The base adapter supplies the inflater, context, item lookup and click
 * listener; this class only creates the holder and fills it. A tap on a card hands the view,
 * position and bean to the base adapter's item click listener.
 */
package com.ixvera.shangchuanghui.ui.live.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shangchuanghui.adapter.BaseRecyclerViewHolder;
import com.ixvera.shangchuanghui.api.NetUrlUtils;
import com.ixvera.shangchuanghui.ui.live.bean.LiveInfoBean;
import com.ixvera.shangchuanghui.ui.live.widget.CircleImageView;
import com.ixvera.shangchuanghui.ui.live.widget.RoundImageView;

public class LiveAdapter extends AFinalRecyclerViewAdapter<LiveInfoBean> {

    private Context context;

    public LiveAdapter(Activity m_Context) {
        super(m_Context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(m_Inflater.inflate(R.layout.item_main_tuijian_live, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) baseRecyclerViewHolder;
        holder.setContent(getItem(position), position);
    }

    protected class MyViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.cardview_likeit)
        CardView cardviewLikeit;
        @BindView(R.id.img_mylikeit_listimg)
        RoundImageView imgMylikeitListimg;
        @BindView(R.id.tv_mylikeit_listtv)
        TextView tvMylikeitListtv;
        @BindView(R.id.img_mylikeit_listheadimg)
        CircleImageView imgMylikeitListheadimg;
        @BindView(R.id.img_mylikeit_listname)
        TextView imgMylikeitListname;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the five @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final LiveInfoBean mBean, int position) {
            // The image shape settings are reapplied on every bind, with the same values for every
            // row.
            imgMylikeitListimg.setType(1);
            imgMylikeitListimg.setBorderRadius(6);
            // Avatar and thumbnail paths both go through NetUrlUtils.createPhotoUrl, and getPic
            // also gets the default header or default picture resource.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getAvatar()),imgMylikeitListheadimg, m_Context, R.mipmap.ic_default_header);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getThumb()), imgMylikeitListimg, m_Context, R.mipmap.ic_default_pic);

            tvMylikeitListtv.setText(mBean.getTitle());
            imgMylikeitListname.setText(mBean.getNickname());
            // A new listener is set on each bind, capturing this bean and position, so a recycled
            // card reports its current row.
            cardviewLikeit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The base adapter's listener is called directly, so it must be set before any
                    // card is tapped.
                    mOnItemClickListener.onItemClick(v, position, mBean);
                }
            });
        }
    }
}

/*
 * Shows goods in one vlayout DelegateAdapter section. Each row takes a picture, name and price
 * from a SearchResultBean, and has a trash icon that reports that row back to a listener. setDatas
 * swaps in a new list without calling any notify method, so new data shows only once the adapter
 * is refreshed elsewhere. getItemCount and onBindViewHolder both read that same list. The
 * LayoutHelper given to the constructor is handed back unchanged from onCreateLayoutHelper, which
 * is how this section's layout is chosen.
 */
package com.ixvera.shangchuanghui.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.adapter.BaseRecyclerViewHolder;
import com.ixvera.shangchuanghui.api.NetUrlUtils;
import com.ixvera.shangchuanghui.ui.home.bean.SearchResultBean;
import com.ixvera.shangchuanghui.ui.live.bean.LiveGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodsListAdapter extends DelegateAdapter.Adapter<LiveGoodsListAdapter.MyViewHolder> {


    private LayoutInflater mInflater;
    private Context mContext;
    private LayoutHelper mLayoutHelper;


    private List<SearchResultBean> mList = new ArrayList<>();

    /**
     * Keeps the caller's list reference instead of copying it, so later edits to that list appear
     * on the next bind; a null list makes getItemCount return 0.
     */
    public void setDatas(List<SearchResultBean> list) {
        this.mList = list;
    }

    public LiveGoodsListAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        // One inflater is built from the given context and reused to inflate every row.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        this.mLayoutHelper = layoutHelper;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mInflater.inflate(R.layout.layout_livegoods_list_item, parent, false);

        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        if (!mList.isEmpty() && mList != null) {

            // position indexes the list directly, so it must be below getItemCount, which is the
            // list size.
            String goodsName = mList.get(position).getGoodsName();
            String head = mList.get(position).getPicture();
            String price = mList.get(position).getPrice();

            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(head), holder.iv_livegoods_image, mContext, R.mipmap.ic_default_wide);
            holder.tv_livegoods_name.setText(goodsName);
            holder.tv_livegoods_price.setText(price);
            // A new listener is set on each bind and captures this bind's position.
            // onButtonClickListener is called without a null check, so it must be set before any
            // trash icon is tapped.
            holder.img_livegoods_trash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClickListener.onItemClick(mList.get(position), position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the section shows no rows.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Of these two callbacks, this adapter calls only onItemClick, from the trash icon.
     */
    public interface OnButtonClickListener {
        void onItemClick(SearchResultBean modelInfo, int position);
        void onItemLiveGoodsClick(LiveGoodsBean modelInfo, int position);
    }


    public class MyViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.iv_livegoods_image)
        ImageView iv_livegoods_image;
        @BindView(R.id.tv_livegoods_name)
        TextView tv_livegoods_name;
        @BindView(R.id.tv_livegoods_price)
        TextView tv_livegoods_price;

        @BindView(R.id.img_livegoods_trash)
        ImageView img_livegoods_trash;

        /**
         * ButterKnife fills the four annotated fields from itemView as each holder is built.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Feeds a vlayout DelegateAdapter section with one image row per string in the list given to
 * setDatas. Each row inflates createlive_tuijiangoodslist_item, and the holder binds img_goods
 * through ButterKnife. Binding passes the row's string to ImageUtils.getPic to load into that
 * view. The LayoutHelper handed to the constructor decides how vlayout places the section.
 */
package com.ixvera.shangchuanghui.ui.live.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class CreateLiveTuiJianGoodsListAdapter extends DelegateAdapter.Adapter<CreateLiveTuiJianGoodsListAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private LayoutHelper mLayoutHelper;
    private List<String> mList;

    public CreateLiveTuiJianGoodsListAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        this.mLayoutHelper = layoutHelper;
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the owner refreshes the view
     * afterwards. A null list throws at the size log.
     */
    public void setDatas(List<String> mDatas) {
        this.mList = mDatas;
        Log.i("thusssssssssssssmb", mDatas.size() + "sssssssssssss");

        Log.i("thusssssssssssssmb", mList.size() + "sssssssssssss");

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.createlive_tuijiangoodslist_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if(!mList.isEmpty()){
            if (mList!=null){
                // Any exception from reading the item or starting the load is caught and dropped,
                // so a failing entry leaves that row's image as it was.
                try {
                    String model = mList.get(position);


                    Log.i("thusssssssssssssmb", model);

                    ImageUtils.getPic(model,  holder.img_goods, mContext);

                }catch (Exception e){

                }

            }
        }





    }

    @Override
    public int getItemCount() {
        // One row per goods image, and none before setDatas.
        return mList != null ? mList.size() : 0;

    }

    public class MyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.img_goods)
        ImageView img_goods;
        public MyViewHolder(View view) {
            super(view);
            // Fills img_goods from its @BindView annotation through the matching ViewBinding
            // class.
            ButterKnife.bind(this, view);
        }
    }
}

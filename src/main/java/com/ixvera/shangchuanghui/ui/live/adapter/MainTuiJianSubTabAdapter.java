/*
 * Draws a row of topic tabs from LiveTopicTagBean items, with selection stored as a flag in each
 * bean. Binding reads isSelect to choose the style: a highlight color with a visible underline, or
 * a grey color with the underline gone. A tap clears every flag, marks the tapped bean, and then
 * calls onClickTab if a listener is set. Nothing here refreshes rows after a tap, so the new
 * highlight appears only once the adapter is rebound.
 */
package com.ixvera.shangchuanghui.ui.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shangchuanghui.adapter.BaseRecyclerViewHolder;
import com.ixvera.shangchuanghui.ui.live.bean.LiveTopicTagBean;

public class MainTuiJianSubTabAdapter extends AFinalRecyclerViewAdapter<LiveTopicTagBean> {



    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public MainTuiJianSubTabAdapter(Activity activity) {
        super(activity);
    }


    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        View view = m_Inflater.inflate(R.layout.item_main_tuijian_sub_tab, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // getList() is indexed directly by position for the title and the selection flag.
        myViewHolder.tvTabTitle.setText(getList().get(position).getTitle());

        if (getList().get(position).isSelect()) {
            myViewHolder.tvTabTitle.setTextColor(m_Activity.getResources().getColor(R.color.color_eeb55ef5));
            myViewHolder.tvTabTitle.setTextSize(15f);
            myViewHolder.view_tab_line.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.tvTabTitle.setTextColor(m_Activity.getResources().getColor(R.color.color_text_black_66));
            myViewHolder.tvTabTitle.setTextSize(15f);
            // Only the unselected branch touches fake bold, and it turns it off. Text size is 15
            // in both branches.
            myViewHolder.tvTabTitle.getPaint().setFakeBoldText(false);
            myViewHolder.view_tab_line.setVisibility(View.GONE);
        }

        myViewHolder.llytRoot.setTag(position);
        myViewHolder.llytRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first leaves exactly one tab selected. For example, with
                // tabs 0 to 3 and tab 1 selected, tapping tab 3 leaves only tab 3 true.
                for (int i = 0; i < getList().size(); i++) {
                    getList().get(i).setSelect(false);
                }
                getList().get(position).setSelect(true);
                // The selection flags are already changed even when no listener is set.
                if (onButtonClickListener == null) {
                    return;
                }
                onButtonClickListener.onClickTab(getList().get(position), position);

            }
        });
    }

    class MyViewHolder extends BaseRecyclerViewHolder {

        TextView tvTabTitle;
        RelativeLayout llytRoot;
        View view_tab_line;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The views are looked up with findViewById when the holder is built, instead of
            // through ButterKnife.
            tvTabTitle=itemView.findViewById(R.id.tv_tab_title);
            llytRoot=itemView.findViewById(R.id.llyt_root);
            view_tab_line=itemView.findViewById(R.id.view_tab_line);
        }

    }
    public interface OnButtonClickListener {
        /**
         * Receives the tapped bean, already marked as selected, together with its position.
         */
        void onClickTab(LiveTopicTagBean modelInfo, int position);

    }
}

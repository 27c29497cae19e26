/*
 * Shows filterable items as toggleable menu labels and keeps a multi-selection as a list of
 * adapter positions. Each bind marks a label selected when its position is in that list. A click
 * toggles the position, redraws every row and reports the clicked item to the optional listener.
 * getSelectData turns the stored positions back into items, so the positions must still match the
 * current data. clearSelect empties the selection without redrawing.
 */
package com.ixvera.shangchuanghui.ui.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shangchuanghui.adapter.BaseRecyclerViewHolder;
import com.ixvera.shangchuanghui.ui.live.bean.FilterableBean;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuMoreAdapter<T extends FilterableBean> extends AFinalRecyclerViewAdapter<T> {

    /**
     * Selected positions in click order. A position appears at most once, because a click removes
     * it when it is already present and adds it only when it is not.
     */
    private List<Integer> mSelectIndex = new ArrayList<>();
    private BottomMenuMoreListener mListener;

    public BottomMenuMoreAdapter(Activity m_Context) {
        super(m_Context);
    }

    /**
     * Looks up each stored position with getItem, so the result follows selection order: clicking
     * rows 3 then 0 gives the items at 3 and 0, in that order.
     */
    public List<T> getSelectData(){
        List<T> list = new ArrayList<>();
        for (Integer integer : mSelectIndex) {
            list.add(getItem(integer));
        }
        return list;
    }

    /**
     * Labels on screen keep their selected look until the owner refreshes the adapter.
     */
    public void clearSelect(){
        mSelectIndex.clear();
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new BottomMenuMoreViewHolder(m_Inflater.inflate(R.layout.item_bottom_menu_more,viewGroup,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int position) {
        BottomMenuMoreViewHolder holder = (BottomMenuMoreViewHolder) baseRecyclerViewHolder;
        holder.setContent(position,getItem(position));
    }


    class BottomMenuMoreViewHolder extends BaseRecyclerViewHolder{

        private TextView tvMenu;

        public BottomMenuMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMenu = itemView.findViewById(R.id.tv_menu);


        }

        public void setContent(final int position , T bean){
            tvMenu.setText(bean.getFilterString());
            // Selection state is set on every bind from mSelectIndex alone, so a recycled view
            // never keeps another row's state.
            if(mSelectIndex.contains(position)){
                tvMenu.setSelected(true);
            }else{
                tvMenu.setSelected(false);
            }
            tvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mSelectIndex.contains(position)){
                        // The cast makes List.remove(Object) remove the value rather than the
                        // element at that index. With [5, 2], clicking row 2 leaves [5] instead of
                        // removing index 2.
                        mSelectIndex.remove((Integer)position);
                    }else{
                        mSelectIndex.add(position);
                    }
                    // Redraws every row so the toggled label picks up its new state through
                    // setContent.
                    notifyDataSetChanged();
                    // The listener is optional and is told after the selection has already
                    // changed.
                    if(mListener != null){
                        mListener.onItemClicked(getItem(position));
                    }
                }
            });
        }

    }

    public interface BottomMenuMoreListener<T>{
        void onItemClicked(T item);
    }

    public void setListener(BottomMenuMoreListener listener) {
        this.mListener = listener;
    }
}

/*
 * Abstract RecyclerView adapter that owns the item list, counts and fetches items from it, and
 * hands view creation and binding to the two abstract hooks. It also stores an item-click listener
 * typed to the same element type, for subclasses to fire.
 */
package com.ixvera.shangchuanghui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据，创建和绑定交给子类
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected Context m_Context;
    protected Activity m_Activity;
    protected LayoutInflater m_Inflater;
    protected OnItemClickListener<T> mOnItemClickListener;
    /**
     * Starts empty, so getItemCount is 0 before setList is called.
     */
    private List<T> m_List = new ArrayList<>();

    public AFinalRecyclerViewAdapter(Activity activity) {
        m_Activity = activity;
        // Both context fields point at the same activity.
        m_Context = activity;
        m_Inflater = LayoutInflater.from(activity);
    }

    public T getItem(int position) {
        return m_List.get(position);
    }

    public List<T> getList() {
        return m_List;
    }

    /**
     * Keeps the caller's list object itself and refreshes every row; later edits to that list need
     * their own notify call.
     */
    public void setList(List<T> list) {
        m_List = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return m_List.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        // The base class only stores the listener; subclasses decide when to call it.
        mOnItemClickListener = listener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }
}

/*
 * A bottom popup lists FilterableBean rows through BottomMenuMoreAdapter and reports the pick to
 * one OnMenuSelectListener, tagged with the action string given to showWindow. setListener must be
 * called before the popup is used, since both result paths call mListener directly. Mode 1 ends on
 * a row tap; other modes end on the confirm button, which hands back the adapter's selected rows.
 * Each showWindow resets the title, button, selection and list, so one instance can serve several
 * menus.
 */
package com.ixvera.shangchuanghui.ui.live.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.ui.live.adapter.BottomMenuMoreAdapter;
import com.ixvera.shangchuanghui.ui.live.bean.FilterableBean;

import java.util.List;

/**
 * Bottom menu: a title, the rows and a confirm button. Mode 1 takes one row, other modes several.
 */
public class BottomMenuMorePopupWindow<T extends FilterableBean> extends PopupWindow {

    private TextView tvTitle;
    private View btnConfirm;
    private BottomMenuMoreAdapter<T> mAdapter;
    private OnMenuSelectListener<T> mListener;
    private String mAction;
    private int mMode;

    public BottomMenuMorePopupWindow(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_bottom_menu_more, null);
        tvTitle = view.findViewById(R.id.tv_menu_title);
        btnConfirm = view.findViewById(R.id.btn_menu_confirm);
        RecyclerView rlvMenu = view.findViewById(R.id.rlv_menu);
        rlvMenu.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new BottomMenuMoreAdapter<>(activity);
        rlvMenu.setAdapter(mAdapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A fully transparent background (color 0), so only the inflated layout's own look shows.
        setBackgroundDrawable(new ColorDrawable(0));

        mAdapter.setListener(new BottomMenuMoreAdapter.BottomMenuMoreListener<T>() {
            @Override
            public void onItemClicked(T item) {
                // 单选：点一行即返回并关闭
                if (mMode == 1) {
                    // The popup is dismissed before the listener runs; in any mode but 1 a row tap
                    // does nothing in this listener.
                    dismiss();
                    mListener.onSingleResult(mAction, item);
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // getSelectData is read after dismiss; dismissing does not clear the adapter,
                // which is cleared only by the next showWindow.
                mListener.onMultiResult(mAction, mAdapter.getSelectData());
            }
        });
    }

    public void setListener(OnMenuSelectListener<T> listener) {
        mListener = listener;
    }

    public void showWindow(View parent, String action, int mode, String title, List<T> data) {
        mAction = action;
        mMode = mode;
        tvTitle.setText(title);
        btnConfirm.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        // Selection is cleared before the new list goes in, so picks from the previous menu do not
        // carry over.
        mAdapter.clearSelect();
        mAdapter.setList(data);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface OnMenuSelectListener<T> {
        void onMultiResult(String action, List<T> result);

        void onSingleResult(String action, T result);
    }
}

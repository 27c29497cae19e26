/*
 * Serves callbacks from a GiftAnimLayout: it supplies the gift bar layout, loads the sender and
 * gift pictures, and reports how many times a gift shows. onGiftAnimOver sets a finished gift's
 * show count to 3, and onRequestShowGiftCount returns whatever count the model holds, so the two
 * share state through the GiftDemoModel. Three callbacks only log. Both counting callbacks cast
 * the model to GiftDemoModel, so another GiftModelI type would throw ClassCastException.
 */
package com.ixvera.shangchuanghui.ui.live.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.qssq666.giftmodule.bean.GiftDemoModel;
import cn.qssq666.giftmodule.interfacei.GiftModelI;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.periscope.GiftAnimLayout;
import cn.qssq666.giftmodule.ui.StrokeTextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shangchuanghui.R;

public class LookLiveGiftBarAdapter implements GiftAnimLayout.GiftCallBack {
    private static final String TAG = "GiftBarAdapter";
    private Context mContext;

    public LookLiveGiftBarAdapter(Activity mContext) {
        this.mContext=mContext;
    }

    @Override
    public void onGiftAnimOver(GiftModelI giftModel) {
        // The count is stored on the model itself, so the next onRequestShowGiftCount for this
        // same model returns 3.
        GiftDemoModel giftDemoModel= (GiftDemoModel) giftModel;
        giftDemoModel.setShowcount(3);

        Log.e(TAG,"onGiftAnimOver:"+giftModel);
    }

    @Override
    public void onFindExistGiftAnim(GiftModelI giftModel) {
        Log.e(TAG,"onFindExistGiftAnim:"+giftModel);

    }

    @Override
    public void onAddNewGift(GiftModelI giftModel) {
        Log.e(TAG,"onAddNewGift:"+giftModel);


    }

    @Override
    public void onAddWaitUnique(GiftModelI giftModel) {
        Log.e(TAG,"onAddWaitUnique:"+giftModel);


    }

    @Override
    public int onRequestShowGiftCount(GiftModelI giftModel, StrokeTextView tv_giftcount) {
        GiftDemoModel giftDemoModel= (GiftDemoModel) giftModel;
        // Returns the model's stored count unchanged; the text view passed in is not used.
        int showCount=giftDemoModel.getShowcount();

        Log.e(TAG,"onRequestShowGiftCount :showCount:"+showCount);
        return showCount;
    }

    @Override
    public ViewGroup getGiftLayout(GiftAnimLayout giftAnimLayout) {
        // Inflated with attachToRoot false, so the bar is returned unattached but keeps layout
        // params from giftAnimLayout.
        return (ViewGroup) LayoutInflater.from(giftAnimLayout.getContext()).inflate(R.layout.layout_live_gift_bar_prescro, giftAnimLayout, false);
    }

    @Override
    public boolean onBindPic(UserInfoI userInfo, GiftModelI giftModel, GiftAnimLayout.GiftHolder holder) {
        // Pictures load through the Activity given to the constructor: the sender's face with a
        // default avatar, and the gift image with a default picture.
        ImageUtils.getPic(userInfo.getFace(), holder.ivFace, mContext, R.mipmap.icon_default_avatar);


        ImageUtils.getPic(giftModel.getGiftImage(), holder.ivGift, mContext, R.mipmap.ic_default_pic);
        return true;

    }
}

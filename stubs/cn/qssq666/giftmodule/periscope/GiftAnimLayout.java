// Stand-in for the gift-animation library: the layout holding gift bars, with the callback the
// app implements and the holder of one bar's images. No animation.
package cn.qssq666.giftmodule.periscope;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.qssq666.giftmodule.interfacei.GiftModelI;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.ui.StrokeTextView;

public class GiftAnimLayout extends LinearLayout {

    public GiftAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface GiftCallBack {
        void onGiftAnimOver(GiftModelI giftModel);

        void onFindExistGiftAnim(GiftModelI giftModel);

        void onAddNewGift(GiftModelI giftModel);

        void onAddWaitUnique(GiftModelI giftModel);

        int onRequestShowGiftCount(GiftModelI giftModel, StrokeTextView tv_giftcount);

        ViewGroup getGiftLayout(GiftAnimLayout giftAnimLayout);

        boolean onBindPic(UserInfoI userInfo, GiftModelI giftModel, GiftHolder holder);
    }

    /** One gift bar's sender face and gift picture. */
    public static class GiftHolder {
        public ImageView ivFace;
        public ImageView ivGift;
    }
}

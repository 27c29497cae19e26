/*
 * Screen that fetches the anchor's showcase goods once in initData and lists each item as a text
 * row. The response data is parsed into DataBean objects, appended to mListAll and rendered. The
 * confirm button passes mListAll to CreateLiveActivity.setDatas, also puts it in the result intent
 * under "mListAll" with result code 2, and finishes. Server errors are shown as a toast and I/O
 * failures are logged.
 */
package com.ixvera.shangchuanghui.ui.live;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.api.NetUrlUtils;
import com.ixvera.shangchuanghui.base.BaseActivity;
import com.ixvera.shangchuanghui.http.BaseCallBack;
import com.ixvera.shangchuanghui.http.BaseOkHttpClientLive;
import com.ixvera.shangchuanghui.ui.live.bean.AnchorBussinesShopWindowHome;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The anchor's showcase goods; confirm hands them back to the create-live screen.
 */
public class LiveGoodsActivity extends BaseActivity {

    private static final String TAG = "LiveGoodsActivity";
    /**
     * Grows only from successful responses; confirm hands over whatever has arrived so far,
     * possibly nothing.
     */
    private ArrayList<AnchorBussinesShopWindowHome.DataBean> mListAll = new ArrayList<>();
    private LinearLayout llytGoods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_goods;
    }

    @Override
    protected void initData() {
        llytGoods = findViewById(R.id.llyt_goods);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateLiveActivity.setDatas(mListAll);
                Intent intent = new Intent();
                intent.putExtra("mListAll", mListAll);
                // Result code 2 and the list extra are what the calling screen receives in
                // onActivityResult.
                setResult(2, intent);
                finish();
            }
        });
        getGoodsList();
    }

    private void getGoodsList() {
        // json() with no params sends the body {} to the showcase goods path.
        BaseOkHttpClientLive.newBuilder()
                .url(NetUrlUtils.ANCHOR_SHOP_WINDOW_GOODS)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Callbacks arrive on the main thread through HttpHelper, so adding views
                        // here is allowed; data that does not parse as a list gives null, and
                        // nothing is shown.
                        List<AnchorBussinesShopWindowHome.DataBean> beans =
                                JSONUtils.jsonString2Beans(data, AnchorBussinesShopWindowHome.DataBean.class);
                        if (beans == null)
                            return;
                        mListAll.addAll(beans);
                        for (AnchorBussinesShopWindowHome.DataBean bean : beans) {
                            TextView textView = new TextView(mContext);
                            textView.setPadding(0, 20, 0, 20);
                            // Example: a name Tea with price 12.5 shows as "Tea  ￥12.5".
                            textView.setText(bean.getGoodsName() + "  ￥" + bean.getPrice());
                            llytGoods.addView(textView);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // getLocalizedMessage may be null; LogUtils.e turns that into the text
                        // "null".
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }
}

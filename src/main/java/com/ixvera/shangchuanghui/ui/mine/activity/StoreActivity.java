/*
 * Runs a shop application form: the user enters a shop name and detail address, picks a province
 * and city, attaches up to five document images and a signature, and posts everything together
 * with contact fields taken from the launching intent. Region data is parsed from an assets JSON
 * file on a worker thread, which is started through mHandler; a success message sets isLoaded, and
 * the province and city taps check that flag before opening the picker. Each image tap launches a
 * picker whose result comes back in onActivityResult, shows a preview and is uploaded at once. The
 * upload callback stores the server's returned path in the matching mImg field, and submit
 * validates those fields before posting. When the intent carries an earlier application bean, the
 * fields and images are filled in from it first.
 */
package com.ixvera.shangchuanghui.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shangchuanghui.MyApplication;
import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.api.NetUrlUtils;
import com.ixvera.shangchuanghui.base.BaseActivity;
import com.ixvera.shangchuanghui.http.BaseCallBack;
import com.ixvera.shangchuanghui.http.BaseOkHttpClient;
import com.ixvera.shangchuanghui.pop.SignUpPopupWindow;
import com.ixvera.shangchuanghui.ui.mine.bean.ApplyFailBean;
import com.ixvera.shangchuanghui.ui.mine.bean.JsonBean;
import com.ixvera.shangchuanghui.utils.GetJsonDataUtil;
import com.ixvera.shangchuanghui.utils.PhotoSelectSingleUtile;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

public class StoreActivity extends BaseActivity {
    /**
     * What mHandler does on each code: LOAD_DATA starts the parse thread, LOAD_SUCCESS sets
     * isLoaded, and LOAD_FAILED shows a toast.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set when this instance's parse has filled the option lists.
     */
    private boolean isLoaded = false;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.right_title)
    TextView mRightTitle;
    @BindView(R.id.tv_store_province)
    TextView tvStoreProvince;
    @BindView(R.id.tv_store_city)
    TextView tvStoreCity;
    @BindView(R.id.iv_store_license)
    ImageView mIvStoreLicense;
    @BindView(R.id.iv_store_logo)
    ImageView mIvStoreLogo;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.iv_trademark)
    ImageView ivTrademark;
    @BindView(R.id.iv_authorize)
    ImageView ivAuthorize;
    @BindView(R.id.iv_businessLicense)
    ImageView ivBusinessLicense;
    @BindView(R.id.edt_store_name)
    EditText mEdtStoreName;
    @BindView(R.id.edt_store_id)
    TextView mEdtStoreId;
    @BindView(R.id.tv_store_up)
    TextView tvStoreUp;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_store_submit)
    TextView tvStoreSubmit;
    @BindView(R.id.view_line)
    View mViewLine;

    //省市区数据
    private List<JsonBean> mOptions1Items = new ArrayList<>();
    /**
     * Index i holds the city names of the province at index i in mOptions1Items, so the picker can
     * pair the two levels by index.
     */
    private ArrayList<ArrayList<String>> mOptions2Items = new ArrayList<>();
    /**
     * For each province, one area list per city. It is built in the same order as mOptions2Items,
     * but showPickerView passes the picker only the first two levels.
     */
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items = new ArrayList<>();
    /**
     * Each list belongs to one image slot. Request codes 104 to 108 map to these five lists in
     * order, and uploadImg(int) reads only element 0 of each.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<LocalMedia> mSelectList2 = new ArrayList<>();
    private List<LocalMedia> mSelectList3 = new ArrayList<>();
    private List<LocalMedia> mSelectList4 = new ArrayList<>();
    private List<LocalMedia> mSelectList5 = new ArrayList<>();
    /**
     * Kept so that a repeated MSG_LOAD_DATA does not start a second parse, which would append
     * duplicate rows to mOptions2Items and mOptions3Items.
     */
    private Thread mThread;
    /**
     * Filled by the picker or by the prefill bean. submit requires only mProvince to be non-empty;
     * mCity may stay "".
     */
    private String mProvince = "";
    private String mCity = "";
    /**
     * Server-side paths returned by the upload call, or taken from the prefill bean. An empty
     * value means the slot has not been provided yet: 1 is the license, 2 the logo, 3 the
     * trademark, 4 the authorization and 5 the business license.
     */
    private String mImg1 = "";
    private String mImg2 = "";
    private String mImg3 = "";
    private String mImg4 = "";
    private String mImg5 = "";
    /**
     * Only the value "1" makes the license image mandatory in submit. The value may be null when
     * the extra is absent, which "1".equals tolerates.
     */
    private String mIsUpdateAuth = "";
    /**
     * Set only when the signature upload succeeds, so a drawn but unuploaded signature still fails
     * submit's check.
     */
    private String mSignImg = "";
    private SignUpPopupWindow mSignUpPopupWindow;
    private ApplyFailBean.ShopApplyBean mApplyBean;
    /**
     * The intent's "type" extra. When it equals "企业入驻", submit also requires the trademark or
     * authorization image and the business license.
     */
    private String mShopType = "";
    /**
     * A Handler built with no looper argument binds to the thread that creates it, here the main
     * thread. Messages posted by the worker parse therefore update isLoaded and show toasts on the
     * UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (mThread == null) {//如果已创建就不再重新创建子线程了
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        // The asset read and the Gson parse run off the main thread, so the form
                        // stays responsive while the region data loads.
                        mThread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // This is the only place isLoaded becomes true. Until it does, province and
                    // city taps show a "loading" toast instead of the picker.
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    // After a parse failure, initJsonData still continues with the empty list and
                    // later sends MSG_LOAD_SUCCESS, so the picker then opens with no rows.
                    Toast.makeText(mContext, "解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    protected void initData() {

        initTitle("商家入驻");
        // The parse does not start inside initData. It begins when the main looper processes this
        // message, after initData returns.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        mIsUpdateAuth = getIntent().getStringExtra("updateAuth");
        mShopType = getIntent().getStringExtra("type");

        try {
            // When an earlier application is passed in, the form is prefilled and mImg1 to mImg5
            // hold its stored paths, so submit passes the image checks without any re-upload. Any
            // exception from the cast or the getters is caught below, and the form is left as far
            // as it got.
            mApplyBean = (ApplyFailBean.ShopApplyBean) getIntent().getSerializableExtra("bean");
            if (null != mApplyBean) {
                mEdtStoreName.setText("" + mApplyBean.getShopName());

                mProvince = "" + mApplyBean.getShopAreap();
                tvStoreProvince.setText("" + mApplyBean.getShopAreap());
                tvStoreCity.setText("" + mApplyBean.getShopAreac());
                mCity = "" + mApplyBean.getShopAreac();
                mEdtStoreId.setText("" + mApplyBean.getShopAddressDetail());

                mImg1 = mApplyBean.getBusinessLicenceNumberElectronic();//营业执照
                mImg2 = mApplyBean.getShopLogo();//logo
                mImg3 = mApplyBean.getTrademarkCertificate();//商标
                mImg4 = mApplyBean.getAuthCertificate();//授权
                mImg5 = mApplyBean.getBusinessLicense();//经营许可

                // Previews load from URLs built from the stored paths, with the default header
                // image as the placeholder.
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mApplyBean.getBusinessLicenceNumberElectronic()), mIvStoreLicense, mContext, R.mipmap.ic_default_header);
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mApplyBean.getShopLogo()), mIvStoreLogo, mContext, R.mipmap.ic_default_header);
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mApplyBean.getTrademarkCertificate()), ivTrademark, mContext, R.mipmap.ic_default_header);
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mApplyBean.getAuthCertificate()), ivAuthorize, mContext, R.mipmap.ic_default_header);
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mApplyBean.getBusinessLicense()), ivBusinessLicense, mContext, R.mipmap.ic_default_header);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.tv_store_province, R.id.tv_store_city, R.id.iv_store_logo, R.id.iv_store_license, R.id.tv_sign_up,
            R.id.tv_store_submit, R.id.iv_trademark, R.id.iv_authorize, R.id.tv_store_up, R.id.tv_agreement,
            R.id.iv_businessLicense})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_businessLicense://经营许可证
                // Request code 108 returns in onActivityResult case 108, which replaces
                // mSelectList5 and uploads slot 5.
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList5, 108);
                break;
            case R.id.tv_sign_up://签名
                // A new popup is created on each tap. Its callback receives a local image path,
                // dismisses itself, uploads the file through the String overload of uploadImg and
                // shows the local file as the preview.
                mSignUpPopupWindow = new SignUpPopupWindow(mContext, new SignUpPopupWindow.OnSignUpCallback() {
                    @Override
                    public void submit(String img) {
                        mSignUpPopupWindow.dismiss();
                        uploadImg(img);
                        ImageUtils.getPic(img, ivSign, mContext, R.mipmap.ic_default_wide);
                    }
                });

                // Shown centered in the window, using tvAgreement only to reach the window token.
                mSignUpPopupWindow.showAtLocation(tvAgreement, Gravity.CENTER, 0, 0);

                break;
            case R.id.iv_authorize://授权
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList4, 107);
                break;
            case R.id.iv_trademark://商标
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList3, 106);
                break;
            case R.id.tv_agreement://入驻协议条款
                Bundle bu = new Bundle();
                // The agreement screen receives an empty "photo" extra.
                bu.putString("photo", "");
                MyApplication.openActivity(mContext, ShopAgreementActivity.class, bu);
                break;
            case R.id.tv_store_up:
                onBackPressed();
                break;
            case R.id.iv_store_logo:
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList2, 105);
                break;
            case R.id.iv_store_license:
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, 104);
                break;
            case R.id.tv_store_province:
            case R.id.tv_store_city:
                // The keyboard is hidden first so it does not overlap the picker that opens from
                // the bottom.
                SoftInputUtils.hideKeyboard(mEdtStoreName);

                // The picker needs the parsed lists. Opening it before MSG_LOAD_SUCCESS would show
                // empty or partly built data.
                if (isLoaded) {
                    showPickerView();
                } else {
                    Toast.makeText(mContext, "数据加载中，请稍后再试....", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_store_submit:
                submit();
                break;
        }
    }

    //提交信息
    private void submit() {
        // The detail address is read from mEdtStoreId. Checks run in form order, and the first
        // failing one shows its toast and returns, so no request is sent.
        String name = mEdtStoreName.getText().toString().trim();
        String place = mEdtStoreId.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            toast("请输入店铺名称");
            return;
        }
        if (StringUtils.isEmpty(mProvince)) {
            toast("请选择省份");
            return;
        }

        if (StringUtils.isEmpty(place)) {
            toast("请输入详细地址");
            return;
        }

        // The license is required only when the intent's "updateAuth" extra is "1".
        if ("1".equals(mIsUpdateAuth)) {
            if (StringUtils.isEmpty(mImg1)) {
                toast("请选择营业执照");
                return;
            }
        }

        if (StringUtils.isEmpty(mImg2)) {
            toast("请选择店铺LOGO");
            return;
        }

        // Either a trademark or an authorization image satisfies both of the next two checks. Only
        // when both mImg3 and mImg4 are empty does it stop, with the trademark message.
        if ("企业入驻".equals(mShopType)) {
            if (StringUtils.isEmpty(mImg4) && StringUtils.isEmpty(mImg3)) {
                toast("请选择商标证书");
                return;
            }

            if (StringUtils.isEmpty(mImg3) && StringUtils.isEmpty(mImg4)) {
                toast("请选择授权证书");
                return;
            }

            if (StringUtils.isEmpty(mImg5)) {
                toast("请选择经营许可证");
                return;
            }
        }

        // The signature is checked last, after all the image checks.
        if (StringUtils.isEmpty(mSignImg)) {
            toast("请查看入驻协议，并签字确认");
            return;
        }

        // The loading dialog is closed in each of the three callbacks below.
        StyledDialogUtils.getInstance().loading(mContext);
        // Contact and category fields are passed through unchanged from the previous screen's
        // intent extras, while the shop fields come from this form.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_APPLY_SHOP)
                .addParam("contactsName", "" + getIntent().getStringExtra("name"))
                .addParam("contactsCardNo", "" + getIntent().getStringExtra("card"))
                .addParam("contactsPhone", "" + getIntent().getStringExtra("phone"))
                .addParam("contactsAreap", "" + getIntent().getStringExtra("province"))
                .addParam("contactsAreac", "" + getIntent().getStringExtra("city"))
                .addParam("contactsAddressDetail", "" + getIntent().getStringExtra("address"))
                .addParam("contactsCardFront", "" + getIntent().getStringExtra("positive"))
                .addParam("contactsCardContrary", "" + getIntent().getStringExtra("side"))
                .addParam("shopQc", "" + getIntent().getStringExtra("shopQc"))
                .addParam("shopCategoryId", "" + getIntent().getStringExtra("shopCategoryId"))
                .addParam("applyType", getIntent().getStringExtra("type").equals("个人入驻") ? "1" : "2")
                .addParam("shopName", name)
                .addParam("shopAreap", mProvince)
                .addParam("shopAreac", mCity)
                .addParam("shopAddressDetail", place)
                .addParam("businessLicenceNumberElectronic", "" + mImg1)
                .addParam("shopLogo", "" + mImg2)
                .addParam("trademarkCertificate", "" + mImg3)
                .addParam("authCertificate", "" + mImg4)
                .addParam("autographUrl", "" + mSignImg)//签名
                .addParam("businessLicense", "" + mImg5)//经营许可证
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    // For example, an intent "type" of "个人入驻" sends applyType "1", and "企业入驻" or
                    // any other value sends "2".
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);

                        // Closes OpenShopActivity if it is in the app's activity stack, opens the
                        // result screen, then finishes this form, so going back does not return to
                        // either form.
                        AppManager.getInstance().finishActivity(OpenShopActivity.class);
                        MyApplication.openActivity(mContext, SubmitActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures show a generic service-error string rather than the
                        // server message.
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the previous selection, preview and mImg value stay as
        // they were.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 104:
                    // The slot's list is replaced with the picker's result, element 0 is previewed
                    // from its compressed path, and then that slot is uploaded.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList) {
                        // Both log lines run once per selected item, and the second logs the whole
                        // list each time.
                        Log.e("TAG", "压缩---->" + media.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                    }
                    if (mSelectList != null && mSelectList.size() > 0) {
                        ImageUtils.getPic(mSelectList.get(0).getCompressPath(), mIvStoreLicense, mContext, R.mipmap.ic_default_header);
                    }
                    uploadImg(1);

                    break;
                case 105:
                    // Slot 2: the logo, previewed in mIvStoreLogo.
                    mSelectList2 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList2) {
                        Log.e("TAG", "压缩---->" + media.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList2));
                    }
                    if (mSelectList2 != null && mSelectList2.size() > 0) {
                        ImageUtils.getPic(mSelectList2.get(0).getCompressPath(), mIvStoreLogo, mContext, R.mipmap.ic_default_header);
                    }
                    uploadImg(2);
                    break;
                case 106:
                    // Slot 3: the trademark, previewed in ivTrademark.
                    mSelectList3 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList3) {
                        Log.e("TAG", "压缩---->" + media.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList3));
                    }
                    if (mSelectList3 != null && mSelectList3.size() > 0) {
                        ImageUtils.getPic(mSelectList3.get(0).getCompressPath(), ivTrademark, mContext, R.mipmap.ic_default_header);
                    }
                    uploadImg(3);
                    break;
                case 107:
                    // Slot 4: the authorization, previewed in ivAuthorize.
                    mSelectList4 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList4) {
                        Log.e("TAG", "压缩---->" + media.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList4));
                    }
                    if (mSelectList4 != null && mSelectList4.size() > 0) {
                        ImageUtils.getPic(mSelectList4.get(0).getCompressPath(), ivAuthorize, mContext, R.mipmap.ic_default_header);
                    }
                    uploadImg(4);
                    break;
                case 108:
                    // Slot 5: the business license, previewed in ivBusinessLicense.
                    mSelectList5 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList5) {
                        Log.e("TAG", "压缩---->" + media.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList5));
                    }
                    if (mSelectList5 != null && mSelectList5.size() > 0) {
                        ImageUtils.getPic(mSelectList5.get(0).getCompressPath(), ivBusinessLicense, mContext, R.mipmap.ic_default_header);
                    }
                    uploadImg(5);
                    break;
            }
        }
    }

    /**
     * Uploads element 0 of the list for slot type (1 to 5) under the multipart field "files". On
     * success, it writes the returned path into the matching mImg field. Any other type value adds
     * no file.
     */
    private void uploadImg(int type) {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOAD_PHOTO);

        if (type == 1) {
            builder.addFile("files", new File(mSelectList.get(0).getCompressPath()).getName(), new File(mSelectList.get(0).getCompressPath()));
        } else if (type == 2) {
            builder.addFile("files", new File(mSelectList2.get(0).getCompressPath()).getName(), new File(mSelectList2.get(0).getCompressPath()));
        } else if (type == 3) {
            builder.addFile("files", new File(mSelectList3.get(0).getCompressPath()).getName(), new File(mSelectList3.get(0).getCompressPath()));
        } else if (type == 4) {
            builder.addFile("files", new File(mSelectList4.get(0).getCompressPath()).getName(), new File(mSelectList4.get(0).getCompressPath()));
        } else if (type == 5) {
            builder.addFile("files", new File(mSelectList5.get(0).getCompressPath()).getName(), new File(mSelectList5.get(0).getCompressPath()));
        }

        // The callback reads the captured type, so concurrent uploads for different slots each
        // write only their own field.
        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Mirrors the file choice above. For example, type 3 uploads mSelectList3.get(0)
                // and on success stores the server's data string in mImg3.
                if (type == 1) {
                    mImg1 = data;
                } else if (type == 2) {
                    mImg2 = data;
                } else if (type == 3) {
                    mImg3 = data;
                } else if (type == 4) {
                    mImg4 = data;
                } else if (type == 5) {
                    mImg5 = data;
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On a server error, the slot's mImg keeps its earlier value, and the preview
                // already shows the new image.
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * The String overload is used only for the signature. It uploads the file at path and stores
     * the returned server path in mSignImg.
     */
    private void uploadImg(String path) {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOAD_PHOTO);

        builder.addFile("files", new File(path).getName(), new File(path));

        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                StyledDialogUtils.getInstance().dismissLoading();

                // Stores the returned path so that submit's signature check passes.
                mSignImg = data;

            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * Builds a two-level picker. The listener receives the province index and the city index
     * within that province, and the third index is unused.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "";
                // The size guards mean that empty data yields "" for the province and city, which
                // submit then rejects as no province chosen.
                if (mOptions1Items.size() > 0) {
                    province = mOptions1Items.get(options1).getPickerViewText();
                }

                String city = "";
                if (mOptions2Items.size() > 0
                        && mOptions2Items.get(options1).size() > 0) {
                    // Both levels are looked up with the same options1. For example, options1=2
                    // and option2=0 gives the first city of the third province.
                    city = mOptions2Items.get(options1).get(option2);
                }

                mProvince = province;
                mCity = city;

                tvStoreProvince.setText(province);
                tvStoreCity.setText(city);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Only the province and city levels are supplied, so the selector shows two columns.
        pvOptions.setPicker(mOptions1Items, mOptions2Items);
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. mOptions1Items is replaced, while the city and area lists are
     * appended to, so index alignment holds only for a single run per instance.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        mOptions1Items = jsonBean;

        // For example, a province with cities A and B adds [A, B] to mOptions2Items and [areas of
        // A, areas of B] to mOptions3Items, at the same index as the province.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            mOptions2Items.add(CityList);

            /**
             * 添加地区数据
             */
            mOptions3Items.add(Province_AreaList);
        }

        // Sent even if parseData failed and returned an empty list, so isLoaded becomes true in
        // both cases.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the text as a top-level JSON array and maps each element to JsonBean with Gson. On
     * any exception, it returns the beans parsed so far and posts MSG_LOAD_FAILED.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for a non-object element, and calling toString on it
                // throws; the catch below handles that.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages keeps toasts and flag updates from running after destruction.
        // The parse thread itself is not stopped.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}

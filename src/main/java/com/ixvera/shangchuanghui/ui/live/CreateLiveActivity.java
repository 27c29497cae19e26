/*
 * Lets a user prepare a live room before going on air. A TXLivePusher shows a camera preview, and
 * the screen fetches topic and tag choices, any earlier room record, recommended goods and the
 * device location, each through its own async callback. Tapping create checks permissions, uploads
 * a newly picked cover if needed, then posts the title, tag, topic, city and cover to the
 * create-room endpoint. On success the preview is stopped, the returned LiveRoomBean is passed to
 * OpenLiveActivity through the intent built in initData, and this screen finishes. Fields such as
 * mSelectTagId, mCity and mStrHttpThumbUrl are filled by those callbacks and read only when the
 * room is submitted.
 */
package com.ixvera.shangchuanghui.ui.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shangchuanghui.MyApplication;
import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.api.NetUrlUtils;
import com.ixvera.shangchuanghui.base.BaseLiveActivity;
import com.ixvera.shangchuanghui.http.BaseCallBack;
import com.ixvera.shangchuanghui.http.BaseOkHttpClient;
import com.ixvera.shangchuanghui.http.BaseOkHttpClientLive;
import com.ixvera.shangchuanghui.ui.live.adapter.CreateLiveTuiJianGoodsListAdapter;
import com.ixvera.shangchuanghui.ui.live.bean.AnchorBussinesShopWindowHome;
import com.ixvera.shangchuanghui.ui.live.bean.CreateLiveTuiJianGoodsBean;
import com.ixvera.shangchuanghui.ui.live.bean.LiveRoomBean;
import com.ixvera.shangchuanghui.ui.live.bean.LiveRoomHistoryBean;
import com.ixvera.shangchuanghui.ui.live.bean.LiveTopicTagBean;
import com.ixvera.shangchuanghui.ui.live.widget.BottomMenuMorePopupWindow;
import com.ixvera.shangchuanghui.ui.live.widget.LocationUtils;
import com.ixvera.shangchuanghui.utils.PhotoSelectSingleUtile;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import okhttp3.Call;

/**
 * 创建直播的界面,选择直播分类以及直播间标题等信息
 */
public class CreateLiveActivity extends BaseLiveActivity {

    /**
     * Intent extra key for the activity id; a launch without it yields the -1 default read in
     * initData.
     */
    private static final String EXTRA_KEY_ACTIVE_ID = "EXTRA_KEY_ACTIVE_ID";
    /**
     * Action strings passed to showWindow and returned in onSingleResult, so the single shared
     * menu window knows whether a tag or a topic was picked.
     */
    private static final String MENU_ACTION_TAG = "tag";
    private static final String MENU_ACTION_TOPIC = "topic";
    /**
     * The -1 sentinel means no activity; submitCreateRoom adds activity_id only when this differs
     * from -1.
     */
    private int mActiveId = -1;

    /**
     * Server response from the cover upload. A non-empty value means the cover currently selected
     * has already been uploaded, so createLiveRoom skips a second upload; onActivityResult clears
     * it whenever a new photo is picked.
     */
    private String mUploadFaceResult;
    /**
     * Photos returned by the picker; only the first entry is uploaded and previewed.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    @BindView(R.id.video_view)
    TXCloudVideoView mCaptureView;

    /**
     * Created in initLivePush and set to null once its preview is stopped, so each release site
     * checks for null first.
     */
    private TXLivePusher mLivePusher;
    @BindView(R.id.iv_live_face)
    ImageView ivLiveFace;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.edt_live_title)
    EditText edtLiveTitle;
    @BindView(R.id.tv_btn_tag)
    TextView tvBtnTag;
    @BindView(R.id.tv_btn_topic)
    TextView tvBtnTopic;
    @BindView(R.id.llyt_article)
    View llytArticle;
    @BindView(R.id.llyt_share_content)
    LinearLayout llytShareContent;
    /**
     * Tag and topic ids kept as strings, set either from the earlier room record or from the menu
     * window; they are sent as they are, even when neither source has set them.
     */
    private String mSelectTagId;
    private String mSelectTopicId;
    /**
     * City sent with the room; refreshUI and onLocationChanged both write it, and whichever
     * callback runs last wins.
     */
    private String mCity;
    /**
     * mStrHttpThumbUrl holds the cover URL of the earlier room record and is sent only when no new
     * cover was uploaded.
     */
    private String mStrRoomPassword, mStrHttpThumbUrl;
    private BottomMenuMorePopupWindow<LiveTopicTagBean> mMenuWindow;
    /**
     * Both lists stay null until getTopicTagList's response arrives, which is why the topic and
     * tag clicks check for null and empty before opening the menu.
     */
    private List<LiveTopicTagBean> mLstLiveTopic, mLstLiveTag;
    private int mUserType;
    private String stream;
    /**
     * Read from the launching intent with a default of 0. It gates the add-goods button and is
     * forwarded unchanged to OpenLiveActivity.
     */
    private int status;
    private static final String TAG = "CreateLiveActivity";
    /**
     * Timestamp shared by createLiveRoom and the create-room callback for the two timing logs.
     */
    private long start = 0;

    @BindView(R.id.rlv_tuijian_goods)
    RecyclerView rlv_tuijian_goods;//推荐商品RecycleView
    @BindView(R.id.btn_addgoods)
    Button btn_addgoods;//添加商品按钮
    /**
     * mList and datas grow together: datas holds, at the same index, the thumb of each bean in
     * mList, and only datas is handed to the adapter.
     */
    private ArrayList<CreateLiveTuiJianGoodsBean> mList = new ArrayList<>();
    private ArrayList<String> datas = new ArrayList<String>();
    /**
     * Starts this screen carrying an activity id, which later goes to the server as activity_id.
     */
    public static void startWithActiveId(Context context, int activeId) {
        Intent intent = new Intent(context, CreateLiveActivity.class);
        intent.putExtra(EXTRA_KEY_ACTIVE_ID, activeId);
        context.startActivity(intent);
    }
    /**
     * Static, so it is shared by every instance and outlives the activity until setDatas replaces
     * it.
     */
    public static ArrayList<AnchorBussinesShopWindowHome.DataBean> list;
    /**
     * Built once in initData and filled with extras only when the room has been created.
     */
    private Intent intent;
    /**
     * Stores the caller's list reference in the static field and logs its size.
     */
    public static void setDatas(ArrayList<AnchorBussinesShopWindowHome.DataBean> mList) {
        list = mList;
        Log.i("datasMListsIZE",list.size()+"CreateLiveActivity.setDatas(mListAll);");
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_live;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return false;
    }

    @Override
    protected void initData() {
        intent = new Intent(mContext, OpenLiveActivity.class);

        // Both extras fall back to defaults: -1 for no activity and 0 for status.
        mActiveId = getIntent().getIntExtra(EXTRA_KEY_ACTIVE_ID, -1);
        status = getIntent().getIntExtra("status", 0);
        //根据用户类型控制文章入口的显示
        String userType = MyApplication.mPreferenceProvider.getUserType();
        // An empty stored user type counts as type 1; a non-empty value goes through
        // Integer.parseInt, so it must be numeric. Types 1, 2 and 4 show the article entry, and
        // any other type hides it.
        if (StringUtils.isEmpty(userType))
            mUserType = 1;
        else
            mUserType = Integer.parseInt(userType);
        if (mUserType == 1 || mUserType == 2 || mUserType == 4) {
            llytArticle.setVisibility(View.VISIBLE);
        } else {
            llytArticle.setVisibility(View.GONE);
        }
        // The preview starts first, then the menu window is built before the async topic, tag and
        // earlier-record requests can fill what it shows.
        initLivePush();
        initMenuWindow();
        getTopicTagList(NetUrlUtils.LIVES_TOPIC_LIST);
        getTopicTagList(NetUrlUtils.LIVES_TAG_LIST);
        getIsAlreadyOpenLive();
        //定位相关权限获取
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, "位置", R.drawable.permission_ic_location));
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "位置", R.drawable.permission_ic_location));
        // Location is fetched only from this callback's onFinish, so mCity stays unset until the
        // permission flow completes and a location result arrives.
        HiPermission.create(mContext)
                .permissions(permissionItems)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        ToastUtils.show(mContext,"关闭成功");
                    }
                    @Override
                    public void onFinish() {
                        getLocation();
                    }
                    @Override
                    public void onDeny(String permission, int position) {
                    }
                    @Override
                    public void onGuarantee(String permission, int position) {
                    }
                });
        //获取推荐商品列表
        getTuiJianGoodsList();
    }
    private void getTuiJianGoodsList() {
        // Recommended goods are laid out in a three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rlv_tuijian_goods.setLayoutManager(gridLayoutManager);
        CreateLiveTuiJianGoodsListAdapter createLiveTuiJianGoodsListAdapter = new CreateLiveTuiJianGoodsListAdapter(mContext, new LinearLayoutHelper());
        // The adapter is built before the request so the success callback can fill it; each
        // success appends to mList and datas instead of replacing them.
        BaseOkHttpClientLive.newBuilder()
                .url(NetUrlUtils.USER_ENTER_LIVE_GOODSLSIT)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (!StringUtils.isEmpty(data)) {
                            Log.i("tuijianshangp", data+msg);
                            List<CreateLiveTuiJianGoodsBean> beans =
                                    JSONUtils.jsonString2Beans(data, CreateLiveTuiJianGoodsBean.class);
                            // The adapter is attached only when at least one bean comes back, so
                            // an empty or unparsable response leaves the grid with no adapter.
                            if (beans != null && beans.isEmpty() == false) {
                                int size = beans.size();
                                for (int i = 0; i < size; i++) {
                                    CreateLiveTuiJianGoodsBean createLiveTuiJianGoodsBean = beans.get(i);
                                    mList.add(createLiveTuiJianGoodsBean);
                                    String thumb = beans.get(i).getThumb();
                                    datas.add(thumb);
                                    Log.i("tuijianshangp", thumb);
                                }
                                createLiveTuiJianGoodsListAdapter.setDatas(datas);
                                rlv_tuijian_goods.setAdapter(createLiveTuiJianGoodsListAdapter);
                            }
                        }
                    }
                    @Override
                    public void onError(int code, String msg) {
                        Log.i("tuijianshangp", msg);
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i("tuijianshangp", e.getLocalizedMessage());
                    }
                });
    }
    /**
     * 判断是否存在已经开播的直播记录
     */
    private void getIsAlreadyOpenLive() {
        // Asks the server for an earlier room record so the form can be prefilled; an empty
        // response or one that cannot be parsed changes nothing.
        BaseOkHttpClientLive.newBuilder()
                .url(NetUrlUtils.LIVES_GET_OLD_DATA_BY_STREAM)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data))
                            return;
                        LogUtils.e(TAG, data);
                        LiveRoomHistoryBean liveRoomHistoryBean = JSONUtils.jsonString2Bean(data, LiveRoomHistoryBean.class);
                        if (null != liveRoomHistoryBean) {
                            refreshUI(liveRoomHistoryBean);//刷新界面信息
                        }
                    }
                });
    }

    /**
     * Copies each non-empty field of the earlier record into the form. Empty fields leave whatever
     * the user or the location callback has already set.
     */
    private void refreshUI(LiveRoomHistoryBean liveRoomHistoryBean) {
        if (StringUtils.isEmpty(liveRoomHistoryBean.getTags_id_name()) == false) {
            tvBtnTag.setText(liveRoomHistoryBean.getTags_id_name());
            // The tag and topic ids are turned into strings by concatenating them with an empty
            // string, matching the type that onSingleResult stores.
            mSelectTagId = liveRoomHistoryBean.getTags_id() + "";
        }
        if (StringUtils.isEmpty(liveRoomHistoryBean.getTopic_id_name()) == false) {
            tvBtnTopic.setText(liveRoomHistoryBean.getTopic_id_name());
            mSelectTopicId = liveRoomHistoryBean.getTopic_id() + "";
        }
        if (StringUtils.isEmpty(liveRoomHistoryBean.getCity()) == false) {
            mCity = liveRoomHistoryBean.getCity();
        }
        if (StringUtils.isEmpty(liveRoomHistoryBean.getTitle()) == false) {
            edtLiveTitle.setText(liveRoomHistoryBean.getTitle());
        }
        if (StringUtils.isEmpty(liveRoomHistoryBean.getThumb_url()) == false) {
            // Kept as a fallback cover: submitCreateRoom sends it only when there is no uploaded
            // result.
            mStrHttpThumbUrl = liveRoomHistoryBean.getThumb_url();
            ImageUtils.getPic(liveRoomHistoryBean.getThumb_url(), ivLiveFace, mContext, R.mipmap.ic_default_pic);
        }
    }

    private void initMenuWindow() {
        mMenuWindow = new BottomMenuMorePopupWindow<>(mContext);
        mMenuWindow.setListener(new BottomMenuMorePopupWindow.OnMenuSelectListener<LiveTopicTagBean>() {
            @Override
            public void onMultiResult(String action, List<LiveTopicTagBean> result) {
            }

            @Override
            public void onSingleResult(String action, LiveTopicTagBean result) {
                // Any action other than the tag action is handled as a topic selection.
                if (MENU_ACTION_TAG.equals(action)) {
                    mSelectTagId = result.getId();
                    tvBtnTag.setText(result.getTitle());
                } else {
                    mSelectTopicId = result.getId();
                    tvBtnTopic.setText(result.getTitle());
                }
            }
        });
    }

    @OnClick({R.id.iv_btn_back, R.id.btn_create_live, R.id.card_live_face, R.id.tv_btn_topic, R.id.tv_btn_tag, R.id.iv_btn_pyq,
            R.id.iv_btn_wx, R.id.iv_btn_switch,R.id.btn_addgoods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                onBackPressed();
                break;
            case R.id.iv_btn_switch: // 切换摄像头
                // The pusher is non-null here: it is created in initData and only dropped when the
                // room is created, and the screen then finishes.
                mLivePusher.switchCamera();
                break;
            case R.id.btn_create_live:
                checkCreateLive(); //创建直播
                break;
            case R.id.card_live_face: //直播封面选择
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, 102);
                break;
            case R.id.tv_btn_topic: //选择直播的话题
                if (null != mLstLiveTopic && !mLstLiveTopic.isEmpty()) {
                    // The menu is anchored to the root view of the window, and the action string
                    // tells onSingleResult which field to update.
                    mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), MENU_ACTION_TOPIC,
                            1, "请选择话题",mLstLiveTopic);
                } else {
                    ToastUtils.show(mContext, "暂无可选话题");
                }
                break;
            case R.id.tv_btn_tag: //选择直播的标签
                if (null != mLstLiveTag && !mLstLiveTag.isEmpty()) {
                    mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), MENU_ACTION_TAG,
                            1, "请选择标签",mLstLiveTag);
                } else {
                    ToastUtils.show(mContext, "暂无可选标签");
                }
                break;
            case R.id.iv_btn_wx:
                getShowInviteCode(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_btn_pyq:
                getShowInviteCode(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.btn_addgoods://【添加商品】进入添加直播商品列表界面
                // Adding goods is possible only when status is 1. Any other value makes the click
                // do nothing.
                if (status==1){
                    Intent intent = new Intent(this, LiveGoodsActivity.class);
                    startActivityForResult(intent,1);
                }
                break;
        }
    }

    private void getShowInviteCode(SHARE_MEDIA type) {
        // The shared image is a snapshot of the share layout taken at tap time, so it reflects
        // whatever the layout shows at that moment.
        shareToPlatform(type, getShareContent());
    }

    // 加载话题或标签列表
    private void getTopicTagList(String url) {
        // One method serves both lists: the URL picks the destination, and any URL other than the
        // topic list fills the tag list.
        BaseOkHttpClientLive.newBuilder().url(url).json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<LiveTopicTagBean> beans = JSONUtils.jsonString2Beans(data, LiveTopicTagBean.class);
                if (NetUrlUtils.LIVES_TOPIC_LIST.equals(url))
                    mLstLiveTopic = beans;
                else
                    mLstLiveTag = beans;
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e(TAG, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /**
     * Renders llytShareContent into a standalone bitmap used as the share image.
     */
    public Bitmap getShareContent() {
        llytShareContent.setDrawingCacheEnabled(true);
        // Measuring with UNSPECIFIED lets the layout take its full wrapped size whatever its
        // parent allows, and layout at the origin gives the drawing cache those bounds.
        llytShareContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        llytShareContent.layout(0, 0, llytShareContent.getMeasuredWidth(), llytShareContent.getMeasuredHeight());
        // The cache is copied into a new bitmap before it is turned off, so the returned image
        // does not depend on the cache.
        Bitmap bitmap = Bitmap.createBitmap(llytShareContent.getDrawingCache());
        llytShareContent.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Shares the bitmap with the fixed text to the chosen platform; every share callback is empty,
     * so the outcome is not acted on.
     */
    private void shareToPlatform(SHARE_MEDIA type, Bitmap bitmap) {
        new ShareAction(mContext).setPlatform(type).withText("伴糖").withMedia(new UMImage(mContext, bitmap))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                }).share();
    }

    private void initLivePush() {
        mLivePusher = new TXLivePusher(mContext);
        mLivePusher.setVideoQuality(2, true, true);
        mLivePusher.startCameraPreview(mCaptureView);
    }

    private void checkCreateLive() {
        // Below Android 6.0, runtime permissions do not apply, so the room is created straight
        // away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            createLiveRoom();
        } else {
            //相机 录音 位置
            List<PermissionItem> permissionItems = new ArrayList<>();
            permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
            permissionItems.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_micro_phone));
            permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "位置", R.drawable.permission_ic_location));
            HiPermission.create(mContext)
                    .permissions(permissionItems)
                    .checkMutiPermission(new PermissionCallback() {
                        @Override
                        public void onClose() {
                            ToastUtils.show(mContext,"关闭成功");
                        }

                        @Override
                        public void onFinish() {
                          // createLiveRoom runs only from onFinish; onClose shows a toast instead.
                          createLiveRoom();  //创建直播间
                        }

                        @Override
                        public void onDeny(String permission, int position) {
                        }

                        @Override
                        public void onGuarantee(String permission, int position) {
                        }
                    });
        }
    }

    /**
     * 获取位置
     */
    private void getLocation() {
        // Each result saves latitude and longitude as strings in preferences, but only
        // onLocationChanged sets mCity, which is the value sent with the room.
        LocationUtils.registerLocation(mContext, new LocationUtils.OnLocationResultListener() {
            @Override
            public void cannotLocation(String message) { // 定位失败
                if (StringUtils.isEmpty(message) == false)
                    toast(message);
            }

            @Override
            public void getLastKnownLocation(Location location) {
                // The locality found from the last known fix is only logged and does not change
                // mCity.
                String locality = LocationUtils.getLocality(mContext, location.getLatitude(), location.getLongitude());
                MyApplication.mPreferenceProvider.setLatitude(String.valueOf(location.getLatitude()));
                MyApplication.mPreferenceProvider.setLongitude(String.valueOf(location.getLongitude()));
                LogUtils.e(TAG, locality);
            }

            @Override
            public void onLocationChanged(Location location) {
                mCity = LocationUtils.getLocality(mContext, location.getLatitude(), location.getLongitude());
                MyApplication.mPreferenceProvider.setLatitude(String.valueOf(location.getLatitude()));
                MyApplication.mPreferenceProvider.setLongitude(String.valueOf(location.getLongitude()));
            }

            @Override
            public void onStatusChanged(String providers, int status, Bundle extras) {
            }
        });
    }
    
    private void createLiveRoom() {
        start = System.currentTimeMillis();
        // The title is required; an empty or blank title stops here before the loading dialog
        // appears.
        if (StringUtils.isEmpty(edtLiveTitle.getText().toString().trim())) {
            toast("请输入标题");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext); //弹出加载
        // 未选择新封面时直接提交，沿用已有封面
        if (!StringUtils.isEmpty(mUploadFaceResult) || mSelectList == null || mSelectList.isEmpty()) {
            // Covers two cases. Example: with no photo picked, mSelectList is empty and the room
            // is submitted with the old cover URL, if any. After a photo is picked and uploaded, a
            // create that fails keeps mUploadFaceResult, so the next tap submits again without a
            // second upload.
            submitCreateRoom();
        } else {
            uploadLiveFace();
        }
    }

    // 图片上传
    private void uploadLiveFace() {
        StyledDialogUtils.getInstance().loading(mContext); //加载
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_PHOTO);
        // The compressed file of the first selected photo is sent under the "files" part, using
        // its own file name.
        builder.addFile("files", new File(mSelectList.get(0).getCompressPath()).getName(), new File(mSelectList.get(0).getCompressPath()));
        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The result is stored before submitting so that a retry after a failed create
                // reuses it.
                mUploadFaceResult = result;
                submitCreateRoom();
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

    /*提交创建直播间的数据*/
    private void submitCreateRoom() {
        String strTitle = edtLiveTitle.getText().toString().trim();
        int type = -1;
        String userType = MyApplication.mPreferenceProvider.getUserType();
        // Same rule as in initData: an empty stored type becomes live_type 1.
        if (StringUtils.isEmpty(userType))
            type = 1;
        else
            type = Integer.parseInt(userType);
        // Tag and topic are always added, while activity, city and thumb below are added only when
        // present.
        BaseOkHttpClientLive.Builder builder = BaseOkHttpClientLive.newBuilder()
                .addParam("live_type", type)
                .addParam("title", strTitle)
                .addParam("tags_id", mSelectTagId)
                .addParam("topic_id", mSelectTopicId);
        if (mActiveId != -1)
            builder.addParam("activity_id", mActiveId);
        if (!StringUtils.isEmpty(mCity))
            builder.addParam("city", mCity);
        // Cover priority: the freshly uploaded result, otherwise the earlier record's URL,
        // otherwise no thumb parameter at all.
        if (!StringUtils.isEmpty(mUploadFaceResult))
            builder.addParam("thumb", mUploadFaceResult);
        else {
            if (StringUtils.isEmpty(mStrHttpThumbUrl) == false)
                builder.addParam("thumb", mStrHttpThumbUrl);
        }
        // Rooms are always created with the password flag set to "0".
        builder.addParam("is_open_password", "0");
        builder.url(NetUrlUtils.LIVES_CREATE_ROOM).json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                LogUtils.e(TAG, data);
                Log.e(TAG, "收到数据 耗时 " + (System.currentTimeMillis() - start));
                start = System.currentTimeMillis();
                // The preview is stopped and the pusher nulled before leaving, so the null check
                // in onDestroy skips a second stop.
                if (mLivePusher != null) {
                    mLivePusher.stopCameraPreview(true);
                    mLivePusher = null;
                }
                LiveRoomBean liveRoomBean = JSONUtils.jsonString2Bean(data, LiveRoomBean.class);
                // OpenLiveActivity receives the same status this screen was started with and the
                // parsed room as liveInfo.
                intent.putExtra("status",status);
                stream = liveRoomBean.getStream();
                intent.putExtra("liveInfo" ,liveRoomBean);
                // finish removes this screen, so going back from the live screen does not return
                // to the form.
                startActivity(intent);
                finish();
                Log.e(TAG, "数据处理耗时 " + (System.currentTimeMillis() - start));
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext,""+msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    //当前界面销毁时释放直播资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera preview only if a successful create has not already done so.
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
            mLivePusher = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the add-goods screen, and result code 2 carries its selected list under
        // "mListAll"; here the list is only read and its size logged.
        if (requestCode == 1&&resultCode==2){
            ArrayList<AnchorBussinesShopWindowHome.DataBean> mListAll =
                    (ArrayList<AnchorBussinesShopWindowHome.DataBean>) data.getSerializableExtra("mListAll");
            Log.i("datas1",mListAll.size()+"DATAS1");
        }
        // Request 102 matches the code passed to PhotoSelectSingleUtile.selectPhoto for the cover.
        if (resultCode == RESULT_OK && requestCode == 102) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            // Clearing the old upload result makes the next create upload the newly picked photo
            // instead of reusing the previous cover.
            mUploadFaceResult = null;
            for (LocalMedia media : mSelectList) {
                Log.e("TAG", "压缩---->" + media.getCompressPath());
                Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
            }
            // The preview shows the compressed file, which is the same path that uploadLiveFace
            // sends.
            if (null != mSelectList && mSelectList.size() > 0) {
                ImageUtils.getPic(mSelectList.get(0).getCompressPath(), ivLiveFace, mContext, R.mipmap.ic_default_header);
            }
        }
    }
}

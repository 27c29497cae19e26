/*
 * Holds the server base address and the relative endpoint paths; HttpHelper.url prefixes BASE_URL
 * to a path, and createPhotoUrl does the same for stored picture paths.
 */
package com.ixvera.shangchuanghui.api;

/**
 * 接口地址：完整地址为 BASE_URL + 路径
 */
public class NetUrlUtils {
    /**
     * Not final, so it can be reassigned at runtime; it ends with a slash, so the paths here carry
     * none at the start.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    //推荐商品
    public static final String USER_ENTER_LIVE_GOODSLSIT = "live/recommendGoods";
    //最近一次开播的直播间信息
    public static final String LIVES_GET_OLD_DATA_BY_STREAM = "live/oldData";
    //创建直播间
    public static final String LIVES_CREATE_ROOM = "live/createRoom";
    //直播话题
    public static final String LIVES_TOPIC_LIST = "live/topics";
    //直播标签
    public static final String LIVES_TAG_LIST = "live/tags";
    //主播橱窗商品
    public static final String ANCHOR_SHOP_WINDOW_GOODS = "live/shopWindowGoods";
    //上传图片
    public static final String UPLOAD_PHOTO = "upload/photo";
    //商家入驻申请
    public static final String MINE_APPLY_SHOP = "shop/apply";

    /**
     * 保存的图片路径转完整地址；空路径和 http(s) 地址原样返回
     */
    public static String createPhotoUrl(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://"))
            return path;
        // Example: "upload/a.png" becomes BASE_URL followed by "upload/a.png", with no slash added
        // in between.
        return BASE_URL + path;
    }
}

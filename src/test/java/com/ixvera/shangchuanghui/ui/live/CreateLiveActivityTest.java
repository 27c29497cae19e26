/*
 * Robolectric tests drive CreateLiveActivity through its views and then check both the screen and
 * the HTTP requests it sent. Each test queues JSON answers for endpoints from NetUrlUtils with
 * answer. It builds the activity through open and acts with click or pick, each of which calls
 * idle afterwards. It then reads the recorded requests back with take and compares their bodies.
 * Geocoder is shadowed by Geo, so any position resolves to one fixed city, and the @Before method
 * grants permissions before any activity of the test is built. Background work is awaited through
 * waitFor with a condition lambda.
 */
package com.ixvera.shangchuanghui.ui.live;

import static android.Manifest.permission.*;
import static com.ixvera.shangchuanghui.api.NetUrlUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.*;
import android.net.Uri;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.shangchuanghui.ApiTestBase;
import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.ui.live.bean.LiveRoomBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.*;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/**
 * Registers Geo for every test in this class, so each Geocoder the activity uses answers through
 * Geo.getFromLocation.
 */
@Config(shadows = CreateLiveActivityTest.Geo.class)
public class CreateLiveActivityTest extends ApiTestBase {

    /**
     * Whatever latitude, longitude and maximum count arrive, getFromLocation returns a one-element
     * list whose Address has locality 杭州. That is the city the create test expects in the room
     * body after a simulated GPS fix.
     */
    @Implements(Geocoder.class)
    public static class Geo {
        @Implementation
        protected List<Address> getFromLocation(double la, double lo, int n) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("杭州");
            return List.of(a);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // Grants coarse and fine location, camera and audio on the application shadow before each
        // test, so every activity built afterwards already holds them.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, CAMERA, RECORD_AUDIO);
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the returned activity is
     * resumed with its views attached before the test touches them.
     */
    private CreateLiveActivity open(Intent i) {
        return Robolectric.buildActivity(CreateLiveActivity.class, i).setup().get();
    }

    private CreateLiveActivity open() {
        return open(new Intent(app, CreateLiveActivity.class));
    }

    /**
     * Every click is followed by idle before the caller checks anything.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the newest message logged under tag. If nothing was logged under it, l.size() - 1 is
     * -1 and get throws IndexOutOfBoundsException.
     */
    private static String log(String tag) {
        List<ShadowLog.LogItem> l = ShadowLog.getLogsForTag(tag);
        return l.get(l.size() - 1).msg;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Measures at exactly 1080 px wide with height spec 0, which is UNSPECIFIED with size 0, then
     * lays out in 1080x1920. A RecyclerView built only in a test gets child rows for getChildAt
     * only after such a pass.
     */
    private static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Fills the title first because an empty title is refused with a toast and nothing is posted
     * (see emptyTitleRefused). It then parses the body recorded for LIVES_CREATE_ROOM as a
     * JSONObject.
     */
    private JSONObject create(CreateLiveActivity a) throws Exception {
        ((EditText) a.findViewById(R.id.edt_live_title)).setText("标题");
        click(a, R.id.btn_create_live);
        return new JSONObject(take(LIVES_CREATE_ROOM).getBody().readUtf8());
    }

    /**
     * Writes a real 7x5 PNG to the cache folder and clicks the cover card. It takes the intent the
     * activity started for a result and feeds back RESULT_OK with the file's Uri as data. The
     * 7-pixel width is what coverPickerShowsPickedFile later reads from the shown bitmap.
     */
    private File pickCover(CreateLiveActivity a) throws Exception {
        File f = new File(app.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(a, R.id.card_live_face);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        return f;
    }

    /**
     * Waits until the private fields mLstLiveTopic and mLstLiveTag, read by reflection, are both
     * non-null. The menu tests call this before opening a menu.
     */
    private void loaded(CreateLiveActivity a) throws Exception {
        waitFor(() -> getField(a, "mLstLiveTopic") != null && getField(a, "mLstLiveTag") != null);
    }

    /**
     * Opens the menu bound to id and takes the newest PopupWindow seen by the application shadow.
     * It lays out that popup's rlv_menu so rows exist, clicks the tv_menu of the 0-based row, and
     * asserts the popup closed on that click.
     */
    private void pick(Activity a, int id, int row) {
        click(a, id);
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        RecyclerView r = p.getContentView().findViewById(R.id.rlv_menu);
        lay(r);
        r.getChildAt(row).findViewById(R.id.tv_menu).performClick();
        assertFalse(p.isShowing());
    }

    @Test // prefill, preview, goods, city; create uploads the cover, sends the room, opens the live screen
    public void opensPrefilledThenCreatesRoom() throws Exception {
        String thumb = BASE_URL + "photos/1.png";
        // The old-data answer prefills the form: the names 户外 and 旅行 appear on the buttons, while
        // their ids 3 and 5 are what the create body must carry. Its city 旧城 is later replaced by
        // the geocoded one.
        answer(LIVES_GET_OLD_DATA_BY_STREAM, 200, "ok", "{\"title\":\"老标题\",\"tags_id\":\"3\",\"tags_id_name\":\"户外\","
                + "\"topic_id\":\"5\",\"topic_id_name\":\"旅行\",\"city\":\"旧城\",\"thumb_url\":\"" + thumb + "\"}");
        answer(USER_ENTER_LIVE_GOODSLSIT, 200, "ok", "[{\"thumb\":\"http://x/1\"},{\"thumb\":\"http://x/2\"}]");
        // The upload answers with the relative path photos/17.png, which must come back as thumb
        // in the room body.
        answer(UPLOAD_PHOTO, 200, "ok", "\"photos/17.png\"");
        // The stream s8 of this answer is read later from the LiveRoomBean passed to the next
        // screen.
        answer(LIVES_CREATE_ROOM, 200, "ok", "{\"id\":\"8\",\"title\":\"老标题\",\"stream\":\"s8\"}");
        CreateLiveActivity a = open();
        // A View's toString ends its id part with the entry name and a closing brace, so this
        // checks that preview was logged as started on the view with id video_view.
        assertTrue(log("TXLivePusher").matches("preview started, view .*video_view}.*"));
        waitFor(() -> "老标题".equals(text(a, R.id.edt_live_title)));
        assertEquals("户外", text(a, R.id.tv_btn_tag));
        assertEquals("旅行", text(a, R.id.tv_btn_topic));
        // The prefilled cover is checked through the ImageView's tag, which must hold the full
        // thumb_url.
        assertEquals(thumb, a.findViewById(R.id.iv_live_face).getTag());
        RecyclerView goods = a.findViewById(R.id.rlv_tuijian_goods);
        waitFor(() -> goods.getAdapter() != null);
        assertEquals(3, ((GridLayoutManager) goods.getLayoutManager()).getSpanCount());
        lay(goods);
        assertEquals("http://x/2", goods.getChildAt(1).findViewById(R.id.img_goods).getTag());
        // Simulating a fix at 30.5, 120.5 makes the activity store latitude as the string "30.5"
        // in the preference file. The Geo shadow then yields 杭州, which is why the body below has
        // city 杭州 instead of the prefilled 旧城.
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(30.5);
        loc.setLongitude(120.5);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(loc);
        idle();
        assertEquals("30.5", app.getSharedPreferences("preference", 0).getString("latitude", null));
        File f = pickCover(a);
        click(a, R.id.btn_create_live);
        // The cover goes up as multipart form data under field name files with the picked file's
        // name, cover.png.
        assertTrue(take(UPLOAD_PHOTO).getBody().readUtf8().contains("name=\"files\"; filename=\"" + f.getName() + "\""));
        // This is the exact body: live_type 1, the prefilled title and the ids 3 and 5, the
        // geocoded city, and the uploaded path as thumb. is_open_password is the string "0", and
        // there is no activity_id because the activity was not opened through startWithActiveId.
        assertEquals("{\"live_type\":1,\"title\":\"老标题\",\"tags_id\":\"3\",\"topic_id\":\"5\",\"city\":\"杭州\","
                + "\"thumb\":\"photos/17.png\",\"is_open_password\":\"0\"}", take(LIVES_CREATE_ROOM).getBody().readUtf8());
        // After a successful create the activity finishes and starts OpenLiveActivity with the
        // created room as liveInfo and status 0.
        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OpenLiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s8", ((LiveRoomBean) next.getSerializableExtra("liveInfo")).getStream());
        assertEquals(0, next.getIntExtra("status", -1));
    }

    @Test
    public void picksTopicAndTagFromMenu() throws Exception {
        answer(LIVES_TOPIC_LIST, 200, "ok", "[{\"id\":\"7\",\"title\":\"美食\"},{\"id\":\"8\",\"title\":\"旅游\"}]");
        answer(LIVES_TAG_LIST, 200, "ok", "[{\"id\":\"3\",\"title\":\"户外\"}]");
        CreateLiveActivity a = open();
        loaded(a);
        // Topic row 1 is 旅游 with id 8 and tag row 0 is 户外 with id 3; the create body must carry
        // those ids, not the titles.
        pick(a, R.id.tv_btn_topic, 1);
        pick(a, R.id.tv_btn_tag, 0);
        assertEquals("旅游", text(a, R.id.tv_btn_topic));
        assertEquals("户外", text(a, R.id.tv_btn_tag));
        JSONObject room = create(a);
        assertEquals("8", room.getString("topic_id"));
        assertEquals("3", room.getString("tags_id"));
    }

    @Test
    public void coverPickerShowsPickedFile() throws Exception {
        CreateLiveActivity a = open();
        File f = pickCover(a);
        ImageView face = a.findViewById(R.id.iv_live_face);
        // The picked cover is tagged with its local file path, not a URL. The wait ends once the
        // drawable is a BitmapDrawable 7 pixels wide, the width pickCover wrote.
        assertEquals(f.getPath(), face.getTag());
        waitFor(() -> face.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) face.getDrawable()).getBitmap().getWidth() == 7);
    }

    @Test
    public void sharesCardToWechatAndMoments() {
        CreateLiveActivity a = open();
        View card = a.findViewById(R.id.llyt_share_content);
        click(a, R.id.iv_btn_wx);
        // The size is read after the first click; the logged image must match the measured size of
        // the llyt_share_content card, and both share targets log the text 伴糖.
        String size = card.getMeasuredWidth() + "x" + card.getMeasuredHeight();
        assertEquals("share to WEIXIN, text 伴糖, image " + size, log("ShareAction"));
        click(a, R.id.iv_btn_pyq);
        assertEquals("share to WEIXIN_CIRCLE, text 伴糖, image " + size, log("ShareAction"));
    }

    @Test
    public void switchesCameraAndGoesBack() {
        CreateLiveActivity a = open();
        click(a, R.id.iv_btn_switch);
        // After one switch the log reports front camera false while preview continues.
        assertTrue(log("TXLivePusher").startsWith("front camera false, previewing true"));
        click(a, R.id.iv_btn_back);
        assertTrue(a.isFinishing());
    }

    @Test // status 0 opens nothing; status 1 opens the goods screen, whose answer comes back
    public void addsGoodsOnlyWithStatus1() throws Exception {
        answer(ANCHOR_SHOP_WINDOW_GOODS, 200, "ok", "[{\"goodsName\":\"口红\",\"price\":\"99\"},"
                + "{\"goodsName\":\"面霜\",\"price\":\"59\"}]");
        // list is a static field and keeps its value across tests in the same JVM, so it is
        // cleared before either activity is built.
        CreateLiveActivity.list = null;
        CreateLiveActivity b = open();
        // Without a status extra, the add-goods button starts no activity.
        click(b, R.id.btn_addgoods);
        assertNull(shadowOf(b).getNextStartedActivity());
        // With status 1 the button starts LiveGoodsActivity for a result, which is then built from
        // that very intent.
        CreateLiveActivity a = open(new Intent(app, CreateLiveActivity.class).putExtra("status", 1));
        click(a, R.id.btn_addgoods);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LiveGoodsActivity.class.getName(), r.intent.getComponent().getClassName());
        LiveGoodsActivity g = Robolectric.buildActivity(LiveGoodsActivity.class, r.intent).setup().get();
        LinearLayout rows = g.findViewById(R.id.llyt_goods);
        waitFor(() -> rows.getChildCount() == 2);
        // Each goods row reads as the name, two spaces, ￥ and the price.
        assertEquals("口红  ￥99", ((TextView) rows.getChildAt(0)).getText().toString());
        g.findViewById(R.id.btn_confirm).performClick();
        assertTrue(g.isFinishing());
        // Confirm finishes the goods screen with result code 2 and both goods under mListAll. It
        // also fills the static CreateLiveActivity.list, whose second entry is 面霜, before the
        // result is handed back to the creating activity.
        assertEquals(2, shadowOf(g).getResultCode());
        Intent back = shadowOf(g).getResultIntent();
        assertEquals(2, ((List<?>) back.getSerializableExtra("mListAll")).size());
        assertEquals("面霜", CreateLiveActivity.list.get(1).getGoodsName());
        shadowOf(a).receiveResult(r.intent, 2, back);
    }

    @Test // empty title refused, nothing sent
    public void emptyTitleRefused() throws Exception {
        CreateLiveActivity a = open();
        click(a, R.id.btn_create_live);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        // Drains every recorded request, waiting up to one second for each, until takeRequest
        // returns null. None of them may be the create-room path.
        for (RecordedRequest r; (r = server.takeRequest(1, TimeUnit.SECONDS)) != null; )
            assertNotEquals("/" + LIVES_CREATE_ROOM, r.getPath());
    }

    @Test // a refused, then a failed room creation after a cover upload: spinner closed, user told
    public void failedCreateClosesLoading() throws Exception {
        answer(UPLOAD_PHOTO, 200, "ok", "\"photos/17.png\"");
        // The first create is refused with code 400; the toast must show the server's message, and
        // every dialog shown so far must be closed again.
        answer(LIVES_CREATE_ROOM, 400, "房间已存在", "null");
        CreateLiveActivity a = open();
        pickCover(a);
        create(a);
        waitFor(() -> "房间已存在".equals(ShadowToast.getTextOfLatestToast()));
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        // After drop, the next create must end in the generic toast_service_error text with all
        // dialogs closed, and the activity must stay open for another try.
        drop(LIVES_CREATE_ROOM);
        create(a);
        waitFor(() -> a.getString(R.string.toast_service_error).equals(ShadowToast.getTextOfLatestToast()));
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
    }

    @Test // activity_id only after startWithActiveId
    public void activityIdOnlyAfterStartWithActiveId() throws Exception {
        CreateLiveActivity plain = open();
        // startWithActiveId records an intent on the starting activity's shadow; building an
        // activity from that intent gives the one that sends activity_id 42, while the plain one
        // sends no such key.
        CreateLiveActivity.startWithActiveId(plain, 42);
        CreateLiveActivity tied = open(shadowOf(plain).getNextStartedActivity());
        assertFalse(create(plain).has("activity_id"));
        assertEquals(42, create(tied).getInt("activity_id"));
    }

    @Test // no topics or tags loaded
    public void emptyMenusToast() throws Exception {
        // With empty topic and tag lists, each button shows its own toast and no popup is ever
        // shown, so the latest popup stays null.
        answer(LIVES_TOPIC_LIST, 200, "ok", "[]");
        answer(LIVES_TAG_LIST, 200, "ok", "[]");
        CreateLiveActivity a = open();
        loaded(a);
        click(a, R.id.tv_btn_topic);
        assertEquals("暂无可选话题", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_btn_tag);
        assertEquals("暂无可选标签", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test // article entry shown for types 1, 2, 4, empty; hidden for 3
    public void articleEntryByUserType() {
        for (String t : new String[]{"1", "2", "4", "", "3"}) {
            app.getSharedPreferences("preference", 0).edit().putString("userType", t).commit();
            // The type is written before each open so onCreate sees it. Types 1, 2, 4 and the
            // empty string show the article entry, 3 hides it, and t is passed as the assertion
            // message to name the failing type.
            assertEquals(t, t.equals("3") ? View.GONE : View.VISIBLE, open().findViewById(R.id.llyt_article).getVisibility());
        }
    }
}

/*
 * Robolectric tests bind the live-screen adapters to a RecyclerView inside a bare Activity, then
 * check the row texts, the image URLs held in view tags, the selection state and the callbacks.
 * list turns JSON into beans, and show attaches an adapter and lays the list out so rows exist.
 * Every callback appends to got, which each test compares with the expected positions and items.
 */
package com.ixvera.shangchuanghui.ui.live.adapter;

import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import cn.qssq666.giftmodule.bean.GiftDemoModel;
import cn.qssq666.giftmodule.periscope.GiftAnimLayout;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shangchuanghui.ui.home.bean.SearchResultBean;
import com.ixvera.shangchuanghui.ui.live.bean.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity and an empty
     * got.
     */
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    private final String url = com.ixvera.shangchuanghui.api.NetUrlUtils.BASE_URL;
    private final List<Object> got = new ArrayList<>();
    private RecyclerView rv;

    /**
     * Gson's fromJson(String, Type) reads leniently, which is why the test JSON can leave keys and
     * values unquoted. TypeToken.getParameterized builds List<c>, so the elements come out as c.
     */
    private static <T> List<T> list(String json, Class<T> c) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, c).getType());
    }

    /**
     * Each call replaces rv, so v, text and click always act on the adapter shown last.
     */
    private void show(RecyclerView.Adapter<?> ad) {
        rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(ad);
        a.setContentView(rv);
        lay();
    }

    /**
     * Rows exist as children only after a measure and layout pass, so this runs after show, after
     * each click and after notifyDataSetChanged. getChildAt(row) is then used as the adapter
     * position.
     */
    private void lay() {
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    private View v(int row, int id) { return rv.getChildAt(row).findViewById(id); }

    private String text(int row, int id) { return ((TextView) v(row, id)).getText().toString(); }

    /**
     * The relayout makes the state changed by the click visible to the next check.
     */
    private void click(int row, int id) { v(row, id).performClick(); lay(); }

    private <T> void cards(AFinalRecyclerViewAdapter<T> ad, Class<T> c) {
        // Row 0 is an empty object and row 1 is filled. Relative avatar and thumb paths must come
        // out prefixed with BASE_URL, and clicking row 1's card reports position 1 with that same
        // bean.
        List<T> l = list("[{},{avatar:'h/1.png',thumb:'t/2.png',title:'直播',nickname:'小明'}]", c);
        ad.setOnItemClickListener((view, p, item) -> got.addAll(List.of(p, item)));
        ad.setList(l);
        show(ad);
        assertEquals("直播", text(1, R.id.tv_mylikeit_listtv));
        assertEquals("小明", text(1, R.id.img_mylikeit_listname));
        assertEquals(url + "h/1.png", v(1, R.id.img_mylikeit_listheadimg).getTag());
        assertEquals(url + "t/2.png", v(1, R.id.img_mylikeit_listimg).getTag());
        click(1, R.id.cardview_likeit);
        assertEquals(List.of(1, l.get(1)), got);
    }

    @Test
    public void liveCards() { cards(new LiveAdapter(a), LiveInfoBean.class); }

    @Test
    public void liveListCards() { cards(new LiveListAdapter(a), LiveListNewBean.RecordsBean.class); }

    @Test
    public void tabClickSelectsOne() {
        MainTuiJianSubTabAdapter ad = new MainTuiJianSubTabAdapter(a);
        // Row 0 starts selected. After row 1 is clicked and the list rebound, only row 1 shows its
        // tab line, so a click moves the selection rather than adding one.
        List<LiveTopicTagBean> l = list("[{title:美食,select:true},{title:服饰}]", LiveTopicTagBean.class);
        ad.setOnButtonClickListener((b, p) -> got.addAll(List.of(p, b)));
        ad.setList(l);
        show(ad);
        assertEquals("服饰", text(1, R.id.tv_tab_title));
        click(1, R.id.llyt_root);
        assertEquals(List.of(1, l.get(1)), got);
        ad.notifyDataSetChanged();
        lay();
        assertEquals(View.GONE, v(0, R.id.view_tab_line).getVisibility());
        assertEquals(View.VISIBLE, v(1, R.id.view_tab_line).getVisibility());
    }

    @Test
    public void menuSelectsInClickOrder() {
        BottomMenuMoreAdapter<LiveTopicTagBean> ad = new BottomMenuMoreAdapter<>(a);
        List<LiveTopicTagBean> l = list("[{title:美食},{title:服饰},{title:美妆}]", LiveTopicTagBean.class);
        ad.setListener(got::add);
        ad.setList(l);
        show(ad);
        assertEquals("美妆", text(2, R.id.tv_menu));
        // Clicking row 2 and then row 0 keeps click order, giving [美妆, 美食]. Clicking row 2 again
        // removes it and clears its selected state. The listener still receives every clicked
        // item, including the one deselected.
        click(2, R.id.tv_menu);
        click(0, R.id.tv_menu);
        assertEquals(List.of(l.get(2), l.get(0)), ad.getSelectData());
        assertTrue(v(2, R.id.tv_menu).isSelected());
        click(2, R.id.tv_menu);
        assertEquals(List.of(l.get(0)), ad.getSelectData());
        assertFalse(v(2, R.id.tv_menu).isSelected());
        assertEquals(List.of(l.get(2), l.get(0), l.get(2)), got);
    }

    @Test
    public void recommendedGoodsAllShown() {
        CreateLiveTuiJianGoodsListAdapter ad = new CreateLiveTuiJianGoodsListAdapter(a, new LinearLayoutHelper());
        // All four URLs are bound, one row each, in the order given.
        ad.setDatas(List.of(url + "g1", url + "g2", url + "g3", url + "g4"));
        show(ad);
        assertEquals(4, rv.getChildCount());
        for (int i = 0; i < 4; i++) assertEquals(url + "g" + (i + 1), v(i, R.id.img_goods).getTag());
    }

    @Test
    public void goodsRowsAndTrash() {
        LiveGoodsListAdapter ad = new LiveGoodsListAdapter(a, new LinearLayoutHelper());
        // The price stays the string 128.00 as given, and the trash click reports position 1 with
        // its bean.
        List<SearchResultBean> l = list("[{},{goodsName:围巾,picture:'photos/w.png',price:'128.00'}]", SearchResultBean.class);
        ad.setOnButtonClickListener(new LiveGoodsListAdapter.OnButtonClickListener() {
            public void onItemClick(SearchResultBean m, int p) { got.addAll(List.of(p, m)); }
            public void onItemLiveGoodsClick(LiveGoodsBean m, int p) { }
        });
        ad.setDatas(l);
        show(ad);
        assertEquals("围巾", text(1, R.id.tv_livegoods_name));
        assertEquals("128.00", text(1, R.id.tv_livegoods_price));
        assertEquals(url + "photos/w.png", v(1, R.id.iv_livegoods_image).getTag());
        click(1, R.id.img_livegoods_trash);
        assertEquals(List.of(1, l.get(1)), got);
    }

    @Test
    public void giftBarCallbacks() {
        LookLiveGiftBarAdapter ad = new LookLiveGiftBarAdapter(a);
        // getGiftLayout must give a bar with LinearLayout params. onBindPic must return true and
        // tag face and gift images with their URLs, and after onGiftAnimOver the count request
        // answers 3.
        ViewGroup bar = ad.getGiftLayout(new GiftAnimLayout(a, null));
        assertTrue(bar.getLayoutParams() instanceof LinearLayout.LayoutParams);
        GiftAnimLayout.GiftHolder h = new GiftAnimLayout.GiftHolder();
        h.ivFace = bar.findViewById(R.id.iv_face);
        h.ivGift = bar.findViewById(R.id.iv_gift);
        GiftDemoModel gift = new GiftDemoModel() { public String getGiftImage() { return url + "g"; } };
        assertTrue(ad.onBindPic(() -> url + "f", gift, h));
        assertEquals(url + "f", h.ivFace.getTag());
        assertEquals(url + "g", h.ivGift.getTag());
        ad.onGiftAnimOver(gift);
        assertEquals(3, ad.onRequestShowGiftCount(gift, bar.findViewById(R.id.tv_giftcount)));
    }
}

/*
 * Robolectric tests fill in the shop application form of StoreActivity and check what it uploads
 * and posts. A picture is chosen by answering the activity's picker intent with a small file, and
 * the signature by dispatching touches to the popup's sign_view. The area is picked from the
 * NumberPicker dialog once the activity's mThread has ended. submit reads the form-encoded body
 * posted to MINE_APPLY_SHOP as an HttpUrl query, so q can read fields by name. Most tests open
 * with a prefilled ShopApplyBean whose picture paths p1 to p5 are posted unless a newer upload
 * succeeds.
 */
package com.ixvera.shangchuanghui.ui.mine.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.google.gson.Gson;
import com.ixvera.shangchuanghui.ApiTestBase;
import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.api.NetUrlUtils;
import com.ixvera.shangchuanghui.ui.mine.bean.ApplyFailBean;
import java.io.File;
import java.nio.file.Files;
import okhttp3.HttpUrl;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class StoreActivityTest extends ApiTestBase {
    private static final String UP = NetUrlUtils.UPLOAD_PHOTO, APPLY = NetUrlUtils.MINE_APPLY_SHOP;
    /**
     * The order matches the bean fields businessLicenceNumberElectronic, shopLogo,
     * trademarkCertificate, authCertificate and businessLicense, so PICS[i] is prefilled with path
     * p(i+1).
     */
    private static final int[] PICS = {R.id.iv_store_license, R.id.iv_store_logo, R.id.iv_trademark, R.id.iv_authorize, R.id.iv_businessLicense};
    private static final String BEAN = "{shopName:'小店',shopAreap:'山西省',shopAreac:'大同市',shopAddressDetail:'一号路',businessLicenceNumberElectronic:'p1',"
            + "shopLogo:'p2',trademarkCertificate:'p3',authCertificate:'p4',businessLicense:'p5'}";
    private File pic;

    @Before
    public void reset() throws Exception {
        pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        // The file holds only the bytes PICDATA, not an image; the upload tests look for these
        // bytes in the multipart body.
        Files.write(pic.toPath(), "PICDATA".getBytes());
    }
    private static Intent in(String type, String auth, boolean bean) {
        // name 张三 is posted back as contactsName; type and updateAuth choose the form variant.
        Intent i = new Intent().putExtra("type", type).putExtra("updateAuth", auth).putExtra("name", "张三");
        return bean ? i.putExtra("bean", new Gson().fromJson(BEAN, ApplyFailBean.ShopApplyBean.class)) : i;
    }
    private static StoreActivity open() {
        // Opens as 个人入驻 with updateAuth 0 and the prefilled bean; such a submit posts applyType 1.
        return Robolectric.buildActivity(StoreActivity.class, in("个人入驻", "0", true)).setup().get();
    }
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }
    private static String text(Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
    private static void done() throws Exception {
        // Waits until the newest dialog is closed, so it needs some dialog to have been shown;
        // otherwise getLatestDialog returns null and the lambda throws.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
    private void pick(StoreActivity a, int id) throws Exception {
        click(a, id);
        // Answers the picker intent started by the click with RESULT_OK and the test file's Uri,
        // then waits for the upload dialog to close.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        done();
    }
    private void sign(StoreActivity a) throws Exception {
        // Queues s.png as the upload answer for the signature before the popup is opened.
        answer(UP, 200, "", "\"s.png\"");
        click(a, R.id.tv_sign_up);
        View v = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        // Action codes 0, 2 and 1 are DOWN, MOVE and UP, at x = 10 + act * 20, so the stroke goes
        // 10, 50, 30 at y 30.
        for (int act : new int[]{0, 2, 1})
            v.findViewById(R.id.sign_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, act, 10 + act * 20, 30, 0));
        v.findViewById(R.id.tv_sign_confirm).performClick();
        done();
    }
    private static void area(StoreActivity a) throws Exception {
        // The picker is only filled after mThread has ended; clicking the province earlier shows a
        // wait toast instead (see picksArea).
        waitFor(() -> !ReflectionHelpers.<Thread>getField(a, "mThread").isAlive());
        idle();
        click(a, R.id.tv_store_city);
        // The dialog's content view has one child c: c's first child r is a row holding the
        // province and city pickers, and c's second child is the confirm button.
        ViewGroup c = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup r = (ViewGroup) c.getChildAt(0);
        NumberPicker p = (NumberPicker) r.getChildAt(0), q = (NumberPicker) r.getChildAt(1);
        p.setValue(2);
        // NumberPicker.setValue does not call the value-change listener, so it is called by hand
        // to refill the city picker before that picker is set.
        shadowOf(p).getOnValueChangeListener().onValueChange(p, 0, 2);
        q.setValue(1);
        // Province index 2 and city index 1 give 河北省 and 唐山市, as picksArea asserts.
        c.getChildAt(1).performClick();
    }
    private HttpUrl submit(StoreActivity a) throws Exception {
        answer(APPLY, 200, "提交成功", "9");
        click(a, R.id.tv_store_submit);
        // Prefixing the body with a dummy URL and ? lets HttpUrl decode the percent-encoded pairs.
        return HttpUrl.get("http://x/?" + take(APPLY).getBody().readUtf8());
    }
    private static String q(HttpUrl f, String... keys) {
        // Overwrites keys in place with their values and joins them with spaces; a missing field
        // joins as null.
        for (int i = 0; i < keys.length; i++) keys[i] = f.queryParameter(keys[i]);
        return String.join(" ", keys);
    }

    // title; a returned application prefills texts and picture URLs
    @Test
    public void opensPrefilled() {
        StoreActivity a = open();
        assertEquals("商家入驻", text(a, R.id.center_title));
        assertEquals("小店山西省大同市一号路", text(a, R.id.edt_store_name) + text(a, R.id.tv_store_province)
                + text(a, R.id.tv_store_city) + text(a, R.id.edt_store_id));
        for (int i = 0; i < 5; i++) assertEquals(NetUrlUtils.BASE_URL + "p" + (i + 1), a.findViewById(PICS[i]).getTag());
    }

    // a wait toast before the parse, then the picker sets the area
    @Test
    public void picksArea() throws Exception {
        // Only create() runs here, so the province click happens before the area data has been
        // parsed.
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class, in("个人入驻", "0", false)).create().get();
        click(a, R.id.tv_store_province);
        assertEquals("数据加载中，请稍后再试....", toast());
        area(a);
        assertEquals("河北省唐山市", text(a, R.id.tv_store_province) + text(a, R.id.tv_store_city));
    }

    // each picture previewed, uploaded, its path submitted
    @Test
    public void uploadsPictures() throws Exception {
        StoreActivity a = open();
        for (int i = 0; i < 5; i++) {
            // Upload i answers u0 to u4, and the submitted fields must carry those paths in PICS
            // order. The preview tag meanwhile is the local file path.
            answer(UP, 200, "", "\"u" + i + "\"");
            pick(a, PICS[i]);
            String b = take(UP).getBody().readUtf8();
            assertTrue(b.contains("name=\"files\"; filename=\"pic.png\"") && b.contains("PICDATA"));
            assertEquals(pic.getPath(), a.findViewById(PICS[i]).getTag());
        }
        sign(a);
        assertEquals("u0 u1 u2 u3 u4", q(submit(a), "businessLicenceNumberElectronic", "shopLogo", "trademarkCertificate", "authCertificate", "businessLicense"));
    }

    // the drawn PNG uploaded, previewed, its path submitted
    @Test
    public void signs() throws Exception {
        StoreActivity a = open();
        sign(a);
        String b = take(UP).getBody().readUtf8(), p = (String) a.findViewById(R.id.iv_sign).getTag();
        // The tag is the path of the saved signature file; the upload must name that file and
        // contain PNG, which appears in the PNG file signature.
        assertTrue(new File(p).exists() && b.contains("filename=\"" + new File(p).getName() + "\"") && b.contains("PNG"));
        assertEquals("s.png", submit(a).queryParameter("autographUrl"));
    }

    // the agreement screen opens; tv_store_up goes back
    @Test
    public void agreementAndBack() {
        StoreActivity a = open();
        click(a, R.id.tv_agreement);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopAgreementActivity.class.getName(), i.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(ShopAgreementActivity.class, i).setup().get();
        assertEquals(a.getString(R.string.shop_agreement), text(s, R.id.tv_agreement_content));
        click(a, R.id.tv_store_up);
        assertTrue(a.isFinishing());
    }

    // all fields posted; toast, SubmitActivity opened, both forms closed
    @Test
    public void submits() throws Exception {
        // OpenShopActivity is built first because a successful submit must finish it as well as
        // the form.
        Activity shop = Robolectric.buildActivity(OpenShopActivity.class).setup().get();
        StoreActivity a = open();
        area(a);
        sign(a);
        // These values are applyType 1 from 个人入驻, the intent's name, the bean's shop name and
        // address, the picked area, and logo p2 from the bean, since only the signature was
        // uploaded.
        assertEquals("1 张三 小店 河北省 唐山市 一号路 p2", q(submit(a), "applyType", "contactsName", "shopName", "shopAreap", "shopAreac", "shopAddressDetail", "shopLogo"));
        waitFor(a::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals(SubmitActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shop.isFinishing());
    }

    // Submit checks in order, each with its toast, nothing sent
    @Test
    public void submitChecksInOrder() throws Exception {
        // 企业入驻 without a bean starts empty. Each submit is refused with the next toast in t, and
        // the loop then fixes just that field.
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class, in("企业入驻", "1", false)).setup().get();
        answer(UP, 200, "", "\"u\"");
        String[] t = "请输入店铺名称,请选择省份,请输入详细地址,请选择营业执照,请选择店铺LOGO,请选择商标证书,请选择经营许可证,请查看入驻协议，并签字确认".split(",");
        for (int i = 0; i < t.length; i++) {
            click(a, R.id.tv_store_submit);
            assertEquals(t[i], toast());
            if (i == 0) a.<TextView>findViewById(R.id.edt_store_name).setText("店");
            if (i == 1) area(a);
            if (i == 2) a.<TextView>findViewById(R.id.edt_store_id).setText("路");
            // The picture toasts at i = 3 to 6 are cleared by picking PICS[0], PICS[1], PICS[3]
            // and PICS[4] in turn; iv_trademark is never picked.
            if (i > 2 && i < 7) pick(a, PICS[new int[]{0, 1, 3, 4}[i - 3]]);
        }
        // Four picture uploads were answered and the unsigned form posted nothing, so the server
        // saw exactly four requests.
        assertEquals(4, server.getRequestCount());
    }

    // An API error code: its toast, the screen stays
    @Test
    public void apiErrorToasts() throws Exception {
        StoreActivity a = open();
        sign(a);
        // Code 400 with a message: the toast shows that message, the form stays open, and no next
        // screen starts.
        answer(APPLY, 400, "店铺已存在", "null");
        click(a, R.id.tv_store_submit);
        waitFor(() -> "店铺已存在".equals(toast()));
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // A refused or failed upload keeps the earlier path and says so
    @Test
    public void failedUploadKeepsPath() throws Exception {
        StoreActivity a = open();
        sign(a);
        // A 500 answer shows its message and a dropped one the generic toast_service_error. In
        // both cases shopLogo is still posted as the prefilled p2.
        answer(UP, 500, "上传失败", "null");
        pick(a, R.id.iv_store_logo);
        assertEquals("上传失败", toast());
        drop(UP);
        pick(a, R.id.iv_store_logo);
        assertEquals(a.getString(R.string.toast_service_error), toast());
        assertEquals("p2", submit(a).queryParameter("shopLogo"));
    }
}

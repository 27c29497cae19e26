/*
 * A Robolectric run used as a launcher. It points the API base URL at the api property, grants
 * location and camera permissions and builds CreateLiveActivity or StoreActivity. It lets the main
 * looper run, then prints every visible text and renders the window to a PNG whose path it prints.
 * The window is 360×740 dp and drawn with native graphics.
 */
package com.ixvera.shangchuanghui;

import static android.Manifest.permission.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import com.ixvera.shangchuanghui.api.NetUrlUtils;
import com.ixvera.shangchuanghui.ui.live.CreateLiveActivity;
import com.ixvera.shangchuanghui.ui.mine.activity.StoreActivity;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

/** Not a test: opens -Dscreen=live|store against -Dapi=URL, prints its texts, saves a PNG. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        // Without -Dapi, the URL already set in NetUrlUtils stays.
        NetUrlUtils.BASE_URL = System.getProperty("api", NetUrlUtils.BASE_URL);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, CAMERA);
        String screen = System.getProperty("screen", "live");
        boolean store = screen.equals("store");
        Intent intent = new Intent();
        if (store) {
            // Sample applicant values are only for the store screen; the live screen gets an empty
            // intent.
            String[] extras = {"name", "张三", "card", "110101199001010011", "phone", "13800000000", "province", "北京市",
                    "city", "北京市", "address", "建国路1号", "positive", "photos/front.png", "side", "photos/back.png",
                    "shopQc", "photos/qc.png", "shopCategoryId", "1", "type", "个人入驻", "updateAuth", "0"};
            // Keys and values are flattened in one array: even indexes are keys and odd ones
            // values, so the loop steps by 2.
            for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        }
        Class<? extends Activity> c = store ? StoreActivity.class : CreateLiveActivity.class;
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        // 150 rounds of 20 ms, about 3 s, let callbacks from network threads post to the main
        // looper and run.
        for (int i = 0; i < 150; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
        View root = a.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("build.dir", "target"), "screen-" + screen + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png.getAbsolutePath());
    }

    private static void print(View v) {
        // Hidden views and their whole subtrees are skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty text falls back to the hint, so empty input fields still print their
            // placeholder.
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) System.out.println(s);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}

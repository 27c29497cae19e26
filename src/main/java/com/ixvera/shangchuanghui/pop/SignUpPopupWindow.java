/*
 * Popup for drawing a signature: it inflates a layout holding a SignView plus clear and confirm
 * buttons. Clear empties the drawn path. Confirm renders the view to a white-backed bitmap, writes
 * it as a PNG in the app cache directory and passes the absolute file path to the callback. If
 * writing fails, the error is printed and the callback is not called. The popup is full width, as
 * tall as its content, and focusable.
 */
package com.ixvera.shangchuanghui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvera.shangchuanghui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 签名弹窗：手写签名，确定后存为缓存目录下的 PNG 并回调其路径。
 */
public class SignUpPopupWindow extends PopupWindow {
    private Activity mContext;
    private OnSignUpCallback mCallback;
    private SignView mSignView;

    public SignUpPopupWindow(Activity activity, OnSignUpCallback callback) {
        super(activity);
        mContext = activity;
        mCallback = callback;
        // Inflated with no parent, so the popup's size comes from the setters below.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_sign_up, null);
        mSignView = view.findViewById(R.id.sign_view);
        view.findViewById(R.id.tv_sign_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignView.clear();
            }
        });
        view.findViewById(R.id.tv_sign_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    // 保存签名图片并回调路径
    private void save() {
        // The millisecond timestamp in the name gives each save its own file.
        File file = new File(mContext.getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            mSignView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Reached only after the stream closed without error.
        mCallback.submit(file.getAbsolutePath());
    }

    public interface OnSignUpCallback {
        void submit(String img);
    }

    /**
     * 手写板：按手指轨迹画线。
     */
    public static class SignView extends View {
        /**
         * One path holds every stroke; each touch-down starts a new subpath within it.
         */
        private Path mPath = new Path();
        private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public SignView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(6);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true for ACTION_DOWN is what makes the view receive the following move and
            // up events.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mPath.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    // UP also draws to the lift point, so the last segment is not lost.
                    mPath.lineTo(event.getX(), event.getY());
                    break;
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws no background, so the popup's white shows through.
            canvas.drawPath(mPath, mPaint);
        }

        public void clear() {
            mPath.reset();
            invalidate();
        }

        // 白底加笔迹
        public Bitmap getBitmap() {
            // Needs a laid-out view, since createBitmap throws IllegalArgumentException for a zero
            // width or height.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The white fill keeps the saved PNG from having a transparent background.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(mPath, mPaint);
            return bitmap;
        }
    }
}

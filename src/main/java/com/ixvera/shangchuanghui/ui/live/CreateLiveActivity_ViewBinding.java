/*
 * Wires a CreateLiveActivity to its layout. The constructor looks up each required view by id in
 * the source view, stores ten of them in the activity's fields, and attaches a debouncing click
 * listener to nine views that all forward to onViewClicked. The clicked views are also kept in
 * fields of this object so unbind can detach their listeners. unbind then clears those ten
 * activity fields, and it may run only once.
 */
package com.ixvera.shangchuanghui.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shangchuanghui.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds the create-live screen's views and its nine clicks to onViewClicked.
 */
public class CreateLiveActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CreateLiveActivity target;
  /**
   * References kept only so unbind can remove the listeners they were given.
   */
  private View viewIvBtnBack;
  private View viewBtnCreateLive;
  private View viewCardLiveFace;
  private View viewTvBtnTopic;
  private View viewTvBtnTag;
  private View viewIvBtnPyq;
  private View viewIvBtnWx;
  private View viewIvBtnSwitch;
  private View viewBtnAddgoods;

  @UiThread
  public CreateLiveActivity_ViewBinding(CreateLiveActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLiveActivity_ViewBinding(final CreateLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mCaptureView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mCaptureView'", TXCloudVideoView.class);
    target.ivLiveFace = Utils.findRequiredViewAsType(source, R.id.iv_live_face, "field 'ivLiveFace'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.edtLiveTitle = Utils.findRequiredViewAsType(source, R.id.edt_live_title, "field 'edtLiveTitle'", EditText.class);
    // Plain findRequiredView, so any view type is accepted for this field.
    target.llytArticle = Utils.findRequiredView(source, R.id.llyt_article, "field 'llytArticle'");
    target.llytShareContent = Utils.findRequiredViewAsType(source, R.id.llyt_share_content, "field 'llytShareContent'", LinearLayout.class);
    target.rlv_tuijian_goods = Utils.findRequiredViewAsType(source, R.id.rlv_tuijian_goods, "field 'rlv_tuijian_goods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onViewClicked'");
    viewIvBtnBack = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one, then
    // forwards the clicked view so onViewClicked can tell which one it was.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_live, "method 'onViewClicked'");
    // The create button is kept only here, not in an activity field.
    viewBtnCreateLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_live_face, "method 'onViewClicked'");
    viewCardLiveFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is both a field and a click source: one lookup, then castView checks its type
    // before assignment.
    view = Utils.findRequiredView(source, R.id.tv_btn_topic, "field 'tvBtnTopic' and method 'onViewClicked'");
    target.tvBtnTopic = Utils.castView(view, R.id.tv_btn_topic, "field 'tvBtnTopic'", TextView.class);
    viewTvBtnTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_tag, "field 'tvBtnTag' and method 'onViewClicked'");
    target.tvBtnTag = Utils.castView(view, R.id.tv_btn_tag, "field 'tvBtnTag'", TextView.class);
    viewTvBtnTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two share icons, like the back and switch buttons, have no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_btn_pyq, "method 'onViewClicked'");
    viewIvBtnPyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_wx, "method 'onViewClicked'");
    viewIvBtnWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_switch, "method 'onViewClicked'");
    viewIvBtnSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the nine click sources; it is also stored as a Button field.
    view = Utils.findRequiredView(source, R.id.btn_addgoods, "field 'btn_addgoods' and method 'onViewClicked'");
    target.btn_addgoods = Utils.castView(view, R.id.btn_addgoods, "field 'btn_addgoods'", Button.class);
    viewBtnAddgoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before nulling, so the fields below can still be cleared.
    CreateLiveActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the bound views.
    target.mCaptureView = null;
    target.ivLiveFace = null;
    target.ivQrcode = null;
    target.edtLiveTitle = null;
    target.llytArticle = null;
    target.llytShareContent = null;
    target.rlv_tuijian_goods = null;
    target.tvBtnTopic = null;
    target.tvBtnTag = null;
    target.btn_addgoods = null;

    // Each listener is removed before the reference is dropped, so the views stop forwarding to
    // the activity.
    viewIvBtnBack.setOnClickListener(null);
    viewIvBtnBack = null;
    viewBtnCreateLive.setOnClickListener(null);
    viewBtnCreateLive = null;
    viewCardLiveFace.setOnClickListener(null);
    viewCardLiveFace = null;
    viewTvBtnTopic.setOnClickListener(null);
    viewTvBtnTopic = null;
    viewTvBtnTag.setOnClickListener(null);
    viewTvBtnTag = null;
    viewIvBtnPyq.setOnClickListener(null);
    viewIvBtnPyq = null;
    viewIvBtnWx.setOnClickListener(null);
    viewIvBtnWx = null;
    viewIvBtnSwitch.setOnClickListener(null);
    viewIvBtnSwitch = null;
    viewBtnAddgoods.setOnClickListener(null);
    viewBtnAddgoods = null;
  }
}

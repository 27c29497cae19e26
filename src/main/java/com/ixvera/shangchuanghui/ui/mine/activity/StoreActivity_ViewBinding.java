/*
 * ButterKnife-style binding: the constructor looks up each StoreActivity view by id and writes it
 * into the activity's fields. For the clickable ones it also keeps the view in a field of its own
 * and installs a DebouncingOnClickListener that forwards to target.onClick. unbind undoes both
 * halves, nulling the activity's fields and detaching the listeners, and may run only once. The
 * constructor must run after the activity's content view is set, since every lookup is required
 * and throws when the id is absent.
 */
package com.ixvera.shangchuanghui.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.shangchuanghui.R;

/**
 * Binds StoreActivity's views by id and routes the eleven clickable ones to onClick.
 */
public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks a binding already cleared.
   */
  private StoreActivity target;
  /**
   * These view fields exist only so unbind can remove the click listeners after the activity's own
   * fields are nulled.
   */
  private View viewTvStoreProvince;
  private View viewTvStoreCity;
  private View viewIvStoreLicense;
  private View viewIvStoreLogo;
  private View viewIvTrademark;
  private View viewIvAuthorize;
  private View viewIvBusinessLicense;
  private View viewTvStoreUp;
  private View viewTvSignUp;
  private View viewTvAgreement;
  private View viewTvStoreSubmit;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // The one-argument form searches the window's decor view, so it sees the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: found once, cast into the activity field, saved for
    // unbind, then given its listener.
    View view;
    // findRequiredViewAsType looks up and casts in one step; the quoted text only names the field
    // in the error message.
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'mRightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_province, "field 'tvStoreProvince' and method 'onClick'");
    // castView checks the type in a separate step, so the same View object can also be kept
    // untyped for unbind.
    target.tvStoreProvince = Utils.castView(view, R.id.tv_store_province, "field 'tvStoreProvince'", TextView.class);
    viewTvStoreProvince = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // reaches onClick once; all eleven listeners route to the same onClick, which receives the
    // tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_city, "field 'tvStoreCity' and method 'onClick'");
    target.tvStoreCity = Utils.castView(view, R.id.tv_store_city, "field 'tvStoreCity'", TextView.class);
    viewTvStoreCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The license, logo, trademark, authorize and business-license images are all clickable,
    // unlike ivSign.
    view = Utils.findRequiredView(source, R.id.iv_store_license, "field 'mIvStoreLicense' and method 'onClick'");
    target.mIvStoreLicense = Utils.castView(view, R.id.iv_store_license, "field 'mIvStoreLicense'", ImageView.class);
    viewIvStoreLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_logo, "field 'mIvStoreLogo' and method 'onClick'");
    target.mIvStoreLogo = Utils.castView(view, R.id.iv_store_logo, "field 'mIvStoreLogo'", ImageView.class);
    viewIvStoreLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSign is bound without a listener, so taps on it do not reach onClick.
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_trademark, "field 'ivTrademark' and method 'onClick'");
    target.ivTrademark = Utils.castView(view, R.id.iv_trademark, "field 'ivTrademark'", ImageView.class);
    viewIvTrademark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_authorize, "field 'ivAuthorize' and method 'onClick'");
    target.ivAuthorize = Utils.castView(view, R.id.iv_authorize, "field 'ivAuthorize'", ImageView.class);
    viewIvAuthorize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_businessLicense, "field 'ivBusinessLicense' and method 'onClick'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_businessLicense, "field 'ivBusinessLicense'", ImageView.class);
    viewIvBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The store name and id fields get no listener; unbind only nulls them.
    target.mEdtStoreName = Utils.findRequiredViewAsType(source, R.id.edt_store_name, "field 'mEdtStoreName'", EditText.class);
    // The TextView cast accepts an EditText too, since EditText extends TextView.
    target.mEdtStoreId = Utils.findRequiredViewAsType(source, R.id.edt_store_id, "field 'mEdtStoreId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_up, "field 'tvStoreUp' and method 'onClick'");
    target.tvStoreUp = Utils.castView(view, R.id.tv_store_up, "field 'tvStoreUp'", TextView.class);
    viewTvStoreUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onClick'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    viewTvSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is wired last among the clickable views; the order does not change
    // behavior, since each lookup is independent.
    view = Utils.findRequiredView(source, R.id.tv_store_submit, "field 'tvStoreSubmit' and method 'onClick'");
    target.tvStoreSubmit = Utils.castView(view, R.id.tv_store_submit, "field 'tvStoreSubmit'", TextView.class);
    viewTvStoreSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'mViewLine'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the field be nulled before the rest of the cleanup
    // runs.
    StoreActivity target = this.target;
    // A second unbind is rejected, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; it does not remove them
    // from the layout.
    target.mRlBack = null;
    target.mCenterTitle = null;
    target.mRightTitle = null;
    target.tvStoreProvince = null;
    target.tvStoreCity = null;
    target.mIvStoreLicense = null;
    target.mIvStoreLogo = null;
    target.ivSign = null;
    target.ivTrademark = null;
    target.ivAuthorize = null;
    target.ivBusinessLicense = null;
    target.mEdtStoreName = null;
    target.mEdtStoreId = null;
    target.tvStoreUp = null;
    target.tvSignUp = null;
    target.tvAgreement = null;
    target.tvStoreSubmit = null;
    target.mViewLine = null;

    // Listeners are set to null on the saved views so they stop calling the activity; each saved
    // field is then cleared too.
    viewTvStoreProvince.setOnClickListener(null);
    viewTvStoreProvince = null;
    viewTvStoreCity.setOnClickListener(null);
    viewTvStoreCity = null;
    viewIvStoreLicense.setOnClickListener(null);
    viewIvStoreLicense = null;
    viewIvStoreLogo.setOnClickListener(null);
    viewIvStoreLogo = null;
    viewIvTrademark.setOnClickListener(null);
    viewIvTrademark = null;
    viewIvAuthorize.setOnClickListener(null);
    viewIvAuthorize = null;
    viewIvBusinessLicense.setOnClickListener(null);
    viewIvBusinessLicense = null;
    viewTvStoreUp.setOnClickListener(null);
    viewTvStoreUp = null;
    viewTvSignUp.setOnClickListener(null);
    viewTvSignUp = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvStoreSubmit.setOnClickListener(null);
    viewTvStoreSubmit = null;
  }
}

/*
 * Connects the five annotated view fields of a LiveAdapter row holder to the views of its inflated
 * item layout, and releases them on unbind. Each lookup requires a view with the given id and
 * class. The holder reference is dropped before the fields are cleared, so a binding can be
 * unbound only once.
 */
package com.ixvera.shangchuanghui.ui.live.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.ui.live.widget.CircleImageView;
import com.ixvera.shangchuanghui.ui.live.widget.RoundImageView;

public class LiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveAdapter.MyViewHolder target;

  @UiThread
  public LiveAdapter$MyViewHolder_ViewBinding(LiveAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class; the quoted field
    // name goes into that error message.
    target.imgMylikeitListimg = Utils.findRequiredViewAsType(source, R.id.img_mylikeit_listimg, "field 'imgMylikeitListimg'", RoundImageView.class);
    target.tvMylikeitListtv = Utils.findRequiredViewAsType(source, R.id.tv_mylikeit_listtv, "field 'tvMylikeitListtv'", TextView.class);
    target.imgMylikeitListheadimg = Utils.findRequiredViewAsType(source, R.id.img_mylikeit_listheadimg, "field 'imgMylikeitListheadimg'", CircleImageView.class);
    target.imgMylikeitListname = Utils.findRequiredViewAsType(source, R.id.img_mylikeit_listname, "field 'imgMylikeitListname'", TextView.class);
    target.cardviewLikeit = Utils.findRequiredViewAsType(source, R.id.cardview_likeit, "field 'cardviewLikeit'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder stop referencing views of a layout that may be
    // discarded.
    target.imgMylikeitListimg = null;
    target.tvMylikeitListtv = null;
    target.imgMylikeitListheadimg = null;
    target.imgMylikeitListname = null;
    target.cardviewLikeit = null;
  }
}

/*
 * Wires the four views of a live-goods row into the holder's fields, and later clears them. The
 * constructor looks each view up by id in the row's root view and casts it to the field's type,
 * failing at once if one is missing or has the wrong type. unbind nulls the same four fields and
 * works only once: a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.ixvera.shangchuanghui.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shangchuanghui.R;

public class LiveGoodsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveGoodsListAdapter.MyViewHolder target;

  public LiveGoodsListAdapter$MyViewHolder_ViewBinding(LiveGoodsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv_livegoods_image = Utils.findRequiredViewAsType(source, R.id.iv_livegoods_image, "field 'iv_livegoods_image'", ImageView.class);
    target.tv_livegoods_name = Utils.findRequiredViewAsType(source, R.id.tv_livegoods_name, "field 'tv_livegoods_name'", TextView.class);
    target.tv_livegoods_price = Utils.findRequiredViewAsType(source, R.id.tv_livegoods_price, "field 'tv_livegoods_price'", TextView.class);
    target.img_livegoods_trash = Utils.findRequiredViewAsType(source, R.id.img_livegoods_trash, "field 'img_livegoods_trash'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveGoodsListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent, so any repeat unbind stops at
    // the check above.
    this.target = null;

    target.iv_livegoods_image = null;
    target.tv_livegoods_name = null;
    target.tv_livegoods_price = null;
    target.img_livegoods_trash = null;
  }
}

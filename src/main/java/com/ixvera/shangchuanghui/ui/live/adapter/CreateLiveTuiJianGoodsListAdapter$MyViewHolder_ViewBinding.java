/*
 * Binds the goods image of a CreateLiveTuiJianGoodsListAdapter row holder to its layout view and
 * clears it again on unbind.
 */
package com.ixvera.shangchuanghui.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shangchuanghui.R;

public class CreateLiveTuiJianGoodsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CreateLiveTuiJianGoodsListAdapter.MyViewHolder target;

  @UiThread
  public CreateLiveTuiJianGoodsListAdapter$MyViewHolder_ViewBinding(
      CreateLiveTuiJianGoodsListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws when the row has no img_goods view or that view is not an ImageView.
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateLiveTuiJianGoodsListAdapter.MyViewHolder target = this.target;
    // Unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_goods = null;
  }
}

/*
 * Wires LabActivity to its view tree: the constructor looks up three required views by id, assigns
 * them to the activity's fields and hangs a LabBackListener on iv_back, and unbind undoes all of
 * it. findRequiredView throws when source lacks an id, so the layout must carry every id used
 * here.
 */
package com.galleza.roundcorner.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galleza.roundcorner.R;

public class LabActivity_ViewBinding implements Unbinder {
  private LabActivity target;

  private View viewBack;

  public LabActivity_ViewBinding(final LabActivity target, View source) {
    this.target = target;

    View view;
    target.mIvDanmuRail = Utils.findRequiredViewAsType(source, R.id.iv_skin_rail, "field 'mIvDanmuRail'", ImageView.class);
    target.mRvSkinList = Utils.findRequiredViewAsType(source, R.id.rv_skin_list, "field 'mRvSkinList'", RecyclerView.class);
    target.mDanmuLayout = Utils.findRequiredViewAsType(source, R.id.danmu_layout, "field 'mDanmuLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new LabBackListener(this, target));
  }

  @Override
  public void unbind() {
    LabActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here rather than touch the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDanmuRail = null;
    target.mRvSkinList = null;
    target.mDanmuLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

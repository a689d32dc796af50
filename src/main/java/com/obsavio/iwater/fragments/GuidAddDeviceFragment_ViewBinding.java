/*
 * Connects GuidAddDeviceFragment to its inflated layout. The constructor looks up the pager and
 * both arrow images by id and stores them in the fragment's fields. It also wires the previous,
 * next and submit views to the matching click methods. The clicked views are kept so unbind can
 * detach their listeners; unbind clears the fragment's view fields and may run only once.
 */
package com.obsavio.iwater.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;

public class GuidAddDeviceFragment_ViewBinding implements Unbinder {
  private GuidAddDeviceFragment target;

  private View imgPreClickView;

  private View imgNextClickView;

  private View submitClickView;

  public GuidAddDeviceFragment_ViewBinding(GuidAddDeviceFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not a ViewPager, so a mismatched
    // layout fails at bind time rather than later.
    target.vpGuilde = Utils.findRequiredViewAsType(source, R.id.vpGuilde, "field 'vpGuilde'", ViewPager.class);
    View view;
    // One lookup serves both the imgPre field and the click listener; the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.imgPre, "field 'imgPre' and method 'onClickPre'");
    target.imgPre = Utils.castView(view, R.id.imgPre, "field 'imgPre'", AppCompatImageView.class);
    imgPreClickView = view;
    // A debounced listener drops a click that arrives while an earlier one is still pending, so a
    // quick double tap moves the pager only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPre();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onClickNext'");
    target.imgNext = Utils.castView(view, R.id.imgNext, "field 'imgNext'", AppCompatImageView.class);
    imgNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // btnSubmit has no field in the fragment, so only its view is kept, for detaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    GuidAddDeviceFragment target = this.target;
    // A second call throws; target is nulled first so the binding stops holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuilde = null;
    target.imgPre = null;
    target.imgNext = null;

    imgPreClickView.setOnClickListener(null);
    imgPreClickView = null;
    imgNextClickView.setOnClickListener(null);
    imgNextClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}

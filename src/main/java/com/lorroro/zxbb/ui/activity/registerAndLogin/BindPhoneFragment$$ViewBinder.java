/*
 * Binds BindPhoneFragment's view fields to views found by id in a source and routes five clickable
 * views to the fragment's onClick through debouncing listeners. It returns an unbinder that later
 * clears those fields and listeners. bind must run before any field is used. The returned
 * InnerUnbinder keeps its own references to the clickable views, so it can detach their listeners
 * even after the target's fields are nulled. Only one unbind call is allowed; a second throws.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class BindPhoneFragment$$ViewBinder<T extends BindPhoneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is wired.
    // createUnbinder is a protected hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The description
    // string names the field and method, so the failure message points at what needed the view.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener calls doClick only outside its debounce window, so a rapid double
    // tap reaches onClick once. Every clickable view routes to the same target.onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are only assigned to the target, and the unbinder keeps no
    // reference to them.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvAreaNum, "field 'tvAreaNum' and method 'onClick'");
    target.tvAreaNum = finder.castView(view, R.id.tvAreaNum, "field 'tvAreaNum'");
    unbinder.tvAreaNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    unbinder.tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvJump, "field 'tvJump' and method 'onClick'");
    target.tvJump = finder.castView(view, R.id.tvJump, "field 'tvJump'");
    unbinder.tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvReason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tvReason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.rlWhy, "field 'rlWhy'");
    target.rlWhy = finder.castView(view, R.id.rlWhy, "field 'rlWhy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clickable views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends BindPhoneFragment> implements Unbinder {
    private T target;

    View ivBackView;

    View tvAreaNumView;

    View tvGetCodeView;

    View tvNextView;

    View tvJumpView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A non-null target is the only sign that bindings are still active. It is nulled after the
      // first unbind, so a repeated call fails here instead of touching a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, the listener is removed through the saved reference before the
     * target field is nulled. The saved references are needed because this same method clears the
     * target fields.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      tvAreaNumView.setOnClickListener(null);
      target.tvAreaNum = null;
      target.etTel = null;
      target.etCode = null;
      tvGetCodeView.setOnClickListener(null);
      target.tvGetCode = null;
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
      tvJumpView.setOnClickListener(null);
      target.tvJump = null;
      target.tvReason = null;
      target.rlWhy = null;
    }
  }
}

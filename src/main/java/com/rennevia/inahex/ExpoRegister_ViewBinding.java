/*
 * Connects ExpoRegister's annotated fields to views in its layout and sends clicks on the submit
 * button to Submit; unbind undoes both. ButterKnife.bind creates one of these for the activity.
 */
package com.rennevia.inahex;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExpoRegister_ViewBinding implements Unbinder {
  private ExpoRegister target;

  private View viewBtnSubmitExpo;

  @UiThread
  public ExpoRegister_ViewBinding(ExpoRegister target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpoRegister_ViewBinding(final ExpoRegister target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.edName = Utils.findRequiredViewAsType(source, R.id.edNamePart, "field 'edName'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.edEmailPart, "field 'edEmail'", EditText.class);
    target.edPhon = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhon'", EditText.class);
    target.tvInvoExpo = Utils.findRequiredViewAsType(source, R.id.tvInvoExpo, "field 'tvInvoExpo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmitExpo, "method 'Submit'");
    viewBtnSubmitExpo = view;
    // The debouncing listener ignores a click that arrives right after another, which limits
    // repeated submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoRegister target = this.target;
    // A second unbind fails fast, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edEmail = null;
    target.edPhon = null;
    target.tvInvoExpo = null;

    // Removing the listener drops the view's reference to it, and the listener holds the activity.
    viewBtnSubmitExpo.setOnClickListener(null);
    viewBtnSubmitExpo = null;
  }
}

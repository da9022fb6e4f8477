/*
 * Binds VodFilmsActivity's myFilter and grid fields to the R.id.myFilter and R.id.gridView1 views,
 * by default searching the window's decor view. ButterKnife uses it when the activity calls bind,
 * and unbind nulls both fields again.
 */
package iptv.iron.com.ironiptv.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import iptv.iron.com.ironiptv.R;

public class VodFilmsActivity_ViewBinding implements Unbinder {
  private VodFilmsActivity target;

  @UiThread
  public VodFilmsActivity_ViewBinding(VodFilmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodFilmsActivity_ViewBinding(VodFilmsActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type; the description names the field in that
    // error.
    target.myFilter = Utils.findRequiredViewAsType(source, R.id.myFilter, "field 'myFilter'", EditText.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'grid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodFilmsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFilter = null;
    target.grid = null;
  }
}

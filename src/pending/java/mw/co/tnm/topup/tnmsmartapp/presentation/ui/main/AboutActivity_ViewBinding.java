/*
 * Binds five views of the About screen layout into AboutActivity's fields and clears them again in
 * unbind. The one-argument constructor searches the activity window's decor view, and unbind may
 * run only once, since a second call finds the target already null and throws.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * The decor view is the root of the whole window, so every id here is searched across the
   * activity's full content.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.versionNameTextView = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionNameTextView'", TextView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'appName'", TextView.class);
    target.weDetails = Utils.findRequiredViewAsType(source, R.id.wbDetails, "field 'weDetails'", WebView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so any repeat unbind hits the exception above; nulling the
    // fields then stops the activity from holding views.
    this.target = null;

    target.toolbar = null;
    target.versionNameTextView = null;
    target.appName = null;
    target.weDetails = null;
    target.imgLogo = null;
  }
}

/*
 * Builds a static about screen. It adds an up arrow to the toolbar, sets the logo and app name,
 * reads the version from the package manager and renders the about text as HTML in a WebView. All
 * of this happens once in onCreate. The only later interaction is the up arrow, which goes back.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings

import mw.co.tnm.topup.tnmsmartapp.R
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity() {
    lateinit var binding: ActivityAboutBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHolder.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        Picasso.get().load(R.drawable.logo).into(binding.logoImage)
        binding.titleText.setText(R.string.app_name)
        var appVersionName: String? = null
        // If the lookup throws, the stack trace is printed and appVersionName stays null, so the
        // label reads Version followed by the text null.
        try {
            val packageInfo = packageManager?.getPackageInfo(packageName, 0)
            appVersionName = packageInfo?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        binding.versionText.setText("Version $appVersionName")
        val htmlContent = resources.getString(R.string.about_content)
        binding.webView.loadData(htmlContent, "text/html", "UTF-8")
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
            // Returning true reports the up press as handled here.
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

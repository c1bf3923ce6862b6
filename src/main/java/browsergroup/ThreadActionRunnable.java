package browsergroup;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.webkit.WebView;

import com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest.BrowserGroupTestThread;

/**
 * The main-looper actions of a page load: 0 the timeout fired, 1 load the page in a new WebView,
 * 2 stop and release the WebView after a cancel.
 */
public class ThreadActionRunnable implements Runnable
{
	public final BrowserGroupTestThread thread;
	public final int kind;

	public ThreadActionRunnable(BrowserGroupTestThread thread, int kind)
	{
		this.thread = thread;
		this.kind = kind;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void run()
	{
		switch (kind)
		{
			case 0:
				thread.taskTimedOut();
				break;
			case 1:
				if (thread.isCancelled())
				{
					return;
				}
				thread.webView = new WebView(thread.context);
				thread.webView.getSettings().setJavaScriptEnabled(true);
				thread.webView.setWebViewClient(thread.webViewClient);
				thread.loadTimeMillis = SystemClock.elapsedRealtime();
				thread.webView.loadUrl(thread.url);
				break;
			case 2:
				if (thread.webView != null)
				{
					thread.webView.stopLoading();
					thread.webView.destroy();
					thread.webView = null;
				}
				break;
		}
	}
}

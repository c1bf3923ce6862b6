package browsergroup;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest.BrowserGroupTestThread;

/**
 * Times one page load from the load request (thread.loadTimeMillis holds its time until the page
 * finishes): the time to the page's start, the time from start to finish, and the whole load.
 * Reports to the task once, unless the load was cancelled or timed out before.
 */
public class PageWebViewClient extends WebViewClient
{
	public final BrowserGroupTestThread thread;
	public boolean failed = false;

	public PageWebViewClient(BrowserGroupTestThread thread)
	{
		this.thread = thread;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		if (thread.pageStartTime == 0)
		{
			thread.pageStartTime = SystemClock.elapsedRealtime();
		}
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
	{
		// Only a failure of the page itself fails the test, not one of its resources.
		if (request.isForMainFrame())
		{
			failed = true;
		}
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		if (thread.isCancelled())
		{
			return;
		}
		thread.cancel();
		if (failed)
		{
			thread.task.browserTestError(thread.url, thread.label);
			return;
		}
		long requestTime = thread.loadTimeMillis;
		thread.pageFinishTime = SystemClock.elapsedRealtime();
		if (thread.pageStartTime == 0)
		{
			thread.pageStartTime = requestTime;
		}
		thread.pageLoadTime = thread.pageFinishTime - thread.pageStartTime;
		thread.loadTimeMillis = thread.pageFinishTime - requestTime;
		thread.task.browserTestComplete(thread.url, thread.label, thread.pageStartTime - requestTime, thread.loadTimeMillis, thread.pageLoadTime);
	}
}

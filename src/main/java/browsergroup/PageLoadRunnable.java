package browsergroup;

import com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest.BrowserGroupTestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest.BrowserGroupTestThread;

/**
 * Starts the load of one page of a browser group test as the task's current thread. The kind only
 * tells whether it was posted with a delay (0) or at once (1).
 */
public class PageLoadRunnable implements Runnable
{
	public final BrowserGroupTestTask task;
	public final String url;
	public final String label;
	public final BrowserGroupTestTask pageTask;
	public final long timeoutMillis;
	public final int kind;

	public PageLoadRunnable(BrowserGroupTestTask task, String url, String label, BrowserGroupTestTask pageTask, long timeoutMillis, int kind)
	{
		this.task = task;
		this.url = url;
		this.label = label;
		this.pageTask = pageTask;
		this.timeoutMillis = timeoutMillis;
		this.kind = kind;
	}

	@Override
	public void run()
	{
		// A test cancelled while this load waited starts nothing.
		if (task.isCancelled())
		{
			return;
		}
		task.thread = new BrowserGroupTestThread(url, label, task.context, pageTask, timeoutMillis);
		task.thread.start();
	}
}

/*
 * Starts one of the task's two worker threads on whatever thread runs it: threadType 0 starts the
 * upload thread, and any other value starts the ping thread.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience

class DataExperienceThreadStarter(
    private val task: DataExperienceTestTask,
    private val threadType: Int
) : Runnable {

    companion object {
        const val THREAD_TYPE_UPLOAD = 0
    }

    override fun run() {
        when (threadType) {
            THREAD_TYPE_UPLOAD -> try {
                // The NEW check skips a thread that was already started, because a second start()
                // throws; any exception is swallowed.
                if (task.dataExperienceUploadThread.state == Thread.State.NEW) task.dataExperienceUploadThread.start()
            } catch (_: Exception) {}
            else -> try {
                if (task.dataExperiencePingThread.state == Thread.State.NEW) task.dataExperiencePingThread.start()
            } catch (_: Exception) {}
        }
    }
}

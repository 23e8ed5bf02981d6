/*
 * Declares starting and submitting tasks, an enabled check and a rate; the server record is
 * optional.
 */
package reward.task

import app.reward.task.AdRecord

interface TaskManager {
    fun isEnabled(): Boolean
    fun startTask(taskPosition: String, serverTaskParams: AdRecord? = null)
    fun getRate(): Float
    fun submitTask(serverTaskParams: AdRecord? = null)
}

package app.abnormal.log

import app.select.AppContext
import app.sync.SharedLock
import app.util.JsonSerializer
import com.daltato.abnormal.repository.LogData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.concurrent.withLock
import kotlin.math.abs

class AbnormalLogRepository {

    /** 上一次去提交日志的时间戳 */
    private var lastCommitTime: Long = 0L
    private val className = AbnormalLogRepository::class.simpleName

    companion object {
        /** 同步锁 */
        private val sharedLock = SharedLock()

        /** One JSON line per record, in the app's files directory. */
        private const val LOG_FILE = "abnormal_log.txt"
    }

    /**
     * @method 更新lastCommitTime
     */
    private fun updateLastCommitTime(forced: Boolean) {
        //距离上次不超过15秒不操作
        if (abs(lastCommitTime - System.currentTimeMillis()) <= 15 * 1000) {
            return
        }
        lastCommitTime = System.currentTimeMillis()
    }

    private fun commitAndUpdateTimeOnIo(model: LogData) {
        //save
        saveAbnormalLogData(model)
        //updateLastCommitTime 保存日志传输时间
        updateLastCommitTime(forced = false)
    }

    fun commitAbnormalLogData(params: LogData) {
        params.let { _ ->
            //是否上传异常数据
            filterBeforeCommit(params)?.apply {
                //异步操作
                GlobalScope.launch(Dispatchers.IO) {
                    // Runs on GlobalScope, so the work is not cancelled with any caller.
                    // Exceptions are only printed, never rethrown.
                    try {
                        commitAndUpdateTimeOnIo(this@apply)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * commit前的筛选
     * @return 要保存的日志
     */
    private fun filterBeforeCommit(model: LogData): LogData? {
        return model
    }

    private fun saveAbnormalLogData(logData: LogData) {
        sharedLock.withLock {
            File(AppContext.context.filesDir, LOG_FILE).appendText(JsonSerializer.toJson(logData) + "\n")
        }
    }
}

package com.zaltavan.videodownloader.work

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.di.DatabaseModule

class UpdateMultipleDownloadsDataWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // A fixed id means every run reuses the same notification slot.
        return ForegroundInfo(
            2000000000,
            NotificationUtil(MyApplication.getInstance()).createDataUpdateNotification(),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            } else {
                // Below Q, no foreground service type is passed, so 0 is used.
                0
            }
        )
    }

    override suspend fun doWork(): Result {
        val dbManager = DatabaseModule.provideVideoDownloaderDatabase(MyApplication.getInstance())
        dbManager.mediaDownloadDao
        dbManager.commandTemplateDao
        return Result.success()
    }
}

package co.brimevio.plus.notification.utils

import android.content.Context

import co.brimevio.plus.utils.HttpUtils

/** Built by ImageDownloaderFactory; holds what it was built with. */
class ImageDownloader(val context: Context, val httpUtils: HttpUtils)

/*
 * Callback contract through which a loader reports download progress and then one final outcome,
 * with CompleteType naming the check that failed.
 */
package com.bralefen.dynamicloader;

/**
 * DynamicLoader的事件接口
 */
public interface DynamicLoadListener {
    public enum CompleteType {
        SUCCESS(),

        NETWORK_ERROR(),
        // 无网络
        NO_NETWORK_ERROR(),
        //磁盘空间不足
        NO_DISK_FREE_SPACE(),
        //下载文件的大小校验不正确
        CHECK_DOWNLOAD_FILE_SIZE_ERROR(),
        //下载后文件不存在
        CHECK_DOWNLOAD_FILE_NOEXIST_ERROR(),
        //解压下载的压缩包失败
        CHECK_DOWNLOAD_FILE_UNZIP_ERROR(),
        //下载文件的hash校验失败
        CHECK_DOWNLOAD_FILE_HASH_ERROR(),

        UNKNOWN_ERROR();

        /**
         * Returns an empty string for every constant, so callers must use the constant itself to
         * tell outcomes apart.
         */
        public String getMessage() {
            return "";
        }
    }

    void onProgress(float progress);

    void onComplete(boolean success, CompleteType message);
}

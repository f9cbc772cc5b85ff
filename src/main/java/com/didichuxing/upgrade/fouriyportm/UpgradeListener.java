package com.didichuxing.upgrade.fouriyportm;

import com.didichuxing.upgrade.model.UpgradeResult;

import java.io.File;

/**
 * 升级监听器
 */
public interface UpgradeListener {
    /**
     * 在一次升级中进行的结果回调
     * @param result   是否需要升级
     * @param info    升级信息
     */
    void onResult(boolean result, final UpgradeResult info);

    /**
     * 升级确认状态
     *
     * @param state 更新状态
     */
    void onStatus(int state);

    /**
     * 下载开始
     */
    void onStart();

    /**
     * 下载进度
     *
     * @param percent 百分比
     */
    void onProgress(int percent);

    /**
     * 下载出错
     *
     * @param code      错误码
     * @param errorText 错误文本
     */
    void onError(int code, String errorText);

    /**
     * 下载完成
     */
    void onDownloadComplete();

    /**
     * 校验apk
     */
    void onVerify();

    /**
     * 下载、校验全部成功
     *
     * @param file apk 文件
     */
    void onSuccess(File file);

    /**
     * 下载、校验失败
     *
     * @param code 校验失败状态码
     */
    void onFailed(int code);

}

package com.didi.payment.sign.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignResultCallback;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.sdk.server.bean.SignStatus;

/**
 * 签约契约类
 */
public interface SignContract {

    /**
     * View side of the sign flow. A page implements it so the sign logic can show messages,
     * dialogs, status and the sign page, and can close itself with or without a result for the
     * caller.
     */
    interface SignView {

        /**
         * 显示提示信息
         *
         * @param message 显示信息
         */
        public void showMessage(String message);

        /**
         * @return 当前Activity
         */
        public FragmentActivity getActivity();

        /**
         * 打开外部链接
         *
         * @param url 外部链接地址
         */
        public void openUrl(String url);

        /**
         * 关闭签约页面
         */
        public void finishPage();

        /**
         * 关闭签约页面并给调用方返回签约结果数据
         *
         * @param signResultCallbackJson 签约结果数据
         */
        public void finishWithResult(String signResultCallbackJson);

        /**
         * @return 当前Context
         */
        public Context getContext();

        /**
         * 展示签约状态
         *
         * @param signStatus 签约状态对象
         */
        public void showStatus(SignStatus signStatus);

        /**
         * 展示签约页面
         *
         * @param signUrl 签约链接
         */
        public void showSignPage(String signUrl);

        /**
         * 显示对话框
         *
         * @param message    显示内容
         * @param isCritical 是否是致命错误
         */
        public void showDialog(String message, boolean isCritical);
    }

    /**
     * Receives each outcome of a sign attempt. onSignCode reports that the channel came back
     * without yet knowing whether signing succeeded, so a status query has to follow before
     * success can be reported.
     */
    interface SignResultListener {
        /**
         * 签约出现错误时回调
         *
         * @param errorCode 错误码
         */
        void onSignError(int errorCode);

        /**
         * 用户取消签约时回调
         *
         * @param channelActionType 签约类型
         */
        void onSignCancel(int channelActionType);

        /**
         * 签约结果回调（尚未确定签约是否成功）
         *
         * @param channelActionType 签约类型
         */
        void onSignCode(int channelActionType);

        /**
         * 签约结果回调
         *
         * @param signResult 签约结果对象
         */
        void onSignResult(SignResultCallback signResult);

        /**
         * 签约阶段的自动支付标识回调
         *
         * @param autoPayInfo 自动支付标识信息
         * @param isPendingState 是否处于待定状态
         */
        void onAutoPayResult(AutoPayInfo autoPayInfo, boolean isPendingState);

        /**
         * 处理签约信息查询结果回调
         *
         * @param signInfo   签约信息对象
         * @param pendingType 待签约类型
         */
        void onSignInfoResult(SignInfo signInfo, int pendingType);
    }
}

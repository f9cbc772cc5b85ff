// Stand-in for the credit-pay (month pay) SDK: its callbacks.
package com.xiaojukeji.finance.hebe;

public interface IHebeCallBack {
    interface FreePwdCallBack {
        void onSuccess();

        void onFail();

        void onCancel();
    }

    interface PayCallBack {
        void onSuccess();

        void onFail(String... msg);

        void onCancel();
    }
}

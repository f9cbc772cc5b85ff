/*
 * Binder interface, extending IInterface, for a remote service. Each of its 25 methods returns an
 * int and declares RemoteException, because a call may cross a process boundary. Sixteen methods
 * take a ResponseCallback, most of them beside a request-params object. Two of these also take a
 * ProgressCallback, the interface that ProgressCallbackProxy implements.
 * showSafetyKeyboardWithCallback takes a SafetyKeyboardCallback and an ActivityCallback, the
 * interface ActivityCallbackProxy implements, and the other eight methods take no callback.
 */
package com.unionpay.tsmservice.mi;

import android.os.IInterface;
import android.os.RemoteException;

import com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams;
import com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams;
import com.unionpay.tsmservice.mi.request.CancelPayRequestParams;
import com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams;
import com.unionpay.tsmservice.mi.request.ClearEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetMessageDetailsRequestParams;
import com.unionpay.tsmservice.mi.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.mi.request.GetTransactionDetailsRequestParams;
import com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.HideSafetyKeyboardRequestParams;
import com.unionpay.tsmservice.mi.request.InitRequestParams;
import com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams;
import com.unionpay.tsmservice.mi.request.PinRequestRequestParams;
import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams;

public interface ITsmService extends IInterface {
    int acquireSeAppList(AcquireSEAppListRequestParams acquireSEAppListRequestParams, ResponseCallback responseCallback) throws RemoteException;

    /**
     * This method and launchApp are the only two that take a ProgressCallback in addition to the
     * ResponseCallback.
     */
    int addCardToVendorPay(AddCardToVendorPayRequestParams addCardToVendorPayRequestParams, ResponseCallback responseCallback, ProgressCallback progressCallback) throws RemoteException;

    int cancelPay(CancelPayRequestParams cancelPayRequestParams) throws RemoteException;

    /**
     * checkPermissions takes an int with a String array, while verifyPermissions takes a String
     * with a String array; neither one takes a callback.
     */
    int checkPermissions(int i, String[] strArr) throws RemoteException;

    /**
     * Takes a bare int beside its params object and, unlike encryptData and getEncryptData, no
     * callback.
     */
    int clearEncryptData(ClearEncryptDataRequestParams clearEncryptDataRequestParams, int i) throws RemoteException;

    int encryptData(EncryptDataRequestParams encryptDataRequestParams, ResponseCallback responseCallback) throws RemoteException;

    int getEncryptData(GetEncryptDataRequestParams getEncryptDataRequestParams, ResponseCallback responseCallback) throws RemoteException;

    int getMessageDetails(GetMessageDetailsRequestParams getMessageDetailsRequestParams, ResponseCallback responseCallback) throws RemoteException;

    int getSeId(GetSeIdRequestParams getSeIdRequestParams, ResponseCallback responseCallback) throws RemoteException;

    int getTransactionDetails(GetTransactionDetailsRequestParams getTransactionDetailsRequestParams, ResponseCallback responseCallback) throws RemoteException;

    /**
     * getVendorPayStatus and getVendorPayStatusAsync have the same parameter list and differ only
     * by name.
     */
    int getVendorPayStatus(GetVendorPayStatusRequestParams getVendorPayStatusRequestParams, ResponseCallback responseCallback) throws RemoteException;

    int getVendorPayStatusAsync(GetVendorPayStatusRequestParams getVendorPayStatusRequestParams, ResponseCallback responseCallback) throws RemoteException;

    int getVersion() throws RemoteException;

    int hideSafetyKeyboard(HideSafetyKeyboardRequestParams hideSafetyKeyboardRequestParams) throws RemoteException;

    int init(InitRequestParams initRequestParams, ResponseCallback responseCallback) throws RemoteException;

    /**
     * The only callback method that takes two plain Strings in place of a request-params object.
     */
    int launchApp(String str, String str2, ResponseCallback responseCallback, ProgressCallback progressCallback) throws RemoteException;

    int notifyCardListStatusChanged(CardListStatusChangedRequestParams cardListStatusChangedRequestParams, ResponseCallback responseCallback) throws RemoteException;

    int notifyPayResult(PayResultNotifyRequestParams payResultNotifyRequestParams, ResponseCallback responseCallback) throws RemoteException;

    int queryVendorPayStatus(QueryVendorPayStatusRequestParams queryVendorPayStatusRequestParams, ResponseCallback responseCallback) throws RemoteException;

    int requestPin(PinRequestRequestParams pinRequestRequestParams, ResponseCallback responseCallback) throws RemoteException;

    /**
     * setMode and getVersion take no params object; setMode takes only an int.
     */
    int setMode(int i) throws RemoteException;

    /**
     * showSafetyKeyboard and hideSafetyKeyboard take only their params objects and no callback.
     */
    int showSafetyKeyboard(SafetyKeyboardRequestParams safetyKeyboardRequestParams) throws RemoteException;

    /**
     * This variant adds an int, a SafetyKeyboardCallback and an ActivityCallback to the same
     * SafetyKeyboardRequestParams that showSafetyKeyboard takes.
     */
    int showSafetyKeyboardWithCallback(SafetyKeyboardRequestParams safetyKeyboardRequestParams, int i, SafetyKeyboardCallback safetyKeyboardCallback, ActivityCallback activityCallback) throws RemoteException;

    int verifyOnlinePayment(OnlinePaymentVerifyRequestParams onlinePaymentVerifyRequestParams, ResponseCallback responseCallback) throws RemoteException;

    int verifyPermissions(String str, String[] strArr) throws RemoteException;
}

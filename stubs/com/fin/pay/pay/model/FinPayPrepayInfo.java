// Stand-in for the payment page SDK: its prepay result.
package com.fin.pay.pay.model;

public class FinPayPrepayInfo {
}

// Stand-in for the universal payment SDK: the parameters the cashier is opened with.
package com.kf.universal.open.param;

public class UniversalPayParams {
    public String outTradeId;
    public int source;
    public int accessKeyId;
    public String outToken;
    public String wxAppId;
    public String tcTerminal;
    public String host;
    public int theme;
    public String oid;
    public int bid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
}

package com.kf.universal.pay.sdk.method.model;

import java.io.Serializable;

/** The server's "ride first, pay later" sign-up guide: texts, pictures and the pay channel (134 Alipay, 194 WeChat). */
public class SignGuideModel implements Serializable {
    public String title;
    public String subtitle;
    public String bubble;
    public String imageUrl;
    public String buttonText;
    public String logoUrl;
    public String directText;
    public int payChannel;
    public int isAllowance;
}

// Stand-in for the payment page SDK: the pages it opens.
package com.fin.pay.pay.model.pay;

public enum PageType {
    UNKNOW(0), BIND_CARD(1), SIGN(2);

    private final int type;

    PageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

/*
 * Holds one shared category string, which starts as "default", and answers whether a requested
 * category matches it. getInstance creates the single instance lazily with double-checked locking.
 * Callers write the public category field directly and then call matches.
 */
package com.sdk.poibase;

import android.text.TextUtils;

/**
 * 保存两点确认页产品线的品类
 */

public class ConfirmedProductCategory {

    public static ConfirmedProductCategory getInstance() {
        if (instance == null) {
            synchronized (ConfirmedProductCategory.class) {
                if (instance == null) {
                    instance = new ConfirmedProductCategory();
                }
            }
        }
        return instance;
    }

    public static String ALL_CATEGORY = "all";

    public static String DEFAULT_CATEGORY = "default";
    private static ConfirmedProductCategory instance;
    public String category = DEFAULT_CATEGORY;

    private ConfirmedProductCategory() {
    }

    /**
     * 某个类别与当前类别是否匹配
     * @param category 类别
     * @return 表示是否匹配
     */
    public boolean matches(String category) {
        // Empty 表示返回所有数据
        if (TextUtils.isEmpty(category)) {
            // An empty request matches every stored category except "default". For example, a
            // stored "all" gives true and a stored "default" gives false.
            return !DEFAULT_CATEGORY.equals(this.category);
        }

        if (DEFAULT_CATEGORY.equals(category)) {
            // Asking for "default" is true only when the stored category is something else, so a
            // stored "default" yields false here.
            return !category.equals(this.category);
        }

        // Any other request must equal the stored value exactly. For example, "all" matches only a
        // stored "all".
        return category.equals(this.category);
    }

    @Override
    public String toString() {
        return "ConfirmedProductCategory{" +
                "category=" + category +
                '}';
    }
}

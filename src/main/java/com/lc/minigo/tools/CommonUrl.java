/*
 * Holds fixed HTTP endpoint strings; the product image base and the product-list request are both
 * built from one private host constant.
 */
package com.lc.minigo.tools;

public class CommonUrl {
    private static final String IP = "10.140.98.253:8080";

    public static final String PRODUCT_IMG = "http://"
            + IP + "/xianfengProject/";
    public static final String PRODUCT_URL = "http://"
            + IP + "/xianfengProject/servlet/ProductAction?action_flag=list";
    /**
     * 获取版本号链接
     *
     */
    public static final String versionsURL ="http://update.example/interface/update.php";

}

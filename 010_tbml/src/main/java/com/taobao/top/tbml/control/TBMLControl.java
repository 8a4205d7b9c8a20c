/*
 * A single public static flag switches lazy image loading, and it starts enabled.
 */
package com.taobao.top.tbml.control;

public class TBMLControl {

    //是否使用图片延迟加载
    public static boolean useLazyImg = true;
}

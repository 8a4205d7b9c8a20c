/*
 * Sets up a ListValue in numeric clamping mode, so integers are limited to between minus and plus
 * ten million.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;
import com.taobao.top.tbml.css.value.ListValue;

public class ZIndex extends ListValue{


    public ZIndex(){
        super();

        //标志值：表示按数字范围判断，超出范围的值截取为最大值或最小值
        valid_values.add("54321");

        // These two entries are the bounds. Adding any further entry would end numeric mode, since
        // it needs exactly three entries.
        valid_values.add("-10000000");
        valid_values.add("10000000");
    }
    public static CssValue getInstance() {
        return CssValueFactory.getCssValue(ZIndex.class);
    }
}

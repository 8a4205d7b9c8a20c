/*
 * Filters a font-family value against the allowed set held by the filter's CssConfig instead of
 * its own set. The matching itself is done by ListValue's static filterValue.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.config.CssConfig;
import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;
import com.taobao.top.tbml.css.value.ListValue;

/**
 * 用于处理CssValue css属性的值<br>
 *
 * 有效值为rule配置文件中配置的属性值
 *
 * 本类不优设置属性、参数等等自由度，所以按照单例的方式处理<br>
 * 
 */
public class FontFamilyFixed extends ListValue {
    public static CssValue getInstance() {
        return CssValueFactory.getCssValue(FontFamilyFixed.class);
    }

	@Override
	public String filterValue(CssFilter schecker, String value){
		if(value == null){
			return null;
		}
		
		// 改为小写
		value = value.toLowerCase();
		
		// The config's getFontFamilyFixed must be non-null. Its valid_values set is read directly
		// on every call.
		CssConfig config = schecker.getConfig();
		
		// 检查简约值是否合法
		return filterValue(schecker, value, config.getFontFamilyFixed().valid_values);
	}
}

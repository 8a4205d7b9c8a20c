package com.taobao.top.tbml.css.value.ext;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;
import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;
import com.taobao.top.tbml.css.value.basic.UNumber;

/**
 * 扩展值：0到1之间的不透明度，配置中可用于opacity（class="Alpha"）。
 */
public class Alpha extends BasicCssValue {
	public static CssValue getInstance() {
		return CssValueFactory.getCssValue(Alpha.class);
	}

	public String filterValue(CssFilter filter, String value) {
		String number = UNumber.getInstance().filterValue(filter, value);
		try {
			return number != null && Double.parseDouble(number) <= 1 ? number : null;
		} catch (NumberFormatException ex) {
			return null;
		}
	}
}

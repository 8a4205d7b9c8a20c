package com.taobao.top.tbml.css.value.fixed_repeat;

import com.taobao.top.tbml.css.value.*;
import com.taobao.top.tbml.css.value.basic.*;
import com.taobao.top.tbml.css.value.all_in_one.*;
import com.taobao.top.tbml.css.value.multi_group.*;
import com.taobao.top.tbml.css.value.comb.*;
import com.taobao.top.tbml.css.value.list.*;
import com.taobao.top.tbml.css.value.string.*;
import com.taobao.top.tbml.css.value.others.*;
import com.taobao.top.tbml.css.value.two.*;
import com.taobao.top.tbml.css.value.fixed_repeat.*;
import com.taobao.top.tbml.css.value.ext.*;

public class PositionPair extends com.taobao.top.tbml.css.value.FixedRepeatValue
{

	public PositionPair()
	{
		this.valid_values = new com.taobao.top.tbml.css.value.CssValue[2];
		this.valid_values[0] = PositionItem.getInstance();
		this.valid_values[1] = PositionItem.getInstance();
		this.calcFiledsCount();
	}
	
	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(PositionPair.class);
	}

}

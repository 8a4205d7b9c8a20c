/*
 * Combines ULength and BorderWidthKeyword in valid_values. Border, Outline and BoderWidthComb use
 * it as a member, so editing this list affects all three of them.
 */
package com.taobao.top.tbml.css.value.comb;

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

public class BoderWidth extends com.taobao.top.tbml.css.value.CombValue
{

	public BoderWidth()
	{
		// Size 2 matches the two member types assigned below.
		this.valid_values = new com.taobao.top.tbml.css.value.CssValue[2];
		this.valid_values[0] = ULength.getInstance();
		this.valid_values[1] = BorderWidthKeyword.getInstance();
		// Called after both entries exist, so neither is null.
		this.calcFiledsCount();
	}
	
	public static CssValue getInstance()
	{
		// Returns the factory-supplied CssValue for this class.
		return CssValueFactory.getCssValue(BoderWidth.class);
	}

}

/*
 * Checks a color argument of a CSS function. After unquoting, it accepts a # form of an allowed
 * length, uppercasing a to f. It also accepts a name listed in the basic Color class's
 * color_names. Either result is passed through quoteValue.
 */
package com.taobao.top.tbml.css.value.function.parameter;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.function.Parameter;

import java.util.Map;

/**
 * 处理Css属性值用到[颜色的参数]
 *
 */
public class Color extends Parameter {
	/**
	 * With these defaults only seven characters pass, that is # plus six hex digits. A length of 0
	 * never matches because the string starts with #.
	 */
	protected int validLength1 = 7;	// 有效长度
	protected int validLength2 = 0;	// 另一个有效长度

	/**
	 * 构造器
	 */
	public Color() {
	}

	/**
	 * 构造器
	 * 
	 * @param name 参数名
	 */
	public Color(String name) {
		super(name);
	}

	/**
	 * 构造器
	 * 
	 * @param name 参数名
	 * @param type 参数类型名
	 * @param is_value_quoted 参数值是否需要用引号包含
	 */
	public Color(String name, String type, boolean is_value_quoted) {
		super(name, type);
		this.quote = is_value_quoted;
	}

	@Override
	public String filterValue(CssFilter schecker, String value) {
		String cv = this.unquoteValue(value);
		if(cv == null){
			return null;
		}
		
		// An empty value after unquoting is returned as an empty string, without quoting.
		if("".equals(cv)){
			return "";
		}
			
		if(cv.charAt(0) == '#'){ //  #RRGGBB格式
			if(cv.length() != this.validLength1 && cv.length() != this.validLength2){
				return null;
			}
			
			char chs[] = cv.toCharArray();
			for(int i = 1; i < chs.length; i++){
				if(chs[i] >= 'a' && chs[i] <= 'f'){
					// #a0b1c2 becomes #A0B1C2. Any character outside 0-9, a-f and A-F rejects the
					// whole value.
					chs[i] -= ('a' - 'A');
				}else if((chs[i] >= '0' && chs[i] <= '9') || (chs[i] >= 'A' && chs[i] <= 'F')){
				}else{
					return null;
				}
			}
			return this.quoteValue(new String(chs));
		}else{
			// The name lookup uses cv exactly as given, with no change of case.
			if(com.taobao.top.tbml.css.value.basic.Color.color_names.containsKey(cv)){
				return this.quoteValue(cv);
			}
		}
		
		return null;
	}
	
	@Override
	protected Map<String, String> getAttributes() {
		return super.getAttributes();
	}
}

/*
 * A singleton filter that normalizes a numeric value, optionally ending in one s, h or m unit
 * letter. It returns null for anything that is not a plain number.
 */
package com.taobao.top.tbml.css.value.basic;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;

import org.apache.commons.lang.StringUtils;

/**
 * 处理css属性的值为数字
 *
 * 本类不优设置属性、参数等等自由度，所以按照单例的方式处理<br>
 * 
 */
public class Number extends BasicCssValue{
    private static Number tag = new Number();
    public static Number getInstance(){
        return tag;
    }

	public String filterValue(CssFilter filter, String value){
		if(value == null || value.length() == 0){
			return null;
		}
		
		try{
			// 检查长度后面的单位
			int length = value.length();
			char unit = 0;
			// Only the last character is checked. So 10ms takes s as the unit, leaves 10m to
			// parse, fails, and returns null.
			if(value.charAt(length - 1) == 's' ||
					value.charAt(length - 1) == 'h' ||
					value.charAt(length - 1) == 'm'){
				unit = value.charAt(length - 1);
				value = value.substring(0, length - 1);
			}
			
			if(StringUtils.isBlank(value)){
				return null;
			}
			
			// 处理+号
			if(value.charAt(0) == '+'){
				// +号后面必须有字符 and 后面不能为+号或-号
				if(value.length() <= 1){
					return null;
				}
				
				char ch = value.charAt(1);
				// +5 becomes 5, but ++5 and +-5 are rejected.
				if(ch == '+' || ch == '-'){
					return null;
				}
				
				// 去掉+号
				value = value.substring(1);
			}
			
			int value_len = value.length();
			
			//Double.parseDouble()会忽略前后的空格，所以含前后空格的值统一视为无效。
			if(value.trim().length()!=value_len){
			    return null;
			}
			
			try{
				if(unit == 0){
					// Integers are rewritten through Long, so 007 returns 7 and 05s returns 5s.
					return String.valueOf(Long.parseLong(value));
				}else{
					return String.valueOf(Long.parseLong(value)) + unit;
				}
			}catch(NumberFormatException ex){	
				// NaN, Infinity, an overflowing exponent and a type suffix such as "1d" are rejected.
				double d = Double.parseDouble(value);
				char last = value.charAt(value_len - 1);
				if(Double.isNaN(d) || Double.isInfinite(d) || (!Character.isDigit(last) && last != '.')){
					return null;
				}
				if(unit == 0){
					// Decimals come back in Java's double form, for example 1.50 returns 1.5 and
					// 1e2 returns 100.0.
					return String.valueOf(d);
				}else{
					return String.valueOf(d) + unit;
				}
			}
		}catch(NumberFormatException ex){
			return null;
		}
	}
}

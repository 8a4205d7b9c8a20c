/*
 * Validates a CSS value against a set of allowed strings. A matching pair of outer quotes is
 * stripped, the value is lowercased, and it is kept if the set contains it. A set of exactly three
 * entries that includes the marker 54321 switches to a numeric mode. In that mode the other two
 * entries act as bounds, and integers outside them are clamped. The set is filled from a
 * pipe-separated string, copied from another instance, or compared by content.
 */
package com.taobao.top.tbml.css.value;

import com.taobao.top.tbml.css.filter.CssFilter;

import java.util.HashSet;

/**
 * 基于有效值列表的Css值过滤器
 * 只有Css值中有效值列表中有的，才保留，否则过滤掉
 * ListValue used to check values that valid value is a list.
 */
public class ListValue implements CssValue {
	/**
	 * getValidValues returns this very set, so changes made by a caller are seen by later
	 * filterValue calls.
	 */
	protected HashSet<String> valid_values = new HashSet<String>();	// 有效值表

    protected ListValue() {
    }


    @Override
    public int getMinFieldCount(){
		return 1;
	}

	@Override
	public int getMaxFieldCount(){
		return 1;
	}
	
	public String filterValue(CssFilter filter, String value){
		return filterValue(filter, value, this.valid_values);
	}

	/**
	 * 过滤指定有效值数组的Css值<br>
	 * 
	 * @param filter 过滤器实例
	 * @param value 待过滤Css值
	 * @param valid_values 有效值数组
	 * @return java.lang.String
	 */
	public static String filterValue(CssFilter filter, String value, HashSet<String> valid_values){
		if(value == null){
			return null;
		}
		
		// 去掉首尾成对的引号，匹配成功后再以双引号输出
		boolean bQuoted = false;
		// Quotes are stripped only when the first and last characters are the same quote kind. So
		// 'abc' becomes abc, while "abc' stays as it is.
		if(value.length() >= 2){
			char ch = value.charAt(0);
			if((ch == '"' || ch == '\'') && value.charAt(value.length() - 1) == ch){
				bQuoted = true;
				value = value.substring(1, value.length() - 1);
			}
		}
		
		value = value.toLowerCase();
		if(valid_values.contains(value)){
			if(bQuoted){
				// A match is always requoted with double quotes, so 'Bold' returns "bold".
				return "\"" + value + "\"";
			}
			return value;
		}

		try {

            // Numeric mode requires exactly three entries, one of them 54321. Any other set that
            // missed the lookup rejects the value.
            if(valid_values==null || valid_values.size() !=3 || !valid_values.contains("54321")){
               return null;
            }

            //内部扩展，规定了有效值表，默认是说，必须为数字，但是最大值和最小值非法的时候，自动截取为合法数字（最大值方式，最小值方式）
            Object[] arr = valid_values.toArray();
            int min= 0,max=0;

            boolean onlyUseOneTime=false;
            // min and max come from the two entries other than the marker. An entry that is not an
            // integer throws and ends in the catch, which returns null.
            for(Object o:arr){
                int num = Integer.parseInt(o.toString());
                if(num==54321){
                    continue;
                }else{
                    if(!onlyUseOneTime){
                        min=num;
                        max=num;
                        onlyUseOneTime=true;
                    }else{
                        if(num>max){
                            max=num;
                        }
                        if(num<min){
                            min=num;
                        }
                    }
                }
            }

            // With ZIndex's set, 99999999 returns 10000000, -20000000 returns -10000000, and 5
            // returns 5. A non-integer such as auto throws and yields null.
            int currentValue=Integer.parseInt(value);
            if(currentValue<=max && currentValue>=min ){
                return value;
            }else if(currentValue>max){
                return String.valueOf(max);
            }else if(currentValue<min){
                return String.valueOf(min);
            }
            else{
                return null;
            }
        } catch(Exception e) {
			return null;
		}
	}
	
	public HashSet<String> getValidValues(){
		return this.valid_values ;
	}
	
	/**
	 * The previous contents are cleared first, and a null argument throws. Entries are trimmed and
	 * lowercased, and blank pieces are skipped, so " A | |b " yields {a, b}.
	 */
	public void setValidValues(String values) throws Exception {
		this.valid_values.clear();
		String vl = values.trim().toLowerCase();
		if(vl.length() > 0){
			String [] parts = vl.split("\\|");
			
			for (String v : parts) {
				v = v.trim();
				
				if(v.length() > 0){
					valid_values.add(v);
				}
			}
		}
	}
	
	@Override
	public void copyFrom(CssValue src){
		this.valid_values.clear();
		// src is cast to ListValue, so another CssValue type throws ClassCastException. Its
		// entries are copied into this instance's own set.
		this.valid_values.addAll(((ListValue )src).valid_values);
	}

    @Override
    public boolean sameValues(CssValue other) {	
    	// Casting null succeeds, so a null other reaches the check below and returns false. A
    	// non-ListValue throws instead.
    	ListValue o = (ListValue )other;
    	if(o == null){
    		return false;	
    	}
    	
    	if(this == o){
    		return true;
    	}
    	
    	// Equal means the same size with every element found in the other set; order is ignored.
    	if(this.valid_values.size() != o.valid_values.size()){
    		return false;
    	}
    	
    	for (String v : this.valid_values) {
    		if(!o.valid_values.contains(v))	{ 
    			return false;
    		}
		}
    	
    	return true;
    }
}

package com.taobao.top.tbml.tag;

import com.taobao.top.tbml.filter.TBMLFilter;

/**
 * 标签回调，由配置中allowedTags的callback指定（类名或Groovy脚本名）。
 */
public interface TagCallback {
	/** 每次过滤开始前调用 */
	void prepare();

	/**
	 * @param text 只含文本的标签的内容，其他标签为null
	 * @return false时去掉该标签
	 */
	boolean checkTag(String upperCaseTagName, String text);

	/**
	 * 处理只含文本的标签的内容
	 * 
	 * @return 处理后的内容；返回null时去掉该标签
	 */
	String filterChildText(TBMLFilter filter, String text);
}

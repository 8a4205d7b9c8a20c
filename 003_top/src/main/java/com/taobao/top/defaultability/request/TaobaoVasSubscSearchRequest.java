/*
 * Holds the optional filters and paging values of a taobao.vas.subsc.search call and turns them
 * into request parameters. Callers set fields through the setters, then toMap copies each non-null
 * field under its snake_case key, matching its JSONField name, after passing it through
 * TopSdkUtil.convertBasicType. getApiCode names the call, and toFileParamMap always returns an
 * empty map.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaobaoVasSubscSearchRequest extends BaseTopApiRequest
{
	/** 
	* 昵称
	 */
	@JSONField(name ="nick")
	private String nick;
	/** 
	* 产品编码
	 */
	@JSONField(name ="article_code")
	private String articleCode;
	/** 
	* 项目编码
	 */
	@JSONField(name ="item_code")
	private String itemCode;
	/** 
	* 查询截止日期搜索开始日期
	 */
	@JSONField(name ="start_deadline", format="yyyy-MM-dd HH:mm:ss")
	private Date startDeadline;
	/** 
	* 查询过期日期搜索结束日期
	 */
	@JSONField(name ="end_deadline", format="yyyy-MM-dd HH:mm:ss")
	private Date endDeadline;
	/** 
	* 状态
	 */
	@JSONField(name ="status")
	private Long status;
	/** 
	* 自动续订标识，true表示自动续订，false表示非自动续订
	 */
	@JSONField(name ="autosub")
	private Boolean autosub;
	/** 
	* 提醒标识，true表示接收提醒，false表示不接收提醒
	 */
	@JSONField(name ="expire_notice")
	private Boolean expireNotice;
	/** 
	* 每页显示的条数
	 */
	@JSONField(name ="page_size")
	private Long pageSize;
	/** 
	* 页码
	 */
	@JSONField(name ="page_no")
	private Long pageNo;

	public String getNick(){
		return this.nick;
	}

	public void setNick(String nick){
		this.nick = nick;
	}
	public String getArticleCode(){
		return this.articleCode;
	}

	public void setArticleCode(String articleCode){
		this.articleCode = articleCode;
	}
	public String getItemCode(){
		return this.itemCode;
	}

	public void setItemCode(String itemCode){
		this.itemCode = itemCode;
	}
	public Date getStartDeadline(){
		return this.startDeadline;
	}

	public void setStartDeadline(Date startDeadline){
		this.startDeadline = startDeadline;
	}
	public Date getEndDeadline(){
		return this.endDeadline;
	}

	public void setEndDeadline(Date endDeadline){
		this.endDeadline = endDeadline;
	}
	public Long getStatus(){
		return this.status;
	}

	public void setStatus(Long status){
		this.status = status;
	}
	public Boolean getAutosub(){
		return this.autosub;
	}

	public void setAutosub(Boolean autosub){
		this.autosub = autosub;
	}
	public Boolean getExpireNotice(){
		return this.expireNotice;
	}

	public void setExpireNotice(Boolean expireNotice){
		this.expireNotice = expireNotice;
	}
	public Long getPageSize(){
		return this.pageSize;
	}

	public void setPageSize(Long pageSize){
		this.pageSize = pageSize;
	}
	public Long getPageNo(){
		return this.pageNo;
	}

	public void setPageNo(Long pageNo){
		this.pageNo = pageNo;
	}
	
	
	/**
	 * Creates a new HashMap on each call and adds one entry per non-null field, so a request with
	 * nothing set produces an empty map. Clearing a field back to null through its setter removes
	 * that key from later maps.
	 */
	public Map<String, Object> toMap(){
		Map<String, Object> paramMap = new HashMap<String, Object>();
		
			if(this.nick != null) {
			paramMap.put("nick", TopSdkUtil.convertBasicType(this.nick));
		}
		
			if(this.articleCode != null) {
			paramMap.put("article_code", TopSdkUtil.convertBasicType(this.articleCode));
		}
		
			if(this.itemCode != null) {
			paramMap.put("item_code", TopSdkUtil.convertBasicType(this.itemCode));
		}
		
			// The two deadline bounds are added independently, so setting only startDeadline sends
			// start_deadline with no end_deadline.
			if(this.startDeadline != null) {
			paramMap.put("start_deadline", TopSdkUtil.convertBasicType(this.startDeadline));
		}
		
			if(this.endDeadline != null) {
			paramMap.put("end_deadline", TopSdkUtil.convertBasicType(this.endDeadline));
		}
		
			if(this.status != null) {
			paramMap.put("status", TopSdkUtil.convertBasicType(this.status));
		}
		
			// autosub and expireNotice are Boolean objects, so null means the key is left out,
			// while an explicit false still adds an entry.
			if(this.autosub != null) {
			paramMap.put("autosub", TopSdkUtil.convertBasicType(this.autosub));
		}
		
			if(this.expireNotice != null) {
			paramMap.put("expire_notice", TopSdkUtil.convertBasicType(this.expireNotice));
		}
		
			// Paging values pass through without any range check here, so a zero or negative page
			// size or number reaches the map unchanged.
			if(this.pageSize != null) {
			paramMap.put("page_size", TopSdkUtil.convertBasicType(this.pageSize));
		}
		
			if(this.pageNo != null) {
			paramMap.put("page_no", TopSdkUtil.convertBasicType(this.pageNo));
		}
		
		
		return paramMap;
	}

	/**
	 * Returns a new empty map on every call, because this call takes no file parameters.
	 */
	public Map<String, TopFileItem> toFileParamMap(){
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		
		
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.vas.subsc.search";
	}

}

/*
 * Holds the parameters for the taobao.sellercenter.subusers.page call: seller nickname, an
 * account-status filter, and paging by page size and page number. Each is set through its setter,
 * and toMap adds the non-null ones under their JSONField names via TopSdkUtil.convertBasicType.
 * There are no file parameters.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoSellercenterSubusersPageRequest extends BaseTopApiRequest{


    /** 
     * 卖家的昵称
     */
    @JSONField(name="nick")
    private String nick;

    /** 
     * 账号状态
     */
    @JSONField(name="account_status")
    private Long accountStatus;

    /** 
     * 分页大小
     */
    @JSONField(name="page_size")
    private Long pageSize;

    /** 
     * 分页起始页
     */
    @JSONField(name="page_num")
    private Long pageNum;


    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public Long getAccountStatus() {
        return this.accountStatus;
    }

    /**
     * accountStatus is a Long with no check in this class, so any value the caller sets reaches
     * the map unchanged.
     */
    public void setAccountStatus(Long accountStatus) {
        this.accountStatus = accountStatus;
    }

    public Long getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }

    public Long getPageNum() {
        return this.pageNum;
    }

    /**
     * pageNum and pageSize are independent and unchecked. For example, setting only pageNum = 2
     * yields a map with page_num but no page_size, and zero or negative values pass through.
     */
    public void setPageNum(Long pageNum) {
        this.pageNum = pageNum;
    }


    /**
     * The paging keys here are page_num and page_size, whereas TaobaoPicturePicturesGetRequest
     * uses current_page for its page index.
     */
    @Override
    public Map<String, Object> toMap() {
    	Map<String, Object> paramMap = new HashMap<String, Object>();
        if (this.nick != null) {
            paramMap.put("nick", TopSdkUtil.convertBasicType(this.nick));
        }
        if (this.accountStatus != null) {
            paramMap.put("account_status", TopSdkUtil.convertBasicType(this.accountStatus));
        }
        if (this.pageSize != null) {
            paramMap.put("page_size", TopSdkUtil.convertBasicType(this.pageSize));
        }
        if (this.pageNum != null) {
            paramMap.put("page_num", TopSdkUtil.convertBasicType(this.pageNum));
        }
    	return paramMap;
    }

    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        return fileParamMap;
    }
    
    @Override
    public String getApiCode() {
        return "taobao.sellercenter.subusers.page";
    }

}

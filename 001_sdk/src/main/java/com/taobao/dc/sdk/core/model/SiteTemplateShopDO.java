package com.taobao.dc.sdk.core.model;

import lombok.Data;

/**
 * A row of site_template_shop: the shop a template is made for.
 */
@Data
public class SiteTemplateShopDO {
	private long id;
	private int shopId;
	private String siteTemplateId;
}

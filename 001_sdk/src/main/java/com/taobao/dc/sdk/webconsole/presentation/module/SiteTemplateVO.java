/*
 * Holds a site template and a shop record so both can be passed to a view as one object. It is a
 * plain pair of fields with getters and setters and has no logic.
 */
package com.taobao.dc.sdk.webconsole.presentation.module;

import com.taobao.designcenter.opendata.model.ShopDO;
import com.taobao.designcenter.template.SiteTemplate;

public class SiteTemplateVO {
    private SiteTemplate siteTemplate;

    private ShopDO       shopDO;

    public SiteTemplate getSiteTemplate() {
        return siteTemplate;
    }

    public void setSiteTemplate(SiteTemplate siteTemplate) {
        this.siteTemplate = siteTemplate;
    }

    public ShopDO getShopDO() {
        return shopDO;
    }

    public void setShopDO(ShopDO shopDO) {
        this.shopDO = shopDO;
    }

}

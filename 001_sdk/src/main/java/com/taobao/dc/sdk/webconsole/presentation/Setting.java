/*
 * Shows and saves the default shop setting. Every request first loads all users and, for each,
 * their shops into a map keyed by user id, because both branches render the same page. Without the
 * "update" parameter, the form is prefilled from the "shop.default.id" and "user.default.id"
 * properties. With it, the chosen shop id and that shop's owner id are saved, and the page is
 * shown again with a confirmation message.
 */
package com.taobao.dc.sdk.webconsole.presentation;

import com.taobao.dc.sdk.core.manager.SystemPropertyManager;
import com.taobao.dc.sdk.core.manager.WebConsoleFacade;
import com.taobao.dc.sdk.core.model.SystemPropertyDO;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.designcenter.opendata.model.ShopDO;
import com.taobao.designcenter.opendata.model.UserDO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class Setting extends ActionSupport{
	
	@Autowired
	private SystemPropertyManager systemPropertyManager;
	@Autowired
	private WebConsoleFacade webConsoleFacade;
	
	
	@Override
	public ActionForward execute(HttpServletRequest request, HttpServletResponse reponse) {
		String screenPath=request.getSession().getServletContext().getRealPath("vm/setting.vm");
		Map<Long,List<ShopDO>> userShops=new HashMap<Long,List<ShopDO>>();
		List<UserDO> users=webConsoleFacade.queryAllUsers();
		// Makes one facade query per user, so the page's cost grows with the number of users.
		for (UserDO userDO : users) {
			List<ShopDO> shops=webConsoleFacade.queryShopsByUser(userDO.getId());
			userShops.put(userDO.getId(), shops);
		}
		String needUpdate=request.getParameter("update");
		// StringUtils.isEmpty treats both a missing and an empty parameter as a first load; any
		// other value, even "false", takes the save branch.
		if(StringUtils.isEmpty(needUpdate)){//初始化页面
			SystemPropertyDO shopDO=systemPropertyManager.findPropertyByKey("shop.default.id");
			SystemPropertyDO userDO=systemPropertyManager.findPropertyByKey("user.default.id");
			Map<String,Object> screenContext=new HashMap<String,Object>();
			// The stored shop id goes through Integer.valueOf, so it has to be numeric; a missing
			// property shows as an empty string.
			screenContext.put("currentShop",shopDO!=null?Integer.valueOf(shopDO.getValue()):"");
			screenContext.put("nick", userDO!=null?userDO.getValue():"");
			screenContext.put("allUsers", users);
			screenContext.put("userShops", userShops);
			return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
		}else{//保存设置
			SystemPropertyDO shopDO=systemPropertyManager.findPropertyByKey("shop.default.id");
			SystemPropertyDO userDO=systemPropertyManager.findPropertyByKey("user.default.id");
			// For example, currentShop "42" becomes 42 and shop 42 is looked up. The default user
			// is set to that shop's owner id rather than a submitted user, so the two properties
			// stay consistent.
			int shopId=Integer.valueOf(request.getParameter("currentShop"));
			ShopDO shop=webConsoleFacade.getShopById(shopId);
			userDO.setValue(shop.getOwnerId().toString());
			// Stores the raw parameter string, while the page gets the parsed int.
			shopDO.setValue(request.getParameter("currentShop"));
			systemPropertyManager.updateSystemPropertyDO(userDO);
			systemPropertyManager.updateSystemPropertyDO(shopDO);
			Map<String,Object> screenContext=new HashMap<String,Object>();
			screenContext.put("currentShop",shopId);
			screenContext.put("nick", userDO!=null?userDO.getValue():"");
			screenContext.put("allUsers", users);
			screenContext.put("userShops", userShops);
			screenContext.put("message", "你已经成功更新！");
			return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
		}
		
	}
	
	
}

package com.taobao.top.ability250.domain;

import java.io.Serializable;

/**
 * No fields are known for this structure.
 */
public class TaobaoShopSellerGetShop implements Serializable {
}

package com.taobao.top.ability302.domain;

import java.io.Serializable;

/**
 * No fields are known for this structure.
 */
public class TaobaoFuwuSkuGetArticleViewResult implements Serializable {
}

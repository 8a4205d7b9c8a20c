/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api;

import java.io.Serializable;

/**
 * Base of the domain objects that API replies carry.
 */
public abstract class TaobaoObject implements Serializable {

	private static final long serialVersionUID = 1L;
}

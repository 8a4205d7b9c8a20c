package com.taobao.api;

import java.io.Serializable;

/**
 * Stand-in for the platform's older client SDK: base of the domain objects that API replies carry.
 */
public abstract class TaobaoObject implements Serializable {

	private static final long serialVersionUID = 1L;
}

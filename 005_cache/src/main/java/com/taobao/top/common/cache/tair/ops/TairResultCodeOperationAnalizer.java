/*
 * Interprets a bare ResultCode, which carries a status but no payload, so success and hit coincide
 * and no value is ever returned.
 */
package com.taobao.top.common.cache.tair.ops;

import com.taobao.common.tair.ResultCode;
import com.taobao.top.common.cache.OperationTimeoutException;

import java.util.concurrent.ExecutionException;

public class TairResultCodeOperationAnalizer implements
		OperationAnalizer<ResultCode> {

	public Object getValue(ResultCode result) {
		return null;
	}

	public boolean isHit(ResultCode result) {
		return result==null?false:result.isSuccess();
	}

	public boolean isSuccess(ResultCode result) {
		return result==null?false:result.isSuccess();
	}

	/**
	 * Null returns quietly; CONNERROR becomes a timeout prefixed with message, other codes an
	 * ExecutionException with only the code's text.
	 */
	public void throwException(String message, ResultCode rc)
			throws OperationTimeoutException, ExecutionException {
		if(rc!=null)
		{
			if(ResultCode.CONNERROR.equals(rc))
				throw new OperationTimeoutException(message+":"+rc.getMessage());
			else
				throw new ExecutionException(rc.getMessage(),null);
		}
	}

}

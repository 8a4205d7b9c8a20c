/*
 * Interprets a Result<Integer> such as IncrementOperation's: success is the call's status, a hit
 * also needs a non-null value, and failures map to timeout or execution exceptions.
 */
package com.taobao.top.common.cache.tair.ops;

import com.taobao.common.tair.Result;
import com.taobao.common.tair.ResultCode;
import com.taobao.top.common.cache.OperationTimeoutException;

import java.util.concurrent.ExecutionException;

public class TairResultIntegerOperationAnalizer implements
		OperationAnalizer<Result<Integer>> {

	public Object getValue(Result<Integer> result) {
		if(result==null)
			return null;
		return result.getValue()==null?null:result.getValue();
	}

	/**
	 * A successful result with a null value counts as success but not as a hit.
	 */
	public boolean isHit(Result<Integer> result) {
		return result==null?false:result.isSuccess()&&result.getValue()!=null;
	}

	public boolean isSuccess(Result<Integer> result) {
		return result==null?false:result.isSuccess();
	}

	/**
	 * A null result returns without throwing; only the CONNERROR branch includes message in its
	 * exception.
	 */
	public void throwException(String message, Result<Integer> result)
			throws OperationTimeoutException, ExecutionException {
		if(result!=null)
		{
			if(ResultCode.CONNERROR.equals(result.getRc()))
				throw new OperationTimeoutException(message+":"+result.getRc().getMessage());
			else
				throw new ExecutionException(result.getRc().getMessage(),null);
		}
	}

}

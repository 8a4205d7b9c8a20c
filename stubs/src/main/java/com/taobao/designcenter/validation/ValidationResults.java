/** Stand-in for the design centre's collected validation findings. */
package com.taobao.designcenter.validation;

import java.util.ArrayList;
import java.util.List;

public class ValidationResults<T> {
	private final List<ValidationResult<T>> results = new ArrayList<ValidationResult<T>>();

	public void add(ValidationResultStatus status, T message) {
		results.add(new ValidationResult<T>(status, message));
	}

	public boolean isEmpty(ValidationResultStatus status) {
		return getResults(status).isEmpty();
	}

	public List<ValidationResult<T>> getAllErrorResults() {
		return getResults(ValidationResultStatus.ERROR);
	}

	private List<ValidationResult<T>> getResults(ValidationResultStatus status) {
		List<ValidationResult<T>> found = new ArrayList<ValidationResult<T>>();
		for (ValidationResult<T> result : results) {
			if (result.getStatus() == status) {
				found.add(result);
			}
		}
		return found;
	}
}

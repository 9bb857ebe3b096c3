/*
 * Groups three integer response status constants inside an annotation whose uses are kept only in
 * source.
 */
package com.melmetra.evolutionapp.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
public interface ApiResponseStatusDef {


	@Retention(RetentionPolicy.SOURCE)

	@interface Response{
		int STATUS_BLOCKED = 444;
		int STATUS_OK = 0;
		int STATUS_ERROR = 1;
	}



}

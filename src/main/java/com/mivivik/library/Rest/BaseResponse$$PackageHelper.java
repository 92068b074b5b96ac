/*
 * Static getters and setters for the three package-visible String fields of BaseResponse
 * (messages, message and status), each acting on the instance passed in. The errors list is not
 * covered.
 */
package com.mivivik.library.Rest;

public class BaseResponse$$PackageHelper {

	public static String accessBaseResponse$FG$messages(BaseResponse $StaticClass) {
		return $StaticClass.messages;
	}
	public static String accessBaseResponse$FG$message(BaseResponse $StaticClass) {
		return $StaticClass.message;
	}
	public static String accessBaseResponse$FG$status(BaseResponse $StaticClass) {
		return $StaticClass.status;
	}

	public static void accessBaseResponse$FS$messages(BaseResponse $StaticClass, String messages) {
		$StaticClass.messages = messages;
	}
	public static void accessBaseResponse$FS$message(BaseResponse $StaticClass, String message) {
		$StaticClass.message = message;
	}
	public static void accessBaseResponse$FS$status(BaseResponse $StaticClass, String status) {
		$StaticClass.status = status;
	}
}

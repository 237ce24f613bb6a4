/*
 * Holds a notification history reply: a status code, a message and the list of entries. With no
 * setters, its fields are filled only through reflection.
 */
package com.mitalio.platform.model.user;

import java.util.List;

public class NotificationHistoryListResponse {

	private int status;
	private List<NotificationHistoryListResponseItem> data;
	private String message;

	public List<NotificationHistoryListResponseItem> getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}
}

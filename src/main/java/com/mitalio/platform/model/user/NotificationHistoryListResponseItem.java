/*
 * One history entry: its id, the owning user id, a silent flag and the notification payload, all
 * read-only from outside.
 */
package com.mitalio.platform.model.user;

public class NotificationHistoryListResponseItem {

	private boolean silent;

	private NotificationData data;

	private String userId;

	private String id;

	public boolean isSilent(){
		return silent;
	}

	public NotificationData getData(){
		return data;
	}

	public String getUserId(){
		return userId;
	}

	public String getId(){
		return id;
	}
}

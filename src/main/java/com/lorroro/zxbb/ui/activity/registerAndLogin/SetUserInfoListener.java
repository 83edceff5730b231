/*
 * Callbacks through which registration step fragments, such as the avatar and location ones, hand
 * a chosen value to the host activity.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import java.util.ArrayList;

public interface SetUserInfoListener {
	void setNick(String nick);

	void setAvatar(String imagePah);

	void setGender(String gender);

	void setTags(ArrayList<String> tagList);

	void setLocation(String location);

	void setDecoration(String date);
}

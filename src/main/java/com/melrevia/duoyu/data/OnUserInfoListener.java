/*
 * Callback that receives a User, or null when UserUtil finds no data.
 */
package com.melrevia.duoyu.data;

import me.jingbin.bymvvm.room.User;

public interface OnUserInfoListener {
    void onSuccess(User user);
}

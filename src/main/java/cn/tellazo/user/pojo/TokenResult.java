/*
 * Holds a login result's user record, token and oauth_type, and prints itself as JSON through
 * Gson.
 */
package cn.tellazo.user.pojo;

import cn.tellazo.dklibrary.pojo.user.User;

import com.google.gson.Gson;

public class TokenResult {

    public User user_info;
    public String token;
    public String oauth_type;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

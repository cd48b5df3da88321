/*
 * Serializable holder for a single SchemesBean scheme; setScheme returns this so calls can chain,
 * and toString renders the whole object as JSON through Gson.
 */
package cn.tellazo.customroom.pojo.remote.open_stander;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;

import com.google.gson.Gson;

import java.io.Serializable;

public class OpenStanderResultCase implements Serializable {

    private SchemesBean scheme;

    public SchemesBean getScheme() {
        return scheme;
    }

    public OpenStanderResultCase setScheme(SchemesBean scheme) {
        this.scheme = scheme;
        return this;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}

package cn.tellazo.dklibrary.pojo.user;

/**
 * The signed-in user, as the server sends it in user_info and as it is kept in preferences.
 * status: 0 trial, 1 common, 2 VIP, 4 VIP trial (see UserStatusBean); is_designer 1 marks a
 * designer (boss) account; is_master 1 marks the master account of an enterprise and
 * color_authority 1 lets it manage colours.
 */
public class User {

    private int user_id;
    private String token;
    private String mobile;
    private String username;
    private String avatar;
    private int status;
    private int available_times;
    private int is_designer;
    private int enterprise_id;
    private String enterprise_name;
    private String money;
    private int is_master;
    private int color_authority;

    public int getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStatus() {
        return status;
    }

    public int getAvailable_times() {
        return available_times;
    }

    public int getIs_designer() {
        return is_designer;
    }

    public int getEnterprise_id() {
        return enterprise_id;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getMoney() {
        return money;
    }

    public boolean isMaster() {
        return is_master == 1;
    }

    public boolean hasColorAuthority() {
        return color_authority == 1;
    }
}

/*
 * Describes one page of an enterprise's accounts together with two counts. UserBean is Parcelable,
 * so a single account can travel in an Intent or Bundle between screens. Its parcel constructor
 * and writeToParcel must handle the same twelve fields in the same order and with the same types.
 * canDel decides whether an account can be deleted from two of its flags.
 */
package com.symemex.design.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The enterprise's accounts, a page of them, with how many it may have (available_count) and has (used_count).
 */
public class UserList {
    /**
     * Neither count is checked against the other or against the list's size in this code.
     */
    private int available_count;
    private int used_count;
    private List<UserBean> user_list;

    public int getAvailable_count() {
        return available_count;
    }

    public int getUsed_count() {
        return used_count;
    }

    public List<UserBean> getUser_list() {
        return user_list;
    }

    /**
     * One account of the enterprise; times are in seconds, 0 when unset.
     */
    public static class UserBean implements Parcelable {
        private int id;
        private String mobile;
        private String user_name;
        private String remark;
        private int is_master;
        private int is_registered;
        private int is_test;
        private int is_expire;
        /**
         * These times are read and written as longs in the parcel, so 0 (unset) survives a round
         * trip.
         */
        private long test_start_time;
        private long test_end_time;
        private int save_coupon_count;
        private int success_user_count;

        /**
         * Fields are read in the order writeToParcel writes them.
         */
        protected UserBean(Parcel in) {
            // A new field has to be added here and in writeToParcel at the same position, or every
            // later read picks up the wrong value.
            id = in.readInt();
            mobile = in.readString();
            user_name = in.readString();
            remark = in.readString();
            is_master = in.readInt();
            is_registered = in.readInt();
            is_test = in.readInt();
            is_expire = in.readInt();
            test_start_time = in.readLong();
            test_end_time = in.readLong();
            save_coupon_count = in.readInt();
            success_user_count = in.readInt();
        }

        /**
         * Android rebuilds a Parcelable through its public static CREATOR; newArray returns an
         * array of nulls of the requested size.
         */
        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };

        /**
         * Only a sub-account that has not registered yet may be deleted: never the master
         * account, and no account already in use.
         */
        public boolean canDel() {
            // Each flag is tested only against 1, so any other value counts as no. For example,
            // is_master 0 and is_registered 0 give true, while is_master 1 gives false whatever
            // is_registered is.
            return is_master != 1 && is_registered != 1;
        }

        @Override
        public int describeContents() {
            // 0 means the contents carry no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings may be null here, because writeString accepts null and readString gives it
            // back.
            dest.writeInt(id);
            dest.writeString(mobile);
            dest.writeString(user_name);
            dest.writeString(remark);
            dest.writeInt(is_master);
            dest.writeInt(is_registered);
            dest.writeInt(is_test);
            dest.writeInt(is_expire);
            dest.writeLong(test_start_time);
            dest.writeLong(test_end_time);
            dest.writeInt(save_coupon_count);
            dest.writeInt(success_user_count);
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getRemark() {
            return remark;
        }

        public int getIs_master() {
            return is_master;
        }

        public int getIs_registered() {
            return is_registered;
        }

        public int getIs_test() {
            return is_test;
        }

        public int getIs_expire() {
            return is_expire;
        }

        public long getTest_start_time() {
            return test_start_time;
        }

        public long getTest_end_time() {
            return test_end_time;
        }

        public int getSave_coupon_count() {
            return save_coupon_count;
        }

        public int getSuccess_user_count() {
            return success_user_count;
        }
    }
}

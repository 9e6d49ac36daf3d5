/*
 * Answer of the login and user-info calls. keepUser stores its user, which getUser and
 * reportAction then read; points is a double.
 */
package com.x.service.entity.user;

import com.x.service.entity.Base;

public class UserInfo extends Base {
    public User user;

    public static class User {
        public String userId;
        public String tel;
        public String nickName;
        public double points;
        public String inviteUrl;
        public String shareTitle;
        public String shareDesc;
    }
}

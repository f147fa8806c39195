package com.welrora.gramin.models;

/**
 * Reply of social_login.php: the signed-in user.
 * {"status", "msg", "data": {"user_id", "name", "image", "token", "city_id", "taluka_id", "is_signup"}}
 */
public class SocialLogin {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /** The user; is_signup "1" means the profile is still to be filled. */
    public static class DataBean {

        private String user_id;
        private String name;
        private String image;
        private String token;
        private String city_id;
        private String taluka_id;
        private String is_signup;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getToken() {
            return token;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getTaluka_id() {
            return taluka_id;
        }

        public String getIs_signup() {
            return is_signup;
        }
    }
}

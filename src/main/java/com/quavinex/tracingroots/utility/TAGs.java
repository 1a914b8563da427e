/*
 * Holds string constants with no behaviour, so that code writing and reading a value by key refers
 * to the same constant instead of retyping the string. Each value must stay distinct and
 * unchanged, or data stored under an old value can no longer be found.
 */
package com.quavinex.tracingroots.utility;

public class TAGs {
        public static final String VIEW_PROFILE = "view_profile";
        public static final String MEMBER_ID = "member_id";
        public static final String MEMBER_STATUS = "member_status";
        public static final String MEMBER_NAME = "member_+name";
        public static final String MEMBER_MOTHER_NAME = "member_mother_name";
        public static final String MEMBER_RELATION = "member_relation";
        public static final String MEMBER_PHOTO = "member_photo";
        public static final String ADD_INDIVIDUAL_ID = "add_individual_id";
        public static final String APPLICANT_ID = "applicant_id";
        public static final String MEMBER_TIMELINE_ID = "member_timeline_id";
        public static final String LOGIN_DATA = "login_data";
        public static final String MEMBER_USER_GENDER = "member_user_gender";
        public static final String MEMBER_TIMELINE_DATA = "member_timeline_data";
        public static final String MEMBER_CLICK_ID = "member_clicked_id";
        /**
         * The value's spelling matches this constant's name, while PROFFESSION_NAME's value is
         * spelled differently; callers should always use the constants rather than the literal
         * strings.
         */
        public static final String PROFFESSION_ID = "proffession_id";
        public static final String PROFFESSION_NAME = "profession_name";
        public static final String GENDER_VALUE = "gender_value";
        public static final String PATNER_NAME = "patner_name";



    }

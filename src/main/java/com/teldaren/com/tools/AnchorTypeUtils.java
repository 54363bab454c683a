/*
 * Tests a user type bit mask where each role is one bit, so a single int can carry several roles.
 * isAgent is true if any of the three agent bits is set.
 */
package com.teldaren.com.tools;

public class AnchorTypeUtils {


    //1
    private static final int mUserTypeUser = 1 << 0;
    //2
    private static final int mUserTypeAgentUser = 1 << 1;
    //4
    private static final int mUserTypeSingleAgent = 1 << 2;
    //8
    private static final int mUserTypeBusinessAgent = 1 << 3;
    //16
    private static final int mUserTypeCityAgent = 1 << 4;


    public static boolean isUser(int type){
        // Masking isolates one bit, so other bits do not matter. For example, type 6 (binary 110)
        // gives false here but true for isAgentUser and isSingleAgent.
        return (type & mUserTypeUser) == mUserTypeUser;
    }


    public static boolean isAgentUser(int type){
        return (type & mUserTypeAgentUser) == mUserTypeAgentUser;
    }

    public static boolean isSingleAgent(int type){
        return (type & mUserTypeSingleAgent) == mUserTypeSingleAgent;
    }

    public static boolean isBusinessAgent(int type){
        return (type & mUserTypeBusinessAgent) == mUserTypeBusinessAgent;
    }

    public static boolean isCityAgent(int type){
        return (type & mUserTypeCityAgent) == mUserTypeCityAgent;
    }

    public static boolean isAgent(int type){
        return isSingleAgent(type) || isBusinessAgent(type) || isCityAgent(type);
    }

}

package org.cocos2dx.cpp.MBAI;

public class GameDefines {

    /**
     * Writes one debug line to standard error.
     */
    public static void DBG(String message) {
        System.err.println(message);
    }
}
